// Stand-in back end (see BackEndStandIn): distributing houses, HouseListApi: House/AssignToUser gives a house (by its
// deal) to a colleague, who becomes its owner, and House/AssignToPool puts it in the grab pool (overdue, owner kept);
// each distribution is stored as an operation whose houses House/GetAssignedHouses answers.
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

    private static String operation(BackEndStandIn backEnd, BackEndStandIn.Request r, JsonObject house) {
        JsonObject a = new JsonObject();
        a.addProperty("pkOperation", UUID.randomUUID().toString());
        a.addProperty("pkUser", r.param("pkUser") == null ? "" : r.param("pkUser"));
        a.addProperty("pkUserTo", r.param("pkUserTo") == null ? "" : r.param("pkUserTo"));
        a.add("pkHouseDeal", house.get("PKHouseDeal"));
        a.addProperty("time", MainStandIn.now());
        TrackStandIn.list(backEnd, "houseAssignments").add(a);
        return a.get("pkOperation").getAsString();
    }
}
