// Stand-in back end (see BackEndStandIn): adding and editing a house (HouseListApi.addOrUpdateHouse, /House/AddOrUpdateHouseV2)
// stores the HouseAddUpdateParam's house (its facilities, garage, decoration, source, price condition and 唯一 too), deal (its floor price too), tags, owner and elevator (the relation's) as a house record of HouseStandIn's fields (a deal of
// the other kind of a stored house makes both sale-and-rental); the checks before a
// new house (GetDuplicatedHouse: the same door, GetSaleAndRentHouse: the other kind at that door) and the company's next
// number of a table (/Common/GetResourceId) are counted from the store; the community search (GetCommunityByKeyword) finds
// the stored communities (this group's seed) with their blocks. Deleting houses (House/DeleteHouseDeal) marks each house of
// the sent array deleted in its type (its other kind's deal then stands alone) and answers their keys.
package standin.server;

import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module_common.utils.EncodeUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;

final class HouseEditStandIn {
    private HouseEditStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/House/AddOrUpdateHouseV2", r -> save(backEnd, r));
        backEnd.handle("/House/GetDuplicatedHouse", r -> sameDoor(backEnd, r, r.intParam("houseType", 1)));
        backEnd.handle("/House/GetSaleAndRentHouse", r -> sameDoor(backEnd, r, r.intParam("houseType", 1) == 0 ? 1 : 0));
        backEnd.handle("/House/GetCommunityByKeyword", r -> {
            JsonArray communities = new JsonArray(), blocks = new JsonArray();
            for (JsonElement e : backEnd.list("communities")) {
                JsonObject c = e.getAsJsonObject();
                if (!BackEndStandIn.anyContains(c, r.param("keyword"), "Community", "CommunityPinyin", "CommunityPinyinAbbr")) continue;
                communities.add(c);
                JsonObject block = block(backEnd, HouseStandIn.text(c, "PKBlock"));
                if (block != null && !blocks.contains(block)) blocks.add(block);
            }
            JsonObject answer = new JsonObject();
            answer.add("Communities", communities);
            answer.add("Blocks", blocks);
            return answer;
        });
        backEnd.handle("/Common/GetResourceId", r -> {
            int next = 1;
            for (JsonElement e : backEnd.list("houses")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "PKCompany", r.param("pkCompany"))) next++;
            }
            return next;
        });
        backEnd.handle("/House/DeleteHouseDeal", r -> {
            JsonArray deleted = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
                String pkHouse = HouseStandIn.text(e.getAsJsonObject(), "pkHouse"), type = HouseStandIn.text(e.getAsJsonObject(), "houseType");
                // the detail sends the type by HouseType's name, the lists by its number
                int houseType = type.matches("\\d+") ? Integer.parseInt(type) : HouseType.valueOf(type).getValue();
                for (JsonElement o : backEnd.list("houses")) {
                    JsonObject h = o.getAsJsonObject();
                    if (!BackEndStandIn.same(h, "PKHouse", pkHouse) || h.get("DeleteStatus").getAsInt() != 0) continue;
                    if (h.get("HouseType").getAsInt() != houseType) {
                        h.addProperty("IsSaleAndRental", 0); // the house's deal of the other kind stands alone
                        continue;
                    }
                    h.addProperty("DeleteStatus", 1);
                    deleted.add(pkHouse);
                }
            }
            return deleted;
        });
    }

    /** The company's stored houses of the type at the community, building, unit and door asked for (other than the house itself). */
    private static JsonObject sameDoor(BackEndStandIn backEnd, BackEndStandIn.Request r, int houseType) {
        JsonArray found = new JsonArray();
        String asked = door(r.param("buildingNumber"), r.param("unitNumber"), r.param("doorNumber"));
        for (JsonElement e : backEnd.list("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (!asked.isEmpty() && h.get("HouseType").getAsInt() == houseType && h.get("DeleteStatus").getAsInt() == 0
                    && BackEndStandIn.same(h, "PKCompany", r.param("pkCompany")) && !BackEndStandIn.same(h, "PKHouse", r.param("pkHouse"))
                    && BackEndStandIn.same(h, "PKCommunity", r.param("pkCommunity"))
                    && door(HouseStandIn.text(h, "BuildingNumber"), HouseStandIn.text(h, "UnitNumber"), HouseStandIn.text(h, "DoorNumber"))
                    .equals(asked)) {
                found.add(h);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("existsMatchedHouse", found.size() > 0);
        answer.add("matchedHouseDatas", found);
        return answer;
    }

    /** A door as building, unit and door number in a row, however the parts were entered ("3幢", "2单元", "301" or "3-2-301"). */
    private static String door(String building, String unit, String door) {
        return (building + unit + door).replaceAll("-|幢|单元", "");
    }

    private static Object save(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        JsonObject q = r.json();
        JsonObject house = q.getAsJsonObject("houseModel"), deal = q.getAsJsonObject("dealModel");
        int houseType = !HouseStandIn.text(deal, "PKHouseDealRent").isEmpty() ? 0 : !HouseStandIn.text(deal, "PKHouseDealSecond").isEmpty() ? 1 : 2;
        // rather the first filled key that is stored when editing, not stored yet when adding (a copied deal keeps the other kind's key)
        String[] keys = {"PKHouseDealRent", "PKHouseDealSecond", "PKHouseDealNew"};
        boolean adding = !q.has("operateType") || q.get("operateType").getAsInt() != 2;
        for (int t = 2; t >= 0; t--) {
            String key = HouseStandIn.text(deal, keys[t]);
            if (!key.isEmpty() && (backEnd.find("houses", "PKHouseDeal", key) == null) == adding) houseType = t;
        }
        String pkHouseDeal = HouseStandIn.text(deal, keys[houseType]);
        JsonObject h = backEnd.find("houses", "PKHouseDeal", pkHouseDeal);
        JsonObject user = backEnd.user(r);
        if (h == null) {
            h = new JsonObject();
            // a new record takes the fields of the stored ones
            for (Map.Entry<String, JsonElement> e : backEnd.list("houses").get(0).getAsJsonObject().entrySet()) h.add(e.getKey(), e.getValue());
            h.addProperty("PKHouse", HouseStandIn.text(house, "PKHouse").isEmpty() ? UUID.randomUUID().toString() : HouseStandIn.text(house, "PKHouse"));
            h.addProperty("PKHouseDeal", pkHouseDeal.isEmpty() ? UUID.randomUUID().toString() : pkHouseDeal);
            h.addProperty("PKCompany", user.get("pkCompany").getAsString());
            h.addProperty("PKCompanyDepartment", user.get("pkCompanyDepartment").getAsString());
            h.add("PKUser", user.get("pkUser")); // the entering user
            for (String f : new String[]{"TopStatus", "HasIndexImage", "HasVRImage", "HasVideo", "IsOverdue", "DeleteStatus", "RentPrice",
                    "MonthlyRentPrice", "PriceTotal", "PricePerSquareMeter"}) h.addProperty(f, 0);
            for (String f : new String[]{"Community", "Block", "District", "CustomerName", "Cellphone"}) h.addProperty(f, "");
            h.addProperty("CreateTime", MainStandIn.now());
            h.addProperty("LastTrackingTime", MainStandIn.now());
            h.addProperty("LastTrackingTimeOwner", MainStandIn.now());
            backEnd.listToSave("houses").add(h);
        }
        h.addProperty("HouseType", houseType);
        // the facilities (bits of FacilityID), the garage and its note, the decoration's key, the source, the price condition,
        // 唯一 (OnlyStatus), the floor price, the ownership, pay type, structure, build year, rent type and usable area, which a
        // seeded house may not have yet; the deal's tags
        for (String f : new String[]{"HouseFacilities", "HasGarage", "GarageDescription", "PKDecoration", "BusinessSource", "PriceCondition",
                "OnlyStatus", "InternalPrice", "Ownership", "PayType", "Structure", "BuiltYear", "RentType", "AreaAvailable"}) if (!h.has(f)) h.add(f, JsonNull.INSTANCE);
        if (q.has("pkHouseTags")) {
            JsonObject tags = new JsonObject();
            tags.add("pkNormalTags", q.get("pkHouseTags"));
            HouseApprovalStandIn.tags(backEnd, h, tags);
        }
        // a temporarily locked house is answered as 锁盘 (TempLockStandIn.shown), which its edit sends back: the stored modifier stays
        JsonElement modifier = TempLockStandIn.current(backEnd, h) == null ? null : h.get("Modifier");
        for (Map.Entry<String, JsonElement> e : h.deepCopy().entrySet()) {
            JsonElement v = field(deal, e.getKey());
            if (v == null) v = field(house, e.getKey());
            if (v == null || v.isJsonNull() || e.getKey().matches("PKHouse|PKHouseDeal|PKCompany|CreateTime|HouseType|LastTrackingTime(Owner)?")) continue;
            h.add(e.getKey(), v.getAsJsonPrimitive().isBoolean() ? new com.google.gson.JsonPrimitive(v.getAsBoolean() ? 1 : 0) : v);
        }
        if (modifier != null && h.get("Modifier").getAsInt() == 2) h.add("Modifier", modifier);
        if (q.has("houseRelation") && q.get("houseRelation").isJsonObject()) h.add("HasElevator", field(q.getAsJsonObject("houseRelation"), "HasElevator")); // the list's 电梯 mark and filter
        // the names of the community and its block and district, which the house names by key
        JsonObject community = backEnd.find("communities", "PKCommunity", HouseStandIn.text(h, "PKCommunity"));
        JsonObject block = community == null ? null : block(backEnd, HouseStandIn.text(community, "PKBlock"));
        if (block != null) {
            h.addProperty("Community", HouseStandIn.text(community, "Community"));
            h.addProperty("PKBlock", HouseStandIn.text(block, "PKBlock"));
            h.addProperty("Block", HouseStandIn.text(block, "Block"));
            h.addProperty("PKDistrict", HouseStandIn.text(block, "PKDistrict"));
            for (JsonElement e : backEnd.store.getAsJsonObject("companyData").getAsJsonObject("districtsAndBlocks").getAsJsonArray("districts")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "PKDistrict", HouseStandIn.text(block, "PKDistrict"))) h.add("District", e.getAsJsonObject().get("District"));
            }
        }
        h.addProperty("Description", HouseStandIn.text(deal, "Description"));
        if (field(deal, "InternalDescription") != null) h.add("InternalDescription", field(deal, "InternalDescription"));
        JsonObject owner = backEnd.find("users", "pkUser", HouseStandIn.text(h, "PKUserOwner"));
        if (owner != null) h.addProperty("UserName", owner.get("userName").getAsString());
        JsonArray customers = q.getAsJsonArray("houseCustomerModels");
        if (customers != null && customers.size() > 0) {
            JsonObject c = customers.get(0).getAsJsonObject();
            h.addProperty("CustomerName", HouseStandIn.text(c, "CustomerName"));
            h.addProperty("Cellphone", EncodeUtils.INSTANCE.decodeString(HouseStandIn.text(c, "Cellphone")));
        }
        // a deal of the other kind of the same house (租售一体) makes it sale-and-rental: each deal's record names the other
        for (JsonElement e : backEnd.list("houses")) {
            JsonObject o = e.getAsJsonObject();
            if (!BackEndStandIn.same(o, "PKHouse", HouseStandIn.text(h, "PKHouse")) || o.get("HouseType").getAsInt() == houseType || o.get("DeleteStatus").getAsInt() != 0) continue;
            for (JsonObject[] pair : new JsonObject[][]{{o, h}, {h, o}}) {
                pair[0].addProperty("IsSaleAndRental", 1);
                pair[0].addProperty(keys[pair[1].get("HouseType").getAsInt()], HouseStandIn.text(pair[1], "PKHouseDeal"));
            }
        }
        ApplicationLogStandIn.house(backEnd, h, adding ? 1 : 2, adding ? "新增房源" : "修改房源", user.get("pkUser").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("RelatedApprovalCount", 0);
        answer.addProperty("HasOtherAdding", false);
        return answer;
    }

    static JsonObject block(BackEndStandIn backEnd, String pkBlock) {
        for (JsonElement e : backEnd.store.getAsJsonObject("companyData").getAsJsonObject("districtsAndBlocks").getAsJsonArray("blocks")) {
            if (BackEndStandIn.same(e.getAsJsonObject(), "PKBlock", pkBlock)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonElement field(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }
}
