// Stand-in back end (see BackEndStandIn): the coins (金币). Each income (Type 0, 1) and expense (Type 2) is a stored
// record; a user's balance, the company's ranking and the record list are counted from them. The tasks and the users'
// task records are stored; a daily task done (a day's first joke share: 每日分享) stores its record and its income. Buying a paid joke stores an expense and the purchase (refused when the balance is short).
// The sync APIs answer DataTables: {"TableName", "DataColumn": [names], "DataRow": [[values]]}.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class CoinsStandIn {
    private static final String[] RECORD = {"PKCurrencyRecord", "PKUser", "Type", "Amount", "Description", "CreateTime"};
    private static final String[] TASK = {"PKCurrencyTask", "Title", "Description", "Score", "TaskType", "SortValue", "Status", "UpdateTime"};
    private static final String[] TASK_RECORD = {"PKCurrencyTaskRecord", "PKCurrencyTask", "PKUser", "CreateTime"};

    private CoinsStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Currency/GetCurrency", r -> balance(backEnd, r.param("PKUser")));
        backEnd.handle("/Currency/GetJokePurchaseStatus", r -> purchase(backEnd, r.param("pkUser"), r.intParam("jokeID", 0)) != null);
        backEnd.handle("/Currency/AddJokePurchaseRecord", r -> {
            JsonObject body = r.json();
            String pkUser = HouseStandIn.text(body, "pkUser");
            int jokeId = body.get("jokeID").getAsInt(), amount = body.get("amount").getAsInt();
            if (purchase(backEnd, pkUser, jokeId) != null) return 1;
            if (balance(backEnd, pkUser) < amount) return BackEndStandIn.fail(1, "金币不足");
            JsonObject record = new JsonObject();
            record.addProperty("PKCurrencyRecord", UUID.randomUUID().toString());
            record.addProperty("PKUser", pkUser);
            record.addProperty("Type", 2);
            record.addProperty("Amount", amount);
            record.addProperty("Description", "购买段子");
            record.addProperty("CreateTime", MainStandIn.now());
            backEnd.listToSave("currencyRecords").add(record);
            JsonObject bought = new JsonObject();
            bought.addProperty("pkUser", pkUser);
            bought.addProperty("jokeID", jokeId);
            backEnd.listToSave("jokePurchases").add(bought);
            return 1;
        });
        backEnd.handle("/Mobile/getCurrencyRecords", r -> {
            JsonArray records = new JsonArray();
            String after = r.param("UpdateTime") == null ? "" : r.param("UpdateTime");
            for (JsonElement e : backEnd.list("currencyRecords")) {
                JsonObject o = e.getAsJsonObject();
                if (BackEndStandIn.same(o, "PKUser", r.param("PKUser")) && o.get("CreateTime").getAsString().compareTo(after) > 0) records.add(o);
            }
            return tables(table("CurrencyRecords", RECORD, records));
        });
        backEnd.handle("/Mobile/GetCurrencyTaskInfo", r -> {
            JsonArray records = new JsonArray();
            for (JsonElement e : backEnd.list("currencyTaskRecords")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "PKUser", r.param("PKUser"))) records.add(e);
            }
            return tables(table("CurrencyTasks", TASK, backEnd.list("currencyTasks")), table("CurrencyTaskRecords", TASK_RECORD, records));
        });
        backEnd.handle("/Mobile/GetCurrencyList", r -> {
            JsonArray amounts = new JsonArray();
            for (JsonElement e : backEnd.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!BackEndStandIn.same(u, "pkCompany", r.param("PKCompany"))) continue;
                JsonObject row = new JsonObject();
                row.add("PKUser", u.get("pkUser"));
                row.addProperty("CurrencyAmount", balance(backEnd, u.get("pkUser").getAsString()));
                amounts.add(row);
            }
            return tables(table("CurrencyList", new String[]{"PKUser", "CurrencyAmount"}, amounts));
        });
    }

    /** Stores the user's record of the daily task with the title and the task's coins as an income, once a day. */
    static void dailyTask(BackEndStandIn backEnd, String pkUser, String title) {
        JsonObject task = backEnd.find("currencyTasks", "Title", title);
        String now = MainStandIn.now();
        for (JsonElement e : backEnd.list("currencyTaskRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (BackEndStandIn.same(o, "PKUser", pkUser) && BackEndStandIn.same(o, "PKCurrencyTask", task.get("PKCurrencyTask").getAsString())
                    && o.get("CreateTime").getAsString().startsWith(now.substring(0, 10))) return;
        }
        JsonObject done = new JsonObject();
        done.addProperty("PKCurrencyTaskRecord", UUID.randomUUID().toString());
        done.add("PKCurrencyTask", task.get("PKCurrencyTask"));
        done.addProperty("PKUser", pkUser);
        done.addProperty("CreateTime", now);
        backEnd.listToSave("currencyTaskRecords").add(done);
        JsonObject income = new JsonObject();
        income.addProperty("PKCurrencyRecord", UUID.randomUUID().toString());
        income.addProperty("PKUser", pkUser);
        income.addProperty("Type", 1);
        income.add("Amount", task.get("Score"));
        income.addProperty("Description", title);
        income.addProperty("CreateTime", now);
        backEnd.listToSave("currencyRecords").add(income);
    }

    /** The incomes less the expenses of the user's stored records. */
    static int balance(BackEndStandIn backEnd, String pkUser) {
        int balance = 0;
        for (JsonElement e : backEnd.list("currencyRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (!BackEndStandIn.same(o, "PKUser", pkUser)) continue;
            balance += o.get("Type").getAsInt() == 2 ? -o.get("Amount").getAsInt() : o.get("Amount").getAsInt();
        }
        return balance;
    }

    private static JsonObject purchase(BackEndStandIn backEnd, String pkUser, int jokeId) {
        for (JsonElement e : backEnd.list("jokePurchases")) {
            JsonObject o = e.getAsJsonObject();
            if (BackEndStandIn.same(o, "pkUser", pkUser) && o.get("jokeID").getAsInt() == jokeId) return o;
        }
        return null;
    }

    private static JsonObject table(String name, String[] columns, JsonArray objects) {
        JsonObject table = new JsonObject();
        table.addProperty("TableName", name);
        JsonArray names = new JsonArray(), rows = new JsonArray();
        for (String column : columns) names.add(column);
        for (JsonElement e : objects) {
            JsonArray row = new JsonArray();
            for (String column : columns) row.add(e.getAsJsonObject().get(column));
            rows.add(row);
        }
        table.add("DataColumn", names);
        table.add("DataRow", rows);
        return table;
    }

    private static JsonArray tables(JsonObject... tables) {
        JsonArray list = new JsonArray();
        for (JsonObject t : tables) list.add(t);
        return list;
    }
}
