// Stand-in for Play services' FusedLocationProviderApi: updates come from the platform's GPS and network providers.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    /** Updates arrive on the main looper while the client stays connected; disconnecting stops them. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        // No connection check here; the library throws IllegalStateException when the client is
        // not yet connected.
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        android.location.LocationListener forward = location -> {
            if (client.isConnected())
                listener.onLocationChanged(location);
        };
        for (String provider : LocationServices.PROVIDERS) {
            if (manager.getAllProviders().contains(provider))
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, forward, Looper.getMainLooper());
        }
        client.addDisconnectAction(() -> manager.removeUpdates(forward));
    }
}
