// Stand-in back end (see BackEndStandIn): a house's temporary lock (HouseDetailApi House/SetTempLock with TempLockReq's
// fields: the house, its deal, the user it is locked for and the end time), stored in "houseTempLocks" and logged on the
// house; until its end time (by MainStandIn.now) the house's detail and list answer it as 锁盘 (Modifier 2). An edit that
// changes the house away from 锁盘 ends it (House/DeleteTempLockRecord with the deal as PKObject).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TempLockStandIn {
    private TempLockStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/House/SetTempLock", r -> {
            JsonObject body = r.json();
            JsonObject h = backEnd.find("houses", "PKHouseDeal", HouseStandIn.text(body, "PKObject"));
            if (h == null) return BackEndStandIn.fail(1, "该记录不存在");
            body.addProperty("CreateTime", MainStandIn.now());
            backEnd.listToSave("houseTempLocks").add(body);
            JsonObject user = backEnd.find("users", "pkUser", HouseStandIn.text(body, "PKUser")), me = backEnd.user(r);
            ApplicationLogStandIn.house(backEnd, h, 2, "【临时锁盘】" + (user == null ? "" : user.get("userName").getAsString()) + " 至 "
                    + HouseStandIn.text(body, "EndTime"), me == null ? "" : me.get("pkUser").getAsString());
            return true;
        });
        backEnd.handle("/House/DeleteTempLockRecord", r -> {
            JsonObject h = backEnd.find("houses", "PKHouseDeal", HouseStandIn.text(r.json(), "PKObject"));
            for (JsonObject lock; h != null && (lock = current(backEnd, h)) != null; ) lock.addProperty("EndTime", MainStandIn.now());
            return true;
        });
    }

    /** The house deal's last temporary lock that has not run out, or null. */
    static JsonObject current(BackEndStandIn backEnd, JsonObject h) {
        JsonObject current = null;
        for (JsonElement e : backEnd.list("houseTempLocks")) {
            JsonObject lock = e.getAsJsonObject();
            if (BackEndStandIn.same(lock, "PKObject", HouseStandIn.text(h, "PKHouseDeal"))
                    && HouseStandIn.text(lock, "EndTime").compareTo(MainStandIn.now()) > 0) current = lock;
        }
        return current;
    }

    /** The stored house as answered: a copy as 锁盘 while a temporary lock holds it. */
    static JsonObject shown(BackEndStandIn backEnd, JsonObject h) {
        if (h == null || current(backEnd, h) == null) return h;
        JsonObject locked = h.deepCopy();
        locked.addProperty("Modifier", 2);
        return locked;
    }
}
