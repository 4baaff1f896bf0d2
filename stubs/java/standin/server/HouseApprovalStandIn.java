// Stand-in back end (see BackEndStandIn): the house approvals of HouseClientApi, ClientApi and HouseDetailApi: a house's
// state change (House/UpdateBusinessState_V1: 4 to invalid, 3 to activate) and its nature's change
// (House/UpdateModifier: 26) are stored as approvals of ApprovalStandIn where the company's setting of the type is on
// (the house keeps its state until then), else made at once; a passed approval makes the change on the stored house
// (passed), a refused one leaves it; a passed application for a high-quality house (10001, made by
// Approval/CreateApproval) marks the house IsHighQuality, which the house list's filter asks for. A house's tags
// (HouseTag/UpdateHouseDealTags, of the company's house tags seeded here and handed to the app as companyData.houseTags)
// are set at once from its detail, or with a reason from the approval screen of a special tag's change as an approval
// (27) whose pass sets them.
// A house correction's 下架 (CorrectionStandIn) makes its house invalid through change, as a passed 转无效 does.
// House/GetHouseApprovalInfo tells the approval screens the house's modifier.
// Seed: backend/house-approval.json (the company's settings and approvers of these types, the house tags).
package standin.server;

import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HouseApprovalStandIn {
    private HouseApprovalStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.store.getAsJsonObject("companyData").getAsJsonArray("houseTags").addAll(backEnd.list("houseTags"));
        backEnd.handle("/House/UpdateBusinessState_V1", r -> {
            JsonObject req = r.json(), house = house(backEnd, HouseStandIn.text(req, "pkObject"));
            if (house == null) return BackEndStandIn.fail(1, "房源不存在");
            int state = req.get("businessState").getAsInt(), type = state >= 50 ? 4 : 3;
            String content = "【房源】" + house.get("Community").getAsString() + "，【状态】" + InfoHandler.Companion.statusHandler(state) + "，【理由】" + HouseStandIn.text(req, "reason");
            if (!request(backEnd, r, house, type, content, req)) change(house, type, req);
            JsonObject answer = new JsonObject();
            answer.add("businessState", house.get("BusinessState"));
            answer.add("modifier", house.get("Modifier"));
            return answer;
        });
        backEnd.handle("/House/UpdateModifier", r -> {
            JsonObject req = r.json(), house = house(backEnd, HouseStandIn.text(req, "pkObject"));
            if (house == null) return BackEndStandIn.fail(1, "房源不存在");
            String content = "【房源】" + house.get("Community").getAsString() + "，【性质】" + InfoHandler.Companion.natureHandler(req.get("modifier").getAsInt()) + "，【理由】" + HouseStandIn.text(req, "reason");
            if (!request(backEnd, r, house, 26, content, req)) change(house, 26, req);
            return house.get("Modifier").getAsInt();
        });
        backEnd.handle("/HouseTag/UpdateHouseDealTags", r -> {
            JsonObject req = r.json(), house = house(backEnd, HouseStandIn.text(req, "pkHouse"));
            if (house == null) return BackEndStandIn.fail(1, "房源不存在");
            JsonObject special = backEnd.find("houseTags", "pkHouseTag", HouseStandIn.text(req, "pkSpecialTag"));
            String content = "【房源】" + house.get("Community").getAsString() + "，【特推标签】" + (special == null ? "无" : special.get("houseTagName").getAsString())
                    + "，【理由】" + HouseStandIn.text(req, "reason");
            // the detail changes the tags at once; the approval screen sends them with a reason
            if (HouseStandIn.text(req, "reason").isEmpty() || !request(backEnd, r, house, 27, content, req)) tags(backEnd, house, req);
            JsonArray answer = new JsonArray();
            for (JsonElement e : dealTags(house)) {
                JsonObject tag = new JsonObject();
                tag.add("pkHouseDealTag", e.getAsJsonObject().get("PKHouseDealTag"));
                tag.add("pkHouseTag", e.getAsJsonObject().get("PKHouseTag"));
                answer.add(tag);
            }
            return answer;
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

    static JsonObject house(BackEndStandIn backEnd, String pkHouse) {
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
        req.add("PKUserBelong", house.get("PKUserOwner")); // the detail's 维护人 / 归属人: the house's maintainer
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
        if (type == 27 && house != null) tags(backEnd, house, BackEndStandIn.gson.fromJson(approval.get("argumentsJson").getAsString(), JsonObject.class));
    }

    /** The house's tags (HouseDealTagModel), none before any are set. */
    static JsonArray dealTags(JsonObject house) {
        return house.has("HouseDealTags") ? house.getAsJsonArray("HouseDealTags") : new JsonArray();
    }

    /** Sets the house's tags to the asked special tag and normal tags of the company's house tags. */
    static void tags(BackEndStandIn backEnd, JsonObject house, JsonObject req) {
        JsonArray pks = req.has("pkNormalTags") ? req.getAsJsonArray("pkNormalTags").deepCopy() : new JsonArray();
        pks.add(HouseStandIn.text(req, "pkSpecialTag"));
        JsonArray tags = new JsonArray();
        for (JsonElement pk : pks) {
            JsonObject houseTag = backEnd.find("houseTags", "pkHouseTag", pk.getAsString());
            if (houseTag == null) continue;
            JsonObject tag = new JsonObject();
            tag.addProperty("PKHouseDealTag", java.util.UUID.randomUUID().toString());
            tag.add("TagName", houseTag.get("houseTagName"));
            tag.add("PKHouseTag", houseTag.get("pkHouseTag"));
            tag.addProperty("IsSpecialTag", !houseTag.get("specialTagFlag").getAsString().isEmpty());
            tags.add(tag);
        }
        house.add("HouseDealTags", tags);
    }

    static void change(JsonObject house, int type, JsonObject req) {
        if (type == 26) {
            house.add("Modifier", req.get("modifier"));
            return;
        }
        house.add("BusinessState", req.get("businessState"));
        if (!house.has("PKUser")) house.add("PKUser", house.get("PKUserOwner")); // the entering user stays
        if (req.has("pkUserOwner") && !HouseStandIn.text(req, "pkUserOwner").isEmpty()) house.add("PKUserOwner", req.get("pkUserOwner"));
    }
}
