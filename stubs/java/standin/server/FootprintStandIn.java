// Stand-in back end (see BackEndStandIn): the footprints (足迹) of the company's agents: each footprint is a
// survey (1), a visit (2) or an outside sign-in (3) at the place where it was uploaded, on a stored house. They are the
// stored field sign-ins (OutSignStandIn: each an outside sign-in) and showings (VisitStandIn: a visit on each shown
// house; a showing sent without a place, at 0,0, makes none), each at its place and time, after the earlier ones whose records the store doesn't hold
// (backend/footprint.json; "daysAgo" gives its time before now). The map's centre (that of the surveys and visits, which
// the map draws without the 外出考勤 filter), the footprints in the map's view,
// a house's records and the statistics per agent are worked out from them for the asked time, agent and house type.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FootprintStandIn {
    private FootprintStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        AnnouncementStandIn.datesFromNow(backEnd.list("footprints"), "createTime");
        backEnd.handle("/Footprints/GetMapFootprintsCenter", r -> {
            List<JsonObject> found = footprints(backEnd, r, 0);
            if (found.isEmpty()) return BackEndStandIn.fail(1, "暂无足迹");
            double latitude = 0, longitude = 0;
            for (JsonObject footprint : found) {
                latitude += footprint.get("latitude").getAsDouble() / found.size();
                longitude += footprint.get("longitude").getAsDouble() / found.size();
            }
            JsonObject center = new JsonObject();
            center.addProperty("latitude", latitude);
            center.addProperty("longitude", longitude);
            return center;
        });
        backEnd.handle("/Footprints/GetViewAreaMapFootprints", r -> {
            JsonArray areas = new JsonArray();
            for (JsonObject footprint : footprints(backEnd, r, r.intParam("businessType", 0))) {
                JsonObject house = backEnd.find("houses", "PKHouseDeal", footprint.get("pkObject").getAsString());
                JsonObject area = new JsonObject();
                area.add("businessType", footprint.get("businessType"));
                area.add("pkObject", footprint.get("pkObject"));
                area.add("pkUser", footprint.get("pkUser"));
                area.add("address", footprint.get("address"));
                area.add("description", footprint.get("description"));
                area.add("createTime", footprint.get("createTime"));
                area.add("latitude", footprint.get("latitude"));
                area.add("longitude", footprint.get("longitude"));
                if (house != null) {
                    area.add("community", house.get("Community"));
                    area.add("areaTotal", house.get("AreaTotal"));
                    area.add("priceTotal", house.get("PriceTotal"));
                    area.add("roomCount", house.get("RoomCount"));
                    area.add("hallCount", house.get("HallCount"));
                }
                areas.add(area);
            }
            return areas;
        });
        backEnd.handle("/Footprints/GetFootprintRecordsMobile", r -> {
            JsonArray records = new JsonArray();
            for (JsonObject footprint : all(backEnd)) {
                if (!BackEndStandIn.same(footprint, "pkObject", r.param("pkObject"))
                        || !BackEndStandIn.same(footprint, "businessType", r.param("businessType"))) continue;
                JsonObject record = new JsonObject();
                for (String field : new String[]{"createTime", "businessType", "customerName", "demandNumber", "address", "description", "pkUser"}) {
                    if (footprint.has(field)) record.add(field, footprint.get(field));
                }
                record.addProperty("approveStatus", 1);
                record.addProperty("isAttendance", footprint.get("businessType").getAsInt() == 3 ? 1 : 0);
                records.add(record);
            }
            return records;
        });
        backEnd.handle("/Footprints/GetFootprintStatisticsMobile", r -> {
            Map<String, int[]> counts = new LinkedHashMap<>();
            int[] total = new int[4];
            for (JsonObject footprint : footprints(backEnd, r, -1)) {
                int type = footprint.get("businessType").getAsInt();
                counts.computeIfAbsent(footprint.get("pkUser").getAsString(), k -> new int[4])[type]++;
                total[type]++;
            }
            JsonArray list = new JsonArray();
            counts.forEach((pkUser, count) -> list.add(cell(backEnd, pkUser, count)));
            JsonObject statistics = new JsonObject();
            statistics.add("dataList", list);
            statistics.add("dataTotal", cell(backEnd, "", total));
            return statistics;
        });
    }

    /**
     * The stored footprints in the asked time (dates from minTime to maxTime), view, house type, department and agent;
     * business type 0 is surveys and visits, 1 surveys, 2 visits, 3 outside sign-ins, -1 any.
     */
    private static List<JsonObject> footprints(BackEndStandIn backEnd, BackEndStandIn.Request r, int businessType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject footprint : all(backEnd)) {
            String day = footprint.get("createTime").getAsString().substring(0, 10);
            int type = footprint.get("businessType").getAsInt();
            if (notEmpty(r.param("minTime")) && day.compareTo(r.param("minTime").substring(0, 10)) < 0) continue;
            if (notEmpty(r.param("maxTime")) && day.compareTo(r.param("maxTime").substring(0, 10)) > 0) continue;
            if (businessType == 0 ? type == 3 : businessType > 0 && type != businessType) continue;
            if (!inside(footprint, "latitude", r.param("pointLatMin"), r.param("pointLatMax"))
                    || !inside(footprint, "longitude", r.param("pointLonMin"), r.param("pointLonMax"))) continue;
            if (notEmpty(r.param("pkUser")) && !BackEndStandIn.same(footprint, "pkUser", r.param("pkUser"))) continue;
            if (notEmpty(r.param("pkDepartment"))) {
                JsonObject user = backEnd.find("users", "pkUser", footprint.get("pkUser").getAsString());
                if (user == null || !BackEndStandIn.same(user, "pkCompanyDepartment", r.param("pkDepartment"))) continue;
            }
            if (type != 3 && notEmpty(r.param("houseType"))) {
                JsonObject house = backEnd.find("houses", "PKHouseDeal", footprint.get("pkObject").getAsString());
                if (house == null || !BackEndStandIn.same(house, "HouseType", r.param("houseType"))) continue;
            }
            found.add(footprint);
        }
        return found;
    }

    /** The seed's earlier footprints, then one of each stored field sign-in and one of each house of each stored showing that has a place. */
    private static List<JsonObject> all(BackEndStandIn backEnd) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : backEnd.list("footprints")) all.add(e.getAsJsonObject());
        for (JsonElement e : backEnd.list("outSignRecords")) {
            JsonObject sign = e.getAsJsonObject();
            all.add(footprint(3, HouseStandIn.text(sign, "PKObject"), HouseStandIn.text(sign, "PKUser"), sign, "Address", "Description", "SignTime", "Latitude", "Longitude"));
        }
        for (JsonElement e : backEnd.list("visitRecords")) {
            JsonObject visit = e.getAsJsonObject();
            if (visit.get("latitude").getAsDouble() == 0 && visit.get("longitude").getAsDouble() == 0) continue;
            JsonObject demand = backEnd.find("demands", "pkCompanyDemand", HouseStandIn.text(visit, "pkCompanyDemand"));
            JsonObject arguments = BackEndStandIn.gson.fromJson(HouseStandIn.text(visit, "argumentsJson"), JsonObject.class);
            for (JsonElement h : visit.getAsJsonArray("houses")) {
                JsonObject house = backEnd.find("houses", "PKHouse", h.getAsJsonObject().get("pkHouse").getAsString());
                JsonObject footprint = footprint(2, house != null ? HouseStandIn.text(house, "PKHouseDeal") : "", HouseStandIn.text(visit, "pkUserExecutant"),
                        visit, "address", "description", "createTime", "latitude", "longitude");
                footprint.addProperty("customerName", arguments != null ? HouseStandIn.text(arguments, "CustomerName") : "");
                footprint.addProperty("demandNumber", demand != null ? HouseStandIn.text(demand, "demandNumber") : "");
                all.add(footprint);
            }
        }
        return all;
    }

    /** A footprint of the business type, house and agent, with the record's place, note, time and point (its fields named in that order). */
    private static JsonObject footprint(int businessType, String pkObject, String pkUser, JsonObject record, String... fields) {
        JsonObject footprint = new JsonObject();
        footprint.addProperty("businessType", businessType);
        footprint.addProperty("pkObject", pkObject);
        footprint.addProperty("pkUser", pkUser);
        String[] names = {"address", "description", "createTime", "latitude", "longitude"};
        for (int i = 0; i < names.length; i++) footprint.add(names[i], record.get(fields[i]));
        return footprint;
    }

    private static boolean inside(JsonObject footprint, String field, String min, String max) {
        double value = footprint.get(field).getAsDouble();
        return (!notEmpty(min) || value >= Double.parseDouble(min)) && (!notEmpty(max) || value <= Double.parseDouble(max));
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /** One row of the statistics: the agent's surveys, visits and outside sign-ins, counted as text. */
    private static JsonObject cell(BackEndStandIn backEnd, String pkUser, int[] count) {
        JsonObject user = pkUser.isEmpty() ? null : backEnd.find("users", "pkUser", pkUser);
        JsonObject cell = new JsonObject();
        cell.addProperty("pkUser", pkUser);
        cell.addProperty("userName", user == null ? "合计" : user.get("userName").getAsString());
        cell.addProperty("surveyCount", String.valueOf(count[1]));
        cell.addProperty("visitCount", String.valueOf(count[2]));
        cell.addProperty("outSignCount", String.valueOf(count[3]));
        return cell;
    }
}
