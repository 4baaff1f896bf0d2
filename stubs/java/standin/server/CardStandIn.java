// Stand-in back end (see BackEndStandIn): the user's card setting saved from the card's editing (shown name, phone,
// outer title, background and QR code), stored on the user, where MineStandIn reads it back.
package standin.server;

import com.google.gson.JsonObject;

final class CardStandIn {
    private CardStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/UserSettings/UpdateUserCardSetting", r -> {
            JsonObject card = r.json();
            JsonObject user = backEnd.find("users", "pkUser", HouseStandIn.text(card, "pkUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            user.add("cardSetting", card);
            return new JsonObject();
        });
    }
}
