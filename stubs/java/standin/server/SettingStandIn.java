// Stand-in back end (see BackEndStandIn): what the settings' account screens call: the old password's check (the app
// sends it encoded by EncodeUtils.encodeString), the password's change (refused unless the old one is the stored one or the
// phone has just passed an SMS code), the user's name change, the user's photo (the uploaded file kept as AttachmentStandIn
// keeps one, its address stored as the user's photo) and the application log that a change writes (stored by ApplicationLogStandIn).
package standin.server;

import com.dalvedor.module_common.utils.EncodeUtils;
import com.google.gson.JsonObject;

final class SettingStandIn {
    private SettingStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Account/VerifyUserPasswordNew", r -> {
            JsonObject body = r.json(), user = backEnd.find("users", "pkUser", HouseStandIn.text(body, "PKUser"));
            return user != null && passwordIs(user, HouseStandIn.text(body, "Password"));
        });
        backEnd.handle("/Account/UpdateUserPasswordNew", r -> {
            JsonObject body = r.json(), user = backEnd.find("users", "pkUser", HouseStandIn.text(body, "PKUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            // a password given back by SMS (RegisterStandIn) needs no old one
            if (!passwordIs(user, HouseStandIn.text(body, "OldPassword")) && !RegisterStandIn.verified(backEnd, user)) {
                return BackEndStandIn.fail(2, "原密码错误");
            }
            user.addProperty("password", EncodeUtils.INSTANCE.decodeString(HouseStandIn.text(body, "Password")));
            return true;
        });
        backEnd.handle("/Account/UpdateUserName", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("pkUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            user.addProperty("userName", r.param("userName"));
            return true;
        });
        backEnd.handle("/Account/UpdateUserHeadUrl", r -> {
            JsonObject user = backEnd.user(r);
            user.addProperty("photoPath", backEnd.url() + "/" + AttachmentStandIn.keep(backEnd, r).get("path").getAsString());
            return user.get("photoPath");
        });
        backEnd.handle("/ApplicationLog/AddApplicationLog", r -> {
            ApplicationLogStandIn.add(backEnd, r.json());
            return true;
        });
    }

    /** Whether the encoded password that the app sends is the user's stored one. */
    private static boolean passwordIs(JsonObject user, String encoded) {
        return EncodeUtils.INSTANCE.encodeString(user.get("password").getAsString()).equals(encoded);
    }
}
