// Stand-in back end (see BackEndStandIn): the poster centre. The templates of each category (励志, 喜报, 拓客, 节日, 招聘)
// are paged (12 a page, by their sort value), the background pictures of a category are listed, and each stored
// picture is served as a plain PNG of its colour (backend/poster.json).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PosterStandIn {
    private PosterStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/HousePoster/GetPosterImages", r -> {
            List<JsonObject> templates = new ArrayList<>();
            for (JsonElement e : backEnd.list("posterTemplates")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "posterCategory", r.param("posterCategory"))) {
                    JsonObject template = e.getAsJsonObject().deepCopy();
                    template.addProperty("imgPath", picture(backEnd, template.get("imgPath").getAsString()));
                    template.addProperty("templateImgPath", picture(backEnd, template.get("templateImgPath").getAsString()));
                    templates.add(template);
                }
            }
            templates.sort((a, b) -> a.get("sortValue").getAsInt() - b.get("sortValue").getAsInt());
            JsonArray all = new JsonArray();
            templates.forEach(all::add);
            return BackEndStandIn.page(all, r.intParam("pageIndex", 1), 12);
        });
        backEnd.handle("/api/PosterCenter/GetPosterBackgroundImages", r -> {
            JsonArray backgrounds = new JsonArray();
            for (JsonElement e : backEnd.list("posterBackgrounds")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "posterCategory", r.param("posterCategory"))) {
                    JsonObject background = e.getAsJsonObject().deepCopy();
                    background.addProperty("imgPath", picture(backEnd, background.get("imgPath").getAsString()));
                    backgrounds.add(background);
                }
            }
            return backgrounds;
        });
        backEnd.handle("/PosterFiles/Picture", r -> {
            JsonObject picture = backEnd.find("posterPictures", "name", r.param("name"));
            if (picture == null) return BackEndStandIn.raw(404, BackEndStandIn.fail(404, "图片不存在"));
            return BackEndStandIn.file("image/png", MainStandIn.picture(Integer.parseInt(picture.get("color").getAsString().substring(1), 16)));
        });
    }

    /** The address of a stored picture on this server. */
    private static String picture(BackEndStandIn backEnd, String name) {
        return backEnd.url() + "/PosterFiles/Picture?name=" + name;
    }
}
