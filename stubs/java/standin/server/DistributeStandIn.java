// Stand-in back end (see BackEndStandIn): distributing houses, HouseListApi: House/AssignToUser gives a house (by its
// deal) to a colleague, who becomes its owner, and House/AssignToPool puts it in the grab pool (overdue, owner kept);
// each distribution is stored as an operation whose houses House/GetAssignedHouses answers: the giver's distributions
// of the day to one colleague, of one kind, are one operation, of which a system message tells the colleague (tell).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class DistributeStandIn {
    private DistributeStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/House/AssignToUser", r -> {
            JsonObject house = backEnd.find("houses", "PKHouseDeal", r.param("pkHouseDeal"));
            JsonObject to = backEnd.find("users", "pkUser", r.param("pkUserTo"));
            if (house == null) return BackEndStandIn.fail(1, "房源不存在");
            if (to == null) return BackEndStandIn.fail(1, "经纪人不存在");
            if (!house.has("PKUser")) house.add("PKUser", house.get("PKUserOwner")); // the entering user stays
            house.add("PKUserOwner", to.get("pkUser"));
            house.add("UserName", to.get("userName"));
            house.add("PKCompanyDepartment", to.get("pkCompanyDepartment"));
            return operation(backEnd, r, house);
        });
        backEnd.handle("/House/AssignToPool", r -> {
            JsonObject house = backEnd.find("houses", "PKHouseDeal", r.param("pkHouseDeal"));
            if (house == null) return BackEndStandIn.fail(1, "房源不存在");
            house.addProperty("IsOverdue", 1);
            return operation(backEnd, r, house);
        });
        backEnd.handle("/House/GetAssignedHouses", r -> {
            JsonArray houses = new JsonArray();
            for (JsonElement e : TrackStandIn.list(backEnd, "houseAssignments")) {
                JsonObject a = e.getAsJsonObject();
                if (!BackEndStandIn.same(a, "pkOperation", r.param("pkOperation"))) continue;
                JsonObject house = backEnd.find("houses", "PKHouseDeal", a.get("pkHouseDeal").getAsString());
                if (house != null) houses.add(house);
            }
            return BackEndStandIn.page(houses, r.intParam("pageIndex", 1), 20);
        });
    }

    private static String operation(BackEndStandIn backEnd, BackEndStandIn.Request r, JsonObject house) throws java.io.IOException {
        JsonObject a = new JsonObject();
        a.addProperty("pkOperation", UUID.randomUUID().toString());
        a.addProperty("pkUser", r.param("pkUser") == null ? "" : r.param("pkUser"));
        a.addProperty("pkUserTo", r.param("pkUserTo") == null ? "" : r.param("pkUserTo"));
        a.add("pkHouseDeal", house.get("PKHouseDeal"));
        a.addProperty("time", MainStandIn.now());
        a.addProperty("houseType", r.intParam("houseType", 1));
        if (r.param("pkUserTo") != null) tell(backEnd, TrackStandIn.list(backEnd, "houseAssignments"), a, house.get("PKHouseDeal").getAsString(), a.get("houseType").getAsInt(), "套房源");
        TrackStandIn.list(backEnd, "houseAssignments").add(a);
        return a.get("pkOperation").getAsString();
    }

    /**
     * Joins the distribution (a new operation) to the giver's operation of the day to the same colleague, of the same
     * kind, and tells the colleague in a system message (MsgDistributeHouse, type 109: business type 0-2 houses, 3-5
     * clients) that opens the operation's list, or the one item's detail.
     */
    static void tell(BackEndStandIn backEnd, JsonArray operations, JsonObject a, String pkObject, int businessType, String what) throws java.io.IOException {
        int amount = 1;
        for (JsonElement e : operations) {
            JsonObject o = e.getAsJsonObject();
            if (!BackEndStandIn.same(o, "pkUser", a.get("pkUser").getAsString()) || !BackEndStandIn.same(o, "pkUserTo", a.get("pkUserTo").getAsString())
                    || !o.has("houseType") || o.get("houseType").getAsInt() != a.get("houseType").getAsInt()
                    || !o.get("time").getAsString().startsWith(a.get("time").getAsString().substring(0, 10))) continue;
            a.add("pkOperation", o.get("pkOperation"));
            amount++;
        }
        JsonObject giver = backEnd.find("users", "pkUser", a.get("pkUser").getAsString());
        JsonObject body = new JsonObject();
        body.addProperty("messageType", 109);
        body.addProperty("businessType", businessType);
        body.addProperty("description", (giver == null ? "" : giver.get("userName").getAsString()) + "今天分配给你" + amount + what);
        body.add("pkOperation", a.get("pkOperation"));
        body.addProperty("amount", amount);
        body.addProperty("pkObject", pkObject);
        ChatServerStandIn.system(backEnd, a.get("pkUserTo").getAsString(), body);
    }
}
