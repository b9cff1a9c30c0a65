// Stand-in for AMap search's geocoding result (its callers read nothing from it).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
