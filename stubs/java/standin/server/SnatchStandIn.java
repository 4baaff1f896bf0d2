// Stand-in back end (see BackEndStandIn): snatching a house or a client in the grab pool (HouseClientApi's
// House/Ownership, DemandClientApi's Demand/Ownership: pkObject, houseType, reason). Each application is stored in
// ownershipApplications; where the company's overdue setting (backend/snatch.json, handed on at login) wants an
// approval and the company's approval setting of its type (抢盘 8, 抢客 9, backend/office.json) is on, it stays pending
// (answer false) as an approval of ApprovalStandIn, whose pass gives the house or client to the applicant and whose
// refusal leaves it (decided); else the house or client goes to the applicant at once (answer true). The details'
// RelatedInfo counts the pending applications (OwnershipApplicationNumber) and the user's own (OwnershipStatus).
// HouseDemand/GetApprovalInfo tells the approval screens the client's modifier.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class SnatchStandIn {
    private SnatchStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.store.getAsJsonObject("companyInfo").add("companyOverdueSettingNew", backEnd.store.get("companyOverdueSettingNew"));
        backEnd.handle("/House/Ownership", r -> apply(backEnd, r, 8, "isDealNeedApprove"));
        backEnd.handle("/Demand/Ownership", r -> apply(backEnd, r, 9, "isDemandNeedApprove"));
        backEnd.handle("/HouseDemand/GetApprovalInfo", r -> {
            JsonObject demand = target(backEnd, 9, r.param("pkHouseDemand"));
            if (demand == null) return BackEndStandIn.fail(1, "客源不存在");
            JsonObject info = new JsonObject();
            info.add("deleteStatus", demand.get("DeleteStatus"));
            info.add("modifier", demand.get("modifier"));
            return info;
        });
    }

    /** The house (抢盘 8) or the client (抢客 9) snatched. */
    private static JsonObject target(BackEndStandIn backEnd, int type, String pkObject) {
        return type == 8 ? HouseDetailStandIn.house(backEnd, null, pkObject) : backEnd.find("demands", "pkHouseDemand", pkObject);
    }

    private static void grant(JsonObject target, int type, String pkUser) {
        if (!target.has(type == 8 ? "PKUser" : "pkUser")) target.add(type == 8 ? "PKUser" : "pkUser", target.get(type == 8 ? "PKUserOwner" : "pkUserOwner")); // the entering user stays
        target.addProperty(type == 8 ? "PKUserOwner" : "pkUserOwner", pkUser);
        target.addProperty(type == 8 ? "IsOverdue" : "isOverdue", 0);
    }

    private static Object apply(BackEndStandIn backEnd, BackEndStandIn.Request r, int type, String approve) {
        JsonObject q = r.json(), target = target(backEnd, type, HouseStandIn.text(q, "pkObject"));
        if (target == null) return BackEndStandIn.fail(1, "该记录不存在");
        if (HouseStandIn.text(q, "reason").trim().isEmpty()) return BackEndStandIn.fail(1, "请填写申请信息");
        JsonObject user = backEnd.user(r, "pkUser");
        String pkUser = user.get("pkUser").getAsString();
        JsonObject a = new JsonObject();
        a.addProperty("PKOwnershipApplication", UUID.randomUUID().toString());
        a.addProperty("PKObject", HouseStandIn.text(q, "pkObject"));
        a.addProperty("HouseType", q.get("houseType").getAsInt());
        a.addProperty("PKUser", pkUser);
        a.addProperty("Reason", HouseStandIn.text(q, "reason"));
        a.addProperty("CreateTime", MainStandIn.now());
        boolean pending = backEnd.store.getAsJsonObject("companyOverdueSettingNew").getAsJsonObject("overdueSetting").get(approve).getAsBoolean()
                && ApprovalStandIn.setting(backEnd, type) != null;
        a.addProperty("Status", pending ? 0 : 1);
        if (pending) {
            JsonObject approval = new JsonObject();
            approval.addProperty("type", type);
            approval.add("pkCompany", user.get("pkCompany"));
            approval.add("houseType", q.get("houseType"));
            approval.add("pkObject", q.get("pkObject"));
            approval.addProperty("pkUserCreator", pkUser);
            approval.addProperty("applyContent", (type == 8 ? "【房源】" + target.get("Community").getAsString() : "【客源】" + target.get("customerName").getAsString())
                    + "，【理由】" + HouseStandIn.text(q, "reason"));
            approval.addProperty("argumentsJson", q.toString());
            a.addProperty("ApprovalID", (Integer) ApprovalStandIn.create(backEnd, approval));
        }
        backEnd.listToSave("ownershipApplications").add(a);
        if (!pending) grant(target, type, pkUser);
        return !pending;
    }

    /** A pending application's approval, passed or refused: the application's status, and on a pass the house or client goes to the applicant. */
    static void decided(BackEndStandIn backEnd, JsonObject approval) {
        JsonObject a = backEnd.find("ownershipApplications", "ApprovalID", approval.get("approvalID").getAsString());
        if (a == null) return;
        a.add("Status", approval.get("approvalStatus"));
        int type = approval.get("type").getAsInt();
        if (a.get("Status").getAsInt() == 1) grant(target(backEnd, type, a.get("PKObject").getAsString()), type, a.get("PKUser").getAsString());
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
