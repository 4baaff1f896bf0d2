// Stand-in back end (see BackEndStandIn): the house list of HouseListApi (House/HouseList_V2, the houses tab's pages,
// filtered (the state choice of inState, a deleted house in none; the region filter's districts and blocks, the layout's rooms, the price's last change, the stored fields of matchesFieldFilters) and sorted by what
// HouseListQueryMap.toQueryMapList sends; House/HouseList_V1, the match list, by
// toQueryMap's query), the list mode that the tab saves and the row settings that ListSettingActivity saves; the price
// ranges of the filter bar (City/GetPrices, seeded in backend/house.json). Houses are
// stored with HouseListEntity's field names, plus PKCompany, PKCompanyDepartment, PKDistrict, PKBlock and DeleteStatus;
// a house under a temporary lock is listed as 锁盘 (TempLockStandIn).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class HouseStandIn {
    private HouseStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/House/HouseList_V2", r -> houseList(backEnd, r.json()));
        backEnd.handle("/House/HouseList_V1", r -> houseList(backEnd, query(r)));
        backEnd.handle("/House/SaveHouseListModeSetting", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("pkUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            user.addProperty("houseListMode", r.intParam("houseListMode", 0));
            return true;
        });
        backEnd.handle("/City/GetPrices", r -> backEnd.list("cityPrices"));
        backEnd.handle("/House/SaveDisplaySettings", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("PKUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            user.addProperty("houseDisplaySettings", r.param("Settings"));
            return true;
        });
    }

    /** HouseListQueryMap.toQueryMap's query (the match list's, the map's) as V2's body: its keyword one of V2's keywords. */
    static JsonObject query(BackEndStandIn.Request r) {
        JsonObject q = BackEndStandIn.gson.toJsonTree(r.query).getAsJsonObject();
        if (q.has("pKCommunity")) q.add("pkCommunity", q.get("pKCommunity"));
        if (q.has("keyword")) {
            JsonObject keyword = new JsonObject();
            keyword.addProperty("type", r.intParam("keywordType", 0));
            keyword.addProperty("value", text(q, "keyword"));
            q.add("keywords", new JsonArray());
            q.getAsJsonArray("keywords").add(keyword);
        }
        return q;
    }

    /**
     * The filter's choices of the house's own stored fields: the halls, toilets, decorations, directions, pay types, ownerships,
     * structures, building types and sources (comma-separated where several are chosen), a rental's rent type, the build year's age
     * (houseYearsType 1-4 within 5, 10, 15 or 20 years, 5 over 20), the deal's tags (any of those chosen), a related role
     * (相关方) with a user stored for the house, and the floor, total-floor, usable-area and unit-price bounds (a maximum of 0
     * is no bound, a house without the value counts 0). A house without the field matches no choice of it.
     */
    private static boolean matchesFieldFilters(BackEndStandIn backEnd, JsonObject h, JsonObject q) {
        if (q.has("hallCounts") && !counted(text(q, "hallCounts"), text(h, "HallCount"), 3)
                || q.has("toiletCounts") && !counted(text(q, "toiletCounts"), text(h, "ToiletCount"), 3)) return false;
        String[][] choices = {{"pkDecoration", "PKDecoration"}, {"direction", "Direction"},
                {"payType", "PayType"}, {"ownership", "Ownership"}, {"structure", "Structure"}, {"pkBuildingType", "PKBuildingType"},
                {"businessSource", "BusinessSource"}};
        for (String[] c : choices) if (q.has(c[0]) && !ids(q, c[0]).contains(text(h, c[1]).toLowerCase())) return false;
        if (q.has("rentType") && h.get("HouseType").getAsInt() == 0 && !text(h, "RentType").equals(text(q, "rentType"))) return false;
        String[][] bounds = {{"Floor", "minFloor", "maxFloor"}, {"FloorTotal", "minFloorTotal", "maxFloorTotal"},
                {"AreaAvailable", "minAreaAvailable", "maxAreaAvailable"}, {"PricePerSquareMeter", "minPricePerSquareMeter", "maxPricePerSquareMeter"}};
        for (String[] b : bounds) {
            if (!q.has(b[1]) && !q.has(b[2])) continue;
            double value = text(h, b[0]).isEmpty() ? 0 : h.get(b[0]).getAsDouble();
            if (q.has(b[1]) && value < q.get(b[1]).getAsDouble() || q.has(b[2]) && q.get(b[2]).getAsDouble() > 0 && value > q.get(b[2]).getAsDouble()) return false;
        }
        if (q.has("houseYearsType")) {
            int built = text(h, "BuiltYear").isEmpty() ? 0 : h.get("BuiltYear").getAsInt(), years = q.get("houseYearsType").getAsInt();
            int age = Integer.parseInt(MainStandIn.now().substring(0, 4)) - built;
            if (built < 1900 || (years == 5 ? age <= 20 : age > 5 * years)) return false;
        }
        if (q.has("pkHouseTags")) {
            boolean tagged = false;
            for (JsonElement t : HouseApprovalStandIn.dealTags(h)) tagged |= ids(q, "pkHouseTags").contains(text(t.getAsJsonObject(), "PKHouseTag").toLowerCase());
            if (!tagged) return false;
        }
        return !q.has("pkAchievementShareRatioSettingNew") || !RelatedStandIn.holder(backEnd, text(h, "PKHouse"), text(q, "pkAchievementShareRatioSettingNew")).isEmpty();
    }

    static JsonObject houseList(BackEndStandIn backEnd, JsonObject q) {
        JsonObject user = backEnd.find("users", "pkUser", text(q, "pKUser"));
        String pkCompany = q.has("pkCompany") ? text(q, "pkCompany") : user == null ? "" : user.get("pkCompany").getAsString();
        int houseType = q.has("houseType") ? q.get("houseType").getAsInt() : -1;
        int businessState = q.has("businessState") ? q.get("businessState").getAsInt() : -1;
        int priceChange = q.has("updatePriceType") ? q.get("updatePriceType").getAsInt() : 0;
        LocalDate changedAfter = priceChange > 0 ? recentChangesAfter(backEnd) : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : backEnd.list("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (!BackEndStandIn.same(h, "PKCompany", pkCompany)) continue;
            if (houseType >= 0 && h.get("HouseType").getAsInt() != houseType) continue;
            if (h.get("DeleteStatus").getAsInt() != 0 || !inState(h.get("BusinessState").getAsInt(), businessState)) continue;
            if (!matches(h, q, "pkUserOwner", "PKUserOwner") || !matches(h, q, "pkCompanyDepartment", "PKCompanyDepartment")
                    || !inRegion(backEnd, h, q) || !matches(h, q, "pkCommunity", "PKCommunity") || !matches(h, q, "intentionCommunity", "Community")) continue;
            if (q.has("status") && h.get("Status").getAsInt() != q.get("status").getAsInt()) continue;
            if (q.has("roomCounts") && !counted(text(q, "roomCounts"), h.get("RoomCount").getAsString(), 5)) continue;
            double price = h.get(houseType == 0 ? "RentPrice" : "PriceTotal").getAsDouble();
            if (q.has("minPrice") && price < q.get("minPrice").getAsDouble()) continue;
            // a bound of 0 is no bound
            if (q.has("maxPrice") && q.get("maxPrice").getAsDouble() > 0 && price > q.get("maxPrice").getAsDouble()) continue;
            double area = h.get("AreaTotal").getAsDouble();
            if (q.has("minArea") && area < q.get("minArea").getAsDouble()) continue;
            if (q.has("maxArea") && q.get("maxArea").getAsDouble() > 0 && area > q.get("maxArea").getAsDouble()) continue;
            if (!matchesFieldFilters(backEnd, h, q)) continue;
            // hasKey: 1 with a key, 2 without, 0 either
            if (q.has("hasKey") && q.get("hasKey").getAsInt() > 0 && h.get("HasKey").getAsInt() != 2 - q.get("hasKey").getAsInt()) continue;
            if (q.has("isHighQuality") && q.get("isHighQuality").getAsInt() == 1 && !h.has("IsHighQuality")) continue;
            if (!matchesRecordFilters(backEnd, h, q)) continue;
            if (q.has("keywords") && !keywordsMatch(h, q.getAsJsonArray("keywords"))) continue;
            if (priceChange > 0 && !priceChanged(h, priceChange, changedAfter)) continue;
            found.add(h);
        }
        found.sort(order(q.has("sortedMode") ? q.get("sortedMode").getAsInt() : 0,
                !q.has("sortTopStatus") || q.get("sortTopStatus").getAsString().matches("true|1")));
        JsonArray all = new JsonArray();
        for (JsonObject h : found) all.add(media(backEnd, TempLockStandIn.shown(backEnd, h)));
        int pageIndex = q.has("pageIndex") ? q.get("pageIndex").getAsInt() : 1;
        int pageSize = q.has("pageSize") ? q.get("pageSize").getAsInt() : 30;
        JsonObject answer = new JsonObject();
        answer.addProperty("TotalCount", all.size());
        answer.add("HouseLists", BackEndStandIn.page(all, pageIndex, pageSize));
        String today = MainStandIn.now().substring(0, 10);
        int watched = 0;
        for (JsonElement e : backEnd.list("watchedDoorNumbers")) {
            JsonObject w = e.getAsJsonObject();
            if (user != null && BackEndStandIn.same(w, "pkUser", user.get("pkUser").getAsString()) && w.get("time").getAsString().startsWith(today)) watched++;
        }
        answer.addProperty("TodayWatchedDoorNumberCount", watched);
        return answer;
    }

    /**
     * The 性质, 抢盘池, 已收藏, 委托 and 到期时间 choices and the 特色 ones (each 1 with, 2 without, 0 either), from the house's
     * fields (its temporary lock as 锁盘) and its stored keys, surveys, pictures, VR, videos, attachments, union-sale
     * listing, entrusts and the user's favourites.
     */
    private static boolean matchesRecordFilters(BackEndStandIn backEnd, JsonObject h, JsonObject q) {
        String pkHouse = text(h, "PKHouse");
        if (q.has("modifier") && (TempLockStandIn.current(backEnd, h) != null ? 2 : h.get("Modifier").getAsInt()) != q.get("modifier").getAsInt()) return false;
        // in the grab pool: put there, or not followed up for the company's overdue days
        int days = q.has("overdueDays") ? q.get("overdueDays").getAsInt() : 0;
        boolean overdue = text(h, "IsOverdue").equals("1") || days > 0
                && text(h, "LastTrackingTime").compareTo(LocalDate.parse(MainStandIn.now().substring(0, 10)).minusDays(days).toString()) < 0;
        if (q.has("isOverdue") && overdue != (q.get("isOverdue").getAsInt() == 1)) return false;
        if (q.has("favoriteStatus") && q.get("favoriteStatus").getAsInt() == 1) {
            JsonObject f = HouseDetailStandIn.favorite(backEnd, text(h, "PKHouseDeal"), text(q, "pKUser"));
            if (f == null || f.get("DeleteStatus").getAsInt() != 0) return false;
        }
        if (q.has("keyTypes")) { // a key of a chosen type (1 mechanical, 2 code, 3 smart) that is neither invalid nor back with the landlord
            List<String> keyTypes = ids(q, "keyTypes");
            boolean key = false;
            for (JsonElement e : backEnd.list("houseKeys")) {
                JsonObject k = e.getAsJsonObject();
                key |= BackEndStandIn.same(k, "PKHouse", pkHouse) && !text(k, "KeyStatus").matches("-1|300") && keyTypes.contains(text(k, "KeyType"));
            }
            if (!key) return false;
        }
        if (q.has("delegateType")) { // the highest approved entrust of the house's kind, 0 none
            int entrust = 0;
            for (JsonElement e : backEnd.list("houseEntrusts")) {
                JsonObject en = e.getAsJsonObject();
                if (BackEndStandIn.same(en, "pkHouse", pkHouse) && en.get("businessType").getAsInt() == h.get("HouseType").getAsInt()
                        && en.get("approveStatus").getAsInt() == 1) entrust = Math.max(entrust, en.get("entrustType").getAsInt());
            }
            if (entrust != q.get("delegateType").getAsInt()) return false;
        }
        String rentEnd = text(h, "RentEndTime");
        if (q.has("rentEndTimeStart") && (rentEnd.isEmpty() || rentEnd.substring(0, 10).compareTo(text(q, "rentEndTimeStart")) < 0)) return false;
        if (q.has("rentEndTimeEnd") && (rentEnd.isEmpty() || rentEnd.substring(0, 10).compareTo(text(q, "rentEndTimeEnd")) > 0)) return false;
        String[] params = {"hasSurvey", "hasImages", "hasVRImage", "hasVideo", "hasGarage", "hasElevator", "hasAccessoryFile",
                "hasInternalPrice", "mlsHouse", "decorationPlan", "isSaleAndRental"};
        if (Arrays.stream(params).noneMatch(p -> q.has(p) && q.get(p).getAsInt() > 0)) return true; // no 特色 choice: no record to read
        boolean vr = false;
        for (JsonElement e : backEnd.list("vrImages")) {
            vr |= BackEndStandIn.same(e.getAsJsonObject(), "PKHouse", pkHouse) && e.getAsJsonObject().get("DeleteStatus").getAsInt() == 0;
        }
        JsonObject shown = media(backEnd, h);
        boolean[] has = {HouseFileStandIn.surveyed(backEnd, pkHouse), shown.get("HasIndexImage").getAsInt() == 1, vr, shown.get("HasVideo").getAsInt() == 1,
                text(h, "HasGarage").matches("1|true"), text(h, "HasElevator").matches("1|true"),
                AttachmentStandIn.list(backEnd, pkHouse, "0").size() > 0, Double.parseDouble("0" + text(h, "InternalPrice")) > 0,
                backEnd.find("mlsHouses", "pkHouse", pkHouse) != null, text(h, "IsRefinedDecoration").equals("1"), text(h, "IsSaleAndRental").equals("1")};
        for (int i = 0; i < params.length; i++) {
            int chosen = q.has(params[i]) ? q.get(params[i]).getAsInt() : 0;
            if ((chosen == 1 || chosen == 2) && has[i] != (chosen == 1)) return false;
        }
        return true;
    }

    /** A state choice of the lists' filters: -1 (状态不限, the default) any state, -2 (全部有效) a valid one (below 50), -3 (全部无效) an invalid one, else that state. */
    static boolean inState(int state, int chosen) {
        return chosen == -1 || (chosen == -2 ? state < 50 : chosen == -3 ? state >= 50 : state == chosen);
    }

    /** The day after which a price change is recent: fewer whole days ago than the company's PriceChangeEffectiveDay (the app's 30 where its setting gives none). */
    private static LocalDate recentChangesAfter(BackEndStandIn backEnd) {
        JsonElement days = JsonParser.parseString(text(backEnd.store.getAsJsonObject("company"), "commonSetting")).getAsJsonObject().get("PriceChangeEffectiveDay");
        return LocalDate.parse(MainStandIn.now().substring(0, 10)).minusDays(days == null ? 30 : days.getAsInt());
    }

    /**
     * Whether the house's last price change went up (way 1, 最近涨价) or down (way 2, 最近降价) after the day given, read as
     * the list's mark reads UpdatePriceType: -1 down, another non-zero up.
     */
    private static boolean priceChanged(JsonObject h, int way, LocalDate after) {
        int type = h.has("UpdatePriceType") ? h.get("UpdatePriceType").getAsInt() : 0;
        return type != 0 && (type == -1) == (way == 2) && LocalDate.parse(text(h, "UpdatePriceTime").substring(0, 10)).isAfter(after);
    }

    /** The house as listed, its HasVideo and HasIndexImage from its stored videos and pictures (HouseFileStandIn). */
    private static JsonObject media(BackEndStandIn backEnd, JsonObject h) {
        JsonObject shown = h.deepCopy();
        String pkHouse = h.get("PKHouse").getAsString();
        boolean pictures = !text(h, "IndexImagePath").isEmpty();
        for (JsonElement e : backEnd.list("houseImages")) {
            JsonObject image = e.getAsJsonObject();
            pictures |= BackEndStandIn.same(image, "PKHouse", pkHouse) && image.get("DeleteStatus").getAsInt() == 0;
        }
        shown.addProperty("HasIndexImage", pictures ? 1 : 0);
        shown.addProperty("HasVideo", VideoStandIn.videos(backEnd, pkHouse).isEmpty() ? 0 : 1);
        return shown;
    }

    /** Keyword types 1 and 7 name a community (with its building, unit and door); the others are text. */
    private static boolean keywordsMatch(JsonObject h, JsonArray keywords) {
        for (JsonElement e : keywords) {
            JsonObject k = e.getAsJsonObject();
            int type = k.get("type").getAsInt();
            String value = text(k, "value");
            if (type == 1 || type == 7) {
                if (!BackEndStandIn.same(h, "PKCommunity", value) || !part(h, k, "buildingNumber", "BuildingNumber")
                        || !part(h, k, "unitNumber", "UnitNumber") || !part(h, k, "doorNumber", "DoorNumber")) return false;
            } else if (!value.isEmpty() && !BackEndStandIn.anyContains(h, value,
                    "Community", "HouseNumber", "CustomerName", "Cellphone", "BuildingNumber", "District", "Block")) {
                return false;
            }
        }
        return true;
    }

    private static boolean part(JsonObject h, JsonObject k, String keyField, String houseField) {
        String value = text(k, keyField);
        return value.isEmpty() || BackEndStandIn.same(h, houseField, value);
    }

    /**
     * The region filter's districts and blocks (comma-separated lists): a house in a picked block, or in a picked
     * district none of whose blocks is picked (the whole district).
     */
    private static boolean inRegion(BackEndStandIn backEnd, JsonObject h, JsonObject q) {
        List<String> districts = ids(q, "pKDistrict"), blocks = ids(q, "pKBlock");
        if (districts.isEmpty() && blocks.isEmpty() || blocks.contains(text(h, "PKBlock").toLowerCase())) return true;
        if (!districts.contains(text(h, "PKDistrict").toLowerCase())) return false;
        for (JsonElement b : backEnd.store.getAsJsonObject("companyData").getAsJsonObject("districtsAndBlocks").getAsJsonArray("blocks")) {
            if (blocks.contains(text(b.getAsJsonObject(), "PKBlock").toLowerCase()) && BackEndStandIn.same(b.getAsJsonObject(), "PKDistrict", text(h, "PKDistrict"))) return false;
        }
        return true;
    }

    /** A room, hall or toilet count among the filter's choices, whose last one ("4室+" sends 5, "2厅+" and "2卫+" 3) is that many or more. */
    static boolean counted(String choices, String count, int orMore) {
        List<String> chosen = Arrays.asList(choices.split(","));
        return chosen.contains(count) || chosen.contains(String.valueOf(orMore)) && count.matches("\\d+") && Integer.parseInt(count) >= orMore;
    }

    private static List<String> ids(JsonObject q, String param) {
        String ids = text(q, param).toLowerCase();
        return ids.isEmpty() ? new ArrayList<>() : Arrays.asList(ids.split(","));
    }

    private static boolean matches(JsonObject h, JsonObject q, String param, String field) {
        return !q.has(param) || BackEndStandIn.same(h, field, text(q, param));
    }


    static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** The order of HouseListInnerFragment.getOrderCondition: pinned first, then the sort mode (100 + n reverses n). */
    private static Comparator<JsonObject> order(int sortedMode, boolean topFirst) {
        String[] fields = {"LastTrackingTime", "CreateTime", "AreaTotal", "HouseNumber", "Community", "PriceTotal",
                "PricePerSquareMeter", "MonthlyRentPrice"};
        boolean[] descending = {true, true, true, false, false, false, false, false};
        int mode = sortedMode >= 100 ? sortedMode - 100 : sortedMode;
        if (mode < 0 || mode >= fields.length) mode = 0;
        String field = fields[mode];
        boolean desc = descending[mode] != sortedMode >= 100;
        Comparator<JsonObject> byField = (a, b) -> {
            JsonElement x = a.get(field), y = b.get(field);
            if (x == null || x.isJsonNull() || y == null || y.isJsonNull()) return 0;
            return x.getAsJsonPrimitive().isNumber() ? Double.compare(x.getAsDouble(), y.getAsDouble())
                    : x.getAsString().compareTo(y.getAsString());
        };
        if (desc) byField = byField.reversed();
        Comparator<JsonObject> top = Comparator.comparingInt(h -> -h.get("TopStatus").getAsInt());
        return topFirst ? top.thenComparing(byField) : byField;
    }
}
