// Stand-in back end (see BackEndStandIn): the owner-listed (individual) houses (NetWorkHouse/..., VipHouse/...), as
// stored in backend/individual.json: the list of one house type, its keyword matching the community or description;
// a house's detail; the websites that a user asks to have collected are stored; the keywords a user subscribes to.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class IndividualHouseStandIn {
    private IndividualHouseStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/NetWorkHouse/GetNetworkHouseList", r -> {
            JsonObject query = r.json();
            String type = query.has("houseType") ? query.get("houseType").getAsString() : "1";
            String keyword = query.has("keyword") ? query.get("keyword").getAsString() : "";
            JsonArray houses = new JsonArray();
            for (JsonElement e : backEnd.list("individualHouses")) {
                JsonObject house = e.getAsJsonObject();
                if (BackEndStandIn.same(house, "houseType", type) && (keyword.isEmpty() || BackEndStandIn.anyContains(house, keyword, "community", "description"))) houses.add(house);
            }
            JsonObject page = new JsonObject();
            page.addProperty("nextDateTime", "");
            page.add("listModel", houses);
            return page;
        });
        backEnd.handle("/VipHouse/AddVIPHouseFeedbackWeb", r -> {
            backEnd.listToSave("vipHouseFeedbackWebs").add(r.json());
            return null;
        });
        backEnd.handle("/VIPHouse/GetUserHouseIndexKeywords", r -> keywords(backEnd, r.param("PKUser"), ""));
        backEnd.handle("/VIPHouse/GetHouseIndexKeywordsByKeyword", r -> keywords(backEnd, r.param("PKUser"), r.param("Keyword")));
        backEnd.handle("/VIPHouse/AddHouseIndexKeyword", r -> {
            JsonObject keyword = new JsonObject();
            keyword.addProperty("PKHouseIndexKeyword", UUID.randomUUID().toString());
            keyword.addProperty("PKHouseIndexUserKeyword", UUID.randomUUID().toString());
            keyword.addProperty("Keyword", r.param("Keyword"));
            keyword.addProperty("PKUser", r.param("PKUser"));
            keyword.addProperty("District", "");
            backEnd.listToSave("houseIndexKeywords").add(keyword);
            return keyword;
        });
        backEnd.handle("/VipHouse/GetVIPHouseWholeDetail", r -> backEnd.find("individualHouses", "pkHouse", r.param("PKHouse")));
    }

    /** The user's subscribed keywords containing the text. */
    private static JsonArray keywords(BackEndStandIn backEnd, String pkUser, String text) {
        JsonArray found = new JsonArray();
        for (JsonElement e : backEnd.list("houseIndexKeywords")) {
            JsonObject keyword = e.getAsJsonObject();
            if (BackEndStandIn.same(keyword, "PKUser", pkUser) && BackEndStandIn.anyContains(keyword, text == null ? "" : text, "Keyword")) found.add(keyword);
        }
        return found;
    }
}
