// Stand-in back end (see BackEndStandIn): a deal contract's money records (ContractsDetailAPi): the company's deduction
// and commission types (seeded in backend/office.json), the deductions saved with a contract, stored in its
// "DeductCostRecords", and the commission receipts added, in its "BrokerageRecords" (ContractStandIn's detail answers
// both). An edited one (SaveDeductCostRecord with its key, UpdateBrokerageRecord) takes the sent fields but its key, its
// creator, its create time and its Status. A new one, or a refused one submitted again (CreateBrokerageApproval,
// CreateDeductCostApproval, which find it by its key), waits (Status 0)
// for its approval of 新录佣金 16 or 新录扣除费用 17 (ApprovalStandIn.create; a receipt's answer is its number), and
// follows its decision (decided, from ApprovalStandIn): passed 1 (已审核), refused 3 (被驳回). The approval's detail
// asks whether its record is there (Get...DeleteStatus: 0 there, 3 gone, else its contract's DeleteStatus).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class ContractMoneyStandIn {
    private ContractMoneyStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Contract/GetDeductCostTypes", r -> backEnd.list("deductCostTypes"));
        backEnd.handle("/Contract/GetBrokerageTypes", r -> backEnd.list("brokerageTypes"));
        // the receipt is stored waiting for its approval; the answer is the approval's number
        backEnd.handle("/Contract/AddBrokerageRecordMobile", r -> {
            JsonObject sent = r.json();
            JsonObject c = backEnd.find("contracts", "PKDealContract", HouseStandIn.text(sent, "PKDealContract"));
            if (c == null) return BackEndStandIn.fail(1, "合同不存在");
            if (!c.has("BrokerageRecords")) c.add("BrokerageRecords", new JsonArray());
            JsonObject stored = sent.deepCopy();
            stored.addProperty("CreateTime", MainStandIn.now());
            c.getAsJsonArray("BrokerageRecords").add(stored);
            return answered(ask(backEnd, r, c, stored, 16));
        });
        backEnd.handle("/Contract/CreateBrokerageApproval", r -> again(backEnd, r, "BrokerageRecords", 16));
        backEnd.handle("/Contract/CreateDeductCostApproval", r -> again(backEnd, r, "DeductCostRecords", 17));
        backEnd.handle("/Contract/GetBrokerageRecordDeleteStatus", r -> deleteStatus(backEnd, "BrokerageRecords", r.param("pkBrokerageRecord")));
        backEnd.handle("/Contract/GetDeductCostRecordDeleteStatus", r -> deleteStatus(backEnd, "DeductCostRecords", r.param("pkDeductCostRecord")));
        backEnd.handle("/Contract/SaveDeductCostRecord", r -> {
            JsonObject sent = r.json();
            JsonObject c = backEnd.find("contracts", "PKDealContract", HouseStandIn.text(sent, "PKDealContract"));
            if (c == null) return BackEndStandIn.fail(1, "合同不存在");
            if (!c.has("DeductCostRecords")) c.add("DeductCostRecords", new JsonArray());
            JsonArray records = c.getAsJsonArray("DeductCostRecords");
            String pk = HouseStandIn.text(sent, "PKDeductCostRecord");
            JsonObject stored = record(c, "DeductCostRecords", pk);
            boolean added = stored == null;
            if (added) {
                stored = new JsonObject();
                // the app's new key, which its attachments are saved with
                stored.addProperty("PKDeductCostRecord", pk.isEmpty() ? UUID.randomUUID().toString() : pk);
                stored.addProperty("PKUserCreator", backEnd.user(r).get("pkUser").getAsString());
                stored.addProperty("CreateTime", MainStandIn.now());
                records.add(stored);
            }
            copy(sent, stored, "PKDeductCostRecord");
            if (added) ask(backEnd, r, c, stored, 17);
            return 1;
        });
        // an edited receipt: the sent fields over the stored one
        backEnd.handle("/Contract/UpdateBrokerageRecord", r -> {
            JsonObject sent = r.json();
            String pk = HouseStandIn.text(sent, "PKBrokerageRecord");
            JsonObject c = holder(backEnd, "BrokerageRecords", pk);
            if (c == null) return BackEndStandIn.fail(1, "记录不存在");
            copy(sent, record(c, "BrokerageRecords", pk), "PKBrokerageRecord");
            return answered(1);
        });
    }

    /** An answer with its message, even when empty, which the app hands on to its callback. */
    private static JsonObject answered(int data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("isok", true);
        answer.addProperty("code", 0);
        answer.addProperty("msg", "");
        answer.addProperty("data", data);
        return answer;
    }

    /** The sent fields over the stored record, but its key, its creator, its create time and its Status. */
    private static void copy(JsonObject sent, JsonObject stored, String key) {
        for (String field : sent.keySet()) {
            if (!field.equals(key) && !field.equals("PKUserCreator") && !field.equals("CreateTime") && !field.equals("Status")) {
                stored.add(field, sent.get(field));
            }
        }
    }

    /** The record waits for its approval of the type (16 a receipt, 17 a deduction), made now: its number. */
    private static int ask(BackEndStandIn backEnd, BackEndStandIn.Request r, JsonObject c, JsonObject record, int type) {
        record.addProperty("Status", 0);
        JsonObject ask = new JsonObject(), arguments = new JsonObject();
        arguments.add("PKDealContract", c.get("PKDealContract"));
        ask.addProperty("type", type);
        ask.add("pkCompany", c.get("PKCompany"));
        ask.add("houseType", c.get("HouseType"));
        ask.add("pkObject", record.get(key(type == 16 ? "BrokerageRecords" : "DeductCostRecords")));
        ask.add("pkUserCreator", backEnd.user(r).get("pkUser"));
        ask.addProperty("applyContent", "【合同】" + HouseStandIn.text(c, "ContractNumber") + " " + HouseStandIn.text(c, "CommunityName")
                + ",【类型】" + HouseStandIn.text(record, type == 16 ? "BrokerageType" : "DeductCostType") + ",【金额】" + HouseStandIn.text(record, "Amount") + "元");
        ask.addProperty("argumentsJson", arguments.toString());
        int id = (Integer) ApprovalStandIn.create(backEnd, ask);
        if (ApprovalStandIn.setting(backEnd, type) == null) record.addProperty("Status", 1); // nothing waits: passed as made
        return id;
    }

    /** A stored record (of the sent model's contract) submitted again for its approval: its number. */
    private static Object again(BackEndStandIn backEnd, BackEndStandIn.Request r, String records, int type) {
        JsonObject sent = r.json();
        String pk = HouseStandIn.text(sent, key(records));
        JsonObject c = holder(backEnd, records, pk);
        if (c == null) return BackEndStandIn.fail(1, "记录不存在");
        return ask(backEnd, r, c, record(c, records, pk), type);
    }

    /** 0: the record is there; 3: it is gone; else its contract's DeleteStatus (1 deleted, 2 made void). */
    private static int deleteStatus(BackEndStandIn backEnd, String records, String pk) {
        JsonObject c = holder(backEnd, records, pk);
        return c == null ? 3 : c.get("DeleteStatus").getAsInt();
    }

    /** A receipt's (新录佣金 16) or a deduction's (新录扣除费用 17) approval decided: passed 1 (已审核), refused 3 (被驳回). */
    static void decided(BackEndStandIn backEnd, JsonObject approval) {
        int type = approval.get("type").getAsInt();
        if (type != 16 && type != 17) return;
        String records = type == 16 ? "BrokerageRecords" : "DeductCostRecords";
        String pk = approval.get("pkObject").getAsString();
        JsonObject c = holder(backEnd, records, pk);
        if (c != null) record(c, records, pk).addProperty("Status", approval.get("approvalStatus").getAsInt() == 1 ? 1 : 3);
    }

    /** The key of a record of the list: PKBrokerageRecord or PKDeductCostRecord. */
    private static String key(String records) {
        return records.equals("BrokerageRecords") ? "PKBrokerageRecord" : "PKDeductCostRecord";
    }

    /** The contract that holds the record with the key in its list, or null. */
    private static JsonObject holder(BackEndStandIn backEnd, String records, String pk) {
        for (JsonElement e : backEnd.list("contracts")) {
            if (record(e.getAsJsonObject(), records, pk) != null) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject record(JsonObject c, String records, String pk) {
        for (JsonElement e : c.has(records) ? c.getAsJsonArray(records) : new JsonArray()) {
            if (BackEndStandIn.same(e.getAsJsonObject(), key(records), pk)) return e.getAsJsonObject();
        }
        return null;
    }
}
