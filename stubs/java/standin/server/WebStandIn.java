// Stand-in for the app's web host and file service (outside servers that can't be had): serves each stored file
// (backend/misc.json "webFiles": its path, content type and text) as it stands, such as the app's plain web pages and
// the installation package of the newest version that the upgrade check names; and the deal reports' backgrounds
// (DealReportBgImage.zip: deal_report_1.webp to deal_report_5.webp, each a plain picture of one colour, made when asked);
// and the resource packages of stubs/data/web at /download/mobile/<name> (poster-xxhdpi.zip: the posters' backgrounds,
// each a plain picture of one colour, whose MD5 PosterModel checks).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class WebStandIn {
    private WebStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        for (JsonElement e : backEnd.list("webFiles")) {
            JsonObject file = e.getAsJsonObject();
            backEnd.handle(file.get("path").getAsString(), r -> BackEndStandIn.file(file.get("type").getAsString(),
                    file.get("text").getAsString().getBytes(StandardCharsets.UTF_8)));
        }
        java.io.File[] packages = new java.io.File("stubs/data/web").listFiles();
        for (java.io.File file : packages == null ? new java.io.File[0] : packages) {
            backEnd.handle("/download/mobile/" + file.getName(), r -> BackEndStandIn.file("application/zip", java.nio.file.Files.readAllBytes(file.toPath())));
        }
        backEnd.handle("/download/mobile/DealReportBgImage.zip", r -> {
            java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                int[] colours = {0xFFCDD2, 0xFFE0B2, 0xF8BBD0, 0xE1BEE7, 0xBBDEFB};
                for (int i = 0; i < colours.length; i++) {
                    out.putNextEntry(new java.util.zip.ZipEntry("deal_report_" + (i + 1) + ".webp"));
                    out.write(MainStandIn.picture(colours[i], 300, 400));
                }
            }
            return BackEndStandIn.file("application/zip", zip.toByteArray());
        });
    }
}
