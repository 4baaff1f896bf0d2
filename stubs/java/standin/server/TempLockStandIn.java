// Stand-in back end (see BackEndStandIn): a house's temporary lock (HouseDetailApi House/SetTempLock with TempLockReq's
// fields: the house, its deal, the user it is locked for and the end time), stored in "houseTempLocks".
package standin.server;

import com.google.gson.JsonObject;

final class TempLockStandIn {
    private TempLockStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/House/SetTempLock", r -> {
            JsonObject body = r.json();
            if (backEnd.find("houses", "PKHouse", HouseStandIn.text(body, "PKHouse")) == null) return BackEndStandIn.fail(1, "该记录不存在");
            body.addProperty("CreateTime", MainStandIn.now());
            backEnd.listToSave("houseTempLocks").add(body);
            return true;
        });
    }
}
