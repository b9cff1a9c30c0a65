/*
 * Part of the backend stand-in (stands in for the app's server): booking orders, address book, carriers, goods and services.
 * Booking orders (table bookingOrders) move through stages; each viewer (shipper, carrier admin, driver) sees them under its
 * own tab codes and gets the commands its role may run at that stage.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class BookingRoutes {

    /** Stage texts by stage number: 0 cancelled, 1 draft ... 9 evaluated. */
    static final String[] STAGES = {"已取消", "待发布", "待接单", "待指派", "待接听", "待取货", "运输中", "已送达", "已回单", "已评价"};
    /** Tab code 1..5 of each viewer → the stages it lists (tab "0" lists every order the viewer sees). */
    static final String[][] TABS = {
            {"shipper", "1", "2", "345", "67", "8"},
            {"carrier", "2", "3", "45", "6", "789"},
            {"driver", "4", "5", "6", "7", "89"}};
    /** Viewer, stage, command, its text, the stage it leads to ("" = run by another screen). */
    static final String[][] COMMANDS = {
            {"shipper", "1", "update", "修改", ""},
            {"shipper", "1", "release", "发布", "2"},
            {"shipper", "1", "cancel", "取消", "0"},
            {"shipper", "2", "cancel", "取消", "0"},
            {"shipper", "8", "evaluate", "评价", "9"},
            {"carrier", "2", "order", "接单", "3"},
            {"carrier", "3", "assign", "指派", ""},
            {"carrier", "4", "reassign", "改派", ""},
            {"carrier", "5", "reassign", "改派", ""},
            {"driver", "4", "answer", "接听", "5"},
            {"driver", "5", "pickup", "取货", "6"},
            {"driver", "6", "arrive", "送达", "7"},
            {"driver", "7", "receipt", "回单", "8"}};

    static void register() {
        Backend.route("app/order/listBookingOrder", req -> list(req, "shipper"));
        Backend.route("app/order/listCarrierBookingOrder", req -> list(req, "carrier"));
        Backend.route("app/order/listDriverBookingOrder", req -> list(req, "driver"));
        Backend.route("app/order/getBookingOrderById", BookingRoutes::getBookingOrderById);
        Backend.route("app/order/bookingOrderCommand", BookingRoutes::bookingOrderCommand);
        Backend.route("app/order/carrierAssignDriverBookingOrderCommand", BookingRoutes::assignDriver);
        Backend.route("app/order/createBookingOrder", BookingRoutes::createBookingOrder);
        Backend.route("app/order/getLastBookingOrderCarrier", BookingRoutes::getLastBookingOrderCarrier);
        Backend.route("app/order/getBookingOrderCarrier", BookingRoutes::getBookingOrderCarrier);
        Backend.route("app/order/getGoodsClassList", req -> Backend.ok("", Store.page(Backend.store.list("goodsClasses"), req)));
        Backend.route("app/order/hedgingService", req -> Backend.ok("", Backend.store.list("hedgingServices")));
        Backend.route("app/order/getOrderAgreement", req -> Backend.ok("", Backend.store.list("orderAgreements").get(0)));
        Backend.route("app/member/getAllPubAddress", BookingRoutes::getAllPubAddress);
        Backend.route("app/member/getPubAddressById", req -> {
            JsonObject address = ownAddress(req);
            return address == null ? Backend.fail("地址不存在") : Backend.ok("", address);
        });
        Backend.route("app/member/setDefaultPubAddress", BookingRoutes::setDefaultPubAddress);
        Backend.route("app/member/delPubAddress", req -> {
            JsonObject address = ownAddress(req);
            if (address != null) {
                Backend.store.list("pubAddresses").remove(address);
            }
            return address == null ? Backend.fail("地址不存在") : Backend.ok("删除成功", null);
        });
        Backend.route("app/member/savePubAddress", BookingRoutes::savePubAddress);
    }

    /** The viewer the member's role makes it, as the app picks its list path: carrier/networkAgent staff or driver, else shipper. */
    static String viewer(JsonObject member) {
        String type = Orders.role(member);
        if (!type.equals("carrier") && !type.equals("networkAgent")) {
            return "shipper";
        }
        String talent = Store.str(member, "talent_type_code");
        return talent.equals("driver") || talent.equals("bigDriver") ? "driver" : "carrier";
    }

    /** True when the viewer sees the order: the shipper's partner made it, the carrier's partner carries it (once released), the driver drives it. */
    static boolean sees(JsonObject member, String viewer, JsonObject order) {
        switch (viewer) {
            case "shipper":
                return Store.str(order, "partner_id").equals(Store.str(member, "partner_id"));
            case "carrier":
                return Store.str(order, "carrier_id").equals(Store.str(member, "partner_id")) && stage(order) >= 2;
            default:
                return Store.str(order, "truck_driver").equals(Store.str(member, "id"));
        }
    }

    static int stage(JsonObject order) {
        return order.get("stage").getAsInt();
    }

    static JsonObject list(Req req, String viewer) {
        JsonObject member = req.member();
        String state = req.str("state");
        String start = req.str("startDate");
        String end = req.str("endDate");
        String stages = "";
        for (String[] tabs : TABS) {
            if (tabs[0].equals(viewer) && state.matches("[1-5]")) {
                stages = tabs[Integer.parseInt(state)];
            }
        }
        String tabStages = stages;
        JsonArray rows = Backend.store.where("bookingOrders", order -> sees(member, viewer, order)
                && (state.isEmpty() || state.equals("0") || tabStages.contains(String.valueOf(stage(order))))
                && (start.isEmpty() || Store.str(order, "create_date").substring(0, 10).compareTo(start) >= 0)
                && (end.isEmpty() || Store.str(order, "create_date").substring(0, 10).compareTo(end) <= 0)
                && (Store.like(order, "consignee_name", req.str("consignee_man")) || Store.like(order, "consignee_man", req.str("consignee_man")))
                && Store.like(order, "code", req.str("code"))
                && Store.like(order, "driver_full_name", req.str("driver_nickname"))
                && Store.like(carrier(Store.str(order, "carrier_id")), "client_code", req.str("carrier_code")));
        List<JsonElement> sorted = new ArrayList<>();
        rows.forEach(sorted::add);
        sorted.sort((a, b) -> Store.str(b.getAsJsonObject(), "create_date").compareTo(Store.str(a.getAsJsonObject(), "create_date")));
        JsonArray out = new JsonArray();
        for (JsonElement order : Store.page(Store.array(sorted), req)) {
            out.add(view(order.getAsJsonObject(), viewer));
        }
        return Backend.ok("", out);
    }

    /** The order as the screens read it: its row, the stage text, the viewer's commands and the joined carrier, creator and driver fields. */
    static JsonObject view(JsonObject order, String viewer) {
        JsonObject data = order.deepCopy();
        data.addProperty("state_text", STAGES[stage(order)]);
        JsonArray commands = new JsonArray();
        for (String[] command : COMMANDS) {
            if (command[0].equals(viewer) && command[1].equals(String.valueOf(stage(order)))) {
                JsonObject item = new JsonObject();
                item.addProperty("command", command[2]);
                item.addProperty("command_text", command[3]);
                commands.add(item);
            }
        }
        data.add("command_list", commands);
        JsonObject carrier = carrier(Store.str(order, "carrier_id"));
        data.addProperty("carrier_contact_man", Store.str(carrier, "contact_man"));
        data.addProperty("carrier_contact_way", Store.str(carrier, "contact_way"));
        JsonObject creator = Backend.store.find("members", "id", Store.str(order, "creator_id"));
        data.addProperty("create_user_nickname", creator == null ? "" : Store.str(creator, "user_nickname"));
        JsonObject driver = Backend.store.find("members", "id", Store.str(order, "truck_driver"));
        data.addProperty("driver_mobile", driver == null ? "" : Store.str(driver, "phone"));
        return data;
    }

    static JsonObject getBookingOrderById(Req req) {
        JsonObject member = req.member();
        String viewer = viewer(member);
        JsonObject order = Backend.store.find("bookingOrders", "id", req.str("id"));
        if (order == null || !sees(member, viewer, order)) {
            return Backend.fail("预约单不存在");
        }
        return Backend.ok("", view(order, viewer));
    }

    /** Runs a command the viewer is offered at the order's stage; the longer form also changes the booking fields it sends. */
    static JsonObject bookingOrderCommand(Req req) {
        JsonObject member = req.member();
        String viewer = viewer(member);
        JsonObject order = Backend.store.find("bookingOrders", "id", req.str("id"));
        if (order == null || !sees(member, viewer, order)) {
            return Backend.fail("预约单不存在");
        }
        for (String[] command : COMMANDS) {
            if (command[0].equals(viewer) && command[1].equals(String.valueOf(stage(order)))
                    && command[2].equals(req.str("command")) && !command[4].isEmpty()) {
                if (req.param("booking_time") != null) {
                    for (String field : new String[]{"booking_time", "total_packing_quantity", "total_weight", "total_volume", "remark"}) {
                        order.addProperty(field, req.str(field));
                    }
                    order.addProperty("is_modify", "1");
                }
                moveTo(order, Integer.parseInt(command[4]), Store.str(member, "user_nickname") + command[3]);
                return Backend.ok("操作成功", null);
            }
        }
        return Backend.fail("该预约单当前不能" + req.str("command"));
    }

    /** The carrier admin assigns (or reassigns) one of its own drivers and the vehicle; the order waits for the driver's answer. */
    static JsonObject assignDriver(Req req) {
        JsonObject member = req.member();
        JsonObject order = Backend.store.find("bookingOrders", "id", req.str("id"));
        if (order == null || !viewer(member).equals("carrier") || !sees(member, "carrier", order)) {
            return Backend.fail("预约单不存在");
        }
        if (stage(order) < 3 || stage(order) > 5) {
            return Backend.fail("该预约单当前不能指派");
        }
        JsonObject driver = Backend.store.find("members", "id", req.str("driver_id"));
        if (driver == null || !Store.str(driver, "partner_id").equals(Store.str(member, "partner_id")) || !viewer(driver).equals("driver")) {
            return Backend.fail("请选择司机");
        }
        order.addProperty("truck_driver", Store.str(driver, "id"));
        order.addProperty("driver_full_name", Store.str(driver, "full_name"));
        order.addProperty("flight_vehicle_ship_number", req.str("vehicle_number"));
        order.addProperty("remark", req.str("remark"));
        moveTo(order, 4, Store.str(member, "user_nickname") + "指派司机" + Store.str(driver, "full_name"));
        return Backend.ok("指派成功", null);
    }

    static void moveTo(JsonObject order, int stage, String content) {
        order.addProperty("stage", stage);
        JsonObject node = new JsonObject();
        node.addProperty("node_state", String.valueOf(stage));
        node.addProperty("node_remark", STAGES[stage]);
        node.addProperty("node_content", content);
        node.addProperty("create_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        JsonArray nodes = new JsonArray();
        nodes.add(node);
        if (order.has("node_line")) {
            nodes.addAll(order.getAsJsonArray("node_line"));
        }
        order.add("node_line", nodes);
    }

    /** Creates a draft (empty id) or changes the shipper's own draft; place names come from the address book rows. */
    static JsonObject createBookingOrder(Req req) {
        JsonObject member = req.member();
        if (req.str("consignerMan").isEmpty()) {
            return Backend.fail("请选择发货人");
        }
        if (req.str("consigneeMan").isEmpty()) {
            return Backend.fail("请选择收货人");
        }
        JsonObject carrier = carrier(req.str("carrierId"));
        if (carrier == null) {
            return Backend.fail("请选择承运商");
        }
        JsonObject goods = Backend.store.find("goodsClasses", "id", req.str("goodsClassId"));
        if (goods == null) {
            return Backend.fail("请选择货物");
        }
        if (req.str("bookingTime").isEmpty()) {
            return Backend.fail("请选择预约上门日期");
        }
        JsonObject order;
        if (req.str("id").isEmpty()) {
            order = new JsonObject();
            order.addProperty("id", Backend.store.nextId("bookingOrders", "B"));
            order.addProperty("code", "YY" + Store.now("yyyyMMddHHmmss") + Backend.store.list("bookingOrders").size());
            order.addProperty("partner_id", Store.str(member, "partner_id"));
            order.addProperty("creator_id", Store.str(member, "id"));
            order.addProperty("create_date", Store.now("yyyy-MM-dd HH:mm:ss"));
            order.addProperty("is_modify", "0");
            moveTo(order, 1, Store.str(member, "user_nickname") + "创建预约单");
            Backend.store.list("bookingOrders").add(order);
        } else {
            order = Backend.store.find("bookingOrders", "id", req.str("id"));
            if (order == null || !sees(member, "shipper", order)) {
                return Backend.fail("预约单不存在");
            }
            if (stage(order) != 1) {
                return Backend.fail("该预约单当前不能修改");
            }
            order.addProperty("is_modify", "1");
        }
        for (String side : new String[]{"consigner", "consignee"}) {
            order.addProperty(side + "_man", req.str(side + "Man"));
            order.addProperty(side + "_phone", req.str(side + "Way"));
            order.addProperty(side + "_address", req.str(side + "Address"));
            order.addProperty(side + "_province_id", req.str(side + "Province"));
            order.addProperty(side + "_city_id", req.str(side + "City"));
            order.addProperty(side + "_district_id", req.str(side + "District"));
            order.addProperty(side + "_name", req.str(side + "_name"));
            order.addProperty(side + "_client_account", req.str(side + "_client_account"));
            order.addProperty(side + "_address_book_id", req.str(side + "_address_book_id"));
            JsonObject book = Backend.store.find("pubAddresses", "id", req.str(side + "_address_book_id"));
            if (book != null) {
                order.addProperty(side + "_province_name", Store.str(book, "province"));
                order.addProperty(side + "_city_name", Store.str(book, "city"));
                order.addProperty(side + "_district_name", Store.str(book, "district"));
            }
        }
        order.addProperty("carrier_id", Store.str(carrier, "client_id"));
        order.addProperty("carrier_name", Store.str(carrier, "client_name"));
        order.addProperty("goods_class_id", Store.str(goods, "id"));
        order.addProperty("goods_class_name", Store.str(goods, "name"));
        String[][] fields = {{"goods_pack", "goodsPack"}, {"total_volume", "volume"}, {"total_weight", "weight"},
                {"total_packing_quantity", "packingAmount"}, {"booking_date", "bookingTime"}, {"booking_time2", "booking_time2"},
                {"required_service_date", "required_service_date"}, {"pay_mode", "payMode"}, {"transaction_mode", "transactionMode"},
                {"transport_fee", "transportFee"}, {"settlement_mode", "settlementMode"}, {"add_services", "sendservice"}, {"remark", "remark"}};
        for (String[] field : fields) {
            order.addProperty(field[0], req.str(field[1]));
        }
        order.addProperty("booking_time", (req.str("bookingTime") + " " + req.str("booking_time2")).trim());
        return Backend.ok("保存成功", null);
    }

    /** The carrier of the shipper's latest order to this receiver; none → failure (the screen reads data unchecked). */
    static JsonObject getLastBookingOrderCarrier(Req req) {
        JsonObject member = req.member();
        JsonObject last = null;
        for (JsonElement row : Backend.store.where("bookingOrders", order -> sees(member, "shipper", order)
                && Store.str(order, "consignee_address_book_id").equals(req.str("consignee_address_book_id")))) {
            if (last == null || Store.str(row.getAsJsonObject(), "create_date").compareTo(Store.str(last, "create_date")) > 0) {
                last = row.getAsJsonObject();
            }
        }
        if (last == null) {
            return Backend.fail("暂无上次承运商");
        }
        JsonObject data = new JsonObject();
        data.addProperty("client_id", Store.str(last, "carrier_id"));
        data.addProperty("client_name", Store.str(last, "carrier_name"));
        return Backend.ok("", data);
    }

    static JsonObject carrier(String clientId) {
        return Backend.store.find("bookingCarriers", "client_id", clientId);
    }

    static JsonObject getBookingOrderCarrier(Req req) {
        String search = req.str("search");
        JsonArray rows = Backend.store.where("bookingCarriers", row -> Store.like(row, "client_code", req.str("code"))
                && Store.like(row, "client_name", req.str("name")) && Store.like(row, "contact_man", req.str("contact_man"))
                && Store.like(row, "contact_way", req.str("contact_way"))
                && (Store.like(row, "client_name", search) || Store.like(row, "client_code", search)
                || Store.like(row, "contact_man", search) || Store.like(row, "contact_way", search)));
        JsonArray out = new JsonArray();
        for (JsonElement row : Store.page(rows, req)) {
            JsonObject carrier = row.getAsJsonObject().deepCopy();
            carrier.addProperty("logo_img", Backend.fileUrl(Store.str(carrier, "logo_img")));
            carrier.addProperty("icon_file", Backend.fileUrl(Store.str(carrier, "icon_file")));
            out.add(carrier);
        }
        return Backend.ok("", out);
    }

    static JsonObject getAllPubAddress(Req req) {
        JsonObject member = req.member();
        String search = req.str("search");
        JsonArray rows = Backend.store.where("pubAddresses", row -> Store.str(row, "partner_id").equals(Store.str(member, "partner_id"))
                && Store.like(row, "send_place_type", req.str("place_type"))
                && (Store.like(row, "contact_name", search) || Store.like(row, "contact_company", search)
                || Store.like(row, "contact_way", search) || Store.like(row, "address", search)));
        return Backend.ok("", Store.page(rows, req));
    }

    /** The member's partner's address with the request's id, or null. */
    static JsonObject ownAddress(Req req) {
        JsonObject address = Backend.store.find("pubAddresses", "id", req.str("id"));
        return address != null && Store.str(address, "partner_id").equals(Store.str(req.member(), "partner_id")) ? address : null;
    }

    /** The address becomes the one default of its kind (sender or receiver) in the partner's book. */
    static JsonObject setDefaultPubAddress(Req req) {
        JsonObject address = ownAddress(req);
        if (address == null) {
            return Backend.fail("地址不存在");
        }
        for (JsonElement row : Backend.store.list("pubAddresses")) {
            JsonObject other = row.getAsJsonObject();
            if (Store.str(other, "partner_id").equals(Store.str(address, "partner_id"))
                    && Store.str(other, "send_place_type").equals(Store.str(address, "send_place_type"))) {
                other.addProperty("is_default", other == address ? "1" : "0");
            }
        }
        return Backend.ok("设置成功", null);
    }

    /** Updates the partner's address with the id, or adds a new one when the id is empty. */
    static JsonObject savePubAddress(Req req) {
        if (req.str("contact_name").isEmpty()) {
            return Backend.fail("请输入联系人");
        }
        JsonObject address;
        if (req.str("id").isEmpty()) {
            address = new JsonObject();
            address.addProperty("id", Backend.store.nextId("pubAddresses", "B"));
            address.addProperty("partner_id", Store.str(req.member(), "partner_id"));
            address.addProperty("is_default", "0");
            Backend.store.list("pubAddresses").add(address);
        } else if ((address = ownAddress(req)) == null) {
            return Backend.fail("地址不存在");
        }
        for (String field : Arrays.asList("send_place_type", "contact_name", "contact_way", "province_id", "province", "city_id",
                "city", "district_id", "district", "address", "contact_company")) {
            address.addProperty(field, req.str(field));
        }
        return Backend.ok("保存成功", null);
    }

}
