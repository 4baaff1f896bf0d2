// Stand-in back end (see BackEndStandIn): the number provider behind hidden-number calls (VirtualPhone/...). A user's
// account is his stored seats (virtualPhoneSeats: pkUser, seat); without one he has no account (InfoStatus 1: the app
// offers the trial application, stored as virtualPhoneTrials when sent). A call from a seat binds a number of the stored pool (virtualPhonePool) between the seat
// and the number called, and is stored as a call record (virtualPhoneCalls, listed by GetCDRList for the user, his store or
// his company; a seed record's "daysAgo" gives its time before now); the ringing is the device's. The number that a user
// binds for single-hidden calls is stored (virtualPhoneBindings: pkUser, cellPhone) and shown as his account's Mode2.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VirtualPhoneStandIn {
    private VirtualPhoneStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.store.getAsJsonObject("companyInfo").getAsJsonArray("mobilePermissions").addAll(backEnd.list("virtualPhonePermissions"));
        AnnouncementStandIn.datesFromNow(backEnd.list("virtualPhoneCalls"), "CreateTime");
        backEnd.handle("/VirtualPhone/GetUserVPhoneInfoV2", r -> {
            JsonArray seats = seats(backEnd, backEnd.user(r, "pkUser"));
            JsonObject mode0 = new JsonObject();
            mode0.addProperty("CompanyStatus", 0);
            mode0.addProperty("UserStatus", seats.size() > 0 ? 1 : 0);
            JsonObject info = new JsonObject();
            info.add("Mode0", mode0);
            if (seats.size() > 0) info.add("Mode1", mode1(seats));
            JsonObject binding = backEnd.find("virtualPhoneBindings", "pkUser", backEnd.user(r, "pkUser").get("pkUser").getAsString());
            info.addProperty("Mode2", binding == null ? "" : binding.get("cellPhone").getAsString());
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
        backEnd.handle("/VirtualPhone/BindUserMode2Seat", r -> {
            if (backEnd.find("virtualPhoneBindings", "pkUser", r.param("pkUser")) != null) return 0;
            JsonObject binding = new JsonObject();
            binding.addProperty("pkUser", r.param("pkUser"));
            binding.addProperty("cellPhone", r.param("cellPhone"));
            backEnd.listToSave("virtualPhoneBindings").add(binding);
            return 1;
        });
        backEnd.handle("/VirtualPhone/UnbindUserMode2Seat", r -> backEnd.list("virtualPhoneBindings").remove(backEnd.find("virtualPhoneBindings", "pkUser", r.param("pkUser"))) ? 1 : 0);
        backEnd.handle("/VirtualPhone/GetCDRList", r -> {
            String company = r.param("PKCompany"), department = r.param("PKCompanyDepartment");
            String minDate = r.param("MinDate"), maxDate = r.param("MaxDate") + " 23:59:59";
            JsonArray records = new JsonArray();
            JsonArray calls = backEnd.list("virtualPhoneCalls");
            for (int i = calls.size() - 1; i >= 0; i--) {
                JsonObject call = calls.get(i).getAsJsonObject();
                JsonObject caller = backEnd.find("users", "pkUser", call.get("pkUser").getAsString());
                boolean mine = company != null && !company.isEmpty() ? BackEndStandIn.same(caller, "pkCompany", company)
                        : department != null && !department.isEmpty() ? BackEndStandIn.same(caller, "pkCompanyDepartment", department)
                        : BackEndStandIn.same(call, "pkUser", r.param("PKUser"));
                String time = call.get("CreateTime").getAsString();
                if (!mine || time.compareTo(minDate) < 0 || time.compareTo(maxDate) > 0) continue;
                JsonObject record = new JsonObject();
                record.addProperty("CallID", String.valueOf(i + 1));
                record.add("CustomerName", call.get("CustomerName"));
                record.add("CustomerCellphone", call.get("TelB"));
                record.addProperty("StartTime", time);
                record.add("PKObject", call.get("PKObject"));
                record.add("BusinessType", call.get("BusinessType"));
                records.add(record);
            }
            return BackEndStandIn.page(records, r.intParam("PageIndex", 1), 20);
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
            for (String field : new String[]{"CustomerName", "PKObject", "BusinessType"}) call.add(field, body.get(field));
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

    /** The account's seats (each bound to its stored phone, given by the company) without a package. */
    private static JsonObject mode1(JsonArray phones) {
        JsonArray seats = new JsonArray();
        for (int i = 0; i < phones.size(); i++) {
            JsonObject seat = new JsonObject();
            seat.addProperty("SeatId", i + 1);
            seat.add("Cellphone", phones.get(i));
            seat.addProperty("Status", 1);
            for (String field : new String[]{"Provider", "BindTime", "Description"}) seat.addProperty(field, "");
            seats.add(seat);
        }
        JsonObject mode1 = new JsonObject();
        mode1.addProperty("PackageName", "");
        mode1.addProperty("PackageDesc", "");
        mode1.add("Seats", seats);
        return mode1;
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
