// Stand-in back end (see BackEndStandIn): VR. The company's VR account (Account/GetVRAccount: status 0, no VR right,
// unless a test's own call sets it) and the houses with the user's VR pictures (HouseImageVR/GetVRImageHouse: the stored
// houses of the asked type whose community holds the keyword, with their VR pictures, the deleted ones too with DeleteStatus 1
// (the app keeps each answer in its own database and lists the pictures not deleted there), paged by ten houses);
// a house's uploaded VR pictures are stored (HouseImageVR/AddHouseImagesVR), listed with the house
// (Houseimagevr/GetHouseAllVR, by SortValue), named, made public or private, put in a stage, sorted and deleted.
// Seed: stubs/data/backend/vr.json.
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
        backEnd.handle("/HouseImageVR/AddHouseImagesVR", r -> {
            for (JsonElement e : r.json().getAsJsonArray("VRModels")) {
                JsonObject image = e.getAsJsonObject();
                image.addProperty("DeleteStatus", 0);
                image.addProperty("CreateTime", MainStandIn.now());
                backEnd.listToSave("vrImages").add(image);
            }
            return new JsonObject();
        });
        backEnd.handle("/HouseImageVR/DeleteHouseImageVR", r -> HouseFileStandIn.set(backEnd, "vrImages", r.param("PKHouseImageVR"), "DeleteStatus", 1, new JsonObject()));
        backEnd.handle("/HouseImageVR/UpdateHouseImageTag", r -> HouseFileStandIn.set(backEnd, "vrImages", r.param("PKHouseImageVR"), "VRImageTag", r.param("VRImageTag"), new JsonObject()));
        backEnd.handle("/HouseImageVR/UpdateVROnlineStatus", r -> HouseFileStandIn.set(backEnd, "vrImages", r.param("pkHouseImagesVR"), "DisplayModelInWebsite", r.intParam("status", 0), true));
        backEnd.handle("/HouseImageVR/UpdateVRHouseStageID", r -> HouseFileStandIn.set(backEnd, "vrImages", r.param("pkHouseImageVR"), "HouseStageID", r.intParam("houseStageID", 0), true));
        backEnd.handle("/HouseImageVR/SortHouseImagesVR", r -> HouseFileStandIn.sort(backEnd, "vrImages", "PKHouseImagesVR", r));
        backEnd.handle("/Houseimagevr/GetHouseAllVR", r -> {
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement v : backEnd.list("vrImages")) {
                JsonObject image = v.getAsJsonObject();
                if (BackEndStandIn.same(image, "PKHouse", r.param("pkHouse")) && image.get("DeleteStatus").getAsInt() == 0) found.add(image);
            }
            found.sort((a, b) -> a.get("SortValue").getAsInt() - b.get("SortValue").getAsInt());
            JsonArray images = new JsonArray();
            found.forEach(images::add);
            return images;
        });
    }
}
