// Stand-in back end (see BackEndStandIn): the about page's product introduction (GetAPPVersionInformation on the about
// server): its title and the address of its plain page, which WebStandIn serves (seed: stubs/data/backend/about.json).
package standin.server;

import com.google.gson.JsonObject;

final class AboutStandIn {
    private AboutStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/GetAPPVersionInformation", r -> {
            JsonObject introduction = backEnd.store.getAsJsonObject("appIntroduction").deepCopy();
            introduction.addProperty("url", backEnd.url() + introduction.get("url").getAsString());
            return introduction;
        });
    }
}
