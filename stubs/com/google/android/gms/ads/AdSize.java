// Stand-in for the AdMob SDK's AdSize: the banner size that AdView is given.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * No dimensions here; the SDK's BANNER is 320x50 dp.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
