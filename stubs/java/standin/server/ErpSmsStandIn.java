// Stand-in back end (see BackEndStandIn): the company's paid SMS notices (ErpSms/...): a notice to its phones is sent
// ("erpSms", with the sender, the phones and the planned time) while the company's SMS package ("companyData"
// "erpSmsInfo", open at status 1) holds enough messages, which it uses up; else the answer is the app's "balance too low"
// (-1). The seed's package is unbought (status 0, count 0). A changed reminder moves its planned notices to its new time
// (UpdateSmsPlanSendTask).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ErpSmsStandIn {
    private ErpSmsStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/ErpSms/SendErpSmsMobile", r -> {
            JsonObject sms = r.json();
            JsonObject info = backEnd.store.getAsJsonObject("companyData").getAsJsonObject("erpSmsInfo");
            int phones = sms.getAsJsonArray("Cellphones").size();
            if (info.get("status").getAsInt() != 1 || info.get("count").getAsInt() < phones) return -1;
            info.addProperty("count", info.get("count").getAsInt() - phones);
            sms.addProperty("pkUser", backEnd.user(r).get("pkUser").getAsString());
            sms.addProperty("createTime", MainStandIn.now());
            backEnd.listToSave("erpSms").add(sms);
            return 1;
        });
        backEnd.handle("/ErpSms/UpdateSmsPlanSendTask", r -> {
            JsonObject plan = r.json();
            for (JsonElement e : backEnd.list("erpSms")) {
                JsonObject sms = e.getAsJsonObject();
                if (BackEndStandIn.same(sms, "PKObject", HouseStandIn.text(plan, "PKObject"))) sms.add("PlanSendTime", plan.get("PlanSendTime"));
            }
            return "";
        });
    }
}
