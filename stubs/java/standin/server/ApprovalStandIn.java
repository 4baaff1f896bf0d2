// Stand-in back end (see BackEndStandIn): the approval flow (ApprovalApi and the approval calls of HouseDetailApi).
// A request is stored in "approvals" with its levels from the company's approval setting of its type (seeded in
// backend/office.json and handed to the app at login as companyInfo.approvalSettings / approvalUsers); each level
// waits for its approvers (approvalUsers of the setting and the level). An approver passes (the next level waits, or
// the request is approved) or refuses it with a comment; the progress of each level is kept as its history. The lists
// (waiting for me, handled by me, initiated by me, all of the company, copied to me) are filtered and paged from the
// store; a system message that the app sends (a request's, its result's, a VR task's) goes from the chat server's
// system user to each user it names (ChatServerStandIn.system).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ApprovalStandIn {
    private static final String NONE = "00000000-0000-0000-0000-000000000000";

    private ApprovalStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        JsonObject companyInfo = backEnd.store.getAsJsonObject("companyInfo");
        companyInfo.getAsJsonArray("approvalSettings").addAll(backEnd.list("approvalSettings"));
        companyInfo.getAsJsonArray("approvalUsers").addAll(backEnd.list("approvalUsers"));
        backEnd.handle("/Approval/CreateApproval", r -> create(backEnd, r.json()));
        backEnd.handle("/Approval/GetApprovalUsers", r -> {
            JsonObject setting = setting(backEnd, r.intParam("approvalType", -1));
            return setting == null ? new JsonArray() : approvers(backEnd, setting, r.intParam("level", 1));
        });
        backEnd.handle("/Approval/GetMineApprovalsCount", r -> waitingFor(backEnd, r.param("pkUser"), "-1").size());
        backEnd.handle("/Approval/GetMineApprovalsMobile", r -> page(matching(backEnd, waitingFor(backEnd, r.param("pkUser"),
                r.param("approvalType")), r), r));
        backEnd.handle("/Approval/GetApprovalsMobile", r -> page(matching(backEnd, scoped(backEnd, r), r), r));
        backEnd.handle("/Approval/GetMyCcApprovalsMobile", r -> page(new ArrayList<>(), r));
        backEnd.handle("/Approval/GetApprovalDetailsMobile", r -> {
            JsonObject approval = backEnd.find("approvals", "approvalID", r.param("approvalID"));
            return approval == null ? BackEndStandIn.fail(1, "审批单不存在") : detail(backEnd, approval, backEnd.user(r));
        });
        backEnd.handle("/Approval/ApproveNew", r -> approve(backEnd, r.json(), backEnd.user(r)));
        backEnd.handle("/Approval/Approval", r -> approve(backEnd, r.json(), backEnd.user(r)));
        backEnd.handle("/Approval/GetApprovalAttachment", r -> {
            JsonArray paths = new JsonArray();
            for (JsonElement e : backEnd.list("objectImages")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "pkObject", r.param("pKObject"))) paths.add(e.getAsJsonObject().get("imagePath"));
            }
            return paths;
        });
        backEnd.handle("/Approval/GetRelatedApprovals", r -> {
            JsonArray related = new JsonArray();
            for (JsonElement e : backEnd.list("approvals")) {
                JsonObject a = e.getAsJsonObject();
                if (BackEndStandIn.same(a, "pkObject", r.param("pKObject")) && a.get("type").getAsInt() == r.intParam("approvalType", -1)) related.add(a);
            }
            return related;
        });
        backEnd.handle("/ObjectImage/AddObjectImageRecords", r -> {
            backEnd.listToSave("objectImages").addAll(BackEndStandIn.gson.fromJson(r.body, JsonArray.class));
            return true;
        });
        backEnd.handle("/ChatMessage/SendSystemMessageToUser", r -> {
            JsonObject message = r.json();
            for (JsonElement to : message.getAsJsonArray("users")) ChatServerStandIn.system(backEnd, to.getAsString(), message.getAsJsonObject("body"));
            return new JsonObject();
        });
    }

    /** The back end's time of a record, to the millisecond as the app reads it (DateUtils.approvalTime). */
    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new java.util.Date());
    }

    static JsonObject setting(BackEndStandIn backEnd, int type) {
        for (JsonElement e : backEnd.list("approvalSettings")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("type").getAsInt() == type && s.get("enabled").getAsBoolean()) return s;
        }
        return null;
    }

    /** The users who approve the level of the setting. */
    private static JsonArray approvers(BackEndStandIn backEnd, JsonObject setting, int level) {
        JsonArray users = new JsonArray();
        for (JsonElement e : backEnd.list("approvalUsers")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("approvalSettingID").getAsInt() == setting.get("approvalSettingID").getAsInt() && u.get("level").getAsInt() == level) {
                users.add(u.get("pkObject"));
            }
        }
        return users;
    }

    static Object create(BackEndStandIn backEnd, JsonObject model) {
        JsonObject setting = setting(backEnd, model.get("type").getAsInt());
        int id = 1;
        for (JsonElement e : backEnd.list("approvals")) id = Math.max(id, e.getAsJsonObject().get("approvalID").getAsInt() + 1);
        JsonObject approval = model.deepCopy();
        approval.addProperty("approvalID", id);
        approval.addProperty("createTime", now());
        approval.addProperty("deleteStatus", false);
        approval.addProperty("levelCount", setting == null ? 0 : setting.get("levelCount").getAsInt());
        approval.addProperty("currentLevel", setting == null ? 0 : 1);
        // without an enabled setting nothing waits: the request is approved as it is made
        approval.addProperty("approvalStatus", setting == null ? 1 : 0);
        approval.addProperty("approvalTime", setting == null ? now() : "");
        approval.add("progresses", new JsonArray());
        backEnd.listToSave("approvals").add(approval);
        return id;
    }

    /** The waiting requests of the types asked ("-1" or none: all) whose current level the user approves. */
    private static List<JsonObject> waitingFor(BackEndStandIn backEnd, String pkUser, String types) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : backEnd.list("approvals")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("approvalStatus").getAsInt() != 0 || !ofTypes(a, types)) continue;
            JsonObject setting = setting(backEnd, a.get("type").getAsInt());
            if (setting != null && approvers(backEnd, setting, a.get("currentLevel").getAsInt()).toString().contains("\"" + pkUser + "\"")) found.add(a);
        }
        return found;
    }

    private static boolean ofTypes(JsonObject a, String types) {
        return types == null || types.isEmpty() || types.equals("-1") || Arrays.asList(types.split(",")).contains(a.get("type").getAsString());
    }

    /** The company's requests in the asked scope: created by the user, handled by the approver, of the department. */
    private static List<JsonObject> scoped(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        String pkUser = r.param("pKUser"), approver = r.param("pKUserApproval"), department = r.param("pKCompanyDepartment");
        int status = r.intParam("approvalStatus", -2);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : backEnd.list("approvals")) {
            JsonObject a = e.getAsJsonObject();
            if (!BackEndStandIn.same(a, "pkCompany", r.param("pKCompany")) || !ofTypes(a, r.param("approvalTypes"))) continue;
            if (status != -2 && a.get("approvalStatus").getAsInt() != status) continue;
            if (given(pkUser) && !BackEndStandIn.same(a, "pkUserCreator", pkUser)) continue;
            if (given(approver) && !a.get("progresses").toString().contains("\"" + approver + "\"")) continue;
            JsonObject creator = backEnd.find("users", "pkUser", a.get("pkUserCreator").getAsString());
            if (given(department) && (creator == null || !BackEndStandIn.same(creator, "pkCompanyDepartment", department))) continue;
            found.add(a);
        }
        return found;
    }

    private static boolean given(String pk) {
        return pk != null && !pk.isEmpty() && !pk.equals(NONE);
    }

    /** The requests created in the asked days (the end day is exclusive) whose content or creator holds the keyword. */
    private static List<JsonObject> matching(BackEndStandIn backEnd, List<JsonObject> approvals, BackEndStandIn.Request r) {
        String from = r.param("startTime"), to = r.param("endTime"), keyword = r.param("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : approvals) {
            String day = a.get("createTime").getAsString();
            if (given(from) && day.compareTo(from) < 0 || given(to) && day.compareTo(to) >= 0) continue;
            JsonObject creator = backEnd.find("users", "pkUser", a.get("pkUserCreator").getAsString());
            if (given(keyword) && !a.get("applyContent").getAsString().contains(keyword)
                    && (creator == null || !creator.get("userName").getAsString().contains(keyword))) continue;
            found.add(a);
        }
        found.sort((x, y) -> y.get("createTime").getAsString().compareTo(x.get("createTime").getAsString()));
        return found;
    }

    private static JsonArray page(List<JsonObject> found, BackEndStandIn.Request r) {
        JsonArray all = new JsonArray();
        for (JsonObject a : found) {
            JsonObject row = a.deepCopy();
            row.remove("progresses");
            row.addProperty("totalCount", found.size());
            all.add(row);
        }
        return BackEndStandIn.page(all, r.intParam("pageIndex", 1), r.intParam("pageSize", 20));
    }

    /** ApprovalDetailModel: the request, its levels with their approvers and what each did, and whether the user may act. */
    private static JsonObject detail(BackEndStandIn backEnd, JsonObject approval, JsonObject user) {
        JsonObject setting = setting(backEnd, approval.get("type").getAsInt());
        JsonArray progresses = new JsonArray();
        boolean canOperate = false;
        for (int level = 1; level <= approval.get("levelCount").getAsInt(); level++) {
            JsonObject progress = done(approval, level);
            if (progress == null) {
                progress = new JsonObject();
                progress.addProperty("level", level);
                progress.addProperty("approvalStatus", 0);
            } else {
                progress = progress.deepCopy();
            }
            JsonArray approvers = new JsonArray();
            for (JsonElement pk : setting == null ? new JsonArray() : approvers(backEnd, setting, level)) {
                JsonObject u = backEnd.find("users", "pkUser", pk.getAsString());
                JsonObject approver = new JsonObject();
                approver.addProperty("type", 1);
                approver.addProperty("name", u == null ? "" : u.get("userName").getAsString());
                approver.addProperty("level", level);
                approver.add("pkUser", pk);
                approver.addProperty("pkDalvedorRole", "");
                approvers.add(approver);
                if (user != null && level == approval.get("currentLevel").getAsInt() && pk.getAsString().equals(user.get("pkUser").getAsString())) canOperate = true;
            }
            progress.add("approvers", approvers);
            progresses.add(progress);
            if (progress.get("approvalStatus").getAsInt() != 1) break;
        }
        JsonObject entry = approval.deepCopy();
        entry.remove("progresses");
        JsonObject detail = new JsonObject();
        detail.add("approval", entry);
        detail.add("ccUsers", new JsonArray());
        detail.addProperty("currentUserCanOperate", canOperate && approval.get("approvalStatus").getAsInt() == 0);
        detail.add("approvalProgresses", progresses);
        return detail;
    }

    private static JsonObject done(JsonObject approval, int level) {
        for (JsonElement e : approval.getAsJsonArray("progresses")) {
            if (e.getAsJsonObject().get("level").getAsInt() == level) return e.getAsJsonObject();
        }
        return null;
    }

    /** An approver's pass (1) or refusal (-1) of the current level; the answer is ApprovalNewModel (0: the next level waits). */
    private static Object approve(BackEndStandIn backEnd, JsonObject entry, JsonObject user) {
        JsonObject approval = backEnd.find("approvals", "approvalID", entry.get("approvalID").getAsString());
        if (approval == null) return BackEndStandIn.fail(1, "审批单不存在");
        if (approval.get("approvalStatus").getAsInt() != 0) return BackEndStandIn.fail(1, "该申请已审批");
        JsonObject detail = detail(backEnd, approval, user);
        if (!detail.get("currentUserCanOperate").getAsBoolean()) return BackEndStandIn.fail(1, "您不是当前审批人");
        int status = entry.get("approvalStatus").getAsInt(), level = approval.get("currentLevel").getAsInt();
        String now = now(), comment = HouseStandIn.text(entry, "approvalComment");
        JsonObject progress = new JsonObject();
        progress.addProperty("level", level);
        progress.addProperty("approvalStatus", status);
        progress.add("pkUserApprover", user.get("pkUser"));
        progress.add("approverName", user.get("userName"));
        progress.addProperty("approvalTime", now);
        progress.addProperty("approvalComment", comment);
        approval.getAsJsonArray("progresses").add(progress);
        boolean last = status != 1 || level >= approval.get("levelCount").getAsInt();
        if (last) {
            approval.addProperty("approvalStatus", status);
            approval.add("pkUserApproval", user.get("pkUser"));
            approval.addProperty("approvalTime", now);
            approval.addProperty("approvalComment", comment);
            if (status == 1) HouseApprovalStandIn.passed(backEnd, approval);
            SnatchStandIn.decided(backEnd, approval);
            KeyStandIn.decided(backEnd, approval);
            ContractMoneyStandIn.decided(backEnd, approval);
        } else {
            approval.addProperty("currentLevel", level + 1);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ApprovalId", last ? approval.get("approvalID").getAsInt() : 0);
        answer.add("PKUserOwner", approval.get("pkUserCreator"));
        return answer;
    }
}
