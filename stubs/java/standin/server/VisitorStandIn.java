// Stand-in back end (see BackEndStandIn): the micro-site visitors of WZVisitors and WZDataNew. Visitors (wzVisitors:
// who they are and which agent holds them) and their visits (wzVisits: a stored house seen on an agent's micro-site,
// with its seconds, chats and forwards) are stored; every count, list, statistic and analysis is counted from them (his
// chats with the chat messages that he sent the agent).
// The company has no micro-site right (unpaid): an agent sees the details of 5 visitors a day (wzVisitorViews). A client
// turned from a visitor or linked to one (转为客源) is stored with him, which his info tells.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VisitorStandIn {
    private static final int FREE_DETAILS_A_DAY = 5;

    private VisitorStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        AnnouncementStandIn.datesFromNow(backEnd.list("wzVisits"), "time");
        // the clients' dynamics: each visit to the agent's micro-site, newest first, 10 a page
        backEnd.handle("/api/visitor/mobile/getVisitorList", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject v : visits(backEnd, r.param("pkUser"), null)) {
                JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", v.get("pkDalvedorUser").getAsString());
                if ("1".equals(r.param("anonymousLimitStatus")) && visitor.get("cellphone").getAsString().isEmpty()) continue;
                JsonObject m = message(backEnd, v, visitor);
                JsonObject sum = summary(backEnd, visitor, r.param("pkUser"));
                for (String field : new String[]{"hitCountTotal", "chatIMCount", "houseForwardCount", "robStatus", "cellphone"}) m.add(field, sum.get(field));
                all.add(m);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", all.size());
            answer.add("visitorList", BackEndStandIn.page(all, r.intParam("page", 1), 10));
            return answer;
        });
        backEnd.handle("/api/visitor/mobile/weizhanVisitorStatistic", r -> {
            JsonObject statistic = new JsonObject();
            statistic.addProperty("totalVisitorCount", visitorsSince(backEnd, r.param("pkUser"), "").size());
            statistic.addProperty("todayVisitorCount", visitorsSince(backEnd, r.param("pkUser"), MainStandIn.now().substring(0, 10)).size());
            statistic.addProperty("recent3VisitorCount", visitorsSince(backEnd, r.param("pkUser"), daysAgo(3)).size());
            statistic.addProperty("recent7VisitorCount", visitorsSince(backEnd, r.param("pkUser"), daysAgo(7)).size());
            JsonArray heads = new JsonArray();
            for (JsonObject visitor : visitorsSince(backEnd, r.param("pkUser"), "")) {
                JsonObject head = new JsonObject();
                head.add("pkDalvedorUser", visitor.get("pkDalvedorUser"));
                head.add("nickName", visitor.get("nickName"));
                head.add("headUrl", visitor.get("weChatHeadImage"));
                heads.add(head);
            }
            JsonObject answer = new JsonObject();
            answer.add("statistic", statistic);
            answer.add("visitors", heads);
            return answer;
        });
        // the visitor list: the company's visitors who saw the user's micro-site, by nickname, customer name or phone
        backEnd.handle("/api/visitor/admin/getVisitorList", r -> {
            JsonObject q = r.json();
            String keyword = q.has("searchKeyword") ? q.get("searchKeyword").getAsString() : "";
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject visitor : visitorsSince(backEnd, q.get("pkUser").getAsString(), "")) {
                if (!keyword.isEmpty() && !BackEndStandIn.anyContains(visitor, keyword, "nickName", "visitorCustomerName", "cellphone")) continue;
                found.add(summary(backEnd, visitor, q.get("pkUser").getAsString()));
            }
            found.sort(Comparator.comparing((JsonObject s) -> s.get("lastVisitTime").getAsString()).reversed());
            JsonArray all = new JsonArray();
            found.forEach(all::add);
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", all.size());
            answer.add("visitorList", BackEndStandIn.page(all, q.has("page") ? q.get("page").getAsInt() : 1, q.has("pageSize") ? q.get("pageSize").getAsInt() : 30));
            return answer;
        });
        backEnd.handle("/api/visitor/admin/robVisitor", r -> {
            JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", r.param("pkDalvedorUser"));
            JsonObject answer = new JsonObject();
            String holder = visitor == null ? "" : visitor.get("pkUserAgent").getAsString();
            boolean free = visitor != null && (holder.isEmpty() || holder.equalsIgnoreCase(r.param("pkUserAgent")));
            if (free) {
                visitor.addProperty("pkUserAgent", r.param("pkUserAgent"));
                visitor.addProperty("robStatus", 1);
            }
            answer.addProperty("isSuccess", free ? 1 : 0);
            answer.addProperty("tip", free ? "抢客成功" : "该访客已被其他经纪人抢到");
            return answer;
        });
        backEnd.handle("/api/weizhanSta/sta/latestVisitRecords", r -> {
            JsonObject q = r.json();
            JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", q.get("pkDalvedorUser").getAsString());
            JsonObject answer = new JsonObject();
            String today = MainStandIn.now().substring(0, 10);
            JsonArray seen = new JsonArray();
            boolean seenBefore = false;
            for (JsonElement e : backEnd.list("wzVisitorViews")) {
                JsonObject view = e.getAsJsonObject();
                if (!BackEndStandIn.same(view, "pkUser", q.get("pkUser").getAsString()) || !view.get("time").getAsString().startsWith(today)) continue;
                seen.add(view);
                seenBefore |= BackEndStandIn.same(view, "pkDalvedorUser", q.get("pkDalvedorUser").getAsString());
            }
            int status;
            if (visitor == null || !BackEndStandIn.same(visitor, "pkUserAgent", q.get("pkUser").getAsString())) status = 0;
            else if (!seenBefore && seen.size() >= FREE_DETAILS_A_DAY) status = -1;
            else status = 1;
            if (status == 1 && !seenBefore) {
                JsonObject view = q.deepCopy();
                view.addProperty("time", MainStandIn.now());
                backEnd.listToSave("wzVisitorViews").add(view);
                seen.add(view);
            }
            answer.add("visitors", seen);
            answer.addProperty("status", status);
            return answer;
        });
        backEnd.handle("/WeiZhan/GetVisitorInfo", r -> {
            JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", r.param("pkDalvedorUser"));
            if (visitor == null) return BackEndStandIn.fail(1, "访客不存在");
            JsonObject sum = summary(backEnd, visitor, r.param("pkUser"));
            JsonObject info = new JsonObject();
            info.add("PKDalvedorUser", visitor.get("pkDalvedorUser"));
            info.add("HitCountTotaL", sum.get("hitCountTotal"));
            info.add("ChatIMCountTotal", sum.get("chatIMCount"));
            info.add("UpdateTimie", sum.get("lastVisitTime"));
            info.addProperty("TPDatediffSSTotal", Integer.parseInt(sum.get("tpDatediffSSTotal").getAsString()));
            info.add("BlackStatus", visitor.get("blackListStatus"));
            info.add("HeadUrl", visitor.get("weChatHeadImage"));
            info.add("NickName", visitor.get("nickName"));
            info.add("DurationDays", sum.get("durationDays"));
            info.add("Cellphone", visitor.get("cellphone"));
            info.add("HouseForwardCount", sum.get("houseForwardCount"));
            JsonObject linked = backEnd.find("demands", "pkDalvedorUser", visitor.get("pkDalvedorUser").getAsString()); // the client he was turned into
            info.addProperty("RelationCustomerDemandStatus", linked == null ? 0 : 1);
            info.addProperty("HouseType", linked == null ? 0 : linked.get("houseType").getAsInt());
            info.addProperty("PKCompanyDemand", linked == null ? "" : linked.get("pkCompanyDemand").getAsString());
            info.add("VisitorCustomerName", visitor.get("visitorCustomerName"));
            info.add("UserType", visitor.get("userType"));
            return info;
        });
        // the visitor's footprints: the visits to the user's micro-site, newest first, 20 a page
        backEnd.handle("/WeiZhan/GetWeizhanVisitMessages", r -> {
            JsonArray all = new JsonArray();
            List<JsonObject> visits = visits(backEnd, r.param("pkUser"), r.param("pkDalvedorUser"));
            JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", r.param("pkDalvedorUser"));
            for (JsonObject v : visits) all.add(message(backEnd, v, visitor));
            JsonObject answer = new JsonObject();
            answer.addProperty("visitorCount", all.size());
            answer.add("messageModels", BackEndStandIn.page(all, r.intParam("pageIndex", 1), 20));
            return answer;
        });
        backEnd.handle("/api/Visitor/Admin/GetVisitData", r -> {
            Map<String, Integer> houses = new LinkedHashMap<>(), communities = new LinkedHashMap<>(), kinds = new LinkedHashMap<>();
            for (JsonObject v : visits(backEnd, null, r.param("pkDalvedorUser"))) {
                JsonObject house = backEnd.find("houses", "PKHouse", v.get("pkHouse").getAsString());
                if (house == null) continue;
                houses.merge(house.get("Community").getAsString() + " " + house.get("RoomCount").getAsInt() + "室", 1, Integer::sum);
                communities.merge(house.get("Community").getAsString(), 1, Integer::sum);
                kinds.merge(house.get("HouseType").getAsInt() == 0 ? "租房" : "二手房", 1, Integer::sum);
            }
            JsonObject answer = new JsonObject();
            answer.add("houseVisitCount", items(houses));
            answer.add("communityVisitCount", items(communities));
            answer.add("houseTypeVisitCount", items(kinds));
            return answer;
        });
        backEnd.handle("/api/Visitor/Admin/GetIntentionData", r -> {
            Map<String, Integer> prices = new LinkedHashMap<>(), rooms = new LinkedHashMap<>(), areas = new LinkedHashMap<>();
            Map<String, long[]> bounds = new HashMap<>(); // each item's minValue and maxValue, a price in 元
            for (JsonObject v : visits(backEnd, null, r.param("pkDalvedorUser"))) {
                JsonObject house = backEnd.find("houses", "PKHouse", v.get("pkHouse").getAsString());
                if (house == null || house.get("HouseType").getAsInt() != r.intParam("demandType", 1)) continue;
                boolean rent = house.get("HouseType").getAsInt() == 0;
                double price = house.get(rent ? "RentPrice" : "PriceTotal").getAsDouble() / (rent ? 1 : 10000); // a sale's in 万
                int step = rent ? 1000 : 100;
                int low = (int) (price / step) * step, unit = rent ? 1 : 10000, roomCount = house.get("RoomCount").getAsInt();
                String priceName = low + "-" + (low + step) + (rent ? "元" : "万"), room = roomCount + "室" + house.get("HallCount").getAsInt() + "厅";
                prices.merge(priceName, 1, Integer::sum);
                bounds.put(priceName, new long[]{(long) low * unit, (long) (low + step) * unit});
                rooms.merge(room, 1, Integer::sum);
                bounds.put(room, new long[]{roomCount, roomCount});
                int area = (int) (house.get("AreaTotal").getAsDouble() / 30) * 30;
                String areaName = area + "-" + (area + 30) + "㎡";
                areas.merge(areaName, 1, Integer::sum);
                bounds.put(areaName, new long[]{area, area + 30});
            }
            JsonObject answer = new JsonObject();
            answer.add("priceIntention", items(prices, bounds));
            answer.add("roomHallIntention", items(rooms, bounds));
            answer.add("areaIntention", items(areas, bounds));
            return answer;
        });
        backEnd.handle("/WeiZhan/GetHouseViewedCount", r -> {
            JsonObject counts = new JsonObject();
            int second = 0, rent = 0;
            for (JsonObject v : visits(backEnd, null, r.param("pkDalvedorUser"))) {
                JsonObject house = backEnd.find("houses", "PKHouse", v.get("pkHouse").getAsString());
                if (house != null && house.get("HouseType").getAsInt() == 0) rent++;
                else if (house != null) second++;
            }
            counts.addProperty("houseSecondCount", second);
            counts.addProperty("houseRentCount", rent);
            counts.addProperty("houseNewCount", 0);
            return counts;
        });
        // the company's houses most seen on the micro-sites in the last 7 days, 12 a page
        backEnd.handle("/api/WeizhanSta/Rank/GetHouseRank", r -> {
            Map<String, Integer> hits = new LinkedHashMap<>();
            String since = daysAgo(r.intParam("nearlyDay", 7));
            for (JsonObject v : visits(backEnd, null, null)) {
                JsonObject house = backEnd.find("houses", "PKHouse", v.get("pkHouse").getAsString());
                if (house != null && BackEndStandIn.same(house, "PKCompany", r.param("pkCompany")) && house.get("HouseType").getAsInt() == r.intParam("houseType", 1)
                        && house.get("DeleteStatus").getAsInt() == 0
                        && v.get("time").getAsString().compareTo(since) >= 0) hits.merge(house.get("PKHouse").getAsString(), 1, Integer::sum);
            }
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(hits.entrySet());
            ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            JsonArray all = new JsonArray();
            for (Map.Entry<String, Integer> e : ranked) {
                JsonObject h = backEnd.find("houses", "PKHouse", e.getKey()), item = new JsonObject();
                item.addProperty("rankNum", all.size() + 1);
                item.add("pkHouse", h.get("PKHouse"));
                item.add("pkHouseDeal", h.get("PKHouseDeal"));
                item.add("community", h.get("Community"));
                item.addProperty("room", h.get("RoomCount").getAsInt() + "室" + h.get("HallCount").getAsInt() + "厅" + h.get("ToiletCount").getAsInt() + "卫");
                item.addProperty("area", h.get("AreaTotal").getAsString() + "㎡");
                item.addProperty("totalprice", h.get("PriceTotal").getAsBigDecimal().movePointLeft(4).stripTrailingZeros().toPlainString() + "万");
                item.addProperty("rentprice", h.get("RentPrice").getAsString() + new String[]{"元/月", "元/天", "元/周", "元/季度", "元/半年", "元/年", "元/㎡*天", "元/㎡*月", "元/㎡/年"}[h.get("RentPriceUnit").getAsInt()]);
                item.add("userName", h.get("UserName"));
                item.add("pkUser", h.get("PKUserOwner"));
                item.add("direction", h.get("Direction"));
                item.add("decoration", h.get("Decoration"));
                item.add("district", h.get("District"));
                item.add("block", h.get("Block"));
                item.add("businessState", h.get("BusinessState"));
                item.addProperty("roadMapAgentHitCount", e.getValue());
                all.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", all.size());
            answer.add("rankItems", BackEndStandIn.page(all, r.intParam("page", 1), r.intParam("pageSize", 12)));
            return answer;
        });
        backEnd.handle("/WeiZhan/AddBlackList", r -> blackList(backEnd, r.param("pkDalvedorUser"), 1));
        backEnd.handle("/WeiZhan/DeleteBlackList", r -> blackList(backEnd, r.param("pkDalvedorUser"), 0));
        backEnd.handle("/UserSettings/GetVisitMessagePushStatus", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("pkUser"));
            return user != null && (!user.has("visitMessagePush") || user.get("visitMessagePush").getAsInt() == 1);
        });
        backEnd.handle("/UserSettings/UpdateVisitMessagePushStatus", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("pkUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            user.addProperty("visitMessagePush", r.intParam("pushStatus", 1));
            return true;
        });
        // 转为客源 → 关联已有客源: the stored client is linked to the visitor
        backEnd.handle("/api/visitor/admin/relateVisitor", r -> {
            JsonObject q = r.json(), demand = backEnd.find("demands", "pkCompanyDemand", HouseStandIn.text(q, "pkCompanyDemand"));
            if (demand == null || backEnd.find("wzVisitors", "pkDalvedorUser", HouseStandIn.text(q, "pkDalvedorUser")) == null) return BackEndStandIn.fail(1, "访客或客源不存在");
            link(demand, q.get("pkDalvedorUser").getAsString());
            return true;
        });
        // a visitor opened by the agent becomes his chat friend (dalvedorUserFriends), as the chat's friend tables hold it
        backEnd.handle("/ChatMessage/AddDalvedorUserFriend", r -> {
            JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", r.param("pkDalvedorUser"));
            if (visitor == null) return BackEndStandIn.fail(1, "访客不存在");
            JsonObject user = new JsonObject();
            user.addProperty("PKDalvedorUser", visitor.get("pkDalvedorUser").getAsString());
            user.addProperty("UserName", visitor.get("nickName").getAsString());
            user.addProperty("HeadUrl", visitor.get("weChatHeadImage").getAsString());
            user.addProperty("Cellphone", visitor.get("cellphone").getAsString());
            user.addProperty("UserType", visitor.get("userType").getAsInt());
            JsonObject friend = backEnd.find("dalvedorUserFriends", "PKUserFriend", user.get("PKDalvedorUser").getAsString());
            if (friend == null || !BackEndStandIn.same(friend, "PKUser", r.param("pkUser"))) {
                friend = new JsonObject();
                friend.addProperty("PKDalvedorUserFriend", java.util.UUID.randomUUID().toString());
                friend.addProperty("PKUser", r.param("pkUser"));
                friend.addProperty("PKUserFriend", user.get("PKDalvedorUser").getAsString());
                friend.addProperty("UserNameAlias", user.get("UserName").getAsString());
                friend.addProperty("HouseType", 0);
                friend.addProperty("CreateTime", MainStandIn.now());
                backEnd.listToSave("dalvedorUserFriends").add(friend);
            }
            JsonObject answer = new JsonObject();
            answer.add("DalvedorUserModel", user);
            answer.add("DalvedorUserFriendModel", friend);
            return answer;
        });
    }

    /** The client is linked to the visitor (IsRelevantVisitor 1, the list's mark of a linked client). */
    static void link(JsonObject demand, String pkDalvedorUser) {
        demand.addProperty("pkDalvedorUser", pkDalvedorUser);
        demand.addProperty("isRelevantVisitor", 1);
    }

    private static Object blackList(BackEndStandIn backEnd, String pkDalvedorUser, int status) {
        JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", pkDalvedorUser);
        if (visitor == null) return BackEndStandIn.fail(1, "访客不存在");
        visitor.addProperty("blackListStatus", status);
        return true;
    }

    /** The visits to the agent's micro-site (any agent's when null) of one visitor (any when null), newest first. */
    private static List<JsonObject> visits(BackEndStandIn backEnd, String pkUser, String pkDalvedorUser) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : backEnd.list("wzVisits")) {
            JsonObject v = e.getAsJsonObject();
            if ((pkUser == null || BackEndStandIn.same(v, "pkUser", pkUser)) && (pkDalvedorUser == null || BackEndStandIn.same(v, "pkDalvedorUser", pkDalvedorUser))) found.add(v);
        }
        found.sort(Comparator.comparing((JsonObject v) -> v.get("time").getAsString()).reversed());
        return found;
    }

    /** The visitors of the agent's micro-site with a visit since the given time, by their last visit. */
    private static List<JsonObject> visitorsSince(BackEndStandIn backEnd, String pkUser, String since) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : visits(backEnd, pkUser, null)) {
            JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", v.get("pkDalvedorUser").getAsString());
            if (v.get("time").getAsString().compareTo(since) >= 0 && visitor != null && !found.contains(visitor)) found.add(visitor);
        }
        return found;
    }

    /** The visitor's row of the visitor list, counted from the visits to the agent's micro-site. */
    private static JsonObject summary(BackEndStandIn backEnd, JsonObject visitor, String pkUser) {
        JsonObject s = new JsonObject();
        for (String field : new String[]{"pkDalvedorUser", "weChatHeadImage", "nickName", "cellphone", "blackListStatus", "robStatus"}) s.add(field, visitor.get(field));
        s.add("demandCustomerName", visitor.get("visitorCustomerName"));
        int hits = 0, chats = 0, forwards = 0, seconds = 0;
        List<String> days = new ArrayList<>();
        String last = "";
        for (JsonObject v : visits(backEnd, pkUser, visitor.get("pkDalvedorUser").getAsString())) {
            hits++;
            chats += v.get("chats").getAsInt();
            forwards += v.get("forwards").getAsInt();
            seconds += v.get("seconds").getAsInt();
            if (v.get("time").getAsString().compareTo(last) > 0) last = v.get("time").getAsString();
            if (!days.contains(v.get("time").getAsString().substring(0, 10))) days.add(v.get("time").getAsString().substring(0, 10));
        }
        for (JsonElement e : backEnd.list("chatMessages")) { // his messages in the chat with the agent
            JsonObject m = e.getAsJsonObject();
            if (BackEndStandIn.same(m, "from", visitor.get("pkDalvedorUser").getAsString()) && BackEndStandIn.same(m, "to", pkUser)) chats++;
        }
        // the days in a row up to the last visit
        int inRow = days.isEmpty() ? 0 : 1;
        while (inRow < days.size() && days.get(inRow).equals(dayBefore(days.get(inRow - 1)))) inRow++;
        s.addProperty("hitCountTotal", hits);
        s.addProperty("chatIMCount", chats);
        s.addProperty("houseForwardCount", forwards);
        s.addProperty("lastVisitTime", last);
        s.addProperty("tpDatediffSSTotal", String.valueOf(seconds));
        s.addProperty("durationDays", inRow);
        return s;
    }

    /** One visit as a dynamic / footprint message, with the house seen. */
    private static JsonObject message(BackEndStandIn backEnd, JsonObject v, JsonObject visitor) {
        JsonObject m = new JsonObject();
        m.add("pkDalvedorUser", visitor.get("pkDalvedorUser"));
        m.add("nickName", visitor.get("nickName"));
        m.add("weChatHeadImage", visitor.get("weChatHeadImage"));
        m.add("blackListStatus", visitor.get("blackListStatus"));
        m.add("visitorCustomerName", visitor.get("visitorCustomerName"));
        m.add("userType", visitor.get("userType"));
        m.add("lastVisitTime", v.get("time"));
        m.add("tpDatediffSS", v.get("seconds"));
        m.add("eventType", v.get("eventType"));
        m.add("pkHouse", v.get("pkHouse"));
        int nth = 0; // the visitor's visits of the house on the micro-site, up to this one
        for (JsonObject o : visits(backEnd, v.get("pkUser").getAsString(), visitor.get("pkDalvedorUser").getAsString())) {
            if (BackEndStandIn.same(o, "pkHouse", v.get("pkHouse").getAsString()) && o.get("time").getAsString().compareTo(v.get("time").getAsString()) <= 0) nth++;
        }
        m.addProperty("hitCountTotal", nth);
        JsonObject house = backEnd.find("houses", "PKHouse", v.get("pkHouse").getAsString());
        if (house != null) {
            JsonObject h = new JsonObject();
            h.add("pkHouseDeal", house.get("PKHouseDeal"));
            h.add("pkHouse", house.get("PKHouse"));
            h.add("houseType", house.get("HouseType"));
            h.add("roomCount", house.get("RoomCount"));
            h.add("hallCount", house.get("HallCount"));
            h.add("toiletCount", house.get("ToiletCount"));
            h.add("areaTotal", house.get("AreaTotal"));
            h.add("priceTotal", house.get("PriceTotal"));
            h.add("rentPrice", house.get("RentPrice"));
            h.add("rentPriceUnit", house.get("RentPriceUnit"));
            h.add("community", house.get("Community"));
            m.add("visitHouse", h);
            m.add("houseType", house.get("HouseType"));
            m.add("community", house.get("Community"));
        }
        return m;
    }

    private static JsonArray items(Map<String, Integer> counts) {
        return items(counts, new HashMap<>());
    }

    private static JsonArray items(Map<String, Integer> counts, Map<String, long[]> bounds) {
        JsonArray items = new JsonArray();
        counts.forEach((name, count) -> {
            JsonObject item = new JsonObject();
            item.addProperty("itemName", name);
            item.addProperty("visitCount", count);
            long[] bound = bounds.get(name);
            if (bound != null) {
                item.addProperty("minValue", bound[0]);
                item.addProperty("maxValue", bound[1]);
            }
            items.add(item);
        });
        return items;
    }

    private static String daysAgo(int days) {
        return MainStandIn.format().format(new Date(System.currentTimeMillis() - days * 24L * 3600 * 1000)).substring(0, 10);
    }

    private static String dayBefore(String day) throws RuntimeException {
        try {
            Date d = MainStandIn.format().parse(day + " 00:00:00");
            return MainStandIn.format().format(new Date(d.getTime() - 24L * 3600 * 1000)).substring(0, 10);
        } catch (java.text.ParseException e) {
            throw new RuntimeException(e);
        }
    }
}
