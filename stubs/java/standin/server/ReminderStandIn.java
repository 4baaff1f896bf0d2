// Stand-in back end (see BackEndStandIn): the reminders (Reminder/...): a new reminder is stored with its content,
// times, type, repeat and the users and departments that it reminds; the sync (GetReminderInfo) gives a user the
// reminders stored since the row version that the app holds which he created or which remind him, his department or his
// company, in the app's entity form; a contract's count of its stored expiry (type 9) and rent (type 10) reminders.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class ReminderStandIn {
    private ReminderStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Reminder/AddReminder", r -> {
            JsonObject request = r.json();
            JsonObject reminder = request.getAsJsonObject("reminder").deepCopy();
            if (HouseStandIn.text(reminder, "pKDalvedorReminder").isEmpty()) reminder.addProperty("pKDalvedorReminder", UUID.randomUUID().toString());
            reminder.addProperty("rowVersion", backEnd.listToSave("reminders").size() + 1);
            reminder.add("pKUsers", request.get("pKUsers"));
            reminder.add("groups", request.get("groups"));
            reminder.addProperty("createTime", MainStandIn.now());
            backEnd.listToSave("reminders").add(reminder);
            JsonObject answer = new JsonObject();
            answer.addProperty("isok", true);
            answer.addProperty("code", 0);
            answer.addProperty("msg", "");
            return answer;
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
            JsonArray reminders = new JsonArray(), users = new JsonArray(), groups = new JsonArray();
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
                reminders.add(reminder);
                for (JsonElement u : stored.getAsJsonArray("pKUsers")) {
                    JsonObject user = new JsonObject();
                    user.addProperty("PKDalvedorReminderUser", key + "/" + u.getAsString());
                    user.addProperty("PKDalvedorReminder", key);
                    user.add("PKUser", u);
                    user.add("AdvanceTime", stored.get("advanceTime"));
                    user.add("UpdateTime", stored.get("createTime"));
                    users.add(user);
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
            answer.add("ExcludedReminders", new JsonArray());
            answer.add("ReminderUsers", users);
            answer.add("ReminderGroups", groups);
            return answer;
        });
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
