// Stand-in back end (see BackEndStandIn): a college course's comments (CollegeService on the college server), which
// the comment screen opened from a course-comment notice of the system messages shows: the course's stored comments,
// newest first, as the data table the app reads (Service/Mobile/GetCourseComments.ashx), a posted comment stored
// (AddCourseComment.ashx) and the course's play count and counted comments (Course/GetCourseSimpleInfo). Seed:
// backend/college.json (courseComments; the notice in chatMessages, from the system user 00000000-...).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class CourseCommentStandIn {
    private static final String[] COLUMNS = {"PKCourseComment", "CourseID", "CommentText", "ReplyText", "ReplyTime", "CreateTime", "UserName", "PhotoPath", "SortValue", "IsPicked", "UpdateTime"};

    private CourseCommentStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Service/Mobile/GetCourseComments.ashx", r -> {
            JsonArray rows = new JsonArray(), names = new JsonArray();
            for (String column : COLUMNS) names.add(column);
            JsonArray comments = backEnd.list("courseComments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i).getAsJsonObject();
                if (!BackEndStandIn.same(c, "CourseID", r.param("courseID"))) continue;
                JsonArray row = new JsonArray();
                for (String column : COLUMNS) row.add(c.get(column));
                rows.add(row);
            }
            JsonObject table = new JsonObject();
            table.addProperty("TableName", "CourseComments");
            table.add("DataColumn", names);
            table.add("DataRow", rows);
            JsonArray tables = new JsonArray();
            if (rows.size() > 0) tables.add(table.toString());
            return tables;
        });
        backEnd.handle("/Service/Mobile/AddCourseComment.ashx", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("PKUser"));
            JsonObject comment = new JsonObject();
            comment.addProperty("PKCourseComment", UUID.randomUUID().toString());
            comment.addProperty("CourseID", Integer.parseInt(r.param("CourseID")));
            comment.addProperty("PKUser", r.param("PKUser"));
            comment.addProperty("CommentText", r.param("CommentText"));
            comment.addProperty("CreateTime", MainStandIn.now());
            comment.add("UserName", user == null ? null : user.get("userName"));
            comment.addProperty("PhotoPath", r.param("UserPhoto"));
            comment.addProperty("SortValue", 0);
            comment.addProperty("IsPicked", 0);
            comment.addProperty("UpdateTime", MainStandIn.now());
            backEnd.listToSave("courseComments").add(comment);
            return "";
        });
        backEnd.handle("/Course/GetCourseSimpleInfo", r -> {
            JsonObject course = backEnd.find("courses", "courseID", r.param("courseID"));
            if (course == null) return BackEndStandIn.fail(1, "课程不存在");
            JsonObject info = new JsonObject();
            info.addProperty("PlayCount", course.get("playCount").getAsString());
            info.addProperty("CommentCount", String.valueOf(count(backEnd, r.param("courseID"))));
            info.add("CourseTitle", course.get("title"));
            return info;
        });
    }

    /** The number of the course's stored comments. */
    static int count(BackEndStandIn backEnd, String courseID) {
        int count = 0;
        for (com.google.gson.JsonElement c : backEnd.list("courseComments")) if (BackEndStandIn.same(c.getAsJsonObject(), "CourseID", courseID)) count++;
        return count;
    }
}
