// Stand-in back end (see BackEndStandIn): the OA mail of OAEmailApi and EmailDetailApi (api/OA/OAMessages/...). A mail
// is one body (oaMessageBodies) with a row in each addressee's inbox (oaMessages, which the main frame's poll counts
// unread) and one in the sender's sent box (oaMessagesSent); rows have their own oaMessageUserID, a tag and, in the
// inbox, a read mark. Lists are newest first, 20 a page, filtered by keyword and tag.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MailStandIn {
    private MailStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/api/OA/OAMessages/GetInboxList", r -> box(backEnd, r, "oaMessages", true));
        backEnd.handle("/api/OA/OAMessages/GetOutboxList", r -> box(backEnd, r, "oaMessagesSent", false));
        backEnd.handle("/api/OA/OAMessages/GetTagSelectList", r -> backEnd.list("oaMessageTags"));
        backEnd.handle("/api/OA/OAMessages/GetMessageDetail", r -> {
            JsonObject row = row(backEnd, r.param("oaMessageUserID"), r.param("pkUser"));
            if (row == null) return BackEndStandIn.fail(1, "邮件不存在");
            if (row.has("read")) row.addProperty("read", true);
            JsonObject body = backEnd.find("oaMessageBodies", "oaMessageID", row.get("oaMessageID").getAsString());
            JsonObject detail = body.deepCopy();
            detail.addProperty("isCc", row.has("isCc") && row.get("isCc").getAsBoolean());
            detail.addProperty("isHaveAttachments", body.getAsJsonArray("attachments").size() > 0);
            detail.addProperty("toUserNameList", names(body.getAsJsonArray("addresseeList")));
            detail.addProperty("ccUserNameList", names(body.getAsJsonArray("ccList")));
            detail.add("originalMessages", new JsonArray());
            detail.addProperty("tag", row.get("tag").getAsString());
            detail.addProperty("tagID", row.get("tagID").getAsInt());
            return detail;
        });
        backEnd.handle("/api/OA/OAMessages/AddMessageTag", r -> {
            JsonObject row = row(backEnd, r.param("OAMessageUserID"), r.param("PKUser"));
            JsonObject tag = backEnd.find("oaMessageTags", "tag", r.param("TagName"));
            if (row == null || tag == null) return BackEndStandIn.fail(1, "标签不存在");
            row.addProperty("tagID", tag.get("oaMessageTagID").getAsInt());
            row.addProperty("tag", tag.get("tag").getAsString());
            return true;
        });
        backEnd.handle("/api/OA/OAMessages/RemoveTag", r -> {
            JsonObject row = row(backEnd, r.param("OAMessageUserID"), r.param("PKUser"));
            if (row == null) return BackEndStandIn.fail(1, "邮件不存在");
            row.addProperty("tagID", 0);
            row.addProperty("tag", "");
            return true;
        });
        backEnd.handle("/api/OA/OAMessages/RemoveMessage", r -> {
            boolean json = r.headers.getOrDefault("content-type", "").startsWith("application/json");
            JsonObject q = json ? r.json() : null;
            JsonObject row = row(backEnd, json ? q.get("oAMessageUserID").getAsString() : r.param("OAMessageUserID"),
                    json ? q.get("pKUser").getAsString() : r.param("PKUser"));
            if (row == null) return BackEndStandIn.fail(1, "邮件不存在");
            if (!backEnd.list("oaMessages").remove(row)) backEnd.list("oaMessagesSent").remove(row);
            return true;
        });
        backEnd.handle("/api/OA/OAMessages/SendMessage", r -> send(backEnd, r.json()));
    }

    private static JsonObject box(BackEndStandIn backEnd, BackEndStandIn.Request r, String list, boolean inbox) {
        String search = r.param("search") == null ? "" : r.param("search");
        int tagID = r.intParam("tagID", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : backEnd.list(list)) {
            JsonObject row = e.getAsJsonObject();
            if (!BackEndStandIn.same(row, "pkUser", r.param("pkUser")) || (tagID != 0 && row.get("tagID").getAsInt() != tagID)) continue;
            JsonObject body = backEnd.find("oaMessageBodies", "oaMessageID", row.get("oaMessageID").getAsString());
            if (!search.isEmpty() && !BackEndStandIn.anyContains(body, search, "messageTitle", "fromUserName", "messageBody")
                    && !BackEndStandIn.anyContains(row, search, "toUserNameList")) continue;
            JsonObject item = new JsonObject();
            item.addProperty("oaMessageUserID", row.get("oaMessageUserID").getAsInt());
            item.addProperty("messageTitle", body.get("messageTitle").getAsString());
            item.addProperty("createTime", body.get("createTime").getAsString());
            item.addProperty("isHaveAttachments", body.getAsJsonArray("attachments").size() > 0);
            item.addProperty("tag", row.get("tag").getAsString());
            item.addProperty("tagID", row.get("tagID").getAsInt());
            if (inbox) {
                item.addProperty("fromPKUser", body.get("fromPKUser").getAsString());
                item.addProperty("fromUserName", body.get("fromUserName").getAsString());
                item.addProperty("isCc", row.get("isCc").getAsBoolean());
                item.addProperty("status", row.get("read").getAsBoolean() ? 1 : 0);
            } else {
                item.addProperty("toUserNameList", row.get("toUserNameList").getAsString());
            }
            found.add(item);
        }
        found.sort(Comparator.comparing((JsonObject m) -> m.get("createTime").getAsString()).reversed());
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        JsonObject answer = new JsonObject();
        answer.add("items", BackEndStandIn.page(all, r.intParam("page", 1), 20));
        return answer;
    }

    /** Stores the mail: its body, a row in each addressee's and copied user's inbox and one in the sender's sent box. */
    private static Object send(BackEndStandIn backEnd, JsonObject q) {
        JsonArray to = q.has("AddresseeList") ? q.getAsJsonArray("AddresseeList") : new JsonArray();
        if (to.size() == 0) return BackEndStandIn.fail(1, "请填写收件人");
        JsonObject sender = backEnd.find("users", "pkUser", q.get("PKUser").getAsString());
        if (sender == null) return BackEndStandIn.fail(1, "用户不存在");
        JsonArray cc = q.has("CcList") ? q.getAsJsonArray("CcList") : new JsonArray();
        int id = 0;
        for (JsonElement e : backEnd.list("oaMessageBodies")) id = Math.max(id, e.getAsJsonObject().get("oaMessageID").getAsInt());
        JsonObject body = new JsonObject();
        body.addProperty("oaMessageID", id + 1);
        body.addProperty("fromPKUser", sender.get("pkUser").getAsString());
        body.addProperty("fromUserName", sender.get("userName").getAsString());
        body.addProperty("messageTitle", q.get("MessageTitle").getAsString());
        body.addProperty("messageBody", q.get("MessageBody").getAsString());
        body.addProperty("createTime", MainStandIn.now());
        body.add("addresseeList", contacts(to, "pkUser"));
        body.add("ccList", contacts(cc, "pKUser"));
        body.add("attachments", q.has("Attachments") ? q.getAsJsonArray("Attachments") : new JsonArray());
        backEnd.listToSave("oaMessageBodies").add(body);
        // a work summary (send type 3) arrives under the summary tag
        JsonObject summary = q.get("SendType").getAsInt() == 3 ? backEnd.find("oaMessageTags", "tag", "工作总结") : null;
        for (JsonElement e : to) inboxRow(backEnd, body, e.getAsJsonObject().get("PKUser").getAsString(), false, summary);
        for (JsonElement e : cc) inboxRow(backEnd, body, e.getAsJsonObject().get("PKUser").getAsString(), true, summary);
        JsonObject sent = newRow(backEnd, body, sender.get("pkUser").getAsString(), null);
        sent.addProperty("toUserNameList", names(body.getAsJsonArray("addresseeList")));
        backEnd.listToSave("oaMessagesSent").add(sent);
        return true;
    }

    private static void inboxRow(BackEndStandIn backEnd, JsonObject body, String pkUser, boolean isCc, JsonObject tag) {
        JsonObject row = newRow(backEnd, body, pkUser, tag);
        row.addProperty("read", false);
        row.addProperty("isCc", isCc);
        backEnd.listToSave("oaMessages").add(row);
    }

    private static JsonObject newRow(BackEndStandIn backEnd, JsonObject body, String pkUser, JsonObject tag) {
        JsonObject row = new JsonObject();
        int id = 0;
        for (String list : new String[]{"oaMessages", "oaMessagesSent"}) {
            for (JsonElement e : backEnd.list(list)) id = Math.max(id, e.getAsJsonObject().get("oaMessageUserID").getAsInt());
        }
        row.addProperty("oaMessageUserID", id + 1);
        row.addProperty("oaMessageID", body.get("oaMessageID").getAsInt());
        row.addProperty("pkUser", pkUser);
        row.addProperty("title", body.get("messageTitle").getAsString());
        row.addProperty("time", body.get("createTime").getAsString());
        row.addProperty("tagID", tag == null ? 0 : tag.get("oaMessageTagID").getAsInt());
        row.addProperty("tag", tag == null ? "" : tag.get("tag").getAsString());
        return row;
    }

    /** The user's row of the mail, in the inbox or the sent box. */
    private static JsonObject row(BackEndStandIn backEnd, String oaMessageUserID, String pkUser) {
        for (String list : new String[]{"oaMessages", "oaMessagesSent"}) {
            JsonObject row = backEnd.find(list, "oaMessageUserID", oaMessageUserID);
            if (row != null && (pkUser == null || BackEndStandIn.same(row, "pkUser", pkUser))) return row;
        }
        return null;
    }

    /** The app's picked contacts ({PKUser, UserName}) as the detail's users, under the detail's key for the id. */
    private static JsonArray contacts(JsonArray picked, String idKey) {
        JsonArray users = new JsonArray();
        for (JsonElement e : picked) {
            JsonObject user = new JsonObject();
            user.addProperty(idKey, e.getAsJsonObject().get("PKUser").getAsString());
            user.addProperty("userName", e.getAsJsonObject().get("UserName").getAsString());
            users.add(user);
        }
        return users;
    }

    private static String names(JsonArray users) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : users) names.add(e.getAsJsonObject().get("userName").getAsString());
        return String.join("；", names);
    }
}
