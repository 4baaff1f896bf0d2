// Stand-in for the app's web host and file service (outside servers that can't be had): serves each stored file
// (backend/misc.json "webFiles": its path, content type and text) as it stands, such as the app's plain web pages and
// the installation package of the newest version that the upgrade check names; and the resource packages of
// stubs/data/web at /download/mobile/<name>, zips of plain placeholders (one-colour pictures, short tones; a FileLoader
// model's MD5 names its zip): poster-xxhdpi.zip (the posters' backgrounds, PosterModel), DealReportBgImage.zip (the
// deal reports' backgrounds), vr_college-xhdpi.zip (the VR introduction's background and the player's audio picture,
// VRAndCollegeModel), video_record_3.zip (the recorder's five music tones, VideoRecordModel) and
// libicatch_wificam_sdk_v8a.zip (the camera SDK's library, a file of zeros of the size VRSDKModel checks).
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
    }
}
