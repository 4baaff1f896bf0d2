// Stand-in back end (see BackEndStandIn): a house's detail (HouseDetailApi, /House/House{Rent|Second|New}Detail_V1),
// built from the stored house (HouseStandIn's records) in HouseDetailResponse's shape: its House and HouseDeal parts
// take the stored fields of HouseEntity's and HouseDealModel's names, the owner is its one HouseCustomer; the manager's
// house permissions and house tags (backend/house.json); the deal's stored tags; the micro-site's visitors of the house, price changes, favourites and the looks at an owner's phone (counted per day);
// its entrusts, follow-ups and showings counted from the stored ones;
// the house's visitors listed by their views, forwards and favourites, each visit and forward as a record, and the company's visitor setting (all visitors shown);
// the house's union-sale (MLS) listing as stored, else none (the empty key); a temporary lock (TempLockStandIn) shows the
// house as 锁盘 and its user as the lock's (InTempLock false) until it runs out. Without a deal key the house's record of
// the asked type answers.
package standin.server;

import com.dalvedor.module.sdk.domain.model.HouseDealModel;
import com.dalvedor.module.sdk.domain.model.HouseEntity;
import com.dalvedor.module_common.utils.EncodeUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

final class HouseDetailStandIn {
    private HouseDetailStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        // the house permissions of this group's seed (housePermissions) are the company's too, as the login hands them on
        backEnd.store.getAsJsonObject("companyInfo").getAsJsonArray("mobilePermissions").addAll(backEnd.list("housePermissions"));
        // and the company's required house fields (CompaniesEntity.houseRequiredFields, a JSON text)
        backEnd.store.getAsJsonObject("company").add("houseRequiredFields", backEnd.store.get("houseRequiredFields"));
        // and its custom house fields (HouseCustomFieldWrapper, a JSON text): none
        if (!backEnd.store.getAsJsonObject("company").has("houseCustomFields")) backEnd.store.getAsJsonObject("company").addProperty("houseCustomFields", "{}");
        String[] types = {"Rent", "Second", "New"};
        for (int type = 0; type < types.length; type++) {
            int houseType = type;
            backEnd.handle("/House/House" + types[type] + "Detail_V1", r -> detail(backEnd, r, houseType));
        }
        backEnd.handle("/House/GetHousePriceChangeLogs", r -> {
            JsonArray logs = new JsonArray();
            for (JsonElement e : backEnd.list("housePriceChangeLogs")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "PKHouseDeal", r.param("pkHouseDeal"))) logs.add(e);
            }
            return logs;
        });
        backEnd.handle("/House/CreateHousePriceChangeLog", r -> changePrice(backEnd, r.json()));
        backEnd.handle("/api/visitor/mobile/houseStatistic", r -> {
            // the micro-site's visits to the house (VisitorStandIn's wzVisits, by its wzVisitors): visits, visitors and
            // the visitors who forwarded it counted; the micro-site keeps no favourites
            JsonObject q = r.json();
            JsonArray visitors = new JsonArray();
            java.util.Set<String> people = new java.util.HashSet<>(), sharers = new java.util.HashSet<>();
            int visits = 0;
            for (JsonElement e : backEnd.list("wzVisits")) {
                JsonObject v = e.getAsJsonObject();
                if (!BackEndStandIn.same(v, "pkHouse", HouseStandIn.text(q, "pkHouse"))) continue;
                visits++;
                String who = v.get("pkDalvedorUser").getAsString();
                if (v.get("forwards").getAsInt() > 0) sharers.add(who);
                JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", who);
                if (!people.add(who) || visitor == null) continue;
                JsonObject shown = new JsonObject();
                shown.addProperty("pkDalvedorUser", who);
                shown.add("nickName", visitor.get("nickName"));
                shown.add("headUrl", visitor.get("weChatHeadImage"));
                visitors.add(shown);
            }
            JsonObject statistic = new JsonObject();
            statistic.addProperty("totalVisitCount", visits);
            statistic.addProperty("totalVisitorCount", people.size());
            statistic.addProperty("totalShareCount", sharers.size());
            statistic.addProperty("totalCollectCount", 0);
            JsonObject answer = new JsonObject();
            answer.add("visitors", visitors);
            answer.add("statistic", statistic);
            return answer;
        });
        backEnd.handle("/api/visitor/mobile/houseViewList", r -> visitors(backEnd, r.json(), false));
        backEnd.handle("/api/visitor/mobile/houseShareList", r -> visitors(backEnd, r.json(), true));
        backEnd.handle("/api/visitor/mobile/houseViewRecords", r -> records(backEnd, r.json(), false));
        backEnd.handle("/api/visitor/mobile/houseShareRecords", r -> records(backEnd, r.json(), true));
        backEnd.handle("/api/visitor/mobile/houseCollectList", r -> visitors(backEnd, new JsonObject(), false)); // the micro-site keeps no favourites
        backEnd.handle("/WeiZhan/GetCompanyVisitorSetting", r -> {
            JsonObject setting = new JsonObject();
            setting.addProperty("mobileAgentHouseVisitorScope", 0);
            return setting;
        });
        backEnd.handle("/House/AddSecretInfoOperateLog", r -> {
            // a look at a house's secret info (LogType 1 its owner's phone, 2 its door number, 4 its secret comment), counted per day
            JsonObject q = r.json();
            JsonObject log = new JsonObject();
            log.addProperty("PKApplicationLog", java.util.UUID.randomUUID().toString());
            log.addProperty("PKObject", HouseStandIn.text(q, "PKObject"));
            log.addProperty("pkUser", HouseStandIn.text(q, "PKUser"));
            log.addProperty("LogType", q.get("LogType").getAsInt());
            log.addProperty("time", MainStandIn.now());
            backEnd.listToSave("houseSecretLooks").add(log);
            if ((q.get("LogType").getAsInt() & 2) != 0) backEnd.listToSave("watchedDoorNumbers").add(log);
            JsonObject answer = new JsonObject();
            answer.addProperty("PKObject", HouseStandIn.text(q, "PKObject"));
            answer.addProperty("PKApplicationLog", log.get("PKApplicationLog").getAsString());
            return answer;
        });
        backEnd.handle("/House/AddExceptionalBusinessTracking", r -> {
            // the provisional follow-up that a look at secret info leaves when the company wants it tracked
            backEnd.listToSave("houseExceptionTrackings").add(r.json());
            return new JsonObject();
        });
        backEnd.handle("/MLS/GetHouseDetail", r -> {
            // the house's union-sale listing as stored (mlsHouses, in MlsDetailRes's shape; none seeded, as the company's
            // union sale is not opened); without one the empty key, for which the detail offers 发布联卖
            JsonObject listing = backEnd.find("mlsHouses", "pkHouse", r.param("pkHouse"));
            if (listing != null) return listing;
            JsonObject none = new JsonObject();
            none.addProperty("pkmlsHouse", "00000000-0000-0000-0000-000000000000");
            none.addProperty("pkHouse", r.param("pkHouse"));
            for (String field : new String[]{"pkCompany", "pkUser", "userName", "mlsHouseTitle", "brokerage", "reportUserName"}) none.addProperty(field, "");
            none.addProperty("status", 0);
            none.addProperty("brokerageMode", 0);
            return none;
        });
        backEnd.handle("/House/RefreshTodayWatchedPhoneAndDoorNumberCount", r -> true); // the detail counts the looks when it loads
        backEnd.handle("/House/UpdateFavoriteHouseStatus", r -> {
            // OperateType 1 adds the house to the user's favourites, 0 removes it
            JsonObject f = favorite(backEnd, r.param("PKHouseDeal"), r.param("PKUser"));
            if (f == null) {
                f = new JsonObject();
                f.addProperty("PKFavoriteHouse", java.util.UUID.randomUUID().toString());
                f.addProperty("PKHouseDeal", r.param("PKHouseDeal"));
                f.addProperty("PKUser", r.param("PKUser"));
                f.addProperty("HouseType", r.intParam("HouseType", 1));
                backEnd.listToSave("houseFavorites").add(f);
            }
            f.addProperty("CreateTime", MainStandIn.now());
            f.addProperty("DeleteStatus", r.intParam("OperateType", 1) == 1 ? 0 : 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("CountStatus", 0);
            answer.addProperty("PKFavoriteHouse", f.get("PKFavoriteHouse").getAsString());
            return answer;
        });
        backEnd.handle("/House/GetFavoriteHouses", r -> {
            // every favourite of the user with its house: the app replaces its rows by key
            JsonArray favorites = new JsonArray(), houses = new JsonArray();
            for (JsonElement e : backEnd.list("houseFavorites")) {
                JsonObject f = e.getAsJsonObject();
                if (!BackEndStandIn.same(f, "PKUser", r.param("pkUser")) || f.get("HouseType").getAsInt() != r.intParam("houseType", 1)) continue;
                favorites.add(f);
                JsonObject h = backEnd.find("houses", "PKHouseDeal", f.get("PKHouseDeal").getAsString());
                if (h != null) houses.add(h);
            }
            JsonObject answer = new JsonObject();
            answer.add("FavoriteHouses", favorites);
            answer.add("HouseList", houses);
            answer.addProperty("SyncTime", MainStandIn.now());
            return answer;
        });
    }

    /** The house's contacts: its owner (keyed by the house) unless deleted, then the ones added (CustomerStandIn). */
    static JsonArray customers(BackEndStandIn backEnd, JsonObject h) {
        JsonObject customer = new JsonObject();
        customer.addProperty("PKHouseCustomer", HouseStandIn.text(h, "PKHouse"));
        customer.addProperty("PKHouse", HouseStandIn.text(h, "PKHouse"));
        customer.addProperty("HouseType", h.get("HouseType").getAsInt());
        customer.addProperty("CustomerName", HouseStandIn.text(h, "CustomerName"));
        customer.addProperty("Cellphone", EncodeUtils.INSTANCE.encodeString(HouseStandIn.text(h, "Cellphone")));
        customer.addProperty("Description", "");
        customer.addProperty("IsDefault", 1); // unless an added one is the default
        for (String f : new String[]{"CreateTime", "UpdateTime", "SetDefaultTime"}) customer.addProperty(f, HouseStandIn.text(h, "CreateTime"));
        for (String f : new String[]{"PKUserCreator", "PKUserUpdater", "PKUserSetDefault"}) customer.addProperty(f, HouseStandIn.text(h, h.has("PKUser") ? "PKUser" : "PKUserOwner")); // the entering user
        JsonArray customers = new JsonArray(), added = CustomerStandIn.stored(backEnd, HouseStandIn.text(h, "PKHouse"));
        for (JsonElement e : added) if (BackEndStandIn.same(e.getAsJsonObject(), "IsDefault", "1")) customer.addProperty("IsDefault", 0);
        if (!HouseStandIn.text(h, "CustomerName").isEmpty() || !HouseStandIn.text(h, "Cellphone").isEmpty()) customers.add(customer); // unless deleted
        customers.addAll(added);
        return customers;
    }

    /** The stored house of the deal (else of the house); an answer without House when it is gone. */
    static JsonObject house(BackEndStandIn backEnd, String pkHouseDeal, String pkHouse) {
        return house(backEnd, pkHouseDeal, pkHouse, -1);
    }

    /** The stored house of the deal, else the house's record of the type (of any type for -1). */
    private static JsonObject house(BackEndStandIn backEnd, String pkHouseDeal, String pkHouse, int houseType) {
        JsonObject h = pkHouseDeal == null || pkHouseDeal.isEmpty() ? null : backEnd.find("houses", "PKHouseDeal", pkHouseDeal);
        for (JsonElement e : backEnd.list("houses")) {
            JsonObject o = e.getAsJsonObject();
            if (h == null && BackEndStandIn.same(o, "PKHouse", pkHouse) && (houseType < 0 || o.get("HouseType").getAsInt() == houseType)) h = o;
        }
        return h;
    }

    private static JsonObject detail(BackEndStandIn backEnd, BackEndStandIn.Request r, int houseType) {
        JsonObject h = TempLockStandIn.shown(backEnd, house(backEnd, r.param("pkHouseDeal"), r.param("pkHouse"), houseType));
        JsonObject answer = new JsonObject();
        answer.add("HouseDealTags", h == null ? new JsonArray() : HouseApprovalStandIn.dealTags(h));
        answer.add("HouseDeal", new JsonObject());
        if (h == null || h.get("DeleteStatus").getAsInt() != 0) return answer;
        answer.add("House", shaped(h, HouseEntity.class));
        JsonObject deal = shaped(h, HouseDealModel.class);
        deal.addProperty(new String[]{"PKHouseDealRent", "PKHouseDealSecond", "PKHouseDealNew"}[h.get("HouseType").getAsInt()],
                HouseStandIn.text(h, "PKHouseDeal"));
        deal.addProperty("PKUser", HouseStandIn.text(h, h.has("PKUser") ? "PKUser" : "PKUserOwner")); // the entering user
        answer.add("HouseDeal", deal);
        JsonObject district = part(h, "District", "PKDistrict");
        district.addProperty("PKCity", backEnd.store.getAsJsonObject("company").get("pkCity").getAsString());
        answer.add("District", district);
        answer.add("Block", part(h, "Block", "PKBlock", "PKDistrict"));
        answer.add("Community", part(h, "Community", "PKCommunity", "PKBlock"));
        answer.add("HouseCustomers", customers(backEnd, h));
        JsonObject related = new JsonObject();
        related.addProperty("LastTrackingTime", HouseStandIn.text(h, "LastTrackingTime"));
        // false for the user of the house's temporary lock until it runs out (the app reads it as "not that user")
        JsonObject user = backEnd.user(r, "pkUser"), lock = TempLockStandIn.current(backEnd, h);
        related.addProperty("InTempLock", lock == null || user == null || !BackEndStandIn.same(lock, "PKUser", user.get("pkUser").getAsString()));
        related.addProperty("LastCreatorChangeTime", HouseStandIn.text(h, "CreateTime"));
        // the point of the house's community, which the detail's map shows (backend/house.json)
        JsonObject place = backEnd.find("communities", "PKCommunity", HouseStandIn.text(h, "PKCommunity"));
        if (place != null && place.has("Latitude")) related.add("Latitude", place.get("Latitude"));
        if (place != null && place.has("Longitude")) related.add("Longitude", place.get("Longitude"));
        JsonObject favorite = user == null ? null : favorite(backEnd, HouseStandIn.text(h, "PKHouseDeal"), user.get("pkUser").getAsString());
        related.addProperty("FavoriteStatus", favorite != null && favorite.get("DeleteStatus").getAsInt() == 0 ? 1 : 0);
        // today's looks at the owner's phone: of this house by anyone, and of any house by the user
        String today = MainStandIn.now().substring(0, 10);
        int houseViewed = 0, userWatched = 0;
        boolean watchedHere = false;
        for (JsonElement e : backEnd.list("houseSecretLooks")) {
            JsonObject l = e.getAsJsonObject();
            if ((l.get("LogType").getAsInt() & 1) == 0 || !l.get("time").getAsString().startsWith(today)) continue;
            boolean here = BackEndStandIn.same(l, "PKObject", HouseStandIn.text(h, "PKHouse"));
            boolean mine = user != null && BackEndStandIn.same(l, "pkUser", user.get("pkUser").getAsString());
            if (here) houseViewed++;
            if (mine) userWatched++;
            watchedHere |= here && mine;
        }
        related.addProperty("HouseViewedCount", houseViewed);
        related.addProperty("TodayWatchphoneCount", userWatched);
        related.addProperty("IsWatchedPhoneInRecent", watchedHere);
        related.addProperty("AttachmentCount", AttachmentStandIn.list(backEnd, HouseStandIn.text(h, "PKHouse"), "0").size());
        HouseFileStandIn.count(backEnd, HouseStandIn.text(h, "PKHouse"), related);
        counts(backEnd, HouseStandIn.text(h, "PKHouse"), related, "TrackingCountTotal", "TimeTrackingCount", "VisitCountTotal", "TimeVisitCount");
        // its entrusts of the deal's kind (DelegateStandIn), and the approved one of the highest level
        int entrusts = 0;
        JsonObject top = null;
        for (JsonElement e : backEnd.list("houseEntrusts")) {
            JsonObject entrust = e.getAsJsonObject();
            if (!BackEndStandIn.same(entrust, "pkHouse", HouseStandIn.text(h, "PKHouse")) || entrust.get("businessType").getAsInt() != h.get("HouseType").getAsInt()) continue;
            entrusts++;
            if (entrust.get("approveStatus").getAsInt() == 1 && (top == null || top.get("entrustType").getAsInt() < entrust.get("entrustType").getAsInt())) top = entrust;
        }
        related.addProperty("HouseEntrustCount", entrusts);
        related.addProperty("HouseEntrustType", top == null ? 0 : top.get("entrustType").getAsInt());
        related.addProperty("HouseEntrustRecordID", top == null ? 0 : top.get("houseEntrustRecordID").getAsInt());
        SnatchStandIn.related(backEnd, related, HouseStandIn.text(h, "PKHouse"), user == null ? "" : user.get("pkUser").getAsString());
        answer.add("RelatedInfo", related);
        answer.add("RelatedUserModels", new JsonArray());
        answer.add("HouseRelation", new JsonObject());
        return answer;
    }

    /** The stored follow-ups (TrackStandIn) and showings (VisitStandIn) of a house or client, all and of this week (from Monday), under the given names. */
    static void counts(BackEndStandIn backEnd, String pk, JsonObject related, String tracking, String weekTracking, String visit, String weekVisit) {
        String monday = java.time.LocalDate.parse(MainStandIn.now().substring(0, 10)).with(java.time.DayOfWeek.MONDAY).toString();
        int[] n = new int[4];
        for (JsonElement e : backEnd.list("trackingRecords")) {
            JsonObject t = e.getAsJsonObject();
            if (!BackEndStandIn.same(t, "PKObject", pk) || t.get("DeleteStatus").getAsInt() != 0) continue;
            n[0]++;
            if (HouseStandIn.text(t, "OperateTime").compareTo(monday) >= 0) n[1]++;
        }
        for (JsonElement e : backEnd.list("visitRecords")) {
            JsonObject v = e.getAsJsonObject();
            if (!BackEndStandIn.same(v, "pkCompanyDemand", pk) && !VisitStandIn.hasHouse(v, pk)) continue;
            n[2]++;
            if (HouseStandIn.text(v, "executionTimeStart").compareTo(monday) >= 0) n[3]++;
        }
        related.addProperty(tracking, n[0]);
        related.addProperty(weekTracking, n[1]);
        related.addProperty(visit, n[2]);
        related.addProperty(weekVisit, n[3]);
    }

    /** Stores the new listing and floor prices (a sale's in 万, a rent's in its unit) and the listing's direction, and logs the change. */
    private static Object changePrice(BackEndStandIn backEnd, JsonObject q) {
        JsonObject h = null;
        for (JsonElement e : backEnd.list("houses")) {
            JsonObject o = e.getAsJsonObject();
            if (BackEndStandIn.same(o, "PKHouse", HouseStandIn.text(q, "pkHouse")) && o.get("HouseType").getAsInt() == q.get("houseType").getAsInt()) h = o;
        }
        if (h == null) return BackEndStandIn.fail(1, "房源不存在");
        double listing = q.get("listingPrice").getAsDouble();
        if (h.get("HouseType").getAsInt() == 0) {
            h.addProperty("RentPrice", listing);
            h.addProperty("RentPriceUnit", q.get("listingPriceUnit").getAsInt());
            if (q.get("listingPriceUnit").getAsInt() == 0) h.addProperty("MonthlyRentPrice", listing);
        } else {
            h.addProperty("PriceTotal", listing * 10000);
            double area = h.get("AreaTotal").getAsDouble();
            h.addProperty("PricePerSquareMeter", area > 0 ? Math.round(listing * 10000 / area) : 0);
        }
        h.addProperty("InternalPrice", q.get("basePrice").getAsDouble());
        String now = MainStandIn.now();
        h.addProperty("UpdatePriceTime", now);
        // the change's direction against the price before (-1 down, 1 up), an unchanged price leaving it as it was
        double before = q.get("originalListingPrice").getAsDouble();
        if (listing != before) h.addProperty("UpdatePriceType", listing < before ? -1 : 1);
        JsonObject log = new JsonObject();
        log.addProperty("PKHouseDeal", HouseStandIn.text(h, "PKHouseDeal"));
        log.addProperty("PKUser", HouseStandIn.text(q, "pkUser"));
        log.addProperty("CreateTime", now);
        log.addProperty("Description", HouseStandIn.text(q, "description"));
        for (String[] f : new String[][]{{"OriginalListingPrice", "originalListingPrice"}, {"ListingPrice", "listingPrice"},
                {"OriginalBasePrice", "originalBasePrice"}, {"BasePrice", "basePrice"}}) {
            log.addProperty(f[0], q.get(f[1]).getAsDouble());
        }
        // the changes as ratios of the prices before (none without one)
        log.addProperty("ListingChanges", ratio(q.get("originalListingPrice").getAsDouble(), listing));
        log.addProperty("BasePriceChanges", ratio(q.get("originalBasePrice").getAsDouble(), q.get("basePrice").getAsDouble()));
        for (String[] f : new String[][]{{"OriginalListingPriceUnit", "originalListingPriceUnit"}, {"ListingPriceUnit", "listingPriceUnit"},
                {"OriginalBasePriceUnit", "originalBasePriceUnit"}, {"BasePriceUnit", "basePriceUnit"}}) {
            log.addProperty(f[0], q.get(f[1]).getAsInt());
        }
        backEnd.listToSave("housePriceChangeLogs").add(log);
        String unit = h.get("HouseType").getAsInt() == 0 ? "" : " 万";
        ApplicationLogStandIn.house(backEnd, h, 2, "【挂牌价】" + q.get("originalListingPrice").getAsDouble() + unit + " -> " + listing + unit
                + ",【底价】" + q.get("originalBasePrice").getAsDouble() + unit + " -> " + q.get("basePrice").getAsDouble() + unit, HouseStandIn.text(q, "pkUser"));
        return true;
    }

    private static double ratio(double before, double after) {
        return before == 0 ? 0 : (after - before) / before;
    }

    /** The visitors of a house's micro-site page (VisitorListModel), latest first: their views, or those who forwarded it, paged. */
    private static JsonObject visitors(BackEndStandIn backEnd, JsonObject q, boolean forwarded) {
        Map<String, JsonObject> byVisitor = new java.util.LinkedHashMap<>();
        for (JsonElement e : backEnd.list("wzVisits")) {
            JsonObject v = e.getAsJsonObject();
            if (!q.has("pkHouse") || !BackEndStandIn.same(v, "pkHouse", HouseStandIn.text(q, "pkHouse"))) continue;
            if (forwarded && v.get("forwards").getAsInt() == 0) continue;
            JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", v.get("pkDalvedorUser").getAsString());
            if (visitor == null) continue;
            JsonObject item = byVisitor.get(visitor.get("pkDalvedorUser").getAsString());
            if (item == null) {
                item = new JsonObject();
                item.add("pkDalvedorUser", visitor.get("pkDalvedorUser"));
                item.add("nickName", visitor.get("nickName"));
                item.add("headUrl", visitor.get("weChatHeadImage"));
                item.addProperty("viewIndex", 0);
                item.addProperty("shareCount", 0);
                item.addProperty("visitTime", "");
                byVisitor.put(visitor.get("pkDalvedorUser").getAsString(), item);
            }
            item.addProperty("viewIndex", item.get("viewIndex").getAsInt() + 1);
            item.addProperty("shareCount", item.get("shareCount").getAsInt() + v.get("forwards").getAsInt());
            if (HouseStandIn.text(v, "time").compareTo(item.get("visitTime").getAsString()) > 0) {
                item.addProperty("visitTime", HouseStandIn.text(v, "time"));
                item.addProperty("shareTime", HouseStandIn.text(v, "time"));
            }
        }
        java.util.List<JsonObject> all = new java.util.ArrayList<>(byVisitor.values());
        all.sort((a, b) -> b.get("visitTime").getAsString().compareTo(a.get("visitTime").getAsString()));
        return paged(all, q);
    }

    /** Each visit to a house's micro-site page (or each that forwarded it) as a record of VisitorListModel, latest first, with the visitor's count of views so far; paged. */
    private static JsonObject records(BackEndStandIn backEnd, JsonObject q, boolean forwarded) {
        java.util.List<JsonObject> visits = new java.util.ArrayList<>();
        for (JsonElement e : backEnd.list("wzVisits")) {
            if (BackEndStandIn.same(e.getAsJsonObject(), "pkHouse", HouseStandIn.text(q, "pkHouse"))) visits.add(e.getAsJsonObject());
        }
        visits.sort((a, b) -> HouseStandIn.text(a, "time").compareTo(HouseStandIn.text(b, "time")));
        Map<String, Integer> seen = new java.util.HashMap<>();
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject v : visits) {
            String who = v.get("pkDalvedorUser").getAsString();
            seen.merge(who, 1, Integer::sum);
            JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", who);
            if (visitor == null || forwarded && v.get("forwards").getAsInt() == 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("pkDalvedorUser", who);
            item.add("nickName", visitor.get("nickName"));
            item.add("headUrl", visitor.get("weChatHeadImage"));
            item.addProperty("viewIndex", seen.get(who));
            item.addProperty("shareCount", v.get("forwards").getAsInt());
            item.addProperty("visitTime", HouseStandIn.text(v, "time"));
            item.addProperty("shareTime", HouseStandIn.text(v, "time"));
            all.add(0, item);
        }
        return paged(all, q);
    }

    /** A page of VisitorListModel: pages from 1 (the dynamics ask for 0: the first). */
    private static JsonObject paged(java.util.List<JsonObject> all, JsonObject q) {
        JsonArray found = new JsonArray();
        all.forEach(found::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("totalCount", all.size());
        answer.add("items", BackEndStandIn.page(found, Math.max(q.has("page") ? q.get("page").getAsInt() : 1, 1), q.has("pageSize") ? q.get("pageSize").getAsInt() : 10));
        return answer;
    }

    static JsonObject favorite(BackEndStandIn backEnd, String pkHouseDeal, String pkUser) {
        for (JsonElement e : backEnd.list("houseFavorites")) {
            JsonObject f = e.getAsJsonObject();
            if (BackEndStandIn.same(f, "PKUser", pkUser) && BackEndStandIn.same(f, "PKHouseDeal", pkHouseDeal)) return f;
        }
        return null;
    }

    private static JsonObject part(JsonObject h, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, HouseStandIn.text(h, f));
        return o;
    }

    /** The stored fields under the model's public field names (the stored names ignoring case), of its field types. */
    static JsonObject shaped(JsonObject h, Class<?> model) {
        JsonObject o = new JsonObject();
        for (Field f : model.getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            JsonElement v = null;
            for (Map.Entry<String, JsonElement> e : h.entrySet()) {
                if (e.getKey().equalsIgnoreCase(f.getName())) v = e.getValue();
            }
            if (v == null || v.isJsonNull()) continue;
            Class<?> type = f.getType();
            if (type == boolean.class) {
                o.addProperty(f.getName(), v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : v.getAsDouble() != 0);
            } else if (type == int.class) {
                o.addProperty(f.getName(), (int) v.getAsDouble());
            } else {
                o.add(f.getName(), v);
            }
        }
        return o;
    }
}
