/*
 * Part of the backend stand-in (stands in for the app's server): the main shell and home tab: banner, news, service rating, GPS frequency and upload, fence config.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class HomeRoutes {

    static void register() {
        Backend.route("app/work/getBanner", HomeRoutes::getBanner);
        Backend.route("app/member/getShopNewsList", HomeRoutes::getShopNewsList);
        Backend.route("app/member/getShopNewsDetail", HomeRoutes::getShopNewsDetail);
        Backend.route("app/member/newsLikeHandler", HomeRoutes::newsLikeHandler);
        Backend.route("app/member/getShopNewsCommentList", HomeRoutes::getShopNewsCommentList);
        Backend.route("app/member/newsCommentLikeHandler", HomeRoutes::newsCommentLikeHandler);
        Backend.route("app/member/shopNewsComment", HomeRoutes::shopNewsComment);
        Backend.route("app/member/getServiceRating", HomeRoutes::getServiceRating);
        Backend.route("app/common/getGpsFrequency", HomeRoutes::getGpsFrequency);
        Backend.route("app/member/getElectronicFenceConfig", HomeRoutes::getElectronicFenceConfig);
        Backend.route("app/member/uploadGps", HomeRoutes::uploadGps);
    }

    /** The image URLs of the banners of banner_type (all types when empty), in their sort order. */
    static JsonObject getBanner(Req req) {
        List<JsonObject> rows = rows(Backend.store.where("banners", b -> Store.like(b, "banner_type", req.str("banner_type"))));
        rows.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        JsonArray images = new JsonArray();
        for (JsonObject row : rows) {
            images.add(Backend.fileUrl(Store.str(row, "banner_img")));
        }
        JsonObject data = new JsonObject();
        data.add("banner_img", images);
        return Backend.ok("查询成功", data);
    }

    /** A page of news, newest first, with likes, comment count and whether the caller likes each. */
    static JsonObject getShopNewsList(Req req) {
        String memberId = Store.str(req.member(), "id");
        List<JsonObject> rows = rows(Backend.store.list("news"));
        rows.sort((a, b) -> Store.str(b, "create_date").compareTo(Store.str(a, "create_date")));
        JsonArray all = new JsonArray();
        for (JsonObject news : rows) {
            JsonObject item = summary(news, memberId);
            item.addProperty("nav_name", Store.str(news, "nav_name"));
            item.addProperty("banner_img", Backend.fileUrl(Store.str(news, "banner_img")));
            all.add(item);
        }
        return Backend.ok("查询成功", Store.page(all, req));
    }

    static JsonObject getShopNewsDetail(Req req) {
        JsonObject news = Backend.store.find("news", "id", req.str("newsId"));
        if (news == null) {
            return Backend.fail("资讯不存在");
        }
        JsonObject data = summary(news, Store.str(req.member(), "id"));
        data.addProperty("content", Store.str(news, "content"));
        return Backend.ok("查询成功", data);
    }

    /** Likes the news item, or takes the caller's like back; data is the new like count. */
    static JsonObject newsLikeHandler(Req req) {
        JsonObject news = Backend.store.find("news", "id", req.str("newsId"));
        if (news == null) {
            return Backend.fail("资讯不存在");
        }
        boolean liked = toggle("newsLikes", "news_id", req.str("newsId"), Store.str(req.member(), "id"));
        return Backend.ok(liked ? "点赞成功" : "取消点赞", new JsonPrimitive(count("newsLikes", "news_id", req.str("newsId"))));
    }

    /** A page of the news item's comments, newest first. */
    static JsonObject getShopNewsCommentList(Req req) {
        String memberId = Store.str(req.member(), "id");
        List<JsonObject> rows = rows(Backend.store.where("newsComments", c -> Store.str(c, "news_id").equals(req.str("newsId"))));
        rows.sort((a, b) -> Store.str(b, "create_date").compareTo(Store.str(a, "create_date")));
        JsonArray all = new JsonArray();
        for (JsonObject comment : rows) {
            JsonObject author = Backend.store.find("members", "id", Store.str(comment, "member_id"));
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.str(comment, "id"));
            item.addProperty("user_nickname", author == null ? "" : Store.str(author, "user_nickname"));
            item.addProperty("head_img", author == null ? "" : Backend.fileUrl(Store.str(author, "head_img")));
            item.addProperty("create_date", Store.str(comment, "create_date"));
            item.addProperty("content", Store.str(comment, "content"));
            item.addProperty("isLiked", has("newsCommentLikes", "comment_id", Store.str(comment, "id"), memberId));
            all.add(item);
        }
        return Backend.ok("查询成功", Store.page(all, req));
    }

    /** Likes the comment, or takes the caller's like back. */
    static JsonObject newsCommentLikeHandler(Req req) {
        if (Backend.store.find("newsComments", "id", req.str("commentId")) == null) {
            return Backend.fail("评论不存在");
        }
        boolean liked = toggle("newsCommentLikes", "comment_id", req.str("commentId"), Store.str(req.member(), "id"));
        return Backend.ok(liked ? "点赞成功" : "取消点赞", null);
    }

    /** Stores the caller's comment on the news item; data is the new comment count. */
    static JsonObject shopNewsComment(Req req) {
        if (Backend.store.find("news", "id", req.str("newsId")) == null) {
            return Backend.fail("资讯不存在");
        }
        if (req.str("content").trim().isEmpty()) {
            return Backend.fail("评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", Backend.store.nextId("newsComments", "HC"));
        comment.addProperty("news_id", req.str("newsId"));
        comment.addProperty("member_id", Store.str(req.member(), "id"));
        comment.addProperty("content", req.str("content").trim());
        comment.addProperty("create_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        Backend.store.list("newsComments").add(comment);
        return Backend.ok("评论成功", new JsonPrimitive(count("newsComments", "news_id", req.str("newsId"))));
    }

    /**
     * A carrier's rating from the evaluations of its waybills: 4-5 stars favourable, 3 middle, 1-2
     * negative; icon_number is the mean star rounded (0 with no evaluation). client_id is the
     * carrier's partner id or client account; empty means the caller's own partner.
     */
    static JsonObject getServiceRating(Req req) {
        JsonObject carrier = Orders.carrierOf(req);
        if (carrier == null) {
            return Backend.fail("承运商不存在");
        }
        int favorable = 0, middle = 0, negative = 0, stars = 0;
        for (JsonElement row : Orders.evaluationsOf(Store.str(carrier, "id"))) {
            int star = row.getAsJsonObject().get("comment_star").getAsInt();
            stars += star;
            if (star >= 4) {
                favorable++;
            } else if (star == 3) {
                middle++;
            } else {
                negative++;
            }
        }
        int total = favorable + middle + negative;
        JsonObject data = new JsonObject();
        data.addProperty("favorable_order_number", favorable + "");
        data.addProperty("middle_order_number", middle + "");
        data.addProperty("negative_order_number", negative + "");
        data.addProperty("total_order_number", total + "");
        data.addProperty("favorable_rating", total == 0 ? 0 : (double) favorable / total);
        data.addProperty("icon_number", total == 0 ? 0 : Math.round((float) stars / total));
        data.addProperty("icon_file", Backend.fileUrl("files/rating/star.png"));
        return Backend.ok("查询成功", data);
    }

    /** The GPS upload period in seconds, from the settings table. */
    static JsonObject getGpsFrequency(Req req) {
        JsonObject setting = Backend.store.find("settings", "name", "gps_frequency");
        if (setting == null) {
            return Backend.fail("未设置GPS上传频率");
        }
        return Backend.ok("查询成功", new JsonPrimitive(setting.get("value").getAsInt()));
    }

    /** The caller's fence settings from the member row; a member that never saved them has the defaults (GPS on, no auto sign). */
    static JsonObject getElectronicFenceConfig(Req req) {
        JsonObject member = req.member();
        JsonObject data = new JsonObject();
        data.addProperty("is_auto_sign", member.has("is_auto_sign") ? Store.str(member, "is_auto_sign") : "0");
        data.addProperty("diameter_range", member.has("diameter_range") ? member.get("diameter_range").getAsInt() : 500);
        data.addProperty("is_enable_gps", member.has("is_enable_gps") ? Store.str(member, "is_enable_gps") : "1");
        return Backend.ok("查询成功", data);
    }

    /** Stores the caller's position (x longitude, y latitude) in gpsPoints. */
    static JsonObject uploadGps(Req req) {
        try {
            Double.parseDouble(req.str("x"));
            Double.parseDouble(req.str("y"));
        } catch (NumberFormatException e) {
            return Backend.fail("坐标不正确");
        }
        JsonObject point = new JsonObject();
        point.addProperty("id", Backend.store.nextId("gpsPoints", "HG"));
        point.addProperty("member_id", Store.str(req.member(), "id"));
        point.addProperty("x", req.str("x"));
        point.addProperty("y", req.str("y"));
        point.addProperty("type", req.str("type"));
        point.addProperty("create_date", Store.now("yyyy-MM-dd HH:mm:ss"));
        Backend.store.list("gpsPoints").add(point);
        return Backend.ok("上传成功", null);
    }

    /** The fields the list and the detail share. */
    private static JsonObject summary(JsonObject news, String memberId) {
        String id = Store.str(news, "id");
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", Store.str(news, "title"));
        item.addProperty("create_date", Store.str(news, "create_date"));
        item.addProperty("likenum", count("newsLikes", "news_id", id));
        item.addProperty("commentNum", count("newsComments", "news_id", id));
        item.addProperty("isLiked", has("newsLikes", "news_id", id, memberId));
        return item;
    }

    private static int count(String table, String field, String value) {
        return Backend.store.where(table, r -> Store.str(r, field).equals(value)).size();
    }

    private static boolean has(String table, String field, String value, String memberId) {
        return Backend.store.where(table, r -> Store.str(r, field).equals(value) && Store.str(r, "member_id").equals(memberId)).size() > 0;
    }

    /** Adds the member's like row, or removes it when there is one; true when it is now liked. */
    private static boolean toggle(String table, String field, String value, String memberId) {
        JsonArray rows = Backend.store.list(table);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (Store.str(row, field).equals(value) && Store.str(row, "member_id").equals(memberId)) {
                rows.remove(i);
                return false;
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("id", Backend.store.nextId(table, "HL"));
        like.addProperty(field, value);
        like.addProperty("member_id", memberId);
        rows.add(like);
        return true;
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : array) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

}
