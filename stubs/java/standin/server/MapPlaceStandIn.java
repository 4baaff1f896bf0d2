// Stand-in back end (see BackEndStandIn): places set on the map. A community's position correction
// (HouseDetailApi Community/SubmitCommunityMapSuggestion) is stored in "communityMapSuggestions" with its point and
// words; a place code (QRCodeApi Attendance/CheckQRCode, SaveQRCodeResult; seed: backend/place-qrcode.json
// "placeQRCodes") answers 1 while nothing is saved on it (Status 0), 0 after, and the scan saves on it the point and
// address (or the Wi-Fi) that it sends, with Status 1.
package standin.server;

import com.google.gson.JsonObject;

final class MapPlaceStandIn {
    private MapPlaceStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Community/SubmitCommunityMapSuggestion", r -> {
            JsonObject body = r.json();
            if (backEnd.find("communities", "PKCommunity", body.get("PKCommunity").getAsString()) == null) {
                return BackEndStandIn.fail(404, "小区不存在");
            }
            body.addProperty("CreateTime", MainStandIn.now());
            backEnd.listToSave("communityMapSuggestions").add(body);
            return true;
        });
        backEnd.handle("/Attendance/CheckQRCode", r -> {
            JsonObject code = backEnd.find("placeQRCodes", "PKQRCode", r.param("PKQRCode"));
            return code != null && code.get("Status").getAsInt() == 0 ? 1 : 0;
        });
        backEnd.handle("/Attendance/SaveQRCodeResult", r -> {
            JsonObject body = r.json();
            JsonObject code = backEnd.find("placeQRCodes", "PKQRCode", body.get("PKQRCode").getAsString());
            if (code == null || code.get("Status").getAsInt() != 0) return BackEndStandIn.fail(1, "二维码已失效，请刷新二维码");
            for (String field : body.keySet()) code.add(field, body.get(field));
            code.addProperty("Status", 1);
            code.addProperty("PKUser", backEnd.user(r).get("pkUser").getAsString());
            return true;
        });
    }
}
