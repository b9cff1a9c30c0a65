/*
 * Part of the backend stand-in (stands in for the app's server): reports, statistics and warnings.
 * Every figure is computed from the shared store of orders (Orders): counts, sums and rates of the
 * waybills the member may see, grouped by month, carrier, station or customer. The report menu
 * (reportModules: parent_id, name, chart_flag, chart_id, report_graph_type, roles = the partner types
 * that see it, empty for all) and the reports it opens (reportCharts: title, kind = what is computed,
 * heads = the fields shown as columns) are this area's own tables.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ReportRoutes {
    /** The date each dateType of the statistics reads: 运单创建, 发车, 预计到达, 到货, 签收操作. */
    private static final String[] DATE_FIELDS = {"bill_date", "start_departing_date", "estimated_arrive_date", "actual_arrive_date", "sign_date"};
    /** Rows per page of the custom reports (the app counts 20 to a page). */
    private static final int REPORT_PAGE = 20;

    static void register() {
        Backend.route("app/member/getReportModulesByLogin", ReportRoutes::reportModules);
        // The app asks for the first two without the "app/" prefix.
        Backend.route("reportForm/appViewByLogin", ReportRoutes::reportPage);
        Backend.route("reportForm/appViewByLoginWithListData", ReportRoutes::reportList);
        Backend.route("app/reportForm/appViewByLogin", ReportRoutes::reportPage);
        Backend.route("app/member/getServiceReport", ReportRoutes::serviceReport);
        Backend.route("app/order/getSellerOrderDetail", ReportRoutes::sellerOrderDetail);
        Backend.route("app/order/getCarrierDeliverListBranch", ReportRoutes::carrierShipments);
        // Punctuality by the member's side of the waybill: the customer as consignee (发货) or
        // consigner (退货), the carrier, the own branch that ships (发货) or receives (退货).
        punctuality("Consignee", "Consignee", "consignee_id");
        punctuality("Consigner", "Consigner", "consigner_id");
        punctuality("Carrier", "Carrier", null);
        punctuality("StartBranch", "Branch", "start_branch_id");
        punctuality("FinalBranch", "FinalBranch", "final_branch_id");
        Backend.route("app/order/getConsigneeSignRate", req -> signRate(req, "consignee_id", req.str("carrierNameSearch"), "carrier_name", "carrier_id", "consignee_id"));
        Backend.route("app/order/getBranchSignRate", req -> signRate(req, "start_branch_id", req.str("consigneeNameSearch"), "consignee_name", "consignee_id"));
        Backend.route("app/order/getConsigneeSignRateDetail", req -> waybillPage(req, "consignee_id", "carrier_name", req.str("carrierName")));
        Backend.route("app/order/getBranchSignRateDetail", req -> waybillPage(req, "start_branch_id", "consignee_name", req.str("consigneeName")));
        Backend.route("app/order/getEarlyWaringShopOrder", ReportRoutes::overdueWaybills);
        Backend.route("app/order/getEarlyWaringSellerOrder", ReportRoutes::overdueOrderLines);
    }

    private static void punctuality(String list, String detail, String side) {
        Backend.route("app/order/get" + list + "PunctualityAnalysis", req -> {
            // The carrier filters by receiving station, the other roles by carrier.
            boolean byStation = req.param("receivingStationNameSearch") != null;
            String name = byStation ? "receiving_station_name" : "carrier_name";
            String search = req.str(byStation ? "receivingStationNameSearch" : "carrierNameSearch");
            List<JsonObject> rows = new ArrayList<>();
            for (List<JsonObject> group : group(inMonth(scope(req, side), req, "monthSearch"), dateField(req),
                    "carrier_id", "consignment_station", "receiving_station").values()) {
                JsonObject row = tally(group);
                row.addProperty("month", month(group.get(0), dateField(req)));
                if (Store.like(row, name, search)) {
                    rows.add(row);
                }
            }
            return Backend.ok("查询成功", Store.page(Store.array(rows), req));
        });
        Backend.route("app/order/get" + detail + "PunctualityAnalysisDetail", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : inMonth(scope(req, side), req, "month")) {
                if (Store.equal(w, "consignment_station_name", req.str("consignmentStationName"))
                        && Store.equal(w, "receiving_station_name", req.str("receivingStationName"))
                        && Store.equal(w, "carrier_name", req.str("carrierName"))) {
                    rows.add(waybillRow(w));
                }
            }
            return Backend.ok("查询成功", Store.page(Store.array(rows), req));
        });
    }

    /** Sign rate per month and customer (and carrier, for the customer's own view). */
    private static JsonObject signRate(Req req, String side, String search, String searchField, String... by) {
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> group : group(inMonth(scope(req, side), req, "monthSearch"), dateField(req), by).values()) {
            JsonObject row = tally(group);
            row.addProperty("month", month(group.get(0), dateField(req)));
            // The sign-rate table shows the share signed in its rate column.
            row.addProperty("sign_timeliness_rate", Store.str(row, "sign_rate"));
            if (Store.like(row, searchField, search)) {
                rows.add(row);
            }
        }
        return Backend.ok("查询成功", Store.page(Store.array(rows), req));
    }

    /** The waybills of one sign-rate row. */
    private static JsonObject waybillPage(Req req, String side, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : inMonth(scope(req, side), req, "month")) {
            if (Store.equal(w, field, value)) {
                rows.add(waybillRow(w));
            }
        }
        return Backend.ok("查询成功", Store.page(Store.array(rows), req));
    }

    /** The member's waybills, newest first; with a side, only those where that field is the member's partner. */
    private static List<JsonObject> scope(Req req, String side) {
        String partner = Store.str(req.member(), "partner_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement w : Orders.waybillsOf(req.member())) {
            if (side == null || partner.equals(Store.str(w.getAsJsonObject(), side))) {
                rows.add(w.getAsJsonObject());
            }
        }
        return rows;
    }

    private static String dateField(Req req) {
        int type = req.num("dateType", 2);
        return DATE_FIELDS[type < 0 || type >= DATE_FIELDS.length ? 2 : type];
    }

    private static String month(JsonObject w, String dateField) {
        String date = Store.str(w, dateField);
        return date.length() < 7 ? "" : date.substring(0, 7);
    }

    /** Waybills that have the dateType's date, in the month asked for (empty = every month). */
    private static List<JsonObject> inMonth(List<JsonObject> waybills, Req req, String param) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : waybills) {
            String month = month(w, dateField(req));
            if (!month.isEmpty() && (req.str(param).isEmpty() || month.equals(req.str(param)))) {
                rows.add(w);
            }
        }
        return rows;
    }

    /** Groups by the month of the date field (none when null) and the fields, in first-seen order. */
    private static Map<String, List<JsonObject>> group(List<JsonObject> waybills, String dateField, String... fields) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject w : waybills) {
            StringBuilder key = new StringBuilder(dateField == null ? "" : month(w, dateField));
            for (String field : fields) {
                key.append('|').append(Store.str(w, field));
            }
            groups.computeIfAbsent(key.toString(), k -> new ArrayList<>()).add(w);
        }
        return groups;
    }

    /** The names of a waybill's parties and stations, as the report rows carry them. */
    private static JsonObject names(JsonObject w) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"carrier_id", "carrier_name", "consignment_station_name", "receiving_station_name",
                "consigner_id", "consigner_client_account", "consigner_name", "consignee_id", "consignee_client_account", "consignee_name"}) {
            row.addProperty(field, Store.str(w, field));
        }
        JsonObject carrier = Backend.store.find("partners", "id", Store.str(w, "carrier_id"));
        row.addProperty("carrier_account", carrier == null ? "" : Store.str(carrier, "clientAccount"));
        row.addProperty("consigner_client_name", Store.str(w, "consigner_name"));
        row.addProperty("consignee_client_name", Store.str(w, "consignee_name"));
        row.addProperty("branch_id", Store.str(w, "start_branch_id"));
        row.addProperty("branch_name", partnerName(Store.str(w, "start_branch_id")));
        row.addProperty("final_branch_id", Store.str(w, "final_branch_id"));
        row.addProperty("final_branch_name", partnerName(Store.str(w, "final_branch_id")));
        return row;
    }

    private static String partnerName(String id) {
        JsonObject partner = Backend.store.find("partners", "id", id);
        return partner == null ? "" : Store.str(partner, "partnerName");
    }

    /** One waybill as the detail tables and report lists show it. */
    private static JsonObject waybillRow(JsonObject w) {
        JsonObject row = names(w);
        for (String field : new String[]{"id", "bill_no", "bill_date", "start_departing_date", "estimated_arrive_date", "actual_arrive_date",
                "sign_date", "trans_mode", "remark", "total_packing_quantity", "total_weight", "total_volume", "freight_amount"}) {
            row.addProperty(field, Store.str(w, field));
        }
        String timeliness = Store.str(w, "timeliness");
        row.addProperty("timeliness", timeliness.equals("1") ? "是" : timeliness.equals("0") ? "否" : "");
        row.addProperty("is_sign", Orders.signed(w) ? "是" : "否");
        return row;
    }

    /** Counts, sums and rates of a group of waybills, under the names of the statistics and of the custom reports. */
    private static JsonObject tally(List<JsonObject> group) {
        JsonObject row = names(group.get(0));
        int signed = 0;
        int timely = 0;
        int late = 0;
        BigDecimal[] sums = new BigDecimal[6];
        Arrays.fill(sums, BigDecimal.ZERO);
        for (JsonObject w : group) {
            String[] values = {Store.str(w, "total_packing_quantity"), Store.str(w, "total_weight"), Store.str(w, "total_volume")};
            for (int i = 0; i < 3; i++) {
                sums[i] = sums[i].add(number(values[i]));
                if (Orders.signed(w)) {
                    sums[i + 3] = sums[i + 3].add(number(i == 0 && !Store.str(w, "sign_quantity").isEmpty() ? Store.str(w, "sign_quantity") : values[i]));
                }
            }
            if (Orders.signed(w)) {
                signed++;
                timely += Store.str(w, "timeliness").equals("1") ? 1 : 0;
                late += Store.str(w, "timeliness").equals("0") ? 1 : 0;
            }
        }
        int count = group.size();
        row.addProperty("shop_order_count", count);
        row.addProperty("sign_count", signed);
        row.addProperty("un_sign_count", count - signed);
        row.addProperty("timeliness_count", timely);
        row.addProperty("un_timeliness_count", late);
        row.addProperty("sign_timeliness_rate", rate(timely, signed));
        row.addProperty("timeliness_rate", rate(timely, count));
        row.addProperty("sign_rate", rate(signed, count));
        row.addProperty("cnt", count);
        row.addProperty("sign_yes_cnt", signed);
        row.addProperty("sign_no_cnt", count - signed);
        row.addProperty("timeliness_cnt", timely);
        row.addProperty("late_cnt", late);
        row.addProperty("cnt_timeliness_rate", rate(timely, count));
        row.addProperty("cnt_sign_rate", rate(signed, count));
        String[] names = {"total_packing_quantity", "total_weight", "total_volume", "sign_packing_quantity", "actual_sign_weight", "actual_sign_volume"};
        for (int i = 0; i < names.length; i++) {
            row.addProperty(names[i], sums[i].stripTrailingZeros().toPlainString());
        }
        return row;
    }

    private static BigDecimal number(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String rate(int part, int whole) {
        return String.format(Locale.ROOT, "%.1f%%", whole == 0 ? 0.0 : 100.0 * part / whole);
    }

    /** The report menu below the module given as id (the top level without one), as far as the member's role may see it. */
    static JsonObject reportModules(Req req) {
        String role = Orders.role(req.member());
        return Backend.ok("查询成功", Backend.store.where("reportModules", m -> Store.str(m, "parent_id").equals(req.str("id"))
                && (Store.str(m, "roles").isEmpty() || Arrays.asList(Store.str(m, "roles").split(",")).contains(role))));
    }

    /** The waybills a report counts: every one the member sees, or only the signed ones. */
    private static List<JsonObject> reportWaybills(JsonObject chart, Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : scope(req, null)) {
            if (!Store.str(chart, "kind").equals("sign_detail") || Orders.signed(w)) {
                rows.add(w);
            }
        }
        return rows;
    }

    /** One page (pageNumber, 20 rows) of a report: its title, columns, page count and rows. */
    static JsonObject reportPage(Req req) {
        JsonObject chart = Backend.store.find("reportCharts", "id", req.str("chartId"));
        if (chart == null) {
            return Backend.fail("报表不存在");
        }
        List<JsonObject> waybills = reportWaybills(chart, req);
        List<JsonObject> rows = new ArrayList<>();
        if (Store.str(chart, "kind").equals("sign_detail")) {
            waybills.forEach(w -> rows.add(waybillRow(w)));
        } else {
            // month_rate: per month, carrier and stations; carrier_share: per carrier.
            String month = Store.str(chart, "kind").equals("month_rate") ? "bill_date" : null;
            String[] by = month == null ? new String[]{"carrier_id"} : new String[]{"carrier_id", "consignment_station", "receiving_station"};
            for (List<JsonObject> group : group(waybills, month, by).values()) {
                JsonObject row = tally(group);
                row.addProperty("month", month == null ? "" : month(group.get(0), month));
                rows.add(row);
            }
        }
        int page = Math.max(1, req.num("pageNumber", 1));
        JsonArray heads = new JsonArray();
        for (JsonElement field : chart.getAsJsonArray("heads")) {
            JsonObject head = new JsonObject();
            JsonArray index = new JsonArray();
            index.add(field);
            head.add("index", index);
            heads.add(head);
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", Store.str(chart, "title"));
        data.addProperty("pageNumber", page);
        data.addProperty("page", REPORT_PAGE);
        data.addProperty("count", rows.size());
        data.addProperty("gridPage", Math.max(1, (rows.size() + REPORT_PAGE - 1) / REPORT_PAGE));
        data.add("heads", heads);
        data.add("data", Store.array(rows.subList(Math.min(rows.size(), (page - 1) * REPORT_PAGE), Math.min(rows.size(), page * REPORT_PAGE))));
        return Backend.ok("查询成功", data);
    }

    /** The waybills behind a report, all at once. */
    static JsonObject reportList(Req req) {
        JsonObject chart = Backend.store.find("reportCharts", "id", req.str("chartId"));
        if (chart == null) {
            return Backend.fail("报表不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        reportWaybills(chart, req).forEach(w -> rows.add(waybillRow(w)));
        JsonObject data = new JsonObject();
        data.addProperty("title", Store.str(chart, "title"));
        data.add("data", Store.array(rows));
        return Backend.ok("查询成功", data);
    }

    /**
     * A carrier's evaluations per month (newest first): 好评 4-5 stars, 中评 3, 差评 1-2. client_id is
     * the carrier's partner id or client account; empty = the member's own partner.
     */
    static JsonObject serviceReport(Req req) {
        JsonObject partner = Orders.carrierOf(req);
        if (partner == null) {
            return Backend.fail("承运商不存在");
        }
        Map<String, int[]> months = new LinkedHashMap<>();
        List<JsonObject> evaluations = new ArrayList<>();
        for (JsonElement e : Orders.evaluationsOf(Store.str(partner, "id"))) {
            evaluations.add(e.getAsJsonObject());
        }
        evaluations.sort((a, b) -> Store.str(b, "comment_date").compareTo(Store.str(a, "comment_date")));
        for (JsonObject e : evaluations) {
            int[] counts = months.computeIfAbsent(Store.str(e, "comment_date").substring(0, 7), k -> new int[3]);
            int star = e.get("comment_star").getAsInt();
            counts[star >= 4 ? 0 : star == 3 ? 1 : 2]++;
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, int[]> month : months.entrySet()) {
            int[] c = month.getValue();
            JsonObject row = new JsonObject();
            row.addProperty("total_time", month.getKey());
            row.addProperty("favorable_order_number", String.valueOf(c[0]));
            row.addProperty("middle_order_number", String.valueOf(c[1]));
            row.addProperty("negative_order_number", String.valueOf(c[2]));
            row.addProperty("total_order_number", String.valueOf(c[0] + c[1] + c[2]));
            row.addProperty("favorable_rating", (double) c[0] / (c[0] + c[1] + c[2]));
            rows.add(row);
        }
        return Backend.ok("查询成功", rows);
    }

    /** A seller order the member may see, with its lines. */
    static JsonObject sellerOrderDetail(Req req) {
        for (JsonElement o : Orders.sellerOrdersOf(req.member())) {
            JsonObject order = o.getAsJsonObject();
            if (Store.str(order, "id").equals(req.str("sellerOrderId"))) {
                JsonObject data = order.deepCopy();
                data.add("details", Orders.sellerLinesOf(Store.str(order, "id")));
                return Backend.ok("查询成功", data);
            }
        }
        return Backend.fail("销售订单不存在");
    }

    /** The member's waybills per carrier: packages, weight and freight, most packages first. */
    static JsonObject carrierShipments(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> group : group(scope(req, null), null, "carrier_id").values()) {
            BigDecimal freight = BigDecimal.ZERO;
            for (JsonObject w : group) {
                freight = freight.add(number(Store.str(w, "freight_amount")));
            }
            JsonObject tally = tally(group);
            JsonObject row = new JsonObject();
            row.addProperty("carrier_name", Store.str(tally, "carrier_name"));
            row.addProperty("total_packing_quantity", number(Store.str(tally, "total_packing_quantity")));
            row.addProperty("total_weight", number(Store.str(tally, "total_weight")));
            row.addProperty("freight_amount", freight);
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("total_packing_quantity").getAsBigDecimal().compareTo(a.get("total_packing_quantity").getAsBigDecimal()));
        return Backend.ok("查询成功", Store.page(Store.array(rows), req));
    }

    /** Unsigned waybills past their estimated arrival, filtered by bill no, customer card and bill date. */
    static JsonObject overdueWaybills(Req req) throws ParseException {
        String now = Store.now("yyyy-MM-dd HH:mm");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : scope(req, null)) {
            String due = Store.str(w, "estimated_arrive_date");
            if (!Orders.signed(w) && !due.isEmpty() && due.compareTo(now) < 0 && Store.like(w, "bill_no", req.str("orderNo"))
                    && Store.like(w, "consignee_client_account", req.str("clientAccount"))
                    && Orders.inDates(Store.str(w, "bill_date"), req.str("startDate"), req.str("endDate"))) {
                JsonObject row = waybillRow(w);
                row.addProperty("consigner_district", Store.str(w, "consigner_district"));
                row.addProperty("consignee_district", Store.str(w, "consignee_district"));
                long minutes = minutesBetween(due, now, "yyyy-MM-dd HH:mm");
                row.addProperty("overtime", minutes / 1440 + "天" + minutes % 1440 / 60 + "小时");
                rows.add(row);
            }
        }
        return Backend.ok("查询成功", Store.page(Store.array(rows), req));
    }

    /** Seller order lines not fully shipped by their promised date, filtered by order no, goods code and promised date. */
    static JsonObject overdueOrderLines(Req req) throws ParseException {
        String today = Store.now("yyyy-MM-dd");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement o : Orders.sellerOrdersOf(req.member())) {
            JsonObject order = o.getAsJsonObject();
            for (JsonElement l : Orders.sellerLinesOf(Store.str(order, "id"))) {
                JsonObject line = l.getAsJsonObject();
                String due = Store.str(line, "committed_date");
                if (line.get("residue_quantity").getAsInt() > 0 && !due.isEmpty() && due.compareTo(today) < 0
                        && Store.like(order, "no", req.str("no")) && Store.like(line, "goods_code", req.str("goodsCode"))
                        && Orders.inDates(due, req.str("committedStartDate"), req.str("committedEndDate"))) {
                    JsonObject row = line.deepCopy();
                    row.addProperty("sellerOrderNo", Store.str(order, "no"));
                    row.addProperty("sellerOrderDate", Store.str(order, "order_date"));
                    row.addProperty("overtime", minutesBetween(due, today, "yyyy-MM-dd") / 1440 + "天");
                    rows.add(row);
                }
            }
        }
        return Backend.ok("查询成功", Store.page(Store.array(rows), req));
    }

    private static long minutesBetween(String from, String to, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return (format.parse(to).getTime() - format.parse(from).getTime()) / 60000;
    }
}
