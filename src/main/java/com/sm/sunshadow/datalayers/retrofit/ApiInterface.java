/*
 * Retrofit service definition for the ad and consent endpoints, implemented through
 * RetrofitProvider. Paths that start with "/" resolve from the host root, while
 * "consent/policy-button" resolves relative to the base URL's path.
 */
package com.sm.sunshadow.datalayers.retrofit;

import com.common.module.model.AdDataResponse;
import com.common.module.model.Consent;
import com.common.module.model.ConsentResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("/app/getAds")
    Call<AdDataResponse> getServerAdsUsingAppKey(@Query("appKey") String sHA1CertificateKey);

    @GET("/consent/privacy-policy")
    Call<Consent> getConsent(@HeaderMap HashMap<String, Object> headers);

    @POST("consent/policy-button")
    Call<ConsentResponse> postSelection(@Body HashMap<String, Object> dataMap);

}
