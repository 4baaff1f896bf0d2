// Stand-in back end (see BackEndStandIn): the micro-site assistant's statistics of ShareApis (DataReport and Sta),
// counted day by day from the stored micro-site visits (wzVisits, see VisitorStandIn) and follow-ups (trackings) of
// the user, or of the whole company when the report asks for it (zType 1 is the user, else the company); and the
// agents' ranking of the last days, with the praises and cheers that colleagues give them there (wzPraises).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class StatisticStandIn {
    private StatisticStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        AnnouncementStandIn.datesFromNow(backEnd.list("wzPraises"), "time");
        BackEndStandIn.Handler report = r -> report(backEnd, r.json());
        backEnd.handle("/api/WeizhanSta/DataReport/GetReport", report);
        // the summary: the period's days added up in one row, which the assistant's 公司概况 shows
        backEnd.handle("/api/WeizhanSta/DataReport/GetSummaryDateReport", r -> {
            JsonObject answer = report(backEnd, r.json()), sum = new JsonObject();
            for (JsonElement e : answer.getAsJsonArray("staIndexOverviewList")) {
                for (String key : e.getAsJsonObject().keySet()) {
                    if (!key.equals("staDate")) sum.addProperty(key, (sum.has(key) ? sum.get(key).getAsInt() : 0) + e.getAsJsonObject().get(key).getAsInt());
                }
            }
            JsonArray one = new JsonArray();
            one.add(sum);
            answer.add("staIndexOverviewList", one);
            return answer;
        });
        backEnd.handle("/api/WeizhanSta/DataReport/GetTrendAnalysisData", report);
        // each colleague's visits in the period, most first
        backEnd.handle("/api/WeizhanSta/Sta/GetCompareAnalysisData", r -> {
            JsonObject q = r.json();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : backEnd.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (!BackEndStandIn.same(user, "pkCompany", q.get("pk_company").getAsString())) continue;
                int count = 0;
                for (String day : days(q.get("start").getAsString(), q.get("end").getAsString())) {
                    count += visitsOn(backEnd, day, List.of(user.get("pkUser").getAsString())).size();
                }
                JsonObject item = new JsonObject();
                item.add("pkObject", user.get("pkUser"));
                item.add("objectName", user.get("userName"));
                item.addProperty("totalCount", count);
                item.add("deleteStatus", user.get("deleteStatus"));
                items.add(item);
            }
            items.sort((a, b) -> b.get("totalCount").getAsInt() - a.get("totalCount").getAsInt());
            JsonArray answer = new JsonArray();
            items.forEach(answer::add);
            return answer;
        });
        // the company's agents in the last nearlyDay days, ranked by the visits to each one's micro-site (likeType 0, the
        // share tab) or by the visitors who chatted there (1, the chat tab), with the praises and cheers given on that tab;
        // likedStatus and cheerStatus tell whether the asking agent gave one today, and the asker's own row comes apart
        backEnd.handle("/api/WeizhanSta/Rank/GetUserRankList", r -> {
            int likeType = r.intParam("likeType", 0);
            String today = dayFromNow(0), since = dayFromNow(-r.intParam("nearlyDay", 7));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : backEnd.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (!BackEndStandIn.same(user, "pkCompany", r.param("pkCompany"))) continue;
                String pkUser = user.get("pkUser").getAsString();
                int visits = 0;
                Set<String> chatted = new HashSet<>();
                for (JsonElement v : backEnd.list("wzVisits")) {
                    JsonObject visit = v.getAsJsonObject();
                    if (!BackEndStandIn.same(visit, "pkUser", pkUser) || visit.get("time").getAsString().compareTo(since) < 0) continue;
                    visits++;
                    if (visit.get("chats").getAsInt() > 0) chatted.add(visit.get("pkDalvedorUser").getAsString());
                }
                JsonObject item = new JsonObject();
                item.addProperty("pkUser", pkUser);
                item.add("userName", user.get("userName"));
                item.add("headImage", user.get("photoPath"));
                item.add("departmentName", user.get("departmentName"));
                item.add("deleteStatus", user.get("deleteStatus"));
                item.addProperty("totalVisitCount", visits);
                item.addProperty("imChatUser", chatted.size());
                item.addProperty("likedCount", praises(backEnd, null, pkUser, likeType, 1, since));
                item.addProperty("cheerCount", praises(backEnd, null, pkUser, likeType, 2, since));
                item.addProperty("likedStatus", Math.min(1, praises(backEnd, r.param("pkUser"), pkUser, likeType, 1, today)));
                item.addProperty("cheerStatus", Math.min(1, praises(backEnd, r.param("pkUser"), pkUser, likeType, 2, today)));
                items.add(item);
            }
            String count = likeType == 1 ? "imChatUser" : "totalVisitCount";
            items.sort((a, b) -> b.get(count).getAsInt() - a.get(count).getAsInt());
            JsonArray all = new JsonArray();
            JsonObject answer = new JsonObject();
            for (JsonObject item : items) {
                item.addProperty("rankNum", all.size() + 1);
                all.add(item);
                if (BackEndStandIn.same(item, "pkUser", r.param("pkUser"))) answer.add("currentItem", item);
            }
            answer.addProperty("totalCount", all.size());
            answer.add("rankItems", BackEndStandIn.page(all, r.intParam("page", 1), r.intParam("pageSize", 100)));
            return answer;
        });
        // a colleague praised (isUpVote 1) or cheered on (2) on the share tab's ranking or the chat tab's, once a day
        backEnd.handle("/api/WeizhanSta/weizhanAssistant/UpVoteOrCheer4IShare", r -> praise(backEnd, r, 0));
        backEnd.handle("/api/WeizhanSta/weizhanAssistant/UpVoteOrCheer4IMChatUser", r -> praise(backEnd, r, 1));
    }

    private static JsonObject praise(BackEndStandIn backEnd, BackEndStandIn.Request r, int likeType) {
        int isUpVote = r.intParam("isUpVote", 1);
        String day = r.param("statisticsDate").substring(0, 10);
        if (praises(backEnd, r.param("pkUserFrom"), r.param("pkUserTo"), likeType, isUpVote, day) == 0) {
            JsonObject p = new JsonObject();
            p.addProperty("pkUserFrom", r.param("pkUserFrom"));
            p.addProperty("pkUserTo", r.param("pkUserTo"));
            p.addProperty("likeType", likeType);
            p.addProperty("isUpVote", isUpVote);
            p.addProperty("time", day);
            backEnd.listToSave("wzPraises").add(p);
        }
        return new JsonObject();
    }

    /** The praises (isUpVote 1) or cheers (2) given to an agent on a tab since a day (yyyy-MM-dd), by anyone or by one agent. */
    private static int praises(BackEndStandIn backEnd, String from, String to, int likeType, int isUpVote, String since) {
        int count = 0;
        for (JsonElement e : backEnd.list("wzPraises")) {
            JsonObject p = e.getAsJsonObject();
            if ((from == null || BackEndStandIn.same(p, "pkUserFrom", from)) && BackEndStandIn.same(p, "pkUserTo", to) && p.get("likeType").getAsInt() == likeType
                    && p.get("isUpVote").getAsInt() == isUpVote && p.get("time").getAsString().compareTo(since) >= 0) count++;
        }
        return count;
    }

    /** The day (yyyy-MM-dd) so many days from today. */
    private static String dayFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    private static JsonObject report(BackEndStandIn backEnd, JsonObject q) {
        List<String> users = new ArrayList<>();
        for (JsonElement e : backEnd.list("users")) {
            JsonObject user = e.getAsJsonObject();
            boolean mine = q.get("zType").getAsInt() == 1 ? BackEndStandIn.same(user, "pkUser", q.get("pk_user").getAsString())
                    : BackEndStandIn.same(user, "pkCompany", q.get("pk_company").getAsString());
            if (mine) users.add(user.get("pkUser").getAsString());
        }
        JsonArray list = new JsonArray();
        int deals = 0, demands = 0;
        for (String day : days(q.get("start").getAsString(), q.get("end").getAsString())) {
            List<JsonObject> visits = visitsOn(backEnd, day, users);
            Set<String> visitors = new HashSet<>();
            int chats = 0, forwards = 0, douyin = 0;
            for (JsonObject v : visits) {
                visitors.add(v.get("pkDalvedorUser").getAsString());
                chats += v.get("chats").getAsInt();
                forwards += v.get("forwards").getAsInt();
                JsonObject visitor = backEnd.find("wzVisitors", "pkDalvedorUser", v.get("pkDalvedorUser").getAsString());
                if (visitor != null && visitor.get("userType").getAsInt() == 3) douyin++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("staDate", day);
            d.addProperty("totalVisitCount", visits.size());
            d.addProperty("weizhanVisit", visits.size() - douyin);
            d.addProperty("xcxVisit", 0);
            d.addProperty("douyinVisit", douyin);
            d.addProperty("shareCountSta", forwards);
            d.addProperty("roadMapVisitorCount", visitors.size());
            d.addProperty("roadMapAgentHitCount", visits.size());
            d.addProperty("imChatUser", chats);
            d.addProperty("delegateTotal", 0);
            d.addProperty("appointmentCount", 0);
            d.addProperty("phoneTotal", 0);
            list.add(d);
            for (JsonElement e : backEnd.list("trackings")) {
                JsonObject t = e.getAsJsonObject();
                if (!users.contains(t.get("pkUser").getAsString()) || !t.get("time").getAsString().startsWith(day)) continue;
                if ("deal".equals(t.get("kind").getAsString())) deals++;
                else if ("demand".equals(t.get("kind").getAsString())) demands++;
            }
        }
        // the follow-ups do not tell sale from rent: they count as second-hand
        JsonObject delegate = new JsonObject();
        delegate.addProperty("dealRent", 0);
        delegate.addProperty("dealSecond", deals);
        delegate.addProperty("demandRent", 0);
        delegate.addProperty("demandSecond", demands);
        JsonObject answer = new JsonObject();
        answer.add("staIndexOverviewList", list);
        answer.add("delegateItem", delegate);
        return answer;
    }

    /** The visits to the given users' micro-sites on a day (yyyy-MM-dd). */
    private static List<JsonObject> visitsOn(BackEndStandIn backEnd, String day, List<String> users) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : backEnd.list("wzVisits")) {
            JsonObject v = e.getAsJsonObject();
            if (users.contains(v.get("pkUser").getAsString()) && v.get("time").getAsString().startsWith(day)) found.add(v);
        }
        return found;
    }

    /** Each day from start to end (yyyy-MM-dd, or a longer date whose day begins it), both included. */
    private static List<String> days(String start, String end) {
        List<String> days = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(start.substring(0, 10)));
            String last = end.substring(0, 10);
            for (String day = f.format(c.getTime()); day.compareTo(last) <= 0 && days.size() < 400; day = f.format(c.getTime())) {
                days.add(day);
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return days;
    }
}
