// Stand-in back end (see BackEndStandIn): the NoticeBoard group of MessageApi, the company's announcement boards
// (noticeBoardTypes), their announcements (noticeBoards, newest first after the pinned ones, 20 a page), the reads of
// each user (noticeReads, noticeBoardSeen) and the deal reports of the last 30 days (dealReports; a saved report is
// added, in its sender's company). A seed record's "daysAgo" is turned into its time relative to now when the group registers.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class AnnouncementStandIn {
    private AnnouncementStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        datesFromNow(backEnd.list("noticeBoards"), "updateTime");
        datesFromNow(backEnd.list("dealReports"), "createTime");
        backEnd.handle("/NoticeBoard/GetNoticeBoardTypeList", r -> {
            JsonObject user = backEnd.user(r);
            JsonArray boards = new JsonArray();
            for (JsonElement e : backEnd.list("noticeBoardTypes")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                if (!BackEndStandIn.same(b, "pkCompany", user.get("pkCompany").getAsString())) continue;
                b.addProperty("hasNew", hasNew(backEnd, user, b.get("pkCompanyStartPageNoticeBoard").getAsString()));
                boards.add(b);
            }
            return boards;
        });
        backEnd.handle("/NoticeBoard/GetNoticeBoardList", r -> {
            JsonObject user = backEnd.user(r);
            String department = r.param("pkCompanyDepartment");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : backEnd.list("noticeBoards")) {
                JsonObject n = e.getAsJsonObject();
                if (!BackEndStandIn.same(n, "pkCompanyStartPageNoticeBoard", r.param("pkCompanyStartPageNoticeBoard"))) continue;
                String to = n.has("pkCompanyDepartment") ? n.get("pkCompanyDepartment").getAsString() : "";
                if (!to.isEmpty() && !to.equalsIgnoreCase(department)) continue;
                JsonObject item = n.deepCopy();
                item.addProperty("readStatus", read(backEnd, user, n) ? 1 : 0);
                found.add(item);
            }
            found.sort(Comparator.<JsonObject>comparingInt(n -> n.get("isTop").getAsInt())
                    .thenComparing(n -> n.get("updateTime").getAsString()).reversed());
            JsonArray all = new JsonArray();
            found.forEach(all::add);
            return BackEndStandIn.page(all, r.intParam("pageIndex", 1), 20);
        });
        backEnd.handle("/NoticeBoard/UpdateNoticeBoardItemReadStatus", r -> {
            JsonObject user = backEnd.user(r);
            JsonObject n = backEnd.find("noticeBoards", "pkCompanyStartPageNoticeItem", r.param("pkCompanyStartPageNoticeItem"));
            if (n == null) return BackEndStandIn.fail(1, "公告不存在");
            if (!read(backEnd, user, n)) backEnd.listToSave("noticeReads").add(mark(user, "pkCompanyStartPageNoticeItem", r.param("pkCompanyStartPageNoticeItem")));
            return true;
        });
        backEnd.handle("/NoticeBoard/UpdateNoticeBoardTypeStatus", r -> {
            JsonObject seen = mark(backEnd.user(r), "pkCompanyStartPageNoticeBoard", r.param("pkCompanyStartPageNoticeBoard"));
            seen.addProperty("time", MainStandIn.now());
            backEnd.listToSave("noticeBoardSeen").add(seen);
            return true;
        });
        backEnd.handle("/NoticeBoard/GetNewNoticeBoard", r -> {
            JsonObject user = backEnd.user(r), newest = null;
            String after = r.param("lastPrewTime") == null ? "" : r.param("lastPrewTime");
            for (JsonElement e : backEnd.list("noticeBoards")) {
                JsonObject n = e.getAsJsonObject();
                String time = n.get("updateTime").getAsString();
                if (BackEndStandIn.same(n, "pkCompany", user.get("pkCompany").getAsString()) && time.compareTo(after) > 0
                        && (newest == null || time.compareTo(newest.get("updateTime").getAsString()) > 0)) newest = n;
            }
            return newest;
        });
        backEnd.handle("/NoticeBoard/GetDealReportList", r -> {
            JsonObject user = backEnd.user(r);
            String since = MainStandIn.format().format(new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : backEnd.list("dealReports")) {
                JsonObject d = e.getAsJsonObject();
                if (BackEndStandIn.same(d, "pkCompany", user.get("pkCompany").getAsString())
                        && d.get("createTime").getAsString().compareTo(since) >= 0) found.add(d);
            }
            found.sort(Comparator.comparing((JsonObject d) -> d.get("createTime").getAsString()).reversed());
            JsonArray all = new JsonArray();
            found.forEach(all::add);
            return BackEndStandIn.page(all, r.intParam("pageIndex", 1), 20);
        });
        backEnd.handle("/Contract/SaveDealReportData", r -> {
            JsonObject report = r.json();
            if (!report.has("amount") || report.get("amount").getAsString().isEmpty()) return BackEndStandIn.fail(1, "成交金额不能为空");
            report.addProperty("createTime", MainStandIn.now());
            report.add("pkCompany", backEnd.user(r).get("pkCompany")); // the sender's company (a new contract's report names none)
            backEnd.listToSave("dealReports").add(report);
            return true;
        });
    }

    /** Whether the user has read the announcement. */
    private static boolean read(BackEndStandIn backEnd, JsonObject user, JsonObject notice) {
        String item = notice.get("pkCompanyStartPageNoticeItem").getAsString();
        for (JsonElement e : backEnd.list("noticeReads")) {
            JsonObject m = e.getAsJsonObject();
            if (BackEndStandIn.same(m, "pkUser", user.get("pkUser").getAsString()) && BackEndStandIn.same(m, "pkCompanyStartPageNoticeItem", item)) return true;
        }
        return false;
    }

    /** A board is new to the user while it holds an unread announcement newer than the user's last look at it. */
    private static boolean hasNew(BackEndStandIn backEnd, JsonObject user, String board) {
        String seen = "";
        for (JsonElement e : backEnd.list("noticeBoardSeen")) {
            JsonObject s = e.getAsJsonObject();
            if (BackEndStandIn.same(s, "pkUser", user.get("pkUser").getAsString()) && BackEndStandIn.same(s, "pkCompanyStartPageNoticeBoard", board)
                    && s.get("time").getAsString().compareTo(seen) > 0) seen = s.get("time").getAsString();
        }
        for (JsonElement e : backEnd.list("noticeBoards")) {
            JsonObject n = e.getAsJsonObject();
            if (BackEndStandIn.same(n, "pkCompanyStartPageNoticeBoard", board) && n.get("updateTime").getAsString().compareTo(seen) > 0
                    && !read(backEnd, user, n)) return true;
        }
        return false;
    }

    private static JsonObject mark(JsonObject user, String field, String value) {
        JsonObject m = new JsonObject();
        m.addProperty("pkUser", user.get("pkUser").getAsString());
        m.addProperty(field, value);
        return m;
    }

    /**
     * Sets the time field of each record that gives "daysAgo" to that many days before now. The whole days count in
     * calendar days; a part of a day that would reach into the day before stands in its day's first minute instead (in
     * the same order), so that a record of today is still today just after midnight.
     */
    static void datesFromNow(JsonArray records, String field) {
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("daysAgo")) continue;
            double daysAgo = o.get("daysAgo").getAsDouble(), part = daysAgo - (int) daysAgo;
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -(int) daysAgo);
            long at = day.getTimeInMillis() - (long) (part * 24 * 3600 * 1000);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            if (at < day.getTimeInMillis()) at = day.getTimeInMillis() + (long) ((1 - part) * 59000);
            o.addProperty(field, MainStandIn.format().format(new Date(at)));
        }
    }
}
