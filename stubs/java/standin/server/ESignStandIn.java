// Stand-in back end (see BackEndStandIn): the electronic signing of contracts, an outside signing service. The
// company's contract templates ("contractTemplates", backend/esign.json) by house type; the service's signing page
// (<vshow>/electronicContract/mobile, whose fields come after the address's #) posts the signature to
// /electronicContract/Sign, which stores the e-contract ("elecContracts") signed, with its deal contract's number,
// house and parties; the app's lists of e-contracts and their detail are answered from that store.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class ESignStandIn {
    private ESignStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/Contract/GetTypeContractTemplates", r -> {
            JsonArray templates = new JsonArray();
            int houseType = r.intParam("houseType", -1);
            for (JsonElement e : backEnd.list("contractTemplates")) {
                JsonObject t = e.getAsJsonObject();
                if (BackEndStandIn.same(t, "PKCompany", r.param("pkCompany")) && (houseType == -1 || t.get("HouseType").getAsInt() == houseType)) {
                    templates.add(t);
                }
            }
            return templates;
        });
        backEnd.handle("/electronicContract/mobile", r -> BackEndStandIn.file("text/html; charset=utf-8", ("<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\"><title>电子签约</title><script>onload=function(){var q=location.hash.split('?')[1]||'';"
                + "document.getElementById('fields').value=q;}</script></head><body><h1>签署合同</h1>"
                + "<form method=\"post\" action=\"Sign\"><input type=\"hidden\" id=\"fields\" name=\"fields\">"
                + "<button type=\"submit\">确认签署</button></form></body></html>").getBytes(StandardCharsets.UTF_8)));
        backEnd.handle("/electronicContract/Sign", r -> {
            Map<String, String> sent = BackEndStandIn.decode(r.param("fields"));
            JsonObject deal = backEnd.find("contracts", "PKDealContract", sent.getOrDefault("pkContract", ""));
            JsonObject template = backEnd.find("contractTemplates", "DealContractTemplateID", sent.getOrDefault("templateId", ""));
            JsonObject signed = backEnd.find("elecContracts", "PKElectronicContract", sent.getOrDefault("pkElectronicContract", ""));
            if (signed == null && (deal == null || template == null)) return BackEndStandIn.fail(1, "合同或模版不存在");
            if (signed == null) {
                signed = new JsonObject();
                signed.addProperty("PKElectronicContract", java.util.UUID.randomUUID().toString());
                signed.addProperty("PKCompany", sent.get("pkCompany"));
                signed.addProperty("PKUserCreator", sent.get("_pkUser"));
                signed.addProperty("CreateTime", MainStandIn.now());
                signed.addProperty("DealContractTemplateID", template.get("DealContractTemplateID").getAsInt());
                for (String field : new String[]{"PKDealContract", "ContractNumber", "HouseType", "PKHouseOrigin", "DealHouseType", "SellerName", "BuyerName"}) {
                    signed.add(field, deal.get(field));
                }
                signed.addProperty("PKUserSigner", HouseStandIn.text(deal, "PKUser"));
                signed.addProperty("HouseInfo", HouseStandIn.text(deal, "CommunityName") + " " + HouseStandIn.text(deal, "BuildingNumber") + "-"
                        + HouseStandIn.text(deal, "UnitNumber") + "-" + HouseStandIn.text(deal, "DoorNumber"));
                signed.addProperty("DemandInfo", HouseStandIn.text(deal, "BuyerName"));
                signed.addProperty("EndTime", "");
                signed.addProperty("FileUrl", "");
                signed.addProperty("OtherContractTemplateType", 0);
                signed.addProperty("PKCompanyDemandOrigin", "");
                signed.addProperty("DemandHouseType", 0);
                backEnd.listToSave("elecContracts").add(signed);
            }
            signed.addProperty("Name", sent.getOrDefault("name", HouseStandIn.text(signed, "Name")));
            signed.addProperty("SignStatus", 3);
            signed.addProperty("LastSignTime", MainStandIn.now());
            signed.add("EndTime", signed.get("LastSignTime")); // the signing completes the contract
            return BackEndStandIn.file("text/html; charset=utf-8", "<!DOCTYPE html><html><body><h1>签署完成</h1></body></html>".getBytes(StandardCharsets.UTF_8));
        });
        backEnd.handle("/elecContract/GetElecContracts", r -> contracts(backEnd, r, true));
        backEnd.handle("/elecContract/GetElecOtherContracts", r -> contracts(backEnd, r, false));
        backEnd.handle("/elecContract/GetElecContractDetail", r -> {
            JsonObject signed = backEnd.find("elecContracts", "PKElectronicContract", r.param("pkElectronicContract"));
            if (signed == null) return BackEndStandIn.fail(1, "合同不存在");
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"SignStatus", "Name", "LastSignTime"}) detail.add(field, signed.get(field));
            detail.addProperty("FileUrl", backEnd.url() + "/electronicContract/view?pkElectronicContract=" + signed.get("PKElectronicContract").getAsString());
            detail.addProperty("ViewUrl", detail.get("FileUrl").getAsString());
            detail.addProperty("SignStatusTextMobile", signed.get("SignStatus").getAsInt() == 3 ? "已签署" : "签署中");
            JsonArray signatories = new JsonArray();
            for (String party : new String[]{"SellerName", "BuyerName"}) {
                JsonObject s = new JsonObject();
                s.addProperty("SignatoryType", signatories.size() + 1);
                s.addProperty("SignatoryName", HouseStandIn.text(signed, party));
                s.addProperty("Cellphone", "");
                s.addProperty("CompanyIdentityinfo", "");
                s.add("SignStatus", signed.get("SignStatus"));
                s.addProperty("Url", "");
                s.addProperty("IsAgent", 0);
                signatories.add(s);
            }
            detail.add("Signatories", signatories);
            return detail;
        });
        backEnd.handle("/electronicContract/view", r -> {
            JsonObject signed = backEnd.find("elecContracts", "PKElectronicContract", r.param("pkElectronicContract"));
            return signed == null ? BackEndStandIn.raw(404, BackEndStandIn.fail(404, "合同不存在"))
                    : BackEndStandIn.file("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h1>"
                    + HouseStandIn.text(signed, "Name") + "</h1><p>" + HouseStandIn.text(signed, "HouseInfo") + "</p><p>签署时间 "
                    + HouseStandIn.text(signed, "LastSignTime") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The asking company's e-contracts of deal contracts (or the others), filtered as sent, newest first, one page of 30. */
    private static JsonArray contracts(BackEndStandIn backEnd, BackEndStandIn.Request r, boolean deals) {
        JsonObject req = r.json();
        JsonObject user = backEnd.user(r);
        JsonArray found = new JsonArray();
        JsonArray all = backEnd.list("elecContracts");
        String pkUser = HouseStandIn.text(req, "pkUser"), keyword = HouseStandIn.text(req, "keyword");
        int houseType = req.has("houseType") ? req.get("houseType").getAsInt() : -1, status = req.has("signStatus") ? req.get("signStatus").getAsInt() : -100;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (user != null && !BackEndStandIn.same(c, "PKCompany", HouseStandIn.text(user, "pkCompany"))) continue;
            if (deals == HouseStandIn.text(c, "PKDealContract").isEmpty()) continue;
            if (!pkUser.isEmpty() && !BackEndStandIn.same(c, "PKUserCreator", pkUser) && !BackEndStandIn.same(c, "PKUserSigner", pkUser)) continue;
            if (deals && houseType != -1 && c.get("HouseType").getAsInt() != houseType) continue;
            if (status != -100 && c.get("SignStatus").getAsInt() != status) continue;
            if (!keyword.isEmpty() && !BackEndStandIn.anyContains(c, keyword, "Name", "ContractNumber", "HouseInfo")) continue;
            found.add(c);
        }
        return BackEndStandIn.page(found, req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 1, 30);
    }
}
