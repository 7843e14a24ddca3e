/*
 * Each getInstance call builds a new Gson, a new OkHttp client with 30-second read and connect
 * timeouts, and a new Retrofit instance. Nothing is cached between calls, so the base URL is read
 * from AppSession every time.
 */
package com.milevex.data.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.milevex.data.AppSession;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Service for the calls made before a security header exists (login): the session's base URL,
 * without MileVexServiceFactory's header interceptor.
 */
public class MileVexAuthServiceFactory {

    public static IMileVexEndApi getInstance() {
        // setLenient lets the converter accept JSON that strict parsing rejects.
        Gson gson = new GsonBuilder().setLenient().create();

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(AppSession.getInstance().getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(IMileVexEndApi.class);
    }
}
