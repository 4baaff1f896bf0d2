// Stand-in back end (see BackEndStandIn): the house approvals of HouseClientApi, ClientApi and HouseDetailApi: a house's
// state change (House/UpdateBusinessState_V1: 4 to invalid, 3 to activate) and its nature's change
// (House/UpdateModifier: 26) are stored as approvals of ApprovalStandIn where the company's setting of the type is on
// (the house keeps its state until then), else made at once; a passed approval makes the change on the stored house
// (passed), a refused one leaves it; a passed application for a high-quality house (10001, made by
// Approval/CreateApproval) marks the house IsHighQuality, which the house list's filter asks for.
// House/GetHouseApprovalInfo tells the approval screens the house's modifier.
// Seed: backend/house-approval.json (the company's settings and approvers of these types).
package standin.server;

import com.google.gson.JsonObject;

final class HouseApprovalStandIn {
    private HouseApprovalStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/House/UpdateBusinessState_V1", r -> {
            JsonObject req = r.json(), house = house(backEnd, HouseStandIn.text(req, "pkObject"));
            if (house == null) return BackEndStandIn.fail(1, "房源不存在");
            int state = req.get("businessState").getAsInt(), type = state >= 50 ? 4 : 3;
            String content = "【房源】" + house.get("Community").getAsString() + "，【状态】" + state + "，【理由】" + HouseStandIn.text(req, "reason");
            if (!request(backEnd, r, house, type, content, req)) change(house, type, req);
            JsonObject answer = new JsonObject();
            answer.add("businessState", house.get("BusinessState"));
            answer.add("modifier", house.get("Modifier"));
            return answer;
        });
        backEnd.handle("/House/UpdateModifier", r -> {
            JsonObject req = r.json(), house = house(backEnd, HouseStandIn.text(req, "pkObject"));
            if (house == null) return BackEndStandIn.fail(1, "房源不存在");
            String content = "【房源】" + house.get("Community").getAsString() + "，【性质】" + req.get("modifier").getAsInt() + "，【理由】" + HouseStandIn.text(req, "reason");
            if (!request(backEnd, r, house, 26, content, req)) change(house, 26, req);
            return house.get("Modifier").getAsInt();
        });
        backEnd.handle("/House/GetHouseApprovalInfo", r -> {
            JsonObject house = house(backEnd, r.param("pkHouse"));
            if (house == null) return BackEndStandIn.fail(1, "房源不存在");
            JsonObject info = new JsonObject();
            info.add("deleteStatus", house.get("DeleteStatus"));
            info.add("modifier", house.get("Modifier"));
            return info;
        });
    }

    private static JsonObject house(BackEndStandIn backEnd, String pkHouse) {
        JsonObject house = backEnd.find("houses", "PKHouse", pkHouse);
        return house != null ? house : backEnd.find("houses", "PKHouseDeal", pkHouse);
    }

    /** Stores the change as an approval where the company's setting of the type is on; whether it did. */
    private static boolean request(BackEndStandIn backEnd, BackEndStandIn.Request r, JsonObject house, int type, String content, JsonObject req) {
        if (ApprovalStandIn.setting(backEnd, type) == null) return false;
        JsonObject approval = new JsonObject();
        approval.addProperty("type", type);
        approval.add("pkCompany", house.get("PKCompany"));
        approval.add("houseType", house.get("HouseType"));
        approval.add("pkObject", house.get("PKHouse"));
        approval.add("pkUserCreator", backEnd.user(r).get("pkUser"));
        approval.addProperty("applyContent", content);
        approval.addProperty("argumentsJson", req.toString());
        ApprovalStandIn.create(backEnd, approval);
        return true;
    }

    /** The change of a passed house approval on its house; other approvals are left to their own groups. */
    static void passed(BackEndStandIn backEnd, JsonObject approval) {
        int type = approval.get("type").getAsInt();
        JsonObject house = house(backEnd, approval.get("pkObject").getAsString());
        if ((type == 3 || type == 4 || type == 26) && house != null) {
            change(house, type, BackEndStandIn.gson.fromJson(approval.get("argumentsJson").getAsString(), JsonObject.class));
        }
        if (type == 10001 && house != null) house.addProperty("IsHighQuality", 1);
    }

    private static void change(JsonObject house, int type, JsonObject req) {
        if (type == 26) {
            house.add("Modifier", req.get("modifier"));
            return;
        }
        house.add("BusinessState", req.get("businessState"));
        if (req.has("pkUserOwner") && !HouseStandIn.text(req, "pkUserOwner").isEmpty()) house.add("PKUserOwner", req.get("pkUserOwner"));
    }
}
