/*
 * Holds one latitude and longitude pair. Both values are set once in the constructor and then only
 * read through the getters, and nothing checks their ranges.
 */
package app.common.lib.sun;

/**
 * A place on the globe in decimal degrees: north and east are positive.
 */
public class GeoPoint {

    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
