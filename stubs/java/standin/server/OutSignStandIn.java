// Stand-in back end (see BackEndStandIn): the attendance's field sign-ins (外出签到, AttendanceServiceApi). A sign-in is
// stored in "outSignRecords" with its type, place, point and note at the time it is made; its pictures are the
// "objectImages" (ApprovalStandIn) of table OutSignRecords that name it. A sign-in is answered with its detail, and the
// day's sign-ins of a user go with the day's records (AttendanceStandIn).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OutSignStandIn {
    private OutSignStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Attendance/AddOutSignRecord", r -> {
            JsonObject sent = r.json(), record = new JsonObject();
            for (String field : new String[]{"PKOutSignRecord", "PKUser", "Description", "Address", "PKObject", "ApproveStatus"}) record.add(field, sent.get(field));
            record.addProperty("ObjectType", Integer.parseInt(HouseStandIn.text(sent, "ObjectType")));
            record.addProperty("Longitude", Double.parseDouble(HouseStandIn.text(sent, "Longitude")));
            record.addProperty("Latitude", Double.parseDouble(HouseStandIn.text(sent, "Latitude")));
            record.addProperty("SignTime", MainStandIn.now());
            backEnd.listToSave("outSignRecords").add(record);
            JsonObject answer = new JsonObject();
            answer.addProperty("signResult", "1");
            answer.addProperty("signTime", MainStandIn.now());
            answer.addProperty("score", 1);
            return answer;
        });
        backEnd.handle("/Attendance/GetOutSignRecord", r -> {
            JsonObject record = backEnd.find("outSignRecords", "PKOutSignRecord", r.param("pkOutSignRecord"));
            if (record == null) return BackEndStandIn.fail(1, "外出记录不存在");
            JsonObject answer = new JsonObject();
            answer.add("outSignRecord", record);
            answer.add("objectImage", images(backEnd, record));
            return answer;
        });
    }

    /** The user's field sign-ins of the day (yyyy-MM-dd). */
    static JsonArray day(BackEndStandIn backEnd, String pkUser, String day) {
        JsonArray records = new JsonArray();
        for (JsonElement e : backEnd.listToSave("outSignRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (BackEndStandIn.same(record, "PKUser", pkUser) && HouseStandIn.text(record, "SignTime").startsWith(day)) records.add(record);
        }
        return records;
    }

    /** The pictures stored for the sign-ins. */
    static JsonArray images(BackEndStandIn backEnd, JsonObject... records) {
        JsonArray images = new JsonArray();
        for (JsonElement e : backEnd.listToSave("objectImages")) {
            for (JsonObject record : records) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "PKObject", HouseStandIn.text(record, "PKOutSignRecord"))) images.add(e);
            }
        }
        return images;
    }
}
