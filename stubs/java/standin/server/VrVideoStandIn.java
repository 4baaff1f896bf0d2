// Stand-in back end (see BackEndStandIn): the VR tour videos of the video service. Its filters
// (common/app_system_config), the houses with a stored VR video set (fx_vr/vr_video_list: by house type, shot status,
// community keyword and the user's own, paged by ten), a set's scene videos (fx_vr/video_detail, with their files' whole addresses) and each scene's file
// (VideoStandIn's test clip at a scene's length, three seconds: the app takes a one-second clip for a picture's) and cover, a shot set's video, the script templates of a scene's tag
// (fx_vr/text_template); a house's VR-to-video task (fx_vr/get_vr2video_task_status: none is stored here, 0). Seed:
// stubs/data/backend/vrvideo.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VrVideoStandIn {
    private VrVideoStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        // the filters join the app's system config, which MainStandIn serves
        JsonObject config = backEnd.store.getAsJsonObject("appConfig");
        config.add("house_types", filters("二手房", 1, "租房", 0));
        config.add("is_my_houses", filters("全部", 0, "我的", 1));
        config.add("shot_status", filters("全部", -100, "未拍摄", 0, "已拍摄", 1));
        config.add("list_types", filters("全部", 0, "VR", 1, "视频", 2));
        backEnd.handle("/fx_vr/vr_video_list", r -> {
            JsonObject ask = r.json();
            JsonObject user = backEnd.user(r);
            String keyword = ask.has("keyword") ? ask.get("keyword").getAsString() : "";
            int shot = ask.has("shot_status") ? ask.get("shot_status").getAsInt() : -100;
            JsonArray items = new JsonArray();
            for (JsonElement e : backEnd.list("vrVideoSets")) {
                JsonObject set = e.getAsJsonObject();
                JsonObject house = backEnd.find("houses", "PKHouse", set.get("pkHouse").getAsString());
                if (house == null || set.get("houseType").getAsInt() != (ask.has("houseType") ? ask.get("houseType").getAsInt() : 1)
                        || shot != -100 && set.get("shot_status").getAsInt() != shot || !house.get("Community").getAsString().contains(keyword)
                        || ask.has("isMyHouse") && ask.get("isMyHouse").getAsInt() == 1 && !BackEndStandIn.same(set, "pkUser", user.get("pkUser").getAsString())) continue;
                JsonObject item = set.deepCopy();
                item.addProperty("community", house.get("Community").getAsString());
                item.addProperty("district", house.get("District").getAsString());
                item.addProperty("block", house.get("Block").getAsString());
                item.addProperty("roomCount", house.get("RoomCount").getAsInt());
                item.addProperty("hallCount", house.get("HallCount").getAsInt());
                item.addProperty("toiletCount", house.get("ToiletCount").getAsInt());
                item.addProperty("areaTotal", house.get("AreaTotal").getAsString());
                item.addProperty("houseIndexImage", HouseStandIn.text(house, "IndexImagePath"));
                item.addProperty("priceTotal", String.valueOf(house.get("PriceTotal").getAsDouble() / 10000));
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("items", BackEndStandIn.page(items, ask.has("page") ? ask.get("page").getAsInt() : 1, 10));
            answer.addProperty("totalCount", items.size());
            return answer;
        });
        backEnd.handle("/fx_vr/get_vr2video_task_status", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 0);
            return answer;
        });
        backEnd.handle("/fx_vr/video_detail", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : backEnd.list("vrVideoScenes")) {
                if (!BackEndStandIn.same(e.getAsJsonObject(), "pkHouse", r.json().get("pkHouse").getAsString())) continue;
                JsonObject scene = e.getAsJsonObject().deepCopy(); // its files by their whole address
                scene.addProperty("path", backEnd.url() + "/" + scene.get("path").getAsString());
                scene.addProperty("indexImagePath", backEnd.url() + "/" + scene.get("indexImagePath").getAsString());
                items.add(scene);
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            return answer;
        });
        backEnd.handle("/fx_vr/text_template", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : backEnd.list("vrScripts")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "scenetag", r.param("scenetag"))) items.add(e);
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            return answer;
        });
        for (JsonElement e : backEnd.list("vrVideoScenes")) {
            JsonObject scene = e.getAsJsonObject();
            backEnd.handle("/" + scene.get("path").getAsString(), r -> BackEndStandIn.file("video/mp4", VideoStandIn.clip(3)));
            backEnd.handle("/" + scene.get("indexImagePath").getAsString(), r -> BackEndStandIn.file("image/png", MainStandIn.picture(0x99aabb)));
        }
        for (JsonElement e : backEnd.list("vrVideoSets")) {
            String shot = e.getAsJsonObject().get("userVideoPath").getAsString();
            if (!shot.isEmpty()) backEnd.handle("/" + shot, r -> BackEndStandIn.file("video/mp4", VideoStandIn.clip()));
        }
    }

    /** The filter options of one kind: label, value, label, value, ... */
    private static JsonArray filters(Object... labelsAndValues) {
        JsonArray options = new JsonArray();
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            JsonObject option = new JsonObject();
            option.addProperty("label", (String) labelsAndValues[i]);
            option.addProperty("value", (Integer) labelsAndValues[i + 1]);
            options.add(option);
        }
        return options;
    }
}
