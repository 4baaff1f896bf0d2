// Stand-in back end (see BackEndStandIn): VR. The company's VR account (Account/GetVRAccount: status 0, no VR right,
// unless a test's own call sets it) and the houses with the user's VR pictures (HouseImageVR/GetVRImageHouse: the stored
// houses of the asked type whose community holds the keyword, with their VR pictures, paged by ten houses). Seed:
// stubs/data/backend/vr.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VrStandIn {
    private VrStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Account/GetVRAccount", r -> backEnd.store.get("vrAccount"));
        backEnd.handle("/HouseImageVR/GetVRImageHouse", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            JsonArray houses = new JsonArray();
            for (JsonElement e : backEnd.list("houses")) {
                JsonObject house = e.getAsJsonObject();
                if (house.get("HouseType").getAsInt() != r.intParam("houseType", 1) || !HouseStandIn.text(house, "Community").contains(keyword)) continue;
                for (JsonElement v : backEnd.list("vrImages")) {
                    if (BackEndStandIn.same(v.getAsJsonObject(), "PKHouse", house.get("PKHouse").getAsString())
                            && BackEndStandIn.same(v.getAsJsonObject(), "PKUser", r.param("pkUser"))) {
                        houses.add(house);
                        break;
                    }
                }
            }
            JsonArray page = BackEndStandIn.page(houses, r.intParam("pageIndex", 1), 10);
            JsonArray images = new JsonArray();
            for (JsonElement h : page) {
                for (JsonElement v : backEnd.list("vrImages")) {
                    if (BackEndStandIn.same(v.getAsJsonObject(), "PKHouse", h.getAsJsonObject().get("PKHouse").getAsString())) images.add(v);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("houseInfos", page);
            answer.add("vrInfos", images);
            return answer;
        });
    }
}
