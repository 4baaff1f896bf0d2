// Stand-in back end (see BackEndStandIn): deal contracts (ContractApi, ContractsDetailAPi). Contracts are stored in
// "contracts" with ContractModel's field names (seeded in backend/office.json, with the permission to see them); the list pages and filters them by
// department, agent, kind, state and keyword, the detail answers the stored contract with its stored receipts,
// deductions, achievements, tasks and events (none until saved), with the money totals that the app shows computed from
// the contract's commission and those records (passed ones: Status 1); a new contract's number is the next of the year; a contract is added or edited (its number checked
// against the company's others) with its completion tasks, made from the company's stored procedure templates, and a task is updated;
// its stored paper contracts' files are served and a follow-up the app writes (a paper contract downloaded) is stored with its events.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

final class ContractStandIn {
    private static final String NONE = "00000000-0000-0000-0000-000000000000";

    private ContractStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        // the seeded users' contract permissions, handed to the app with the company's other permissions at login
        backEnd.store.getAsJsonObject("companyInfo").getAsJsonArray("mobilePermissions").addAll(backEnd.list("mobilePermissions"));
        // the company works in groups: a contract belongs to its signer's group ("无" where the signer has none)
        JsonObject company = backEnd.store.getAsJsonObject("company");
        JsonObject setting = JsonParser.parseString(HouseStandIn.text(company, "commonSetting").isEmpty() ? "{}" : company.get("commonSetting").getAsString()).getAsJsonObject();
        setting.addProperty("GroupEnabled", 1);
        company.addProperty("commonSetting", setting.toString());
        company.addProperty("contractRequiredFields", "{\"Amount\": 1}"); // and a contract's amount is required
        backEnd.handle("/Contract/GetContractList", r -> {
            JsonObject q = r.json();
            String department = HouseStandIn.text(q, "pKCompanyDepartment"), pkUser = HouseStandIn.text(q, "pKUser"), keyword = HouseStandIn.text(q, "keyword");
            JsonObject asking = backEnd.find("users", "pkUser", HouseStandIn.text(q, "pKRealUser"));
            int houseType = q.has("houseType") ? q.get("houseType").getAsInt() : -1, status = q.has("status") ? q.get("status").getAsInt() : -1;
            JsonArray all = new JsonArray();
            for (JsonElement e : backEnd.list("contracts")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("DeleteStatus").getAsInt() != 0 || asking != null && !BackEndStandIn.same(c, "PKCompany", asking.get("pkCompany").getAsString())) continue;
                if (given(department) && !BackEndStandIn.same(c, "PKDepartment", department) || given(pkUser) && !BackEndStandIn.same(c, "PKUser", pkUser)) continue;
                if (houseType >= 0 && c.get("HouseType").getAsInt() != houseType || status >= 0 && c.get("Status").getAsInt() != status) continue;
                if (!keyword.isEmpty() && !BackEndStandIn.anyContains(c, keyword, "CommunityName", "HouseNumber", "ContractNumber")) continue;
                all.add(item(c));
            }
            int pageIndex = q.has("pageIndex") ? q.get("pageIndex").getAsInt() : 1;
            return BackEndStandIn.page(all, pageIndex, 20);
        });
        // a new contract's number: HT, the year and the company's next contract of it
        backEnd.handle("/Contract/GetContractAutoNumber", r -> {
            String pkCompany = backEnd.user(r).get("pkCompany").getAsString(), year = MainStandIn.now().substring(0, 4);
            int count = 0;
            for (JsonElement e : backEnd.list("contracts")) {
                if (BackEndStandIn.same(e.getAsJsonObject(), "PKCompany", pkCompany) && HouseStandIn.text(e.getAsJsonObject(), "ContractNumber").startsWith("HT" + year)) count++;
            }
            JsonObject numbers = new JsonObject();
            for (String kind : new String[]{"RentAutoNumber", "SecondAutoNumber", "NewAutoNumber"}) numbers.addProperty(kind, String.format("HT%s%03d", year, count + 1));
            return numbers;
        });
        backEnd.handle("/Contract/GetAchievementCalculationType", r -> 0);
        backEnd.handle("/Contract/GetContractProcedureTemplates", r -> backEnd.list("contractProcedureTemplates"));
        backEnd.handle("/Contract/CheckDuplicateNumber", r -> {
            int same = 0;
            for (JsonElement e : backEnd.list("contracts")) {
                JsonObject c = e.getAsJsonObject();
                if (BackEndStandIn.same(c, "PKCompany", r.param("pkCompany")) && BackEndStandIn.same(c, "ContractNumber", r.param("contractNumber"))
                        && c.get("DeleteStatus").getAsInt() == 0) same++;
            }
            return same;
        });
        // a new contract (no key yet) is added for the asking user's company, created by him (the app sends an empty creator), waiting for its audit;
        // an edit writes the sent fields over the stored ones
        backEnd.handle("/Contract/AddOrUpdateDealContract", r -> {
            JsonObject sent = r.json().getAsJsonObject("ContractModel");
            JsonObject c = backEnd.find("contracts", "PKDealContract", HouseStandIn.text(sent, "PKDealContract"));
            if (c == null) {
                JsonObject me = backEnd.user(r);
                c = new JsonObject();
                c.addProperty("PKDealContract", UUID.randomUUID().toString());
                c.add("PKCompany", me.get("pkCompany"));
                c.add("PKUserCreator", me.get("pkUser"));
                c.addProperty("CreateTime", MainStandIn.now());
                c.addProperty("Status", 0);
                c.addProperty("DeleteStatus", 0);
                backEnd.listToSave("contracts").add(c);
            }
            for (String field : sent.keySet()) {
                if (!field.equals("PKDealContract") && !field.equals("PKCompany") && !field.equals("PKUserCreator") && !field.equals("Status") && !field.equals("DeleteStatus")) {
                    c.add(field, sent.get(field));
                }
            }
            for (String door : new String[]{"BuildingNumber", "UnitNumber", "DoorNumber"}) {
                if (!HouseStandIn.text(r.json(), door).isEmpty()) c.add(door, r.json().get(door));
            }
            JsonArray tasks = r.json().getAsJsonArray("DealTasks");
            for (JsonElement t : tasks == null ? new JsonArray() : tasks) {
                if (HouseStandIn.text(t.getAsJsonObject(), "PKDealTask").isEmpty()) t.getAsJsonObject().addProperty("PKDealTask", UUID.randomUUID().toString());
                t.getAsJsonObject().add("PKDealContract", c.get("PKDealContract"));
            }
            if (tasks != null && tasks.size() > 0) c.add("DealTasks", tasks);
            return 1;
        });
        // a task's sent fields (state, executor, times, note) are written over the stored task of its contract
        backEnd.handle("/Contract/UpdateDealTask", r -> {
            JsonObject sent = r.json(), c = backEnd.find("contracts", "PKDealContract", HouseStandIn.text(sent, "PKDealContract"));
            for (JsonElement t : c == null || !c.has("DealTasks") ? new JsonArray() : c.getAsJsonArray("DealTasks")) {
                if (!BackEndStandIn.same(t.getAsJsonObject(), "PKDealTask", HouseStandIn.text(sent, "PKDealTask"))) continue;
                for (String field : sent.keySet()) t.getAsJsonObject().add(field, sent.get(field));
                return 1;
            }
            return BackEndStandIn.fail(1, "任务不存在");
        });
        backEnd.handle("/Contract/GetDealContractDeleteStatus", r -> {
            JsonObject c = backEnd.find("contracts", "PKDealContract", r.param("pkDealContract"));
            return c == null ? 1 : c.get("DeleteStatus").getAsInt();
        });
        // a contract's paper contracts, drafted on the computer, are stored with it: their files are served here as PDFs
        for (JsonElement e : backEnd.list("contracts")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement p : c.has("RelevantContractModels") ? c.getAsJsonArray("RelevantContractModels") : new JsonArray()) {
                String file = HouseStandIn.text(p.getAsJsonObject(), "FileUrl");
                if (!file.isEmpty()) backEnd.handle("/" + file, r -> BackEndStandIn.file("application/pdf", paper(c, p.getAsJsonObject())));
                if (!file.isEmpty()) p.getAsJsonObject().addProperty("FileUrl", backEnd.url() + "/" + file);
            }
        }
        // a follow-up the app writes itself (a paper contract printed) is stored with the contract's events
        backEnd.handle("/Contract/AddContractBusinessTracking", r -> {
            JsonObject c = backEnd.find("contracts", "PKDealContract", r.param("PKDealContract"));
            if (c == null) return BackEndStandIn.fail(1, "合同不存在");
            JsonObject event = new JsonObject();
            event.addProperty("PKDealContractEvent", r.param("PKDealContractEvent"));
            event.addProperty("TypeName", "跟进");
            event.add("Creator", backEnd.user(r, "PKUser").get("userName"));
            event.addProperty("Content", r.param("Content"));
            event.addProperty("CreateTime", MainStandIn.now());
            if (!c.has("DealContractEvents")) c.add("DealContractEvents", new JsonArray());
            c.getAsJsonArray("DealContractEvents").add(event);
            return 1;
        });
        backEnd.handle("/Contract/GetContractDetailInfo", r -> {
            JsonObject c = backEnd.find("contracts", "PKDealContract", r.param("PKDealContract"));
            if (c == null) return BackEndStandIn.fail(1, "合同不存在");
            JsonObject detail = new JsonObject();
            detail.add("ContractModel", c);
            for (String list : new String[]{"DeductCostRecords", "BrokerageRecords", "AchievementModels", "AchievementShareRatioRecords",
                    "CashRebateModels", "DealContractEvents", "DealTasks", "RelevantContractModels", "AttachmentModels"}) {
                detail.add(list, c.has(list) ? c.get(list) : new JsonArray());
            }
            detail.add("ExtraInfoModel", new JsonObject());
            // the totals: the commission (应收佣金) and its passed receipts (实收佣金); the deductions not refused (应扣费用)
            // and passed (实扣费用); the achievement, the commission less the passed deductions (as the app reckons what a
            // split shares), receivable and received; the live splits by percent (their percent of it) and by amount (as stored)
            double received = sum(c, "BrokerageRecords", true), deducted = sum(c, "DeductCostRecords", true);
            detail.addProperty("ReceivableBrokerageAmount", brokerage(c));
            detail.addProperty("ReceivedBrokerageAmount", received);
            detail.addProperty("ReceivableDeductCost", sum(c, "DeductCostRecords", false));
            detail.addProperty("ReceivedDeductCost", deducted);
            detail.addProperty("ReceivableAchievementAmount", achievement(c));
            detail.addProperty("ReceivedAchievementAmount", received - deducted);
            double[] splits = new double[4]; // by percent receivable, received; by amount receivable, received
            for (JsonElement e : detail.getAsJsonArray("AchievementShareRatioRecords")) {
                JsonObject s = e.getAsJsonObject();
                if (deleted(s)) continue;
                if (s.has("CommissionType") && s.get("CommissionType").getAsInt() == 1) {
                    splits[2] += number(s, "ReceivableAmount");
                    splits[3] += number(s, "ReceivedAmount");
                } else {
                    splits[0] += number(s, "SharePercent") * achievement(c) / 100;
                    splits[1] += number(s, "SharePercent") * (received - deducted) / 100;
                }
            }
            String[] totals = {"ReceivableAchievementPrecentAmount", "ReceivedAchievementPrecentAmount", "ReceivableAchievementValueAmount", "ReceivedAchievementValueAmount"};
            for (int i = 0; i < totals.length; i++) detail.addProperty(totals[i], splits[i]);
            return detail;
        });
    }

    /** A paper contract's file: a one-page PDF naming the contract, its parties and its amount. */
    private static byte[] paper(JsonObject c, JsonObject p) {
        String text = String.format("(%s %s) Tj", HouseStandIn.text(c, "ContractNumber"), HouseStandIn.text(c, "ContractAmount"));
        String content = "BT /F1 18 Tf 72 720 Td " + text + " ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return pdf.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** A contract's achievement: the brokerage of both sides. */
    static double brokerage(JsonObject c) {
        return c.get("AmountBrokerageSell").getAsDouble() + c.get("AmountBrokerageBuy").getAsDouble();
    }

    /** A contract's achievement that its splits share: its commission less its passed deductions. */
    static double achievement(JsonObject c) {
        return brokerage(c) - sum(c, "DeductCostRecords", true);
    }

    /** The amounts of a contract's live money records: the passed ones (Status 1), or all but the refused ones (3). */
    private static double sum(JsonObject c, String records, boolean passed) {
        double sum = 0;
        for (JsonElement e : c.has(records) ? c.getAsJsonArray(records) : new JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            int status = o.has("Status") ? o.get("Status").getAsInt() : 0;
            if (!deleted(o) && (passed ? status == 1 : status != 3)) sum += number(o, "Amount");
        }
        return sum;
    }

    private static double number(JsonObject o, String field) {
        String text = HouseStandIn.text(o, field);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    private static boolean deleted(JsonObject o) {
        return o.has("DeleteStatus") && !o.get("DeleteStatus").getAsString().matches("false|0");
    }

    private static boolean given(String pk) {
        return !pk.isEmpty() && !pk.equals(NONE);
    }

    /** ContractItemResponse of a stored contract. */
    private static JsonObject item(JsonObject c) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"PKDealContract", "HouseType", "ContractAmount", "ContractDate", "CommunityName", "HousePattern", "Status"}) {
            item.add(field, c.get(field));
        }
        item.addProperty("ReminderTime", c.has("ReminderTime") ? c.get("ReminderTime").getAsString() : "1900-01-01 00:00:00");
        for (String door : new String[]{"BuildingNumber", "UnitNumber", "DoorNumber"}) item.addProperty(door, HouseStandIn.text(c, door));
        return item;
    }
}
