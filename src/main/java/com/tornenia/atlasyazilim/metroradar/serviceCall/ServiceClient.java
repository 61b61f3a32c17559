package com.tornenia.atlasyazilim.metroradar.serviceCall;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on one HTTP client, with their callbacks on the main looper, since
 * the callbacks touch views.
 */
final class ServiceClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ServiceClient() {
    }

    static <T> T create(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(service);
    }
}
