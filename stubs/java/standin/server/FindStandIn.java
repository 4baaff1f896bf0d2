// Stand-in back end (see BackEndStandIn): what the find tab asks when it opens: a hot text of the short-video
// scripts (ShortVideoApi playscript/get_random_hot_text), picked at random from the stored ones.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

final class FindStandIn {
    private FindStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/playscript/get_random_hot_text", r -> {
            JsonArray texts = backEnd.list("hotTexts");
            if (texts.size() == 0) return null;
            JsonObject text = new JsonObject();
            text.add("result", texts.get(ThreadLocalRandom.current().nextInt(texts.size())));
            return text;
        });
    }
}
