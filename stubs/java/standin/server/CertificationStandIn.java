// Stand-in back end (see BackEndStandIn): the company's certification that a system administrator makes from the mine
// tab's settings. The certification (Account/InsertOrUpdateCertify: the person's name, ID number and ID card pictures, the
// registered company, the business licence's name, credit code and picture) is stored as submitted, waiting for review,
// and the company data that the login loads (PCLogin/GetCompanyData, companyCertifyData) carries the company's; one
// missing a field is refused. The contact phone (Account/UpdatePhone) is stored once its SMS code has passed
// (RegisterStandIn's Sms/VerifySmsCode); the security questions and their answers (Account/UpdateProblem) are stored
// once all three are given, with who set them (RegisterStandIn's getting a password back asks them). The business
// licences' lookup by name or credit code (Account/GeCompanyCreditInfo), an outside register's, answers from the stored
// credit records. Seed: stubs/data/backend/certification.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CertificationStandIn {
    private static final String[] PERSON = {"legalPersonName", "legalPersonIDNumber", "idCardFrontImagePath",
            "idCardReverseImagePath", "registerCompanyName"};
    private static final String[] PROBLEM = {"question1", "question2", "question3", "answer1", "answer2", "answer3"};
    private static final String[] LICENCE = {"businessLicenseName", "socialCreditCode", "businessLicenseImagePath"};

    private CertificationStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Account/GeCompanyCreditInfo", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim();
            JsonArray found = new JsonArray();
            for (JsonElement e : backEnd.list("companyCredits")) {
                JsonObject credit = e.getAsJsonObject();
                if (!keyword.isEmpty() && (BackEndStandIn.same(credit, "creditCode", keyword)
                        || BackEndStandIn.anyContains(credit, keyword, "company"))) found.add(credit);
            }
            return found;
        });
        backEnd.handle("/Account/InsertOrUpdateCertify", r -> {
            JsonObject sent = r.json();
            boolean personal = sent.has("certifyType") && sent.get("certifyType").getAsInt() == 1;
            for (String field : personal ? PERSON : concat(PERSON, LICENCE)) {
                if (HouseStandIn.text(sent, field).trim().isEmpty()) return BackEndStandIn.fail(1, "认证资料不完整");
            }
            JsonObject user = backEnd.user(r);
            String pkCompany = user.get("pkCompany").getAsString();
            JsonObject certify = sent.deepCopy();
            certify.remove("certifyType");
            certify.addProperty("pkCompany", pkCompany);
            JsonObject record = new JsonObject();
            record.addProperty("pkCompany", pkCompany);
            record.addProperty("pkUser", user.get("pkUser").getAsString());
            record.addProperty("certifyType", personal ? 1 : 0);
            record.addProperty("certifyStatus", 0); // waiting for review
            record.addProperty("lastSubmitTime", MainStandIn.now());
            record.addProperty("updateTime", MainStandIn.now());
            JsonObject certification = certification(backEnd, pkCompany);
            certification.add("record", record);
            if (certification.has("companyCertify") && certification.getAsJsonObject("companyCertify").has("certifyCellphone")) {
                certify.add("certifyCellphone", certification.getAsJsonObject("companyCertify").get("certifyCellphone"));
            }
            certification.add("companyCertify", certify);
            return null;
        });
        backEnd.handle("/Account/UpdatePhone", r -> {
            String phone = r.param("phone");
            if (phone == null || !backEnd.listToSave("smsVerified").remove(new JsonPrimitive(phone))) return BackEndStandIn.fail(1, "请输入正确验证码");
            String pkCompany = backEnd.user(r).get("pkCompany").getAsString();
            JsonObject certification = certification(backEnd, pkCompany);
            if (!certification.has("companyCertify")) certification.add("companyCertify", new JsonObject());
            certification.getAsJsonObject("companyCertify").addProperty("pkCompany", pkCompany);
            certification.getAsJsonObject("companyCertify").addProperty("certifyCellphone", phone);
            return null;
        });
        backEnd.handle("/Account/UpdateProblem", r -> {
            JsonObject sent = r.json();
            for (String field : PROBLEM) {
                if (HouseStandIn.text(sent, field).trim().isEmpty()) return BackEndStandIn.fail(1, "请设置完成三个问题");
            }
            JsonObject user = backEnd.user(r);
            String pkCompany = user.get("pkCompany").getAsString();
            JsonObject problem = sent.deepCopy();
            problem.addProperty("pkCompany", pkCompany);
            problem.addProperty("pkUser", user.get("pkUser").getAsString()); // who answers them to get a password back
            problem.remove("certifyCellphone");
            certification(backEnd, pkCompany).add("companyCertifyProblem", problem);
            return null;
        });
    }

    /** The company data that the login loads, with the asking user's company's certification. */
    static JsonObject companyData(BackEndStandIn backEnd, BackEndStandIn.Request r) {
        JsonObject data = backEnd.store.getAsJsonObject("companyData").deepCopy();
        JsonObject certification = backEnd.find("certifications", "pkCompany", backEnd.user(r, "pkUser").get("pkCompany").getAsString());
        if (certification != null) {
            data.add("companyCertifyData", certification.deepCopy());
            data.getAsJsonObject("companyCertifyData").remove("pkCompany");
        }
        return data;
    }

    /** The company's stored certification (record, companyCertify, companyCertifyProblem), made if it is missing. */
    static JsonObject certification(BackEndStandIn backEnd, String pkCompany) {
        JsonObject found = backEnd.find("certifications", "pkCompany", pkCompany);
        if (found == null) {
            found = new JsonObject();
            found.addProperty("pkCompany", pkCompany);
            backEnd.listToSave("certifications").add(found);
        }
        return found;
    }

    private static String[] concat(String[] a, String[] b) {
        String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
