// Stand-in back end (see BackEndStandIn): the house news (房产头条). The articles are stored per city; the list pages
// the city's articles (20 a page, newest first), the detail answers one, a share is counted on the article.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HouseNewsStandIn {
    private HouseNewsStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/HouseShare/GetHouseArticles", r -> {
            List<JsonObject> articles = new ArrayList<>();
            for (JsonElement e : backEnd.list("houseArticles")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "pkCity", r.param("pkCity"))) articles.add(e.getAsJsonObject());
            }
            articles.sort((a, b) -> b.get("publishTime").getAsString().compareTo(a.get("publishTime").getAsString()));
            JsonArray all = new JsonArray();
            articles.forEach(all::add);
            return BackEndStandIn.page(all, r.intParam("pageIndex", 1), 20);
        });
        backEnd.handle("/HouseShare/GetHouseArticleDetail", r -> {
            JsonObject article = backEnd.find("houseArticles", "houseArticleID", r.param("houseArticleID"));
            return article != null ? article : BackEndStandIn.fail(1, "文章不存在");
        });
        backEnd.handle("/HouseShare/AddHouseArticleShareEvent", r -> {
            JsonObject article = backEnd.find("houseArticles", "pkHouseArticle", r.param("pkHouseArticle"));
            if (article == null) return BackEndStandIn.fail(1, "文章不存在");
            article.addProperty("shareUserCount", article.get("shareUserCount").getAsInt() + 1);
            return null;
        });
    }
}
