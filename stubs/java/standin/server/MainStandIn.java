// Stand-in back end (see BackEndStandIn): what the main frame and the LoginService behind it ask once a user is in:
// the client-state poll (Account/GetClientMainState, counted from the store; a deleted, disabled or expired account,
// or one that has since logged in on another device, is told to log out), the location upload (stored), the
// attendance rule and holidays, the ads (the current start-up advertisements, their picture, their clicks), the
// union-sale (MLS), virtual-phone and Douyin states, the app config, the service phone and the company's batch of
// changes since the last sync (the stored SQL of the later batches). Paid services stay unopened.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class MainStandIn {
    private MainStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        JsonObject store = backEnd.store;
        backEnd.handle("/Account/GetClientMainState", r -> clientState(backEnd, r));
        backEnd.handle("/Mobile/UploadLocation", r -> {
            JsonObject location = r.json();
            JsonObject user = backEnd.user(r);
            location.addProperty("pkUser", user == null ? "" : user.get("pkUser").getAsString());
            location.addProperty("uploadTime", now());
            backEnd.listToSave("locations").add(location);
            return true;
        });
        backEnd.handle("/Sync/GetMobileBatch", r -> {
            long after = Long.parseLong(r.param("SyncTime")), syncTime = after;
            StringBuilder sql = new StringBuilder();
            for (JsonElement e : backEnd.list("syncBatches")) {
                JsonObject b = e.getAsJsonObject();
                if (!BackEndStandIn.same(b, "pkCompany", r.param("PKCompany")) || b.get("syncTime").getAsLong() <= after) continue;
                sql.append(b.get("sql").getAsString()).append(';');
                syncTime = Math.max(syncTime, b.get("syncTime").getAsLong());
            }
            JsonObject batch = new JsonObject();
            batch.addProperty("BatchSql", sql.toString());
            batch.addProperty("SyncTime", syncTime);
            return batch;
        });
        backEnd.handle("/Attendance/GetAttendanceRule",
                r -> store.getAsJsonObject("companyData").get("attendanceInfo"));
        backEnd.handle("/Attendance/GetCurrentYearPublicHolidays", r -> {
            String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            JsonArray days = new JsonArray();
            for (JsonElement e : backEnd.list("publicHolidays")) {
                if (e.getAsJsonObject().get("Day").getAsString().startsWith(year)) days.add(e);
            }
            return days;
        });
        backEnd.handle("/BusinessTracking/GetExceptionalBusinessTracking", r -> {
            JsonObject user = backEnd.user(r);
            for (JsonElement e : backEnd.list("businessTrackings")) {
                JsonObject t = e.getAsJsonObject();
                if (user != null && BackEndStandIn.same(t, "pkUser", user.get("pkUser").getAsString())
                        && t.get("exceptional").getAsBoolean()) return t;
            }
            return null;
        });
        backEnd.handle("/activity/GetMobileAllActivities", r -> mobileActivities(backEnd));
        backEnd.handle("/Activity/SplashScreenPicture", r -> BackEndStandIn.file("image/png", picture(0x3F7FBF)));
        backEnd.handle("/Activity/AddSplashScreenClick", r -> {
            JsonObject click = new JsonObject();
            click.addProperty("pkUser", r.param("PKUser"));
            click.addProperty("pkSplashScreen", r.param("pkSplashScreen"));
            click.addProperty("time", now());
            backEnd.listToSave("splashScreenClicks").add(click);
            return true;
        });
        // no virtual phone account: the service is paid
        backEnd.handle("/VirtualPhone/GetAccountInfoMobile", r -> null);
        backEnd.handle("/MLS/GetCompanyBusiness", r -> store.get("mls"));
        backEnd.handle("/common/app_system_config", r -> store.get("appConfig"));
        backEnd.handle("/douyin/GetDouyinBindQRCodePath", r -> {
            JsonObject user = backEnd.user(r);
            return user != null && user.has("douyinQRCodePath") ? user.get("douyinQRCodePath").getAsString() : "";
        });
        backEnd.handle("/Common/GetCompanyDalvedorUserCellphone", r -> {
            JsonObject phone = new JsonObject();
            JsonObject company = store.getAsJsonObject("company");
            phone.addProperty("Phone", BackEndStandIn.same(company, "pkCompany", r.param("PKCompany"))
                    ? company.get("servicePhone").getAsString() : "");
            return BackEndStandIn.raw(200, phone);
        });
    }

    private static JsonObject clientState(BackEndStandIn backEnd, BackEndStandIn.Request r) throws Exception {
        JsonObject user = backEnd.find("users", "pkUser", r.param("pKUser"));
        JsonObject state = new JsonObject();
        String endTime = user == null || !user.has("endTime") ? "" : user.get("endTime").getAsString();
        boolean expired = !endTime.isEmpty() && format().parse(endTime).before(new Date());
        boolean gone = user == null || user.get("deleteStatus").getAsInt() != 0 || !user.get("enabled").getAsBoolean();
        String device = r.param("deviceID") == null ? "" : r.param("deviceID");
        boolean elsewhere = user != null && user.has("loginDeviceID") && !BackEndStandIn.same(user, "loginDeviceID", device);
        state.addProperty("ShouldLogout", gone || expired || elsewhere);
        state.addProperty("Message", gone ? "账号已停用" : expired ? "账号已到期" : elsewhere ? "您的账号已在其他设备登录，请重新登录" : "");
        String pkUser = user == null ? "" : user.get("pkUser").getAsString();
        String visitTime = r.param("appointmentVisitLastPrewTime");
        String feedbackTime = r.param("feedbackTime");
        state.addProperty("AppointmentVisitCount", countAfter(backEnd.list("appointmentVisits"), pkUser, visitTime));
        state.addProperty("FeedbackCount", countAfter(backEnd.list("feedbackReplies"), pkUser, feedbackTime));
        int noticeBoards = 0;
        for (JsonElement e : backEnd.list("noticeBoards")) {
            if (BackEndStandIn.same(e.getAsJsonObject(), "pkCompany", r.param("PKCompany"))) noticeBoards++;
        }
        state.addProperty("NoticeBoardCount", noticeBoards);
        int unread = 0;
        String lastTime = "", lastTitle = "";
        for (JsonElement e : backEnd.list("oaMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (!BackEndStandIn.same(m, "pkUser", pkUser)) continue;
            if (!m.get("read").getAsBoolean()) unread++;
            if (m.get("time").getAsString().compareTo(lastTime) > 0) {
                lastTime = m.get("time").getAsString();
                lastTitle = m.get("title").getAsString();
            }
        }
        state.addProperty("UnReadOAMessageCount", unread);
        state.addProperty("LastOAMessageTime", lastTime);
        state.addProperty("LastOAMessageTitle", lastTitle);
        // VIP houses are a paid service: not subscribed, nothing new
        state.addProperty("IsSubscribeVIPHouse", 0);
        for (String name : new String[]{"NewCountMyVIPHouseRent", "NewCountMyVIPHouseSecond", "NewCountVIPHouseRent",
                "NewCountVIPHouseSecond", "TodayMyVIPHouseCountRent", "TodayMyVIPHouseCountSecond"}) {
            state.addProperty(name, 0);
        }
        return state;
    }

    /**
     * The app's activities: the stored ones, with the start-up advertisements (splash screens) whose period holds now,
     * their picture and a link that starts with "/" on this server, and the find tab's activity entries (links alike).
     */
    private static JsonObject mobileActivities(BackEndStandIn backEnd) {
        JsonObject activities = backEnd.store.getAsJsonObject("mobileActivities").deepCopy();
        JsonArray current = new JsonArray();
        String now = now();
        for (JsonElement e : backEnd.list("splashScreens")) {
            JsonObject splash = e.getAsJsonObject().deepCopy();
            if (splash.get("beginTime").getAsString().compareTo(now) > 0 || splash.get("endTime").getAsString().compareTo(now) < 0) continue;
            splash.addProperty("imgPath", backEnd.url() + "/Activity/SplashScreenPicture?pkSplashScreen=" + splash.get("pkSplashScreen").getAsString());
            if (splash.get("url").getAsString().startsWith("/")) splash.addProperty("url", backEnd.url() + splash.get("url").getAsString());
            current.add(splash);
        }
        activities.add("splashScreens", current);
        JsonArray advances = new JsonArray();
        for (JsonElement e : backEnd.list("mobileAdvances")) {
            JsonObject advance = e.getAsJsonObject().deepCopy();
            if (advance.get("url").getAsString().startsWith("/")) advance.addProperty("url", backEnd.url() + advance.get("url").getAsString());
            advances.add(advance);
        }
        activities.add("mobileAdvances", advances);
        return activities;
    }

    /** A plain picture in place of the back end's art: one colour, as PNG, in the screen's 9:16. */
    static byte[] picture(int rgb) throws java.io.IOException {
        return picture(rgb, 360, 640);
    }

    /** A plain picture of one colour, as PNG, of the given size. */
    static byte[] picture(int rgb, int width, int height) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** How many of the user's entries have a time after the given one (all of them when none is given). */
    private static int countAfter(JsonArray list, String pkUser, String after) {
        int count = 0;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (BackEndStandIn.same(o, "PKUser", pkUser)
                    && (after == null || after.isEmpty() || o.get("CreateTime").getAsString().compareTo(after) > 0)) count++;
        }
        return count;
    }

    static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    static String now() {
        return format().format(new Date(System.currentTimeMillis()));
    }
}
