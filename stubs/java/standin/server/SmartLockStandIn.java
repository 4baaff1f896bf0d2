// Stand-in back end (see BackEndStandIn): the smart locks of KeyApi: the company's lock platform account
// (SmartLock/GetSmartLockAccount), a lock added once the app has set it up over Bluetooth (SmartLock/Initialize: a smart
// key with its lock data, MAC and a new lock id), the keys not yet bound to a house (GetKeyDetailSmartKeys, by keyword),
// a key bound to a house key when that is added with it (bind) and shown in its details (of), the opening and closing
// records (AddRecord) and the user's temporary passwords (GeneratePassword: valid for two hours; GetUserPassword), each
// also a record of the bound house key (types 1 蓝牙开锁, 2 蓝牙关锁, 3 生成临时密码, with its address), which its records list.
// Seed: backend/smart-lock.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

final class SmartLockStandIn {
    private SmartLockStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/SmartLock/GetSmartLockAccount", r -> backEnd.find("smartLockAccounts", "pkCompany", backEnd.user(r).get("pkCompany").getAsString()));
        backEnd.handle("/SmartLock/Initialize", r -> {
            JsonObject req = r.json(), key = new JsonObject();
            JsonArray keys = backEnd.listToSave("smartKeys");
            key.addProperty("SmartKeyID", keys.size() + 1);
            key.addProperty("PKHouseKey", "");
            key.addProperty("LockName", HouseStandIn.text(req, "lockName"));
            key.addProperty("LockNumber", "");
            key.addProperty("LockData", HouseStandIn.text(req, "lockData"));
            key.add("LockMac", JsonParser.parseString(HouseStandIn.text(req, "lockData")).getAsJsonObject().get("lockMac"));
            key.addProperty("Platform", HouseStandIn.text(req, "platform"));
            key.addProperty("LockID", String.valueOf(7100000 + keys.size() + 1));
            key.add("PKCompany", backEnd.user(r).get("pkCompany"));
            keys.add(key);
            return true;
        });
        backEnd.handle("/SmartLock/GetKeyDetailSmartKeys", r -> {
            JsonObject req = r.json();
            String keyword = HouseStandIn.text(req, "keyword");
            JsonArray found = new JsonArray();
            for (JsonElement e : backEnd.list("smartKeys")) {
                JsonObject k = e.getAsJsonObject();
                if (!k.get("PKHouseKey").getAsString().isEmpty() || !k.get("LockName").getAsString().contains(keyword)) continue;
                JsonObject row = new JsonObject();
                row.add("smartKeyId", k.get("SmartKeyID"));
                row.add("pkHouseKey", k.get("PKHouseKey"));
                row.add("lockName", k.get("LockName"));
                row.add("lockNumber", k.get("LockNumber"));
                row.add("lockMac", k.get("LockMac"));
                row.add("platform", k.get("Platform"));
                row.add("lockId", k.get("LockID"));
                found.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", found.size());
            answer.add("smartKeys", BackEndStandIn.page(found, req.get("page").getAsInt(), req.get("pageSize").getAsInt()));
            return answer;
        });
        backEnd.handle("/SmartLock/AddRecord", r -> {
            JsonObject record = r.json();
            record.add("pkUser", backEnd.user(r).get("pkUser"));
            backEnd.listToSave("smartLockRecords").add(record);
            keyRecord(backEnd, r, backEnd.find("smartKeys", "SmartKeyID", HouseStandIn.text(record, "smartKeyId")), record.get("recordType").getAsInt(), record);
            return true;
        });
        backEnd.handle("/SmartLock/GeneratePassword", r -> {
            JsonObject req = r.json(), password = new JsonObject();
            JsonArray passwords = backEnd.listToSave("smartLockPasswords");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            password.addProperty("platformPasswordId", passwords.size() + 1);
            for (String field : new String[]{"lockId", "userName", "cellphone", "address", "longitude", "latitude"}) password.add(field, req.get(field));
            password.addProperty("password", String.valueOf(100000000 + new Random().nextInt(900000000)));
            password.addProperty("passwordType", 3);
            password.addProperty("startTime", format.format(new Date(now)));
            password.addProperty("endTime", format.format(new Date(now + 2 * 3600 * 1000L)));
            password.addProperty("createTime", format.format(new Date(now)));
            password.add("pkUser", backEnd.user(r).get("pkUser"));
            passwords.add(password);
            keyRecord(backEnd, r, backEnd.find("smartKeys", "LockID", HouseStandIn.text(req, "lockId")), 3, req);
            return password;
        });
        backEnd.handle("/SmartLock/GetUserPassword", r -> {
            JsonObject latest = new JsonObject();
            String pkUser = backEnd.user(r).get("pkUser").getAsString();
            for (JsonElement e : backEnd.list("smartLockPasswords")) {
                JsonObject p = e.getAsJsonObject();
                if (BackEndStandIn.same(p, "lockId", r.param("lockId")) && BackEndStandIn.same(p, "pkUser", pkUser)) latest = p;
            }
            return latest;
        });
    }

    /** A record of the lock's operation (its type and address) for the house key that the smart key is bound to, if any. */
    private static void keyRecord(BackEndStandIn backEnd, BackEndStandIn.Request r, JsonObject smartKey, int type, JsonObject operation) {
        JsonObject houseKey = smartKey == null ? null : backEnd.find("houseKeys", "PKHouseKey", smartKey.get("PKHouseKey").getAsString());
        if (houseKey == null) return;
        String pk = UUID.randomUUID().toString();
        KeyStandIn.record(backEnd, r, houseKey, type, new String[]{"", "蓝牙开锁", "蓝牙关锁", "生成临时密码"}[type], pk);
        backEnd.find("keyRecords", "PKKeyRecord", pk).add("Address", operation.get("address"));
    }

    /** Binds the chosen smart key (the add's smartKeyId) to the house key. */
    static void bind(BackEndStandIn backEnd, JsonObject body, JsonObject houseKey) {
        JsonObject key = body.has("smartKeyId") ? backEnd.find("smartKeys", "SmartKeyID", body.get("smartKeyId").getAsString()) : null;
        if (key != null) key.add("PKHouseKey", houseKey.get("PKHouseKey"));
    }

    /** The smart key bound to the house key, or null. */
    static JsonObject of(BackEndStandIn backEnd, JsonObject houseKey) {
        return backEnd.find("smartKeys", "PKHouseKey", houseKey.get("PKHouseKey").getAsString());
    }
}
