// Stand-in back end (see BackEndStandIn): the house sheets (HousePosterApi): the sheet templates that the CMS server
// lists (backend/house-poster.json), the user's micro-site and mini-program switches (off: the company has no micro-site
// right), and the sheets made for a share (HousePoster/CreatePosterAndReturnData), stored in housePosters with their
// houses and shown again by their id (HousePoster/GetHousePosterInfo); a house's poster QR code for the mini program
// (api/Weizhan/HouseShare/GetHouseSharePosterQRCode), the address of a picture of the QR code of the asking user's share
// link of the stored house (which the app puts on the poster where the user's mini program is open).
package standin.server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class HousePosterStandIn {
    private HousePosterStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        // the company's custom house fields (CompaniesEntity.houseCustomFields, a JSON text): none
        backEnd.store.getAsJsonObject("company").addProperty("houseCustomFields", "{}");
        backEnd.handle("/api/adminHousePoster/getTemplateList", r -> backEnd.list("housePosterTemplates"));
        backEnd.handle("/Account/GetWeizhanAndMiniprogramStatus", r -> {
            JsonObject status = new JsonObject();
            status.addProperty("WeizhanStatus", 0);
            status.addProperty("MiniprogramStatus", 0);
            return status;
        });
        backEnd.handle("/HousePoster/CreatePosterAndReturnData", r -> {
            JsonObject poster = r.json();
            poster.addProperty("ID", backEnd.listToSave("housePosters").size() + 1);
            backEnd.listToSave("housePosters").add(poster);
            JsonObject answer = new JsonObject();
            answer.addProperty("qrPath", "");
            answer.addProperty("shortLink", backEnd.url() + "/HousePoster/" + poster.get("ID").getAsInt());
            return answer;
        });
        backEnd.handle("/HousePoster/GetHousePosterInfo", r -> backEnd.find("housePosters", "ID", r.param("id")));
        backEnd.handle("/api/Weizhan/HouseShare/GetHouseSharePosterQRCode", r -> {
            JsonObject house = backEnd.find("houses", "PKHouse", r.param("pkHouse")), user = backEnd.find("users", "pkUser", r.param("pKUser"));
            if (house == null || user == null) return BackEndStandIn.fail(1, house == null ? "房源不存在" : "用户不存在");
            String link = backEnd.url() + "/share/house?pkHouse=" + house.get("PKHouse").getAsString() + "&houseType=" + r.param("houseType") + "&pkUser=" + user.get("pkUser").getAsString();
            return backEnd.url() + "/api/Weizhan/HouseShare/PosterQRCode.png?link=" + URLEncoder.encode(link, StandardCharsets.UTF_8);
        });
        backEnd.handle("/api/Weizhan/HouseShare/PosterQRCode.png", r -> {
            BitMatrix code = new QRCodeWriter().encode(r.param("link"), BarcodeFormat.QR_CODE, 430, 430);
            BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return BackEndStandIn.file("image/png", png.toByteArray());
        });
    }
}
