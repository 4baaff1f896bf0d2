// Stand-in back end (see BackEndStandIn): the floor plans of the house pictures' plan search (ServerApiService's
// kujiale/floorplanStandard): the stored plans whose community holds the keyword, of the room count unless 0, paged.
// The company's city offers the plan search (its cityServiceStatus.kujialeLayout, which shows the photo dialog's entry).
// Seed: backend/floor-plan.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FloorPlanStandIn {
    private FloorPlanStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.store.getAsJsonObject("companyData").getAsJsonObject("cityServiceStatus").addProperty("kujialeLayout", true);
        backEnd.handle("/kujiale/floorplanStandard", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            int roomCount = r.intParam("roomCount", 0);
            JsonArray found = new JsonArray();
            for (JsonElement e : backEnd.list("floorPlans")) {
                JsonObject plan = e.getAsJsonObject();
                if (plan.get("commName").getAsString().contains(keyword) && (roomCount == 0 || plan.get("roomCount").getAsInt() == roomCount)) found.add(plan);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", found.size());
            answer.add("floorplanList", BackEndStandIn.page(found, r.intParam("pageIndex", 1), r.intParam("pageSize", 20)));
            return answer;
        });
    }
}
