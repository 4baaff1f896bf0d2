// Stand-in back end (see BackEndStandIn): the owner-listed (individual) houses (NetWorkHouse/..., VipHouse/...), as
// stored in backend/individual.json: the list of one house type, its keyword matching the community or description;
// a house's detail; the websites that a user asks to have collected are stored.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
        backEnd.handle("/VipHouse/GetVIPHouseWholeDetail", r -> backEnd.find("individualHouses", "pkHouse", r.param("PKHouse")));
    }
}
