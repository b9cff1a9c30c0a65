/*
 * Part of the backend stand-in (stands in for the app's server): freight settlement.
 *
 * A carrier's monthly bill (table settlementMonths: id, no, type "2", partner_id, balance_month
 * "yyyy-MM", from_order_type, state, remark, create_date) covers the carrier's waybills whose
 * bill_date falls in that month; its totals and the sheet rows are computed from those waybills
 * and their freight. Bill states: "1" 草稿, "2" 待对账 (the carrier may confirm), "3" 已对账,
 * "4" 已结算 (paid: its waybills count as 已结费). Each operation on a bill is logged in
 * settlementLogs (id, month_id, create_date, create_user, comment).
 * The app sends the login account as partner_code, or the partner_code of a row it shows (the
 * partner's client account); either names the session member's own partner.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SettlementRoutes {

    static final Map<String, String> STATES = new LinkedHashMap<>();

    static {
        STATES.put("1", "草稿");
        STATES.put("2", "待对账");
        STATES.put("3", "已对账");
        STATES.put("4", "已结算");
    }

    static void register() {
        Backend.route("app/payable/listMonthTotalSettlement", SettlementRoutes::listMonthTotalSettlement);
        Backend.route("app/payable/accountCheckConfirm", SettlementRoutes::accountCheckConfirm);
        Backend.route("app/payable/listMonthSettleLogs", SettlementRoutes::listMonthSettleLogs);
        Backend.route("app/payable/listMonthSettlement", SettlementRoutes::listMonthSettlement);
        Backend.route("app/payable/listSettlement", SettlementRoutes::listSettlement);
        Backend.route("app/payable/listSettlementByFlag", SettlementRoutes::listSettlementByFlag);
    }

    /** The monthly bills of the carrier, newest month first, with their totals. */
    static JsonObject listMonthTotalSettlement(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject bill : bills(req, "month_state")) {
            JsonObject row = bill.deepCopy();
            double weight = 0;
            double volume = 0;
            double amount = 0;
            JsonArray waybills = waybillsOf(bill);
            for (JsonElement w : waybills) {
                weight += num(w, "total_weight");
                volume += num(w, "total_volume");
                amount += num(w, "freight_amount");
            }
            JsonObject partner = Backend.store.find("partners", "id", Store.str(bill, "partner_id"));
            row.addProperty("partner_code", Store.str(partner, "clientAccount"));
            row.addProperty("partner_name", Store.str(partner, "partnerName"));
            row.addProperty("state_text", STATES.get(Store.str(bill, "state")));
            row.addProperty("total_weight", round(weight));
            row.addProperty("total_volume", round(volume));
            row.addProperty("total_amount", String.format("%.2f", amount));
            row.addProperty("total_order_count", waybills.size());
            rows.add(row);
        }
        return Backend.ok("", Store.page(rows, req));
    }

    /** The carrier confirms a bill awaiting its check: the bill moves on to 已对账 and the step is logged. */
    static JsonObject accountCheckConfirm(Req req) {
        JsonObject bill = Backend.store.find("settlementMonths", "id", req.str("month_id"));
        if (bill == null || !Store.str(bill, "partner_id").equals(partnerId(req))) {
            return Backend.fail("账单不存在");
        }
        if (!Store.str(bill, "state").equals("2")) {
            return Backend.fail("账单" + STATES.get(Store.str(bill, "state")) + "，不能对账确认");
        }
        bill.addProperty("state", "3");
        JsonObject log = new JsonObject();
        log.addProperty("id", Backend.store.nextId("settlementLogs", "SL"));
        log.addProperty("month_id", Store.str(bill, "id"));
        log.addProperty("create_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        log.addProperty("create_user", req.str("create_user"));
        log.addProperty("comment", "对账确认");
        Backend.store.list("settlementLogs").add(log);
        return Backend.ok("对账成功", null);
    }

    /** A bill's operation log, newest first; only the bills of the member's own partner. */
    static JsonObject listMonthSettleLogs(Req req) {
        JsonObject bill = Backend.store.find("settlementMonths", "id", req.str("month_id"));
        String own = Store.str(Orders.partnerOf(req.member()), "id");
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement log : Backend.store.list("settlementLogs")) {
            if (bill != null && own.equals(Store.str(bill, "partner_id"))
                    && Store.str(log.getAsJsonObject(), "month_id").equals(Store.str(bill, "id"))) {
                logs.add(log.getAsJsonObject());
            }
        }
        logs.sort((a, b) -> Store.str(b, "create_date").compareTo(Store.str(a, "create_date")));
        JsonArray rows = new JsonArray();
        logs.forEach(rows::add);
        return Backend.ok("", Store.page(rows, req));
    }

    /** The monthly sheet: the bill's waybills summed per client and stations. */
    static JsonObject listMonthSettlement(Req req) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, Set<String>> trips = new LinkedHashMap<>();
        for (JsonObject bill : bills(req, "state")) {
            for (JsonElement w : waybillsOf(bill)) {
                JsonObject waybill = w.getAsJsonObject();
                if (!matches(waybill, req)) {
                    continue;
                }
                JsonObject line = row(bill, waybill);
                String key = Store.str(bill, "id") + "|" + Store.str(waybill, "consignee_client_account") + "|"
                        + Store.str(waybill, "consignment_station") + "|" + Store.str(waybill, "receiving_station");
                JsonObject sum = groups.get(key);
                if (sum == null) {
                    groups.put(key, line);
                    trips.put(key, new HashSet<>());
                } else {
                    for (String field : new String[]{"total_order_count", "total_charge_packing_quantity", "total_charge_weight",
                            "total_charge_volume", "transport_fee", "delivery_fee", "total_charge_amount", "settlement_accounts_amount"}) {
                        sum.addProperty(field, round(num(sum, field) + num(line, field)));
                    }
                }
                String departed = Store.str(waybill, "start_departing_date");
                trips.get(key).add(Store.str(waybill, "driver_id") + " " + (departed.length() < 10 ? departed : departed.substring(0, 10)));
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonObject> group : groups.entrySet()) {
            JsonObject sum = group.getValue();
            sum.addProperty("total_order_count", (int) num(sum, "total_order_count"));
            sum.addProperty("total_times", trips.get(group.getKey()).size());
            rows.add(sum);
        }
        return Backend.ok("", Store.page(rows, req));
    }

    /** The sheet's detail: one row per waybill of the bill that matches the filters. */
    static JsonObject listSettlement(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject bill : bills(req, "state")) {
            for (JsonElement w : waybillsOf(bill)) {
                if (matches(w.getAsJsonObject(), req)) {
                    rows.add(row(bill, w.getAsJsonObject()));
                }
            }
        }
        return Backend.ok("", Store.page(rows, req));
    }

    /** The carrier's waybills by bill date: flag "2" those of paid bills (已结费), "1" the others (待结费). */
    static JsonObject listSettlementByFlag(Req req) {
        JsonArray rows = new JsonArray();
        String partner = partnerId(req);
        List<JsonElement> waybills = new ArrayList<>();
        Backend.store.list("waybills").forEach(waybills::add);
        waybills.sort((a, b) -> Store.str(a.getAsJsonObject(), "bill_date").compareTo(Store.str(b.getAsJsonObject(), "bill_date")));
        for (JsonElement w : waybills) {
            JsonObject waybill = w.getAsJsonObject();
            String date = Store.str(waybill, "bill_date");
            JsonObject bill = null;
            for (JsonElement b : Backend.store.list("settlementMonths")) {
                if (Store.str(b.getAsJsonObject(), "partner_id").equals(partner) && date.startsWith(Store.str(b.getAsJsonObject(), "balance_month"))) {
                    bill = b.getAsJsonObject();
                }
            }
            boolean paid = bill != null && Store.str(bill, "state").equals("4");
            if (Store.str(waybill, "carrier_id").equals(partner) && matches(waybill, req)
                    && Orders.inDates(date, req.str("start_date"), req.str("end_date"))
                    && (req.str("flag").isEmpty() || req.str("flag").equals(paid ? "2" : "1"))) {
                rows.add(row(bill, waybill));
            }
        }
        return Backend.ok("", Store.page(rows, req));
    }

    /** The id of the partner named by partner_code (a login account or the client account) when it is the session member's own; else null. */
    private static String partnerId(Req req) {
        JsonObject member = Backend.store.find("members", "user_account", req.str("partner_code"));
        JsonObject own = Orders.partnerOf(req.member());
        boolean named = member != null ? Store.str(member, "partner_id").equals(Store.str(own, "id"))
                : Store.str(own, "clientAccount").equals(req.str("partner_code"));
        return named ? Store.str(own, "id") : null;
    }

    /** The partner's bills matching the params (empty = no filter), newest month first; stateParam names the state filter. */
    private static List<JsonObject> bills(Req req, String stateParam) {
        String partner = partnerId(req);
        List<JsonObject> bills = new ArrayList<>();
        for (JsonElement b : Backend.store.list("settlementMonths")) {
            JsonObject bill = b.getAsJsonObject();
            if (Store.str(bill, "partner_id").equals(partner) && Store.equal(bill, "id", req.str("month_id"))
                    && Store.equal(bill, "type", req.str("type")) && Store.equal(bill, "balance_month", req.str("balance_month"))
                    && Store.equal(bill, "from_order_type", req.str("from_order_type")) && Store.equal(bill, "state", req.str(stateParam))) {
                bills.add(bill);
            }
        }
        bills.sort((a, b) -> Store.str(b, "balance_month").compareTo(Store.str(a, "balance_month")));
        return bills;
    }

    /** The bill's waybills: the carrier's, made in the bill's month, oldest first. */
    private static JsonArray waybillsOf(JsonObject bill) {
        List<JsonElement> list = new ArrayList<>();
        Backend.store.where("waybills", w -> Store.str(w, "carrier_id").equals(Store.str(bill, "partner_id"))
                && Store.str(w, "bill_date").startsWith(Store.str(bill, "balance_month"))).forEach(list::add);
        list.sort((a, b) -> Store.str(a.getAsJsonObject(), "bill_date").compareTo(Store.str(b.getAsJsonObject(), "bill_date")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The client and station filters; a station is given by its id or its name. */
    private static boolean matches(JsonObject waybill, Req req) {
        return Store.equal(waybill, "consignee_client_account", req.str("consignee_client_account"))
                && Store.equal(waybill, "consignee_name", req.str("consignee_name"))
                && (Store.equal(waybill, "consignment_station", req.str("consignment_station"))
                || Store.equal(waybill, "consignment_station_name", req.str("consignment_station")))
                && (Store.equal(waybill, "receiving_station", req.str("receiving_station"))
                || Store.equal(waybill, "receiving_station_name", req.str("receiving_station")));
    }

    /** A waybill's settlement row (bill null: not billed yet). */
    private static JsonObject row(JsonObject bill, JsonObject waybill) {
        JsonObject row = new JsonObject();
        String state = bill == null ? "" : Store.str(bill, "state");
        row.addProperty("balance_month", Store.str(waybill, "bill_date").substring(0, 7));
        row.addProperty("no", bill == null ? "" : Store.str(bill, "no"));
        row.addProperty("bill_date", bill == null ? "" : Store.str(bill, "create_date").substring(0, 10));
        row.addProperty("type", "2");
        row.addProperty("state", state);
        row.addProperty("state_text", bill == null ? "未出账" : STATES.get(state));
        row.addProperty("partner_id", Store.str(waybill, "carrier_id"));
        row.addProperty("partner_code", Store.str(Backend.store.find("partners", "id", Store.str(waybill, "carrier_id")), "clientAccount"));
        row.addProperty("partner_name", Store.str(waybill, "carrier_name"));
        row.addProperty("from_order_type", bill == null ? "1" : Store.str(bill, "from_order_type"));
        row.addProperty("from_order_id", Store.str(waybill, "id"));
        row.addProperty("from_order_no", Store.str(waybill, "bill_no"));
        row.addProperty("from_order_date", Store.str(waybill, "bill_date").substring(0, 10));
        for (String field : new String[]{"goods_name", "consignee_id", "consignee_client_account", "consignee_name", "consignment_station",
                "consignment_station_name", "receiving_station", "receiving_station_name", "settlement_mode", "pay_mode", "trans_mode"}) {
            row.addProperty(field, Store.str(waybill, field));
        }
        row.addProperty("pay_mode_text", Store.str(waybill, "pay_mode"));
        row.addProperty("settlement_accounts_mode_text", Store.str(waybill, "settlement_mode"));
        row.addProperty("total_order_count", 1);
        row.addProperty("total_times", 1);
        row.addProperty("total_charge_packing_quantity", num(waybill, "total_packing_quantity"));
        row.addProperty("total_charge_weight", num(waybill, "total_weight"));
        row.addProperty("total_charge_volume", num(waybill, "total_volume"));
        row.addProperty("transport_fee", num(waybill, "transport_fee"));
        row.addProperty("delivery_fee", num(waybill, "delivery_fee"));
        row.addProperty("total_charge_amount", num(waybill, "freight_amount"));
        row.addProperty("settlement_accounts_amount", num(waybill, "freight_amount"));
        return row;
    }

    private static double num(JsonElement row, String field) {
        String value = Store.str(row.getAsJsonObject(), field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
