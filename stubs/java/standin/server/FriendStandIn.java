// Stand-in back end (see BackEndStandIn): adding a friend and inviting one. A phone number is looked up among the
// stored users (result 0: no user, 1: a user, 2: a user among the asker's friends, snsUserFriends); an invitation's
// link (Mobile/GetCurrencyGetUrl, the coins' invitation by type) is stored with the invited name and phone and points
// at this machine.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class FriendStandIn {
    private FriendStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/ChatMessage/GetFriendByCellphone", r -> {
            Map<String, String> found = new LinkedHashMap<>();
            JsonObject user = backEnd.find("users", "cellphone", r.param("cellphone"));
            if (user == null) {
                found.put("result", "0");
                return found;
            }
            String pkUser = user.get("pkUser").getAsString();
            boolean friend = false;
            for (JsonElement e : backEnd.list("snsUserFriends")) {
                JsonObject f = e.getAsJsonObject();
                friend |= BackEndStandIn.same(f, "PKUser", r.param("PKUser")) && BackEndStandIn.same(f, "PKUserFriend", pkUser);
            }
            found.put("result", friend ? "2" : "1");
            found.put("pkUser", pkUser);
            found.put("headFolder", user.get("photoPath").getAsString());
            found.put("userName", user.get("userName").getAsString());
            return found;
        });
        backEnd.handle("/Mobile/GetCurrencyGetUrl", r -> {
            JsonObject invitation = new JsonObject();
            String id = UUID.randomUUID().toString();
            invitation.addProperty("PKInvitation", id);
            invitation.addProperty("PKUser", r.param("PKUser"));
            invitation.addProperty("Type", r.intParam("Type", 0));
            invitation.addProperty("UserName", r.param("UserName"));
            invitation.addProperty("Cellphone", r.param("Cellphone"));
            invitation.addProperty("CreateTime", MainStandIn.now());
            backEnd.listToSave("invitations").add(invitation);
            JsonObject url = new JsonObject();
            url.addProperty("CurrencyGetUrl", backEnd.url() + "/Mobile/Invitation?id=" + id);
            return url;
        });
    }
}
