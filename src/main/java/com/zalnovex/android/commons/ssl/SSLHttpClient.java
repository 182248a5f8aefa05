package com.zalnovex.android.commons.ssl;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;

import pl.fenridor.android.Constants;

/**
 *          HttpClient speaking http and https, with the platform's certificate checks,
 *          whose connections may be used from several threads.
 */
public class SSLHttpClient extends DefaultHttpClient {

	@Override
	protected ClientConnectionManager createClientConnectionManager() {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), Constants.HTTP_PORT));
		registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), Constants.HTTPS_PORT));
		return new ThreadSafeClientConnManager(getParams(), registry);
	}
}
