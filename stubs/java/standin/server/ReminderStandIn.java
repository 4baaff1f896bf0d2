// Stand-in back end (see BackEndStandIn): the reminders (Reminder/...): a new reminder is stored with its content,
// times, type, repeat and the users and departments that it reminds.
package standin.server;

import com.google.gson.JsonObject;

final class ReminderStandIn {
    private ReminderStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Reminder/AddReminder", r -> {
            JsonObject request = r.json();
            JsonObject reminder = request.getAsJsonObject("reminder").deepCopy();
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
    }
}
