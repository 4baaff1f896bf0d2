// Stand-in back end (see BackEndStandIn): the reminders (Reminder/...): a new reminder is stored with its content,
// times, type, repeat and the users and departments that it reminds; the sync (GetReminderInfo) gives a user the
// reminders stored since the row version that the app holds which he created or which remind him, his department or his
// company, in the app's entity form (a repeating one sent without its end repeats to 2100); a contract's count of its stored expiry (type 9) and rent (type 10) reminders.
// A change (UpdateReminder) is made to the stored reminder, or for one occurrence of a repeating one (operateType 0) or
// its later ones (1) to a reminder of their own that the series leaves out; a close (CloseReminder) closes one
// occurrence (0) or the later ones (1) for the user; a delete (DeleteReminder) leaves out one occurrence of a repeating
// reminder (0), or deletes it or its later occurrences (1). Each change gives the reminder a new row version, so that
// the next sync brings it.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.util.Calendar;
import java.util.UUID;

final class ReminderStandIn {
    private ReminderStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Reminder/AddReminder", r -> {
            JsonObject request = r.json();
            JsonObject reminder = request.getAsJsonObject("reminder").deepCopy();
            if (HouseStandIn.text(reminder, "pKDalvedorReminder").isEmpty()) reminder.addProperty("pKDalvedorReminder", UUID.randomUUID().toString());
            reminder.addProperty("rowVersion", nextRowVersion(backEnd));
            reminder.add("pKUsers", request.get("pKUsers"));
            reminder.add("groups", request.get("groups"));
            reminder.addProperty("createTime", MainStandIn.now());
            backEnd.listToSave("reminders").add(reminder);
            return ok();
        });
        backEnd.handle("/Reminder/UpdateReminder", r -> {
            JsonObject request = r.json();
            JsonObject stored = backEnd.find("reminders", "pKDalvedorReminder", HouseStandIn.text(request, "pKDalvedorReminder"));
            if (stored == null) return BackEndStandIn.fail(1, "提醒不存在");
            String day = HouseStandIn.text(request, "operateReminderDate");
            int operateType = request.get("operateType").getAsInt();
            JsonObject changed = stored;
            if (stored.get("repeatType").getAsInt() != 0 && (operateType == 0 || !HouseStandIn.text(stored, "dalvedorReminderStartDate").startsWith(day))) {
                changed = stored.deepCopy();
                changed.addProperty("pKDalvedorReminder", UUID.randomUUID().toString());
                changed.remove("excluded");
                changed.remove("closedFrom");
                changed.addProperty("createTime", MainStandIn.now());
                if (operateType == 0) exclude(stored, day, HouseStandIn.text(request, "pKUser"), 2);
                else stored.addProperty("repeatReminderEndDate", dayBefore(day));
                stored.addProperty("rowVersion", nextRowVersion(backEnd));
                backEnd.listToSave("reminders").add(changed);
            }
            for (String field : new String[]{"pKObject", "dalvedorReminderContent", "dalvedorReminderStartDate", "dalvedorReminderEndDate", "dalvedorReminderType",
                    "advanceTime", "repeatType", "repeatTimeType", "repeatTimes", "repeatReminderEndDate"}) {
                if (request.has(field)) changed.add(field, request.get(field));
            }
            if (changed != stored && operateType == 0) changed.addProperty("repeatType", 0);
            changed.addProperty("rowVersion", nextRowVersion(backEnd));
            return ok();
        });
        backEnd.handle("/Reminder/CloseReminder", r -> {
            JsonObject request = r.json();
            JsonObject stored = backEnd.find("reminders", "pKDalvedorReminder", HouseStandIn.text(request, "PKDalvedorReminder"));
            if (stored == null) return BackEndStandIn.fail(1, "提醒不存在");
            if (request.get("OperateType").getAsInt() == 0) {
                exclude(stored, HouseStandIn.text(request, "ReminderDate"), HouseStandIn.text(request, "PKUser"), 1);
            } else {
                if (!stored.has("closedFrom")) stored.add("closedFrom", new JsonObject());
                stored.getAsJsonObject("closedFrom").addProperty(HouseStandIn.text(request, "PKUser"), HouseStandIn.text(request, "ReminderDate"));
            }
            stored.addProperty("rowVersion", nextRowVersion(backEnd));
            return ok();
        });
        backEnd.handle("/Reminder/DeleteReminder", r -> {
            JsonObject request = r.json();
            JsonObject stored = backEnd.find("reminders", "pKDalvedorReminder", HouseStandIn.text(request, "PKDalvedorReminder"));
            if (stored == null) return BackEndStandIn.fail(1, "提醒不存在");
            String date = HouseStandIn.text(request, "ReminderDate");
            int operateType = request.get("OperateType").getAsInt();
            if (operateType == 0 && stored.get("repeatType").getAsInt() != 0) {
                exclude(stored, date, HouseStandIn.text(request, "PKUser"), 2);
            } else if (operateType == 0 || HouseStandIn.text(stored, "dalvedorReminderStartDate").startsWith(date.substring(0, 10))) {
                stored.addProperty("deleteStatus", 1);
            } else {
                stored.addProperty("repeatReminderEndDate", dayBefore(date));
            }
            stored.addProperty("rowVersion", nextRowVersion(backEnd));
            return ok();
        });
        backEnd.handle("/Contract/GetContractReminderCount", r -> {
            int expire = 0, rent = 0;
            for (JsonElement e : backEnd.list("reminders")) {
                JsonObject sent = e.getAsJsonObject();
                if (!BackEndStandIn.same(sent, "pKObject", r.param("pkContract"))) continue;
                if (sent.get("dalvedorReminderType").getAsInt() == 9) expire++;
                if (sent.get("dalvedorReminderType").getAsInt() == 10) rent++;
            }
            JsonObject count = new JsonObject();
            count.addProperty("expireCount", expire);
            count.addProperty("rentCount", rent);
            return count;
        });
        backEnd.handle("/Reminder/GetReminderInfo", r -> {
            long since = r.param("rowVersion") == null || r.param("rowVersion").isEmpty() ? 0 : Long.parseLong(r.param("rowVersion"));
            JsonArray reminders = new JsonArray(), users = new JsonArray(), groups = new JsonArray(), excluded = new JsonArray();
            long rowVersion = since;
            for (JsonElement e : backEnd.listToSave("reminders")) {
                JsonObject stored = e.getAsJsonObject();
                if (stored.get("rowVersion").getAsLong() <= since || !reminds(stored, r.param("pKUser"), r.param("pKCompanyDepartment"), r.param("pKCompany"))) continue;
                rowVersion = Math.max(rowVersion, stored.get("rowVersion").getAsLong());
                String key = stored.get("pKDalvedorReminder").getAsString();
                JsonObject reminder = new JsonObject();
                reminder.addProperty("PKDalvedorReminder", key);
                reminder.add("DalvedorReminderType", stored.get("dalvedorReminderType"));
                reminder.add("PKObject", stored.get("pKObject"));
                reminder.add("RelatedPKObjects", stored.get("RelatedPKObjects"));
                reminder.add("DalvedorReminderContent", stored.get("dalvedorReminderContent"));
                reminder.add("DalvedorReminderStartDate", stored.get("dalvedorReminderStartDate"));
                reminder.add("DalvedorReminderEndDate", stored.get("dalvedorReminderEndDate"));
                reminder.add("PKCreator", stored.get("pKUser"));
                reminder.add("CreateTime", stored.get("createTime"));
                reminder.add("UpdateTime", stored.get("createTime"));
                reminder.add("AdvanceTime", stored.get("advanceTime"));
                reminder.add("RepeatType", stored.get("repeatType"));
                reminder.add("RepeatTimeType", stored.get("repeatTimeType"));
                reminder.add("RepeatTimes", stored.get("repeatTimes"));
                if (stored.has("repeatReminderEndDate")) reminder.add("RepeatReminderEndDate", stored.get("repeatReminderEndDate"));
                else if (stored.get("repeatType").getAsInt() != 0) reminder.addProperty("RepeatReminderEndDate", "2100-01-01 00:00:00"); // sent without its end (a contract's rent): on to the last date that the app takes
                if (stored.has("deleteStatus")) reminder.add("DeleteStatus", stored.get("deleteStatus"));
                reminders.add(reminder);
                JsonObject closedFrom = stored.has("closedFrom") ? stored.getAsJsonObject("closedFrom") : new JsonObject();
                JsonArray reminded = stored.getAsJsonArray("pKUsers").deepCopy();
                if (closedFrom.has(r.param("pKUser")) && !reminded.contains(new JsonPrimitive(r.param("pKUser")))) reminded.add(r.param("pKUser"));
                for (JsonElement u : reminded) {
                    JsonObject user = new JsonObject();
                    user.addProperty("PKDalvedorReminderUser", key + "/" + u.getAsString());
                    user.addProperty("PKDalvedorReminder", key);
                    user.add("PKUser", u);
                    user.add("AdvanceTime", stored.get("advanceTime"));
                    user.add("UpdateTime", stored.get("createTime"));
                    if (closedFrom.has(u.getAsString())) user.add("ReminderCloseStartDate", closedFrom.get(u.getAsString()));
                    users.add(user);
                }
                if (stored.has("excluded")) {
                    for (JsonElement x : stored.getAsJsonArray("excluded")) {
                        JsonObject left = x.getAsJsonObject();
                        if (left.get("Status").getAsInt() == 2 || BackEndStandIn.same(left, "PKUser", r.param("pKUser"))) excluded.add(left);
                    }
                }
                for (JsonElement g : stored.getAsJsonArray("groups")) {
                    JsonObject group = new JsonObject();
                    group.addProperty("PKDalvedorReminderGroup", key + "/" + HouseStandIn.text(g.getAsJsonObject(), "pKGroup"));
                    group.addProperty("PKDalvedorReminder", key);
                    group.add("PKGroup", g.getAsJsonObject().get("pKGroup"));
                    group.add("GroupType", g.getAsJsonObject().get("groupType"));
                    groups.add(group);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("RowVersion", rowVersion);
            answer.add("Reminders", reminders);
            answer.add("ExcludedReminders", excluded);
            answer.add("ReminderUsers", users);
            answer.add("ReminderGroups", groups);
            return answer;
        });
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("isok", true);
        answer.addProperty("code", 0);
        answer.addProperty("msg", "");
        return answer;
    }

    /** The row version after the highest stored one. */
    private static long nextRowVersion(BackEndStandIn backEnd) {
        return JokeStandIn.nextId(backEnd.listToSave("reminders"), "rowVersion");
    }

    /** Leaves the reminder's occurrence of that date out: closed for the user (status 1) or deleted (2). */
    private static void exclude(JsonObject reminder, String date, String pkUser, int status) {
        if (!reminder.has("excluded")) reminder.add("excluded", new JsonArray());
        JsonObject left = new JsonObject();
        left.addProperty("PKExcludedReminder", UUID.randomUUID().toString());
        left.add("PKDalvedorReminder", reminder.get("pKDalvedorReminder"));
        left.addProperty("ExcludedDate", date);
        left.addProperty("PKUser", pkUser);
        left.add("AdvanceTime", reminder.get("advanceTime"));
        left.addProperty("Status", status);
        reminder.getAsJsonArray("excluded").add(left);
    }

    /** The end of the day before the date (yyyy-MM-dd...), where a series that stops before it ends. */
    private static String dayBefore(String date) throws ParseException {
        Calendar day = Calendar.getInstance();
        day.setTime(MainStandIn.format().parse(date.substring(0, 10) + " 23:59:59"));
        day.add(Calendar.DAY_OF_YEAR, -1);
        return MainStandIn.format().format(day.getTime());
    }

    /** Whether a stored reminder is the user's: he created it, or it reminds him, his department (1) or his company (2). */
    private static boolean reminds(JsonObject reminder, String pkUser, String pkDepartment, String pkCompany) {
        if (pkUser.equals(HouseStandIn.text(reminder, "pKUser"))) return true;
        for (JsonElement u : reminder.getAsJsonArray("pKUsers")) if (u.getAsString().equals(pkUser)) return true;
        for (JsonElement g : reminder.getAsJsonArray("groups")) {
            JsonObject group = g.getAsJsonObject();
            String wanted = group.get("groupType").getAsInt() == 1 ? pkDepartment : pkCompany;
            if (HouseStandIn.text(group, "pKGroup").equals(wanted)) return true;
        }
        return false;
    }
}
