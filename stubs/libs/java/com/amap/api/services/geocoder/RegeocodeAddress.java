// Stand-in for AMap search's reverse-geocoded address, filled from the place table.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceTable;

public class RegeocodeAddress {
    private final PlaceTable.Place place;

    RegeocodeAddress(PlaceTable.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.formatAddress();
    }

    /**
     * This is a fixed value here, whereas AMap's class returns the country its service reports.
     */
    public String getCountry() {
        return "中国";
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getDistrict() {
        return place.district;
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber(place.street);
    }
}
