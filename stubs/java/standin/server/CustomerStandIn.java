// Stand-in back end (see BackEndStandIn): a house's owner contacts (House/AddHouseCustomer, UpdateHouseCustomer and
// DeleteHouseCustomer with HouseCustomerReq's fields; SetDefaultHouseCustomer, or one saved as 默认, makes one the only default), stored in houseCustomers beside the house's own owner (its CustomerName and Cellphone);
// HouseDetailStandIn lists them with the owner. The company's owner-change approval is not set, so a change is made at
// once (resultCode 1) and the answer holds the house's contacts.
package standin.server;

import com.dalvedor.module_common.utils.EncodeUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CustomerStandIn {
    private CustomerStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/House/AddHouseCustomer", r -> {
            JsonObject q = r.json();
            JsonObject c = new JsonObject();
            c.addProperty("PKHouseCustomer", HouseStandIn.text(q, "pkHouseCustomer"));
            c.addProperty("PKHouse", HouseStandIn.text(q, "pkHouse"));
            c.add("HouseType", q.get("houseType"));
            JsonObject me = backEnd.user(r);
            for (String f : new String[]{"CreateTime", "UpdateTime", "SetDefaultTime"}) c.addProperty(f, MainStandIn.now());
            for (String f : new String[]{"PKUserCreator", "PKUserUpdater", "PKUserSetDefault"}) c.addProperty(f, me == null ? "" : me.get("pkUser").getAsString());
            set(c, q);
            backEnd.listToSave("houseCustomers").add(c);
            defaultOnly(backEnd, c);
            return answer(backEnd, c.get("PKHouse").getAsString());
        });
        backEnd.handle("/House/UpdateHouseCustomer", r -> {
            JsonObject q = r.json();
            JsonObject c = backEnd.find("houseCustomers", "PKHouseCustomer", HouseStandIn.text(q, "pkHouseCustomer"));
            JsonObject house = backEnd.find("houses", "PKHouse", HouseStandIn.text(q, "pkHouse"));
            if (c != null) {
                set(c, q);
                defaultOnly(backEnd, c);
                c.addProperty("UpdateTime", MainStandIn.now());
            } else if (house != null && BackEndStandIn.same(house, "PKHouse", HouseStandIn.text(q, "pkHouseCustomer"))) {
                // the house's own owner, whose contact row is keyed by the house
                house.addProperty("CustomerName", HouseStandIn.text(q, "customerName"));
                house.addProperty("Cellphone", HouseStandIn.text(q, "cellPhone"));
            } else {
                return BackEndStandIn.fail(1, "联系人不存在");
            }
            return answer(backEnd, HouseStandIn.text(q, "pkHouse"));
        });
        backEnd.handle("/House/DeleteHouseCustomer", r -> {
            JsonObject q = r.json();
            JsonObject c = backEnd.find("houseCustomers", "PKHouseCustomer", HouseStandIn.text(q, "pkHouseCustomer"));
            JsonObject house = backEnd.find("houses", "PKHouse", HouseStandIn.text(q, "pkHouse"));
            if (c != null) {
                backEnd.list("houseCustomers").remove(c);
            } else if (house != null && BackEndStandIn.same(house, "PKHouse", HouseStandIn.text(q, "pkHouseCustomer"))) {
                // the house's own owner: its name and phone are cleared, and the house lists it no more
                house.addProperty("CustomerName", "");
                house.addProperty("Cellphone", "");
            } else {
                return BackEndStandIn.fail(1, "联系人不存在");
            }
            return answer(backEnd, HouseStandIn.text(q, "pkHouse"));
        });
        backEnd.handle("/House/SetDefaultHouseCustomer", r -> {
            // the asked contact becomes the house's only default (the house's own owner, keyed by the house, when no added one is)
            JsonObject q = r.json();
            JsonObject house = backEnd.find("houses", "PKHouse", HouseStandIn.text(q, "pkHouse"));
            JsonObject c = backEnd.find("houseCustomers", "PKHouseCustomer", HouseStandIn.text(q, "pkHouseCustomer"));
            if (c == null && (house == null || !BackEndStandIn.same(house, "PKHouse", HouseStandIn.text(q, "pkHouseCustomer")))) return BackEndStandIn.fail(1, "联系人不存在");
            onlyDefault(backEnd, HouseStandIn.text(q, "pkHouse"), c);
            if (c != null) {
                JsonObject me = backEnd.user(r);
                c.addProperty("SetDefaultTime", MainStandIn.now());
                c.addProperty("PKUserSetDefault", me == null ? "" : me.get("pkUser").getAsString());
            }
            return answer(backEnd, HouseStandIn.text(q, "pkHouse"));
        });
    }

    private static void set(JsonObject c, JsonObject q) {
        c.addProperty("CustomerName", HouseStandIn.text(q, "customerName"));
        c.addProperty("Cellphone", EncodeUtils.INSTANCE.encodeString(HouseStandIn.text(q, "cellPhone")));
        c.addProperty("Description", HouseStandIn.text(q, "description"));
        c.add("IsDefault", q.get("isDefault"));
    }

    /** A contact saved as the default is the house's only one, as SetDefaultHouseCustomer makes it. */
    private static void defaultOnly(BackEndStandIn backEnd, JsonObject c) {
        if (BackEndStandIn.same(c, "IsDefault", "1")) onlyDefault(backEnd, HouseStandIn.text(c, "PKHouse"), c);
    }

    /** The contact (null: the house's own owner) is the only default among the house's added contacts. */
    private static void onlyDefault(BackEndStandIn backEnd, String pkHouse, JsonObject c) {
        for (JsonElement e : stored(backEnd, pkHouse)) e.getAsJsonObject().addProperty("IsDefault", e == c ? 1 : 0);
    }

    /** The stored contacts of the house, besides its own owner. */
    static JsonArray stored(BackEndStandIn backEnd, String pkHouse) {
        JsonArray found = new JsonArray();
        for (JsonElement e : backEnd.list("houseCustomers")) {
            if (BackEndStandIn.same(e.getAsJsonObject(), "PKHouse", pkHouse)) found.add(e);
        }
        return found;
    }

    private static JsonObject answer(BackEndStandIn backEnd, String pkHouse) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", 1);
        answer.addProperty("reason", "");
        JsonObject house = backEnd.find("houses", "PKHouse", pkHouse);
        JsonArray customers = house == null ? new JsonArray() : HouseDetailStandIn.customers(backEnd, house);
        answer.add("houseCustomers", customers);
        return answer;
    }
}
