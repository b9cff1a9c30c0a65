// Stand-in for AMap search's geocoding query: a place name within a city (name or code).
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    public GeocodeQuery(String locationName, String city) {
    }
}
