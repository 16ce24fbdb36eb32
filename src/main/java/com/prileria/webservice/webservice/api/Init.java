package com.prileria.webservice.webservice.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prileria.webservice.release.ReleaseInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Init {

    public static Retrofit setup() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Bodies and headers carry passwords and tokens, so only request lines are logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


        // Four minutes, used for both the connect and the read timeout.
        final int timeOut = 4;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .readTimeout(timeOut, TimeUnit.MINUTES)
                .connectTimeout(timeOut, TimeUnit.MINUTES)
                ;

        httpClient.addInterceptor(interceptor);


        // Lenient parsing accepts slightly malformed JSON replies. Pretty printing only changes
        // the layout of serialized request bodies.
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .setLenient()
                .create();


        // Retrofit rejects a base URL that does not end in "/". The system property api.link, when
        // set, replaces the release's address (the start and the tests point it at a local server).
        return new Retrofit.Builder().baseUrl(System.getProperty("api.link", ReleaseInfo.getInfo().apiLink()))
                .addConverterFactory(GsonConverterFactory.create(gson)).client(httpClient.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
