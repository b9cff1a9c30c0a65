/*
 * Part of the backend stand-in (stands in for the app's server): account entry: privacy page, first login, forgotten password, partner address, PC login.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

class AccountRoutes {
    private static final SecureRandom random = new SecureRandom();

    static void register() {
        Backend.publicRoute("app/common/getSinglePage", AccountRoutes::getSinglePage);
        Backend.route("app/member/areFirstLogined", AccountRoutes::areFirstLogined);
        Backend.publicRoute("app/member/sendForgetPwd", AccountRoutes::sendForgetPwd);
        Backend.publicRoute("app/member/forgetPassword", AccountRoutes::forgetPassword);
        Backend.route("app/member/updatePartnerAddress", AccountRoutes::updatePartnerAddress);
        Backend.route("app/member/areFirstLoginedByPartner", AccountRoutes::areFirstLoginedByPartner);
        Backend.route("app/member/phoneLogin", AccountRoutes::phoneLogin);
    }

    /** The page of the given single_page_type. */
    static JsonObject getSinglePage(Req req) {
        JsonObject page = Backend.store.find("singlePages", "single_page_type", req.str("single_page_type"));
        return page == null ? Backend.fail("暂无内容") : Backend.ok("查询成功", page);
    }

    /** The member has seen its first login (the carrier's GPS agreement). */
    static JsonObject areFirstLogined(Req req) {
        req.member().addProperty("userFirstLogin", "0");
        return Backend.ok("操作成功", null);
    }

    /** Makes a 6-digit code for the account's phone and keeps it (the SMS itself can't be sent here). */
    static JsonObject sendForgetPwd(Req req) {
        JsonObject member = Backend.store.find("members", "user_account", req.str("account"));
        if (member == null) {
            return Backend.fail("账号不存在");
        }
        if (Store.str(member, "phone").isEmpty()) {
            return Backend.fail("该账号未绑定手机号");
        }
        JsonObject code = Backend.store.find("smsCodes", "account", Store.str(member, "user_account"));
        if (code == null) {
            code = new JsonObject();
            code.addProperty("id", Backend.store.nextId("smsCodes", "AS"));
            code.addProperty("account", Store.str(member, "user_account"));
            Backend.store.list("smsCodes").add(code);
        }
        code.addProperty("phone", Store.str(member, "phone"));
        code.addProperty("code", String.valueOf(100000 + random.nextInt(900000)));
        System.out.println("backend stand-in: SMS to " + Store.str(code, "phone") + ": 验证码 " + Store.str(code, "code"));
        return Backend.ok("验证码已发送至" + Store.str(member, "phone"), null);
    }

    /** Sets the new password when the code is the one last sent for the account; the code is then used up. */
    static JsonObject forgetPassword(Req req) {
        JsonObject member = Backend.store.find("members", "user_account", req.str("account"));
        if (member == null) {
            return Backend.fail("账号不存在");
        }
        JsonObject code = Backend.store.find("smsCodes", "account", req.str("account"));
        if (code == null || Store.str(code, "code").isEmpty() || !Store.str(code, "code").equals(req.str("code"))) {
            return Backend.fail("验证码错误");
        }
        if (req.str("password").isEmpty()) {
            return Backend.fail("新密码不能为空");
        }
        member.addProperty("password", req.str("password"));
        code.addProperty("code", "");
        return Backend.ok("密码修改成功", null);
    }

    /** Keeps the address on the member's partner; the app URL-encodes the texts itself. */
    static JsonObject updatePartnerAddress(Req req) throws Exception {
        JsonObject partner = Orders.partnerOf(req.member());
        if (partner == null) {
            return Backend.fail("未找到所属公司");
        }
        for (String key : new String[]{"country", "province", "city", "district", "street", "address"}) {
            partner.addProperty(key, req.decoded(key));
        }
        partner.addProperty("location", req.str("location"));
        return Backend.ok("保存成功", null);
    }

    /** The partner's address is set: its next logins skip the map. */
    static JsonObject areFirstLoginedByPartner(Req req) {
        JsonObject partner = Orders.partnerOf(req.member());
        if (partner == null) {
            return Backend.fail("未找到所属公司");
        }
        partner.addProperty("partnerFirstLogin", "0");
        return Backend.ok("操作成功", null);
    }

    /** Logs the PC client that showed the QR code's uuid in as the account, when account and password match. */
    static JsonObject phoneLogin(Req req) {
        if (req.str("uuid").isEmpty()) {
            return Backend.fail("二维码无效，请重新扫描");
        }
        JsonObject member = Backend.store.find("members", "user_account", req.str("uname"));
        if (member == null || !Store.str(member, "password").equals(req.str("pwd"))) {
            return Backend.fail("账号或密码错误");
        }
        JsonObject login = Backend.store.find("pcLogins", "uuid", req.str("uuid"));
        if (login == null) {
            login = new JsonObject();
            login.addProperty("id", Backend.store.nextId("pcLogins", "AL"));
            login.addProperty("uuid", req.str("uuid"));
            Backend.store.list("pcLogins").add(login);
        }
        login.addProperty("member_id", Store.str(member, "id"));
        login.addProperty("login_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        return Backend.ok("登录成功", null);
    }
}
