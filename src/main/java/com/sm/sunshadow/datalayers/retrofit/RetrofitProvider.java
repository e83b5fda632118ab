package com.sm.sunshadow.datalayers.retrofit;

import f.c0;
import f.l0.a;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.t;

/**
 * Each instance below is built on first use and then cached in a static field. All of them share
 * one HTTP client, so its 60-second settings and interceptor apply to every service.
 */
public class RetrofitProvider {
    private static t retrofit;
    private static t adRetrofit;
    private static t retrofitConsent;
    private static c0 okHttpClient;
    /**
     * The callback drops every message, so the BODY level set below produces no visible output.
     */
    private static a loggingInterceptor = new a(new a.b() {
        @Override
        public void log(String message) {
            // Discards log output.
        }
    });

    static {
        // Runs at class load, before any client can be built.
        loggingInterceptor.d(a.a_2.BODY);
    }

    private static t getRetrofit() {
        if (retrofit != null) return retrofit;
        retrofit = new t.b()
                .b("http://ads.example/")
                .f(getHttpClient())
                .a(GsonConverterFactory.create())
                .d();
        return retrofit;
    }

    /**
     * A separate cached instance with the same base URL as getRetrofit.
     */
    private static t getAdRetrofit() {
        if (adRetrofit != null) return adRetrofit;
        adRetrofit = new t.b()
                .b("http://ads.example/")
                .f(getHttpClient())
                .a(GsonConverterFactory.create())
                .d();
        return adRetrofit;
    }

    /**
     * Uses its own host and port, but the same shared client.
     */
    private static t getRetrofitForConsent() {
        if (retrofitConsent != null) return retrofitConsent;
        retrofitConsent = new t.b()
                .b("http://consent.example:8081/")
                .f(getHttpClient())
                .a(GsonConverterFactory.create())
                .d();
        return retrofitConsent;
    }


    public static <S> S createAdService(Class<S> serviceClass) {
        return getAdRetrofit().b(serviceClass);
    }

    public static <S> S createConsentService(Class<S> serviceClass) {
        return getRetrofitForConsent().b(serviceClass);
    }

    private static c0 getHttpClient() {
        if (okHttpClient == null) {
            c0.a builder = new c0.a();
            builder.c(60L, TimeUnit.SECONDS);
            builder.H(60L, TimeUnit.SECONDS);
            builder.a(loggingInterceptor);
            okHttpClient = builder.b();

        }
        return okHttpClient;
    }

    /**
     * Unlike the static factories, this is an instance method. It builds from the getRetrofit
     * instance.
     */
    public <S> S createService(Class<S> serviceClass) {
        return getRetrofit().b(serviceClass);
    }
}
