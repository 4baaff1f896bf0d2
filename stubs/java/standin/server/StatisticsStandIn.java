// Stand-in back end (see BackEndStandIn): the monthly business statistics' rankings, trends and data report
// (BusinessStatisticsApi), counted from the stored houses, clients, visits, follow-ups, contracts and snatches of the period,
// with the field names that MineStandIn's statistics read.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class StatisticsStandIn {
    private StatisticsStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/BusinessStatistics/GetUserRankData", r -> {
            JsonObject q = r.json();
            String[] days = period(q.get("durationType").getAsInt());
            JsonArray list = new JsonArray();
            // the users of the asked scope: the user (1), group (2), store (3), region (4), company (5) or large area (6) of pkBusiness
            String field = scopeField(q.get("scopeType").getAsInt());
            for (JsonElement e : backEnd.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!BackEndStandIn.same(u, "pkCompany", HouseStandIn.text(q, "pkCompany")) || !BackEndStandIn.same(u, field, HouseStandIn.text(q, "pkBusiness"))) continue;
                JsonObject row = new JsonObject();
                row.add("pkUser", u.get("pkUser"));
                row.add("userName", u.get("userName"));
                row.add("avatar", u.get("photoPath"));
                row.addProperty("amount", amount(backEnd, q.get("businessType").getAsInt(), u.get("pkUser").getAsString(), null, days[0], days[1]));
                row.addProperty("roundRatio", 0);
                list.add(row);
            }
            return wrapper(q, list);
        });
        backEnd.handle("/BusinessStatistics/GetDepartmentRankData", r -> {
            JsonObject q = r.json();
            String[] days = period(q.get("durationType").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonElement e : backEnd.list("departments")) {
                JsonObject d = e.getAsJsonObject();
                if (!BackEndStandIn.same(d, "pkCompany", HouseStandIn.text(q, "pkCompany"))) continue;
                JsonObject row = new JsonObject();
                row.add("pkDepartment", d.get("pkCompanyDepartment"));
                row.add("departmentName", d.get("departmentName"));
                row.addProperty("amount", amount(backEnd, q.get("businessType").getAsInt(), null, d.get("pkCompanyDepartment").getAsString(), days[0], days[1]));
                row.addProperty("roundRatio", 0);
                row.addProperty("ratio", 0);
                list.add(row);
            }
            return wrapper(q, list);
        });
        // the company has no groups
        backEnd.handle("/BusinessStatistics/GetGroupRankData", r -> wrapper(r.json(), new JsonArray()));
        backEnd.handle("/BusinessStatistics/GetOverallTendency", r -> {
            JsonObject q = r.json();
            JsonArray series = new JsonArray();
            for (JsonElement pk : q.getAsJsonArray("pkBusiness")) {
                JsonArray tendencies = new JsonArray();
                for (String day : days(q)) tendencies.add(counts(backEnd, q, pk.getAsString(), day));
                JsonObject one = new JsonObject();
                one.add("pkBusiness", pk);
                one.add("tendencies", tendencies);
                series.add(one);
            }
            JsonObject answer = new JsonObject();
            answer.add("multiTendencies", series);
            return answer;
        });
        backEnd.handle("/BusinessStatistics/GetDataReport", r -> {
            JsonObject q = r.json();
            if (q.getAsJsonArray("pkBusiness").size() == 0) return report(backEnd, q);
            JsonArray rows = new JsonArray();
            for (JsonElement pk : q.getAsJsonArray("pkBusiness")) {
                JsonObject row = counts(backEnd, q, pk.getAsString(), null);
                JsonObject user = backEnd.find("users", "pkUser", pk.getAsString());
                if (user != null) {
                    row.add("pkUser", user.get("pkUser"));
                    row.add("userName", user.get("userName"));
                    row.add("pkCompanyDepartment", user.get("pkCompanyDepartment"));
                    row.add("departmentName", user.get("departmentName"));
                }
                rows.add(row);
            }
            return rows;
        });
    }

    /**
     * The report of all that the query's scope holds (an empty pkBusiness): its summary row, then the user's days (scope 1)
     * or each user of the group (2), store (3), region (4), company (5) or large area (6).
     */
    private static JsonArray report(BackEndStandIn backEnd, JsonObject q) {
        JsonArray rows = new JsonArray();
        int scope = q.get("queryScope").getAsInt();
        if (scope == 1) {
            rows.add(counts(backEnd, q, HouseStandIn.text(q, "pkUser"), null));
            rows.get(0).getAsJsonObject().add("day", q.get("startTime"));
            for (String day : days(q)) rows.add(counts(backEnd, q, HouseStandIn.text(q, "pkUser"), day));
            return rows;
        }
        String field = scopeField(scope);
        JsonObject all = new JsonObject();
        all.addProperty("userName", "全部");
        rows.add(all);
        for (JsonElement e : backEnd.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!BackEndStandIn.same(u, field, HouseStandIn.text(q, field))) continue;
            JsonObject row = counts(backEnd, q, u.get("pkUser").getAsString(), null);
            for (String k : row.keySet()) {
                JsonElement sum = all.get(k);
                all.addProperty(k, row.get(k).getAsNumber() instanceof Integer ? (sum == null ? 0 : sum.getAsInt()) + row.get(k).getAsInt() : (sum == null ? 0 : sum.getAsDouble()) + row.get(k).getAsDouble());
            }
            row.add("pkUser", u.get("pkUser"));
            row.add("userName", u.get("userName"));
            row.add("pkCompanyDepartment", u.get("pkCompanyDepartment"));
            row.add("departmentName", u.get("departmentName"));
            rows.add(row);
        }
        return rows;
    }

    /** The user's field that a scope names: the user (1), group (2), store (3), region (4), company (5) or large area (6). */
    private static String scopeField(int scope) {
        return scope == 1 ? "pkUser" : scope == 2 ? "pkCompanyGroup" : scope == 3 ? "pkCompanyDepartment" : scope == 4 ? "pkCompanyRegion" : scope == 6 ? "pkCompanyLargeArea" : "pkCompany";
    }

    private static JsonObject wrapper(JsonObject q, JsonArray list) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("businessType", q.get("businessType"));
        wrapper.add("list", list);
        return wrapper;
    }

    /** The first and last day of this week (1), month (2) or year (3). */
    private static String[] period(int durationType) {
        LocalDate today = LocalDate.parse(MainStandIn.now().substring(0, 10));
        LocalDate from = durationType == 1 ? today.with(DayOfWeek.MONDAY) : durationType == 2 ? today.withDayOfMonth(1) : today.withDayOfYear(1);
        return new String[]{from.toString(), today.toString()};
    }

    /** The days of the asked period, or its whole span as one day (null) for a report. */
    private static List<String> days(JsonObject q) {
        List<String> days = new ArrayList<>();
        LocalDate to = LocalDate.parse(HouseStandIn.text(q, "endTime").substring(0, 10));
        for (LocalDate d = LocalDate.parse(HouseStandIn.text(q, "startTime").substring(0, 10)); !d.isAfter(to); d = d.plusDays(1)) days.add(d.toString());
        return days;
    }

    /** One row of counts (TendencyDataModel / BusinessDataModel) of the business key (a user, else a department, else the company) for a day or the period. */
    private static JsonObject counts(BackEndStandIn backEnd, JsonObject q, String pk, String day) {
        String from = day != null ? day : HouseStandIn.text(q, "startTime").substring(0, 10), to = day != null ? day : HouseStandIn.text(q, "endTime").substring(0, 10);
        boolean user = backEnd.find("users", "pkUser", pk) != null;
        String pkUser = user ? pk : null, department = user ? null : backEnd.find("departments", "pkCompanyDepartment", pk) != null ? pk : null;
        JsonObject row = new JsonObject();
        if (day != null) row.addProperty("day", day + " 00:00:00");
        row.addProperty("achievements", amount(backEnd, 1, pkUser, department, from, to));
        row.addProperty("dealsAdded", (int) amount(backEnd, 2, pkUser, department, from, to));
        row.addProperty("demandsAdded", (int) amount(backEnd, 3, pkUser, department, from, to));
        row.addProperty("dealsVisitsAdded", (int) amount(backEnd, 4, pkUser, department, from, to));
        row.addProperty("demandsVisitsAdded", (int) amount(backEnd, 5, pkUser, department, from, to));
        row.addProperty("dealTrackingsAdded", (int) amount(backEnd, 6, pkUser, department, from, to));
        row.addProperty("demandTrackingsAdded", (int) amount(backEnd, 7, pkUser, department, from, to));
        // the totals: the houses and clients held at the last day
        row.addProperty("deals", (int) amount(backEnd, 2, pkUser, department, "", to));
        row.addProperty("demands", (int) amount(backEnd, 3, pkUser, department, "", to));
        row.addProperty("saleAchievements", amount(backEnd, 8, pkUser, department, from, to));
        row.addProperty("rentAchievements", amount(backEnd, 9, pkUser, department, from, to));
        row.addProperty("otherAchievements", amount(backEnd, 10, pkUser, department, from, to));
        row.addProperty("dealOverdue", (int) amount(backEnd, 11, pkUser, department, from, to));
        row.addProperty("demandOverdue", (int) amount(backEnd, 12, pkUser, department, from, to));
        return row;
    }

    /**
     * The amount of a business type in the days from..to for the user, else the department, else the company:
     * 1 achievements (the brokerage of the contracts signed, not cancelled), 2 houses added, 3 clients added, 4 house visits, 5 client visits,
     * 6 house follow-ups, 7 client follow-ups, 8 sale (second-hand), 9 rent and 10 other (new houses) achievements,
     * 11 houses and 12 clients snatched from the pool (抢盘, 抢客: the user's granted ownership applications).
     */
    private static double amount(BackEndStandIn backEnd, int type, String pkUser, String department, String from, String to) {
        boolean contract = type == 1 || type >= 8 && type <= 10, snatch = type >= 11;
        String list = contract ? "contracts" : snatch ? "ownershipApplications" : type == 2 ? "houses" : type == 3 ? "demands" : type <= 5 ? "visits" : "trackings";
        String owner = contract || snatch ? "PKUser" : type == 2 ? "PKUserOwner" : type == 3 ? "pkUserOwner" : "pkUser";
        String time = contract ? "ContractDate" : snatch || type == 2 ? "CreateTime" : type == 3 ? "createTime" : "time";
        double total = 0;
        for (JsonElement e : backEnd.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if ((type == 4 || type == 6) && !BackEndStandIn.same(o, "kind", "deal") || (type == 5 || type == 7) && !BackEndStandIn.same(o, "kind", "demand")) continue;
            if ((type <= 3 || contract) && o.get("DeleteStatus").getAsInt() != 0 || contract && o.get("Status").getAsInt() == 3) continue;
            if (type == 8 && o.get("HouseType").getAsInt() != 1 || type == 9 && o.get("HouseType").getAsInt() != 0 || type == 10 && o.get("HouseType").getAsInt() <= 1) continue;
            if (snatch && (o.get("Status").getAsInt() != 1 || (backEnd.find("demands", "pkHouseDemand", o.get("PKObject").getAsString()) != null) != (type == 12))) continue;
            String day = o.get(time).getAsString().substring(0, 10);
            if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            JsonObject ownerUser = backEnd.find("users", "pkUser", o.get(owner).getAsString());
            if (ownerUser == null || pkUser != null && !pkUser.equalsIgnoreCase(o.get(owner).getAsString())
                    || department != null && !BackEndStandIn.same(ownerUser, "pkCompanyDepartment", department)) continue;
            total += contract ? ContractStandIn.brokerage(o) : 1;
        }
        return total;
    }
}
