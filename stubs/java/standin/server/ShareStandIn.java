// Stand-in back end (see BackEndStandIn): sharing. A house's share link (House/GetShareUrl) points at this machine;
// the company's system posters (Activity/GetPosters) and the user's personal emojis (PersonalShareEmoji/...) are read
// from and added to the store (backend/share.json), an added one's picture uploaded first (AttachmentStandIn keeps and
// serves it); the seeded ones' pictures are served as plain PNGs; each agent's share
// (api/weizhanLog/AgentShareRecord) is stored. An address's short link (ShortLink/GetShortUrlByUrl, one per address, kept in
// shortLinks) is served here as a page that goes on to the address.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;



final class ShareStandIn {
    private ShareStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/House/GetShareUrl", r -> backEnd.url() + "/share/house?pkHouse=" + r.param("PKHouse") + "&houseType=" + r.param("HouseType"));
        backEnd.handle("/ShortLink/GetShortUrlByUrl", r -> {
            JsonObject link = backEnd.find("shortLinks", "url", r.param("url"));
            if (link == null) {
                link = new JsonObject();
                link.addProperty("url", r.param("url"));
                link.addProperty("path", "/s/" + (backEnd.list("shortLinks").size() + 1));
                backEnd.listToSave("shortLinks").add(link);
                byte[] page = ("<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + r.param("url") + "\"></head></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8);
                backEnd.handle(link.get("path").getAsString(), q -> BackEndStandIn.file("text/html; charset=utf-8", page));
            }
            return backEnd.url() + link.get("path").getAsString();
        });
        backEnd.handle("/Activity/GetPosters", r -> {
            JsonArray posters = new JsonArray();
            for (JsonElement e : backEnd.list("posters")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("imgPath", backEnd.url() + "/share/images/" + p.get("imgPath").getAsString());
                posters.add(p);
            }
            return posters;
        });
        backEnd.handle("/PersonalShareEmoji/GetEmoji", r -> {
            JsonArray emojis = new JsonArray();
            for (JsonElement e : backEnd.list("personalEmojis")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "PKUser", r.param("PKUser"))) emojis.add(e);
            }
            return emojis;
        });
        backEnd.handle("/PersonalShareEmoji/AddEmoji", r -> {
            JsonObject emoji = new JsonObject();
            long id = backEnd.list("personalEmojis").size() + 1;
            emoji.addProperty("EmojiID", id);
            emoji.addProperty("PKUser", r.param("PKUser"));
            emoji.addProperty("ImagePath", r.param("ImagePath"));
            emoji.addProperty("CreateTime", MainStandIn.now());
            backEnd.listToSave("personalEmojis").add(emoji);
            return id;
        });
        backEnd.handle("/PersonalShareEmoji/DeleteEmoji", r -> backEnd.list("personalEmojis").remove(backEnd.find("personalEmojis", "EmojiID", r.param("EmojiID"))));
        backEnd.handle("/api/weizhanLog/AgentShareRecord", r -> {
            JsonObject record = new JsonObject();
            record.addProperty("pkUser", r.param("pkUser"));
            record.addProperty("agentShareType", r.intParam("agentShareType", 0));
            record.addProperty("time", MainStandIn.now());
            backEnd.listToSave("agentShareRecords").add(record);
            return new JsonObject();
        });
        for (JsonElement e : backEnd.list("posters")) {
            backEnd.handle("/share/images/" + e.getAsJsonObject().get("imgPath").getAsString(), r -> BackEndStandIn.file("image/png", MainStandIn.picture(0x2F7BF5)));
        }
        for (JsonElement e : backEnd.list("personalEmojis")) {
            backEnd.handle("/" + e.getAsJsonObject().get("ImagePath").getAsString(), r -> BackEndStandIn.file("image/png", MainStandIn.picture(0x2F7BF5)));
        }
    }
}
