// Stand-in back end (see BackEndStandIn): the file service's stored pictures (backend/picture.json "pictures": a path
// and a colour), each served at its path and at its small one (<path>_400x400.jpg) as a plain picture of its colour
// (MainStandIn.picture); a follow-up's stored files (trackingFiles), a community's pictures, the floor plans and the seed's VR pictures name them, and the image
// viewers show them. The company's watermark (companyData.companyWatermark, where its deleteStatus is 0) is a small
// plain grey picture at api/CompanyWatermark/<watermarkID / 10000>/<watermarkID>.jpg, drawn on the house pictures.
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
        JsonObject watermark = backEnd.store.getAsJsonObject("companyData").getAsJsonObject("companyWatermark");
        if (watermark.get("deleteStatus").getAsInt() == 0) {
            int id = watermark.get("watermarkID").getAsInt();
            byte[] picture = MainStandIn.picture(0x808080, 120, 40);
            backEnd.handle("/api/CompanyWatermark/" + id / 10000 + "/" + id + ".jpg", r -> BackEndStandIn.file("image/png", picture));
        }
    }
}
