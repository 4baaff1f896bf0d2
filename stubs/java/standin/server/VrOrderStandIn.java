// Stand-in back end (see BackEndStandIn): the VR shooting orders of the open API (com.dalvedor.dynamic.Api). An order
// (POST api/vr) is stored waiting to be taken (status 0; 1 taken, 2 started, 3 finished, 4 cancelled); a house's
// open order (api/vr/GetStatus, with who moved it to its state, when, and the state) stops another one; a waiting
// order is taken by the asking user (PUT api/vr), who starts the task taken (api/vr/StartTask: status 2, startTime)
// and finishes the one started (api/vr/Completettask: status 3, finishTime, finishDescription; another state or user
// is refused); the orders waiting (api/vr/ordercompetition, paged), the user's taken tasks (api/vr/ordertask, by state
// and the time taken, paged) and one order (api/vr) are read from the store, and the order's notice to the company
// (SendVrOrderPublishMessage) is taken.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VrOrderStandIn {
    private static final String[] ORDER_FIELDS = {"houseType", "pkHouse", "community", "housePattern", "houseNumber",
            "appointmentTime", "houseLatitude", "houseLongitude", "description"};

    private VrOrderStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/api/vr/GetStatus", r -> {
            JsonObject status = new JsonObject();
            status.addProperty("hasPublishOrder", false);
            for (JsonElement e : backEnd.list("vrOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (BackEndStandIn.same(o, "pkHouse", r.param("PKHouse")) && o.get("status").getAsInt() < 3) {
                    status.add("vrOrderID", o.get("vrOrderId"));
                    status.add("status", o.get("status"));
                    status.addProperty("hasPublishOrder", true);
                    status.addProperty("statusMsg", statusMsg(backEnd, o));
                }
            }
            return status;
        });
        backEnd.handle("/api/vr", r -> r.method.equals("POST") ? submit(backEnd, r.json()) : r.method.equals("PUT") ? take(backEnd, r.json())
                : backEnd.find("vrOrders", "vrOrderId", r.param("VROrderId")));
        backEnd.handle("/api/vr/ordercompetition", r -> {
            JsonArray waiting = new JsonArray();
            JsonArray orders = backEnd.list("vrOrders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (orders.get(i).getAsJsonObject().get("status").getAsInt() == 0) waiting.add(orders.get(i));
            }
            return paged(waiting, r);
        });
        backEnd.handle("/api/vr/ordertask", r -> {
            JsonArray mine = new JsonArray();
            JsonArray orders = backEnd.list("vrOrders");
            int status = r.intParam("Status", -1);
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                String taken = HouseStandIn.text(o, "receiveTime");
                if (BackEndStandIn.same(o, "receiveUser", r.param("OperatorPkUser")) && (status == -1 || o.get("status").getAsInt() == status)
                        && taken.compareTo(r.param("StartTime")) >= 0 && taken.compareTo(r.param("EndTime")) <= 0) mine.add(o);
            }
            return paged(mine, r);
        });
        backEnd.handle("/api/vr/StartTask", r -> step(backEnd, r.json(), 1, "startTime", "该任务不是待执行状态"));
        backEnd.handle("/api/vr/Completettask", r -> step(backEnd, r.json(), 2, "finishTime", "该任务不是执行中状态"));
        backEnd.handle("/ChatMessage/SendVrOrderPublishMessage", r -> true);
    }

    /** Who moved the order to its state and when, and the state: e.g. "王经理2026-12-16 10:03已抢单，当前任务状态待执行". */
    private static String statusMsg(BackEndStandIn backEnd, JsonObject order) {
        int status = order.get("status").getAsInt();
        JsonObject taker = status == 0 ? null : backEnd.find("users", "pkUser", HouseStandIn.text(order, "receiveUser"));
        String who = taker == null ? order.get("userName").getAsString() : taker.get("userName").getAsString();
        String time = HouseStandIn.text(order, status == 0 ? "createTime" : status == 1 ? "receiveTime" : "startTime");
        return who + time.substring(0, Math.min(16, time.length()))
                + (status == 0 ? "已发布，当前任务状态待抢单" : status == 1 ? "已抢单，当前任务状态待执行" : "已开始任务，当前任务状态执行中");
    }

    private static JsonObject paged(JsonArray orders, BackEndStandIn.Request r) {
        int pageSize = r.intParam("pageSize", 20);
        JsonObject answer = new JsonObject();
        answer.addProperty("totalPageCount", (orders.size() + pageSize - 1) / pageSize);
        answer.add("orders", BackEndStandIn.page(orders, r.intParam("PageIndex", 1), pageSize));
        return answer;
    }

    /** A waiting order becomes the operator's task (status 1, taken now); one already taken is refused. */
    private static JsonObject take(BackEndStandIn backEnd, JsonObject body) {
        JsonObject order = backEnd.find("vrOrders", "vrOrderId", HouseStandIn.text(body, "vrOrderId"));
        boolean waiting = order != null && order.get("status").getAsInt() == 0;
        if (waiting) {
            order.addProperty("receiveUser", HouseStandIn.text(body, "operatorPKUser"));
            order.addProperty("receiveTime", MainStandIn.now());
            order.addProperty("status", 1);
        }
        return answer(waiting, waiting ? "" : "该任务已被抢", body);
    }

    /** The operator's task in the state "from" moves to the next one at the time named (a finish keeps its remark); else refused. */
    private static JsonObject step(BackEndStandIn backEnd, JsonObject body, int from, String timeField, String refusal) {
        JsonObject order = backEnd.find("vrOrders", "vrOrderId", HouseStandIn.text(body, "vrOrderId"));
        boolean ok = order != null && order.get("status").getAsInt() == from
                && BackEndStandIn.same(order, "receiveUser", HouseStandIn.text(body, "operatorPKUser"));
        if (ok) {
            order.addProperty("status", from + 1);
            order.addProperty(timeField, MainStandIn.now());
            if (body.has("description")) order.add("finishDescription", body.get("description"));
        }
        return answer(ok, ok ? "" : refusal, body);
    }

    private static JsonObject answer(boolean success, String msg, JsonObject body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("msg", msg);
        answer.add("vrOrderId", body.get("vrOrderId"));
        return answer;
    }

    private static JsonObject submit(BackEndStandIn backEnd, JsonObject body) {
        JsonObject user = backEnd.find("users", "pkUser", HouseStandIn.text(body, "operatorPKUser"));
        JsonObject order = new JsonObject();
        JsonArray orders = backEnd.listToSave("vrOrders");
        order.addProperty("vrOrderId", orders.size() + 1);
        for (String field : ORDER_FIELDS) order.add(field, body.get(field));
        order.addProperty("publishUser", HouseStandIn.text(body, "operatorPKUser"));
        order.addProperty("pkUser", HouseStandIn.text(body, "operatorPKUser"));
        order.addProperty("userName", user == null ? HouseStandIn.text(body, "operatorName") : user.get("userName").getAsString());
        order.addProperty("createTime", MainStandIn.now());
        order.addProperty("status", 0);
        orders.add(order);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "");
        answer.add("vrOrderId", order.get("vrOrderId"));
        return answer;
    }
}
