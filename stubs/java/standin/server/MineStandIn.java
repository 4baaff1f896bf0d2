// Stand-in back end (see BackEndStandIn): what the mine tab asks when it opens: the user's points (summed from the
// stored scores, ranked in the company for the month), the company's VIP information (stored; not a VIP), the feedback
// notices of the city, the statistics items and the modules that the user shows (read per user, else the stored
// defaults; both saved: the modules' order by the function manager),
// the user's card setting (stored, else one with nothing set: the app then shows the user's name and phone) and the
// statistics of a period and of today, counted from the stored houses, clients, keys, trackings and visits in the asked scope.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

final class MineStandIn {
    private MineStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/api/CompanyScore/GetCompanyScoreUserSta", r -> score(backEnd, backEnd.user(r)));
        backEnd.handle("/api/CompanyVIP/GetCompanyVipInfo", r -> backEnd.find("companyVip", "PKCompany", r.param("PKCompany")));
        backEnd.handle("/activity/getFeedback", r -> {
            JsonArray notices = new JsonArray();
            for (JsonElement e : backEnd.list("feedbackNotices")) {
                JsonObject n = e.getAsJsonObject();
                if (BackEndStandIn.same(n, "pkCity", r.param("pkCity")) && n.get("type").getAsInt() == r.intParam("type", 0)) notices.add(n);
            }
            return notices;
        });
        backEnd.handle("/UserSettings/GetBusinessDisplaySetting", r -> display(backEnd, r, "businessDisplay"));
        backEnd.handle("/UserSettings/GetModuleDisplaySetting", r -> display(backEnd, r, "moduleDisplay"));
        backEnd.handle("/UserSettings/GetUserCardSetting", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("pKUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            JsonObject card = new JsonObject();
            card.add("pkUser", user.get("pkUser"));
            return user.has("cardSetting") ? user.get("cardSetting") : card;
        });
        backEnd.handle("/UserSettings/UpdateBusinessDisplaySetting", r -> {
            JsonObject body = r.json();
            JsonObject user = backEnd.find("users", "pkUser", HouseStandIn.text(body, "PKUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            user.add("businessDisplay", body.get("BusinessDisplayModels"));
            return true;
        });
        backEnd.handle("/UserSettings/UpdateModuleDisplaySetting", r -> {
            JsonObject body = r.json();
            JsonObject user = backEnd.find("users", "pkUser", HouseStandIn.text(body, "PKUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            user.add("moduleDisplay", body.get("ModuleDisplayModels"));
            return true;
        });
        backEnd.handle("/BusinessStatistics/GetOverallStatistic", r -> {
            String today = MainStandIn.now().substring(0, 10);
            JsonArray items = new JsonArray();
            items.add(statistic(backEnd, r, r.param("startTime"), r.param("endTime"), true));
            items.add(statistic(backEnd, r, today, today, false));
            return items;
        });
    }

    /** The asked user's stored display setting of that name (else the stored defaults of that name, else an empty list). */
    private static JsonElement display(BackEndStandIn backEnd, BackEndStandIn.Request r, String name) {
        JsonObject user = backEnd.find("users", "pkUser", r.param("pKUser"));
        return user != null && user.has(name) ? user.get(name) : backEnd.list(name + "Defaults");
    }

    private static JsonObject score(BackEndStandIn backEnd, JsonObject user) {
        if (user == null) return null;
        Calendar week = Calendar.getInstance();
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String now = MainStandIn.now(), today = now.substring(0, 10), month = now.substring(0, 7);
        String weekStart = new SimpleDateFormat("yyyy-MM-dd").format(week.getTime());
        double todayScore = 0, weekScore = 0, monthScore = 0;
        Map<String, Double> monthByUser = new HashMap<>();
        for (JsonElement e : backEnd.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("pkCompany").getAsString().equals(user.get("pkCompany").getAsString())) monthByUser.put(u.get("pkUser").getAsString(), 0.0);
        }
        for (JsonElement e : backEnd.list("scores")) {
            JsonObject s = e.getAsJsonObject();
            String time = s.get("time").getAsString(), pkUser = s.get("pkUser").getAsString();
            double value = s.get("score").getAsDouble();
            if (time.startsWith(month) && monthByUser.containsKey(pkUser)) monthByUser.merge(pkUser, value, Double::sum);
            if (!pkUser.equals(user.get("pkUser").getAsString())) continue;
            if (time.startsWith(today)) todayScore += value;
            if (time.substring(0, 10).compareTo(weekStart) >= 0 && time.compareTo(now) <= 0) weekScore += value;
            if (time.startsWith(month)) monthScore += value;
        }
        int rank = 1;
        for (double other : monthByUser.values()) if (other > monthScore) rank++;
        JsonObject answer = new JsonObject();
        answer.addProperty("todayScore", todayScore);
        answer.addProperty("weekScore", weekScore);
        answer.addProperty("monthScore", monthScore);
        answer.addProperty("monthRank", rank);
        return answer;
    }

    /** One statistics item: stock counts (houses, clients, keys) when asked, else those added in the days from..to. */
    private static JsonObject statistic(BackEndStandIn backEnd, BackEndStandIn.Request r, String from, String to, boolean stock) {
        int deals = 0, dealsAdded = 0, keys = 0, demands = 0, demandsAdded = 0;
        for (JsonElement e : backEnd.list("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("DeleteStatus").getAsInt() != 0 || !inScope(backEnd, r, h.get("PKUserOwner").getAsString())) continue;
            boolean added = within(h.get("CreateTime").getAsString(), from, to);
            if (added) dealsAdded++;
            if (stock || added) {
                deals++;
                if (h.get("HasKey").getAsInt() == 1) keys++;
            }
        }
        for (JsonElement e : backEnd.list("demands")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("DeleteStatus").getAsInt() != 0 || !inScope(backEnd, r, d.get("pkUserOwner").getAsString())) continue;
            boolean added = within(d.get("createTime").getAsString(), from, to);
            if (added) demandsAdded++;
            if (stock || added) demands++;
        }
        JsonObject item = new JsonObject();
        double achievements = 0;
        for (JsonElement e : backEnd.list("contracts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("DeleteStatus").getAsInt() == 0 && c.get("Status").getAsInt() != 3 && inScope(backEnd, r, c.get("PKUser").getAsString())
                    && within(c.get("ContractDate").getAsString(), from, to)) achievements += ContractStandIn.brokerage(c);
        }
        item.addProperty("achievements", achievements);
        item.addProperty("deals", deals);
        item.addProperty("demands", demands);
        item.addProperty("dealsAdded", dealsAdded);
        item.addProperty("demandsAdded", demandsAdded);
        item.addProperty("dealTrackingsAdded", (int) sum(backEnd, r, "trackings", "deal", from, to));
        item.addProperty("demandTrackingsAdded", (int) sum(backEnd, r, "trackings", "demand", from, to));
        item.addProperty("dealsVisitsAdded", (int) sum(backEnd, r, "visits", "deal", from, to));
        item.addProperty("demandsVisitsAdded", (int) sum(backEnd, r, "visits", "demand", from, to));
        item.addProperty("keys", keys);
        return item;
    }

    /** The amounts (or, without one, the count) of a stored list's entries of the kind in the scope and the days. */
    private static double sum(BackEndStandIn backEnd, BackEndStandIn.Request r, String list, String kind, String from, String to) {
        double total = 0;
        for (JsonElement e : backEnd.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if ((kind == null || o.get("kind").getAsString().equals(kind)) && inScope(backEnd, r, o.get("pkUser").getAsString())
                    && within(o.get("time").getAsString(), from, to)) total += o.has("amount") ? o.get("amount").getAsDouble() : 1;
        }
        return total;
    }

    private static boolean within(String time, String from, String to) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
    }

    /** Whether the owner falls in the asked scope: the user, else the department, else the company. */
    private static boolean inScope(BackEndStandIn backEnd, BackEndStandIn.Request r, String pkUserOwner) {
        JsonObject owner = backEnd.find("users", "pkUser", pkUserOwner);
        if (owner == null) return false;
        String pkUser = r.param("pkUser"), department = r.param("pkCompanyDepartment");
        if (pkUser != null && !pkUser.isEmpty()) return pkUser.equalsIgnoreCase(pkUserOwner);
        if (department != null && !department.isEmpty()) return department.equalsIgnoreCase(owner.get("pkCompanyDepartment").getAsString());
        return BackEndStandIn.same(owner, "pkCompany", r.param("pkCompany"));
    }
}
