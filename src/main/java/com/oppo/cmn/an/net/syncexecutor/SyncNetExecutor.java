package com.oppo.cmn.an.net.syncexecutor;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.net.NetExecutor;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.net.http.HttpConnection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>同步网络请求执行器</p>
 */
public final class SyncNetExecutor implements NetExecutor {
	/** 任务与网络连接的Map集合 */
	private Map<Long, HttpConnection> connections;
	
	/**
	 * 构造函数
	 */
	public SyncNetExecutor() {
		connections =
				new ConcurrentHashMap<Long, HttpConnection>();
	}
	
	/**
	 * 执行网络请求
	 * @param context Context对象 
	 * @param taskId 任务ID
	 * @param request 网络请求对象
	 * @return NetResponse 网络响应对象
	 */
	@Override
	public NetResponse execute(Context context, 
			long taskId, NetRequest request) {
		
		NetResponse response = null;
		if (null != context && null != request) {
			HttpConnection connection = new HttpConnection(context, request);
			connections.put(taskId, connection);
			response = connection.openConnection();
		}
		
		Log2.log(StringDecoder.decode("", ""), 
				new StringBuilder(
				StringDecoder.decode("", ""))
				.append(taskId)
				.append(StringDecoder.decode("", ""))
				.append(null != request ? request.toString() : 
					StringDecoder.decode("", ""))
				.append(StringDecoder.decode("", ""))
				.append(null != response ? response.toString() : 
					StringDecoder.decode("", "")).toString());
		
		return response;
	}

	/**
	 * 关闭网络连接
	 * @param taskId 任务ID
	 */
	@Override
	public void shutDown(long taskId) {
		Log2.log(StringDecoder.decode("", ""), 
				new StringBuilder(
				StringDecoder.decode("", ""))
				.append(taskId).toString());
		
		if (null != connections 
				&& connections.containsKey(taskId)) {
			HttpConnection connection = connections.get(taskId);
			if (null != connection) {
				connection.close();
			}
			connections.remove(taskId);
		}
	}
}
