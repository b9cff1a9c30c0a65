/*
 * Part of the backend stand-in (stands in for the app's server): the contact book (table
 * "telbooks", each row owned by a member) and the province/city/district table ("areas").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ContactRoutes {

    static void register() {
        Backend.route("app/member/getTelbook", ContactRoutes::getTelbook);
        Backend.route("app/member/getTelbookById", req -> {
            JsonObject row = own(req, req.str("id"));
            return row == null ? Backend.fail("联系人不存在") : Backend.ok("查询成功", withImage(row));
        });
        Backend.route("app/member/deleteTelbookById", req -> {
            JsonObject row = own(req, req.str("telbookId"));
            if (row == null) {
                return Backend.fail("联系人不存在");
            }
            Backend.store.list("telbooks").remove(row);
            return Backend.ok("删除成功", null);
        });
        Backend.route("app/member/telbookSaveOrUpdate", ContactRoutes::telbookSaveOrUpdate);
        Backend.route("app/common/getSysMap", ContactRoutes::getSysMap);
    }

    /** The member's contacts whose name, contact man or phone contains search (empty: all). */
    static JsonObject getTelbook(Req req) {
        String memberId = Store.str(req.member(), "id");
        String search = req.str("search");
        JsonArray rows = Backend.store.where("telbooks", row -> memberId.equals(Store.str(row, "member_id"))
                && (Store.like(row, "name", search) || Store.like(row, "contact_man", search)
                || Store.like(row, "contact_way", search)));
        JsonArray data = new JsonArray();
        for (JsonElement row : rows) {
            data.add(withImage(row.getAsJsonObject()));
        }
        return Backend.ok("查询成功", data);
    }

    /** Saves a new contact, or the member's contact with the given id; name, contact man and phone are required. */
    static JsonObject telbookSaveOrUpdate(Req req) {
        if (req.str("name").trim().isEmpty() || req.str("contact_man").trim().isEmpty()
                || req.str("contact_way").trim().isEmpty()) {
            return Backend.fail("单位名称、联系人和联系电话不能为空");
        }
        JsonObject row;
        if (req.str("id").isEmpty()) {
            row = new JsonObject();
            row.addProperty("id", Backend.store.nextId("telbooks", "CT"));
            row.addProperty("member_id", Store.str(req.member(), "id"));
            Backend.store.list("telbooks").add(row);
        } else {
            row = own(req, req.str("id"));
            if (row == null) {
                return Backend.fail("联系人不存在");
            }
        }
        for (String field : new String[]{"name", "contact_man", "contact_way", "address", "card_number", "remark", "head_img"}) {
            if (req.param(field) != null) {
                row.addProperty(field, req.param(field).trim());
            }
        }
        return Backend.ok("保存成功", null);
    }

    /** The areas under the parent code id ("" for the provinces). */
    static JsonObject getSysMap(Req req) {
        String parent = req.str("id");
        JsonArray data = new JsonArray();
        Backend.store.where("areas", row -> parent.equals(Store.str(row, "parent"))).forEach(row -> {
            JsonObject area = new JsonObject();
            area.addProperty("code", Store.str(row.getAsJsonObject(), "id"));
            area.addProperty("name", Store.str(row.getAsJsonObject(), "name"));
            data.add(area);
        });
        return Backend.ok("查询成功", data);
    }

    /** The logged-in member's contact with this id, or null. */
    private static JsonObject own(Req req, String id) {
        JsonObject row = Backend.store.find("telbooks", "id", id);
        return row != null && Store.str(row, "member_id").equals(Store.str(req.member(), "id")) ? row : null;
    }

    /** A copy of the row with its avatar as a URL of this server. */
    private static JsonObject withImage(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.addProperty("head_img", Backend.fileUrl(Store.str(row, "head_img")));
        return copy;
    }
}
