// Stand-in back end (see BackEndStandIn): the operation log of a house or client (ApplicationLog/GetApplicationLogs of
// HouseListApi: the stored "applicationLogs" of the business whose row version is above the asked one, newest first, in
// ApplicationLogsEntity's shape). The app's own logs (SettingStandIn's AddApplicationLog) and the stand-ins' logs of
// what they change on a house (its edits, price changes, follow-ups, temporary locks) are stored by add.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ApplicationLogStandIn {
    private ApplicationLogStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/ApplicationLog/GetApplicationLogs", r -> {
            long since = r.param("rowVersion") == null || r.param("rowVersion").isEmpty() ? 0 : Long.parseLong(r.param("rowVersion"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : backEnd.list("applicationLogs")) {
                JsonObject log = e.getAsJsonObject();
                if (BackEndStandIn.same(log, "PKBusiness", r.param("PKBusiness")) && log.get("DalvedorRowVersion").getAsLong() > since) found.add(0, log);
            }
            found.sort((a, b) -> HouseStandIn.text(b, "OperateTime").compareTo(HouseStandIn.text(a, "OperateTime")));
            JsonArray logs = new JsonArray();
            found.forEach(logs::add);
            return logs;
        });
    }

    /** Stores a log with the next row version (and its time and key where it has none). */
    static void add(BackEndStandIn backEnd, JsonObject log) {
        log.addProperty("DalvedorRowVersion", JokeStandIn.nextId(backEnd.list("applicationLogs"), "DalvedorRowVersion"));
        if (HouseStandIn.text(log, "OperateTime").isEmpty()) log.addProperty("OperateTime", MainStandIn.now());
        if (HouseStandIn.text(log, "PKApplicationLog").isEmpty()) log.addProperty("PKApplicationLog", java.util.UUID.randomUUID().toString());
        backEnd.listToSave("applicationLogs").add(log);
    }

    /** Logs an operation on the house (OperateType 1 an addition, 2 a change) by the user, as the phone app's (AppID 5). */
    static void house(BackEndStandIn backEnd, JsonObject h, int operateType, String description, String pkUser) {
        JsonObject log = new JsonObject();
        log.addProperty("PKBusiness", HouseStandIn.text(h, "PKHouse"));
        log.addProperty("BusinessType", h.get("HouseType").getAsInt() + 2); // DealRent 2, DealSecond 3, DealNew 4
        log.addProperty("OperateType", operateType);
        log.addProperty("PKOperator", pkUser);
        log.addProperty("Description", description);
        log.addProperty("AppID", 5);
        log.addProperty("PKCompany", HouseStandIn.text(h, "PKCompany"));
        add(backEnd, log);
    }
}
