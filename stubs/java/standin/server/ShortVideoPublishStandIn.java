// Stand-in back end (see BackEndStandIn): publishing a short video to the user's WeChat channels account through the
// video service: the user's platform accounts (the channels account bound in WeChat, wechatChannelAuths; the Kuaishou
// account bound through DouyinStandIn), the video
// issued to it (kept in shortVideos with its new id) and the publish's event. Seed: stubs/data/backend/shortvideo.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class ShortVideoPublishStandIn {
    private ShortVideoPublishStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Short_Video/GraphSql/get_open_account_access_token", r -> {
            JsonArray accounts = new JsonArray();
            for (JsonElement e : backEnd.list("wechatChannelAuths")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "pkUser", backEnd.user(r).get("pkUser").getAsString())) accounts.add(e);
            }
            JsonObject kwai = DouyinStandIn.account(backEnd, backEnd.user(r), 1);
            if (kwai != null) accounts.add(kwai);
            return accounts;
        });
        backEnd.handle("/wechatchannels/issue_video", r -> {
            JsonObject video = r.json();
            JsonArray videos = backEnd.listToSave("shortVideos");
            video.addProperty("fx_short_video_id", videos.size() + 1);
            video.addProperty("pkUser", backEnd.user(r).get("pkUser").getAsString());
            videos.add(video);
            JsonObject answer = new JsonObject();
            answer.addProperty("result", true);
            answer.add("fx_short_video_id", video.get("fx_short_video_id"));
            return answer;
        });
        backEnd.handle("/playscript/add_user_shot_event", r -> {
            backEnd.listToSave("shortVideoEvents").add(r.json());
            return new JsonPrimitive(true);
        });
    }
}
