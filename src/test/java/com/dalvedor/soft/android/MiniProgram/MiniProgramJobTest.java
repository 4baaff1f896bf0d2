package com.dalvedor.soft.android.MiniProgram;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.router.LauncherNew;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.MiniProgram.view.activity.MiniProgramActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.JobHost.row;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * From the mine tab's 我的微店 the company's mini program, not opened (unpaid), offers its application, which
 * refuses a wrong phone and stores a right one; the
 * QR code choice (/mine/select/qrcode, which only its route opens) shows the agent's card as a QR code of its link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class MiniProgramJobTest extends JobBase {
    @Test
    public void anAgentSeesTheMiniProgramOfferAndTheCardsQrCode() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        row(main.getWindow().getDecorView(), "我的微店").performClick();
        Activity mini = next();
        assertTrue(mini instanceof MiniProgramActivity);
        assertNotNull(find(mini.getWindow().getDecorView(), "您的公司暂未开通微信小程序，申请开通后可在微信中分享您的房源"));
        mini.findViewById(R.id.btn_apply).performClick();
        Activity apply = next();
        assertNotNull(find(apply.getWindow().getDecorView(), "小程序申请"));
        ((EditText) apply.findViewById(R.id.edt_sale_apply_phone_number)).setText("1380");
        apply.findViewById(R.id.btn_sale_apply_submit).performClick();
        // The four-digit number is refused in the form itself: the toast names the eleven-digit
        // rule, and applyRequests stays empty, so the check runs before any request is sent.
        assertEquals("请输入有效的联系号码(11位数)", JobHost.toast());
        assertEquals(0, backEnd.list("applyRequests").size());
        ((EditText) apply.findViewById(R.id.edt_sale_apply_phone_number)).setText("13912345678");
        apply.findViewById(R.id.btn_sale_apply_submit).performClick();
        settle(1000);
        assertEquals("8", backEnd.list("applyRequests").get(0).getAsJsonObject().get("type").getAsString());
        assertTrue(apply.isFinishing());

        // No view in this flow leads to the QR choice, so the test calls the launcher directly
        // with an empty string and zero.
        LauncherNew.INSTANCE.enterSelectQRCode("", 0);
        Activity codes = next();
        RecyclerView list = codes.findViewById(R.id.rvList);
        ImageView card = (ImageView) row(list, "个人名片二维码").findViewById(R.id.ivWechat);
        Bitmap bitmap = ((BitmapDrawable) card.getDrawable()).getBitmap();
        // The pixels are copied as packed ARGB ints, row by row, with the bitmap width as stride.
        // The luminance source turns them grey and the hybrid binarizer thresholds them for the
        // reader, which throws if it finds no code and so fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text must be the sync server's card page, with the session's user key and
        // city code as query parameters.
        assertEquals(Session.SyncServer + "/page/AgentCard.html?pkUser=" + Session.getPKUser() + "&cityCode=" + Session.getCityCode(), link);
        assertNotNull(find(codes.getWindow().getDecorView(), "小程序"));
    }
}
