// Stand-in for AMap location's fix: an android Location with an error code and the address fields
// (from the place table when the option asks for an address).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** Fix from the GPS receiver. */
    private static final int LOCATION_TYPE_GPS = 1;
    int errorCode;
    String errorInfo = "success";
    String country = "";
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String cityCode = "";
    String adCode = "";
    String address = "";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("gps");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return errorCode == 0 ? LOCATION_TYPE_GPS : 0;
    }

    /** 1 (good) for a GPS fix, -1 (unknown) when there is none. */
    public int getGpsAccuracyStatus() {
        return errorCode == 0 ? 1 : -1;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    /** The place table has no house numbers. */
    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /** No area-of-interest data without AMap's service. */
    public String getAoiName() {
        return "";
    }

    /** No indoor data without AMap's service. */
    public String getBuildingId() {
        return "";
    }

    /** No indoor data without AMap's service. */
    public String getFloor() {
        return "";
    }
}
