// Stand-in back end (see BackEndStandIn): the file service's stored pictures (backend/picture.json "pictures": a path
// and a colour), each served at its path and at its small one (<path>_400x400.jpg) as a plain picture of its colour
// (MainStandIn.picture); a follow-up's stored files (trackingFiles), a community's pictures and the seed's VR pictures name them, and the image
// viewers show them.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PictureStandIn {
    private PictureStandIn() {
    }

    static void register(BackEndStandIn backEnd) throws java.io.IOException {
        for (JsonElement e : backEnd.list("pictures")) {
            JsonObject p = e.getAsJsonObject();
            byte[] picture = MainStandIn.picture(Integer.parseInt(p.get("color").getAsString(), 16));
            backEnd.handle("/" + p.get("path").getAsString(), r -> BackEndStandIn.file("image/png", picture));
            backEnd.handle("/" + p.get("path").getAsString() + "_400x400.jpg", r -> BackEndStandIn.file("image/png", picture));
        }
    }
}
