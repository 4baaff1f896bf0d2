// Stand-in back end (see BackEndStandIn): the scan-to-login of the PC client. The PC's login page shows a code
// (stubs/data/backend/platform.json "loginQRCodes", each a PKQRCodeUser waiting at Status 0); the app's scan reports it
// (Account/ScanLoginQRCode.ashx, Status 1 scanned, 2 confirmed, with the scanning user) and answers 1, or 0 for a code
// that is unknown or already used; activity/AddLoginScan stores the scan's login mode.
package standin.server;

import com.google.gson.JsonObject;

final class QRCodeStandIn {
    private QRCodeStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Service/Mobile/Account/ScanLoginQRCode.ashx", r -> {
            JsonObject code = backEnd.find("loginQRCodes", "PKQRCodeUser", r.param("PKQRCodeUser"));
            if (code == null || code.get("Status").getAsInt() == 2) return BackEndStandIn.raw(200, 0);
            code.addProperty("Status", r.intParam("Status", 1));
            code.addProperty("PKUser", r.param("PKUser"));
            code.addProperty("UserName", r.param("UserName"));
            return BackEndStandIn.raw(200, 1);
        });
        backEnd.handle("/activity/AddLoginScan", r -> {
            JsonObject scan = new JsonObject();
            scan.addProperty("pkUser", r.param("pkUser"));
            scan.addProperty("pkpcLoginMode", r.param("pkpcLoginMode"));
            backEnd.listToSave("loginScans").add(scan);
            return true;
        });
    }
}
