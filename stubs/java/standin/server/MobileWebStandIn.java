// Stand-in for the app's mobile web pages (an outside web app at <sync server>/mobileweb/, routed by the address's
// #/<page>): one plain page whose sections are the pages that the app opens, the one named after the # shown: the
// logged-in user's feedbacks ("feedbacks", as FeedbackStandIn stores them) with their replies ("Reply", written by the
// maker's staff), and the company's card tickets ("companyCardTickets", backend/vip.json) with their state. Beside it, the
// agent's card page (<sync server>/page/AgentCard.html?pkUser=, which the house sheets' share shortens): the agent, the
// company and the agent's stored houses.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class MobileWebStandIn {
    private MobileWebStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/mobileweb/", r -> {
            JsonObject user = backEnd.user(r);
            if (user == null) user = new JsonObject(); // none before a login
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>移动办公</title>"
                    + "<script>onload=function(){var p=location.hash.substring(1).split('?')[0];"
                    + "for(var s of document.querySelectorAll('section'))s.hidden=s.id!=p;}</script></head><body>");
            page.append("<section id=\"/myFeedback\"><h1>我的反馈</h1><ul>");
            for (JsonElement e : backEnd.list("feedbacks")) {
                JsonObject feedback = e.getAsJsonObject();
                if (!BackEndStandIn.same(feedback, "PKUser", HouseStandIn.text(user, "pkUser"))) continue;
                page.append("<li>").append(html(HouseStandIn.text(feedback, "Description"))).append(' ')
                        .append(HouseStandIn.text(feedback, "CreateTime")).append("<p>回复：")
                        .append(feedback.has("Reply") ? html(feedback.get("Reply").getAsString()) : "暂无回复").append("</p></li>");
            }
            page.append("</ul></section><section id=\"/Coupons\"><h1>我的卡券</h1><ul>");
            for (JsonElement e : backEnd.list("companyCardTickets")) {
                JsonObject ticket = e.getAsJsonObject();
                if (!BackEndStandIn.same(ticket, "PKCompany", HouseStandIn.text(user, "pkCompany"))) continue;
                int status = ticket.get("Status").getAsInt();
                page.append("<li>").append(ticket.get("Title").getAsString()).append(' ').append(ticket.get("Price").getAsString())
                        .append(' ').append(status == 0 ? "未领取" : status == 1 ? "已领取" : "已过期").append("</li>");
            }
            page.append("</ul></section></body></html>");
            return BackEndStandIn.file("text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
        });
        backEnd.handle("/page/AgentCard.html", r -> {
            JsonObject user = backEnd.find("users", "pkUser", r.param("pkUser"));
            if (user == null) return BackEndStandIn.fail(1, "用户不存在");
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>经纪人名片</title></head><body><h1>")
                    .append(html(HouseStandIn.text(user, "userName"))).append("</h1><p>").append(html(HouseStandIn.text(RegisterStandIn.company(backEnd, user), "company")))
                    .append(' ').append(html(HouseStandIn.text(user, "departmentName"))).append("</p><p>电话：").append(HouseStandIn.text(user, "cellphone")).append("</p><ul>");
            for (JsonElement e : backEnd.list("houses")) {
                JsonObject h = e.getAsJsonObject();
                if (!BackEndStandIn.same(h, "PKUserOwner", HouseStandIn.text(user, "pkUser")) || h.get("DeleteStatus").getAsInt() != 0) continue;
                page.append("<li>").append(html(HouseStandIn.text(h, "Community"))).append(' ').append(HouseStandIn.text(h, "RoomCount")).append("室")
                        .append(HouseStandIn.text(h, "HallCount")).append("厅 ").append(HouseStandIn.text(h, "AreaTotal")).append("㎡ ")
                        .append(h.get("HouseType").getAsInt() == 0 ? HouseStandIn.text(h, "MonthlyRentPrice") + "元/月" : h.get("PriceTotal").getAsDouble() / 10000 + "万").append("</li>");
            }
            page.append("</ul></body></html>");
            return BackEndStandIn.file("text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }
}
