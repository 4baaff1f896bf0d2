// The camera jobs' common path: the mine tab's VR list, its capture, a house's VR pictures, "VR拍照" and a space.
package com.dalvedor.vrcamera;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.utils.HouseImageTagHelper;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.house.HouseImageVRFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackEndStandIn;
import start.JobHost;

import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.row;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.settle;

final class VrCapture {
    private VrCapture() {
    }

    /**
     * With the company's VR right (the test's own call; the stand-in answers none) and the phone on the camera's
     * Wi-Fi (the camera on or off), logs in and opens the VR list from the mine tab.
     */
    static Activity vrList(BackEndStandIn backEnd, String ssid, boolean cameraOn) throws Exception {
        backEnd.store.getAsJsonObject("vrAccount").addProperty("status", 1);
        JobHost.joinWifi(ssid, cameraOn);
        return JobHost.vrEntry();
    }

    /** The VR list as above, then its camera settings. */
    static Activity cameraSettings(BackEndStandIn backEnd, String ssid) throws Exception {
        Activity vrList = vrList(backEnd, ssid, true);
        vrList.findViewById(R.id.iv_vr_manage_setting).performClick();
        return vrList;
    }

    /** The VR list as above, then the first house's VR pictures from its capture button. */
    static Activity housePictures(BackEndStandIn backEnd, String ssid, boolean cameraOn) throws Exception {
        return housePictures(vrList(backEnd, ssid, cameraOn));
    }

    /** The first house's VR pictures from the VR list's capture button. */
    static Activity housePictures(Activity vrList) throws Exception {
        vrList.findViewById(R.id.bt_capture).performClick();
        row(next().getWindow().getDecorView(), "文鼎苑").performClick();
        return next();
    }

    /** Saves the picture that the camera's preview shows: the app's message, then the spaces of the house's VR pictures. */
    static String save(Activity pictures) throws Exception {
        JobHost.settleUntil(30000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().hasExtra("srcFilePath")); // the preview of the picture the camera made
        next().findViewById(R.id.mTvSave).performClick();
        JobHost.settleUntil(20000, () -> JobHost.toast().startsWith("已保存") && !spaces(pictures).isEmpty());
        settle(1000);
        return JobHost.toast() + spaces(pictures);
    }

    /** The spaces of the house's VR pictures, as their grid shows them. */
    static String spaces(Activity pictures) {
        StringBuilder spaces = new StringBuilder();
        RecyclerView vr = vrTab(pictures).findViewById(R.id.rv_images);
        for (int i = 0; i < vr.getChildCount(); i++) spaces.append(' ').append(((TextView) vr.getChildAt(i).findViewById(R.id.tv_tag)).getText());
        return spaces.toString();
    }

    /** The VR tab of a house's pictures. */
    static View vrTab(Activity pictures) {
        for (Fragment tab : ((FragmentActivity) pictures).getSupportFragmentManager().getFragments()) {
            if (tab instanceof HouseImageVRFragment) return tab.requireView();
        }
        return null;
    }

    /** Adds a VR picture of the space to the house's VR pictures with the camera: the camera's screen that opens. */
    static Activity shoot(Activity pictures, String space) throws Exception {
        pictures.findViewById(R.id.iv_image_camera).performClick();
        // the spaces' dialog of the camera's preview lists the company's stored tags as they are when it opens
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "VR拍照") != null
                && !HouseImageTagHelper.getInstance().getFromDB().isEmpty());
        settle(1000);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "VR拍照").performClick();
        settle(500);
        next();
        JobHost.settleUntil(20000, () -> row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), space) != null);
        settle(600);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), space).performClick();
        settle(500);
        return next();
    }
}
