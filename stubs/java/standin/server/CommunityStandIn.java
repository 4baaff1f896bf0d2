// Stand-in back end (see BackEndStandIn): a community's detail (CompanyCommunityBuildingApi Community/GetCommunityDetail):
// the stored community (backend/house.json "communities") with its stored details and pictures (backend/community.json
// "communityDetails"; the pictures are served by PictureStandIn). A new community (CommunityAddActivity
// Community/AddOrGetCommunityMobile) is stored there in its block with its address, point and pinyin, unless one of that
// name is stored, which is answered as existing; the community search (HouseEditStandIn) then finds it.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;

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
        backEnd.handle("/Community/AddOrGetCommunityMobile", r -> {
            JsonObject body = r.json(), answer = new JsonObject();
            JsonObject community = backEnd.find("communities", "Community", body.get("Community").getAsString());
            JsonObject block = HouseEditStandIn.block(backEnd, (community != null ? community : body).get("PKBlock").getAsString());
            if (block == null) return BackEndStandIn.fail(1, "板块不存在");
            answer.addProperty("exist", community != null);
            if (community == null) {
                community = new JsonObject();
                for (String field : new String[]{"PKCommunity", "Community", "Address", "Latitude", "Longitude"}) community.add(field, body.get(field));
                community.add("PKBlock", block.get("PKBlock")); // as the block is stored, which the search joins it to
                community.addProperty("CommunityID", backEnd.list("communities").size() + 1);
                StringBuilder pinyin = new StringBuilder(), abbr = new StringBuilder();
                for (char c : body.get("Community").getAsString().toCharArray()) {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
                    String reading = readings == null || readings.length == 0 ? String.valueOf(c).toLowerCase() : readings[0].replaceAll("\\d", "");
                    pinyin.append(reading);
                    abbr.append(reading.charAt(0));
                }
                community.addProperty("CommunityPinyin", pinyin.toString());
                community.addProperty("CommunityPinyinAbbr", abbr.toString());
                community.addProperty("isChecked", false);
                backEnd.listToSave("communities").add(community);
            }
            JsonArray communities = new JsonArray(), blocks = new JsonArray();
            communities.add(community);
            blocks.add(block);
            answer.add("commuityModels", communities);
            answer.add("blockModels", blocks);
            return answer;
        });
    }
}
