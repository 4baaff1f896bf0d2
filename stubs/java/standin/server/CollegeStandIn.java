// Stand-in back end (see BackEndStandIn): the training college (CollegeService, CourseTrainingApi on the CMS server):
// the company's college switch (commonSetting.UniversityEnabled), the exam status, the home's banners, the stored
// albums (boutique ones first) and their courses (album detail with its catalog, course detail with its clip and its stored comments counted, each with
// its introduction's plain page on the web host; search by title), the trainings,
// the exam albums (papers made from the stored questions, answers scored, ranks counted from the
// stored records, thumbs stored), the user's college data (the distinct courses watched, and their furthest posted seconds summed) and watch history; the course events, watch status and upvotes
// (counted on the course) are stored. Seed: backend/college.json. Paid courses stay unpaid (isPay 0): the order page gets its prices and the coin
// balance, and an online payment is refused.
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
            Thread.sleep(300); // as over the network: the lesson lays out its pages after it asks (an instant answer came first)
            JsonObject c = backEnd.find("courses", "courseID", r.param("courseID"));
            if (c == null) return BackEndStandIn.fail(1, "课程不存在");
            JsonObject detail = c.deepCopy();
            detail.addProperty("isPay", 0);
            detail.addProperty("isUpVote", upVoted(backEnd, r.param("courseID"), r.param("pkUser")) ? 1 : 0);
            detail.addProperty("commentCount", CourseCommentStandIn.count(backEnd, r.param("courseID")));
            detail.addProperty("url", backEnd.url() + "/" + HouseStandIn.text(c, "url"));
            detail.addProperty("partialDetailUrl", backEnd.url() + "/" + HouseStandIn.text(c, "partialDetailUrl"));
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
        backEnd.handle("/api/foowworder/calculateAlbumTotalPrice", r -> {
            JsonObject sent = r.json();
            int users = Math.max(1, sent.has("pkUsers") ? sent.getAsJsonArray("pkUsers").size() : 1);
            JsonObject course = null, album;
            if (sent.get("objectType").getAsInt() == 1) {
                course = backEnd.find("courses", "courseID", HouseStandIn.text(sent, "objectID"));
                album = backEnd.find("courseAlbums", "courseAlbumID", HouseStandIn.text(course, "courseAlbumID"));
            } else {
                album = backEnd.find("courseAlbums", "courseAlbumID", HouseStandIn.text(sent, "objectID"));
            }
            if (album == null) return BackEndStandIn.fail(1, "课程不存在");
            JsonArray courses = courses(backEnd, HouseStandIn.text(album, "courseAlbumID"));
            double all = 0;
            for (JsonElement c : courses) all += c.getAsJsonObject().get("payAmount").getAsDouble();
            JsonObject amounts = new JsonObject();
            amounts.add("courseAmount", amount(course == null ? new JsonObject() : course, "courseID", course == null ? 0 : course.get("payAmount").getAsDouble() * users, 0, 1));
            amounts.add("albumAmount", amount(album, "courseAlbumID", album.get("payAmount").getAsDouble() * users, all, courses.size()));
            amounts.addProperty("currency", CoinsStandIn.balance(backEnd, sent.get("pkUser").getAsString()));
            amounts.add("orderType", sent.get("objectType"));
            JsonObject order = new JsonObject();
            order.add("payAmount", amounts.getAsJsonObject(course == null ? "albumAmount" : "courseAmount").get("amount"));
            order.add("courseOrderAmountModel", amounts);
            return order;
        });
        backEnd.handle("/api/companyUser/getExperienceCouponCount", r -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", 0);
            return count;
        });
        backEnd.handle("/api/dalvedorOrder/createUniversityOrder", r -> BackEndStandIn.fail(1, "在线支付暂未开通，请联系管理员"));
        for (JsonElement c : backEnd.list("courses")) {
            backEnd.handle("/" + HouseStandIn.text(c.getAsJsonObject(), "url"), r -> BackEndStandIn.file("video/mp4", VideoStandIn.clip()));
        }
        backEnd.handle("/api/course/getCourseByKeyword", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement c : backEnd.list("courses")) {
                if (found.size() >= r.intParam("topCount", 30) || !HouseStandIn.text(c.getAsJsonObject(), "title").contains(r.param("keyword"))) continue;
                JsonObject course = c.getAsJsonObject().deepCopy();
                course.add("createTime", course.get("updateTime"));
                found.add(course);
            }
            return found;
        });
        backEnd.handle("/courseTraining/getTrainingList", r -> backEnd.list("courseTrainings"));
        backEnd.handle("/courseExam/GetExamAlbumList", r -> {
            JsonArray exams = new JsonArray();
            for (JsonElement e : backEnd.list("examAlbums")) {
                JsonObject exam = e.getAsJsonObject().deepCopy();
                exam.addProperty("examQuestionCount", exam.remove("questions").getAsJsonArray().size());
                int best = best(backEnd, r.param("pKUser"), HouseStandIn.text(exam, "courseAlbumID"));
                exam.addProperty("examGrade", Math.max(best, 0));
                exam.addProperty("consumeTime", "");
                exam.addProperty("isTested", best >= 0);
                exams.add(exam);
            }
            return exams;
        });
        backEnd.handle("/courseExam/CreateExamRecord", r -> {
            JsonObject exam = backEnd.find("examAlbums", "courseAlbumID", r.param("courseAlbumID"));
            if (exam == null) return BackEndStandIn.fail(1, "考试不存在");
            JsonArray records = backEnd.listToSave("examRecords");
            JsonObject record = new JsonObject();
            record.addProperty("courseExamRecordID", records.size() + 1);
            record.addProperty("pKUser", r.param("pKUser"));
            record.add("courseAlbumID", exam.get("courseAlbumID"));
            record.addProperty("status", 0);
            records.add(record);
            JsonObject paper = new JsonObject();
            paper.add("courseExamRecordID", record.get("courseExamRecordID"));
            paper.add("examName", exam.get("examName"));
            paper.addProperty("beginTime", MainStandIn.now());
            paper.add("examTime", exam.get("examTime"));
            JsonArray questions = new JsonArray();
            int total = 0;
            for (JsonElement q : exam.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject().deepCopy();
                total += question.remove("grade").getAsInt();
                question.remove("rightAnswers");
                question.addProperty("answerCount", question.getAsJsonArray("answers").size());
                questions.add(question);
            }
            paper.addProperty("examQuestionCount", questions.size());
            paper.addProperty("examTotalGrade", total);
            paper.add("questions", questions);
            return paper;
        });
        backEnd.handle("/courseExam/SubmitExamRecord", r -> {
            JsonObject sent = r.json();
            JsonObject record = backEnd.find("examRecords", "courseExamRecordID", HouseStandIn.text(sent, "courseExamRecordID"));
            if (record == null) return BackEndStandIn.fail(1, "考试记录不存在");
            JsonObject exam = backEnd.find("examAlbums", "courseAlbumID", HouseStandIn.text(record, "courseAlbumID"));
            int grade = 0, right = 0, none = 0;
            for (JsonElement q : exam.getAsJsonArray("questions")) {
                JsonArray labels = new JsonArray();
                for (JsonElement a : sent.getAsJsonArray("questions")) {
                    JsonObject answer = a.getAsJsonObject();
                    if (answer.get("questionNumber").equals(q.getAsJsonObject().get("questionNumber")) && answer.has("userAnswerLabels")) labels = answer.getAsJsonArray("userAnswerLabels");
                }
                if (labels.size() == 0) none++;
                else if (labels.equals(q.getAsJsonObject().get("rightAnswers"))) {
                    right++;
                    grade += q.getAsJsonObject().get("grade").getAsInt();
                }
            }
            record.addProperty("grade", grade);
            record.addProperty("status", 1);
            JsonObject result = new JsonObject();
            result.add("courseExamRecordID", record.get("courseExamRecordID"));
            result.add("examName", exam.get("examName"));
            result.addProperty("currentGrade", grade);
            result.addProperty("finalGrade", best(backEnd, HouseStandIn.text(record, "pKUser"), HouseStandIn.text(record, "courseAlbumID")));
            result.addProperty("consumeTime", "");
            result.addProperty("rightAnswerCount", right);
            result.addProperty("wrongAnswerCount", exam.getAsJsonArray("questions").size() - right - none);
            result.addProperty("noneAnswerCount", none);
            return result;
        });
        backEnd.handle("/courseExam/GetGradeRankRatio", r -> {
            JsonObject record = backEnd.find("examRecords", "courseExamRecordID", r.param("courseExamRecordID"));
            int others = 0, lower = 0;
            for (JsonElement e : backEnd.list("examRecords")) {
                JsonObject other = e.getAsJsonObject();
                if (other == record || !BackEndStandIn.same(other, "status", "1")) continue;
                others++;
                if (other.get("grade").getAsInt() < record.get("grade").getAsInt()) lower++;
            }
            JsonObject ratio = new JsonObject();
            ratio.addProperty("ratio", others == 0 ? 100 : lower * 100 / others);
            return ratio;
        });
        backEnd.handle("/courseExam/GetRankingList", r -> {
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement u : backEnd.list("users")) {
                String pkUser = HouseStandIn.text(u.getAsJsonObject(), "pkUser");
                int total = 0;
                boolean tested = false;
                for (JsonElement e : backEnd.list("examAlbums")) {
                    int best = best(backEnd, pkUser, HouseStandIn.text(e.getAsJsonObject(), "courseAlbumID"));
                    tested |= best >= 0;
                    total += Math.max(best, 0);
                }
                if (!tested) continue;
                JsonObject row = new JsonObject();
                row.addProperty("pkUser", pkUser);
                row.add("userName", u.getAsJsonObject().get("userName"));
                row.addProperty("totalGrade", total);
                row.addProperty("isPersonal", pkUser.equalsIgnoreCase(r.param("pKUser")) ? 1 : 0);
                int thumbs = 0;
                boolean mine = false;
                for (JsonElement t : backEnd.list("examThumbs")) {
                    if (!BackEndStandIn.same(t.getAsJsonObject(), "toPKUser", pkUser)) continue;
                    thumbs++;
                    mine |= BackEndStandIn.same(t.getAsJsonObject(), "fromPKUser", r.param("pKUser"));
                }
                row.addProperty("thumbsCount", thumbs);
                row.addProperty("haveThumbUp", mine);
                rows.add(row);
            }
            rows.sort((a, b) -> b.get("totalGrade").getAsInt() - a.get("totalGrade").getAsInt());
            JsonObject ranking = new JsonObject();
            JsonArray list = new JsonArray();
            JsonObject personal = null;
            for (JsonObject row : rows) {
                row.addProperty("rankNumTotal", list.size() + 1);
                list.add(row);
                if (row.get("isPersonal").getAsInt() == 1) personal = row;
            }
            if (personal == null) {
                JsonObject user = backEnd.find("users", "pkUser", r.param("pKUser"));
                personal = new JsonObject();
                personal.addProperty("rankNumTotal", -1);
                personal.add("userName", user == null ? null : user.get("userName"));
                personal.addProperty("pkUser", r.param("pKUser"));
                personal.addProperty("totalGrade", 0);
                personal.addProperty("isPersonal", 1);
                personal.addProperty("thumbsCount", 0);
                personal.addProperty("haveThumbUp", false);
            }
            ranking.add("personalRank", personal);
            ranking.add("rankingList", list);
            return ranking;
        });
        backEnd.handle("/courseExam/ExamThumbUp", r -> {
            JsonObject thumb = new JsonObject();
            thumb.addProperty("fromPKUser", r.param("fromPKUser"));
            thumb.addProperty("toPKUser", r.param("toPKUser"));
            backEnd.listToSave("examThumbs").add(thumb);
            return new JsonObject();
        });
        backEnd.handle("/api/course/getUserInfo", r -> {
            JsonObject user = backEnd.find("users", "PKUser", r.param("pkUser"));
            JsonObject info = new JsonObject();
            info.add("userName", user == null ? null : user.get("userName"));
            info.addProperty("photoPath", "");
            java.util.Map<String, Integer> learned = new java.util.HashMap<>(); // each watched course's furthest posted second
            for (JsonElement w : backEnd.list("courseWatches")) if (BackEndStandIn.same(w.getAsJsonObject(), "pkUser", r.param("pkUser"))) learned.merge(HouseStandIn.text(w.getAsJsonObject(), "courseID"), w.getAsJsonObject().get("watchSecond").getAsInt(), Math::max);
            info.addProperty("buyCourseCount", 0);
            info.addProperty("learnedCouresCount", learned.size());
            info.addProperty("learnedSecond", learned.values().stream().mapToInt(Integer::intValue).sum());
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
        backEnd.handle("/api/course/upVoteToCourse", r -> {
            JsonObject vote = r.json();
            JsonObject c = backEnd.find("courses", "courseID", HouseStandIn.text(vote, "courseID"));
            if (c == null) return BackEndStandIn.fail(1, "课程不存在");
            if (!upVoted(backEnd, HouseStandIn.text(vote, "courseID"), HouseStandIn.text(vote, "pkUser"))) {
                backEnd.listToSave("courseUpVotes").add(vote);
                c.addProperty("upVoteCount", c.get("upVoteCount").getAsInt() + 1);
            }
            return true;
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

    /** Whether the user has upvoted the course (a stored upvote). */
    private static boolean upVoted(BackEndStandIn backEnd, String courseID, String pkUser) {
        for (JsonElement v : backEnd.list("courseUpVotes")) {
            if (BackEndStandIn.same(v.getAsJsonObject(), "courseID", courseID) && BackEndStandIn.same(v.getAsJsonObject(), "pkUser", pkUser)) return true;
        }
        return false;
    }

    /** An album with its course count and learners counted from the store. */
    private static JsonObject album(BackEndStandIn backEnd, JsonObject a) {
        JsonObject album = a.deepCopy();
        album.addProperty("courseCount", courses(backEnd, HouseStandIn.text(a, "courseAlbumID")).size());
        album.addProperty("partialDetailUrl", backEnd.url() + "/" + HouseStandIn.text(a, "partialDetailUrl"));
        return album;
    }

    /** A course's or an album's price on the order page. */
    private static JsonObject amount(JsonObject item, String idField, double amount, double allCourses, int courseCount) {
        JsonObject o = new JsonObject();
        o.add("id", item.get(idField));
        o.add("title", item.get("title"));
        o.add("coverPath", item.get("coverPath"));
        o.addProperty("amount", amount);
        o.addProperty("allCourseAmount", allCourses);
        o.addProperty("courseCount", courseCount);
        return o;
    }

    /** The user's best submitted grade in an album's exam, or -1 where the user has not taken it. */
    private static int best(BackEndStandIn backEnd, String pkUser, String albumId) {
        int best = -1;
        for (JsonElement e : backEnd.list("examRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (BackEndStandIn.same(record, "pKUser", pkUser) && BackEndStandIn.same(record, "courseAlbumID", albumId) && BackEndStandIn.same(record, "status", "1")) best = Math.max(best, record.get("grade").getAsInt());
        }
        return best;
    }

    private static JsonArray courses(BackEndStandIn backEnd, String albumId) {
        JsonArray found = new JsonArray();
        for (JsonElement c : backEnd.list("courses")) if (BackEndStandIn.same(c.getAsJsonObject(), "courseAlbumID", albumId)) found.add(c);
        return found;
    }
}
