package com.dalvedor.soft.android.Scanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.LoginScanResultActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.pick;
import static start.JobHost.settle;

/**
 * The find tab's scanner reads a picture from the album (相册 on its screen): one without a code is answered
 * with 解析二维码失败 and the back arrow closes the scanner; one that holds the PC client's login code opens the scan result
 * screen, which shows the user, whose confirmation the stand-in stores; the same code scanned again is spent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class ScanLoginJobTest extends JobBase {
    private static final String CODE = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d4e01";

    @Test
    public void aPictureOfThePcLoginCodeIsScannedAndTheLoginConfirmed() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_find).performClick();
        settle(500);

        // a picture without a code: the scanner says so and stays, its back arrow closes it
        Activity scanner = scan(main, Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        assertEquals("解析二维码失败", JobHost.toast());
        assertFalse(scanner.isFinishing());
        JobHost.touch(scanner.findViewById(R.id.mIvBack));
        assertTrue(scanner.isFinishing());

        LoginScanResultActivity result = scan(main);
        assertEquals(View.VISIBLE, result.findViewById(R.id.btn_login).getVisibility());
        assertEquals("确认登录", ((TextView) result.findViewById(R.id.btn_login)).getText().toString());
        JsonObject code = backEnd.find("loginQRCodes", "PKQRCodeUser", CODE);
        assertEquals(1, code.get("Status").getAsInt());
        assertEquals("3", backEnd.list("loginScans").get(0).getAsJsonObject().get("pkpcLoginMode").getAsString());

        result.findViewById(R.id.btn_login).performClick();
        settle(1000);
        assertEquals(2, code.get("Status").getAsInt());
        assertEquals("e0000000-0000-0000-0000-000000000001", code.get("PKUser").getAsString().toLowerCase());
        assertEquals("已允许", JobHost.toast());

        result = scan(main);
        assertEquals("二维码已失效，请刷新登录页二维码", ((TextView) result.findViewById(R.id.tv_tips)).getText().toString());
    }

    /** Taps 扫一扫, then 相册 on the scanner's screen, and picks the picture of the PC's login code: the screen that the scan opens. */
    private LoginScanResultActivity scan(MainFrameActivity main) throws Exception {
        scan(main, CodeUtils.createImage(backEnd.url() + "/pclogin?QRCodeType=3&PKPCLoginMode=3&PKQRCodeUser=" + CODE, 400, 400, null));
        return (LoginScanResultActivity) next();
    }

    /** Taps 扫一扫, then 相册 on the scanner's screen, and picks the picture: the scanner. */
    private Activity scan(MainFrameActivity main, Bitmap image) throws Exception {
        main.findViewById(R.id.scanner).performClick();
        Activity scanner = next();
        assertEquals(CaptureActivity.class, scanner.getClass());
        JobHost.touch(scanner.findViewById(R.id.mTvAlbum));
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(scanner, album, picture);
        return scanner;
    }
}
