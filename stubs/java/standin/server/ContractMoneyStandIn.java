// Stand-in back end (see BackEndStandIn): a deal contract's money records (ContractsDetailAPi): the company's deduction
// and commission types (seeded in backend/office.json), the deductions saved with a contract, stored in its
// "DeductCostRecords", and the commission receipts added, in its "BrokerageRecords" (ContractStandIn's detail answers
// both); a new one waits for its approval.
package standin.server;

import com.google.gson.JsonArray;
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
            stored.addProperty("Status", 0);
            c.getAsJsonArray("BrokerageRecords").add(stored);
            // the app hands the answer's message on to its callback, so it is sent even when empty
            JsonObject answer = new JsonObject();
            answer.addProperty("isok", true);
            answer.addProperty("code", 0);
            answer.addProperty("msg", "");
            answer.addProperty("data", c.getAsJsonArray("BrokerageRecords").size());
            return answer;
        });
        backEnd.handle("/Contract/SaveDeductCostRecord", r -> {
            JsonObject sent = r.json();
            JsonObject c = backEnd.find("contracts", "PKDealContract", HouseStandIn.text(sent, "PKDealContract"));
            if (c == null) return BackEndStandIn.fail(1, "合同不存在");
            if (!c.has("DeductCostRecords")) c.add("DeductCostRecords", new JsonArray());
            JsonArray records = c.getAsJsonArray("DeductCostRecords");
            JsonObject stored = null;
            for (int i = 0; i < records.size(); i++) {
                if (BackEndStandIn.same(records.get(i).getAsJsonObject(), "PKDeductCostRecord", HouseStandIn.text(sent, "PKDeductCostRecord"))) {
                    stored = records.get(i).getAsJsonObject();
                }
            }
            if (stored == null) {
                stored = new JsonObject();
                stored.addProperty("PKDeductCostRecord", UUID.randomUUID().toString());
                stored.addProperty("PKUserCreator", backEnd.user(r).get("pkUser").getAsString());
                stored.addProperty("CreateTime", MainStandIn.now());
                stored.addProperty("Status", 0);
                records.add(stored);
            }
            for (String field : sent.keySet()) {
                if (!field.equals("PKDeductCostRecord") && !field.equals("PKUserCreator") && !field.equals("CreateTime") && !field.equals("Status")) {
                    stored.add(field, sent.get(field));
                }
            }
            return 1;
        });
    }
}
