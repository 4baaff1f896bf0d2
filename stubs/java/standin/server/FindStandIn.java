// Stand-in back end (see BackEndStandIn): what the find tab asks when it opens: a hot text of the short-video
// scripts (ShortVideoApi playscript/get_random_hot_text), picked at random from the stored ones. Its entries' settings
// (backend/find.json: the company's cooperation and alliance switches, the city's individual-house service, the
// permission to view them) go into the company data; the user's individual-house VIP accounts are the stored ones (none:
// unpaid).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import java.util.concurrent.ThreadLocalRandom;

final class FindStandIn {
    private FindStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        JsonObject company = backEnd.store.getAsJsonObject("company");
        JsonObject setting = JsonParser.parseString(company.get("commonSetting").getAsString()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : backEnd.store.getAsJsonObject("findSettings").entrySet()) setting.add(e.getKey(), e.getValue());
        company.addProperty("commonSetting", setting.toString());
        JsonObject city = backEnd.store.getAsJsonObject("companyData").getAsJsonObject("cityServiceStatus");
        for (Map.Entry<String, JsonElement> e : backEnd.store.getAsJsonObject("findCityServiceStatus").entrySet()) city.add(e.getKey(), e.getValue());
        backEnd.store.getAsJsonObject("companyInfo").getAsJsonArray("mobilePermissions").addAll(backEnd.list("findPermissions"));
        backEnd.handle("/VipHouse/GetVIPHouseAccount", r -> {
            JsonArray accounts = new JsonArray();
            for (JsonElement e : backEnd.list("vipHouseAccounts")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "PKUser", r.param("pkUser"))) accounts.add(e);
            }
            return accounts;
        });
        backEnd.handle("/playscript/get_random_hot_text", r -> {
            JsonArray texts = backEnd.list("hotTexts");
            if (texts.size() == 0) return null;
            JsonObject text = new JsonObject();
            text.add("result", texts.get(ThreadLocalRandom.current().nextInt(texts.size())));
            return text;
        });
    }
}
