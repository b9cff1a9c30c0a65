/*
 * Part of the backend stand-in (stands in for the app's server database): the shared store of
 * orders. Waybills, reports, tracking, settlement and the nav counts all read these tables; their
 * routes classes hold their own paths, this class only the lookups several of them need.
 *
 * Tables in backend-seed.json (every value a string unless said; dates "yyyy-MM-dd HH:mm:ss",
 * the waybill's planned/actual times "yyyy-MM-dd HH:mm"):
 *
 * sellerOrders — a customer's sales order:
 *   id, no, order_date ("yyyy-MM-dd"), create_date, client_id (partners.id of the bigCustomer or
 *   franchiser who ordered), client_account, client_name, branch_id (partners.id of the
 *   ownLogistCenter/ownLogistArea that ships it).
 * sellerOrderLines — the lines of a seller order (the app's "sale detail"):
 *   id, seller_order_id (sellerOrders.id), line_number, goods_code, goods_name, quantity,
 *   residue_quantity (number: not yet shipped), state (the order-query tab: "0" 生产中, "1" 待发货,
 *   "2" 调拨中, "3" 已发货, "4" 已到达, "5" 待签收, "6" 已签收), state_text, stock_state (stock_low,
 *   stock_enough, stock_custom, stock_lock, custom_send, low_send), good_item_stock_state (its text),
 *   good_item_category, detail_remark, committed_date ("yyyy-MM-dd", promised delivery).
 * waybills — shop orders (货运单):
 *   id, bill_no, bill_date, order_state_dic (code, see STATES), order_state (its text);
 *   carrier_id (partners.id of the carrier/networkAgent), carrier_name, carrier_contact_man,
 *   carrier_contact_way, carrier_address; driver_id (members.id of the driver holding it, "" before
 *   hand-over), driver_name, forwarded_by (members.id of drivers who handed it on, comma-separated);
 *   start_branch_id (partners.id of the own-logistics branch that hands it over, may be ""),
 *   final_branch_id (own-logistics branch at the receiving end, may be "");
 *   consignment_station, consignment_station_name, receiving_station, receiving_station_name;
 *   for consigner_ and consignee_ each: _id (partners.id), _client_account, _name (the partner's
 *   name), _unit, _man, _tel, _province, _city, _district, _address, _location ("lng,lat");
 *   goods_name, total_packing_quantity, total_weight (kg), total_volume (m³);
 *   start_departing_date, estimated_arrive_date, driver_arrive_date (driver confirmed arrival),
 *   arrive_location, actual_arrive_date, sign_date, sign_man, sign_quantity, timeliness ("1"
 *   on time, "0" late, "" unsigned), sign_location;
 *   freight_amount (= transport_fee + delivery_fee), transport_fee, delivery_fee, insured_amount,
 *   delivery_mode, service_type, settlement_mode, pay_mode, trans_mode, remark.
 * waybillLines — goods lines of a waybill (the app's "shop order detail"):
 *   id, shop_order_id (waybills.id), sale_detail_id (sellerOrderLines.id or ""), seller_order_id,
 *   delivery_no (交货单号), delivery_detail_id, line_number, goods_code, goods_name, quantity.
 * nodes — trace nodes: of a waybill (shop_order_id set, sale_detail_id "") or of a seller order
 *   line before shipping (shop_order_id "", sale_detail_id set):
 *   id, shop_order_id, sale_detail_id, node_state (waybill codes as STATES; line codes "100" 下单,
 *   "110" 生产, "120" 调拨), node_state_text, node_content (for 160 it ends "（… 11-digit phone）…"),
 *   node_remark, create_date.
 * evaluations — a waybill's evaluations: id, shop_order_id, member_id (who rated), user_name,
 *   comment_date, comment_star (number 1-5), comment_content, imgs (array of "files/..." paths or
 *   upload URLs).
 *
 * Who sees which waybill (members.partner_id → partners.partnerTypeCode): carrier, networkAgent,
 * cartDriver main accounts see carrier_id = their partner; their driver sub-accounts (type "1",
 * talent driver/bigDriver) see driver_id = themselves or forwarded_by holding them; bigCustomer and
 * franchiser see consignee_id or consigner_id = their partner; ownLogistCenter/ownLogistArea see
 * start_branch_id or final_branch_id = their partner. Seller orders: client_id for customers,
 * branch_id for own-logistics roles.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Orders {

    /** Waybill state codes (order_state_dic) and the one text lists and details show. */
    static final Map<String, String> STATES = new LinkedHashMap<>();

    static {
        STATES.put("155", "已发货");
        STATES.put("160", "已接收");
        STATES.put("310", "运输中");
        STATES.put("320", "中转中");
        STATES.put("330", "已到达");
        STATES.put("420", "自动签收");
        STATES.put("425", "已签收");
        STATES.put("430", "扫码签收");
        STATES.put("440", "已评价");
    }

    static String stateText(String code) {
        String text = STATES.get(code);
        return text == null ? "" : text;
    }

    /** True once the waybill is signed (any 4xx state). */
    static boolean signed(JsonObject waybill) {
        return Store.str(waybill, "order_state_dic").startsWith("4");
    }

    /** Moves a waybill to a state and adds its trace node. */
    static void setState(JsonObject waybill, String code, String content, String remark) {
        waybill.addProperty("order_state_dic", code);
        waybill.addProperty("order_state", stateText(code));
        JsonObject node = new JsonObject();
        node.addProperty("id", Backend.store.nextId("nodes", "N"));
        node.addProperty("shop_order_id", Store.str(waybill, "id"));
        node.addProperty("sale_detail_id", "");
        node.addProperty("node_state", code);
        node.addProperty("node_state_text", stateText(code));
        node.addProperty("node_content", content);
        node.addProperty("node_remark", remark);
        node.addProperty("create_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        Backend.store.list("nodes").add(node);
    }

    static JsonObject partnerOf(JsonObject member) {
        return Backend.store.find("partners", "id", Store.str(member, "partner_id"));
    }

    /** The carrier that the request's client_id names (partner id or client account); empty = the member's own partner; null when none. */
    static JsonObject carrierOf(Req req) {
        String clientId = req.str("client_id");
        if (clientId.isEmpty()) {
            return partnerOf(req.member());
        }
        JsonObject carrier = Backend.store.find("partners", "id", clientId);
        return carrier != null ? carrier : Backend.store.find("partners", "clientAccount", clientId);
    }

    /** The evaluations of the carrier's waybills. */
    static JsonArray evaluationsOf(String carrierId) {
        return Backend.store.where("evaluations", e -> {
            JsonObject waybill = waybill(Store.str(e, "shop_order_id"));
            return waybill != null && carrierId.equals(Store.str(waybill, "carrier_id"));
        });
    }

    /** The member's role: its partner's partnerTypeCode. */
    static String role(JsonObject member) {
        JsonObject partner = partnerOf(member);
        return partner == null ? "" : Store.str(partner, "partnerTypeCode");
    }

    /** A carrier's driver sub-account. */
    static boolean isDriver(JsonObject member) {
        return Store.str(member, "type").equals("1")
                && Arrays.asList("driver", "bigDriver").contains(Store.str(member, "talent_type_code"));
    }

    static boolean visible(JsonObject waybill, JsonObject member) {
        String partner = Store.str(member, "partner_id");
        switch (role(member)) {
            case "carrier":
            case "networkAgent":
            case "cartDriver":
                if (isDriver(member)) {
                    String id = Store.str(member, "id");
                    return id.equals(Store.str(waybill, "driver_id"))
                            || Arrays.asList(Store.str(waybill, "forwarded_by").split(",")).contains(id);
                }
                return partner.equals(Store.str(waybill, "carrier_id"));
            case "bigCustomer":
            case "franchiser":
                return partner.equals(Store.str(waybill, "consignee_id")) || partner.equals(Store.str(waybill, "consigner_id"));
            case "ownLogistCenter":
            case "ownLogistArea":
                return partner.equals(Store.str(waybill, "start_branch_id")) || partner.equals(Store.str(waybill, "final_branch_id"));
            default:
                return false;
        }
    }

    /** The waybills the member may see, newest bill_date first. */
    static JsonArray waybillsOf(JsonObject member) {
        return newestFirst(Backend.store.where("waybills", w -> visible(w, member)), "bill_date");
    }

    static JsonObject waybill(String id) {
        return Backend.store.find("waybills", "id", id);
    }

    static JsonArray linesOf(String waybillId) {
        return Backend.store.where("waybillLines", l -> Store.str(l, "shop_order_id").equals(waybillId));
    }

    /** A waybill's trace nodes, newest first (the app shows the first as the current one). */
    static JsonArray nodesOf(String waybillId) {
        return newestFirst(Backend.store.where("nodes", n -> Store.str(n, "shop_order_id").equals(waybillId)), "create_date");
    }

    /** The seller orders the member may see, newest first. */
    static JsonArray sellerOrdersOf(JsonObject member) {
        String partner = Store.str(member, "partner_id");
        boolean own = role(member).startsWith("ownLogist");
        boolean customer = Arrays.asList("bigCustomer", "franchiser").contains(role(member));
        return newestFirst(Backend.store.where("sellerOrders", o -> own && partner.equals(Store.str(o, "branch_id"))
                || customer && partner.equals(Store.str(o, "client_id"))), "create_date");
    }

    static JsonArray sellerLinesOf(String sellerOrderId) {
        return Backend.store.where("sellerOrderLines", l -> Store.str(l, "seller_order_id").equals(sellerOrderId));
    }

    /** The text of the waybill's QR code, in the form the app cuts the value from (https://…?k=VALUE&…). */
    static String qrcodeUrl(JsonObject waybill) {
        return "https://api.example/app-main/shopOrder?k=" + Store.str(waybill, "id") + "&from=qrcode";
    }

    /** A copy of a waybill row with the fields the beans read under other names. */
    static JsonObject view(JsonObject waybill) {
        JsonObject row = waybill.deepCopy();
        row.addProperty("no", Store.str(waybill, "bill_no"));
        row.addProperty("qrcodeURL", qrcodeUrl(waybill));
        row.addProperty("estimated_arriver_date", Store.str(waybill, "estimated_arrive_date"));
        return row;
    }

    /** True when the date ("yyyy-MM-dd…") lies within the days given; an empty bound is no bound. */
    static boolean inDates(String date, String start, String end) {
        String day = date.length() < 10 ? date : date.substring(0, 10);
        return (start == null || start.isEmpty() || day.compareTo(start.length() < 10 ? start : start.substring(0, 10)) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(end.length() < 10 ? end : end.substring(0, 10)) <= 0);
    }

    static JsonArray newestFirst(JsonArray rows, String field) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        list.sort((a, b) -> Store.str(b.getAsJsonObject(), field).compareTo(Store.str(a.getAsJsonObject(), field)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
