// Stand-in back end (see BackEndStandIn): the owners' entrusts (委托) of a house, HouseEntrustApi: House/AddEntrust and
// House/UpdateEntrust store a HouseEntrust (its own field names; a new one gets the next record id, the time and its
// creator), HouseEntrust/GetHouseEntrusts pages a house's entrusts of a kind, newest first, with the highest entrust
// level among the approved ones, HouseEntrust/GetHouseEntrustDetail answers one, and House/DeleteEntrust removes one.
// The entrust's data for the owner (House/GetHouseSalesData, GetHouseSalesVisitList) is counted from what is stored for the
// house: its showings (VisitStandIn; those of another company's agents are the shared sale's, 联卖), its 空看 surveys
// (HouseFileStandIn, survey type 3) and its views on the agents' micro-sites (wzVisits); the list holds the showings and
// 空看 newest first.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registers handlers on the shared BackEndStandIn that read and change the store's JsonObjects in
 * place, so a change made by one call shows in the next; entrusts live in the houseEntrusts list
 * that TrackStandIn.list returns. A new record id is the largest stored houseEntrustRecordID plus
 * 1, or 1 when none is stored. An update copies every field of the body except that id, createTime
 * and pkCreator. The entrust list passes the app's zero-based pageIndex to BackEndStandIn.page one
 * higher, and only approved entrusts (approveStatus 1) raise maxEntrustType. A showing counts as
 * recent when its start-time text sorts at or after the time thirty days back. otherCompany treats
 * an unknown house or agent as the same company, and visit rows get ids 1, 2, ... only after they
 * are sorted by time text.
 */
final class DelegateStandIn {
    private DelegateStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/House/AddEntrust", r -> {
            JsonObject entrust = r.json();
            int id = 0;
            for (JsonElement e : TrackStandIn.list(backEnd, "houseEntrusts")) id = Math.max(id, e.getAsJsonObject().get("houseEntrustRecordID").getAsInt());
            JsonObject me = backEnd.user(r);
            entrust.addProperty("houseEntrustRecordID", id + 1);
            entrust.addProperty("createTime", MainStandIn.now());
            entrust.addProperty("pkCreator", me == null ? "" : me.get("pkUser").getAsString());
            TrackStandIn.list(backEnd, "houseEntrusts").add(entrust);
            return entrust;
        });
        backEnd.handle("/House/UpdateEntrust", r -> {
            JsonObject body = r.json();
            JsonObject entrust = backEnd.find("houseEntrusts", "houseEntrustRecordID", HouseStandIn.text(body, "houseEntrustRecordID"));
            if (entrust == null) return BackEndStandIn.fail(1, "委托不存在");
            for (String field : body.keySet()) {
                if (!field.equals("houseEntrustRecordID") && !field.equals("createTime") && !field.equals("pkCreator")) entrust.add(field, body.get(field));
            }
            return entrust;
        });
        backEnd.handle("/HouseEntrust/GetHouseEntrusts", r -> {
            JsonArray found = new JsonArray();
            int maxType = 0;
            JsonArray all = TrackStandIn.list(backEnd, "houseEntrusts");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject e = all.get(i).getAsJsonObject();
                if (!BackEndStandIn.same(e, "pkHouse", r.param("pkHouse")) || e.get("businessType").getAsInt() != r.intParam("houseType", 1)) continue;
                found.add(e);
                if (e.get("approveStatus").getAsInt() == 1) maxType = Math.max(maxType, e.get("entrustType").getAsInt());
            }
            int pageSize = r.intParam("pageSize", 15);
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", found.size());
            answer.add("entrustData", BackEndStandIn.page(found, r.intParam("pageIndex", 0) + 1, pageSize));
            answer.addProperty("maxEntrustType", maxType);
            return answer;
        });
        backEnd.handle("/HouseEntrust/GetHouseEntrustDetail", r -> {
            JsonObject entrust = backEnd.find("houseEntrusts", "houseEntrustRecordID", r.param("houseEntrustRecordID"));
            return entrust != null ? entrust : BackEndStandIn.fail(1, "委托不存在");
        });
        backEnd.handle("/House/DeleteEntrust", r -> {
            JsonObject entrust = backEnd.find("houseEntrusts", "houseEntrustRecordID", JsonParser.parseString(r.body).getAsString());
            return entrust != null && TrackStandIn.list(backEnd, "houseEntrusts").remove(entrust);
        });
        backEnd.handle("/House/GetHouseSalesData", r -> {
            String pkHouse = r.param("pkHouse");
            String monthAgo = MainStandIn.format().format(new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
            int recent = 0, all = 0, empty = 0, viewed = 0, shared = 0;
            Set<String> sharedAgents = new HashSet<>();
            for (JsonElement e : backEnd.list("visitRecords")) {
                JsonObject v = e.getAsJsonObject();
                if (!VisitStandIn.hasHouse(v, pkHouse)) continue;
                all++;
                if (HouseStandIn.text(v, "executionTimeStart").compareTo(monthAgo) >= 0) recent++;
                if (otherCompany(backEnd, pkHouse, HouseStandIn.text(v, "pkUserExecutant"))) {
                    shared++;
                    sharedAgents.add(HouseStandIn.text(v, "pkUserExecutant"));
                }
            }
            for (JsonElement e : backEnd.list("houseSurveys")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "pkHouse", pkHouse) && HouseStandIn.text(e.getAsJsonObject(), "surveyType").equals("3")) empty++;
            }
            for (JsonElement e : backEnd.list("wzVisits")) if (BackEndStandIn.same(e.getAsJsonObject(), "pkHouse", pkHouse)) viewed++;
            JsonObject data = new JsonObject();
            data.addProperty("pastThirtyDaysVisitCount", recent);
            data.addProperty("totalVisitCount", all);
            data.addProperty("totalEmptySeeCount", empty);
            data.addProperty("visitorsViewedCount", viewed);
            data.addProperty("totalMLSVisitCount", shared);
            data.addProperty("totalAgentCount", sharedAgents.size());
            return data;
        });
        backEnd.handle("/House/GetHouseSalesVisitList", r -> {
            String pkHouse = r.param("pkHouse");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : backEnd.list("visitRecords")) {
                JsonObject v = e.getAsJsonObject();
                if (!VisitStandIn.hasHouse(v, pkHouse)) continue;
                String agent = HouseStandIn.text(v, "pkUserExecutant"), intention = "";
                for (JsonElement h : v.getAsJsonArray("houses")) {
                    if (BackEndStandIn.same(h.getAsJsonObject(), "pkHouse", pkHouse)) intention = HouseStandIn.text(h.getAsJsonObject(), "intentionLevel");
                }
                rows.add(visitRow(backEnd, otherCompany(backEnd, pkHouse, agent) ? "联卖带看" : "带看", HouseStandIn.text(v, "executionTimeStart"), agent,
                        intention.equals("1") ? "不满意" : intention.equals("2") ? "再考虑" : intention.equals("3") ? "有意向" : "", v));
            }
            for (JsonElement e : backEnd.list("houseSurveys")) {
                JsonObject survey = e.getAsJsonObject();
                if (!BackEndStandIn.same(survey, "pkHouse", pkHouse) || !HouseStandIn.text(survey, "surveyType").equals("3")) continue;
                rows.add(visitRow(backEnd, "空看", HouseStandIn.text(survey, "createTime"), HouseStandIn.text(survey, "pkUser"), "", survey));
            }
            rows.sort(Comparator.<JsonObject, String>comparing(row -> row.get("timeText").getAsString()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                row.addProperty("id", list.size() + 1);
                list.add(row);
            }
            return list;
        });
    }

    /** Whether the agent is of another company than the house's. */
    private static boolean otherCompany(BackEndStandIn backEnd, String pkHouse, String pkUser) {
        JsonObject house = backEnd.find("houses", "PKHouse", pkHouse), agent = backEnd.find("users", "pkUser", pkUser);
        return house != null && agent != null && !BackEndStandIn.same(agent, "pkCompany", HouseStandIn.text(house, "PKCompany"));
    }

    /** A row of the entrust's visit list (HouseSalesVisitRes). */
    private static JsonObject visitRow(BackEndStandIn backEnd, String type, String time, String pkUser, String intention, JsonObject record) {
        JsonObject agent = backEnd.find("users", "pkUser", pkUser), row = new JsonObject();
        row.addProperty("timeText", time);
        row.addProperty("userName", agent != null ? HouseStandIn.text(agent, "userName") : "");
        row.addProperty("typeText", type);
        row.addProperty("intentionText", intention);
        row.addProperty("description", HouseStandIn.text(record, "description"));
        row.addProperty("time", HouseStandIn.text(record, "createTime"));
        return row;
    }
}
