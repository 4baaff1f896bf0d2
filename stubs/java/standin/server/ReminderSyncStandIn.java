// Stand-in back end (see BackEndStandIn): the reminders' sync (Reminder/GetReminderInfo): the reminders that
// ReminderStandIn stored, which the asking user made or is reminded by, with the users that each reminds, in the
// back end's field names; and a contract's count of its stored expiry (type 9) and rent (type 10) reminders.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class ReminderSyncStandIn {
    private static final String NEVER = "1900-01-01 00:00:00";

    private ReminderSyncStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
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
            String pkUser = r.param("pKUser");
            JsonArray reminders = new JsonArray(), users = new JsonArray();
            for (JsonElement e : backEnd.list("reminders")) {
                JsonObject sent = e.getAsJsonObject();
                boolean reminded = sent.has("pKUsers") && sent.getAsJsonArray("pKUsers").toString().toLowerCase().contains(pkUser.toLowerCase());
                if (!reminded && !BackEndStandIn.same(sent, "pKUser", pkUser)) continue;
                String pk = HouseStandIn.text(sent, "pKDalvedorReminder"), start = HouseStandIn.text(sent, "dalvedorReminderStartDate");
                JsonObject reminder = new JsonObject();
                reminder.addProperty("PKDalvedorReminder", pk);
                reminder.add("DalvedorReminderType", sent.get("dalvedorReminderType"));
                reminder.addProperty("PKObject", HouseStandIn.text(sent, "pKObject"));
                reminder.addProperty("RelatedPKObjects", HouseStandIn.text(sent, "RelatedPKObjects"));
                reminder.addProperty("DalvedorReminderContent", HouseStandIn.text(sent, "dalvedorReminderContent"));
                reminder.addProperty("DalvedorReminderStartDate", start);
                String end = HouseStandIn.text(sent, "dalvedorReminderEndDate");
                reminder.addProperty("DalvedorReminderEndDate", end.isEmpty() ? start : end);
                reminder.addProperty("PKCreator", HouseStandIn.text(sent, "pKUser"));
                reminder.add("CreateTime", sent.get("createTime"));
                reminder.add("UpdateTime", sent.get("createTime"));
                reminder.add("AdvanceTime", sent.get("advanceTime"));
                reminder.add("RepeatType", sent.get("repeatType"));
                String repeatEnd = HouseStandIn.text(sent, "repeatReminderEndDate");
                reminder.addProperty("RepeatReminderEndDate", repeatEnd.isEmpty() ? NEVER : repeatEnd);
                reminder.addProperty("DeleteStatus", 0);
                reminders.add(reminder);
                for (JsonElement u : sent.has("pKUsers") ? sent.getAsJsonArray("pKUsers") : new JsonArray()) {
                    JsonObject user = new JsonObject();
                    user.addProperty("PKDalvedorReminderUser", UUID.nameUUIDFromBytes((pk + u.getAsString()).getBytes()).toString());
                    user.addProperty("PKUser", u.getAsString());
                    user.addProperty("PKDalvedorReminder", pk);
                    user.addProperty("IsReminded", true);
                    user.addProperty("ReminderCloseStartDate", NEVER);
                    user.add("UpdateTime", sent.get("createTime"));
                    users.add(user);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("RowVersion", reminders.size());
            answer.add("Reminders", reminders);
            answer.add("ReminderGroups", new JsonArray());
            answer.add("ReminderUsers", users);
            answer.add("ExcludedReminders", new JsonArray());
            return answer;
        });
    }
}
