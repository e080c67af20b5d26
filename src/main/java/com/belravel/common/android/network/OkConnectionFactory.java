/*
 * Builds one client lazily under the class lock. Its interceptor copies DEFAULT_HEADERS onto each
 * request as it is sent, so headers added later still apply.
 */
package com.belravel.common.android.network;

import okhttp3.OkHttpClient;

/** The app's OkHttp client, made once and shared; its requests carry the default headers. */
public class OkConnectionFactory {
    private static OkHttpClient cachedClient;

    public static synchronized OkHttpClient getCachedClient() {
        if (cachedClient == null) {
            cachedClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        okhttp3.Request.Builder request = chain.request().newBuilder();
                        for (java.util.Map.Entry<String, String> header : ConnectionFactory.DEFAULT_HEADERS.entrySet())
                            request.header(header.getKey(), header.getValue());
                        return chain.proceed(request.build());
                    })
                    .build();
        }
        return cachedClient;
    }
}
