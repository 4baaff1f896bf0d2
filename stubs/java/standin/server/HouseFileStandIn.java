// Stand-in back end (see BackEndStandIn): the file service and a house's pictures (HouseFileApi). An uploaded picture
// (FastDFS/UploadImageFile, a multipart form) is kept by AttachmentStandIn and served from its path, and here at
// <path>_400x400.jpg too, the small one that the app reads; a house's pictures are stored with HouseImagesEntity's field names
// (HouseImage/AddHouseImages), listed (ImageList_V1), tagged, grouped, made public or private, put in a stage, sorted
// (each answer as its caller reads it), made the house's cover (UpdateIndexImagePath: the house's IndexImagePath) and
// deleted; a survey (HouseSurvey/AddHouseSurvey) is stored with its pictures, which then list among the house's. The
// house has no VR images here (empty list; VrStandIn lists all of a house's), and the user's display mode of the
// pictures' notes is kept. Seed: backend/house-file.json (the company's picture tags);
// the company's survey may take album pictures.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


final class HouseFileStandIn {
    private HouseFileStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        // the company's picture tags of this group's seed, as the login hands them on
        backEnd.store.getAsJsonObject("companyData").getAsJsonArray("houseImageTags").addAll(backEnd.list("houseImageTags"));
        // and the company lets a survey take its pictures from the phone's album too (commonSetting.SurveyMobilePhotoAlbum)
        JsonObject company = backEnd.store.getAsJsonObject("company");
        JsonObject setting = JsonParser.parseString(HouseStandIn.text(company, "commonSetting").isEmpty() ? "{}" : company.get("commonSetting").getAsString()).getAsJsonObject();
        setting.addProperty("SurveyMobilePhotoAlbum", 1);
        company.addProperty("commonSetting", setting.toString());
        backEnd.handle("/HouseImage/ImageList_V1", r -> {
            JsonArray images = new JsonArray();
            for (JsonElement e : backEnd.list("houseImages")) {
                JsonObject image = e.getAsJsonObject();
                if (BackEndStandIn.same(image, "PKHouse", r.param("PKHouse")) && image.get("DeleteStatus").getAsInt() == 0) images.add(image);
            }
            return images;
        });
        backEnd.handle("/HouseImage/AddHouseImages", r -> {
            JsonObject me = backEnd.user(r);
            for (JsonElement e : r.json().getAsJsonArray("ImageModels")) {
                JsonObject image = e.getAsJsonObject();
                image.addProperty("DeleteStatus", 0);
                image.add("PKUser", me.get("pkUser"));
                image.addProperty("CreateTime", MainStandIn.now());
                backEnd.listToSave("houseImages").add(image);
            }
            return new JsonObject();
        });
        backEnd.handle("/HouseImage/DeleteHouseImage", r -> {
            JsonObject image = image(backEnd, r.param("PKHouseImage"));
            if (image == null) return BackEndStandIn.fail(1, "图片不存在");
            image.addProperty("DeleteStatus", 1);
            return new JsonObject();
        });
        backEnd.handle("/HouseImage/UpdateHouseImageTag", r -> set(backEnd, "houseImages", r.param("PKHouseImage"), "PKHouseImageTag", r.param("PKHouseImageTag"), new JsonObject()));
        backEnd.handle("/HouseImage/UpdateImageGroup", r -> set(backEnd, "houseImages", r.param("pkHouseImage"), "GroupType", r.intParam("groupType", 0), true));
        backEnd.handle("/HouseImage/UpdateImageOnlineStatus", r -> set(backEnd, "houseImages", r.param("pkHouseImage"), "DisplayModelInWebsite", r.intParam("status", 0), true));
        backEnd.handle("/HouseImage/UpdateImageHouseStageID", r -> set(backEnd, "houseImages", r.param("pkHouseImage"), "HouseStageID", r.intParam("houseStageID", 0), true));
        backEnd.handle("/HouseImage/SortHouseImages", r -> sort(backEnd, "houseImages", "PKHouseImage", r));
        backEnd.handle("/HouseImage/UpdateIndexImagePath", r -> {
            JsonObject house = backEnd.find("houses", "PKHouse", r.param("PKHouse"));
            if (house == null) return BackEndStandIn.fail(1, "房源不存在");
            house.addProperty("IndexImagePath", r.param("indexImagePath"));
            house.addProperty("HasIndexImage", 1);
            return new JsonObject();
        });
        backEnd.handle("/HouseSurvey/AddHouseSurvey", r -> {
            JsonObject dto = r.json(), survey = dto.getAsJsonObject("houseSurveyData");
            survey.addProperty("createTime", MainStandIn.now());
            backEnd.listToSave("houseSurveys").add(survey);
            for (JsonElement e : dto.getAsJsonArray("houseImages")) {
                JsonObject image = e.getAsJsonObject();
                image.addProperty("DeleteStatus", 0);
                image.addProperty("CreateTime", MainStandIn.now());
                backEnd.listToSave("houseImages").add(image);
            }
            // the app reads this answer's code as 200 for a stored survey
            JsonObject answer = new JsonObject();
            answer.addProperty("isok", true);
            answer.addProperty("code", 200);
            answer.add("data", dto);
            return answer;
        });
        backEnd.handle("/HouseImageVR/GetHouseImagesVR", r -> new JsonArray());
        backEnd.handle("/userSettings/GetUserMediaDisplayMode", r -> {
            JsonObject me = backEnd.user(r);
            return me.has("mediaDisplayMode") ? me.get("mediaDisplayMode").getAsInt() : 1;
        });
        backEnd.handle("/userSettings/UpdateUserMediaDisplayMode", r -> {
            backEnd.user(r).addProperty("mediaDisplayMode", r.intParam("mode", 1));
            return true;
        });
    }

    /** Keeps the file of the multipart upload under a new path, served at /<path> and as its small copy; FastDfsResponse. */
    static Object upload(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        return AttachmentStandIn.keep(backEnd, r, "_400x400.jpg");
    }

    /** The house's picture counts and its survey into the detail's RelatedInfo. */
    static void count(BackEndStandIn backEnd, String pkHouse, JsonObject related) {
        int pictures = 0, plans = 0, surveyed = 0;
        for (JsonElement e : backEnd.list("houseImages")) {
            JsonObject image = e.getAsJsonObject();
            if (!BackEndStandIn.same(image, "PKHouse", pkHouse) || image.get("DeleteStatus").getAsInt() != 0) continue;
            pictures++;
            if (image.get("GroupType").getAsInt() == 1) plans++;
            if (image.get("ImageStatus").getAsInt() == 2) surveyed++;
        }
        related.addProperty("HouseImageCount", pictures);
        related.addProperty("PlanImageCount", plans);
        related.addProperty("SurveyImageCount", surveyed);
        related.addProperty("HasSurvey", surveyed(backEnd, pkHouse));
        related.addProperty("HouseVideoCount", VideoStandIn.videos(backEnd, pkHouse).size());
    }

    /** Whether the house has a stored survey. */
    static boolean surveyed(BackEndStandIn backEnd, String pkHouse) {
        for (JsonElement e : backEnd.list("houseSurveys")) if (BackEndStandIn.same(e.getAsJsonObject(), "pkHouse", pkHouse)) return true;
        return false;
    }

    private static JsonObject image(BackEndStandIn backEnd, String pk) {
        return backEnd.find("houseImages", "PKHouseImage", pk);
    }

    /** Sets the field of the stored picture (a house's picture or VR picture) whose key is pk; answers done, the caller's data. */
    static Object set(BackEndStandIn backEnd, String list, String pk, String field, Object value, Object done) {
        JsonObject image = backEnd.find(list, list.equals("vrImages") ? "PKHouseImagesVR" : "PKHouseImage", pk);
        if (image == null) return BackEndStandIn.fail(1, "图片不存在");
        if (value instanceof Number) image.addProperty(field, (Number) value);
        else image.addProperty(field, (String) value);
        return done;
    }

    /** Stores the SortValue of each picture that the sent array names by its key (SortImageRequest, SortVRRequest). */
    static Object sort(BackEndStandIn backEnd, String list, String key, BackEndStandIn.Request r) {
        for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
            JsonObject image = backEnd.find(list, key, e.getAsJsonObject().get(key).getAsString());
            if (image != null) image.add("SortValue", e.getAsJsonObject().get("SortValue"));
        }
        return new JsonObject();
    }
}
