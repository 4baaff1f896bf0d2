// Stand-in back end (see BackEndStandIn): the booked viewings that customers make on the micro-site (VisitHouseApi,
// AppointmentVisit/...): the agent's list by state (0 not yet shown, 1 shown, -1 invalid) and keyword, paged; one
// booking's detail; and the changes of its state (with the agent's note), its time and the client it was turned into.
// Bookings are stored with VisitHouseModel's field names plus PKUser, the agent whom they are for.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AppointmentVisitStandIn {
    private AppointmentVisitStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/AppointmentVisit/GetAppointmentVisitRecords", r -> {
            String pkUser = backEnd.user(r, "pKUser").get("pkUser").getAsString(), keyword = r.param("keyword");
            JsonArray found = new JsonArray();
            boolean any = false;
            for (JsonElement e : backEnd.list("appointmentVisits")) {
                JsonObject v = e.getAsJsonObject();
                if (!BackEndStandIn.same(v, "PKUser", pkUser)) continue;
                any = true;
                if (!BackEndStandIn.same(v, "Status", r.param("status"))) continue;
                if (keyword != null && !keyword.isEmpty() && !BackEndStandIn.anyContains(v, keyword, "CustomerName", "CommunityName")) continue;
                found.add(v);
            }
            JsonObject answer = new JsonObject();
            answer.add("AppointmentVisitModels", BackEndStandIn.page(found, r.intParam("pageIndex", 1), 20));
            answer.addProperty("ExistAppointmentVisit", any);
            return answer;
        });
        backEnd.handle("/AppointmentVisit/GetAppointmentVisitDetail",
                r -> backEnd.find("appointmentVisits", "PKAppointmentVisitRecord", r.param("pkAppointmentVisitRecord")));
        backEnd.handle("/AppointmentVisit/UpdateAppointmentVisitStatus", r -> {
            JsonObject v = backEnd.find("appointmentVisits", "AppointmentVisitID", r.param("appointmentVisitID"));
            if (v == null) return BackEndStandIn.fail(1, "预约记录不存在");
            if (v.get("Status").getAsInt() != 0) return BackEndStandIn.fail(1, "该预约状态已不可修改");
            v.addProperty("Status", Integer.parseInt(r.param("status")));
            v.addProperty("Description", r.param("description"));
            v.addProperty("IsNewVisit", false);
            return null;
        });
        backEnd.handle("/AppointmentVisit/UpdateAppointmentVisitTime", r -> {
            JsonObject v = backEnd.find("appointmentVisits", "AppointmentVisitID", r.param("appointmentVisitID"));
            if (v == null) return BackEndStandIn.fail(1, "预约记录不存在");
            v.addProperty("VisitTime", r.param("visitTime") + ":00");
            return null;
        });
        backEnd.handle("/AppointmentVisit/UpdateAppointmentVisitPKCompanyDemand", r -> {
            JsonObject v = backEnd.find("appointmentVisits", "AppointmentVisitID", r.param("appointmentVisitID"));
            if (v == null) return BackEndStandIn.fail(1, "预约记录不存在");
            v.addProperty("PKCompanyDemand", r.param("PKCompanyDemand"));
            return null;
        });
        backEnd.handle("/AppointmentVisit/GetCompanyDemandDeleteStatus", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("CompanyDemandDeleteStatus", backEnd.find("demands", "pkCompanyDemand", r.param("PKCompanyDemand")) == null ? 1 : 0);
            return answer;
        });
    }
}
