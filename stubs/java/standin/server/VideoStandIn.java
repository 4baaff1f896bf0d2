// Stand-in back end (see BackEndStandIn): the older house video module. Its list (HouseVideo/GetVideoHouses) gives, a
// page of ten at a time, the user's company's houses of the asked type that have stored videos ("houseVideos",
// HouseVideos' field names), filtered by the keyword in the community's name, with those houses' videos; seed:
// stubs/data/backend/video.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
    }
}
