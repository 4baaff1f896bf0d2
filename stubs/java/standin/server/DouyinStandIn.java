// Stand-in back end (see BackEndStandIn): the house video promotion on Douyin and Kuaishou. Their sign-in is the
// outside platforms' (no account is signed in here): a token refresh answers no token ("not signed in") and a sign-in
// code is refused; the promotion records that the back end keeps (seed: backend/douyin.json, "douyinPromotions") are
// listed by house type, newest first, ten a page, with their counts summed for the promotion data; the video templates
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
        backEnd.handle("/MobileOauth/RefreshDouyinAccessToken", r -> null);
        backEnd.handle("/MobileOauth/RefreshKwaiAccessToken", r -> null);
        backEnd.handle("/MobileOauth/GetDouyinAccessToken", r -> BackEndStandIn.fail(1, "抖音授权失败"));
        backEnd.handle("/MobileOauth/GetKwaiAccessToken", r -> BackEndStandIn.fail(1, "快手授权失败"));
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
        backEnd.handle("/Douyin/PopularizeData", r -> counts(backEnd, r));
        backEnd.handle("/Douyin/PopularizeKwaiData", r -> counts(backEnd, r));
    }

    private static JsonObject counts(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        JsonObject me = backEnd.user(r, "pkUser");
        String[] names = {"watched", "dig", "comment", "forward", "download", "share"};
        JsonObject sum = new JsonObject();
        for (String n : names) sum.addProperty(n, 0);
        for (JsonElement e : backEnd.list("douyinPromotions")) {
            JsonObject p = e.getAsJsonObject();
            if (!BackEndStandIn.same(p, "pkUser", me.get("pkUser").getAsString()) || !p.has("counts")) continue;
            for (String n : names) sum.addProperty(n, sum.get(n).getAsInt() + p.getAsJsonObject("counts").get(n).getAsInt());
        }
        return sum;
    }
}
