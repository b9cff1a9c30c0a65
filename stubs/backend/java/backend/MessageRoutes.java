/*
 * Part of the backend stand-in (stands in for the app's server): the member's messages (table
 * "messages", is_read 0 while unread) and their types ("messageTypes", each offered to the partner
 * roles in its "roles", all roles when empty).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MessageRoutes {

    static void register() {
        Backend.route("app/member/getMessageTypeByRole", MessageRoutes::getMessageTypeByRole);
        Backend.route("app/member/getMyMessageList", MessageRoutes::getMyMessageList);
        Backend.route("app/member/setAllMessageIsRead", req -> {
            for (JsonElement row : mine(req, req.str("message_type_id"))) {
                row.getAsJsonObject().addProperty("is_read", 1);
            }
            return Backend.ok("操作成功", null);
        });
        Backend.route("app/member/getMessageInfo", MessageRoutes::getMessageInfo);
    }

    /** The types of the member's partner role, each with the member's unread count. */
    static JsonObject getMessageTypeByRole(Req req) {
        String role = Orders.role(req.member());
        JsonArray data = new JsonArray();
        for (JsonElement element : Backend.store.list("messageTypes")) {
            JsonObject type = element.getAsJsonObject();
            String roles = Store.str(type, "roles");
            if (roles.isEmpty() || ("," + roles + ",").contains("," + role + ",")) {
                int unread = 0;
                for (JsonElement message : mine(req, Store.str(type, "id"))) {
                    unread += Store.str(message.getAsJsonObject(), "is_read").equals("0") ? 1 : 0;
                }
                JsonObject item = type.deepCopy();
                item.addProperty("img", Backend.fileUrl(Store.str(type, "img")));
                item.addProperty("unread_message_count", unread);
                data.add(item);
            }
        }
        return Backend.ok("查询成功", data);
    }

    /** A page of the member's messages of the type, newest first. */
    static JsonObject getMyMessageList(Req req) {
        List<JsonElement> rows = new ArrayList<>();
        mine(req, req.str("message_type_id")).forEach(rows::add);
        rows.sort((a, b) -> Store.str(b.getAsJsonObject(), "set_receive_message_date")
                .compareTo(Store.str(a.getAsJsonObject(), "set_receive_message_date")));
        JsonArray sorted = new JsonArray();
        rows.forEach(sorted::add);
        return Backend.ok("查询成功", Store.page(sorted, req));
    }

    /** One of the member's messages, with its type's name; reading it marks it read. */
    static JsonObject getMessageInfo(Req req) {
        JsonObject message = Backend.store.find("messages", "id", req.str("id"));
        if (message == null || !Store.str(message, "member_id").equals(Store.str(req.member(), "id"))) {
            return Backend.fail("消息不存在");
        }
        message.addProperty("is_read", 1);
        JsonObject data = message.deepCopy();
        JsonObject type = Backend.store.find("messageTypes", "id", Store.str(message, "message_type_id"));
        data.addProperty("message_type", type == null ? "" : Store.str(type, "name"));
        return Backend.ok("查询成功", data);
    }

    /** The member's messages of the type (all types when empty). */
    private static JsonArray mine(Req req, String typeId) {
        String memberId = Store.str(req.member(), "id");
        return Backend.store.where("messages", row -> memberId.equals(Store.str(row, "member_id"))
                && (typeId.isEmpty() || typeId.equals(Store.str(row, "message_type_id"))));
    }
}
