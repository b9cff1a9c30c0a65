/*
 * Part of the backend stand-in (stands in for the app's server): the My area: account, settings, sub-accounts, feedback.
 * The SMS gateway is a stand-in too: a code "sent" to a phone is kept in the smsCodes table and printed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

class MyRoutes {

    static void register() {
        Backend.route("app/member/getNavByRole", MyRoutes::getNavByRole);
        Backend.route("app/member/getNavDataByRole", MyRoutes::getNavDataByRole);
        Backend.route("app/member/getAccountLog", MyRoutes::getAccountLog);
        Backend.route("app/member/updateElectronicFenceConfig", MyRoutes::updateElectronicFenceConfig);
        Backend.route("app/member/updatePassword", MyRoutes::updatePassword);
        Backend.route("app/member/sendSMS", MyRoutes::sendSMS);
        Backend.route("app/member/bindPhone", MyRoutes::bindPhone);
        Backend.route("app/member/getPersonalData", MyRoutes::getPersonalData);
        Backend.route("app/member/updatePersonalData", MyRoutes::updatePersonalData);
        Backend.route("app/member/findSubAccount", MyRoutes::findSubAccount);
        Backend.route("app/member/getSubAccount", MyRoutes::getSubAccount);
        Backend.route("app/member/createSubAccount", MyRoutes::createSubAccount);
        Backend.route("app/member/modifySubAccount", MyRoutes::modifySubAccount);
        Backend.route("app/member/setSubAccountState", MyRoutes::setSubAccountState);
        Backend.route("app/member/deleteSubAccount", MyRoutes::deleteSubAccount);
        Backend.route("app/member/resetSubAccountPassword", MyRoutes::resetSubAccountPassword);
        Backend.route("app/member/listPlatformAccountRoles", MyRoutes::listPlatformAccountRoles);
        Backend.route("app/member/feedback", MyRoutes::feedback);
    }

    /** The statistics tabs of the member's role (navs rows listing the role). */
    static JsonObject getNavByRole(Req req) {
        String role = Orders.role(req.member());
        JsonArray tabs = new JsonArray();
        for (JsonElement nav : Backend.store.where("navs", n -> Arrays.asList(Store.str(n, "roles").split(",")).contains(role))) {
            JsonObject tab = new JsonObject();
            tab.addProperty("code", Store.str(nav.getAsJsonObject(), "code"));
            tab.addProperty("name", Store.str(nav.getAsJsonObject(), "name"));
            tabs.add(tab);
        }
        return Backend.ok("查询成功", tabs);
    }

    /** State groups of the waybill counts: name, then the order_state_dic codes counted. */
    static final String[][] NAV_STATES = {{"已发货", "155"}, {"运输中", "160", "310", "320"}, {"已到达", "330"},
            {"已签收", "420", "425", "430", "440"}};

    /** The member's waybills of a tab counted by state: carry (all it may see), send (it ships), receive (it receives). */
    static JsonObject getNavDataByRole(Req req) {
        JsonObject member = req.member();
        String partner = Store.str(member, "partner_id");
        String code = req.str("code");
        if (!Arrays.asList("carry", "send", "receive").contains(code)) {
            return Backend.fail("无此统计");
        }
        int[] counts = new int[NAV_STATES.length];
        for (JsonElement element : Orders.waybillsOf(member)) {
            JsonObject waybill = element.getAsJsonObject();
            boolean send = partner.equals(Store.str(waybill, "consigner_id")) || partner.equals(Store.str(waybill, "start_branch_id"));
            boolean receive = partner.equals(Store.str(waybill, "consignee_id")) || partner.equals(Store.str(waybill, "final_branch_id"));
            if (code.equals("carry") || code.equals("send") && send || code.equals("receive") && receive) {
                for (int i = 0; i < NAV_STATES.length; i++) {
                    if (Arrays.asList(NAV_STATES[i]).subList(1, NAV_STATES[i].length).contains(Store.str(waybill, "order_state_dic"))) {
                        counts[i]++;
                    }
                }
            }
        }
        JsonArray cells = new JsonArray();
        for (int i = 0; i < NAV_STATES.length; i++) {
            JsonObject cell = new JsonObject();
            cell.addProperty("count", String.valueOf(counts[i]));
            cell.addProperty("name", NAV_STATES[i][0]);
            cells.add(cell);
        }
        return Backend.ok("查询成功", cells);
    }

    /** Called by appLogin: keeps the login with the device fields the app sent. */
    static void recordLogin(Req req, JsonObject member) {
        JsonObject log = new JsonObject();
        log.addProperty("id", Backend.store.nextId("accountLogs", "ML"));
        log.addProperty("member_id", Store.str(member, "id"));
        log.addProperty("login_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        for (String field : new String[]{"device_brand", "device_model", "device_serial_number",
                "operating_system_version", "app_version_name"}) {
            log.addProperty(field, req.str(field));
        }
        // The app itself escapes each "%" of the device name as "%25", and nothing else of it.
        log.addProperty("device_name", req.str("device_name").replace("%25", "%"));
        Backend.store.list("accountLogs").add(log);
    }

    /** The member's logins, newest first; the device shown is its name, else brand and model. */
    static JsonObject getAccountLog(Req req) {
        String memberId = Store.str(req.member(), "id");
        JsonArray rows = new JsonArray();
        JsonArray logs = Backend.store.where("accountLogs", log -> Store.str(log, "member_id").equals(memberId));
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject log = logs.get(i).getAsJsonObject();
            String device = Store.str(log, "device_name");
            if (device.isEmpty()) {
                device = (Store.str(log, "device_brand") + " " + Store.str(log, "device_model")).trim();
            }
            JsonObject row = new JsonObject();
            row.addProperty("login_date", Store.str(log, "login_date"));
            row.addProperty("device_name", device);
            rows.add(row);
        }
        return Backend.ok("查询成功", Store.page(rows, req));
    }

    /** Writes the fence and GPS settings that are sent non-empty onto the member row. */
    static JsonObject updateElectronicFenceConfig(Req req) {
        JsonObject member = req.member();
        if (!req.str("is_auto_sign").isEmpty()) {
            member.addProperty("is_auto_sign", req.str("is_auto_sign"));
        }
        if (!req.str("diameter_range").isEmpty()) {
            member.addProperty("diameter_range", req.num("diameter_range", 0));
        }
        if (!req.str("is_enable_gps").isEmpty()) {
            member.addProperty("is_enable_gps", req.str("is_enable_gps"));
        }
        return Backend.ok("设置成功", null);
    }

    static JsonObject updatePassword(Req req) {
        JsonObject member = req.member();
        if (!req.str("account").equals(Store.str(member, "user_account"))) {
            return Backend.fail("账号不存在");
        }
        if (!req.str("old_password").equals(Store.str(member, "password"))) {
            return Backend.fail("原密码错误");
        }
        member.addProperty("password", req.str("new_password"));
        return Backend.ok("修改成功", null);
    }

    /** Makes a 6-digit code for the phone and token and "sends" it (kept, printed). */
    static JsonObject sendSMS(Req req) {
        String phone = req.str("phone");
        JsonObject sms = new JsonObject();
        sms.addProperty("id", Backend.store.nextId("smsCodes", "MS"));
        sms.addProperty("phone", phone);
        sms.addProperty("token", req.str("mToken"));
        sms.addProperty("code", String.format("%06d", new SecureRandom().nextInt(1000000)));
        sms.addProperty("create_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        Backend.store.list("smsCodes").add(sms);
        System.out.println("SMS to " + phone + ": 您的验证码是" + Store.str(sms, "code"));
        return Backend.ok("验证码已发送", null);
    }

    /** Binds the phone when the code is the last one sent to it under the token; the code is used up. */
    static JsonObject bindPhone(Req req) {
        String phone = req.str("phone");
        JsonArray sent = Backend.store.where("smsCodes", sms -> Store.str(sms, "phone").equals(phone)
                && Store.str(sms, "token").equals(req.str("mToken")));
        JsonObject last = sent.size() == 0 ? null : sent.get(sent.size() - 1).getAsJsonObject();
        if (last == null || !Store.str(last, "code").equals(req.str("mCode"))) {
            return Backend.fail("验证码错误");
        }
        Backend.store.list("smsCodes").remove(last);
        req.member().addProperty("phone", phone);
        return Backend.ok("绑定成功", null);
    }

    static JsonObject personalData(JsonObject member) {
        JsonObject partner = Orders.partnerOf(member);
        JsonObject data = new JsonObject();
        data.addProperty("name", Store.str(member, "full_name"));
        data.addProperty("nickname", Store.str(member, "user_nickname"));
        data.addProperty("user_account", Store.str(member, "user_account"));
        data.addProperty("age", Store.str(member, "age"));
        data.addProperty("phone", Store.str(member, "phone"));
        data.addProperty("email", Store.str(member, "email"));
        data.addProperty("unit_name", partner == null ? "" : Store.str(partner, "partnerName"));
        data.addProperty("unit_address", partner == null ? "" : Store.str(partner, "address"));
        data.addProperty("head_img", Backend.fileUrl(Store.str(member, "head_img")));
        return data;
    }

    static JsonObject getPersonalData(Req req) {
        return Backend.ok("查询成功", personalData(req.member()));
    }

    /** fieldName user_nickname: the URL-encoded nickname; head_img: the URL-encoded Base64 picture, kept as a file. */
    static JsonObject updatePersonalData(Req req) throws Exception {
        JsonObject member = req.member();
        String value = req.decoded("value");
        if (req.str("fieldName").equals("user_nickname")) {
            member.addProperty("user_nickname", value);
        } else if (req.str("fieldName").equals("head_img")) {
            byte[] picture;
            try {
                picture = Base64.getMimeDecoder().decode(value);
            } catch (IllegalArgumentException e) {
                return Backend.fail("头像格式不正确");
            }
            member.addProperty("head_img", Backend.storeFile("head_" + Store.str(member, "id") + ".png", picture));
        } else {
            return Backend.fail("不支持修改该字段");
        }
        return Backend.ok("修改成功", personalData(member));
    }

    /** A sub-account of the logged-in member's partner (a member of type "1"), or null. */
    static JsonObject subAccount(Req req, String id) {
        JsonObject row = Backend.store.find("members", "id", id);
        boolean own = row != null && Store.str(row, "type").equals("1")
                && Store.str(row, "partner_id").equals(Store.str(req.member(), "partner_id"));
        return own ? row : null;
    }

    static String state(JsonObject member) {
        return Store.str(member, "state").equals("0") ? "0" : "1";
    }

    static String roleName(String code) {
        JsonObject role = Backend.store.find("accountRoles", "id", code);
        return role == null ? "" : Store.str(role, "role_name");
    }

    /** The partner's sub-accounts filtered by the given fields, search (any of them) and talent_type (a list). */
    static JsonObject findSubAccount(Req req) {
        String partnerId = Store.str(req.member(), "partner_id");
        String search = req.str("search");
        List<String> talents = Arrays.asList(req.str("talent_type").split(","));
        JsonArray found = Backend.store.where("members", m -> Store.str(m, "type").equals("1")
                && Store.str(m, "partner_id").equals(partnerId)
                && Store.like(m, "user_nickname", req.str("user_nickname"))
                && Store.like(m, "user_account", req.str("user_account"))
                && Store.like(m, "full_name", req.str("full_name"))
                && Store.like(m, "phone", req.str("phone"))
                && (search.isEmpty() || Store.like(m, "user_nickname", search) || Store.like(m, "user_account", search)
                    || Store.like(m, "full_name", search) || Store.like(m, "phone", search))
                && (req.str("talent_type").isEmpty() || talents.contains(Store.str(m, "talent_type_code"))));
        JsonArray rows = new JsonArray();
        // newest first
        for (int i = found.size() - 1; i >= 0; i--) {
            JsonObject m = found.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "user_nickname", "full_name", "phone", "remark", "referrer_member_name"}) {
                row.addProperty(field, Store.str(m, field));
            }
            row.addProperty("talent_role_name", roleName(Store.str(m, "talent_type_code")));
            row.addProperty("state", state(m));
            row.addProperty("head_img", Backend.fileUrl(Store.str(m, "head_img")));
            rows.add(row);
        }
        return Backend.ok("查询成功", Store.page(rows, req));
    }

    static JsonObject getSubAccount(Req req) {
        JsonObject m = subAccount(req, req.str("id"));
        if (m == null) {
            return Backend.fail("子账号不存在");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"user_nickname", "user_account", "full_name", "phone", "remark", "gender",
                "age", "address", "employee_card_id", "email"}) {
            data.addProperty(field, Store.str(m, field));
        }
        data.addProperty("head_img", Backend.fileUrl(Store.str(m, "head_img")));
        data.addProperty("state", state(m));
        data.addProperty("talent_role_name", roleName(Store.str(m, "talent_type_code")));
        return Backend.ok("查询成功", data);
    }

    /** Writes the form's fields (the ones the app URL-encodes decoded) and the uploaded head_img onto the row. */
    static JsonObject saveSubAccount(Req req, JsonObject row) throws Exception {
        String account = req.decoded("user_account");
        if (account.isEmpty()) {
            return Backend.fail("账号不能为空");
        }
        JsonObject same = Backend.store.find("members", "user_account", account);
        if (same != null && same != row) {
            return Backend.fail("账号已存在");
        }
        row.addProperty("user_account", account);
        for (String field : new String[]{"user_nickname", "full_name", "remark"}) {
            row.addProperty(field, req.decoded(field));
        }
        for (String field : new String[]{"phone", "employee_card_id", "gender", "age", "email"}) {
            row.addProperty(field, req.str(field));
        }
        // Modify URL-encodes the address, Add sends it as typed.
        row.addProperty("address", row.has("id") ? req.decoded("address") : req.str("address"));
        row.addProperty("state", req.str("state").equals("0") ? "0" : "1");
        row.addProperty("talent_type_code", req.str("talent_type"));
        if (!req.files("head_img").isEmpty()) {
            row.addProperty("head_img", req.files("head_img").get(0));
        }
        return null;
    }

    static JsonObject createSubAccount(Req req) throws Exception {
        if (req.str("user_password").isEmpty()) {
            return Backend.fail("密码不能为空");
        }
        JsonObject row = new JsonObject();
        JsonObject failed = saveSubAccount(req, row);
        if (failed != null) {
            return failed;
        }
        JsonObject owner = req.member();
        row.addProperty("id", Backend.store.nextId("members", "UM"));
        row.addProperty("memberCode", Store.str(row, "id"));
        row.addProperty("password", req.str("user_password"));
        row.addProperty("type", "1");
        row.addProperty("userFirstLogin", "0");
        row.addProperty("partner_id", Store.str(owner, "partner_id"));
        Backend.store.list("members").add(row);
        return Backend.ok("添加成功", null);
    }

    static JsonObject modifySubAccount(Req req) throws Exception {
        JsonObject row = subAccount(req, req.str("id"));
        if (row == null) {
            return Backend.fail("子账号不存在");
        }
        JsonObject failed = saveSubAccount(req, row);
        return failed != null ? failed : Backend.ok("修改成功", null);
    }

    /** The app sends the row's current state: the account switches to the other one. */
    static JsonObject setSubAccountState(Req req) {
        JsonObject row = subAccount(req, req.str("id"));
        if (row == null) {
            return Backend.fail("子账号不存在");
        }
        row.addProperty("state", req.str("state").equals("0") ? "1" : "0");
        return Backend.ok(state(row).equals("1") ? "已启用" : "已禁用", null);
    }

    static JsonObject deleteSubAccount(Req req) {
        JsonObject row = subAccount(req, req.str("id"));
        if (row == null) {
            return Backend.fail("子账号不存在");
        }
        Backend.store.list("members").remove(row);
        return Backend.ok("删除成功", null);
    }

    static JsonObject resetSubAccountPassword(Req req) {
        JsonObject row = subAccount(req, req.str("id"));
        if (row == null) {
            return Backend.fail("子账号不存在");
        }
        if (req.str("user_password").isEmpty()) {
            return Backend.fail("密码不能为空");
        }
        row.addProperty("password", req.str("user_password"));
        return Backend.ok("重置成功", null);
    }

    /** The roles a sub-account of the member's partner type can have. */
    static JsonObject listPlatformAccountRoles(Req req) {
        String type = Orders.role(req.member());
        JsonArray rows = new JsonArray();
        for (JsonElement element : Backend.store.where("accountRoles",
                role -> Arrays.asList(Store.str(role, "partner_types").split(",")).contains(type))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(element.getAsJsonObject(), "id"));
            row.addProperty("role_name", Store.str(element.getAsJsonObject(), "role_name"));
            rows.add(row);
        }
        return Backend.ok("查询成功", rows);
    }

    /** Keeps the (URL-encoded) feedback text and the URLs of its uploaded pictures. */
    static JsonObject feedback(Req req) throws Exception {
        String content = req.decoded("feedback_content");
        JsonObject row = new JsonObject();
        row.addProperty("id", Backend.store.nextId("feedbacks", "MF"));
        row.addProperty("member_id", Store.str(req.member(), "id"));
        row.addProperty("feedback_content", content);
        JsonArray pictures = new JsonArray();
        req.files("pictures").forEach(pictures::add);
        row.add("pictures", pictures);
        row.addProperty("create_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        Backend.store.list("feedbacks").add(row);
        return Backend.ok("反馈成功", null);
    }
}
