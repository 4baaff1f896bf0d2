// Stand-in for the app's web host and file service (outside servers that can't be had): serves each stored file
// (backend/misc.json "webFiles": its path, content type and text) as it stands, such as the app's plain web pages and
// the installation package of the newest version that the upgrade check names.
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
    }
}
