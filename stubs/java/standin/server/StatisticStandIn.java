// Stand-in back end (see BackEndStandIn): the micro-site assistant's statistics of ShareApis (DataReport and Sta),
// counted day by day from the stored micro-site visits (wzVisits, see VisitorStandIn) and follow-ups (trackings) of
// the user, or of the whole company when the report asks for it (zType 1 is the user, else the company).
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
        BackEndStandIn.Handler report = r -> report(backEnd, r.json());
        backEnd.handle("/api/WeizhanSta/DataReport/GetReport", report);
        backEnd.handle("/api/WeizhanSta/DataReport/GetSummaryDateReport", report);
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
