// Stand-in back end (see BackEndStandIn): the business-related staff of a house or a client (维护人, 录入人 and the
// company's related roles of backend/related.json, also handed to the app in the company data as its achievement
// settings, with each role's share percents by house type): each role's user as stored by the modify screen, else the
// house's or client's owner for the first two and nobody for the others. A deal's related staff
// (GetDealAndDemandBusinessRelatedUser, whom a contract's one-click split shares among) are the company's achievement
// roles of the deal's house and of its client, each with its stored user, else nobody.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RelatedStandIn {
    private static final String NOBODY = "00000000-0000-0000-0000-000000000000";

    private RelatedStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.store.getAsJsonObject("companyInfo").getAsJsonArray("mobilePermissions").addAll(backEnd.list("relatedPermissions"));
        String pkCompany = backEnd.store.getAsJsonObject("company").get("pkCompany").getAsString();
        for (JsonElement e : backEnd.list("relatedSettings")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("SortValue").getAsInt() == 0) continue;
            JsonObject setting = new JsonObject();
            setting.add("pkAchievementShareRatioSettingNew", s.get("PKAchievementShareRatioSetting"));
            setting.addProperty("pkCompany", pkCompany);
            setting.add("typeName", s.get("Name"));
            setting.addProperty("status", 1);
            setting.add("sortValue", s.get("SortValue"));
            setting.add("businessType", s.get("BusinessType"));
            for (String type : new String[]{"Rent", "New", "Second"}) setting.add(type.toLowerCase(), s.get(type));
            backEnd.store.getAsJsonObject("companyData").getAsJsonArray("achievementShareRatioSettingsNew").add(setting);
        }
        backEnd.handle("/Contract/GetMobileHouseBusinessRelatedUser", r -> {
            JsonObject h = backEnd.find("houses", "PKHouse", r.param("pkHouse"));
            if (h == null) return BackEndStandIn.fail(1, "房源不存在");
            return related(backEnd, 0, r.param("pkHouse"), r.intParam("houseType", 0), HouseStandIn.text(h, "PKUserOwner"), pkCompany);
        });
        backEnd.handle("/Contract/GetMobileDemandBusinessRelatedUser", r -> {
            JsonObject d = backEnd.find("demands", "pkCompanyDemand", r.param("pkCompanyDemand"));
            if (d == null) return BackEndStandIn.fail(1, "客源不存在");
            return related(backEnd, 1, r.param("pkCompanyDemand"), r.intParam("houseType", 0), HouseStandIn.text(d, "pkUserOwner"), pkCompany);
        });
        backEnd.handle("/Contract/GetDealAndDemandBusinessRelatedUser", r -> deal(backEnd, r.json()));
        backEnd.handle("/Contract/SaveBusinessRelatedUserModelNew", r -> {
            JsonArray rows = BackEndStandIn.gson.fromJson(r.body, JsonArray.class);
            JsonArray stored = backEnd.list("relatedUsers");
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                for (int i = stored.size() - 1; i >= 0; i--) {
                    if (same(stored.get(i).getAsJsonObject(), row)) stored.remove(i);
                }
                stored.add(row);
            }
            return new JsonObject();
        });
    }

    private static boolean same(JsonObject a, JsonObject b) {
        return HouseStandIn.text(a, "PKAchievementShareRatioSetting").equals(HouseStandIn.text(b, "PKAchievementShareRatioSetting"))
                && HouseStandIn.text(a, "PKObject").equals(HouseStandIn.text(b, "PKObject"));
    }

    /** The company's achievement roles (those of its settings) of a deal's house and of its client, where it names them. */
    static JsonArray deal(BackEndStandIn backEnd, JsonObject deal) {
        String pkCompany = backEnd.store.getAsJsonObject("company").get("pkCompany").getAsString();
        JsonArray rows = new JsonArray();
        String[][] sides = {{"PKHouse", "PKHouseOrigin", "DealHouseType"}, {"PKCompanyDemand", "PKCompanyDemandOrigin", "DemandHouseType"}};
        for (int businessType = 0; businessType < 2; businessType++) {
            String[] side = sides[businessType];
            String pkObject = HouseStandIn.text(deal, side[0]).isEmpty() ? HouseStandIn.text(deal, side[1]) : HouseStandIn.text(deal, side[0]);
            if (pkObject.isEmpty()) continue;
            int houseType = HouseStandIn.text(deal, side[2]).isEmpty() ? 0 : deal.get(side[2]).getAsInt();
            for (JsonElement e : related(backEnd, businessType, pkObject, houseType, NOBODY, pkCompany)) {
                if (e.getAsJsonObject().get("SortValue").getAsInt() != 0) rows.add(e);
            }
        }
        return rows;
    }

    /** The roles of the business type for the house or client, each with its stored user, else the default one. */
    private static JsonArray related(BackEndStandIn backEnd, int businessType, String pkObject, int houseType, String owner, String pkCompany) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backEnd.list("relatedSettings")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("BusinessType").getAsInt() != businessType) continue;
            JsonObject row = s.deepCopy();
            row.addProperty("PKObject", pkObject);
            row.addProperty("HouseType", houseType);
            row.addProperty("PKCompany", pkCompany);
            row.addProperty("PKUser", s.get("SortValue").getAsInt() == 0 ? owner : NOBODY);
            for (JsonElement u : backEnd.list("relatedUsers")) {
                if (same(u.getAsJsonObject(), row)) row.add("PKUser", u.getAsJsonObject().get("PKUser"));
            }
            rows.add(row);
        }
        return rows;
    }

    /** The user stored in the role (PKAchievementShareRatioSetting) of the house or client, "" where none is. */
    static String holder(BackEndStandIn backEnd, String pkObject, String role) {
        for (JsonElement e : backEnd.list("relatedUsers")) {
            JsonObject u = e.getAsJsonObject();
            if (BackEndStandIn.same(u, "PKAchievementShareRatioSetting", role) && BackEndStandIn.same(u, "PKObject", pkObject)
                    && !BackEndStandIn.same(u, "PKUser", NOBODY)) return u.get("PKUser").getAsString();
        }
        return "";
    }
}
