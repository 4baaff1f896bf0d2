// Stand-in back end (see BackEndStandIn): the user's phone from account safety. A new phone is bound
// (Account/UpdateBindCellphone) once its SMS code has passed (RegisterStandIn's Sms/VerifySmsCode) and no user has it;
// closing the account unbinds its phone (Account/UnbindCellphone) once that phone's code has passed, so that it logs in
// no more.
package standin.server;

import com.google.gson.JsonObject;

final class CellphoneStandIn {
    private CellphoneStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Account/UpdateBindCellphone", r -> {
            String phone = HouseStandIn.text(r.json(), "Cellphone");
            JsonObject user = backEnd.user(r, "PKUser");
            if (backEnd.find("users", "cellphone", phone) != null) return BackEndStandIn.fail(1, "此号码此前已经被绑定了");
            if (!backEnd.listToSave("smsVerified").remove(new com.google.gson.JsonPrimitive(phone))) {
                return BackEndStandIn.fail(1, "验证码未通过");
            }
            user.addProperty("cellphone", phone);
            return phone;
        });
        backEnd.handle("/Account/UnbindCellphone", r -> {
            JsonObject user = backEnd.find("users", "pkUser", HouseStandIn.text(r.json(), "PKUser"));
            String phone = HouseStandIn.text(r.json(), "Cellphone");
            if (user == null || !phone.equals(HouseStandIn.text(user, "cellphone"))
                    || !backEnd.listToSave("smsVerified").remove(new com.google.gson.JsonPrimitive(phone))) {
                return BackEndStandIn.fail(1, "解绑失败");
            }
            user.remove("cellphone");
            return null;
        });
    }
}
