/*
 * Builds each Retrofit lazily once and then reuses it, so the host and timeouts stay fixed for the
 * process after the first call. Both clients share one build path and differ only in timeout.
 */
package com.allarel.petsimulator.http;

import com.allarel.petsimulator.constant.FinalData;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit clients. The host is the system property petsimulator.host, read when a
 * client is first built, else FinalData.HOST_RELEASE. The short client serves the ad policy calls.
 */
public class RetrofitClient {

    /**
     * Set this before the first getInstance or getShortInstance call; a later change reaches
     * host() but not an already built client.
     */
    public static final String HOST_PROPERTY = "petsimulator.host";

    private static Retrofit retrofit;
    private static Retrofit shortRetrofit;

    /**
     * Synchronized on the class, so two threads racing on first use still build only one instance.
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            // 20 seconds each for connect, read and write.
            retrofit = build(20);
        }
        return retrofit;
    }

    public static synchronized Retrofit getShortInstance() {
        if (shortRetrofit == null) {
            // 3 seconds each, so a slow policy call gives up quickly.
            shortRetrofit = build(3);
        }
        return shortRetrofit;
    }

    public static String host() {
        return System.getProperty(HOST_PROPERTY, FinalData.HOST_RELEASE);
    }

    private static Retrofit build(int timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        // Retrofit.Builder.baseUrl throws IllegalArgumentException if the host cannot be parsed or
        // its path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(host())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
