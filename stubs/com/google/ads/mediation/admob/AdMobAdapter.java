// Stand-in for the AdMob SDK's AdMobAdapter: only names the network that AdRequest extras are for.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
