/*
 * Part of the backend stand-in (stands in for the app's server): seller orders, waybills (hand-over, receive, sign-off, evaluation) and their details.
 * The tables and who sees which row are described in Orders.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

class WaybillRoutes {

    static void register() {
        Backend.route("app/order/getOwnLogistSellerOrders", WaybillRoutes::sellerOrders);
        Backend.route("app/order/getCustomAndFranchiserSellerOrders", WaybillRoutes::sellerOrders);
        Backend.route("app/order/getSaleOrderDetailById", WaybillRoutes::saleOrderDetail);
        Backend.route("app/order/sellerOrderReminderShipment", WaybillRoutes::reminder);
        Backend.route("app/order/getTransferShopOrderList", WaybillRoutes::transferList);
        Backend.route("app/order/getShopOrderDetail", WaybillRoutes::detail);
        Backend.route("app/order/getDriverReceive", WaybillRoutes::driverReceive);
        Backend.route("app/order/setOrderDriverTransfer", WaybillRoutes::takeOver);
        Backend.route("app/order/shopOrderArrived", WaybillRoutes::arrived);
        Backend.route("app/order/getShopOrderList", WaybillRoutes::signList);
        Backend.route("app/order/receiptShopOrder", WaybillRoutes::receipt);
        Backend.route("app/order/scanReceiptShopOrder", WaybillRoutes::receipt);
        Backend.route("app/order/evaluateShopOrder", WaybillRoutes::evaluate);
        Backend.route("app/order/getEvaluateList", WaybillRoutes::evaluations);
    }

    /** Seller orders of the member with the lines that match the filters; orders without such lines are left out. */
    static JsonObject sellerOrders(Req req) {
        JsonArray orders = new JsonArray();
        for (JsonElement e : Orders.sellerOrdersOf(req.member())) {
            JsonObject order = e.getAsJsonObject();
            if (!Store.like(order, "no", req.str("no")) || !Orders.inDates(Store.str(order, "order_date"), req.str("startDate"), req.str("endDate"))) {
                continue;
            }
            JsonArray lines = new JsonArray();
            for (JsonElement l : Orders.sellerLinesOf(Store.str(order, "id"))) {
                JsonObject line = l.getAsJsonObject();
                String id = Store.str(line, "id");
                if ((req.str("state").isEmpty() || req.str("state").equals(Store.str(line, "state")))
                        && Store.like(line, "goods_code", req.str("goodsCode"))
                        && (req.str("goodsStockState").isEmpty() || req.str("goodsStockState").equals(Store.str(line, "stock_state")))
                        && (req.str("delivery_no").isEmpty() || !Backend.store.where("waybillLines", w -> id.equals(Store.str(w, "sale_detail_id"))
                        && Store.like(w, "delivery_no", req.str("delivery_no"))).isEmpty())) {
                    lines.add(line);
                }
            }
            if (!lines.isEmpty()) {
                JsonObject row = order.deepCopy();
                row.add("seller_order_details", lines);
                orders.add(row);
            }
        }
        return Backend.ok("查询成功", Store.page(orders, req));
    }

    /** One seller order line: its shipments (batches, cars), quantities per stage and the trace of the chosen shipment. */
    static JsonObject saleOrderDetail(Req req) {
        JsonObject line = Backend.store.find("sellerOrderLines", "id", req.str("saleDetailId"));
        if (line == null || !visibleLine(line, req.member())) {
            return Backend.fail("订单明细不存在");
        }
        String lineId = Store.str(line, "id");
        JsonArray shipped = Backend.store.where("waybillLines", w -> lineId.equals(Store.str(w, "sale_detail_id")));
        JsonArray batches = new JsonArray();
        JsonArray cars = new JsonArray();
        int[] stage = new int[4];
        for (JsonElement e : shipped) {
            JsonObject wl = e.getAsJsonObject();
            JsonObject waybill = Orders.waybill(Store.str(wl, "shop_order_id"));
            int quantity = Integer.parseInt(Store.str(wl, "quantity"));
            JsonObject batch = new JsonObject();
            batch.addProperty("no", Store.str(wl, "delivery_no"));
            batch.addProperty("quantity", Store.str(wl, "quantity"));
            batch.addProperty("shop_order_detail_id", Store.str(wl, "id"));
            batch.addProperty("delivery_detail_id", Store.str(wl, "delivery_detail_id"));
            batches.add(batch);
            JsonObject car = new JsonObject();
            car.addProperty("no", Store.str(waybill, "bill_no"));
            car.addProperty("quantity", quantity);
            car.addProperty("shop_order_detail_id", Store.str(wl, "id"));
            cars.add(car);
            String state = Store.str(waybill, "order_state_dic");
            if (state.equals("155")) {
                JsonObject branch = Backend.store.find("partners", "id", Store.str(waybill, "start_branch_id"));
                stage[branch != null && Store.str(branch, "partnerTypeCode").equals("ownLogistArea") ? 1 : 0] += quantity;
            } else if (state.equals("330")) {
                stage[2] += quantity;
            } else if (Orders.signed(waybill)) {
                stage[3] += quantity;
            }
        }
        int residue = line.get("residue_quantity").getAsInt();
        String lineState = Store.str(line, "state");
        JsonObject order = Backend.store.find("sellerOrders", "id", Store.str(line, "seller_order_id"));
        JsonObject up = new JsonObject();
        up.addProperty("residue_quantity", residue);
        up.addProperty("goods_code", Store.str(line, "goods_code"));
        up.addProperty("goods_name", Store.str(line, "goods_name"));
        up.addProperty("client_account", Store.str(order, "client_account"));
        up.add("batches", batches);
        JsonObject middle = new JsonObject();
        middle.addProperty("issueOrder", Integer.parseInt(Store.str(line, "quantity")));
        middle.addProperty("factoryOrderNum", lineState.equals("0") ? residue : 0);
        middle.addProperty("centralWarehouseNum", stage[0] + (lineState.equals("1") || lineState.equals("2") ? residue : 0));
        middle.addProperty("areaWarehouseNum", stage[1]);
        middle.addProperty("arrivalOrderNum", stage[2]);
        middle.addProperty("receiptOrderNum", stage[3]);
        middle.add("carsInfo", cars);
        // The trace, newest first: the nodes of the chosen shipment's waybill (else the first's) and the line's own.
        JsonObject chosen = shipped.isEmpty() ? null : shipped.get(0).getAsJsonObject();
        for (JsonElement e : shipped) {
            if (Store.str(e.getAsJsonObject(), "id").equals(req.str("shopOrderDetailId"))
                    || Store.str(e.getAsJsonObject(), "delivery_detail_id").equals(req.str("deliveryDetailId"))) {
                chosen = e.getAsJsonObject();
            }
        }
        JsonArray bottom = chosen == null ? new JsonArray() : Orders.nodesOf(Store.str(chosen, "shop_order_id"));
        bottom.addAll(Backend.store.where("nodes", n -> lineId.equals(Store.str(n, "sale_detail_id"))));
        JsonObject data = new JsonObject();
        data.add("up", up);
        data.add("middle", middle);
        data.add("bottom", Orders.newestFirst(bottom, "create_date"));
        return Backend.ok("查询成功", data);
    }

    /** The ordering customer asks the branch to ship the rest of a line; kept as a node of the line. */
    static JsonObject reminder(Req req) {
        JsonObject line = Backend.store.find("sellerOrderLines", "id", req.str("saleDetailId"));
        JsonObject order = line == null ? null : Backend.store.find("sellerOrders", "id", Store.str(line, "seller_order_id"));
        if (order == null || !Store.str(order, "client_id").equals(Store.str(req.member(), "partner_id"))) {
            return Backend.fail("订单明细不存在");
        }
        if (line.get("residue_quantity").getAsInt() == 0) {
            return Backend.fail("该订单行已全部发货");
        }
        JsonObject node = new JsonObject();
        node.addProperty("id", Backend.store.nextId("nodes", "N"));
        node.addProperty("shop_order_id", "");
        node.addProperty("sale_detail_id", Store.str(line, "id"));
        node.addProperty("node_state", "130");
        node.addProperty("node_state_text", "提醒发货");
        node.addProperty("node_content", Store.str(req.member(), "user_nickname") + "提醒发货，剩余" + line.get("residue_quantity").getAsInt() + "件");
        node.addProperty("node_remark", "");
        node.addProperty("create_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        Backend.store.list("nodes").add(node);
        return Backend.ok("提醒成功", null);
    }

    /** Hand-over list of an own-logistics branch: type "0" waiting for a driver, "1" handed over. */
    static JsonObject transferList(Req req) {
        String partner = Store.str(req.member(), "partner_id");
        boolean handed = req.str("type").equals("1");
        return list(req, w -> partner.equals(Store.str(w, "start_branch_id")) && Store.str(w, "driver_id").isEmpty() != handed,
                req.str("start_date"), req.str("end_date"), req.str("bill_no"), "consignee_client_account", req.str("client_account"));
    }

    static JsonObject detail(Req req) {
        JsonObject waybill = visibleWaybill(req, "shopOrderId");
        return waybill == null ? Backend.fail("货运单不存在") : Backend.ok("查询成功", Orders.view(waybill));
    }

    /** A carrier's received waybills (state "1": held by the driver) and those the driver handed on (state "0"). */
    static JsonObject driverReceive(Req req) {
        JsonObject member = req.member();
        String id = Store.str(member, "id");
        boolean driver = Orders.isDriver(member);
        Predicate<JsonObject> filter = req.str("state").equals("0")
                ? w -> driver ? Arrays.asList(Store.str(w, "forwarded_by").split(",")).contains(id) : !Store.str(w, "forwarded_by").isEmpty()
                : w -> driver ? id.equals(Store.str(w, "driver_id")) : !Store.str(w, "driver_id").isEmpty();
        return list(req, filter, req.str("startDate"), req.str("endDate"), req.str("orderNo"), "consignee_client_account", req.str("clientAccount"));
    }

    /** The scanning driver takes the waybill over (from the branch or from another driver of the carrier). */
    static JsonObject takeOver(Req req) {
        JsonObject member = req.member();
        JsonObject waybill = Orders.waybill(req.str("id"));
        if (waybill == null || !Store.str(waybill, "carrier_id").equals(Store.str(member, "partner_id"))) {
            return Backend.fail("该货运单不属于本承运商");
        }
        String id = Store.str(member, "id");
        String old = Store.str(waybill, "driver_id");
        if (id.equals(old)) {
            return Backend.fail("您已接收该货运单");
        }
        if (!Arrays.asList("155", "160", "310", "320").contains(Store.str(waybill, "order_state_dic"))) {
            return Backend.fail("该货运单已到达，不能再接收");
        }
        if (!old.isEmpty()) {
            String forwarded = Store.str(waybill, "forwarded_by");
            waybill.addProperty("forwarded_by", forwarded.isEmpty() ? old : forwarded + "," + old);
        }
        waybill.addProperty("driver_id", id);
        waybill.addProperty("driver_name", Store.str(member, "full_name"));
        Orders.setState(waybill, "160", "司机" + Store.str(member, "full_name") + "已接收货物（司机电话 " + Store.str(member, "phone") + "）", "");
        return Backend.ok("货运单接收成功", null);
    }

    /** The driver (or the carrier) confirms arrival at the consignee. */
    static JsonObject arrived(Req req) {
        JsonObject waybill = visibleWaybill(req, "shopOrderId");
        if (waybill == null) {
            return Backend.fail("货运单不存在");
        }
        if (!Arrays.asList("160", "310", "320").contains(Store.str(waybill, "order_state_dic"))) {
            return Backend.fail("当前状态不能确认到达");
        }
        waybill.addProperty("driver_arrive_date", Store.now("yyyy-MM-dd HH:mm"));
        waybill.addProperty("arrive_location", location(req.str("location")));
        Orders.setState(waybill, "330", "货物已到达" + Store.str(waybill, "consignee_unit"), "");
        return Backend.ok("确认成功", null);
    }

    /** Sign-off list of the consignee: state "-1" all, "0" unsigned, "1" signed. */
    static JsonObject signList(Req req) {
        String partner = Store.str(req.member(), "partner_id");
        String state = req.str("state");
        return list(req, w -> partner.equals(Store.str(w, "consignee_id")) && (state.equals("-1") || Orders.signed(w) == state.equals("1")),
                req.str("startDate"), req.str("endDate"), req.str("orderNo"), "consigner_client_account", req.str("consigner_account"));
    }

    /** Signs the waybills of idList: the sign form (receiptShopOrder, with its fields) or a scan (scanReceiptShopOrder). */
    static JsonObject receipt(Req req) {
        boolean form = req.param("quantity") != null || req.param("timeliness") != null;
        String partner = Store.str(req.member(), "partner_id");
        List<String> ids = Arrays.asList(req.str("idList").split(","));
        for (String id : ids) {
            JsonObject waybill = Orders.waybill(id.trim());
            if (waybill == null || !partner.equals(Store.str(waybill, "consignee_id"))) {
                return Backend.fail("货运单不存在或不属于本收货方");
            }
            if (Orders.signed(waybill)) {
                return Backend.fail("货运单" + Store.str(waybill, "bill_no") + "已签收");
            }
        }
        String now = Store.now("yyyy-MM-dd HH:mm");
        for (String id : ids) {
            JsonObject waybill = Orders.waybill(id.trim());
            String arrive = req.str("actual_arrive_date").isEmpty()
                    ? (Store.str(waybill, "driver_arrive_date").isEmpty() ? now : Store.str(waybill, "driver_arrive_date"))
                    : req.str("actual_arrive_date");
            String estimate = Store.str(waybill, "estimated_arrive_date");
            String timeliness = req.str("timeliness").isEmpty() ? (estimate.isEmpty() || arrive.compareTo(estimate) <= 0 ? "1" : "0") : req.str("timeliness");
            waybill.addProperty("actual_arrive_date", arrive);
            waybill.addProperty("sign_date", req.str("sign_date").isEmpty() ? now : req.str("sign_date"));
            waybill.addProperty("sign_man", Store.str(req.member(), "user_nickname"));
            waybill.addProperty("sign_quantity", req.str("quantity").isEmpty() ? Store.str(waybill, "total_packing_quantity") : req.str("quantity"));
            waybill.addProperty("timeliness", timeliness);
            waybill.addProperty("sign_location", location(req.str("location")));
            Orders.setState(waybill, form ? "425" : "430", Store.str(waybill, "consignee_unit") + "已签收，签收人：" + Store.str(req.member(), "user_nickname"),
                    timeliness.equals("1") ? "准时" : "不准时");
        }
        return Backend.ok("货运单签收成功", null);
    }

    /** The consignee rates a signed waybill; the uploaded photos are kept with the evaluation. */
    static JsonObject evaluate(Req req) {
        JsonObject member = req.member();
        JsonObject waybill = Orders.waybill(req.str("id"));
        if (waybill == null || !Store.str(member, "partner_id").equals(Store.str(waybill, "consignee_id"))) {
            return Backend.fail("货运单不存在或不属于本收货方");
        }
        if (!Orders.signed(waybill)) {
            return Backend.fail("货运单尚未签收，不能评价");
        }
        if (Store.str(waybill, "order_state_dic").equals("440")) {
            return Backend.fail("该货运单已评价");
        }
        int star = req.num("comment_star", 0);
        if (star < 1 || star > 5) {
            return Backend.fail("请先选择评分");
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("id", Backend.store.nextId("evaluations", "E"));
        evaluation.addProperty("shop_order_id", Store.str(waybill, "id"));
        evaluation.addProperty("member_id", Store.str(member, "id"));
        evaluation.addProperty("user_name", Store.str(member, "user_nickname"));
        evaluation.addProperty("comment_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        evaluation.addProperty("comment_star", star);
        evaluation.addProperty("comment_content", req.str("comment_content"));
        JsonArray imgs = new JsonArray();
        req.files("imgs").forEach(imgs::add);
        evaluation.add("imgs", imgs);
        Backend.store.list("evaluations").add(evaluation);
        Orders.setState(waybill, "440", "收货方已评价", "");
        return Backend.ok("货运单评价成功", null);
    }

    static JsonObject evaluations(Req req) {
        JsonObject waybill = visibleWaybill(req, "id");
        if (waybill == null) {
            return Backend.fail("货运单不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : Backend.store.where("evaluations", v -> Store.str(waybill, "id").equals(Store.str(v, "shop_order_id")))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonArray imgs = new JsonArray();
            row.getAsJsonArray("imgs").forEach(img -> imgs.add(Backend.fileUrl(img.getAsString())));
            row.add("imgs", imgs);
            rows.add(row);
        }
        return rows.isEmpty() ? Backend.fail("该运单尚未评价") : Backend.ok("查询成功", rows);
    }

    /** A page of the member's waybills that pass the filter, the bill date range, the bill number and an account field. */
    private static JsonObject list(Req req, Predicate<JsonObject> filter, String start, String end, String billNo, String accountField, String account) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Orders.waybillsOf(req.member())) {
            JsonObject w = e.getAsJsonObject();
            if (filter.test(w) && Orders.inDates(Store.str(w, "bill_date"), start, end)
                    && Store.like(w, "bill_no", billNo) && Store.like(w, accountField, account)) {
                rows.add(Orders.view(w));
            }
        }
        return Backend.ok("查询成功", Store.page(rows, req));
    }

    private static JsonObject visibleWaybill(Req req, String param) {
        JsonObject waybill = Orders.waybill(req.str(param));
        return waybill != null && Orders.visible(waybill, req.member()) ? waybill : null;
    }

    private static boolean visibleLine(JsonObject line, JsonObject member) {
        for (JsonElement order : Orders.sellerOrdersOf(member)) {
            if (Store.str(order.getAsJsonObject(), "id").equals(Store.str(line, "seller_order_id"))) {
                return true;
            }
        }
        return false;
    }

    /** A "lng,lat" the app sent, "" when it had no fix yet ("null,null" or ","). */
    private static String location(String value) {
        return value.contains("null") || value.equals(",") ? "" : value;
    }
}
