// Stand-in back end (see BackEndStandIn): the house video promotion on Douyin and Kuaishou. A sign-in code is
// exchanged at the platform (standin.openapi's DouyinOpenStandIn, KwaiOpenStandIn) for the user's token, kept in
// "platformAccounts" (platform 0 Douyin, 1 Kuaishou); a refresh answers the kept token while it is valid, else the
// platform's refreshed one, and no token ("not signed in") when there is none or the refresh token has expired. A
// published video's report (VideoPopularize) adds or updates its promotion record (a short video's is kept in
// "shortVideos" too, its id answered); the records (seed:
// backend/douyin.json, "douyinPromotions") are listed by house type, newest first, ten a page, with their counts
// summed for each platform's promotion data (of those published there: douyinStatus, kwaiStatus 1); the video templates
// and titles ("spreadTemplates"). A house's stored videos, which the choice of its video and images lists, are
// VideoStandIn's.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DouyinStandIn {
    private DouyinStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/MobileOauth/RefreshDouyinAccessToken", r -> refresh(backEnd, r, 0));
        backEnd.handle("/MobileOauth/RefreshKwaiAccessToken", r -> refresh(backEnd, r, 1));
        backEnd.handle("/MobileOauth/GetDouyinAccessToken", r -> bind(backEnd, r, 0,
                standin.openapi.DouyinOpenStandIn.accessToken(String.valueOf(r.param("authCode"))), "抖音授权失败"));
        backEnd.handle("/MobileOauth/GetKwaiAccessToken", r -> bind(backEnd, r, 1,
                standin.openapi.KwaiOpenStandIn.accessToken(String.valueOf(r.param("authCode"))), "快手授权失败"));
        backEnd.handle("/Douyin/VideoPopularize", r -> {
            JsonObject report = r.json();
            JsonObject me = backEnd.user(r, "pkUser");
            String pk = report.get("pkDouyinVideo").getAsString();
            JsonObject p = pk.isEmpty() ? null : backEnd.find("douyinPromotions", "pkDouyinVideo", pk);
            if (p == null) {
                p = new JsonObject();
                JsonObject house = backEnd.find("houses", "PKHouseDeal", report.get("pkHouseDeal").getAsString());
                p.addProperty("pkDouyinVideo", pk);
                p.addProperty("pkUser", me.get("pkUser").getAsString());
                p.addProperty("pkHouse", house == null ? "" : house.get("PKHouse").getAsString());
                String[][] names = {{"community", "Community"}, {"district", "District"}, {"block", "Block"}, {"roomCount", "RoomCount"},
                        {"hallCount", "HallCount"}, {"toiletCount", "ToiletCount"}, {"area", "AreaTotal"}, {"unitPrice", "PricePerSquareMeter"}};
                for (String[] n : names) if (house != null) p.add(n[0], house.get(n[1]));
                if (house != null) p.add("price", house.get(house.get("PriceTotal").getAsDouble() > 0 ? "PriceTotal" : "RentPrice"));
                p.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                p.add("houseType", report.get("houseType"));
                p.addProperty("status", 1);
                p.addProperty("douyinStatus", -1);
                p.addProperty("kwaiStatus", -1);
                JsonObject counts = new JsonObject();
                for (String n : new String[]{"watched", "dig", "comment", "forward", "download", "share"}) counts.addProperty(n, 0);
                p.add("counts", counts);
                backEnd.listToSave("douyinPromotions").add(p);
            }
            for (String n : new String[]{"coverPath", "videoPath", "title", "itemId", "photoId"}) {
                if (report.has(n) && !report.get(n).getAsString().isEmpty()) p.add(n, report.get(n));
            }
            if (!report.get("itemId").getAsString().isEmpty()) p.addProperty("douyinStatus", 1);
            if (!report.get("photoId").getAsString().isEmpty()) p.addProperty("kwaiStatus", 1);
            if (!p.has("fx_short_video_id")) { // a short video (video_source 1) is kept by the video service, as an issued one
                JsonArray videos = backEnd.listToSave("shortVideos");
                p.addProperty("fx_short_video_id", report.get("video_source").getAsInt() == 1 ? videos.size() + 1 : 0);
                if (report.get("video_source").getAsInt() == 1) {
                    JsonObject video = report.deepCopy();
                    video.add("fx_short_video_id", p.get("fx_short_video_id"));
                    videos.add(video);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("fx_short_video_id", p.get("fx_short_video_id"));
            return answer;
        });
        backEnd.handle("/Douyin/PopularizeHousesNew", r -> {
            JsonObject me = backEnd.user(r, "pkUser");
            int houseType = r.intParam("houseType", -1), index = r.intParam("index", 1);
            JsonArray found = new JsonArray();
            JsonArray all = backEnd.list("douyinPromotions");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject p = all.get(i).getAsJsonObject();
                if (!BackEndStandIn.same(p, "pkUser", me.get("pkUser").getAsString())) continue;
                if (houseType != -1 && p.get("houseType").getAsInt() != houseType) continue;
                JsonObject shown = p.deepCopy();
                shown.remove("counts");
                found.add(shown);
            }
            JsonObject answer = new JsonObject();
            answer.add("houses", BackEndStandIn.page(found, index, 10));
            answer.addProperty("hasMore", found.size() > index * 10);
            return answer;
        });
        backEnd.handle("/api/spreadTemplate/getSpreadTemplateLists", r -> backEnd.store.getAsJsonObject("spreadTemplates"));
        backEnd.handle("/Douyin/PopularizeData", r -> counts(backEnd, r, "douyinStatus"));
        backEnd.handle("/Douyin/PopularizeKwaiData", r -> counts(backEnd, r, "kwaiStatus"));
    }

    /** The user's account on the platform, or null. */
    static JsonObject account(BackEndStandIn backEnd, JsonObject me, int platform) {
        for (JsonElement e : backEnd.list("platformAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (BackEndStandIn.same(a, "pkUser", me.get("pkUser").getAsString()) && a.get("platform").getAsInt() == platform) return a;
        }
        return null;
    }

    /** Keeps the platform's token for the user (the app's answer), or refuses a code that the platform did not take. */
    private static Object bind(BackEndStandIn backEnd, BackEndStandIn.Request r, int platform, java.util.Map<String, Object> token, String refused) {
        if (token == null) return BackEndStandIn.fail(1, refused);
        JsonObject me = backEnd.user(r, "pkUser");
        JsonObject a = account(backEnd, me, platform);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("pkUser", me.get("pkUser").getAsString());
            a.addProperty("platform", platform);
            a.addProperty("avatar", "");
            backEnd.listToSave("platformAccounts").add(a);
        }
        for (java.util.Map.Entry<String, Object> t : token.entrySet()) a.addProperty(t.getKey(), (String) t.getValue());
        a.addProperty("status", 1);
        return answer(a);
    }

    /** The kept token while the platform takes it, else a refreshed one; none when not bound or not refreshed. */
    private static Object refresh(BackEndStandIn backEnd, BackEndStandIn.Request r, int platform) {
        JsonObject a = account(backEnd, backEnd.user(r, "pkUser"), platform);
        if (a == null) return null;
        String access = a.get("access_token").getAsString(), refreshToken = a.get("refresh_token").getAsString();
        if (platform == 0 ? standin.openapi.DouyinOpenStandIn.valid(access) : standin.openapi.KwaiOpenStandIn.valid(access)) return answer(a);
        java.util.Map<String, Object> token = platform == 0 ? standin.openapi.DouyinOpenStandIn.refresh(refreshToken)
                : standin.openapi.KwaiOpenStandIn.refresh(refreshToken);
        if (token == null) {
            backEnd.list("platformAccounts").remove(a);
            return null;
        }
        return bind(backEnd, r, platform, token, "");
    }

    private static JsonObject answer(JsonObject a) {
        JsonObject answer = new JsonObject();
        answer.add("openId", a.get("open_id"));
        answer.add("accessToken", a.get("access_token"));
        answer.add("nickName", a.get("nick_name"));
        return answer;
    }

    /** The counts of the user's promotions published on the platform (its status 1). */
    private static JsonObject counts(BackEndStandIn backEnd, BackEndStandIn.Request r, String published) {
        JsonObject me = backEnd.user(r, "pkUser");
        String[] names = {"watched", "dig", "comment", "forward", "download", "share"};
        JsonObject sum = new JsonObject();
        for (String n : names) sum.addProperty(n, 0);
        for (JsonElement e : backEnd.list("douyinPromotions")) {
            JsonObject p = e.getAsJsonObject();
            if (!BackEndStandIn.same(p, "pkUser", me.get("pkUser").getAsString()) || !p.has("counts") || p.get(published).getAsInt() != 1) continue;
            for (String n : names) sum.addProperty(n, sum.get(n).getAsInt() + p.getAsJsonObject("counts").get(n).getAsInt());
        }
        return sum;
    }
}
