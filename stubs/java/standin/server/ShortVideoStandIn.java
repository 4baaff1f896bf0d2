// Stand-in back end (see BackEndStandIn): the short-video home of the video service: its banners, the script
// categories, the scripts of a category, the user's own scripts and the scripts he collected (by keyword, paged), the user's account evaluations and WeChat channels
// authorization (none stored: not authorized); a marketing account's membership (Account/GetMarketingVipInfo: ended). Seed: stubs/data/backend/shortvideo.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ShortVideoStandIn {
    private ShortVideoStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/common/get_home_banner", r -> items(backEnd.list("shortVideoBanners")));
        backEnd.handle("/Account/GetMarketingVipInfo", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("pkUser"));
            JsonObject info = new JsonObject(); // the marketing membership: ended, unless a test's own call stores its end
            info.addProperty("endTime", user != null && user.has("marketingVipEndTime") ? user.get("marketingVipEndTime").getAsString() : "2020-01-01 00:00:00");
            info.addProperty("shootVideoStatus", 0);
            info.addProperty("cutVideoStatus", 0);
            info.addProperty("showToast", false);
            return info;
        });
        backEnd.handle("/playscript/category_menu_list", r -> items(backEnd.list("playscriptCategories")));
        backEnd.handle("/playscript/category_playscript_list", r -> {
            JsonObject ask = r.json();
            int category = ask.has("playscript_category_id") ? ask.get("playscript_category_id").getAsInt() : 0;
            String keyword = ask.has("keyword") ? ask.get("keyword").getAsString() : "";
            JsonArray found = new JsonArray();
            for (JsonElement e : backEnd.list("playscripts")) {
                JsonObject script = e.getAsJsonObject();
                if ((category == 0 || script.get("playscript_category_id").getAsInt() == category) && script.get("title").getAsString().contains(keyword)) found.add(script);
            }
            return page(found, ask);
        });
        backEnd.handle("/playscript/my_playscript_list", r -> {
            JsonObject ask = r.json();
            String keyword = ask.has("keyword") ? ask.get("keyword").getAsString() : "";
            JsonArray mine = new JsonArray();
            for (JsonElement e : backEnd.list("myPlayscripts")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "pkUser", backEnd.user(r).get("pkUser").getAsString())
                        && HouseStandIn.text(e.getAsJsonObject(), "title").contains(keyword)) mine.add(e);
            }
            return page(mine, ask);
        });
        backEnd.handle("/playscript/get_collection_script_list", r -> {
            JsonObject ask = r.json();
            String keyword = ask.has("keyword") ? ask.get("keyword").getAsString() : "";
            String pkUser = backEnd.user(r).get("pkUser").getAsString();
            JsonArray collected = new JsonArray();
            for (JsonElement e : backEnd.list("playscriptCollects")) {
                if (!BackEndStandIn.same(e.getAsJsonObject(), "pkUser", pkUser)) continue;
                String id = e.getAsJsonObject().get("playscript_id").getAsString();
                JsonObject script = backEnd.find("playscripts", "playscript_id", id);
                if (script == null) script = backEnd.find("myPlayscripts", "playscript_id", id);
                if (script == null || !HouseStandIn.text(script, "title").contains(keyword)) continue;
                script = script.deepCopy();
                script.addProperty("collect_status", 1);
                collected.add(script);
            }
            return page(collected, ask);
        });
        backEnd.handle("/open_account_evaluation/get_account_evaluation", r -> {
            JsonArray result = new JsonArray();
            for (JsonElement e : backEnd.list("accountEvaluations")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "pkUser", backEnd.user(r).get("pkUser").getAsString())) result.add(e);
            }
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            return answer;
        });
        backEnd.handle("/wechatchannels/bind_auth_data", r -> {
            JsonObject auth = backEnd.find("wechatChannelAuths", "pkUser", backEnd.user(r).get("pkUser").getAsString());
            if (auth != null) return auth;
            JsonObject none = new JsonObject();
            none.addProperty("open_id", "");
            none.addProperty("auth_status", 0);
            return none;
        });
    }

    /** The asked page (page, page_size) of the list, with its count. */
    private static JsonObject page(JsonArray list, JsonObject ask) {
        JsonObject answer = items(BackEndStandIn.page(list, ask.has("page") ? ask.get("page").getAsInt() : 1, ask.has("page_size") ? ask.get("page_size").getAsInt() : 10));
        answer.addProperty("totalCount", list.size());
        return answer;
    }

    private static JsonObject items(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("items", list);
        return answer;
    }
}
