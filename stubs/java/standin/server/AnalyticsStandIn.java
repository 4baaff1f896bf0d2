// Stand-in for the event tracking and analytics servers (outside servers that can't be had; Constants.TRACK_SERVER and
// ANALYTICS_SERVER point here): stores each uploaded event (the gzip'd, Base64 batches of TrackUtil and TrackManager,
// and TrackUtil's plain test batches) in the store's "analyticsEvents". A stored compressed batch is answered with an
// empty body, which the app takes as done (it then deletes the events it sent).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

final class AnalyticsStandIn {
    private AnalyticsStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        BackEndStandIn.Handler compressed = r -> {
            store(backEnd, unzip(HouseStandIn.text(r.json(), "body")));
            return BackEndStandIn.file("application/json", new byte[0]);
        };
        backEnd.handle("/nrt/compressed", compressed);
        backEnd.handle("/nrt/test/compressed", compressed);
        backEnd.handle("/log/test/uncompressed", r -> {
            store(backEnd, HouseStandIn.text(r.json(), "body"));
            return BackEndStandIn.raw(200, new JsonObject());
        });
        backEnd.handle("/", r -> {
            for (JsonElement batch : JsonParser.parseString(r.body).getAsJsonArray()) {
                store(backEnd, unzip(HouseStandIn.text(batch.getAsJsonObject(), "body")));
            }
            return BackEndStandIn.file("application/json", new byte[0]);
        });
        backEnd.handle("/ClientInfo/GetClientIP", r -> "127.0.0.1");
    }

    private static void store(BackEndStandIn backEnd, String log) {
        JsonArray events = JsonParser.parseString(log).getAsJsonObject().getAsJsonArray("events");
        backEnd.listToSave("analyticsEvents").addAll(events);
    }

    private static String unzip(String base64) throws IOException {
        byte[] zipped = Base64.getMimeDecoder().decode(base64);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
