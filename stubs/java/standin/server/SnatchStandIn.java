// Stand-in back end (see BackEndStandIn): snatching a house or a client in the grab pool (HouseClientApi's
// House/Ownership, DemandClientApi's Demand/Ownership: pkObject, houseType, reason). Each application is stored in
// ownershipApplications; where the company's overdue setting (backend/snatch.json, handed on at login) wants an
// approval it stays pending (answer false), else the house or client goes to the applicant at once (answer true). The
// details' RelatedInfo counts the pending applications (OwnershipApplicationNumber) and the user's own (OwnershipStatus).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class SnatchStandIn {
    private SnatchStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.store.getAsJsonObject("companyInfo").add("companyOverdueSettingNew", backEnd.store.get("companyOverdueSettingNew"));
        backEnd.handle("/House/Ownership", r -> apply(backEnd, r, HouseDetailStandIn.house(backEnd, null, HouseStandIn.text(r.json(), "pkObject")),
                "isDealNeedApprove", "PKUserOwner", "IsOverdue"));
        backEnd.handle("/Demand/Ownership", r -> apply(backEnd, r, backEnd.find("demands", "pkHouseDemand", HouseStandIn.text(r.json(), "pkObject")),
                "isDemandNeedApprove", "pkUserOwner", "isOverdue"));
    }

    private static Object apply(BackEndStandIn backEnd, BackEndStandIn.Request r, JsonObject target, String approve, String owner, String overdue) {
        JsonObject q = r.json();
        if (target == null) return BackEndStandIn.fail(1, "该记录不存在");
        if (HouseStandIn.text(q, "reason").trim().isEmpty()) return BackEndStandIn.fail(1, "请填写申请信息");
        String pkUser = backEnd.user(r, "pkUser").get("pkUser").getAsString();
        JsonObject a = new JsonObject();
        a.addProperty("PKOwnershipApplication", UUID.randomUUID().toString());
        a.addProperty("PKObject", HouseStandIn.text(q, "pkObject"));
        a.addProperty("HouseType", q.get("houseType").getAsInt());
        a.addProperty("PKUser", pkUser);
        a.addProperty("Reason", HouseStandIn.text(q, "reason"));
        a.addProperty("CreateTime", MainStandIn.now());
        boolean pending = backEnd.store.getAsJsonObject("companyOverdueSettingNew").getAsJsonObject("overdueSetting").get(approve).getAsBoolean();
        a.addProperty("Status", pending ? 0 : 1);
        backEnd.listToSave("ownershipApplications").add(a);
        if (!pending) {
            target.addProperty(owner, pkUser);
            target.addProperty(overdue, 0);
        }
        return !pending;
    }

    /** The pending applications for the house or client, and whether the user is one of their applicants. */
    static void related(BackEndStandIn backEnd, JsonObject related, String pkObject, String pkUser) {
        int applications = 0, mine = 0;
        for (JsonElement e : backEnd.list("ownershipApplications")) {
            JsonObject a = e.getAsJsonObject();
            if (!BackEndStandIn.same(a, "PKObject", pkObject) || a.get("Status").getAsInt() != 0) continue;
            applications++;
            if (BackEndStandIn.same(a, "PKUser", pkUser)) mine = 1;
        }
        related.addProperty("OwnershipApplicationNumber", applications);
        related.addProperty("OwnershipStatus", mine);
    }
}
