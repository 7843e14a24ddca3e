/*
 * Lazily builds and caches one Retrofit service for IMileVexEndApi aimed at
 * ApiConstants.URL_COMPANY_VALIDATION, with lenient Gson parsing and 30-second connect and read
 * timeouts.
 */
package com.milevex.data.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseUrlApiServiceFactory {
    public static IMileVexEndApi baseUrlService;
    public static String AUTH_USERNAME = "";
    public static String AUTH_PASSWORD = "";

    public static IMileVexEndApi getInstance() {
        // The first call builds the service and later calls return the cached one, so the service
        // keeps the base URL it was built with.
        if (baseUrlService == null) {
            // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names,
            // instead of throwing.
            final Gson gson = new GsonBuilder().setLenient().create();

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Endpoint paths in IMileVexEndApi are relative, so each one is appended to this base
            // URL's path.
            baseUrlService = new Retrofit.Builder()
                    .baseUrl(ApiConstants.URL_COMPANY_VALIDATION)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(IMileVexEndApi.class);
        }
        return baseUrlService;
    }

}
