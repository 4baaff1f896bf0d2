package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Record.MapHouse.ScanLocationMapActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location scan: the find tab's scanner reads a place code from a picture; the code, checked unused, opens the
 * scan map at the device's place, where the marker dragged to a stored community's place is named by the geocoder; the
 * address typed in the save's dialog is stored on the code with the point, and the code is spent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.soft.android.Helper"})
public class ScanLocationJobTest extends JobBase {
    private static final String CODE = "3e5f7a9b-1c2d-4e6f-8a0b-2c4d6e8f0a11";

    @Test
    public void aScannedPlaceCodeStoresTheDraggedPointAndTheTypedAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobHost.atPlace(30.2801, 120.1302);
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_find).performClick();
        JobHost.settle(500);
        main.findViewById(R.id.scanner).performClick();
        Activity scanner = JobHost.next();
        scanner.findViewById(R.id.mTvAlbum).performClick();
        Intent album = shadowOf(app).getNextStartedActivity();
        File picture = new File(app.getCacheDir(), "place.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            CodeUtils.createImage("https://www.dalvedor.com/qrcode?QRCodeType=11&PKQRCode=" + CODE + "&Address=文三路", 400, 400, null)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JobHost.pick(scanner, album, picture);
        JobHost.settleUntil(20000, () -> shadowOf(scanner.getApplication()).peekNextStartedActivity() != null);
        JobHost.settle(1000);
        Activity place = JobHost.next();
        assertEquals(ScanLocationMapActivity.class, place.getClass());

        JobHost.dragMap(place, new LatLng(30.2794, 120.1288)); // 金色家园
        JobHost.settleUntil(20000, () -> "文三路 300 号".contentEquals(((TextView) place.findViewById(R.id.tvDesc)).getText()));
        JobHost.settle(500);
        assertEquals("文三路 300 号", ((TextView) place.findViewById(R.id.tvDesc)).getText().toString()); // the geocoder's name
        JobHost.tap(place.findViewById(R.id.titleBar), "保存");
        Dialog dialog = ShadowDialog.getLatestDialog();
        JobHost.settle(600); // the dialog's buttons take a tap half a second after they are made
        ((EditText) dialog.findViewById(R.id.etAddress)).setText("文三路 300 号东门");
        dialog.findViewById(R.id.tvRight).performClick();
        JobHost.settleUntil(20000, () -> backEnd.find("placeQRCodes", "PKQRCode", CODE).toString().contains("文三路 300 号东门"));
        JobHost.settle(1000);
        JsonObject code = backEnd.find("placeQRCodes", "PKQRCode", CODE);
        assertEquals("文三路 300 号东门", code.get("Address").getAsString());
        assertEquals(30.2794, code.get("Latitude").getAsDouble(), 1e-4);
        assertEquals(1, code.get("Status").getAsInt());
        assertEquals("保存成功", JobHost.toast());
    }
}
