// Stand-in back end (see BackEndStandIn): the ChatMessage group that the main frame asks when it opens: the user's
// friends (Dalvedor app users and SNS users) bound since the last pull, with their users, read from the store. The
// chat service itself (im/getToken, its socket) is a separate server and is not stood in for here.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ChatStandIn {
    private ChatStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/ChatMessage/GetFriendInfo", r -> {
            JsonObject info = new JsonObject();
            friends(backEnd, info, "Dalvedor", "PKDalvedorUser", r.param("pkUser"), r.param("lastPullDalvedorUserTime"));
            friends(backEnd, info, "SNS", "pkUser", r.param("pkUser"), r.param("lastPullSNSUserTime"));
            info.addProperty("ContinuePull", false);
            return info;
        });
    }

    /** The user's friends of a kind bound after the last pull, their users, and the newest time pulled (else the last pull's). */
    private static void friends(BackEndStandIn backEnd, JsonObject info, String kind, String userKey, String pkUser, String after) {
        JsonArray friends = new JsonArray(), users = new JsonArray();
        String max = after == null ? "" : after;
        for (JsonElement e : backEnd.list(kind.toLowerCase() + "UserFriends")) {
            JsonObject f = e.getAsJsonObject();
            String time = f.get("CreateTime").getAsString();
            if (!BackEndStandIn.same(f, "PKUser", pkUser) || (after != null && time.compareTo(after) <= 0)) continue;
            friends.add(f);
            JsonObject user = backEnd.find(kind.toLowerCase() + "Users", userKey, f.get("PKUserFriend").getAsString());
            if (user != null) users.add(user);
            if (time.compareTo(max) > 0) max = time;
        }
        info.add(kind + "UserFriendModels", friends);
        info.add(kind + "UserModels", users);
        info.addProperty("Max" + kind + "UserTime", max);
    }
}
