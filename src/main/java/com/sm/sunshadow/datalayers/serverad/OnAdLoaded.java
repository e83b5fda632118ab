/*
 * A single-method callback, so callers may pass it as a lambda.
 */
package com.sm.sunshadow.datalayers.serverad;

/**
 * Told by BaseActivity.loadAds when the ad server has answered; isLoaded is false when it did not.
 */
public interface OnAdLoaded {
    void adLoad(boolean isLoaded);
}
