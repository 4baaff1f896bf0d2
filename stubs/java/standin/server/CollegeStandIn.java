// Stand-in back end (see BackEndStandIn): the training college (CollegeService, CourseTrainingApi on the CMS server):
// the company's college switch (commonSetting.UniversityEnabled), the exam status, the home's banners, the stored
// albums (boutique ones first) and their courses (album detail with its catalog, course detail), the trainings, the
// exam albums, the user's college data and watch history; the course events and watch status are stored. Seed:
// backend/college.json. Paid courses stay unpaid (isPay 0).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class CollegeStandIn {
    private CollegeStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        JsonObject company = backEnd.store.getAsJsonObject("company");
        JsonObject setting = JsonParser.parseString(HouseStandIn.text(company, "commonSetting").isEmpty() ? "{}" : company.get("commonSetting").getAsString()).getAsJsonObject();
        setting.addProperty("UniversityEnabled", 1);
        company.addProperty("commonSetting", setting.toString());
        backEnd.handle("/Account/GetCourseExamStatus", r -> true);
        backEnd.handle("/api/course/getCourseHomepage", r -> {
            JsonObject home = new JsonObject();
            JsonArray ads = new JsonArray();
            for (JsonElement a : backEnd.list("courseAds")) {
                JsonObject ad = a.getAsJsonObject().deepCopy();
                ad.addProperty("imagePath", backEnd.url() + "/" + HouseStandIn.text(ad, "imagePath"));
                ads.add(ad);
            }
            home.add("courseAds", ads);
            return home;
        });
        backEnd.handle("/api/adminCourseAlbum/boutiqueList", r -> {
            JsonArray top = new JsonArray();
            for (JsonElement a : backEnd.list("courseAlbums")) if (BackEndStandIn.same(a.getAsJsonObject(), "boutique", "true")) top.add(album(backEnd, a.getAsJsonObject()));
            return top;
        });
        backEnd.handle("/api/adminCourseAlbum/albumList", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement a : backEnd.list("courseAlbums")) all.add(album(backEnd, a.getAsJsonObject()));
            JsonObject page = new JsonObject();
            page.addProperty("totalCount", all.size());
            page.add("items", BackEndStandIn.page(all, r.intParam("page", 1), r.intParam("pageSize", 100)));
            return page;
        });
        backEnd.handle("/api/course/getAlbumDetail", r -> {
            JsonObject a = backEnd.find("courseAlbums", "courseAlbumID", r.param("courseAlbumID"));
            if (a == null) return BackEndStandIn.fail(1, "专辑不存在");
            JsonObject detail = album(backEnd, a);
            detail.addProperty("isPay", 0);
            detail.add("catalog", courses(backEnd, r.param("courseAlbumID")));
            return detail;
        });
        backEnd.handle("/api/course/getCourseByAlbumID", r -> courses(backEnd, r.param("courseAlbumID")));
        backEnd.handle("/api/course/getCourseDetail", r -> {
            JsonObject c = backEnd.find("courses", "courseID", r.param("courseID"));
            if (c == null) return BackEndStandIn.fail(1, "课程不存在");
            JsonObject detail = c.deepCopy();
            detail.addProperty("isPay", 0);
            detail.addProperty("url", backEnd.url() + "/" + HouseStandIn.text(c, "url"));
            JsonObject clip = new JsonObject();
            clip.addProperty("name", "标清");
            clip.addProperty("resolution", "480P");
            clip.add("url", detail.get("url"));
            JsonArray clips = new JsonArray();
            clips.add(clip);
            detail.add("videoUrls", clips);
            detail.add("catalog", courses(backEnd, HouseStandIn.text(c, "courseAlbumID")));
            return detail;
        });
        backEnd.handle("/courseTraining/getTrainingList", r -> backEnd.list("courseTrainings"));
        backEnd.handle("/courseExam/GetExamAlbumList", r -> backEnd.list("examAlbums"));
        backEnd.handle("/api/course/getUserInfo", r -> {
            JsonObject user = backEnd.find("users", "PKUser", r.param("pkUser"));
            JsonObject info = new JsonObject();
            info.add("userName", user == null ? null : user.get("userName"));
            info.addProperty("photoPath", "");
            int learned = 0;
            for (JsonElement w : backEnd.list("courseWatches")) if (BackEndStandIn.same(w.getAsJsonObject(), "pkUser", r.param("pkUser"))) learned++;
            info.addProperty("buyCourseCount", 0);
            info.addProperty("learnedCouresCount", learned);
            info.addProperty("learnedSecond", 0);
            info.addProperty("creditAmount", 0);
            info.addProperty("creditGrade", "");
            return info;
        });
        backEnd.handle("/api/course/getWatchedHistory", r -> {
            JsonArray watched = new JsonArray();
            for (JsonElement w : backEnd.list("courseWatches")) {
                if (!BackEndStandIn.same(w.getAsJsonObject(), "pkUser", r.param("pkUser"))) continue;
                JsonObject c = backEnd.find("courses", "courseID", HouseStandIn.text(w.getAsJsonObject(), "courseID"));
                JsonObject row = new JsonObject();
                row.add("courseID", c.get("courseID"));
                row.add("title", c.get("title"));
                row.add("coverPath", c.get("coverPath"));
                row.add("watchSecond", w.getAsJsonObject().get("watchSecond"));
                row.addProperty("playStatus", 0);
                watched.add(row);
            }
            return BackEndStandIn.page(watched, r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        backEnd.handle("/api/course/updateWatchedStatus", r -> {
            backEnd.listToSave("courseWatches").add(r.json());
            return true;
        });
        backEnd.handle("/courseEvent/loadEvent", r -> {
            JsonArray events = backEnd.listToSave("courseEvents");
            JsonObject event = r.json();
            event.addProperty("courseEventRecordID", events.size() + 1);
            events.add(event);
            return event;
        });
        backEnd.handle("/courseEvent/UnloadEvent", r -> true);
    }

    /** An album with its course count and learners counted from the store. */
    private static JsonObject album(BackEndStandIn backEnd, JsonObject a) {
        JsonObject album = a.deepCopy();
        album.addProperty("courseCount", courses(backEnd, HouseStandIn.text(a, "courseAlbumID")).size());
        return album;
    }

    private static JsonArray courses(BackEndStandIn backEnd, String albumId) {
        JsonArray found = new JsonArray();
        for (JsonElement c : backEnd.list("courses")) if (BackEndStandIn.same(c.getAsJsonObject(), "courseAlbumID", albumId)) found.add(c);
        return found;
    }
}
