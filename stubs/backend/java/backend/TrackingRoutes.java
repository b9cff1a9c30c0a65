/*
 * Part of the backend stand-in (stands in for the app's server): tracking, maps and exceptions.
 *
 * Tracking is read from the shared store of orders (Orders) and from the GPS points the drivers
 * upload (table gpsPoints, written by uploadGps: id, member_id, x (lng), y (lat), type,
 * create_date): a waybill's track is its driver's points from departure until the driver arrived.
 *
 * Tables of this area:
 * exceptionTypes, exceptionLinks — the dictionaries of the report form: id, itemKey, itemValue.
 * exceptions — reported exceptions: id, no, type and link (dictionary keys), happen_date
 *   ("yyyy-MM-dd HH:mm"), contact_man, contact_way, report_content, address, location ("lng,lat"),
 *   location_type, pictures (array of "files/..." paths or upload URLs; absent when none),
 *   bill_type ("2" waybill, "" none), bill_id, bill_no, create_user_id (members.id),
 *   create_user (account), create_user_nickname, create_date, state (its text: 等待处理, 已经查看,
 *   已处理), check_man_nickname, check_date, check_remark, finish_man_nickname, finish_date,
 *   finish_remark.
 * A member sees the exceptions it reported and those reported by others on waybills it sees.
 */
package backend;

import com.amap.api.services.core.PlaceTable;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

class TrackingRoutes {

    /** The waybill states each tracking tab shows (state "1".."4"; "0" shows all). */
    private static final List<List<String>> TABS = Arrays.asList(null,
            Arrays.asList("155", "160"), Arrays.asList("310", "320"), Arrays.asList("330"),
            Arrays.asList("420", "425", "430", "440"));

    static void register() {
        Backend.route("app/order/getLogistAreaShopOrderList", TrackingRoutes::shopOrderList);
        Backend.route("app/order/getFranchiserShopOrderList", TrackingRoutes::shopOrderList);
        Backend.route("app/order/getCarrierShopOrderList", TrackingRoutes::shopOrderList);
        Backend.route("app/order/listShopOrderProducts", TrackingRoutes::listShopOrderProducts);
        Backend.route("app/order/getNodeDataByShopOrder", TrackingRoutes::getNodeDataByShopOrder);
        Backend.route("app/order/getShopOrderRealTimeTrackingByShopOrderId",
                req -> tracking(seen(req, Orders.waybill(req.str("shopOrderId")))));
        Backend.route("app/order/getShopOrderRealTimeTracking", req -> tracking(seen(req, lineWaybill(req.str("orderDetailId")))));
        Backend.route("app/order/getGPSByShopOrderDetailId", TrackingRoutes::getGPSByShopOrderDetailId);
        Backend.route("app/order/getExceptionType", req -> Backend.ok("查询成功", Backend.store.list("exceptionTypes")));
        Backend.route("app/order/getExceptionLink", req -> Backend.ok("查询成功", Backend.store.list("exceptionLinks")));
        Backend.route("app/order/getExceptionList", TrackingRoutes::getExceptionList);
        Backend.route("app/order/getExceptionDetail", TrackingRoutes::getExceptionDetail);
        Backend.route("app/order/reportException", TrackingRoutes::reportException);
    }

    /** The waybill when the member may see it, else null. */
    private static JsonObject seen(Req req, JsonObject waybill) {
        return waybill != null && Orders.visible(waybill, req.member()) ? waybill : null;
    }

    /** The waybill of a goods line (a shop order detail). */
    private static JsonObject lineWaybill(String lineId) {
        JsonObject line = Backend.store.find("waybillLines", "id", lineId);
        return line == null ? null : Orders.waybill(Store.str(line, "shop_order_id"));
    }

    /** The member's waybills on a tab, filtered by number, customer card, delivery number and departure days. */
    static JsonObject shopOrderList(Req req) {
        List<String> states = TABS.get(Math.max(0, Math.min(4, req.num("state", 0))));
        JsonArray rows = new JsonArray();
        for (JsonElement e : Orders.waybillsOf(req.member())) {
            JsonObject w = e.getAsJsonObject();
            if ((states == null || states.contains(Store.str(w, "order_state_dic")))
                    && Store.like(w, "bill_no", req.str("orderNo"))
                    && Store.like(w, "consignee_client_account", req.str("consigneeCode"))
                    && delivered(w, req.str("deliveryNo"))
                    && Orders.inDates(Store.str(w, "start_departing_date"), req.str("startDate"), req.str("endDate"))) {
                JsonObject row = w.deepCopy();
                row.addProperty("order_state_cn", Store.str(w, "order_state"));
                rows.add(row);
            }
        }
        return Backend.ok("查询成功", Store.page(rows, req));
    }

    /** True when the param is empty or one of the waybill's goods lines has a delivery number containing it. */
    private static boolean delivered(JsonObject w, String deliveryNo) {
        for (JsonElement line : Orders.linesOf(Store.str(w, "id"))) {
            if (Store.like(line.getAsJsonObject(), "delivery_no", deliveryNo)) {
                return true;
            }
        }
        return deliveryNo.isEmpty();
    }

    static JsonObject listShopOrderProducts(Req req) {
        JsonObject w = seen(req, Orders.waybill(req.str("shopOrderId")));
        if (w == null) {
            return Backend.fail("货运单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("no", Store.str(w, "bill_no"));
        data.addProperty("create_date", Store.str(w, "bill_date"));
        data.add("details", Orders.linesOf(Store.str(w, "id")));
        return Backend.ok("查询成功", data);
    }

    static JsonObject getNodeDataByShopOrder(Req req) {
        JsonObject w = seen(req, Orders.waybill(req.str("shopOrderId")));
        return w == null ? Backend.fail("货运单不存在") : Backend.ok("查询成功", Orders.nodesOf(Store.str(w, "id")));
    }

    /** Where the waybill is: its ends, times, the seconds left to the planned arrival and the driver's last GPS point (while there is none, the start, in no known city). */
    static JsonObject tracking(JsonObject w) throws ParseException {
        if (w == null) {
            return Backend.fail("货运单不存在");
        }
        JsonObject d = new JsonObject();
        for (String f : new String[]{"carrier_name", "order_state", "order_state_dic", "driver_name", "start_departing_date",
                "estimated_arrive_date", "driver_arrive_date", "consigner_province", "consigner_city", "consigner_district",
                "consignee_province", "consignee_city", "consignee_district", "consignment_station_name",
                "receiving_station_name", "consignee_name", "goods_name", "total_packing_quantity", "total_volume"}) {
            d.addProperty(f, Store.str(w, f));
        }
        d.addProperty("order_no", Store.str(w, "bill_no"));
        d.addProperty("order_date", Store.str(w, "bill_date"));
        d.addProperty("sign_arrive_date", Store.str(w, "sign_date"));
        JsonObject driver = Backend.store.find("members", "id", Store.str(w, "driver_id"));
        d.addProperty("contact_way", driver == null ? Store.str(w, "carrier_contact_way") : Store.str(driver, "phone"));
        String kg = Store.str(w, "total_weight");
        d.addProperty("total_weight", kg.isEmpty() ? "" : new BigDecimal(kg).movePointLeft(3).stripTrailingZeros().toPlainString());
        long left = Orders.signed(w) ? 0 : (new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(Store.str(w, "estimated_arrive_date")).getTime()
                - System.currentTimeMillis()) / 1000;
        d.addProperty("duration", String.valueOf(Math.max(0, left)));
        d.addProperty("consinger_location", Store.str(w, "consigner_location"));
        d.addProperty("consingee_location", Store.str(w, "consignee_location"));
        List<JsonObject> track = track(w);
        JsonObject gps = new JsonObject();
        gps.addProperty("location", Store.str(w, "consigner_location"));
        if (!track.isEmpty()) {
            JsonObject last = track.get(track.size() - 1);
            gps.addProperty("location", Store.str(last, "location"));
            gps.addProperty("city", PlaceTable.nearest(Double.parseDouble(Store.str(last, "y")), Double.parseDouble(Store.str(last, "x"))).city);
            gps.addProperty("create_date", Store.str(last, "create_date"));
        }
        d.add("gps", gps);
        return Backend.ok("查询成功", d);
    }

    /** The driver's points between departure and arrival, oldest first, each with its "lng,lat". */
    private static List<JsonObject> track(JsonObject w) {
        String driver = Store.str(w, "driver_id");
        String from = minute(Store.str(w, "start_departing_date"));
        String to = minute(Store.str(w, "driver_arrive_date"));
        List<JsonObject> points = new ArrayList<>();
        for (JsonElement e : Backend.store.list("gpsPoints")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            String at = minute(Store.str(p, "create_date"));
            if (!driver.isEmpty() && driver.equals(Store.str(p, "member_id")) && at.compareTo(from) >= 0
                    && (to.isEmpty() || at.compareTo(to) <= 0)) {
                p.addProperty("location", Store.str(p, "x") + "," + Store.str(p, "y"));
                points.add(p);
            }
        }
        points.sort(Comparator.comparing(p -> Store.str(p, "create_date")));
        return points;
    }

    private static String minute(String date) {
        return date.length() > 16 ? date.substring(0, 16) : date;
    }

    /** The track of a goods line's waybill, paged. */
    static JsonObject getGPSByShopOrderDetailId(Req req) {
        JsonObject w = seen(req, lineWaybill(req.str("shopOrderDetailId")));
        if (w == null) {
            return Backend.fail("货运单不存在");
        }
        JsonArray rows = new JsonArray();
        track(w).forEach(rows::add);
        return Backend.ok("查询成功", Store.page(rows, req));
    }

    /** The waybill an exception is reported on, or null. */
    private static JsonObject bill(JsonObject exception) {
        return Store.str(exception, "bill_type").equals("2") ? Orders.waybill(Store.str(exception, "bill_id")) : null;
    }

    private static boolean mine(JsonObject exception, JsonObject member) {
        return Store.str(exception, "create_user_id").equals(Store.str(member, "id"));
    }

    /** Reported by another on a waybill the member sees. */
    private static boolean notified(JsonObject exception, JsonObject member) {
        JsonObject w = bill(exception);
        return !mine(exception, member) && w != null && Orders.visible(w, member);
    }

    /** type "1" the member's reports, "0" those it is notified of, none both; by bill when asked; newest first. */
    static JsonObject getExceptionList(Req req) {
        JsonObject m = req.member();
        String type = req.str("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Backend.store.list("exceptions")) {
            JsonObject x = e.getAsJsonObject();
            if ((type.equals("1") ? mine(x, m) : type.equals("0") ? notified(x, m) : mine(x, m) || notified(x, m))
                    && Store.equal(x, "bill_id", req.str("bill_id")) && Store.equal(x, "bill_type", req.str("bill_type"))) {
                found.add(x);
            }
        }
        found.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "create_date")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject x : found) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "no", "create_date", "report_content", "state"}) {
                row.addProperty(f, Store.str(x, f));
            }
            row.addProperty("report_man_nickname", Store.str(x, "create_user_nickname"));
            rows.add(row);
        }
        return Backend.ok("查询成功", Store.page(rows, req));
    }

    /** One exception with its type and link as text and its pictures as URLs. */
    static JsonObject getExceptionDetail(Req req) {
        JsonObject x = Backend.store.find("exceptions", "id", req.str("exceptionId"));
        if (x == null || !mine(x, req.member()) && !notified(x, req.member())) {
            return Backend.fail("异常单不存在");
        }
        JsonObject d = x.deepCopy();
        d.addProperty("type", text("exceptionTypes", Store.str(x, "type")));
        d.addProperty("link", text("exceptionLinks", Store.str(x, "link")));
        if (x.has("pictures")) {
            JsonArray urls = new JsonArray();
            x.getAsJsonArray("pictures").forEach(p -> urls.add(Backend.fileUrl(p.getAsString())));
            d.add("pictures", urls);
        }
        return Backend.ok("查询成功", d);
    }

    private static String text(String dictionary, String key) {
        JsonObject item = Backend.store.find(dictionary, "itemKey", key);
        return item == null ? key : Store.str(item, "itemValue");
    }

    /**
     * Stores a report waiting to be handled, with its pictures (comma-joined Base64 images) kept
     * under /files/. Contact, content and address come URL-encoded by the app; a phone picked from
     * the contacts comes as it is.
     */
    static JsonObject reportException(Req req) throws Exception {
        JsonObject m = req.member();
        if (Backend.store.find("exceptionTypes", "itemKey", req.str("type")) == null) {
            return Backend.fail("异常类型不能为空");
        }
        if (Backend.store.find("exceptionLinks", "itemKey", req.str("link")) == null) {
            return Backend.fail("发生环节不能为空");
        }
        String way = req.str("contact_way").contains("%") ? req.decoded("contact_way") : req.str("contact_way");
        String[][] required = {{"contact_man", req.decoded("contact_man"), "联系人不能为空"}, {"contact_way", way, "联系方式不能为空"},
                {"report_content", req.decoded("report_content"), "内容不能为空"}, {"address", req.decoded("address"), "地址不能为空"}};
        JsonObject x = new JsonObject();
        for (String[] r : required) {
            if (r[1].trim().isEmpty()) {
                return Backend.fail(r[2]);
            }
            x.addProperty(r[0], r[1]);
        }
        JsonObject w = req.str("bill_id").isEmpty() ? null : Orders.waybill(req.str("bill_id"));
        if (!req.str("bill_id").isEmpty() && w == null) {
            return Backend.fail("关联的货运单不存在");
        }
        JsonArray pictures = new JsonArray();
        try {
            for (String p : req.str("pictures").split(",")) {
                if (!p.trim().isEmpty()) {
                    pictures.add(Backend.storeFile("exception.png", Base64.getMimeDecoder().decode(p)));
                }
            }
        } catch (IllegalArgumentException e) {
            return Backend.fail("图片格式不正确");
        }
        String id = Backend.store.nextId("exceptions", "TE");
        x.addProperty("id", id);
        x.addProperty("no", "YC" + Store.now("yyyyMMdd") + String.format("%03d", Integer.parseInt(id.substring(2))));
        x.addProperty("type", req.str("type"));
        x.addProperty("link", req.str("link"));
        x.addProperty("happen_date", req.str("happen_date"));
        x.addProperty("location", req.str("location"));
        x.addProperty("location_type", req.str("location_type"));
        if (pictures.size() > 0) {
            x.add("pictures", pictures);
        }
        x.addProperty("bill_type", w == null ? "" : req.str("bill_type"));
        x.addProperty("bill_id", w == null ? "" : Store.str(w, "id"));
        x.addProperty("bill_no", w == null ? "" : Store.str(w, "bill_no"));
        x.addProperty("create_user_id", Store.str(m, "id"));
        x.addProperty("create_user", Store.str(m, "user_account"));
        x.addProperty("create_user_nickname", Store.str(m, "user_nickname"));
        x.addProperty("create_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        x.addProperty("state", "等待处理");
        Backend.store.list("exceptions").add(x);
        return Backend.ok("上报成功", null);
    }
}
