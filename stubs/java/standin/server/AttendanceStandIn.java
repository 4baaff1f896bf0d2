// Stand-in back end (see BackEndStandIn): attendance (AttendanceServiceApi). The company's rule, its shift and the
// attendance switch are seeded in backend/office.json and handed to the app with the company data. A punch is stored in
// "signRecords"; the records of a day (and of a month, for the statistics) are worked out from the stored punches and
// the shift: the first sign-in and the last sign-off, late after the shift's start and its grace minutes, early before
// its end, missing when the day is over without one (none while today can still have it), on leave on a day that an
// approved leave application covers.
// The latest punch is the asking user's last of today (none before the first, when the main frame's quick punch signs in).
// A user's own settings are stored in "attendanceUserSettings". The team's report counts these records of the caller's
// department or company.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

final class AttendanceStandIn {
    private static final int NONE = -1, NORMAL = 0, BREAK = 2, LEAVE = 3, LATE = 6, EARLY = 7, MISSING = 8;
    /** A day as the app writes it: "2026-12-01", or the calendar's "2026-12-1". */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private AttendanceStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        JsonObject attendanceInfo = backEnd.store.getAsJsonObject("companyData").getAsJsonObject("attendanceInfo");
        if (backEnd.store.has("attendanceRule")) attendanceInfo.add("attendanceRule", backEnd.store.get("attendanceRule"));
        attendanceInfo.getAsJsonArray("attendanceTimes").addAll(backEnd.list("attendanceTimes"));
        if (backEnd.store.has("attendanceEnabled")) {
            JsonObject company = backEnd.store.getAsJsonObject("company");
            JsonObject setting = JsonParser.parseString(company.get("commonSetting").getAsString()).getAsJsonObject();
            setting.add("AttendanceEnabled", backEnd.store.get("attendanceEnabled"));
            company.addProperty("commonSetting", setting.toString());
        }
        backEnd.handle("/Attendance/GetTodaySignRecords", r -> {
            JsonArray today = new JsonArray();
            for (JsonObject s : punches(backEnd, r.param("PKUser"), MainStandIn.now().substring(0, 10))) today.add(s);
            return today;
        });
        backEnd.handle("/Attendance/GetLatestSignRecord", r -> {
            // the asking user's last punch of today (SignLatestEntity), none before the first: the main frame's quick punch
            java.util.List<JsonObject> today = punches(backEnd, backEnd.user(r).get("pkUser").getAsString(), MainStandIn.now().substring(0, 10));
            if (today.isEmpty()) return null;
            JsonObject last = today.get(today.size() - 1), latest = new JsonObject();
            latest.add("pkSignRecord", last.get("PKSignRecord"));
            latest.add("pkUser", last.get("PKUser"));
            latest.add("signType", last.get("SignType"));
            latest.add("signTime", last.get("SignTime"));
            return latest;
        });
        backEnd.handle("/Attendance/AddSignRecord", r -> {
            JsonObject record = new JsonObject();
            String pk = r.param("PKSignRecord");
            record.addProperty("PKSignRecord", pk == null || pk.isEmpty() ? UUID.randomUUID().toString() : pk);
            record.addProperty("PKUser", r.param("PKUser"));
            record.addProperty("SignTime", r.param("SignTime"));
            record.addProperty("SignType", r.intParam("SignType", 1));
            record.addProperty("SignMode", r.intParam("SignMode", 0));
            record.addProperty("Latitude", r.param("Latitude"));
            record.addProperty("Longitude", r.param("Longitude"));
            record.addProperty("Address", "");
            record.addProperty("IsFastSign", 0);
            record.addProperty("PKOutSignRecord", HouseStandIn.text(record, "PKOutSignRecord"));
            backEnd.listToSave("signRecords").add(record);
            JsonObject answer = new JsonObject();
            answer.add("SignRecordModel", record.deepCopy());
            answer.addProperty("Result", 0);
            answer.addProperty("Score", 0);
            return answer;
        });
        backEnd.handle("/Attendance/SetAttendanceUserSetting", r -> {
            JsonObject setting = r.json();
            JsonArray settings = backEnd.listToSave("attendanceUserSettings");
            settings.remove(backEnd.find("attendanceUserSettings", "pkUser", HouseStandIn.text(setting, "pkUser")));
            settings.add(setting);
            return "";
        });
        backEnd.handle("/Attendance/GetRecordsByDay", r -> {
            JsonObject day = new JsonObject();
            JsonArray records = new JsonArray();
            JsonObject record = record(backEnd, r.param("PKUser"), r.param("Day").substring(0, 10));
            if (record != null) records.add(record);
            day.add("attendanceRecord", records);
            JsonArray outSigns = OutSignStandIn.day(backEnd, r.param("PKUser"), r.param("Day").substring(0, 10));
            day.add("outSignRecord", outSigns);
            day.add("objectImage", OutSignStandIn.images(backEnd, BackEndStandIn.gson.fromJson(outSigns, JsonObject[].class)));
            return day;
        });
        backEnd.handle("/Attendance/GetAttendanceStatistics", r -> {
            JsonArray records = new JsonArray(), outSigns = new JsonArray();
            LocalDate today = LocalDate.parse(MainStandIn.now().substring(0, 10));
            // the calendar writes the month's days unpadded ("2026-12-1"); the end is left out: a past week (from its Monday)
            // or month (from its 1st) is asked up to the day after it, the present one up to today (or its last day), which counts
            LocalDate start = LocalDate.parse(r.param("startTime"), DAY), end = LocalDate.parse(r.param("endTime"), DAY);
            boolean past = start.getDayOfWeek() == java.time.DayOfWeek.MONDAY && end.equals(start.plusDays(7))
                    || start.getDayOfMonth() == 1 && end.equals(start.plusMonths(1));
            if (end.equals(today) && !past) end = end.plusDays(1);
            for (LocalDate d = start; d.isBefore(end) && !d.isAfter(today); d = d.plusDays(1)) {
                JsonObject record = record(backEnd, r.param("pkUser"), d.toString());
                if (record != null) records.add(record);
                outSigns.addAll(OutSignStandIn.day(backEnd, r.param("pkUser"), d.toString()));
            }
            JsonObject answer = new JsonObject();
            answer.add("AttendanceRecords", records);
            answer.add("OutSignRecords", outSigns);
            return answer;
        });
        backEnd.handle("/Attendance/GetAttendanceTeamReportsData", r -> {
            // the users of the caller's department (scope 3 and below) or company, counted over the days up to today (a push
            // without its range asks for none)
            JsonObject me = backEnd.find("users", "pkUser", r.param("pkUser"));
            String scope = r.intParam("permissionScope", 0) <= 3 ? "pkCompanyDepartment" : "pkCompany";
            int total = 0, leave = 0, late = 0, early = 0, missing = 0, absentDays = 0;
            LocalDate today = LocalDate.parse(MainStandIn.now().substring(0, 10));
            for (JsonElement e : backEnd.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (!BackEndStandIn.same(user, scope, HouseStandIn.text(me, scope))) continue;
                total++;
                if (r.param("beginDate").isEmpty()) continue;
                for (LocalDate d = LocalDate.parse(r.param("beginDate").substring(0, 10)); !d.isAfter(LocalDate.parse(r.param("endDate").substring(0, 10)))
                        && !d.isAfter(today); d = d.plusDays(1)) {
                    JsonObject record = record(backEnd, user.get("pkUser").getAsString(), d.toString());
                    if (record == null) continue;
                    int in = record.get("SignInStatus1").getAsInt(), off = record.get("SignOffStatus1").getAsInt();
                    if (in == LEAVE) leave++;
                    if (in == LATE) late++;
                    if (off == EARLY) early++;
                    if (in == MISSING) missing++;
                    if (off == MISSING) missing++;
                    if (in == MISSING && off == MISSING) absentDays++;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("TotalCount", total);
            answer.addProperty("LeaveCount", leave);
            answer.addProperty("LateCount", late);
            answer.addProperty("EarlyOffCount", early);
            answer.addProperty("AbsenceCount", missing);
            answer.addProperty("AbsenceDaysCount", absentDays);
            return answer;
        });
    }

    /** The user's punches of the day, in time order. */
    private static java.util.List<JsonObject> punches(BackEndStandIn backEnd, String pkUser, String day) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : backEnd.list("signRecords")) {
            JsonObject s = e.getAsJsonObject();
            if (BackEndStandIn.same(s, "PKUser", pkUser) && s.get("SignTime").getAsString().startsWith(day)) found.add(s);
        }
        found.sort((a, b) -> a.get("SignTime").getAsString().compareTo(b.get("SignTime").getAsString()));
        return found;
    }

    /** AttendanceRecordEntity of the user's day on the two-punch shift, or null without a shift. */
    private static JsonObject record(BackEndStandIn backEnd, String pkUser, String day) {
        JsonArray times = backEnd.list("attendanceTimes");
        if (times.size() == 0) return null;
        JsonObject shift = times.get(0).getAsJsonObject();
        int in = shift.get("signInTime1").getAsInt(), off = shift.get("signOffTime1").getAsInt(), grace = shift.get("flexibleMinutes").getAsInt();
        int signIn = 0, signOff = 0;
        for (JsonObject s : punches(backEnd, pkUser, day)) {
            int minutes = minutes(s.get("SignTime").getAsString());
            if (s.get("SignType").getAsInt() == 1 && signIn == 0) signIn = minutes;
            if (s.get("SignType").getAsInt() == 2) signOff = minutes;
        }
        String now = MainStandIn.now();
        boolean over = day.compareTo(now.substring(0, 10)) < 0, workDay = (shift.get("workDays").getAsInt() & (1 << (LocalDate.parse(day).getDayOfWeek().getValue() - 1))) != 0;
        boolean leave = onLeave(backEnd, pkUser, day);
        if (workDay && !over && !leave && signIn == 0 && signOff == 0) return null; // a day not over has no record before its first punch
        int inStatus = !workDay ? BREAK : signIn > 0 ? (signIn > in + grace ? LATE : NORMAL) : leave ? LEAVE : over || minutes(now) > off ? MISSING : NONE;
        int offStatus = !workDay ? BREAK : signOff > 0 ? (signOff < off ? EARLY : NORMAL) : leave ? LEAVE : over ? MISSING : NONE;
        JsonObject record = new JsonObject();
        record.addProperty("PKAttendanceRecord", UUID.nameUUIDFromBytes((pkUser + day).getBytes()).toString());
        record.addProperty("Date", day + " 00:00:00");
        record.addProperty("SignInTime1", signIn);
        record.addProperty("SignInStatus1", inStatus);
        record.addProperty("SignOffTime1", signOff);
        record.addProperty("SignOffStatus1", offStatus);
        record.addProperty("SignInStatus2", -1);
        record.addProperty("SignOffStatus2", -1);
        record.addProperty("SignInTimeRule1", in);
        record.addProperty("SignOffTimeRule1", off);
        record.addProperty("Description", inStatus == LATE ? "迟到" + (signIn - in) + "分钟" : offStatus == EARLY ? "早退" + (off - signOff) + "分钟" : "");
        record.addProperty("PKUser", pkUser);
        record.addProperty("RuleName", backEnd.store.has("attendanceRule") ? backEnd.store.getAsJsonObject("attendanceRule").get("ruleName").getAsString() : "");
        record.addProperty("IsConfirmed", 0);
        return record;
    }

    /** Whether an approved leave application of the user covers the day (its ApproveLeaveModel's start and end). */
    private static boolean onLeave(BackEndStandIn backEnd, String pkUser, String day) {
        for (JsonElement e : backEnd.list("approvals")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("type").getAsInt() != 14 || a.get("approvalStatus").getAsInt() != 1 || !BackEndStandIn.same(a, "pkUserCreator", pkUser)) continue;
            JsonObject leave = JsonParser.parseString(a.get("argumentsJson").getAsString()).getAsJsonObject();
            String from = leave.get("StartTime").getAsString().substring(0, 10), to = leave.get("EndTime").getAsString().substring(0, 10);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) return true;
        }
        return false;
    }

    private static int minutes(String time) {
        return Integer.parseInt(time.substring(11, 13)) * 60 + Integer.parseInt(time.substring(14, 16));
    }
}
