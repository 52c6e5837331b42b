package com.prisavia.library.base.network.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Builds the HttpClient of a Request: an AbstractHttpClient (DefaultHttpClient).
 */
public class HttpFactory {

    public static HttpClient createHttpClient() {
        return createHttpClient(new HashMap<String, String>(), 3, 30 * 1000, null);
    }

    /**
     * headers are copied now and sent with every request of the client; a failed request is retried
     * up to retryCount times; timeoutMs bounds both connecting and reading; proxy may be null.
     */
    public static HttpClient createHttpClient(HashMap<String, String> headers, int retryCount, int timeoutMs,
                                              HttpHost proxy) {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpParams params = client.getParams();
        HttpConnectionParams.setConnectionTimeout(params, timeoutMs);
        HttpConnectionParams.setSoTimeout(params, timeoutMs);
        List<Header> defaultHeaders = new ArrayList<>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            defaultHeaders.add(new BasicHeader(entry.getKey(), entry.getValue()));
        }
        params.setParameter(ClientPNames.DEFAULT_HEADERS, defaultHeaders);
        if (proxy != null) {
            params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(retryCount, false));
        return client;
    }
}
