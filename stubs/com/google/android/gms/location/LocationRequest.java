// Stand-in for Play services' LocationRequest: how often updates are wanted.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Starts at zero here, while the library's LocationRequest.create() defaults to one hour.
     */
    private long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** The stand-in always asks both platform providers, GPS and network, whatever the priority. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
