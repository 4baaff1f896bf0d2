// Stand-in back end (see BackEndStandIn): the house corrections of HouseClientApi (House/AddCorrection, UpdateCorrection,
// GetCorrection, ApproveCorrection, DeleteCorrection, HouseCorrectionList). Corrections are stored with
// HouseCorrectionRes's field names plus pkCompany; a new one is pending (0), approving sets 1 (handled) or -1 (refused)
// with the approver, the time and the approver's words; only a pending one is approved. A handled one sent without
// isOnlyHandleCorrection (下架) also takes its house down: the house becomes invalid (50) as a passed 转无效 makes it.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CorrectionStandIn {
    private CorrectionStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/House/AddCorrection", r -> {
            JsonObject me = backEnd.user(r);
            JsonObject body = r.json();
            int id = 1;
            for (JsonElement e : backEnd.list("corrections")) id = Math.max(id, e.getAsJsonObject().get("houseCorrectionRecordId").getAsInt() + 1);
            JsonObject c = new JsonObject();
            c.addProperty("houseCorrectionRecordId", id);
            copy(body, c);
            c.addProperty("createTime", MainStandIn.now());
            c.addProperty("pkUserCreator", me.get("pkUser").getAsString());
            c.addProperty("pkCompany", me.get("pkCompany").getAsString());
            c.addProperty("pkUserApprover", "");
            c.addProperty("approveStatus", 0);
            c.addProperty("approveTime", "");
            c.addProperty("approveDescription", "");
            if (!backEnd.store.has("corrections")) backEnd.store.add("corrections", new JsonArray());
            backEnd.store.getAsJsonArray("corrections").add(c);
            return id;
        });
        backEnd.handle("/House/UpdateCorrection", r -> {
            JsonObject body = r.json();
            JsonObject c = backEnd.find("corrections", "houseCorrectionRecordId", HouseStandIn.text(body, "houseCorrectionRecordId"));
            if (c == null) return BackEndStandIn.fail(1, "纠错记录不存在");
            copy(body, c);
            return true;
        });
        backEnd.handle("/House/GetCorrection", r -> {
            JsonObject c = backEnd.find("corrections", "houseCorrectionRecordId", r.param("correctionRecordId"));
            return c != null ? c : BackEndStandIn.fail(1, "纠错记录不存在");
        });
        backEnd.handle("/House/ApproveCorrection", r -> {
            JsonObject body = r.json();
            JsonObject c = backEnd.find("corrections", "houseCorrectionRecordId", HouseStandIn.text(body, "houseCorrectionRecordId"));
            if (c == null) return BackEndStandIn.fail(1, "纠错记录不存在");
            if (c.get("approveStatus").getAsInt() != 0) return BackEndStandIn.fail(1, "该纠错已处理");
            int status = body.get("approveStatus").getAsInt();
            c.addProperty("approveStatus", status);
            c.addProperty("approveDescription", HouseStandIn.text(body, "approveDescription"));
            c.addProperty("approveTime", MainStandIn.now());
            c.addProperty("pkUserApprover", backEnd.user(r).get("pkUser").getAsString());
            // 下架: an approval without isOnlyHandleCorrection also turns the house invalid (50), as a passed 转无效 does
            if (status == 1 && !(body.has("isOnlyHandleCorrection") && body.get("isOnlyHandleCorrection").getAsBoolean())) {
                JsonObject invalid = new JsonObject();
                invalid.addProperty("businessState", 50);
                JsonObject house = HouseApprovalStandIn.house(backEnd, c.get("pkHouse").getAsString());
                if (house != null) HouseApprovalStandIn.change(house, 4, invalid);
            }
            return true;
        });
        backEnd.handle("/House/DeleteCorrection", r -> {
            JsonObject c = backEnd.find("corrections", "houseCorrectionRecordId", r.param("recordId"));
            return c != null && backEnd.list("corrections").remove(c);
        });
        backEnd.handle("/House/HouseCorrectionList", r -> list(backEnd, r.json()));
    }

    private static void copy(JsonObject body, JsonObject c) {
        for (String field : new String[]{"pkHouse", "houseType", "houseInfo", "description", "imageJson", "reasonJson"}) {
            if (body.has(field)) c.add(field, body.get(field));
        }
    }

    /** The scope: 5 the company, 3 a department, 1 a user (pkObject names which); newest first. */
    private static JsonObject list(BackEndStandIn backEnd, JsonObject q) {
        int scope = q.has("scope") ? q.get("scope").getAsInt() : 5;
        String pkObject = HouseStandIn.text(q, "pkObject");
        int status = q.has("approveStatus") ? q.get("approveStatus").getAsInt() : -2;
        int houseType = q.has("houseType") ? q.get("houseType").getAsInt() : -1;
        String begin = HouseStandIn.text(q, "beginDate"), end = HouseStandIn.text(q, "endDate");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : backEnd.list("corrections")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject creator = backEnd.find("users", "pkUser", c.get("pkUserCreator").getAsString());
            if (creator == null) continue;
            if (scope == 5 && !BackEndStandIn.same(c, "pkCompany", pkObject)) continue;
            if (scope == 3 && !BackEndStandIn.same(creator, "pkCompanyDepartment", pkObject)) continue;
            if (scope == 1 && !BackEndStandIn.same(c, "pkUserCreator", pkObject)) continue;
            if (status != -2 && c.get("approveStatus").getAsInt() != status) continue;
            if (houseType != -1 && c.get("houseType").getAsInt() != houseType) continue;
            String time = c.get("createTime").getAsString();
            if (!begin.isEmpty() && time.compareTo(begin) < 0 || !end.isEmpty() && time.compareTo(end) > 0) continue;
            found.add(c);
        }
        found.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject c : found) all.add(c);
        int page = q.has("page") ? q.get("page").getAsInt() : 1, pageSize = q.has("pageSize") ? q.get("pageSize").getAsInt() : 30;
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.addProperty("pageSize", pageSize);
        answer.addProperty("total", all.size());
        answer.add("pageData", BackEndStandIn.page(all, page, pageSize));
        return answer;
    }
}
