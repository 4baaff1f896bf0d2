// Stand-in back end (see BackEndStandIn): the agents' alliance (api/mediatorLeague/...): the user's membership with its
// league (none: the app's page for joining), the price ranges, the houses that the league's companies share (paged,
// filtered by type, price and keyword) with a house's pictures (at their addresses on this host), and its topics (paged, filtered by type and keyword), counted for the statistics;
// the seed is backend/alliance.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AllianceStandIn {
    private AllianceStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/api/mediatorLeague/league/userInfoWithLeague", r -> {
            JsonObject member = backEnd.find("allianceMembers", "pkUser", r.param("pkUser"));
            if (member == null) return null;
            JsonObject user = member.deepCopy();
            user.add("leagueDetail", backEnd.find("alliances", "pkMediatorLeague", member.get("pkMediatorLeague").getAsString()));
            return user;
        });
        backEnd.handle("/api/mediatorLeague/mediatorLeagueTopics/priceList", r -> backEnd.store.get("alliancePrices"));
        backEnd.handle("/api/mediatorLeague/league/publishStatistics", r -> {
            String league = r.param("pkMediatorLeague");
            int[] houses = new int[2];
            for (JsonElement e : backEnd.list("allianceHouses")) {
                JsonObject h = e.getAsJsonObject();
                if (BackEndStandIn.same(h, "pkMediatorLeague", league)) houses[h.get("houseType").getAsInt() == 0 ? 0 : 1]++;
            }
            JsonObject statistic = new JsonObject();
            statistic.addProperty("rentTotalCount", houses[0]);
            statistic.addProperty("secondTotalCount", houses[1]);
            statistic.addProperty("topicTotalCount", matching(backEnd.list("allianceTopics"), league, "topicType", -100, "topicContent", "").size());
            return statistic;
        });
        backEnd.handle("/api/mediatorLeague/mediatorLeagueHouses/houseList", r -> {
            JsonObject q = r.json();
            JsonArray found = matching(backEnd.list("allianceHouses"), q.get("pkMediatorLeague").getAsString(), "houseType",
                    q.get("houseType").getAsInt(), "community", q.get("keyword").getAsString());
            int price = q.get("priceID").getAsInt();
            JsonArray priced = new JsonArray();
            for (JsonElement e : found) if (price == -100 || e.getAsJsonObject().get("priceID").getAsInt() == price) priced.add(e);
            return paged(priced, q);
        });
        backEnd.handle("/api/mediatorLeague/mediatorLeagueHouses/getHouseImageDetail", r -> {
            JsonObject house = backEnd.find("allianceHouses", "pkHouse", r.param("pkHouse"));
            if (house == null) return BackEndStandIn.fail(1, "房源不存在");
            JsonObject detail = new JsonObject();
            for (String kind : new String[]{"images", "vrs", "videos"}) detail.add(kind, house.has(kind) ? house.get(kind).deepCopy() : new JsonArray());
            for (JsonElement i : detail.getAsJsonArray("images")) i.getAsJsonObject().addProperty("imgPath", backEnd.url() + "/" + HouseStandIn.text(i.getAsJsonObject(), "imgPath"));
            return detail;
        });
        backEnd.handle("/api/mediatorLeague/mediatorLeagueTopics/topicsList", r -> {
            JsonObject q = r.json();
            return paged(matching(backEnd.list("allianceTopics"), q.get("pkMediatorLeague").getAsString(), "topicType",
                    q.get("topicType").getAsInt(), "topicContent", q.get("keyword").getAsString()), q);
        });
    }

    /** The league's records whose type is the given one (-100: any) and whose text holds the keyword. */
    private static JsonArray matching(JsonArray all, String league, String typeField, int type, String textField, String keyword) {
        JsonArray found = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (BackEndStandIn.same(o, "pkMediatorLeague", league) && (type == -100 || o.get(typeField).getAsInt() == type)
                    && o.get(textField).getAsString().contains(keyword)) found.add(o);
        }
        return found;
    }

    private static JsonObject paged(JsonArray found, JsonObject q) {
        JsonObject page = new JsonObject();
        page.add("items", BackEndStandIn.page(found, q.get("page").getAsInt(), q.get("pageSize").getAsInt()));
        page.addProperty("totalCount", found.size());
        return page;
    }
}
