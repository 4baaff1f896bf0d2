// Stand-in back end (see BackEndStandIn): a community's detail (CompanyCommunityBuildingApi Community/GetCommunityDetail):
// the stored community (backend/house.json "communities") with its stored details and pictures (backend/community.json
// "communityDetails"; the pictures are served by PictureStandIn).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CommunityStandIn {
    private CommunityStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Community/GetCommunityDetail", r -> {
            JsonObject community = backEnd.find("communities", "PKCommunity", r.param("pkCommunity"));
            if (community == null) return BackEndStandIn.fail(404, "小区不存在");
            JsonObject detail = backEnd.find("communityDetails", "pkCommunity", r.param("pkCommunity"));
            JsonObject answer = detail == null ? new JsonObject() : detail.deepCopy();
            answer.add("pkCommunity", community.get("PKCommunity"));
            answer.add("pkCompanyCommunity", community.get("PKCommunity"));
            answer.add("name", community.get("Community"));
            answer.add("address", community.get("Address"));
            answer.add("pinyin", community.get("CommunityPinyin"));
            answer.add("latitude", community.get("Latitude"));
            answer.add("longitude", community.get("Longitude"));
            JsonArray images = new JsonArray();
            for (JsonElement path : answer.has("images") ? answer.getAsJsonArray("images") : new JsonArray()) {
                JsonObject image = new JsonObject();
                image.addProperty("path", backEnd.url() + "/" + path.getAsString());
                image.add("community", community.get("Community"));
                images.add(image);
            }
            answer.add("images", images);
            return answer;
        });
    }
}
