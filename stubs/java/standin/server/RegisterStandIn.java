// Stand-in back end (see BackEndStandIn): registering, the accounts of a phone and getting a password back. The SMS
// gateway is an outside service: the code that it would send is stored with its phone and printed on standard output,
// so that a person at the start can type it. A phone's accounts (one per company) list for the register screen; a new
// account makes its company (with the registrant as its system administrator) in the chosen city and district, and logs
// in for a trial week that the login's own expiry check counts; the account screen shows an account's dates and the
// company's consultant. A password is given back by SMS: once the phone's code has passed, the password's change
// (SettingStandIn) takes the new one without the old; one who set the company's security questions answers them after
// the certified phone's code, and a new password goes to that phone by SMS (printed as the codes are).
// Seed: stubs/data/backend/register.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

final class RegisterStandIn {
    /** The role of a company's system administrator, as the app reads it. */
    private static final String SYSTEM_ADMIN = "dd62a9e1-7126-4697-8932-97cb4c68981b";
    private static final Random random = new Random();

    private RegisterStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        JsonObject store = backEnd.store;
        backEnd.handle("/Register/GetAssociatedCompanies", r -> accounts(backEnd, r.param("cellphone")));
        backEnd.handle("/Register/GetCellphoneRegisteredStatus",
                r -> backEnd.find("users", "cellphone", r.param("cellphone")) == null ? 0 : 1);
        backEnd.handle("/Sms/RequestSmsCodeNew", r -> {
            String phone = HouseStandIn.text(r.json(), "CellPhone");
            // action 4 gets a password back: only a stored phone has one
            if (r.json().get("Action").getAsInt() == 4 && backEnd.find("users", "cellphone", phone) == null) {
                return BackEndStandIn.fail(1, "该手机号未注册");
            }
            String code = String.format(Locale.CHINA, "%06d", random.nextInt(1000000));
            codes(backEnd).addProperty(phone, code);
            System.out.println("SMS to " + phone + ": 验证码 " + code);
            return 1;
        });
        backEnd.handle("/Sms/VerifySmsCode", r -> {
            JsonObject body = r.json();
            String phone = HouseStandIn.text(body, "CellPhone");
            if (!codes(backEnd).has(phone) || !codes(backEnd).get(phone).getAsString().equals(HouseStandIn.text(body, "SmsCode"))) return 0;
            codes(backEnd).remove(phone);
            backEnd.listToSave("smsVerified").add(phone);
            return 1;
        });
        backEnd.handle("/City/GetDistrictsByPKCity", r -> {
            JsonObject districts = new JsonObject();
            for (JsonElement e : backEnd.list("districts")) {
                JsonObject d = e.getAsJsonObject();
                if (BackEndStandIn.same(d, "pkCity", r.param("pkCity"))) districts.add(d.get("pkDistrict").getAsString(), d.get("district"));
            }
            return districts;
        });
        // who invited the phone: an old ashx answer of data tables (PKUser, Name, Cellphone)
        backEnd.handle("/Service/Mobile/SNS/SNSGetInvitationListByCellphone.ashx", r -> {
            JsonObject table = new JsonObject();
            table.addProperty("TableName", "Invitations");
            JsonArray columns = new JsonArray();
            columns.add("PKUser");
            columns.add("Name");
            columns.add("Cellphone");
            table.add("DataColumn", columns);
            JsonArray rows = new JsonArray();
            for (JsonElement e : backEnd.list("invitations")) {
                JsonObject i = e.getAsJsonObject();
                if (!BackEndStandIn.same(i, "cellphone", r.param("Cellphone"))) continue;
                JsonObject inviter = backEnd.find("users", "pkUser", i.get("pkUser").getAsString());
                JsonArray row = new JsonArray();
                row.add(inviter.get("pkUser"));
                row.add(inviter.get("userName"));
                row.add(inviter.get("cellphone"));
                rows.add(row);
            }
            table.add("DataRow", rows);
            JsonArray tables = new JsonArray();
            tables.add(table);
            return BackEndStandIn.raw(200, tables);
        });
        backEnd.handle("/Register/MobileRegister", r -> register(backEnd, r.json()));
        backEnd.handle("/Account/RetrievalPasswordStatus", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("PKUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            // one who set the company's security questions (CertificationStandIn) answers them; the others are served
            // by the dealer, who gives a password back by SMS
            JsonObject certification = questions(backEnd, user);
            JsonObject status = new JsonObject();
            status.addProperty("AgentStatus", certification == null ? 1 : 0);
            status.addProperty("CertifyStatus", certification == null ? 0 : 1);
            status.addProperty("CertifyCellphone", certification == null ? "" : certification.getAsJsonObject("companyCertify").get("certifyCellphone").getAsString());
            for (int i = 1; i <= 3; i++) {
                status.addProperty("Problem" + i, certification == null ? "" : certification.getAsJsonObject("companyCertifyProblem").get("question" + i).getAsString());
            }
            return status;
        });
        // the right answers give a new password, sent by SMS to the certified phone
        backEnd.handle("/Account/ValidateSecurityQuestion", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("PKUser"));
            JsonObject certification = user != null ? questions(backEnd, user) : null;
            if (user == null) { // the certification whose phone is given
                for (JsonElement e : backEnd.list("certifications")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.has("companyCertifyProblem") && c.has("companyCertify")
                            && BackEndStandIn.same(c.getAsJsonObject("companyCertify"), "certifyCellphone", r.param("cellphone"))) certification = c;
                }
            }
            if (certification == null) return BackEndStandIn.fail(1, "未设置密保问题");
            JsonObject problem = certification.getAsJsonObject("companyCertifyProblem");
            for (int i = 1; i <= 3; i++) {
                if (!BackEndStandIn.same(problem, "answer" + i, r.param("answer" + i))) return BackEndStandIn.fail(1, "答案错误");
            }
            user = backEnd.find("users", "pkUser", problem.get("pkUser").getAsString());
            String password = String.format(Locale.CHINA, "%06d", random.nextInt(1000000));
            user.addProperty("password", password);
            System.out.println("SMS to " + certification.getAsJsonObject("companyCertify").get("certifyCellphone").getAsString() + ": 新密码 " + password);
            return null;
        });
        backEnd.handle("/api/CompanyVIP/GetConsultantInfo", r -> consultant(backEnd, r.param("PKCompany")));
        backEnd.handle("/Account/GetMobileAccount", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("pkUser"));
            if (user == null) return null;
            JsonObject account = new JsonObject();
            account.addProperty("startTime", user.has("registerTime") ? user.get("registerTime").getAsString() : store.get("accountStart").getAsString());
            account.add("endTime", user.get("endTime"));
            return account;
        });
    }

    /** The company's service consultant, whom the account screen offers to call. */
    private static JsonObject consultant(BackEndStandIn backEnd, String pkCompany) {
        JsonObject company = backEnd.find("companies", "pkCompany", pkCompany);
        JsonObject consultant = new JsonObject();
        consultant.addProperty("ID", 1);
        consultant.addProperty("Name", "客服");
        consultant.add("Phone", (company != null ? company : backEnd.store.getAsJsonObject("company")).get("servicePhone"));
        consultant.addProperty("Sex", 0);
        consultant.addProperty("WeixinQRCode", "");
        return consultant;
    }

    /** The certification of the user's company, when the user set its security questions and its phone is certified. */
    private static JsonObject questions(BackEndStandIn backEnd, JsonObject user) {
        JsonObject certification = backEnd.find("certifications", "pkCompany", user.get("pkCompany").getAsString());
        if (certification == null || !certification.has("companyCertifyProblem") || !certification.has("companyCertify")
                || !certification.getAsJsonObject("companyCertify").has("certifyCellphone")) return null;
        return BackEndStandIn.same(certification.getAsJsonObject("companyCertifyProblem"), "pkUser", user.get("pkUser").getAsString()) ? certification : null;
    }

    /** Whether the user's phone has just passed an SMS code; the pass is used up. */
    static boolean verified(BackEndStandIn backEnd, JsonObject user) {
        return user.has("cellphone") && backEnd.listToSave("smsVerified").remove(user.get("cellphone"));
    }

    private static JsonObject codes(BackEndStandIn backEnd) {
        if (!backEnd.store.has("smsCodes")) backEnd.store.add("smsCodes", new JsonObject());
        return backEnd.store.getAsJsonObject("smsCodes");
    }

    /** The company of a user: one of the stored companies, else the seed's first. */
    static JsonObject company(BackEndStandIn backEnd, JsonObject user) {
        JsonObject company = backEnd.find("companies", "pkCompany", user.get("pkCompany").getAsString());
        return company != null ? company : backEnd.store.getAsJsonObject("company");
    }

    /** The phone's accounts, one a company, as the register screen lists them. */
    private static JsonArray accounts(BackEndStandIn backEnd, String cellphone) {
        JsonArray accounts = new JsonArray();
        for (JsonElement e : backEnd.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!BackEndStandIn.same(user, "cellphone", cellphone)) continue;
            JsonObject company = company(backEnd, user);
            JsonObject city = backEnd.find("cities", "pkCity", (user.has("pkCity") ? user : company).get("pkCity").getAsString());
            JsonObject account = new JsonObject();
            account.add("Company", company.get("company"));
            account.add("Email", user.get("email"));
            account.addProperty("RegisterTime", user.has("registerTime") ? user.get("registerTime").getAsString() : backEnd.store.get("accountStart").getAsString());
            account.addProperty("City", city == null ? "" : city.get("city").getAsString());
            account.addProperty("isSelected", false);
            accounts.add(account);
        }
        return accounts;
    }

    /** A new company with its first department and user, who registered with a phone that passed its SMS code. */
    private static JsonObject register(BackEndStandIn backEnd, JsonObject form) {
        String cellphone = form.get("cellphone").getAsString();
        JsonObject result = new JsonObject();
        result.addProperty("pkUser", "");
        if (!backEnd.listToSave("smsVerified").remove(form.get("cellphone")) || backEnd.find("users", "cellphone", cellphone) != null) {
            result.addProperty("result", 0);
            result.addProperty("message", "手机号未验证或已注册");
            return result;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date now = new Date();
        JsonObject company = backEnd.store.getAsJsonObject("company").deepCopy();
        company.addProperty("pkCompany", UUID.randomUUID().toString());
        company.add("company", form.get("company"));
        company.add("shortName", form.get("company"));
        company.add("pkCity", form.get("pkCity"));
        company.addProperty("compID", 1000 + backEnd.listToSave("companies").size() + 2);
        backEnd.listToSave("companies").add(company);
        JsonObject department = new JsonObject();
        department.addProperty("pkCompanyDepartment", UUID.randomUUID().toString());
        department.add("pkCompany", company.get("pkCompany"));
        department.add("departmentName", form.get("company"));
        department.addProperty("address", "");
        department.addProperty("deleteStatus", 0);
        backEnd.list("departments").add(department);
        JsonObject user = new JsonObject();
        user.addProperty("pkUser", UUID.randomUUID().toString());
        user.add("pkCompany", company.get("pkCompany"));
        user.add("pkCompanyDepartment", department.get("pkCompanyDepartment"));
        user.addProperty("pkDalvedorRole", SYSTEM_ADMIN);
        user.addProperty("email", cellphone);
        user.add("userName", form.get("userName"));
        user.addProperty("cellphone", cellphone);
        user.addProperty("contactCellphone", cellphone);
        user.add("password", form.get("password"));
        user.add("departmentName", form.get("company"));
        user.addProperty("roleName", "系统管理员");
        user.addProperty("deleteStatus", 0);
        user.addProperty("status", 1);
        user.addProperty("enabled", true);
        user.addProperty("mobileEnabledStatus", 1);
        user.addProperty("photoPath", "");
        user.addProperty("sex", true);
        user.add("pkCity", form.get("pkCity"));
        user.add("pkDistrict", form.get("pkDistrict"));
        user.add("qq", form.get("qq"));
        user.addProperty("registerTime", format.format(now));
        user.addProperty("endTime", format.format(new Date(now.getTime() + 7L * 24 * 3600 * 1000)));
        backEnd.list("users").add(user);
        result.addProperty("result", 1);
        result.add("pkUser", user.get("pkUser"));
        result.addProperty("message", "");
        return result;
    }
}
