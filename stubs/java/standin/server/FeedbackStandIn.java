// Stand-in back end (see BackEndStandIn): the feedback that the mine tab's feedback screen sends: an uploaded picture
// (FastDFS UploadImageFile: kept and served by HouseFileStandIn), a feedback with its pictures' addresses and a
// training wish (both stored with the sender and the time; a feedback without text is refused), and the clicks on a
// feedback notice (counted on the notice).
package standin.server;

import com.google.gson.JsonObject;

final class FeedbackStandIn {
    private FeedbackStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/FastDFS/UploadImageFile", r -> HouseFileStandIn.upload(backEnd, r));
        backEnd.handle("/api/FeedBack/AddAndEditFeedBack", r -> save(backEnd, "feedbacks", r.json()));
        backEnd.handle("/api/FeedBack/AddTrainingTask", r -> save(backEnd, "trainingTasks", r.json()));
        backEnd.handle("/activity/addFeedbackClick", r -> {
            JsonObject notice = backEnd.find("feedbackNotices", "pkUserFeedback", r.param("pkUserFeedback"));
            if (notice == null) return BackEndStandIn.fail(1, "播报不存在");
            notice.addProperty("clicks", (notice.has("clicks") ? notice.get("clicks").getAsInt() : 0) + 1);
            return true;
        });
    }

    /** Stores a feedback or training wish under a new number, with its time. */
    private static Object save(BackEndStandIn backEnd, String list, JsonObject item) {
        if (HouseStandIn.text(item, "Description").trim().isEmpty()) return BackEndStandIn.fail(1, "反馈内容不能为空");
        item.addProperty("FeedbackID", backEnd.listToSave(list).size() + 1);
        item.addProperty("CreateTime", MainStandIn.now());
        backEnd.list(list).add(item);
        return true;
    }
}
