// Stand-in back end (see BackEndStandIn): the number provider behind hidden-number calls (VirtualPhone/...). A user's
// account is his stored seats (virtualPhoneSeats: pkUser, seat); without one he has no account (InfoStatus 1: the app
// offers the trial application, stored as virtualPhoneTrials when sent). A call from a seat binds a number of the stored pool (virtualPhonePool) between the seat
// and the number called, and is stored as a call record (virtualPhoneCalls); the ringing is the device's.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VirtualPhoneStandIn {
    private VirtualPhoneStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/VirtualPhone/GetUserVPhoneInfoV2", r -> {
            JsonObject mode0 = new JsonObject();
            mode0.addProperty("CompanyStatus", 0);
            mode0.addProperty("UserStatus", seats(backEnd, backEnd.user(r, "pkUser")).size() > 0 ? 1 : 0);
            JsonObject info = new JsonObject();
            info.add("Mode0", mode0);
            info.addProperty("Mode2", "");
            return info;
        });
        backEnd.handle("/VirtualPhone/GetVPUserPhoneInfo", r -> {
            JsonArray seats = seats(backEnd, backEnd.user(r));
            JsonObject info = new JsonObject();
            info.addProperty("InfoStatus", seats.size() > 0 ? 0 : 1);
            if (seats.size() > 0) info.add("Mode1", seats);
            return info;
        });
        backEnd.handle("/VirtualPhone/SubmitVirtualPhoneTrialRequest", r -> {
            backEnd.listToSave("virtualPhoneTrials").add(r.json());
            return new JsonObject();
        });
        backEnd.handle("/VirtualPhone/BindAXBDoubleCall", r -> {
            JsonObject body = r.json();
            String telA = HouseStandIn.text(body, "TelA"), telB = HouseStandIn.text(body, "TelB");
            if (telB.isEmpty()) return BackEndStandIn.fail(1, "被叫号码为空");
            JsonArray pool = backEnd.list("virtualPhonePool");
            if (pool.size() == 0) return BackEndStandIn.fail(2, "号码池无可用号码");
            JsonObject call = new JsonObject();
            call.addProperty("pkUser", backEnd.user(r).get("pkUser").getAsString());
            call.addProperty("TelA", telA);
            call.addProperty("TelB", telB);
            call.add("TelX", pool.get(backEnd.listToSave("virtualPhoneCalls").size() % pool.size()));
            call.addProperty("CreateTime", MainStandIn.now());
            backEnd.listToSave("virtualPhoneCalls").add(call);
            JsonObject answer = new JsonObject();
            answer.addProperty("statusCode", "000000");
            answer.addProperty("statusMsg", "");
            answer.addProperty("callResult", 1);
            answer.addProperty("message", "");
            answer.add("telX", call.get("TelX"));
            return answer;
        });
    }

    /** The user's stored seats. */
    private static JsonArray seats(BackEndStandIn backEnd, JsonObject user) {
        JsonArray seats = new JsonArray();
        for (JsonElement e : backEnd.list("virtualPhoneSeats")) {
            if (BackEndStandIn.same(e.getAsJsonObject(), "pkUser", user.get("pkUser").getAsString())) seats.add(e.getAsJsonObject().get("seat"));
        }
        return seats;
    }
}
