/*
 * Lazily builds and caches Retrofit instances for a general service, an ad service and a consent
 * service. All three use Gson conversion and one shared OkHttpClient. Base URLs come from system
 * properties, with built-in defaults when a property is absent. Each instance is built on its
 * first request and reused afterwards.
 */
package com.sm.sunshadow.datalayers.retrofit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

public class RetrofitProvider {
    private static Retrofit retrofit;
    private static Retrofit adRetrofit;
    private static Retrofit retrofitConsent;
    private static OkHttpClient okHttpClient;
    /**
     * The logger body is empty, so nothing is written anywhere even though BODY level formats
     * headers and bodies.
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            // Discards log output.
        }
    });

    static {
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    private static Retrofit getRetrofit() {
        if (retrofit != null) return retrofit;
        // Uses the same base URL property and default as getAdRetrofit, but is a separate instance
        // cached in its own field.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sunshadow.ads.url", "http://ads.example/"))
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    private static Retrofit getAdRetrofit() {
        if (adRetrofit != null) return adRetrofit;
        adRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sunshadow.ads.url", "http://ads.example/"))
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return adRetrofit;
    }

    private static Retrofit getRetrofitForConsent() {
        if (retrofitConsent != null) return retrofitConsent;
        // The consent endpoints get their own base URL property, so they can point at a different
        // host and port from the ad endpoints.
        retrofitConsent = new Retrofit.Builder()
                .baseUrl(System.getProperty("sunshadow.consent.url", "http://consent.example:8081/"))
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofitConsent;
    }


    public static <S> S createAdService(Class<S> serviceClass) {
        return getAdRetrofit().create(serviceClass);
    }

    public static <S> S createConsentService(Class<S> serviceClass) {
        return getRetrofitForConsent().create(serviceClass);
    }

    /**
     * Shared by all three Retrofit instances, so the 60-second connect and read timeouts and the
     * logging interceptor apply to every call.
     */
    private static OkHttpClient getHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(60L, TimeUnit.SECONDS);
            builder.readTimeout(60L, TimeUnit.SECONDS);
            builder.addInterceptor(loggingInterceptor);
            okHttpClient = builder.build();

        }
        return okHttpClient;
    }

    /**
     * Unlike the other factories this is an instance method, so callers need a RetrofitProvider
     * object. It still uses the static cached Retrofit.
     */
    public <S> S createService(Class<S> serviceClass) {
        return getRetrofit().create(serviceClass);
    }
}
