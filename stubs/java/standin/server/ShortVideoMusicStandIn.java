// Stand-in back end (see BackEndStandIn): the short-video music screen's stored music (hot_music_list, the same list for
// its recommended and hot tabs) and the collected music (collection_music_list: collect_status 1), paged; each music's
// file, a two-second tone made by ffmpeg, is served at its path of the file service. Seed: backend/shortvideo-music.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ShortVideoMusicStandIn {
    private ShortVideoMusicStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/music_source/hot_music_list", r -> music(backEnd, r.json(), false));
        backEnd.handle("/music_source/collection_music_list", r -> music(backEnd, r.json(), true));
        for (JsonElement e : backEnd.list("shortVideoMusic")) {
            backEnd.handle("/" + e.getAsJsonObject().get("music_url").getAsString(), r -> BackEndStandIn.file("audio/mpeg", AiVideoStandIn.music()));
        }
    }

    /** The asked page of the stored music (only the collected ones if asked), each with its file's full address. */
    private static JsonObject music(BackEndStandIn backEnd, JsonObject ask, boolean collected) {
        JsonArray found = new JsonArray();
        for (JsonElement e : backEnd.list("shortVideoMusic")) {
            JsonObject music = e.getAsJsonObject().deepCopy();
            if (collected && music.get("collect_status").getAsInt() != 1) continue;
            music.addProperty("music_url", backEnd.url() + "/" + music.get("music_url").getAsString());
            found.add(music);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", BackEndStandIn.page(found, ask.has("page") ? ask.get("page").getAsInt() : 1, ask.has("page_size") ? ask.get("page_size").getAsInt() : 10));
        answer.addProperty("totalCount", found.size());
        return answer;
    }
}
