// Stand-in back end (see BackEndStandIn): the VIP centre's card tickets of a company (api/CompanyVIP/...), as stored in
// backend/vip.json, and a ticket's claim, stored as claimed; the company's stored growth records (its growth value, in
// companyVip, is the latest's), newest first; the prepay's plan prices and the request to open a plan
// (a sales clue, stored); an order of products (AddDalvedorOrderTask) is stored unpaid and answered with its key, which
// the app's pay page is opened with.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class VipStandIn {
    private VipStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/api/CompanyVIP/GetCardTicketGetStatus", r -> {
            JsonArray tickets = new JsonArray();
            for (JsonElement e : backEnd.list("companyCardTickets")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "PKCompany", r.param("PKCompany"))) tickets.add(e);
            }
            return tickets;
        });
        backEnd.handle("/api/CompanyVIP/GetGrowthRecords", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : backEnd.list("growthRecords")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "PKCompany", r.param("PKCompany"))) found.add(e.getAsJsonObject());
            }
            found.sort((a, b) -> HouseStandIn.text(b, "CreateTime").compareTo(HouseStandIn.text(a, "CreateTime")));
            JsonArray records = new JsonArray();
            found.forEach(records::add);
            return records;
        });
        backEnd.handle("/api/CompanyVIP/ReceiveTicket", r -> {
            JsonObject ticket = backEnd.find("companyCardTickets", "CompanyCardTicketID", r.param("companyCardTicketID"));
            if (ticket == null) return BackEndStandIn.fail(0, "卡券不存在");
            ticket.addProperty("Status", 1);
            ticket.addProperty("PKUser", r.param("PKUser"));
            return new JsonObject();
        });
        backEnd.handle("/Account/GetRechargeInfo", r -> backEnd.store.get("prepayRule"));
        backEnd.handle("/api/CompanyVIP/AddDalvedorOrderTask", r -> {
            JsonObject order = r.json();
            order.addProperty("PKDalvedorOrderTask", java.util.UUID.randomUUID().toString());
            order.addProperty("PKUser", backEnd.user(r).get("pkUser").getAsString());
            order.addProperty("PayStatus", 0);
            order.addProperty("CreateTime", MainStandIn.now());
            backEnd.listToSave("dalvedorOrderTasks").add(order);
            return order.get("PKDalvedorOrderTask").getAsString();
        });
        backEnd.handle("/common/addClue", r -> {
            backEnd.listToSave("saleClues").add(r.json());
            return new JsonObject();
        });
    }
}
