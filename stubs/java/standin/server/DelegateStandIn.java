// Stand-in back end (see BackEndStandIn): the owners' entrusts (委托) of a house, HouseEntrustApi: House/AddEntrust and
// House/UpdateEntrust store a HouseEntrust (its own field names; a new one gets the next record id, the time and its
// creator), HouseEntrust/GetHouseEntrusts pages a house's entrusts of a kind, newest first, with the highest entrust
// level among the approved ones, HouseEntrust/GetHouseEntrustDetail answers one, and House/DeleteEntrust removes one.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
    }
}
