// Stand-in data for AMap search and location (AMap's web service can't be had): a small table of
// places, each a district centre with a main street, that geocoding and addresses are looked up in,
// and the haversine distance between two points.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class PlaceTable {
    private static final double EARTH_RADIUS_M = 6371008.8;

    private static final Place[] PLACES = {
            new Place("北京市", "北京市", "东城区", "东长安街", "010", "110101", 39.9087, 116.3975),
            new Place("天津市", "天津市", "和平区", "南京路", "022", "120101", 39.1180, 117.2030),
            new Place("上海市", "上海市", "黄浦区", "南京东路", "021", "310101", 31.2389, 121.4840),
            new Place("重庆市", "重庆市", "渝中区", "民族路", "023", "500103", 29.5570, 106.5770),
            new Place("浙江省", "杭州市", "西湖区", "北山街", "0571", "330106", 30.2590, 120.1450),
            new Place("浙江省", "温州市", "鹿城区", "人民路", "0577", "330302", 28.0000, 120.6550),
            new Place("江苏省", "南京市", "玄武区", "中山路", "025", "320102", 32.0485, 118.7975),
            new Place("广东省", "广州市", "天河区", "天河路", "020", "440106", 23.1367, 113.3260),
            new Place("广东省", "深圳市", "福田区", "深南大道", "0755", "440304", 22.5410, 114.0570),
            new Place("湖北省", "武汉市", "江岸区", "解放大道", "027", "420102", 30.6000, 114.3050),
            new Place("四川省", "成都市", "锦江区", "春熙路", "028", "510104", 30.6570, 104.0800),
            new Place("陕西省", "西安市", "新城区", "东大街", "029", "610102", 34.2600, 108.9600),
            new Place("山东省", "济南市", "历下区", "泉城路", "0531", "370102", 36.6650, 117.0220),
            new Place("河南省", "郑州市", "金水区", "花园路", "0371", "410105", 34.7800, 113.6700),
    };

    private PlaceTable() {
    }

    /** The place nearest to the point. */
    public static Place nearest(double latitude, double longitude) {
        Place best = PLACES[0];
        for (Place p : PLACES) {
            if (distance(latitude, longitude, p.latitude, p.longitude)
                    < distance(latitude, longitude, best.latitude, best.longitude)) {
                best = p;
            }
        }
        return best;
    }

    /** Places whose address contains the name, or whose city, district or street the name contains;
     * limited to the city (name or city code) when one is given. */
    public static List<Place> find(String name, String city) {
        List<Place> found = new ArrayList<>();
        if (name == null || name.trim().isEmpty()) {
            return found;
        }
        String n = name.trim();
        for (Place p : PLACES) {
            boolean inCity = city == null || city.isEmpty() || city.equals(p.city) || city.equals(p.cityCode);
            boolean matches = p.formatAddress().contains(n)
                    || n.contains(p.district) || n.contains(p.street) || n.contains(p.city);
            if (inCity && matches) {
                found.add(p);
            }
        }
        return found;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    public static final class Place {
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final String cityCode;
        public final String adCode;
        public final double latitude;
        public final double longitude;

        Place(String province, String city, String district, String street, String cityCode, String adCode,
              double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.cityCode = cityCode;
            this.adCode = adCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** e.g. 浙江省杭州市西湖区北山街; a municipality is named once (北京市东城区东长安街). */
        public String formatAddress() {
            return province + (city.equals(province) ? "" : city) + district + street;
        }
    }
}
