// Stand-in back end (see BackEndStandIn): the older house video module. Its list (HouseVideo/GetVideoHouses) gives, a
// page of ten at a time, the user's company's houses of the asked type that have stored videos ("houseVideos",
// HouseVideos' field names), filtered by the keyword in the community's name, with those houses' videos; a house's
// stored videos (HouseVideo/GetHouseVideos); each stored video's file, a one-second test clip that the machine's ffmpeg
// makes once, and its cover; a video that the app made (HouseVideo/AddHouseVideo: one video, or a list of them as
// HouseVideoModel, its file and cover uploaded before to the file service, which keeps and serves them) is stored with
// its scene (tag) and length and lists among its house's; a video's menu deletes it, sets its scene, stage and display on
// the microsite (0 secret) and sorts a house's videos, on the stored video; seed: stubs/data/backend/video.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class VideoStandIn {
    private VideoStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/HouseVideo/GetVideoHouses", r -> {
            JsonObject user = backEnd.user(r, "pkUser");
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            JsonArray houses = new JsonArray();
            JsonArray videos = new JsonArray();
            for (JsonElement e : backEnd.list("houses")) {
                JsonObject house = e.getAsJsonObject();
                if (!BackEndStandIn.same(house, "PKCompany", user.get("pkCompany").getAsString())
                        || house.get("HouseType").getAsInt() != r.intParam("houseType", 1)
                        || !house.get("Community").getAsString().contains(keyword)) continue;
                JsonArray own = new JsonArray();
                for (JsonElement v : backEnd.list("houseVideos")) {
                    JsonObject video = v.getAsJsonObject();
                    if (BackEndStandIn.same(video, "pkHouse", house.get("PKHouse").getAsString()) && video.get("deleteStatus").getAsInt() == 0) own.add(video);
                }
                if (own.size() == 0) continue;
                JsonObject info = new JsonObject();
                info.addProperty("pkHouse", house.get("PKHouse").getAsString().toLowerCase());
                info.addProperty("pkHouseDeal", house.get("PKHouseDeal").getAsString());
                info.addProperty("community", house.get("Community").getAsString());
                info.addProperty("createTime", house.get("CreateTime").getAsString());
                info.addProperty("priceTotal", house.get("PriceTotal").getAsDouble());
                info.addProperty("areaTotal", house.get("AreaTotal").getAsDouble());
                info.addProperty("roomCount", house.get("RoomCount").getAsInt());
                info.addProperty("hallCount", house.get("HallCount").getAsInt());
                houses.add(info);
                videos.addAll(own);
            }
            JsonObject answer = new JsonObject();
            answer.add("videoHouseInfoModels", BackEndStandIn.page(houses, r.intParam("pageIndex", 1), 10));
            answer.add("houseVideoModels", videos);
            return answer;
        });
        backEnd.handle("/HouseVideo/GetHouseVideos", r -> videos(backEnd, r.param("PKHouse")));
        backEnd.handle("/HouseVideo/AddHouseVideo", r -> {
            JsonObject body = r.json(), me = backEnd.user(r);
            JsonArray posted = body.has("HouseVideoModel") ? body.getAsJsonArray("HouseVideoModel") : new JsonArray();
            if (posted.size() == 0) posted.add(body);
            for (JsonElement e : posted) {
                // stored with the seed's field names (HouseVideos' and the request's, each with its first letter small)
                JsonObject sent = e.getAsJsonObject(), video = new JsonObject();
                for (String name : sent.keySet()) video.add(name.startsWith("PK") ? "pk" + name.substring(2) : Character.toLowerCase(name.charAt(0)) + name.substring(1), sent.get(name));
                if (!video.has("pkUser")) video.add("pkUser", me.get("pkUser"));
                if (!video.has("createTime")) video.addProperty("createTime", MainStandIn.now());
                video.addProperty("deleteStatus", 0);
                backEnd.listToSave("houseVideos").add(video);
            }
            return new JsonObject();
        });
        // a video's menu: its delete, scene, stage and website display, each kept on the stored video (NetBean<EmptyBean> or <Boolean>)
        backEnd.handle("/HouseVideo/DeleteHouseVideo", r -> set(backEnd, r.param("PKHouseVideo"), "deleteStatus", 1, new JsonObject()));
        backEnd.handle("/HouseVideo/UpdateHouseVideoTag", r -> set(backEnd, r.param("PKHouseVideo"), "houseVideoTag", r.param("houseVideoTag"), new JsonObject()));
        backEnd.handle("/HouseVideo/UpdateVideoHouseStageID", r -> set(backEnd, r.param("pkHouseVideo"), "houseStageID", r.intParam("houseStageID", 0), true));
        backEnd.handle("/HouseVideo/UpdateVideoOnlineStatus", r -> set(backEnd, r.param("pkHouseVideo"), "displayModelInWebsite", r.intParam("status", 1), true));
        backEnd.handle("/HouseVideo/SortHouseVideos", r -> {
            for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
                Object failed = set(backEnd, e.getAsJsonObject().get("PKHouseVideo").getAsString(), "sortValue", e.getAsJsonObject().get("SortValue").getAsInt(), null);
                if (failed != null) return failed;
            }
            return new JsonObject();
        });
        for (JsonElement v : backEnd.list("houseVideos")) {
            JsonObject video = v.getAsJsonObject();
            backEnd.handle("/" + video.get("videoPath").getAsString(), r -> BackEndStandIn.file("video/mp4", clip()));
            backEnd.handle("/" + video.get("indexImgPath").getAsString(), r -> BackEndStandIn.file("image/png", MainStandIn.picture(0x8899aa)));
        }
    }

    private static final java.util.Map<Integer, byte[]> clips = new java.util.HashMap<>();

    /** A one-second upright 90x160 test clip with a tone. */
    static byte[] clip() throws Exception {
        return clip(1);
    }

    /** An upright 90x160 test clip with a tone, of the given seconds, made once by ffmpeg. */
    static synchronized byte[] clip(int seconds) throws Exception {
        byte[] clip = clips.get(seconds);
        if (clip == null) {
            java.io.File file = java.io.File.createTempFile("clip", ".mp4");
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=size=90x160:rate=15:duration=" + seconds,
                    "-f", "lavfi", "-i", "sine=duration=" + seconds, "-pix_fmt", "yuv420p", "-shortest", file.getPath()).redirectErrorStream(true).start();
            ffmpeg.getInputStream().readAllBytes();
            if (ffmpeg.waitFor() != 0) throw new java.io.IOException("ffmpeg could not make the test clip");
            clip = java.nio.file.Files.readAllBytes(file.toPath());
            file.delete();
            clips.put(seconds, clip);
        }
        return clip;
    }

    /** Sets a field of the stored video and gives the answer, or fails where there is no such video. */
    private static Object set(BackEndStandIn backEnd, String pk, String field, Object value, Object answer) {
        JsonObject video = backEnd.find("houseVideos", "pkHouseVideo", pk);
        if (video == null) return BackEndStandIn.fail(1, "视频不存在");
        if (value instanceof Number) video.addProperty(field, (Number) value);
        else video.addProperty(field, (String) value);
        return answer;
    }

    /** A house's stored videos that are not deleted, as HouseVideos reads them (each field's name capitalised). */
    static JsonArray videos(BackEndStandIn backEnd, String pkHouse) {
        JsonArray videos = new JsonArray();
        for (JsonElement v : backEnd.list("houseVideos")) {
            JsonObject video = v.getAsJsonObject();
            if (!BackEndStandIn.same(video, "pkHouse", pkHouse) || video.get("deleteStatus").getAsInt() != 0) continue;
            JsonObject item = new JsonObject();
            for (String name : video.keySet()) item.add(name.startsWith("pk") ? "PK" + name.substring(2) : Character.toUpperCase(name.charAt(0)) + name.substring(1), video.get(name));
            videos.add(item);
        }
        return videos;
    }
}
