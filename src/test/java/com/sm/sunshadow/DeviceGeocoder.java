/*
 * Robolectric shadow for Geocoder. isPresent always reports a geocoder, and getFromLocation
 * ignores the coordinates and returns the first maxResults entries of the shared places list.
 */
package com.sm.sunshadow;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** The host's geocoder as a device gives it: the places set here, as an ArrayList. */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    /**
     * Static, so every test shares it; FreshProcess.begin empties it.
     */
    public static final List<Address> places = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Returned as a copy, so callers can change it without touching places; maxResults above
        // the size gives every entry, and 0 gives an empty list.
        return new ArrayList<>(places.subList(0, Math.min(maxResults, places.size())));
    }
}
