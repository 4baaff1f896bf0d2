// Stand-in back end (see BackEndStandIn): the showings (带看) of clients: Visit/Add stores a showing with its houses,
// client, times, progress and colleagues (and counts it as a client visit and each shown house as a house visit of its agent in "visits"); the client's and
// the house's showing lists (CustomerVisit/GetCustomerVisitList, GetHouseVisitList, filtered by approval state,
// progress and agent, newest first, paged; a house's row with the client's intention for it) and a showing's detail are built from the stored houses and clients;
// the right to add showings is seeded in backend/visit.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VisitStandIn {
    private VisitStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        // the agent's right to add showings (visitPermissions of backend/visit.json) is the company's, as the login hands it on
        backEnd.store.getAsJsonObject("companyInfo").getAsJsonArray("mobilePermissions").addAll(backEnd.list("visitPermissions"));
        backEnd.handle("/Visit/Add", r -> {
            JsonObject visit = r.json();
            backEnd.listToSave("visitRecords").add(visit);
            JsonObject counted = new JsonObject();
            counted.addProperty("kind", "demand");
            counted.addProperty("pkUser", HouseStandIn.text(visit, "pkUserExecutant"));
            counted.addProperty("time", HouseStandIn.text(visit, "createTime"));
            backEnd.listToSave("visits").add(counted);
            // each shown house counts one house visit of the agent
            JsonObject house = counted.deepCopy();
            house.addProperty("kind", "deal");
            for (JsonElement h : visit.getAsJsonArray("houses")) backEnd.listToSave("visits").add(house.deepCopy());
            return true;
        });
        backEnd.handle("/CustomerVisit/GetCustomerVisitList", r -> list(backEnd, r, "pKCompanyDemand", null));
        backEnd.handle("/CustomerVisit/GetHouseVisitList", r -> list(backEnd, r, null, r.param("pkHouse")));
        backEnd.handle("/CustomerVisit/GetCustomerVisitDetail", r -> {
            JsonObject visit = backEnd.find("visitRecords", "pkCustomerVisitRecord", r.param("pkCustomerVisitRecord"));
            return visit != null ? view(backEnd, visit) : BackEndStandIn.fail(1, "带看记录不存在");
        });
    }

    private static JsonArray list(BackEndStandIn backEnd, BackEndStandIn.Request r, String demandParam, String pkHouse) {
        int status = r.intParam("approveStatus", -2), progress = r.intParam("progress", 0);
        String agent = r.param("pKUserExecutant");
        JsonArray found = new JsonArray();
        JsonArray all = backEnd.list("visitRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject v = all.get(i).getAsJsonObject();
            if (demandParam != null && !BackEndStandIn.same(v, "pkCompanyDemand", r.param(demandParam))) continue;
            if (pkHouse != null && !hasHouse(v, pkHouse)) continue;
            if (status != -2 && v.get("approveStatus").getAsInt() != status) continue;
            if (progress != 0 && v.get("progress").getAsInt() != progress) continue;
            if (agent != null && !agent.isEmpty() && !BackEndStandIn.same(v, "pkUserExecutant", agent)) continue;
            JsonObject row = view(backEnd, v);
            // a house's row carries the client's intention for that house (HouseVisitListModel.intentionLevel)
            if (pkHouse != null) for (JsonElement h : v.getAsJsonArray("houses")) {
                if (BackEndStandIn.same(h.getAsJsonObject(), "pkHouse", pkHouse)) row.add("intentionLevel", h.getAsJsonObject().get("intentionLevel"));
            }
            found.add(row);
        }
        return BackEndStandIn.page(found, r.intParam("pageIndex", 1), r.intParam("pageSize", 15));
    }

    static boolean hasHouse(JsonObject visit, String pkHouse) {
        for (JsonElement h : visit.getAsJsonArray("houses")) if (BackEndStandIn.same(h.getAsJsonObject(), "pkHouse", pkHouse)) return true;
        return false;
    }

    /** A showing as CustomerVisitListModel (and HouseVisitListModel) read it. */
    private static JsonObject view(BackEndStandIn backEnd, JsonObject v) {
        JsonObject m = v.deepCopy();
        m.remove("files");
        JsonArray images = new JsonArray();
        for (JsonElement f : v.getAsJsonArray("files")) images.add(f.getAsJsonObject().get("path"));
        m.add("imageUrls", images);
        JsonArray houses = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("houses")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject house = backEnd.find("houses", "PKHouse", h.get("pkHouse").getAsString());
            JsonObject shown = new JsonObject();
            if (house != null) {
                shown.addProperty("indexImagePath", HouseStandIn.text(house, "IndexImagePath"));
                shown.addProperty("houseNumber", HouseStandIn.text(house, "HouseNumber"));
                shown.addProperty("community", HouseStandIn.text(house, "Community"));
                shown.addProperty("direction", HouseStandIn.text(house, "Direction"));
                shown.addProperty("pkHouseDeal", HouseStandIn.text(house, "PKHouseDeal"));
                for (String[] f : new String[][]{{"areaTotal", "AreaTotal"}, {"roomCount", "RoomCount"}, {"hallCount", "HallCount"},
                        {"toiletCount", "ToiletCount"}, {"rentPrice", "RentPrice"}, {"rentPriceUnit", "RentPriceUnit"}, {"priceTotal", "PriceTotal"}}) {
                    if (house.has(f[1])) shown.add(f[0], house.get(f[1]));
                }
            }
            shown.addProperty("pkHouse", h.get("pkHouse").getAsString());
            shown.add("houseType", h.get("houseType"));
            shown.add("intentionLevel", h.get("intentionLevel"));
            shown.add("progress", h.get("progress"));
            shown.add("pkCustomerVisitRecord", v.get("pkCustomerVisitRecord"));
            shown.add("updateTime", v.get("updateTime"));
            shown.add("pkCompanyDemand", v.get("pkCompanyDemand"));
            houses.add(shown);
        }
        m.add("houses", houses);
        JsonObject agent = backEnd.find("users", "pkUser", HouseStandIn.text(v, "pkUserExecutant"));
        m.addProperty("userName", agent != null ? HouseStandIn.text(agent, "userName") : "");
        m.addProperty("cellphone", agent != null ? HouseStandIn.text(agent, "cellphone") : "");
        m.addProperty("approvalID", 0);
        JsonObject demand = backEnd.find("demands", "pkCompanyDemand", HouseStandIn.text(v, "pkCompanyDemand"));
        JsonObject arguments = BackEndStandIn.gson.fromJson(HouseStandIn.text(v, "argumentsJson"), JsonObject.class);
        m.addProperty("customerName", demand != null ? HouseStandIn.text(demand, "customerName") : HouseStandIn.text(arguments, "CustomerName"));
        m.addProperty("demandNumber", demand != null ? HouseStandIn.text(demand, "demandNumber") : "");
        m.addProperty("demandPKUserOwner", demand != null ? HouseStandIn.text(demand, "pkUserOwner") : "");
        m.addProperty("demandModifier", demand != null ? demand.get("modifier").getAsInt() : 0);
        m.addProperty("demandIsOverdue", demand != null ? demand.get("isOverdue").getAsInt() : 0);
        m.addProperty("demandState", demand != null ? demand.get("demandState").getAsInt() : 0);
        m.addProperty("demandLastTrackingTime", demand != null ? HouseStandIn.text(demand, "lastTrackingTime") : "");
        m.addProperty("demandLastTrackingTimeOwner", demand != null ? HouseStandIn.text(demand, "lastTrackingTimeOwner") : "");
        return m;
    }
}
