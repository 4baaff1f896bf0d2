// Stand-in back end (see BackEndStandIn): a deal contract's achievement splits (ContractsDetailAPi): a split saved or
// added is stored in the contract's "AchievementShareRatioRecords" (ContractStandIn's detail answers them), replacing
// the one of its key.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ContractAchievementStandIn {
    private ContractAchievementStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        for (String path : new String[]{"/Contract/SaveAchievementShareRatioRecord", "/Contract/AddAchievementShareRatioRecordNew"}) {
            backEnd.handle(path, r -> {
                JsonObject sent = r.json();
                JsonObject c = backEnd.find("contracts", "PKDealContract", HouseStandIn.text(sent, "PKDealContract"));
                if (c == null) return BackEndStandIn.fail(1, "合同不存在");
                if (!c.has("AchievementShareRatioRecords")) c.add("AchievementShareRatioRecords", new JsonArray());
                JsonArray splits = c.getAsJsonArray("AchievementShareRatioRecords");
                for (JsonElement e : splits) {
                    if (BackEndStandIn.same(e.getAsJsonObject(), "PKAchievementShareRatioRecord", HouseStandIn.text(sent, "PKAchievementShareRatioRecord"))) {
                        splits.remove(e);
                        break;
                    }
                }
                splits.add(sent);
                JsonObject answer = new JsonObject();
                answer.addProperty("IsSuccess", true);
                answer.addProperty("OperationTime", MainStandIn.now());
                answer.add("AchievementModels", new JsonArray());
                return answer;
            });
        }
    }
}
