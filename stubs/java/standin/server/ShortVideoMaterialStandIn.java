// Stand-in back end (see BackEndStandIn): a short-video material's detail (its stored script: openings, body, ending, whether the user collected it)
// and the example videos shown under it, with their covers and clips; publishing's hot topics (paged) and the user's
// platform accounts (none bound). Seed: stubs/data/backend/shortvideo.json.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ShortVideoMaterialStandIn {
    private ShortVideoMaterialStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/playscript/playscript_detail", r -> {
            JsonObject script = backEnd.find("playscripts", "playscript_id", r.param("playscript_id"));
            if (script != null) {
                script = script.deepCopy();
                script.addProperty("collect_status", AiVideoStandIn.collect(backEnd, r, r.param("playscript_id")) != null ? 1 : 0); // the user's own collect
            }
            JsonObject answer = new JsonObject();
            answer.add("playscript_content", script);
            return answer;
        });
        backEnd.handle("/playscript/system_example", r -> {
            JsonObject answer = new JsonObject();
            answer.add("items", backEnd.list("playscriptExamples"));
            return answer;
        });
        backEnd.handle("/playscript_topic/app_playscript_topic_store", r -> {
            JsonObject ask = r.json();
            JsonObject answer = new JsonObject();
            answer.add("items", BackEndStandIn.page(backEnd.list("playscriptTopics"), ask.has("page") ? ask.get("page").getAsInt() : 1, 10));
            answer.addProperty("totalCount", backEnd.list("playscriptTopics").size());
            return answer;
        });
        for (JsonElement e : backEnd.list("playscriptExamples")) {
            JsonObject example = e.getAsJsonObject();
            backEnd.handle("/" + example.get("video_path").getAsString(), r -> BackEndStandIn.file("video/mp4", VideoStandIn.clip()));
            backEnd.handle("/" + example.get("cover_path").getAsString(), r -> BackEndStandIn.file("image/png", MainStandIn.picture(0x8899aa)));
        }
    }
}
