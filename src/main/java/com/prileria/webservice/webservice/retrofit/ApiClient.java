/*
 * Keeps process-wide settings for the HTTP layer and lazily builds one shared Retrofit instance
 * from them. initialize stores the base URL, timeout, logging flag and date format. The first
 * getClient call then builds the OkHttpClient, Gson and Retrofit, and every later call reuses that
 * Retrofit to create service proxies. initialize must therefore run before the first getClient,
 * because settings changed afterwards never reach the cached instance.
 */
package com.prileria.webservice.webservice.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.security.InvalidParameterException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient{

    private static String URL;
    private static String DTFORMAT;
    private static int TIMEOUT;
    private static boolean HASLOGGER;
    private static OkHttpClient okHttpClient;

    private static Retrofit retrofit;


    public static void initialize(String baseUrl, int timeout, boolean hasLogger , String dateTimeFormat) {
        // An empty base URL keeps whatever URL was stored before, while the other three settings
        // are always overwritten.
        if(!TextUtils.isEmpty(baseUrl)){
            URL = baseUrl;
        }
        TIMEOUT = timeout;
        HASLOGGER = hasLogger;

        DTFORMAT = dateTimeFormat;
    }

    public static String getUrl() {
        return URL;
    }

    public static int getTimeOut() {
        return TIMEOUT;
    }

    public static String getDateTimeFormat() {
        return DTFORMAT;
    }

    private static Retrofit getRetrofitClient() {
        if (retrofit == null) {
            if(TextUtils.isEmpty(URL)){
                // Building fails here until initialize supplies a non-empty URL, and since
                // retrofit stays null, a later call tries again.
                throw new InvalidParameterException("URL is not valid");
            }

            //timeout
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS);

            //enable logging
            if (HASLOGGER) {
                //Define interceptor
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                // BODY level logs headers and the full request and response bodies.
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);

                builder = builder.addInterceptor(logging);
            }

            // create okhttpclient
            okHttpClient = builder.build();
            okHttpClient.dispatcher().setMaxRequestsPerHost(10); // support more request at a time

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(URL)
                    .client(okHttpClient);

            // Final, transient and static fields are left out of JSON, and lenient mode accepts
            // loosely formed JSON such as unquoted names.
            GsonBuilder gsonBuilder = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .setPrettyPrinting()
                    .setLenient();
            // Without a format, Date fields use Gson's default date handling.
            if(!TextUtils.isEmpty(DTFORMAT)){
                gsonBuilder.registerTypeAdapter(Date.class, new GsonUTCDateAdapter(DTFORMAT));
            }
            Gson gson = gsonBuilder.create();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }

    public static <T> T getClient(Class<T> tClass) {
        return getRetrofitClient().create(tClass);
    }

}
