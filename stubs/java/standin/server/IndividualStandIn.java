// Stand-in back end (see BackEndStandIn): the individual (owner-listed) houses of the find tab (IndividualHouseApi):
// the city offers the service and the manager may see them (backend/individual.json, handed on at login), but the
// company holds no VIP house account, so VipHouse/GetVIPHouseAccount answers none: the subscription stays unpaid.
package standin.server;

import com.google.gson.JsonArray;

final class IndividualStandIn {
    private IndividualStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.store.getAsJsonObject("companyInfo").getAsJsonArray("mobilePermissions").addAll(backEnd.list("individualPermissions"));
        backEnd.store.getAsJsonObject("companyData").getAsJsonObject("cityServiceStatus").addProperty("vipHouse", true);
        backEnd.handle("/VipHouse/GetVIPHouseAccount", r -> new JsonArray());
    }
}
