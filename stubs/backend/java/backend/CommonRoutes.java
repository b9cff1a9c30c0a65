/*
 * Part of the backend stand-in (stands in for the app's server): paths under app/common/.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CommonRoutes {

    static void register() {
        Backend.publicRoute("app/common/getLatestAppVersion", CommonRoutes::getLatestAppVersion);
    }

    /** success with the latest version when it is newer than the app's app_version; else "已是最新版本". */
    static JsonObject getLatestAppVersion(Req req) {
        JsonObject latest = null;
        for (JsonElement row : Backend.store.list("appVersions")) {
            JsonObject version = row.getAsJsonObject();
            if (Store.str(version, "app_code").equals(req.str("app_code"))
                    && Store.str(version, "operating_system").equals(req.str("operating_system"))
                    && (latest == null || version.get("app_version_code").getAsInt() > latest.get("app_version_code").getAsInt())) {
                latest = version;
            }
        }
        if (latest == null) {
            return Backend.fail("暂无版本信息");
        }
        if (req.num("app_version", 0) >= latest.get("app_version_code").getAsInt()) {
            return Backend.fail("已是最新版本");
        }
        JsonObject data = latest.deepCopy();
        data.addProperty("download_url", Backend.fileUrl(Store.str(latest, "download_url")));
        return Backend.ok("有新版本", data);
    }
}
