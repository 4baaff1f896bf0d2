// Stand-in back end (see BackEndStandIn): the house keys (钥匙) of KeyApi, HouseDetailApi and ServerApiService: a key
// is added (HouseKey/Add: the house then has a key, waiting for its approval of 新增钥匙 21 when the company's setting is
// on), modified (HouseKey/Update), shown with its records (HouseKeys/GetKeyDetails, GetKeyRecords, GetPKHouseKey), lent
// (HouseKeys/BorrowKey: 100 waiting for the app's approval of 借钥匙 12 when one is on, else 200 lent; the time that the app
// sends is kept in the back end's format), given back (HouseKey/ReturnKey: in store again), handed back to the landlord
// (300) or made invalid (-1); the key follows its approval's decision (decided, from ApprovalStandIn);
// each step, and each look at its password or number, adds a record (KeyManagementHelper.getKeyRecordType's types).
// Keys and records are stored with HouseKeysEntity's and KeyRecordsEntity's field names; the house keeps its key's state,
// which its detail shows (HasKey, KeyStatus, KeyApproveStatus and KeyDescription, the key's number).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class KeyStandIn {
    private KeyStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        for (JsonElement e : TrackStandIn.list(backEnd, "houseKeys")) house(backEnd, e.getAsJsonObject());
        backEnd.handle("/HouseKeys/GetKeyDetails", r -> {
            JsonObject key = r.param("pkHouseKey") != null ? backEnd.find("houseKeys", "PKHouseKey", r.param("pkHouseKey"))
                    : backEnd.find("houseKeys", "PKHouse", r.param("pkHouse"));
            JsonObject details = new JsonObject();
            JsonArray keys = new JsonArray();
            JsonArray records = key == null ? new JsonArray() : records(backEnd, key);
            if (key != null) keys.add(key);
            if (key != null) key.addProperty("LendApprovalID", lendApproval(backEnd, key));
            details.add("HouseKeys", keys);
            details.add("KeyRecords", records);
            details.add("ObjectImages", new JsonArray());
            details.addProperty("RecordsCount", records.size());
            details.addProperty("AttachmentsCount", 0);
            if (key != null) details.add("SmartKey", SmartLockStandIn.of(backEnd, key));
            return details;
        });
        backEnd.handle("/HouseKeys/GetKeyRecords", r -> {
            JsonObject key = backEnd.find("houseKeys", "PKHouseKey", r.param("PKHouseKey"));
            JsonObject answer = new JsonObject();
            answer.add("KeyRecords", key == null ? new JsonArray() : records(backEnd, key));
            answer.add("ObjectImages", new JsonArray());
            return answer;
        });
        backEnd.handle("/HouseKeys/GetPKHouseKey", r -> {
            JsonObject key = backEnd.find("houseKeys", "PKHouse", r.param("PKHouse"));
            if (key == null) return null;
            JsonObject answer = new JsonObject();
            answer.add("PKHouseKey", key.get("PKHouseKey"));
            return answer;
        });
        backEnd.handle("/HouseKeys/GetKeyNumberStatus", r -> {
            for (JsonElement e : TrackStandIn.list(backEnd, "houseKeys")) {
                JsonObject k = e.getAsJsonObject();
                if (BackEndStandIn.same(k, "KeyNumber", r.param("keyNumber")) && !BackEndStandIn.same(k, "PKHouseKey", r.param("pkHouseKey"))
                        && k.get("KeyStatus").getAsInt() != -1) return true;
            }
            return false;
        });
        backEnd.handle("/HouseKeys/GetHouseKeyDeleteStatus", r -> backEnd.find("houseKeys", "PKHouseKey", r.param("pkHouseKey")) == null ? 1 : 0); // 1: the key is gone
        backEnd.handle("/HouseKey/Add", r -> add(backEnd, r));
        backEnd.handle("/HouseKey/Update", r -> {
            JsonObject body = r.json();
            JsonObject key = backEnd.find("houseKeys", "PKHouseKey", HouseStandIn.text(body, "pkHouseKey"));
            if (key == null) return BackEndStandIn.fail(1, "钥匙不存在");
            key.addProperty("KeyNumber", HouseStandIn.text(body, "keyNumber"));
            key.addProperty("PKCompanyDepartment", HouseStandIn.text(body, "pkCompanyDepartment"));
            key.addProperty("PKUserOwner", HouseStandIn.text(body, "pkUserOwner"));
            key.addProperty("ExecutionTime", HouseStandIn.text(body, "executionTime"));
            key.add("KeyCount", body.get("keyCount"));
            key.addProperty("Description", HouseStandIn.text(body, "description"));
            key.addProperty("Password", HouseStandIn.text(body, "password"));
            house(backEnd, key);
            record(backEnd, r, key, 500, "修改钥匙", UUID.randomUUID().toString());
            return true;
        });
        backEnd.handle("/HouseKeys/BorrowKey", r -> {
            JsonObject info = r.json().getAsJsonObject("BorrowInfo");
            JsonObject key = backEnd.find("houseKeys", "PKHouseKey", HouseStandIn.text(info, "PKHouseKey"));
            if (key == null) return BackEndStandIn.fail(1, "钥匙不存在");
            if (key.get("KeyStatus").getAsInt() != 0) return BackEndStandIn.fail(1, "钥匙不在库，不能借出");
            JsonObject record = new JsonObject();
            for (String field : new String[]{"PKKeyRecord", "PKHouseKey", "PKUserBorrow", "PKUserExecutant", "CompanyName", "UserName",
                    "Cellphone", "Description", "CreateTime", "CompanyType"}) {
                record.add(field, info.get(field));
            }
            record.addProperty("CreateTime", HouseStandIn.text(info, "CreateTime").replace('.', '-'));
            boolean approval = info.has("IsOpenApproval") && info.get("IsOpenApproval").getAsBoolean();
            record.addProperty("RecordType", approval ? 100 : 200);
            record.addProperty("ExecutionTime", MainStandIn.now());
            record.addProperty("ApproveStatus", approval ? 0 : 1);
            TrackStandIn.list(backEnd, "keyRecords").add(record);
            key.addProperty("KeyStatus", approval ? 100 : 200);
            key.add("LendUserName", info.get("UserName"));
            key.add("LendPKUserCreator", info.get("PKUserExecutant"));
            house(backEnd, key);
            return true;
        });
        backEnd.handle("/HouseKey/ReturnKey", r -> {
            JsonObject body = r.json();
            JsonObject key = backEnd.find("houseKeys", "PKHouseKey", HouseStandIn.text(body, "pkHouseKey"));
            if (key == null) return BackEndStandIn.fail(1, "钥匙不存在");
            if (key.get("KeyStatus").getAsInt() != 100 && key.get("KeyStatus").getAsInt() != 200) return BackEndStandIn.fail(1, "钥匙未借出");
            key.addProperty("KeyStatus", 0);
            key.addProperty("LendUserName", "");
            house(backEnd, key);
            return record(backEnd, r, key, 300, "归还钥匙", HouseStandIn.text(body, "pkKeyRecord"));
        });
        backEnd.handle("/HouseKeys/ReturnLandlord", r -> state(backEnd, r, 300, 400, "归还房东"));
        backEnd.handle("/HouseKeys/Invalid", r -> state(backEnd, r, -1, 900, "设为无效"));
        backEnd.handle("/HouseKeys/AddViewKeyRecord", r -> {
            JsonObject key = backEnd.find("houseKeys", "PKHouseKey", r.param("pkHouseKey"));
            if (key == null) return BackEndStandIn.fail(1, "钥匙不存在");
            boolean password = r.intParam("viewType", 0) == 1;
            record(backEnd, r, key, password ? 700 : 701, password ? "查看密码" : "查看编号", UUID.randomUUID().toString());
            return true;
        });
    }

    private static Object add(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        JsonObject body = r.json(), data = body.getAsJsonObject("houseKeyData");
        String pkHouse = HouseStandIn.text(data, "pkHouse");
        JsonObject key = backEnd.find("houseKeys", "PKHouse", pkHouse);
        if (key != null && key.get("KeyStatus").getAsInt() != -1 && key.get("KeyStatus").getAsInt() != 400) {
            return BackEndStandIn.fail(1, "该房源已有钥匙");
        }
        JsonObject me = backEnd.user(r);
        if (key == null) {
            key = new JsonObject();
            key.addProperty("PKHouseKey", UUID.randomUUID().toString());
            key.addProperty("PKHouse", pkHouse);
            TrackStandIn.list(backEnd, "houseKeys").add(key);
        }
        key.addProperty("PKCompanyDepartment", HouseStandIn.text(data, "pkCompanyDepartment"));
        key.addProperty("PKUserOwner", HouseStandIn.text(data, "pkUserOwner"));
        key.addProperty("KeyNumber", HouseStandIn.text(data, "keyNumber"));
        key.add("KeyStatus", data.get("keyStatus"));
        key.add("KeyCount", data.get("keyCount"));
        key.addProperty("ExecutionTime", HouseStandIn.text(data, "executionTime"));
        key.addProperty("PKUserCreator", me == null ? "" : me.get("pkUser").getAsString());
        key.addProperty("PKCompany", me == null ? "" : me.get("pkCompany").getAsString());
        key.addProperty("CreateTime", MainStandIn.now());
        key.addProperty("Description", HouseStandIn.text(data, "description"));
        key.add("HouseType", data.get("houseType"));
        key.add("KeyType", data.get("keyType"));
        boolean approval = ApprovalStandIn.setting(backEnd, 21) != null;
        key.addProperty("ApproveStatus", approval ? 0 : 1);
        key.addProperty("Password", HouseStandIn.text(data, "password"));
        house(backEnd, key);
        SmartLockStandIn.bind(backEnd, body, key);
        record(backEnd, r, key, 800, "添加钥匙", UUID.randomUUID().toString());
        if (approval) {
            JsonObject house = HouseDetailStandIn.house(backEnd, null, pkHouse), ask = new JsonObject(), arguments = new JsonObject();
            String houseInfo = house == null ? "" : house.get("Community").getAsString();
            arguments.addProperty("PKHouse", pkHouse);
            arguments.addProperty("HouseInfo", houseInfo);
            ask.addProperty("type", 21);
            ask.add("pkCompany", key.get("PKCompany"));
            ask.add("houseType", data.get("houseType"));
            ask.add("pkObject", key.get("PKHouseKey"));
            ask.add("pkUserCreator", key.get("PKUserCreator"));
            ask.addProperty("applyContent", "【钥匙编号】" + key.get("KeyNumber").getAsString() + ",【房源】" + houseInfo);
            ask.addProperty("argumentsJson", arguments.toString());
            ApprovalStandIn.create(backEnd, ask);
        }
        return key.get("PKHouseKey").getAsString();
    }

    /**
     * A key's approval, passed or refused: a borrow (借钥匙 12) passed is lent, refused the key is in store again and its
     * request invalid; a new key (新增钥匙 21) passed is in store, refused it is not kept (the house has no key).
     */
    static void decided(BackEndStandIn backEnd, JsonObject approval) {
        int type = approval.get("type").getAsInt();
        JsonObject key = type == 12 || type == 21 ? backEnd.find("houseKeys", "PKHouseKey", approval.get("pkObject").getAsString()) : null;
        if (key == null) return;
        boolean passed = approval.get("approvalStatus").getAsInt() == 1;
        if (type == 12) {
            String pk = BackEndStandIn.gson.fromJson(approval.get("argumentsJson").getAsString(), JsonObject.class).get("PKKeyRecord").getAsString();
            JsonObject record = backEnd.find("keyRecords", "PKKeyRecord", pk);
            if (record != null) {
                record.addProperty("RecordType", passed ? 200 : 100);
                record.addProperty("ApproveStatus", passed ? 1 : -1);
            }
            key.addProperty("KeyStatus", passed ? 200 : 0);
            if (!passed) key.addProperty("LendUserName", "");
        } else {
            key.addProperty("ApproveStatus", passed ? 1 : -1);
            if (!passed) key.addProperty("KeyStatus", -1);
        }
        house(backEnd, key);
        if (type == 21 && !passed) TrackStandIn.list(backEnd, "houseKeys").remove(key);
    }

    /** The id of the key's last borrow approval (借钥匙 12), which its details' 借钥匙待审批 opens; empty without one. */
    private static String lendApproval(BackEndStandIn backEnd, JsonObject key) {
        String id = "";
        for (JsonElement e : backEnd.list("approvals")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("type").getAsInt() == 12 && BackEndStandIn.same(a, "pkObject", key.get("PKHouseKey").getAsString())) id = a.get("approvalID").getAsString();
        }
        return id;
    }

    private static Object state(BackEndStandIn backEnd, BackEndStandIn.Request r, int keyStatus, int recordType, String words) {
        JsonObject key = backEnd.find("houseKeys", "PKHouseKey", r.param("pkHouseKey"));
        if (key == null) return BackEndStandIn.fail(1, "钥匙不存在");
        key.addProperty("KeyStatus", keyStatus);
        house(backEnd, key);
        record(backEnd, r, key, recordType, words, UUID.randomUUID().toString());
        return true;
    }

    /** The key's house takes its state: it has a key unless the key is invalid (-1) or back with the landlord (300). */
    private static void house(BackEndStandIn backEnd, JsonObject key) {
        JsonObject house = backEnd.find("houses", "PKHouse", key.get("PKHouse").getAsString());
        if (house == null) return;
        int status = key.get("KeyStatus").getAsInt();
        house.addProperty("HasKey", status == -1 || status == 300 ? 0 : 1);
        house.addProperty("KeyStatus", status);
        house.add("KeyApproveStatus", key.get("ApproveStatus"));
        house.add("KeyDescription", key.get("KeyNumber"));
    }

    static JsonObject record(BackEndStandIn backEnd, BackEndStandIn.Request r, JsonObject key, int type, String words, String pk) {
        JsonObject me = backEnd.user(r);
        JsonObject record = new JsonObject();
        record.addProperty("PKKeyRecord", pk);
        record.add("PKHouseKey", key.get("PKHouseKey"));
        record.addProperty("RecordType", type);
        record.addProperty("CompanyType", 0);
        record.addProperty("CreateTime", MainStandIn.now());
        record.addProperty("ExecutionTime", MainStandIn.now());
        record.addProperty("UserName", me == null ? "" : me.get("userName").getAsString());
        record.addProperty("PKUserExecutant", me == null ? "" : me.get("pkUser").getAsString());
        record.addProperty("Description", words);
        record.addProperty("ApproveStatus", 1);
        TrackStandIn.list(backEnd, "keyRecords").add(record);
        JsonObject answer = new JsonObject();
        answer.add("PKKeyRecord", record.get("PKKeyRecord"));
        return answer;
    }

    /** The key's records, newest first. */
    private static JsonArray records(BackEndStandIn backEnd, JsonObject key) {
        JsonArray records = new JsonArray();
        JsonArray all = TrackStandIn.list(backEnd, "keyRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (BackEndStandIn.same(all.get(i).getAsJsonObject(), "PKHouseKey", key.get("PKHouseKey").getAsString())) records.add(all.get(i));
        }
        return records;
    }
}
