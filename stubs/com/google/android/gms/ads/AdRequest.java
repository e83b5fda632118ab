// Stand-in for the AdMob SDK's AdRequest: no ad network is reachable here, so a request carries nothing on.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    /** The error code of a load that the network had no ad for. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        /** The extras would go to the named network; the stand-in asks none. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
