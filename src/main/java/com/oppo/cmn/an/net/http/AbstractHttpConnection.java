package com.oppo.cmn.an.net.http;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.mobad.utils.MobAdUtils;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * <p>Http连接基类</p>
 */
public abstract class AbstractHttpConnection {
	/** Context对象 */
    private Context context;
   
	/** 网络请求对象 */
    protected NetRequest request;
	/** HttpURLConnection对象 */
    protected HttpURLConnection connection;
    
    /**
     * 构造函数
     * @param context Context对象
     * @param request 网络请求对象
     */
    public AbstractHttpConnection(Context context, NetRequest request) {    
    	this.context = context;
    	this.request = request;
    	
    	connection = createConnection();
		Log2.log(StringDecoder.decode("", ""), 
				StringDecoder.decode("", ""));
    }
    
    /**
     * 创建HttpURLConnection对象
     * @return connection HttpURLConnection对象
     */
    private HttpURLConnection createConnection() {
		Log2.log(StringDecoder.decode("", ""), 
				StringDecoder.decode("", ""));
		
		// API 8以下的系统，在请求前设置系统属性
		if(Build.VERSION.SDK_INT < 8) {
			System.setProperty(StringDecoder.decode("", ""),
					StringDecoder.decode("", ""));
		}
		
    	HttpURLConnection connection = null;
    	
		/* 根据网络请求对象，构造URL与URLConnection对象 */
		if (!MobAdUtils.isBlank(request.url)) {
			try {
				URL url = new URL(request.url);
				URLConnection urlConnection = null;
				if (MobAdUtils.isMobileNetwork(context)
						&& !MobAdUtils.isBlank(Proxy.getDefaultHost())) {
					String proxyHost = Proxy.getDefaultHost();
					int proxyPort = Proxy.getDefaultPort();
					java.net.Proxy proxy = null;
					InetSocketAddress addr = new InetSocketAddress(proxyHost,
							proxyPort);
					proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, addr);
					urlConnection = url.openConnection(proxy);
				} else {
					urlConnection = url.openConnection();
				}
				connection = (HttpURLConnection) urlConnection;
				
	            // 若是https请求，则设置SSL相关信息
	            if (connection instanceof HttpsURLConnection) {
	                try {
	                    if (null != request.sslSocketFactory) {
	                        ((HttpsURLConnection) connection).setSSLSocketFactory(request.sslSocketFactory);
	                    }
	                    if (null != request.hostnameVerifier) {
	                        ((HttpsURLConnection) connection).setHostnameVerifier(request.hostnameVerifier);
	                    }
	                } catch (Exception e) {
	    				Log2.log(StringDecoder.decode("", ""), 
	    						StringDecoder.decode("", ""), e);
	                }
	            }
				
				/* 根据网络请求对象，设置HttpURLConnection对象 */
				if (null != connection) {
					connection.setConnectTimeout(request.connectTimeout);
					connection.setReadTimeout(request.readTimeout);
					/* 设置允许输入 */
					connection.setDoInput(true);
					if (StringDecoder.decode("", "").equals(request.httpMethod)) {
						connection.setUseCaches(true);
					} else if(StringDecoder.decode("", "").equals(request.httpMethod)) {
						connection.setDoOutput(true);
					}
					/* 设置请求方法 */
					connection.setRequestMethod(request.httpMethod);
				}
				/* 设置HTTP头属性 */
				applyRequestHeaders(connection);
			} catch (Exception e) {
				Log2.log(StringDecoder.decode("", ""), "", e);
			}
    	}
		
		Log2.log(StringDecoder.decode("", ""), 
				StringDecoder.decode("", ""));
		return connection;
	}
    
	/**
	 * 设置HTTP请求头属性
	 * @param connection HttpURLConnection对象
	 */
	private void applyRequestHeaders(HttpURLConnection connection) {
		if (null != connection && null != request.headerMap && request.headerMap.size() > 0) {
			for (Map.Entry<String, String> entry : request.headerMap.entrySet()) {
				if (null != entry) {
					String key = entry.getKey();
					String value = entry.getValue();
					Log2.log(StringDecoder.decode("", ""), 
							new StringBuilder(
							StringDecoder.decode("", ""))
							.append(null != key ? key : 
								StringDecoder.decode("", ""))
							.append(StringDecoder.decode("", "")).
							append(null != value ? value : 
								StringDecoder.decode("", ""))
							.toString());
					connection.setRequestProperty(key, value);
				}
			}
		}
	}
}
