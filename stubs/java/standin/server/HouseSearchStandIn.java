// Stand-in back end (see BackEndStandIn): the house search's suggestions (House/GetKeywordAssociatedResult of
// HouseSearchApi): among the stored houses that HouseListQueryMap.toQueryMap's query finds, the communities, owner phones
// and house numbers that hold the keyword, each with its counted houses, after the row for the keyword itself.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class HouseSearchStandIn {
    private HouseSearchStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/House/GetKeywordAssociatedResult", r -> associated(backEnd, r));
    }

    /** KeywordType: 0 the keyword in any field, 1 the community, 3 the owner's phone, 5 the house number. */
    private static JsonArray associated(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        String keyword = r.param("keyword") == null ? "" : r.param("keyword");
        int[] types = {1, 3, 5};
        String[] fields = {"Community", "Cellphone", "HouseNumber"};
        Map<String, JsonObject> found = new LinkedHashMap<>();
        found.put("0", keyword(0, keyword, new JsonObject()));
        JsonObject q = HouseStandIn.query(r);
        q.addProperty("pageSize", 1000);
        for (JsonElement e : HouseStandIn.houseList(backEnd, q).getAsJsonArray("HouseLists")) {
            JsonObject h = e.getAsJsonObject();
            for (int i = 0; i < fields.length; i++) {
                String value = HouseStandIn.text(h, fields[i]);
                int type = types[i];
                if (keyword.isEmpty() || !value.contains(keyword)) continue;
                JsonObject k = found.computeIfAbsent(type + value, key -> keyword(type, value, h));
                k.addProperty("HouseCount", k.get("HouseCount").getAsInt() + 1);
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject k : found.values()) answer.add(k);
        return answer;
    }

    private static JsonObject keyword(int type, String value, JsonObject house) {
        JsonObject k = new JsonObject();
        k.addProperty("KeywordType", type);
        k.addProperty("Keyword", value);
        k.addProperty("HouseCount", 0);
        for (String number : new String[] {"BuildingNumber", "UnitNumber", "DoorNumber"}) k.addProperty(number, "");
        k.addProperty("District", HouseStandIn.text(house, "District"));
        k.addProperty("Block", HouseStandIn.text(house, "Block"));
        k.addProperty("PKCommunity", type == 1 ? HouseStandIn.text(house, "PKCommunity") : "");
        return k;
    }
}
