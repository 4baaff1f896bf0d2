// Stand-in back end (see BackEndStandIn): the map search's objects (MapHouse/...): the districts, blocks or communities in
// the map's view, each with the count of the stored houses in it that fit the houses tab's query (HouseStandIn's
// filter), and the points of a district's or a block's communities. A community's point is its Latitude and Longitude
// (backend/house.json), a block's or a district's the mean of its communities' points. The map's search
// (GetMapHouseSearchResult) answers the communities of the houses that hold its keyword, with their counts.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class MapHouseStandIn {
    private MapHouseStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/MapHouse/GetViewAreaMapObjects", r -> {
            int level = r.intParam("objectType", 2);
            String key = level == 2 ? "PKDistrict" : level == 1 ? "PKBlock" : "PKCommunity";
            JsonObject q = HouseStandIn.query(r);
            q.addProperty("pageSize", 10000);
            JsonArray houses = HouseStandIn.houseList(backEnd, q).getAsJsonArray("HouseLists");
            Map<String, JsonObject> objects = new LinkedHashMap<>();
            int inView = 0;
            for (JsonElement e : houses) {
                JsonObject h = e.getAsJsonObject();
                double[] point = point(backEnd, key, HouseStandIn.text(h, key));
                if (point == null || !inView(r, point)) continue;
                JsonObject o = objects.computeIfAbsent(HouseStandIn.text(h, key), pk -> {
                    JsonObject made = new JsonObject();
                    made.addProperty("PKObject", pk);
                    made.add("District", h.get("District"));
                    made.add("Block", h.get("Block"));
                    made.add("Community", h.get("Community"));
                    made.addProperty("Latitude", point[0]);
                    made.addProperty("Longitude", point[1]);
                    made.addProperty("HouseCount", 0);
                    return made;
                });
                o.addProperty("HouseCount", o.get("HouseCount").getAsInt() + 1);
                inView++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("AreaHouseCount", inView);
            answer.addProperty("TotalHouseCount", houses.size());
            JsonArray data = new JsonArray();
            for (JsonObject o : objects.values()) data.add(o);
            answer.add("MapHouseData", data);
            return answer;
        });
        backEnd.handle("/MapHouse/GetMapHouseSearchResult", r -> {
            // the communities of the stored houses that fit the query and hold its keyword (in their community's name or
            // another of their fields), each with the count of those houses
            JsonObject q = HouseStandIn.query(r);
            q.addProperty("pageSize", 10000);
            Map<String, JsonObject> found = new LinkedHashMap<>();
            for (JsonElement e : HouseStandIn.houseList(backEnd, q).getAsJsonArray("HouseLists")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject c = found.computeIfAbsent(HouseStandIn.text(h, "PKCommunity"), pk -> {
                    JsonObject made = new JsonObject();
                    made.addProperty("PKCommunity", pk);
                    for (String f : new String[]{"Community", "District", "Block"}) made.addProperty(f, HouseStandIn.text(h, f));
                    made.addProperty("HouseCount", 0);
                    return made;
                });
                c.addProperty("HouseCount", c.get("HouseCount").getAsInt() + 1);
            }
            JsonArray answer = new JsonArray();
            found.values().forEach(answer::add);
            return answer;
        });
        backEnd.handle("/MapHouse/GetMapObjectsByDistrict", r -> points(backEnd, r, "PKDistrict", r.param("pKDistrict")));
        backEnd.handle("/MapHouse/GetMapObjectsByPKBlock", r -> points(backEnd, r, "PKBlock", r.param("pKBlock")));
    }

    /** The points of the communities in the district or block that hold a stored house of the type. */
    private static JsonArray points(BackEndStandIn backEnd, BackEndStandIn.Request r, String key, String pk) {
        JsonArray points = new JsonArray();
        for (JsonElement e : backEnd.list("communities")) {
            JsonObject c = e.getAsJsonObject();
            String pkCommunity = HouseStandIn.text(c, "PKCommunity");
            boolean held = false;
            for (JsonElement h : backEnd.list("houses")) {
                JsonObject house = h.getAsJsonObject();
                held |= BackEndStandIn.same(house, "PKCommunity", pkCommunity) && BackEndStandIn.same(house, key, pk)
                        && house.get("HouseType").getAsInt() == r.intParam("houseType", 1) && house.get("DeleteStatus").getAsInt() == 0;
            }
            double[] point = point(backEnd, "PKCommunity", pkCommunity);
            if (!held || point == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("Latitude", point[0]);
            p.addProperty("Longitude", point[1]);
            points.add(p);
        }
        return points;
    }

    /** The point of a community, or the mean of the points of a block's or a district's communities; null if none. */
    private static double[] point(BackEndStandIn backEnd, String key, String pk) {
        double latitude = 0, longitude = 0;
        int n = 0;
        for (JsonElement e : backEnd.list("communities")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("Latitude")) continue;
            JsonObject block = null;
            for (JsonElement b : backEnd.store.getAsJsonObject("companyData").getAsJsonObject("districtsAndBlocks").getAsJsonArray("blocks")) {
                if (BackEndStandIn.same(b.getAsJsonObject(), "PKBlock", HouseStandIn.text(c, "PKBlock"))) block = b.getAsJsonObject();
            }
            JsonObject holder = key.equals("PKDistrict") ? block : c;
            if (holder == null || !BackEndStandIn.same(holder, key, pk)) continue;
            latitude += c.get("Latitude").getAsDouble();
            longitude += c.get("Longitude").getAsDouble();
            n++;
        }
        return n == 0 ? null : new double[]{latitude / n, longitude / n};
    }

    /** Whether the point lies in the map's view that the query names (any point, where it names none). */
    private static boolean inView(BackEndStandIn.Request r, double[] point) {
        try {
            return point[0] >= Double.parseDouble(r.param("minLatitude")) && point[0] <= Double.parseDouble(r.param("maxLatitude"))
                    && point[1] >= Double.parseDouble(r.param("minLongitude")) && point[1] <= Double.parseDouble(r.param("maxLongitude"));
        } catch (NullPointerException | NumberFormatException e) {
            return true;
        }
    }
}
