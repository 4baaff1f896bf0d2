// Stand-in back end (see BackEndStandIn): a deal contract's achievement splits (ContractsDetailAPi): a split saved or
// added is stored in the contract's "AchievementShareRatioRecords" (ContractStandIn's detail answers them), replacing
// the one of its key. The managers of a split's achievement user (companyStructure/GetUserManager), whom the split's
// form fills in, are his department's stored head (pkDepartmentManager; the store holds no groups, regions or large
// areas: none); the company's users with the unit each manages (Permission/GetRoleUserAllWithManagingScope: 3, his
// department, where he heads it, else 1, himself) are the form's candidates where no manager is given. A one-click split
// (BatchAddAchievementShareRatioRecords) replaces the contract's splits by one for each of the deal's related staff
// (RelatedStandIn.deal) with a user: the role's share percent for the contract's house type, of the contract's achievement
// (its commission less its passed deductions, ContractStandIn.achievement).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ContractAchievementStandIn {
    private static final String NONE = "00000000-0000-0000-0000-000000000000";

    private ContractAchievementStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        for (String path : new String[]{"/Contract/SaveAchievementShareRatioRecord", "/Contract/AddAchievementShareRatioRecordNew"}) {
            backEnd.handle(path, r -> {
                JsonObject sent = r.json();
                JsonObject c = backEnd.find("contracts", "PKDealContract", HouseStandIn.text(sent, "PKDealContract"));
                if (c == null) return BackEndStandIn.fail(1, "合同不存在");
                if (!c.has("AchievementShareRatioRecords")) c.add("AchievementShareRatioRecords", new JsonArray());
                JsonArray splits = c.getAsJsonArray("AchievementShareRatioRecords");
                for (JsonElement e : splits) {
                    if (BackEndStandIn.same(e.getAsJsonObject(), "PKAchievementShareRatioRecord", HouseStandIn.text(sent, "PKAchievementShareRatioRecord"))) {
                        splits.remove(e);
                        break;
                    }
                }
                splits.add(sent);
                JsonObject answer = new JsonObject();
                answer.addProperty("IsSuccess", true);
                answer.addProperty("OperationTime", MainStandIn.now());
                answer.add("AchievementModels", new JsonArray());
                return answer;
            });
        }
        backEnd.handle("/Contract/BatchAddAchievementShareRatioRecords", r -> {
            JsonObject c = backEnd.find("contracts", "PKDealContract", HouseStandIn.text(r.json(), "PKDealContract"));
            if (c == null) return BackEndStandIn.fail(1, "合同不存在");
            String houseType = c.get("HouseType").getAsInt() == 0 ? "Rent" : c.get("HouseType").getAsInt() == 1 ? "Second" : "New";
            double achievement = ContractStandIn.achievement(c);
            JsonArray splits = new JsonArray();
            for (JsonElement e : RelatedStandIn.deal(backEnd, c)) {
                JsonObject role = e.getAsJsonObject();
                JsonObject user = backEnd.find("users", "pkUser", HouseStandIn.text(role, "PKUser"));
                if (user == null) continue;
                JsonObject setting = backEnd.find("relatedSettings", "PKAchievementShareRatioSetting", HouseStandIn.text(role, "PKAchievementShareRatioSetting"));
                String percent = setting.get(houseType).getAsString();
                JsonObject split = new JsonObject();
                split.addProperty("PKAchievementShareRatioRecord", java.util.UUID.randomUUID().toString());
                split.add("PKDealContract", c.get("PKDealContract"));
                split.add("PKCompany", c.get("PKCompany"));
                split.add("PKUser", user.get("pkUser"));
                split.add("PKDepartment", user.get("pkCompanyDepartment"));
                String head = head(backEnd, user);
                split.addProperty("PKDepartmentManager", head.isEmpty() ? NONE : head);
                split.addProperty("Name", (role.get("BusinessType").getAsInt() == 0 ? "房源-" : "客源-") + HouseStandIn.text(role, "Name"));
                split.addProperty("SharePercent", percent);
                split.addProperty("ReceivableAmount", String.format(java.util.Locale.ROOT, "%.2f", achievement * Double.parseDouble(percent) / 100));
                split.addProperty("CommissionType", 0);
                split.addProperty("ApproveStatus", 0);
                split.add("PKUserOperater", backEnd.user(r).get("pkUser"));
                split.addProperty("OperationTime", MainStandIn.now());
                split.addProperty("AchievementTime", MainStandIn.now());
                splits.add(split);
            }
            c.add("AchievementShareRatioRecords", splits);
            return new JsonObject();
        });
        backEnd.handle("/companyStructure/GetUserManager", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("pkUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            JsonObject managers = new JsonObject();
            for (String unit : new String[]{"Group", "Department", "Region", "LargeArea"}) managers.addProperty("PK" + unit + "Manager", NONE);
            String head = head(backEnd, user);
            if (!head.isEmpty()) managers.addProperty("PKDepartmentManager", head);
            return managers;
        });
        // a table: its columns' names and a row a user (the app reads the managed unit, 8, and the user, 10)
        backEnd.handle("/Permission/GetRoleUserAllWithManagingScope", r -> {
            String[] columns = {"pkDalvedorRole", "roleName", "pkCompany", "pkCompanyLargeArea", "pkCompanyRegion", "pkCompanyDepartment", "pkCompanyGroup", "userName", "managingScope", "deleteStatus", "pkUser"};
            String pkCompany = backEnd.user(r).get("pkCompany").getAsString();
            JsonObject table = new JsonObject();
            table.add("DataRowName", BackEndStandIn.gson.toJsonTree(columns));
            JsonArray rows = new JsonArray();
            for (JsonElement e : backEnd.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!BackEndStandIn.same(u, "pkCompany", pkCompany)) continue;
                JsonArray row = new JsonArray();
                for (String column : columns) {
                    row.add(!column.equals("managingScope") ? HouseStandIn.text(u, column) : head(backEnd, u).equalsIgnoreCase(HouseStandIn.text(u, "pkUser")) ? "3" : "1");
                }
                rows.add(row);
            }
            table.add("DataRowValue", rows);
            return table;
        });
    }

    /** The head of the user's department, or "". */
    private static String head(BackEndStandIn backEnd, JsonObject user) {
        JsonObject department = backEnd.find("departments", "pkCompanyDepartment", HouseStandIn.text(user, "pkCompanyDepartment"));
        return department == null ? "" : HouseStandIn.text(department, "pkDepartmentManager");
    }
}
