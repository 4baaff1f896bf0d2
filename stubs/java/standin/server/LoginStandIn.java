// Stand-in back end (see BackEndStandIn): the login group of LoginApi and TokenApi. The login checks the stored
// password as the app sends it (EncodeUtils.encodeLoginPassword) on the server of the city that the app names (an
// account of another city is unknown there, and the answer lists the cities), answers the token, the user, the company
// with its departments, users and permissions, and the user's city; accounts stay unpaid (vipStatus 0). The company's
// open-API app id and secret go out encrypted as AESUtils reads them, and connect/token hands a token for them. A user of
// another company (RegisterStandIn) gets that company and its users.
package standin.server;

import com.dalvedor.module_common.utils.EncodeUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class LoginStandIn {
    /** Tokens handed out, with the user that each belongs to. */
    static final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();

    private LoginStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        JsonObject store = backEnd.store;
        backEnd.handle("/Updater/GetMobileUpgradeInfo", r -> {
            JsonObject upgrade = store.getAsJsonObject("upgrade");
            return newer(upgrade.get("version").getAsString(), r.param("clientVersion")) ? upgrade : null;
        });
        backEnd.handle("/PCLogin/GetLoginInfo", r -> login(backEnd, r.json(), r.headers.get("citycode")));
        backEnd.handle("/PCLogin/GetCompanyData", r -> CertificationStandIn.companyData(backEnd, r));
        backEnd.handle("/Account/GetCompanyUserType", r -> 0);
        backEnd.handle("/Approval/GetLastEquipmentName", r -> "");
        backEnd.handle("/api/Company/GetCompanyPlatformInfo", r -> platformInfo(backEnd, r.param("pkCompany")));
        backEnd.handle("/connect/token", r -> openApiToken(backEnd, r));
    }

    /** The company's open-API app id and secret, encrypted as AESUtils reads them (with dalvedor.aes.key; empty without it). */
    private static JsonObject platformInfo(BackEndStandIn backEnd, String pkCompany) throws Exception {
        JsonObject openApi = backEnd.find("openApi", "pkCompany", pkCompany);
        if (openApi == null) return null;
        JsonObject info = new JsonObject();
        info.addProperty("appId", encrypt(openApi.get("appId").getAsString()));
        info.addProperty("appSecret", encrypt(openApi.get("appSecret").getAsString()));
        info.add("enabledPlatforms", openApi.get("enabledPlatforms"));
        return info;
    }

    private static String encrypt(String text) throws Exception {
        String key = System.getProperty("dalvedor.aes.key");
        if (key == null || key.isEmpty()) return "";
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** OAuth client credentials: a token for a stored app id and secret, else HTTP 400 as such servers answer. */
    private static Object openApiToken(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        JsonObject openApi = backEnd.find("openApi", "appId", r.param("client_id"));
        if (openApi == null || !openApi.get("appSecret").getAsString().equals(r.param("client_secret"))
                || !"client_credentials".equals(r.param("grant_type"))) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_client");
            return BackEndStandIn.raw(400, error);
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("expires_in", "7200");
        token.addProperty("token_type", "Bearer");
        token.addProperty("scope", "openapi");
        return BackEndStandIn.raw(200, token);
    }

    private static JsonObject login(BackEndStandIn backEnd, JsonObject parameter, String cityCode) throws Exception {
        String account = parameter.get("email").getAsString();
        JsonObject user = backEnd.find("users", "cellphone", account);
        if (user == null) user = backEnd.find("users", "email", account);
        // each city has its server (the first stored city's when none or an unknown one is named): an account of another
        // city is unknown there, and the answer lists the cities to choose from
        JsonObject city = cityCode == null ? null : backEnd.find("cities", "domain", cityCode);
        if (city == null) city = backEnd.list("cities").get(0).getAsJsonObject();
        String userCity = user == null ? "" : (user.has("pkCity") ? user : RegisterStandIn.company(backEnd, user)).get("pkCity").getAsString();
        JsonObject data = new JsonObject();
        if (user == null || !BackEndStandIn.same(city, "pkCity", userCity)) {
            data.addProperty("loginStatus", 0);
            data.add("cities", backEnd.list("cities"));
            return data;
        }
        data.addProperty("loginStatus", 1);
        JsonObject userModel = user.deepCopy();
        userModel.remove("password");
        JsonObject loginInfo = new JsonObject();
        boolean passwordRight = EncodeUtils.INSTANCE.encodeLoginPassword(user.get("password").getAsString())
                .equals(parameter.get("password").getAsString());
        String endTime = user.has("endTime") ? user.get("endTime").getAsString() : "";
        boolean expired = !endTime.isEmpty()
                && new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(endTime).before(new Date());
        loginInfo.addProperty("code", !passwordRight ? 4 : expired ? 12 : user.has("marketingVip") ? 14 : 0); // 14: a marketing account
        loginInfo.addProperty("message", !passwordRight ? "账号或密码错误" : expired ? "账号已到期" : "");
        loginInfo.addProperty("token", "");
        loginInfo.addProperty("isSystemAdmin", false);
        loginInfo.addProperty("debugStatus", 0);
        loginInfo.addProperty("shouldCheckVersion", false);
        loginInfo.add("accountModel", backEnd.store.get("vipAccount"));
        data.add("loginInfo", loginInfo);
        // a wrong password's answer names the user too: the app offers that user's way to get the password back
        loginInfo.add("userModel", userModel);
        if (!passwordRight) return data;
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        backEnd.user = user;
        // the device of the latest login: the client-state poll of any other device is told to log out
        user.addProperty("loginDeviceID", parameter.has("deviceID") ? parameter.get("deviceID").getAsString() : "");
        // the push service's token of that device, to which the back end's pushes go
        user.addProperty("loginPushToken", parameter.has("pushToken") ? parameter.get("pushToken").getAsString() : "");
        loginInfo.addProperty("token", token);
        JsonArray cities = new JsonArray();
        cities.add(city);
        data.add("cities", cities);
        JsonObject companyInfo = backEnd.store.getAsJsonObject("companyInfo").deepCopy();
        companyInfo.addProperty("syncTime", System.currentTimeMillis());
        JsonObject company = RegisterStandIn.company(backEnd, user);
        companyInfo.add("company", company);
        JsonArray departments = new JsonArray();
        for (JsonElement e : backEnd.list("departments")) {
            if (BackEndStandIn.same(e.getAsJsonObject(), "pkCompany", company.get("pkCompany").getAsString())) departments.add(e);
        }
        companyInfo.add("companyDepartments", departments);
        JsonArray users = new JsonArray();
        for (JsonElement e : backEnd.list("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            if (!BackEndStandIn.same(u, "pkCompany", company.get("pkCompany").getAsString())) continue;
            u.remove("password");
            users.add(u);
        }
        companyInfo.add("users", users);
        // the house list's mode and row settings that the user saved (HouseStandIn)
        JsonObject setting = companyInfo.getAsJsonObject("mobileSettingUser");
        if (user.has("houseListMode")) setting.add("houseListMode", user.get("houseListMode"));
        if (user.has("houseDisplaySettings")) setting.add("houseListDisplay", user.get("houseDisplaySettings"));
        JsonObject snsUser = new JsonObject();
        for (String field : new String[]{"pkUser", "userName", "cellphone"}) snsUser.add(field, user.get(field));
        snsUser.add("headFolder", user.get("photoPath"));
        companyInfo.add("snsUser", snsUser);
        data.add("companyInfo", companyInfo);
        return data;
    }

    /** Whether version a (dotted numbers) is newer than b. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
