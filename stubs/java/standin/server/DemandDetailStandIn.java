// Stand-in back end (see BackEndStandIn): one client (demand) of the store and what is done to it: the detail
// (HouseDemand/GetHouseDemandDetailInfo, built from the stored record as HouseDemandDetailModel's companyDemand,
// houseDemand, demandCustomer, relatedInfo and the client's tags) and its visitors' statistic (all 0), the add or edit (HouseDemand/AddOrUpdateHouseDemand, the
// DemandEditEntity list of DemandEditViewModel.saveDemand, its tags too; a new client gets the next number of its type, one turned from a visitor is linked to him), the owner's
// private client room (Demand/ResidualPrivateCount), the state (Demand/UpdateBusinessState), pinning and favourites, and
// distribution to a colleague (told by a system message; the entering user stays) or the pool (overdue, so open to 抢客) and the list of one distribution, the intention houses, the phone views counted per user and client and day against the limits of the store's demandPhoneViewLimit; the
// manager's client permissions.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * register first changes the store: it appends demandPermissions to companyInfo's
 * mobilePermissions, again on every call, and merges demandRequiredFields into the company's
 * commonSetting text. Its handlers then change the demands list and its side lists in place. save
 * numbers a new client as the count of stored clients of its type plus one, so two stored clients
 * of type 0 give Z0003, and other types take K. detail turns the flat stored record back into the
 * nested model. phoneView counts only the caller's views dated today, tests the per-client limit
 * (default 5) before the per-user one (default 20), and stores a view only when both pass; detail
 * reads the same list.
 */
final class DemandDetailStandIn {
    private static final String[] HOUSE_DEMAND = {"pkDistrict", "pkBlock", "roomCount", "hallCount", "toiletCount",
            "minArea", "maxArea", "minPrice", "maxPrice", "description", "rentType", "communityName", "pkBuildingType"};
    /** The customer's texts, "" where the store holds none (the customer's description is stored as customerDescription). */
    private static final String[] CUSTOMER = {"customerName", "cellphone", "address", "idNumber", "photoPath", "sex", "age",
            "domicile", "familyStructure", "incomeDescription"};

    private DemandDetailStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        // the client permissions of this group's seed (demandPermissions) are the company's too, as the login hands them on
        backEnd.store.getAsJsonObject("companyInfo").getAsJsonArray("mobilePermissions").addAll(backEnd.list("demandPermissions"));
        // and the client fields that the company requires (demandRequiredFields) stand in its common setting
        JsonObject company = backEnd.store.getAsJsonObject("company");
        JsonObject setting = com.google.gson.JsonParser.parseString(HouseStandIn.text(company, "commonSetting").isEmpty() ? "{}" : company.get("commonSetting").getAsString()).getAsJsonObject();
        if (backEnd.store.has("demandRequiredFields")) {
            for (java.util.Map.Entry<String, JsonElement> e : backEnd.store.getAsJsonObject("demandRequiredFields").entrySet()) setting.add(e.getKey(), e.getValue());
            company.addProperty("commonSetting", setting.toString());
        }
        backEnd.handle("/HouseDemand/GetHouseDemandDetailInfo", r -> {
            JsonObject d = backEnd.find("demands", "pkCompanyDemand", r.param("pkCompanyDemand"));
            if (d == null) d = backEnd.find("demands", "pkHouseDemand", r.param("pkHouseDemand")); // the approval screens send this alone
            if (d == null) return BackEndStandIn.fail(1, "客源不存在");
            return detail(backEnd, d, backEnd.user(r, "pkUser"));
        });
        // the visitors' statistic of a client (DemandVisitorInfo): the store counts no visits, so all are 0
        backEnd.handle("/api/visitor/mobile/demandStatistic", r -> {
            JsonObject visits = new JsonObject();
            for (String field : new String[]{"hitCountTotal", "chatIMCount", "shareCount", "tpDatediffSSTotal"}) visits.addProperty(field, 0);
            return visits;
        });
        backEnd.handle("/HouseDemand/AddOrUpdateHouseDemand", r -> {
            for (JsonElement e : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray()) save(backEnd, e.getAsJsonObject(), backEnd.user(r));
            return true;
        });
        backEnd.handle("/HouseDemand/GetDuplicateDemand", r -> duplicates(backEnd, r.json()));
        backEnd.handle("/Demand/ResidualPrivateCount", r -> {
            JsonObject q = r.json();
            int limit = backEnd.store.has("privateDemandLimit") ? backEnd.store.get("privateDemandLimit").getAsInt() : 100;
            int owned = 0;
            for (JsonElement e : backEnd.list("demands")) {
                JsonObject d = e.getAsJsonObject();
                if (BackEndStandIn.same(d, "pkUserOwner", HouseStandIn.text(q, "pkOwner")) && d.get("DeleteStatus").getAsInt() == 0) owned++;
            }
            return Math.max(0, limit - owned);
        });
        backEnd.handle("/Demand/UpdateBusinessState", r -> {
            JsonObject q = r.json();
            JsonObject d = backEnd.find("demands", "pkCompanyDemand", HouseStandIn.text(q, "pkObject"));
            if (d == null) return BackEndStandIn.fail(1, "客源不存在");
            d.addProperty("demandState", q.get("businessState").getAsInt());
            d.addProperty("lastTrackingTime", MainStandIn.now());
            return q.get("businessState").getAsInt();
        });
        backEnd.handle("/HouseDemand/UpdateTopStatus", r -> {
            JsonObject d = backEnd.find("demands", "pkCompanyDemand", r.param("PKCompanyDemand"));
            if (d == null) return BackEndStandIn.fail(1, "客源不存在");
            d.addProperty("topStatus", r.intParam("TopStatus", 0));
            return true;
        });
        backEnd.handle("/HouseDemand/AddFavoriteDemand", r -> {
            if (favorite(backEnd, r.param("PKCompanyDemand"), r.param("PKUser")) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("pkCompanyDemand", r.param("PKCompanyDemand"));
                f.addProperty("pkUser", r.param("PKUser"));
                backEnd.listToSave("demandFavorites").add(f);
            }
            return new JsonObject();
        });
        backEnd.handle("/HouseDemand/DeleteFavoriteDemandMobile", r -> {
            backEnd.list("demandFavorites").remove(favorite(backEnd, r.param("PKCompanyDemand"), r.param("PKUser")));
            return true;
        });
        backEnd.handle("/Demand/CheckAndDeductDemandPhoneViewCount", r -> phoneView(backEnd, r));
        backEnd.handle("/HouseDemand/AssignToUser", r -> {
            JsonObject d = backEnd.find("demands", "pkCompanyDemand", r.param("pkCompanyDemand"));
            if (d == null) return BackEndStandIn.fail(1, "客源不存在");
            if (backEnd.find("users", "pkUser", r.param("pkUserTo")) == null) return BackEndStandIn.fail(1, "用户不存在");
            if (!d.has("pkUser")) d.add("pkUser", d.get("pkUserOwner")); // the entering user stays
            d.addProperty("pkUserOwner", r.param("pkUserTo"));
            d.addProperty("modifier", 1);
            d.addProperty("isOverdue", 0);
            d.addProperty("lastTrackingTimeOwner", MainStandIn.now());
            // one distribution is one operation, whose list the receiver's message opens (GetAssignedDemands)
            JsonObject assigned = new JsonObject();
            assigned.addProperty("pkOperation", UUID.randomUUID().toString());
            JsonObject me = backEnd.user(r);
            assigned.addProperty("pkUser", me == null ? "" : me.get("pkUser").getAsString());
            assigned.addProperty("pkUserTo", r.param("pkUserTo"));
            assigned.addProperty("pkCompanyDemand", r.param("pkCompanyDemand"));
            assigned.addProperty("houseType", r.intParam("houseType", 1));
            assigned.addProperty("time", MainStandIn.now());
            DistributeStandIn.tell(backEnd, backEnd.listToSave("demandAssignments"), assigned, r.param("pkCompanyDemand"), assigned.get("houseType").getAsInt() + 3, "个客源");
            backEnd.listToSave("demandAssignments").add(assigned);
            return true;
        });
        backEnd.handle("/HouseDemand/AssignToPool", r -> {
            JsonObject d = backEnd.find("demands", "pkCompanyDemand", r.param("pkCompanyDemand"));
            if (d == null) return BackEndStandIn.fail(1, "客源不存在");
            d.addProperty("modifier", 0);
            d.addProperty("isOverdue", 1);
            return true;
        });
        // a client's intention houses: updateType 1 adds the house, 0 takes it off
        backEnd.handle("/HouseDemand/UpdateHouseDemandIntention", r -> {
            JsonArray intentions = backEnd.listToSave("houseDemandIntentions");
            for (int i = intentions.size() - 1; i >= 0; i--) {
                JsonObject o = intentions.get(i).getAsJsonObject();
                if (BackEndStandIn.same(o, "pkCompanyDemand", r.param("pkCompanyDemand")) && BackEndStandIn.same(o, "pkHouseDeal", r.param("pkHouseDeal"))) intentions.remove(i);
            }
            if (r.intParam("updateType", 1) == 0) return true;
            JsonObject intention = new JsonObject();
            intention.addProperty("pkHouseDemandIntentionHouse", UUID.randomUUID().toString());
            intention.addProperty("pkHouseDeal", r.param("pkHouseDeal"));
            intention.addProperty("pkCompanyDemand", r.param("pkCompanyDemand"));
            intention.addProperty("createTime", MainStandIn.now());
            intentions.add(intention);
            return true;
        });
        backEnd.handle("/HouseDemand/GetAssignedDemands", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : backEnd.list("demandAssignments")) {
                JsonObject a = e.getAsJsonObject();
                if (!BackEndStandIn.same(a, "pkOperation", r.param("pkOperation")) || a.get("houseType").getAsInt() != r.intParam("houseType", -1)) continue;
                JsonObject d = backEnd.find("demands", "pkCompanyDemand", a.get("pkCompanyDemand").getAsString());
                if (d != null) all.add(d);
            }
            return BackEndStandIn.page(all, r.intParam("pageIndex", 1), 20);
        });
    }

    static JsonObject favorite(BackEndStandIn backEnd, String pkCompanyDemand, String pkUser) {
        for (JsonElement e : backEnd.list("demandFavorites")) {
            JsonObject f = e.getAsJsonObject();
            if (BackEndStandIn.same(f, "pkCompanyDemand", pkCompanyDemand) && BackEndStandIn.same(f, "pkUser", pkUser)) return f;
        }
        return null;
    }

    private static JsonObject detail(BackEndStandIn backEnd, JsonObject d, JsonObject me) {
        String today = MainStandIn.now().substring(0, 10);
        JsonObject company = new JsonObject();
        for (String field : new String[]{"pkCompanyDemand", "pkHouseDemand", "pkCompany", "pkUserOwner", "demandNumber",
                "demandState", "modifier", "lastTrackingTime", "isOverdue", "lastTrackingTimeOwner", "topStatus", "businessSource"}) {
            company.add(field, d.get(field));
        }
        company.addProperty("deleteStatus", d.get("DeleteStatus").getAsInt() == 0 ? -1 : 1);
        company.addProperty("pkUser", HouseStandIn.text(d, d.has("pkUser") ? "pkUser" : "pkUserOwner")); // the entering user
        company.addProperty("pkCustomer", orEmpty(d, "pkDemandCustomer"));
        JsonObject house = new JsonObject();
        house.add("pkHouseDemand", d.get("pkHouseDemand"));
        house.add("createTime", d.get("createTime"));
        for (String field : HOUSE_DEMAND) if (d.has(field)) house.add(field, d.get(field));
        for (String field : new String[]{"pkCommunity", "pkDecoration", "pkDistrict"}) house.addProperty(field, orEmpty(d, field));
        JsonObject customer = new JsonObject();
        customer.addProperty("pkDemandCustomer", orEmpty(d, "pkDemandCustomer"));
        for (String field : new String[]{"customerType", "isRelevantVisitor"}) customer.add(field, d.get(field));
        for (String field : CUSTOMER) customer.addProperty(field, HouseStandIn.text(d, field));
        customer.addProperty("description", HouseStandIn.text(d, "customerDescription"));
        JsonObject related = new JsonObject();
        HouseDetailStandIn.counts(backEnd, HouseStandIn.text(d, "pkCompanyDemand"), related, "trackingCount", "timeTrackingCount", "visitCountTotal", "timeVisitCount");
        related.add("lastTrackingTime", d.get("lastTrackingTime"));
        String pkUser = me == null ? "" : me.get("pkUser").getAsString();
        related.addProperty("favoriteStatus", favorite(backEnd, HouseStandIn.text(d, "pkCompanyDemand"), pkUser) == null ? 0 : 1);
        boolean watched = false;
        for (JsonElement e : backEnd.list("demandPhoneViews")) {
            JsonObject v = e.getAsJsonObject();
            watched |= BackEndStandIn.same(v, "pkUser", pkUser) && BackEndStandIn.same(v, "pkCompanyDemand", HouseStandIn.text(d, "pkCompanyDemand"))
                    && v.get("time").getAsString().startsWith(today);
        }
        related.addProperty("isWatchedPhoneInRecent", watched);
        related.add("lastCreatorChangeTime", d.get("createTime"));
        SnatchStandIn.related(backEnd, related, HouseStandIn.text(d, "pkHouseDemand"), pkUser); // the model's names are camel case
        related.add("ownershipApplicationNumber", related.remove("OwnershipApplicationNumber"));
        related.add("ownershipStatus", related.remove("OwnershipStatus"));
        JsonObject detail = new JsonObject();
        detail.add("companyDemand", company);
        detail.add("houseDemand", house);
        detail.add("demandCustomer", customer);
        detail.add("relatedInfo", related);
        for (String list : new String[]{"houseDemandIntentions", "houseLists", "relatedUserModels", "houseDemandTags"}) detail.add(list, new JsonArray());
        for (JsonElement e : backEnd.list("houseDemandIntentions")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject intended = backEnd.find("houses", "PKHouseDeal", o.get("pkHouseDeal").getAsString());
            if (!BackEndStandIn.same(o, "pkCompanyDemand", d.get("pkCompanyDemand").getAsString()) || intended == null) continue;
            detail.getAsJsonArray("houseDemandIntentions").add(o);
            detail.getAsJsonArray("houseLists").add(intended);
        }
        // the client's stored tags, named by the company's client tags (companyData.demandTags)
        for (JsonElement t : backEnd.store.getAsJsonObject("companyData").getAsJsonArray("demandTags")) {
            JsonObject tag = t.getAsJsonObject();
            if (!d.has("pkDemandTags") || !d.getAsJsonArray("pkDemandTags").contains(tag.get("pkDemandTag"))) continue;
            JsonObject shown = new JsonObject();
            shown.add("demandTagName", tag.get("demandTagName"));
            shown.add("pkDemandTag", tag.get("pkDemandTag"));
            detail.getAsJsonArray("houseDemandTags").add(shown);
        }
        return detail;
    }

    /** The other clients of the type that hold one of the (encoded) phones, as DemandDuplicateModel. */
    private static JsonArray duplicates(BackEndStandIn backEnd, JsonObject q) {
        JsonArray found = new JsonArray();
        for (JsonElement e : backEnd.list("demands")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("houseType").getAsInt() != q.get("HouseType").getAsInt() || d.get("DeleteStatus").getAsInt() != 0
                    || BackEndStandIn.same(d, "pkCompanyDemand", HouseStandIn.text(q, "PKCompanyDemand"))) continue;
            for (JsonElement c : q.getAsJsonArray("CellphoneModels")) {
                JsonObject phone = c.getAsJsonObject();
                if (HouseStandIn.text(phone, "Cellphone").isEmpty() || !HouseStandIn.text(d, "cellphone").contains(phone.get("Cellphone").getAsString())) continue;
                JsonObject owner = backEnd.find("users", "pkUser", HouseStandIn.text(d, "pkUserOwner"));
                JsonObject info = new JsonObject();
                for (String field : new String[]{"demandNumber", "pkUserOwner", "createTime", "cellphone", "lastTrackingTimeOwner", "lastTrackingTime", "isOverdue"}) info.add(field, d.get(field));
                info.add("allPhone", d.get("cellphone"));
                info.addProperty("userName", owner == null ? "" : owner.get("userName").getAsString());
                info.addProperty("agentName", owner == null ? "" : owner.get("userName").getAsString());
                JsonObject duplicate = new JsonObject();
                duplicate.add("number", phone.get("Number"));
                duplicate.add("demandInfo", info);
                found.add(duplicate);
                break;
            }
        }
        return found;
    }

    /** A key of the record, or the empty key (the app reads each as a UUID). */
    private static String orEmpty(JsonObject d, String field) {
        return HouseStandIn.text(d, field).isEmpty() ? "00000000-0000-0000-0000-000000000000" : d.get(field).getAsString();
    }

    /** Stores a DemandEditEntity: the record of its pkCompanyDemand, or a new one. */
    private static void save(BackEndStandIn backEnd, JsonObject entity, JsonObject me) {
        JsonObject company = entity.getAsJsonObject("companyDemandData");
        JsonObject house = entity.getAsJsonObject("houseDemandData");
        JsonObject customer = entity.getAsJsonObject("demandCustomerData");
        String pk = HouseStandIn.text(company, "pkCompanyDemand");
        JsonObject d = pk.isEmpty() ? null : backEnd.find("demands", "pkCompanyDemand", pk);
        int houseType = entity.get("houseType").getAsInt();
        if (d == null) {
            d = new JsonObject();
            d.addProperty("pkCompanyDemand", pk.isEmpty() ? UUID.randomUUID().toString() : pk);
            d.addProperty("pkHouseDemand", UUID.randomUUID().toString());
            d.addProperty("pkCompany", me == null ? HouseStandIn.text(company, "pkCompany") : me.get("pkCompany").getAsString());
            d.addProperty("pkCompanyDepartment", me == null ? "" : me.get("pkCompanyDepartment").getAsString());
            int number = 1;
            for (JsonElement e : backEnd.list("demands")) if (e.getAsJsonObject().get("houseType").getAsInt() == houseType) number++;
            d.addProperty("demandNumber", HouseStandIn.text(company, "demandNumber").isEmpty()
                    ? String.format("%s%04d", houseType == 0 ? "Z" : "K", number) : HouseStandIn.text(company, "demandNumber"));
            d.addProperty("createTime", MainStandIn.now());
            d.addProperty("topStatus", 0);
            d.addProperty("isOverdue", 0);
            d.addProperty("visitProgress", 0);
            d.addProperty("DeleteStatus", 0);
            backEnd.listToSave("demands").add(d);
        }
        d.addProperty("houseType", houseType);
        d.addProperty("pkUserOwner", HouseStandIn.text(company, "pkUserOwner"));
        d.addProperty("demandState", company.get("demandState").getAsInt());
        d.addProperty("modifier", company.get("modifier").getAsInt());
        d.add("businessSource", company.get("businessSource"));
        for (String field : HOUSE_DEMAND) if (house.has(field)) d.add(field, house.get(field));
        for (String field : new String[]{"pkCommunity", "pkDecoration"}) if (!HouseStandIn.text(house, field).isEmpty()) d.add(field, house.get(field));
        if (!HouseStandIn.text(customer, "pkDemandCustomer").isEmpty()) d.add("pkDemandCustomer", customer.get("pkDemandCustomer"));
        else if (!d.has("pkDemandCustomer")) d.addProperty("pkDemandCustomer", UUID.randomUUID().toString());
        for (String field : new String[]{"customerType", "customerName", "cellphone", "address", "isRelevantVisitor"}) d.add(field, customer.get(field));
        if (!HouseStandIn.text(company, "PKDalvedorUser").isEmpty()) VisitorStandIn.link(d, company.get("PKDalvedorUser").getAsString()); // turned from a visitor
        for (String field : CUSTOMER) if (customer.has(field)) d.add(field, customer.get(field));
        if (customer.has("description")) d.add("customerDescription", customer.get("description"));
        if (entity.has("pkDemandTags")) d.add("pkDemandTags", entity.get("pkDemandTags"));
        d.addProperty("lastTrackingTime", MainStandIn.now());
        d.addProperty("lastTrackingTimeOwner", MainStandIn.now());
    }

    /** 0: the view is counted; 1: no such client; 2: no quota; 4: this client's daily views are used up; 3: the user's. */
    private static int phoneView(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        JsonObject q = r.json();
        String pkCompanyDemand = HouseStandIn.text(q, "pkCompanyDemand");
        if (backEnd.find("demands", "pkCompanyDemand", pkCompanyDemand) == null) return 1;
        JsonObject limits = backEnd.store.has("demandPhoneViewLimit") ? backEnd.store.getAsJsonObject("demandPhoneViewLimit") : new JsonObject();
        int perUser = limits.has("perUser") ? limits.get("perUser").getAsInt() : 20;
        int perDemand = limits.has("perDemand") ? limits.get("perDemand").getAsInt() : 5;
        if (perUser <= 0) return 2;
        JsonObject me = backEnd.user(r);
        String pkUser = me == null ? "" : me.get("pkUser").getAsString();
        String today = MainStandIn.now().substring(0, 10);
        int mine = 0, ofDemand = 0;
        for (JsonElement e : backEnd.list("demandPhoneViews")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("time").getAsString().startsWith(today) || !BackEndStandIn.same(v, "pkUser", pkUser)) continue;
            mine++;
            if (BackEndStandIn.same(v, "pkCompanyDemand", pkCompanyDemand)) ofDemand++;
        }
        if (ofDemand >= perDemand) return 4;
        if (mine >= perUser) return 3;
        JsonObject view = new JsonObject();
        view.addProperty("pkUser", pkUser);
        view.addProperty("pkCompanyDemand", pkCompanyDemand);
        view.addProperty("time", MainStandIn.now());
        backEnd.listToSave("demandPhoneViews").add(view);
        return 0;
    }

    /** A phone as the app sends and stores it (EncodeUtils.encodeString): the characters reversed, odd ones +1, even ones -3. */
    static String encode(String phone) {
        StringBuilder encoded = new StringBuilder();
        for (char c : phone.toCharArray()) {
            if (c < 35) continue;
            encoded.insert(0, (char) (c % 2 == 1 ? c + 1 : c - 3));
        }
        return encoded.toString();
    }
}
