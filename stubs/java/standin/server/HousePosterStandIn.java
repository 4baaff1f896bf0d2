// Stand-in back end (see BackEndStandIn): the house sheets (HousePosterApi): the sheet templates that the CMS server
// lists (backend/house-poster.json), the user's micro-site and mini-program switches (off: the company has no micro-site
// right), and the sheets made for a share (HousePoster/CreatePosterAndReturnData), stored in housePosters with their
// houses and shown again by their id (HousePoster/GetHousePosterInfo).
package standin.server;

import com.google.gson.JsonObject;

final class HousePosterStandIn {
    private HousePosterStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        // the company's custom house fields (CompaniesEntity.houseCustomFields, a JSON text): none
        backEnd.store.getAsJsonObject("company").addProperty("houseCustomFields", "{}");
        backEnd.handle("/api/adminHousePoster/getTemplateList", r -> backEnd.list("housePosterTemplates"));
        backEnd.handle("/Account/GetWeizhanAndMiniprogramStatus", r -> {
            JsonObject status = new JsonObject();
            status.addProperty("WeizhanStatus", 0);
            status.addProperty("MiniprogramStatus", 0);
            return status;
        });
        backEnd.handle("/HousePoster/CreatePosterAndReturnData", r -> {
            JsonObject poster = r.json();
            poster.addProperty("ID", backEnd.listToSave("housePosters").size() + 1);
            backEnd.listToSave("housePosters").add(poster);
            JsonObject answer = new JsonObject();
            answer.addProperty("qrPath", "");
            answer.addProperty("shortLink", backEnd.url() + "/HousePoster/" + poster.get("ID").getAsInt());
            return answer;
        });
        backEnd.handle("/HousePoster/GetHousePosterInfo", r -> backEnd.find("housePosters", "ID", r.param("id")));
    }
}
