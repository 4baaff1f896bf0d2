// Stand-in back end (see BackEndStandIn): the client (demand) list of DemandApi (HouseDemand/GetHouseDemandList, the
// clients tab's pages and the favourites (query type 1), filtered (the state choice as HouseStandIn.inState's, a deleted
// demand in none), and the search's suggestions of
// HouseDemand/GetKeywordAssociatedResult; by what HouseDemandListQueryMap.toQueryMap sends, pinned ones first, then in the
// sort menu's order). Demands are stored with HouseDemandListModelEntity's JSON names, plus houseType, pkCompany,
// pkCompanyDepartment, pkDistrict and pkBlock; the phone is stored encoded, as the app sends it.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class DemandStandIn {
    private DemandStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/HouseDemand/GetHouseDemandList", r -> demandList(backEnd, r));
        backEnd.handle("/HouseDemand/GetKeywordAssociatedResult", r -> associated(backEnd, r));
    }

    private static JsonObject demandList(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        JsonObject me = backEnd.user(r, "myPKUser");
        String pkCompany = r.param("pKCompany") != null ? r.param("pKCompany") : me == null ? "" : me.get("pkCompany").getAsString();
        int demandState = r.intParam("demandState", -1);
        String keyword = r.param("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : backEnd.list("demands")) {
            JsonObject d = e.getAsJsonObject();
            if (!BackEndStandIn.same(d, "pkCompany", pkCompany)) continue;
            // query type 1 asks for the asking user's favourites
            if (r.intParam("queryType", 0) == 1 && (me == null || DemandDetailStandIn.favorite(backEnd, d.get("pkCompanyDemand").getAsString(), me.get("pkUser").getAsString()) == null)) continue;
            if (r.param("type") != null && d.get("houseType").getAsInt() != r.intParam("type", -1)) continue;
            if (d.get("DeleteStatus").getAsInt() != 0 || !HouseStandIn.inState(d.get("demandState").getAsInt(), demandState)) continue;
            if (r.param("pkAchievementShareRatioSettingNew") == null && !matches(d, r, "pKUser", "pkUserOwner") || !matches(d, r, "pKCompanyDepartment", "pkCompanyDepartment")
                    || !matches(d, r, "pKDistrict", "pkDistrict") || !matches(d, r, "pKBlock", "pkBlock")
                    || !matches(d, r, "customerType", "customerType") || !matches(d, r, "rentType", "rentType")
                    || !matches(d, r, "visitProgress", "visitProgress") || !matches(d, r, "modifier", "modifier")
                    || !matches(d, r, "businessSource", "businessSource")) continue;
            // 抢客池 (overdueDays 1): the overdue clients; 已关联访客: those linked to a visitor
            if (r.intParam("overdueDays", 0) == 1 && d.get("isOverdue").getAsInt() != 1 || r.intParam("isRelevantVisitor", 0) == 1 && d.get("isRelevantVisitor").getAsInt() != 1) continue;
            if (r.param("roomCounts") != null && !HouseStandIn.counted(r.param("roomCounts"), HouseStandIn.text(d, "roomCount"), 5)) continue;
            if (r.param("hallCounts") != null && !HouseStandIn.counted(r.param("hallCounts"), HouseStandIn.text(d, "hallCount"), 3)) continue;
            if (r.param("toiletCounts") != null && !HouseStandIn.counted(r.param("toiletCounts"), HouseStandIn.text(d, "toiletCount"), 3)) continue;
            if (r.param("pkBuildingTypes") != null && !Arrays.asList(r.param("pkBuildingTypes").split(",")).contains(HouseStandIn.text(d, "pkBuildingType"))) continue;
            if (r.param("pkDemandTags") != null && (!d.has("pkDemandTags")
                    || Arrays.stream(r.param("pkDemandTags").split(",")).noneMatch(t -> d.getAsJsonArray("pkDemandTags").contains(new JsonPrimitive(t))))) continue;
            // 相关方: the client's user of that achievement role (RelatedStandIn), the chosen broker where one is chosen
            String role = r.param("pkAchievementShareRatioSettingNew"), holder = role == null ? "" : RelatedStandIn.holder(backEnd, d.get("pkCompanyDemand").getAsString(), role);
            if (role != null && (holder.isEmpty() || r.param("pKUser") != null && !holder.equalsIgnoreCase(r.param("pKUser")))) continue;
            // 跟进: 1 never followed up since entered, 2 and 3 none in 7 and 15 days; 跟进时间: the last follow-up from the start to before the end
            String last = HouseStandIn.text(d, "lastTrackingTime");
            int tracking = r.intParam("trackingTimeType", 0);
            if (tracking == 1 && last.compareTo(HouseStandIn.text(d, "createTime")) > 0
                    || tracking > 1 && last.compareTo(MainStandIn.format().format(new java.util.Date(System.currentTimeMillis() - (tracking == 2 ? 7 : 15) * 86400000L))) > 0) continue;
            if (r.param("startTrackingTime") != null && last.compareTo(r.param("startTrackingTime")) < 0 || r.param("endTrackingTime") != null && last.compareTo(r.param("endTrackingTime")) >= 0) continue;
            if (r.intParam("minArea", 0) > 0 && d.get("maxArea").getAsDouble() > 0 && d.get("maxArea").getAsDouble() < r.intParam("minArea", 0)) continue;
            if (r.intParam("maxArea", 0) > 0 && d.get("minArea").getAsDouble() > r.intParam("maxArea", 0)) continue;
            if (r.param("minPrice") != null && d.get("maxPrice").getAsDouble() < r.intParam("minPrice", 0)) continue;
            if (r.intParam("maxPrice", 0) > 0 && d.get("minPrice").getAsDouble() > r.intParam("maxPrice", 0)) continue;
            if (keyword != null && !keyword.isEmpty() && !keywordMatches(d, keyword, r.intParam("keywordType", 0))) continue;
            found.add(d);
        }
        // orderBy (FilterDemandData.getSortList): 0 the last tracking, 1 the entry, newest first, 2 the customer type A to C; 100 + n reverses n
        int orderBy = r.intParam("orderBy", 0);
        String key = new String[]{"lastTrackingTime", "createTime", "customerType"}[orderBy % 100];
        Comparator<JsonObject> order = Comparator.comparing(d -> HouseStandIn.text(d, key));
        found.sort(Comparator.<JsonObject>comparingInt(d -> -d.get("topStatus").getAsInt())
                .thenComparing(orderBy % 100 == 2 == orderBy >= 100 ? order.reversed() : order));
        JsonArray all = new JsonArray();
        for (JsonObject d : found) all.add(d);
        JsonObject answer = new JsonObject();
        answer.addProperty("TotalCount", all.size());
        answer.add("HouseDemandListModels", BackEndStandIn.page(all, r.intParam("pageIndex", 1), r.intParam("pageSize", 20)));
        return answer;
    }

    /** KeywordType: 1 the number, 2 the client's name, 3 the (encoded) phone, 4 the community, 0 any of them or the remarks. */
    private static boolean keywordMatches(JsonObject d, String keyword, int type) {
        switch (type) {
            case 1: return BackEndStandIn.anyContains(d, keyword, "demandNumber");
            case 2: return BackEndStandIn.anyContains(d, keyword, "customerName");
            case 3: return BackEndStandIn.anyContains(d, keyword, "cellphone");
            case 4: return BackEndStandIn.anyContains(d, keyword, "communityName");
            default: return BackEndStandIn.anyContains(d, keyword, "customerName", "demandNumber", "communityName", "address", "description")
                    || BackEndStandIn.anyContains(d, DemandDetailStandIn.encode(keyword), "cellphone");
        }
    }

    /** The search's suggestions: the keyword itself (type 0, any field), then per keyword type each stored value that holds it, with its count of clients. */
    private static JsonArray associated(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        String keyword = r.param("keyword") == null ? "" : r.param("keyword");
        String[] fields = {null, "demandNumber", "customerName", "cellphone", "communityName"};
        java.util.Map<String, JsonObject> found = new java.util.LinkedHashMap<>();
        for (JsonElement e : backEnd.list("demands")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("DeleteStatus").getAsInt() != 0 || r.param("type") != null && d.get("houseType").getAsInt() != r.intParam("type", -1)) continue;
            for (int type = 0; type < fields.length; type++) {
                if (keyword.isEmpty() || !keywordMatches(d, type == 3 ? DemandDetailStandIn.encode(keyword) : keyword, type)) continue;
                String value = type == 0 ? keyword : d.get(fields[type]).getAsString(); // 0: the keyword in any field or the remarks
                JsonObject k = found.computeIfAbsent(type + value, key -> new JsonObject());
                k.addProperty("keywordType", type);
                k.addProperty("keyword", value);
                k.addProperty("demandCount", k.has("demandCount") ? k.get("demandCount").getAsInt() + 1 : 1);
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject k : found.values()) answer.add(k);
        return answer;
    }

    private static boolean matches(JsonObject d, BackEndStandIn.Request r, String param, String field) {
        String value = r.param(param);
        return value == null || value.isEmpty() || BackEndStandIn.same(d, field, value);
    }

}
