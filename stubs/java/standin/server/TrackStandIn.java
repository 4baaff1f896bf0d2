// Stand-in back end (see BackEndStandIn): the follow-ups (跟进) of houses and clients: BusinessTracking/Add (a
// BusinessTrackingAddDTO: the record and its files), BusinessTracking/Delete (a JSON array of keys: marked deleted) and
// BusinessTracking/GetBusinessTrackings (one object's records and files newer than the asked row version, as
// BusinessTrackingModel). Records are stored with BusinessTrackingEntity's field names, each save with the next row
// version; a new follow-up also moves its house's or client's last tracking time (and is in the house's log).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class TrackStandIn {
    private TrackStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/BusinessTracking/Add", r -> add(backEnd, r));
        backEnd.handle("/BusinessTracking/Delete", r -> {
            for (JsonElement key : JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject t = backEnd.find("trackingRecords", "PKBusinessTracking", key.getAsString());
                if (t == null) return BackEndStandIn.fail(1, "跟进不存在");
                t.addProperty("DeleteStatus", 1);
                t.addProperty("DalvedorRowVersion", nextRowVersion(backEnd));
            }
            return true;
        });
        backEnd.handle("/BusinessTracking/GetBusinessTrackings", r -> {
            String pkObject = r.param("PKObject");
            long since = r.param("rowVersion") == null ? 0 : Long.parseLong(r.param("rowVersion"));
            JsonArray records = new JsonArray(), files = new JsonArray();
            for (JsonElement e : backEnd.list("trackingRecords")) {
                JsonObject t = e.getAsJsonObject();
                if (!BackEndStandIn.same(t, "PKObject", pkObject) || t.get("DalvedorRowVersion").getAsLong() <= since) continue;
                records.add(t);
                for (JsonElement f : backEnd.list("trackingFiles")) {
                    if (BackEndStandIn.same(f.getAsJsonObject(), "PKBusinessTracking", t.get("PKBusinessTracking").getAsString())) files.add(f);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("TrackingRecords", records);
            answer.add("TrackingFiles", files);
            return answer;
        });
    }

    private static Object add(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        JsonObject dto = r.json();
        JsonObject data = dto.getAsJsonObject("businessTrackingData");
        String description = HouseStandIn.text(data, "description").trim();
        if (description.isEmpty()) return BackEndStandIn.fail(1, "跟进内容不能为空");
        JsonObject me = backEnd.user(r);
        String now = MainStandIn.now();
        JsonObject t = new JsonObject();
        t.addProperty("PKBusinessTracking", HouseStandIn.text(data, "pkBusinessTracking"));
        t.add("TrackingType", data.get("trackingType"));
        t.addProperty("Description", description);
        t.addProperty("Lifecycle", 0);
        t.addProperty("PKOperator", me == null ? "" : me.get("pkUser").getAsString());
        t.addProperty("OperateTime", now);
        t.addProperty("DeleteStatus", 0);
        t.add("TopStatus", data.get("topStatus"));
        t.add("HouseType", data.get("houseType"));
        t.add("PKObject", data.get("pkObject"));
        t.add("BusinessType", data.get("businessType"));
        t.addProperty("DalvedorRowVersion", nextRowVersion(backEnd));
        list(backEnd, "trackingRecords").add(t);
        long fileId = list(backEnd, "trackingFiles").size();
        if (dto.has("businessTrackingFileDatas")) {
            for (JsonElement e : dto.getAsJsonArray("businessTrackingFileDatas")) {
                JsonObject f = e.getAsJsonObject(), file = new JsonObject();
                file.addProperty("BusinessTrackingFileID", ++fileId);
                file.add("PKBusinessTracking", t.get("PKBusinessTracking"));
                file.add("PKCompany", f.get("pkCompany"));
                file.add("FileUrl", f.get("fileUrl"));
                file.add("FileType", f.get("fileType"));
                file.add("FileSize", f.get("fileSize"));
                file.addProperty("UpdateTime", now);
                file.addProperty("DeleteStatus", 0);
                list(backEnd, "trackingFiles").add(file);
            }
        }
        String pkObject = t.get("PKObject").getAsString();
        JsonObject house = backEnd.find("houses", "PKHouse", pkObject);
        if (house != null) {
            house.addProperty("LastTrackingTime", now);
            ApplicationLogStandIn.house(backEnd, house, 1, "【跟进】" + description, t.get("PKOperator").getAsString());
        }
        JsonObject demand = backEnd.find("demands", "pkCompanyDemand", pkObject);
        if (demand != null) demand.addProperty("lastTrackingTime", now);
        if (me != null) {
            JsonObject count = new JsonObject();
            count.addProperty("kind", house != null ? "deal" : "demand");
            count.addProperty("pkUser", me.get("pkUser").getAsString());
            count.addProperty("time", now);
            list(backEnd, "trackings").add(count);
        }
        return dto;
    }

    static JsonArray list(BackEndStandIn backEnd, String name) {
        if (!backEnd.store.has(name)) backEnd.store.add(name, new JsonArray());
        return backEnd.store.getAsJsonArray(name);
    }

    private static long nextRowVersion(BackEndStandIn backEnd) {
        long version = 0;
        for (JsonElement e : list(backEnd, "trackingRecords")) version = Math.max(version, e.getAsJsonObject().get("DalvedorRowVersion").getAsLong());
        return version + 1;
    }
}
