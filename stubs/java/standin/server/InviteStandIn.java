// Stand-in back end (see BackEndStandIn): the invite centre of the marketing VIP. Its posters (stored "invitePosters",
// their pictures served as the poster centre's), the QR code's link that carries the logged-in user's stored invitation
// code ("inviteCodes"), and the invitation record page listing the users that this user invited ("invitees"); seed:
// stubs/data/backend/invite.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class InviteStandIn {
    private InviteStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/MarketingVip/GetSharePosterImage", r -> {
            JsonArray posters = new JsonArray();
            for (JsonElement e : backEnd.list("invitePosters")) {
                JsonObject poster = e.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.addProperty("id", poster.get("id").getAsInt());
                bean.addProperty("bgUrl", backEnd.url() + "/PosterFiles/Picture?name=" + poster.get("picture").getAsString());
                posters.add(bean);
            }
            return posters;
        });
        backEnd.handle("/api/marketingvip/sharingfission/getShareQRCodeUrl", r -> {
            JsonObject user = backEnd.user(r);
            JsonObject code = user == null ? null : backEnd.find("inviteCodes", "pkUser", user.get("pkUser").getAsString());
            if (code == null) return BackEndStandIn.fail(404, "邀请码不存在");
            JsonObject answer = new JsonObject();
            answer.addProperty("shareQRCodeUrl", backEnd.url() + "/marketingUser/register?inviteCode=" + code.get("code").getAsString());
            return answer;
        });
        backEnd.handle("/marketingUser/", r -> {
            JsonObject user = backEnd.user(r, "pkUser");
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>邀请记录</title></head><body><ul>");
            for (JsonElement e : backEnd.list("invitees")) {
                JsonObject invitee = e.getAsJsonObject();
                if (user == null || !BackEndStandIn.same(invitee, "inviterPkUser", user.get("pkUser").getAsString())) continue;
                page.append("<li>").append(invitee.get("userName").getAsString()).append(' ')
                        .append(invitee.get("createTime").getAsString()).append("</li>");
            }
            return BackEndStandIn.file("text/html; charset=utf-8", page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
