// Stand-in back end (see BackEndStandIn): the icebreaker sources (jokes). The system's groups and jokes (type 0) and
// each company's own (type 1) are stored; a group's count is counted from its stored jokes, the list filters by type,
// company, group and keyword and pages, an added joke or group is stored (a joke with neither text nor picture is
// refused), thumbs-up (once a user) and shares are stored per joke; a user's first share of a day does the coins' 每日分享 task. Times are to the minute, as the list shows them. The business state of the furniture group is stored per company.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class JokeStandIn {
    private JokeStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/api/Joke/GetJokeGroups", r -> {
            int type = r.intParam("type", 0);
            JsonArray groups = new JsonArray();
            for (JsonElement e : backEnd.list("jokeGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (!owned(g, type, r.param("pkCompany"))) continue;
                JsonObject group = g.deepCopy();
                int count = 0;
                for (JsonElement j : backEnd.list("jokes")) {
                    if (j.getAsJsonObject().get("jokeGroupID").getAsInt() == g.get("jokeGroupID").getAsInt()) count++;
                }
                group.addProperty("count", count);
                group.addProperty("isSelect", false);
                groups.add(group);
            }
            return groups;
        });
        backEnd.handle("/api/Joke/GetJokes", r -> {
            int type = r.intParam("type", 0), groupId = r.intParam("groupID", -1);
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            JsonArray jokes = new JsonArray();
            for (JsonElement e : backEnd.list("jokes")) {
                JsonObject j = e.getAsJsonObject();
                if (!owned(j, type, r.param("pkCompany")) || (groupId != -1 && j.get("jokeGroupID").getAsInt() != groupId)
                        || !HouseStandIn.text(j, "jokeContent").contains(keyword)) continue;
                JsonObject joke = j.deepCopy();
                joke.remove("thumbUsers");
                joke.addProperty("thumbUpCount", thumbs(j).size());
                joke.addProperty("isThumbedUp", thumbs(j).contains(new com.google.gson.JsonPrimitive(r.param("pkUser"))));
                jokes.add(joke);
            }
            return BackEndStandIn.page(jokes, r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        backEnd.handle("/api/Joke/AddJoke", r -> {
            JsonObject body = r.json();
            if (HouseStandIn.text(body, "jokeContent").trim().isEmpty() && HouseStandIn.text(body, "imageUrl").isEmpty()) {
                return BackEndStandIn.fail(1, "文案与配图不可同时为空");
            }
            JsonObject group = find(backEnd, "jokeGroups", "jokeGroupID", body.get("jokeGroupID").getAsInt());
            if (group == null || !BackEndStandIn.same(group, "pkCompany", HouseStandIn.text(body, "pkCompany"))) {
                return BackEndStandIn.fail(1, "请选择分类");
            }
            body.addProperty("jokeID", nextId(backEnd.list("jokes"), "jokeID"));
            body.addProperty("type", 1);
            body.addProperty("groupName", group.get("groupName").getAsString());
            String time = HouseStandIn.text(body, "createTime");
            body.addProperty("createTime", time.length() > 16 ? time.substring(0, 16) : time);
            body.addProperty("updateTime", time);
            for (String field : new String[]{"videoUrl", "coverPath"}) body.addProperty(field, "");
            for (String field : new String[]{"shareCount", "fileType", "isTop"}) body.addProperty(field, 0);
            backEnd.listToSave("jokes").add(body);
            return "";
        });
        backEnd.handle("/api/Joke/AddCompanyJokeGroup", r -> {
            JsonObject body = r.json();
            if (HouseStandIn.text(body, "groupName").trim().isEmpty()) return BackEndStandIn.fail(1, "请输入分类名称");
            JsonObject group = new JsonObject();
            group.addProperty("jokeGroupID", nextId(backEnd.list("jokeGroups"), "jokeGroupID"));
            group.addProperty("groupName", body.get("groupName").getAsString());
            group.addProperty("pkUser", HouseStandIn.text(body, "pkUser"));
            group.addProperty("pkCompany", HouseStandIn.text(body, "pkCompany"));
            group.addProperty("type", 1);
            backEnd.listToSave("jokeGroups").add(group);
            return group.get("jokeGroupID");
        });
        backEnd.handle("/api/Joke/DeleteCompanyJokeGroup", r -> {
            JsonObject group = find(backEnd, "jokeGroups", "jokeGroupID", r.intParam("jokeGroupID", 0));
            if (group == null || !BackEndStandIn.same(group, "pkCompany", r.param("pkCompany"))) return BackEndStandIn.fail(1, "分类不存在");
            if (find(backEnd, "jokes", "jokeGroupID", r.intParam("jokeGroupID", 0)) != null) return BackEndStandIn.fail(1, "当前分类下存在素材，请先删除素材");
            backEnd.list("jokeGroups").remove(group);
            return "";
        });
        backEnd.handle("/api/Joke/DeleteCompanyJoke", r -> {
            JsonObject joke = find(backEnd, "jokes", "jokeID", r.intParam("jokeID", 0));
            if (joke == null || !BackEndStandIn.same(joke, "pkUser", r.param("pkUser"))) return BackEndStandIn.fail(1, "只能删除自己添加的素材");
            backEnd.list("jokes").remove(joke);
            return "";
        });
        backEnd.handle("/api/Joke/JokeThumbUpEvent", r -> {
            JsonObject body = r.json();
            JsonObject joke = find(backEnd, "jokes", "jokeID", body.get("jokeID").getAsInt());
            if (joke == null) return BackEndStandIn.fail(1, "素材不存在");
            JsonArray thumbs = thumbs(joke);
            if (!thumbs.contains(body.get("pkUser"))) thumbs.add(body.get("pkUser"));
            joke.add("thumbUsers", thumbs);
            return null;
        });
        backEnd.handle("/api/Joke/JokeShareEvent", r -> {
            JsonObject joke = find(backEnd, "jokes", "jokeID", r.json().get("jokeID").getAsInt());
            if (joke == null) return BackEndStandIn.fail(1, "素材不存在");
            joke.addProperty("shareCount", joke.get("shareCount").getAsInt() + 1);
            CoinsStandIn.dailyTask(backEnd, HouseStandIn.text(r.json(), "pkUser"), "每日分享");
            return "";
        });
        backEnd.handle("/api/admin/customer/bussinessstate", r -> backEnd.find("jokeBusinessStates", "pkCompany", r.param("pkCompany")));
    }

    /** Whether a group or joke is of the type asked: the system's (type 0) or the asking company's (type 1). */
    private static boolean owned(JsonObject o, int type, String pkCompany) {
        return o.get("type").getAsInt() == type && (type == 0 || BackEndStandIn.same(o, "pkCompany", pkCompany));
    }

    private static JsonArray thumbs(JsonObject joke) {
        return joke.has("thumbUsers") ? joke.getAsJsonArray("thumbUsers") : new JsonArray();
    }

    private static JsonObject find(BackEndStandIn backEnd, String list, String field, int id) {
        for (JsonElement e : backEnd.list(list)) {
            if (e.getAsJsonObject().get(field).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static int nextId(JsonArray list, String field) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        return max + 1;
    }
}
