// Stand-in back end (see BackEndStandIn): the VIP centre's card tickets of a company (api/CompanyVIP/...), as stored in
// backend/vip.json, and a ticket's claim, stored as claimed, its detail and its assignment to a colleague, stored; the
// company's stored growth records (its growth value, in companyVip, is the latest's), newest first; the prepay's plan
// prices and the request to open a plan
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
        // a ticket's detail (CouponsModel): its name and price in yuan, handed out by its claimer and owned by him until he assigns it
        backEnd.handle("/api/CompanyVIP/GetCompanyCardTicketsByID", r -> {
            JsonObject ticket = backEnd.find("companyCardTickets", "CompanyCardTicketID", r.param("companyCardTicketID"));
            if (ticket == null || !BackEndStandIn.same(ticket, "PKCompany", backEnd.user(r).get("pkCompany").getAsString())) return BackEndStandIn.fail(0, "卡券不存在");
            JsonObject detail = ticket.deepCopy();
            detail.add("CardTicketName", ticket.get("Title"));
            detail.addProperty("Price", Integer.parseInt(ticket.get("Price").getAsString().replaceAll("\\D", "")));
            if (!detail.has("PKUserOwner")) detail.add("PKUserOwner", ticket.get("PKUser"));
            if (!detail.has("IsAssigned")) detail.addProperty("IsAssigned", 0);
            return detail;
        });
        // a claimed ticket assigned to a colleague of the company, who owns it from then on
        backEnd.handle("/api/CompanyVIP/AssignCardTicket", r -> {
            JsonObject ticket = backEnd.find("companyCardTickets", "CompanyCardTicketID", r.param("companyCardTicketID"));
            JsonObject to = backEnd.find("users", "pkUser", r.param("PKUserTo"));
            if (ticket == null || ticket.get("Status").getAsInt() != 1) return BackEndStandIn.fail(0, "卡券不可分配");
            if (to == null || !BackEndStandIn.same(to, "pkCompany", ticket.get("PKCompany").getAsString())) return BackEndStandIn.fail(0, "请选择同事");
            ticket.add("PKUserOwner", to.get("pkUser"));
            ticket.addProperty("IsAssigned", 1);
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
