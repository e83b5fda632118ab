package com.sm.sunshadow.datalayers.retrofit;

import com.common.module.model.AdDataResponse;
import com.common.module.model.Consent;
import com.common.module.model.ConsentResponse;

import java.util.HashMap;

import retrofit2.d_2;
import retrofit2.y.a;
import retrofit2.y.e_2;
import retrofit2.y.l;
import retrofit2.y.q;
import retrofit2.y.r;

public interface ApiInterface {

    /**
     * The leading slash resolves this path from the host root and ignores any path in the base
     * URL.
     */
    @e_2("/app/getAds")
    d_2<AdDataResponse> getServerAdsUsingAppKey(@q("appKey") String sHA1CertificateKey);

    @e_2("/consent/privacy-policy")
    d_2<Consent> getConsent(@r HashMap<String, Object> headers);

    /**
     * With no leading slash, this path resolves relative to the base URL's path.
     */
    @l("consent/policy-button")
    d_2<ConsentResponse> postSelection(@a HashMap<String, Object> dataMap);

}
