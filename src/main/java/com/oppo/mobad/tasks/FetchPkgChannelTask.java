package com.oppo.mobad.tasks;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.mobad.listener.ChannelCallback;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

class FetchPkgChannelTask implements Runnable {

final ChannelFetcher outer;

FetchPkgChannelTask(ChannelFetcher outer, String pkgName, ChannelCallback iTaskListener) {
        super();
		this.outer = outer;
		this.downloadPkgName = pkgName;
		this.iFetchPkgChannelTaskListener = iTaskListener;
    }

final String downloadPkgName;

final ChannelCallback iFetchPkgChannelTaskListener;

@Override
public void run() {
		// an empty channel is reported when the lookup fails or times out
		String _channel = "";
		try {
			FutureTask<String> _task = new FutureTask<String>(new FetchChannelCallable(outer, downloadPkgName));
			ThreadPoolTool.execute(_task);
			_channel = _task.get(500, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			Log2.debug(StringDecoder.decode("", ""), "", e);
		} finally {
			if (null != iFetchPkgChannelTaskListener) {
				iFetchPkgChannelTaskListener.onChannelFetched(downloadPkgName, _channel);
			}
		}
	}
}
