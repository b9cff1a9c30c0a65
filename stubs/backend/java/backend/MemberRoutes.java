/*
 * Part of the backend stand-in (stands in for the app's server): paths under app/member/.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class MemberRoutes {

    static void register() {
        Backend.publicRoute("app/member/appLogin", MemberRoutes::appLogin);
        Backend.publicRoute("app/member/clearSession", MemberRoutes::clearSession);
    }

    /** Checks account and password and binds the request's session to the member. */
    static JsonObject appLogin(Req req) {
        String account = req.str("account");
        String password = req.str("password");
        if (account.isEmpty() || password.isEmpty()) {
            return Backend.fail("账号和密码不能为空");
        }
        JsonObject member = Backend.store.find("members", "user_account", account);
        if (member == null || !password.equals(Store.str(member, "password"))) {
            return Backend.fail("账号或密码错误");
        }
        if (Store.str(member, "state").equals("0")) {
            return Backend.fail("账号已被禁用");
        }
        req.login(member);
        MyRoutes.recordLogin(req, member);
        return Backend.ok("登录成功", loginData(member));
    }

    static JsonObject clearSession(Req req) {
        req.logout();
        return Backend.ok("退出成功", null);
    }

    /** The member's fields (password left out) joined with its partner's, as the login reply carries them. */
    private static JsonObject loginData(JsonObject member) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> field : member.entrySet()) {
            if (!field.getKey().equals("password") && !field.getKey().equals("partner_id")) {
                data.add(field.getKey(), field.getValue());
            }
        }
        JsonObject partner = Orders.partnerOf(member);
        if (partner != null) {
            for (String key : new String[]{"partnerTypeCode", "partnerName", "clientAccount", "partnerFirstLogin"}) {
                data.add(key, partner.get(key));
            }
        }
        return data;
    }
}
