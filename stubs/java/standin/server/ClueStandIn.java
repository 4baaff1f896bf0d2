// Stand-in back end (see BackEndStandIn): the intention forms of CommonIntentionApplyActivity (StaServiceApi
// AddVirtualPhoneRequest: a type, the user, a contact's name, phone and remark), stored as sent; one without a phone is
// refused. It answers its own shape, {"isOK", "msg"}.
package standin.server;

import com.google.gson.JsonObject;

final class ClueStandIn {
    private ClueStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Common/AddClue/AddVirtualPhoneRequest", r -> {
            String phone = r.param("cellPhone");
            boolean ok = phone != null && !phone.trim().isEmpty();
            if (ok) {
                JsonObject request = new JsonObject();
                for (String name : new String[]{"type", "PKUser", "name", "cellPhone", "description"}) request.addProperty(name, r.param(name));
                request.addProperty("createTime", MainStandIn.now());
                backEnd.listToSave("applyRequests").add(request);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("isOK", ok);
            answer.addProperty("msg", ok ? "" : "手机号码不能为空");
            return BackEndStandIn.raw(200, answer);
        });
    }
}
