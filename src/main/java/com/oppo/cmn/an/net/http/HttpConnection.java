package com.oppo.cmn.an.net.http;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.mobad.utils.MobAdUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Http连接</p>
 */
public final class HttpConnection extends AbstractHttpConnection {
	/** OutputStream对象 */
	private OutputStream outputStream;
	/** InputStream对象 */
	private InputStream inputStream;

    /**
     * 构造函数
     * @param context Context对象
     * @param request 网络请求对象
     */
    public HttpConnection(Context context, NetRequest request) {
    	super(context, request);

    	this.outputStream = null;
    	this.inputStream = null;
    }
    
    /**
	 * 读取HTTP响应头属性
	 * 
	 * @return Map<String, String> 响应头属性
	 */
    private Map<String, String> readHeaderMap() {
    	Map<String, String> map = null;
		Map<String, List<String>> fieldMap = connection.getHeaderFields();
		if (null != fieldMap && fieldMap.size() > 0) {
			for (Map.Entry<String, List<String>> entry : fieldMap.entrySet()) {
				if (null != entry) {
					String key = entry.getKey();
					List<String> values = entry.getValue();
					if (null != values && values.size() > 0) {
						if (null == map) {
							map = new HashMap<String, String>();
						}
						Log2.log(StringDecoder.decode("", ""), 
								new StringBuilder(
								StringDecoder.decode("", ""))
								.append(null != key ? key : 
									StringDecoder.decode("", ""))
								.append(StringDecoder.decode("", ""))
								.append(null != values.get(0) ? values.get(0) : 
									StringDecoder.decode("", "")).toString());
						map.put(key, values.get(0));
					}
				}
			}
		}
		return map;
	}
	
    /**
     * 打开Http连接
     * @return NetResponse 网络响应对象
     */
    public NetResponse openConnection() {
    	NetResponse response = null;
		
		Log2.log(StringDecoder.decode("", ""), 
				StringDecoder.decode("", ""));

		if (null != connection) {
			try {
				/* 连接远程资源 */
				Log2.log(StringDecoder.decode("", ""), 
						StringDecoder.decode("", ""));
				connection.connect();
				Log2.log(StringDecoder.decode("", ""), 
						StringDecoder.decode("", ""));
				if (StringDecoder.decode("", "").equals(request.httpMethod) 
						&& null != request.data && request.data.length > 0) {
					outputStream = connection.getOutputStream();
					outputStream.write(request.data);
					outputStream.flush();
				}
				/* 获取响应码 */
				int code = connection.getResponseCode();
				Log2.log(StringDecoder.decode("", ""), 
						new StringBuilder(
						StringDecoder.decode("", ""))
						.append(code).toString());
				
				/* 获取响应Message */
				String message = connection.getResponseMessage();
				Log2.log(StringDecoder.decode("", ""), 
						new StringBuilder(StringDecoder.decode("", ""))
						.append(null != message ? message : 
							StringDecoder.decode("", "")).toString());
				
				/* 获取InputStream响应流（错误码时为错误流） */
				inputStream = code >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
				
				/* 获取HTTP响应头属性 */
				long contentLength = -1;
				String contentLengthStr = connection.getHeaderField
				(StringDecoder.decode("", ""));
				if (!MobAdUtils.isBlank(contentLengthStr)) {
					contentLength = Long.parseLong(contentLengthStr);
				}
				
				/* 构造net response对象 */
				response 
				= new NetResponse.Builder().setCode(code) 
					.setErrMsg(message).setContentLength(contentLength).
					setHeaderMap(readHeaderMap()).setInputStream(inputStream).build();
				
			} catch (Exception e) {
				Log2.log(StringDecoder.decode("", ""), "", e);
				response = null;
			}
		}
		return response;
	}
	
    /**
     * 关闭Http连接
     */
    public void close() {
    	try {
	    	if (null != outputStream) {
	    		outputStream.close();
	    	}
    	} catch (Exception e) {
			Log2.log(StringDecoder.decode("", ""), "", e);
    	}
    	try {
	    	if (null != inputStream) {
	    		inputStream.close();
	    	}
    	} catch (Exception e) {
			Log2.log(StringDecoder.decode("", ""), "", e);
    	}
    	try {
			if (null != connection) {
	    		connection.disconnect();
	    	}
    	} catch (Exception e) {
			Log2.log(StringDecoder.decode("", ""), "", e);
    	}
    }

}
