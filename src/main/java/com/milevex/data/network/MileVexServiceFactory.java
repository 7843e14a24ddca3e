/*
 * Builds a Retrofit proxy for IMileVexEndApi from two settings in the AppSession singleton: the
 * base URL, and a UserSecurityHeader whose fields an OkHttp interceptor copies into headers on
 * every request. Responses are parsed by a lenient Gson converter. Connect and read each time out
 * after 30 seconds. Beside it sit a Base64 encoder for username:password credentials and an
 * interceptor that rewrites a response's Cache-Control header.
 */
package com.milevex.data.network;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.milevex.data.AppSession;
import com.milevex.data.models.UserSecurityHeader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MileVexServiceFactory
{
    public static String AUTH_USERNAME = "";
    public static String AUTH_PASSWORD = "";


    public static IMileVexEndApi service;



    /**
     * Each call builds a fresh Gson, OkHttp client and Retrofit proxy. The UserSecurityHeader
     * object fetched here is the one every request of that proxy reads, and the base URL is fixed
     * into the proxy when it is built.
     */
    public static IMileVexEndApi getInstance() {
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        Gson gson = new GsonBuilder().setLenient().create();



        UserSecurityHeader securityHeader = AppSession.getInstance().getUserSecurityHeader();


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Attaches the session's security headers to every request
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // header() replaces any same-named header already on the request, and
                // String.valueOf turns the boolean and numeric fields into text. Passing the
                // original method and body keeps the verb and payload unchanged.
                Request request = original.newBuilder()
                        .header("IsVerified", String.valueOf(securityHeader.isVerified))
                        .header("authtokenKey", securityHeader.mAuthTokenKey)
                        .header("UserName", securityHeader.mUserName)
                        .header("expiryDate", securityHeader.mExpiryDate)
                        .header("UserID", String.valueOf(securityHeader.userId))
                        .header("CultureID" , String.valueOf(securityHeader.mCultureId))
                        .header("CompanyCode" , securityHeader.mCompanyCode)
                        .header("EmployeeCode" , securityHeader.mEmployeeCode)
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            }
        });



        // Only the connect and read timeouts are set, each to 30 seconds; any other timeout keeps
        // OkHttp's own default.
        OkHttpClient client = httpClient.readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(AppSession.getInstance().getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(IMileVexEndApi.class);
    }



    /**
     * Joins AUTH_USERNAME and AUTH_PASSWORD as user:password and Base64-encodes the UTF-8 bytes;
     * NO_WRAP keeps the result on one line so it fits in a header value. If the encoding throws,
     * the stack trace is printed and the initial empty string is returned.
     */
    private static String addAuthHeader()
    {
        String credentials = AUTH_USERNAME + ":" + AUTH_PASSWORD;
        String basic = "";
        try {
            basic = new String(Base64.encode(credentials.getBytes("UTF-8"), Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return basic;
    }



    /**
     * Passes the request on unchanged, then replaces the response's Cache-Control header: max-age
     * is 640000 seconds, and max-stale is 60*60*24*28 = 2,419,200 seconds, which is 28 days.
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor()
    {
        @Override public Response intercept(Chain chain) throws IOException
        {
            Response originalResponse = chain.proceed(chain.request());

            int maxAge = 640000;
            return originalResponse.newBuilder()
                    .header("Cache-Control", String.format("max-age=%d, only-if-cached, max-stale=%d", maxAge, 60 * 60 * 24 * 28))
                    .build();
        }
    };


}
