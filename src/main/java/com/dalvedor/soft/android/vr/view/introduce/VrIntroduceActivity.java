/*
 * Full-screen introduction page for the VR feature, with entries for an online VR sample, a course
 * video, a camera description page and an intention application form. Callers enter through the
 * static startActivity methods, which run FileLoader.loadFile for a VRAndCollegeModel and launch
 * the screen from its callback; initView then loads that model's background image. getLayoutId,
 * initView, initData and initEvent override BaseFullScreenActivity hooks. Session flags decide
 * whether the course entry, the web menu and the buy button are shown.
 */
package com.dalvedor.soft.android.vr.view.introduce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.module.sdk.app.BaseFullScreenActivity;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.optimize.FileLoader;
import com.dalvedor.optimize.model.VRAndCollegeModel;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Utility;
import com.dalvedor.soft.android.dalvedorCollege.view.course.activity.VideoActivity;
import com.dalvedor.soft.android.presentation.CommonIntentionApplyActivity;
import com.dalvedor.soft.android.vr.view.order.VrOrderActivity;
import com.tortalor.android.imageloadercore.ImageLoader;

public class VrIntroduceActivity extends BaseFullScreenActivity {

    /**
     * These pages are opened in the web view by the experience and camera entries.
     */
    public static final String vrUrl = "https://w.vendor.example/sh/000000000/house/vr/1-x0000000?Community=sample";
    public static final String cameraUrl = "http://www.vendor.example/mobile/VRCameraDescription.html";

    RelativeLayout titleBarContainer;
    Button titleBarBack;
    TextView titleBarText;
    ImageView titleBarDot;

    LinearLayout experienceContainer;
    LinearLayout courseContainer;
    LinearLayout cameraContainer;
    LinearLayout intentContainer ;
    Button btBuyNow;
    ImageView ivIntroduce;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vr_introduce;
    }

    @Override
    protected void initView() {
        titleBarContainer = (RelativeLayout) findViewById(R.id.TitleBarGuideLayout);
        titleBarBack = (Button) findViewById(R.id.TitleBarGuideBack);
        titleBarText = (TextView) findViewById(R.id.TitleBarGuideText);
        titleBarDot = (ImageView) findViewById(R.id.TitleBarGuideDot);

        experienceContainer = (LinearLayout) findViewById(R.id.experience_container);
        courseContainer = (LinearLayout) findViewById(R.id.course_container);
        cameraContainer = (LinearLayout) findViewById(R.id.camera_container);
        intentContainer = (LinearLayout) findViewById(R.id.intent_container);

        btBuyNow = (Button) findViewById(R.id.bt_buy_now);
        ivIntroduce = findViewById(R.id.iv_introduce);


        // The course entry is shown only when Session.isDalvedor is set.
        if (!Session.isDalvedor) {
            courseContainer.setVisibility(View.GONE);
        }

        // Push the title bar below the status bar
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleBarContainer.getLayoutParams();
        params.setMargins(0, Utility.getStatusBarHeight(this), 0, 0);
        titleBarContainer.setLayoutParams(params);

        // A fresh model of the same type used in startActivity supplies the background image.
        VRAndCollegeModel vrAndCollegeModel = new VRAndCollegeModel(this);
        ImageLoader.getInstance().with(this)
                .load(vrAndCollegeModel.getBg_vr_introduce())
                .into(ivIntroduce);


    }

    @Override
    protected void initData(Bundle bundle) {
        // Sets result code 1 up front, so a caller that opened this screen for a result receives 1
        // when it closes, unless a later setResult replaces it.
        setResult(1);
    }

    @Override
    protected void initEvent() {
        Bundle bundle = new Bundle();
        // ApplyType 4 is passed through the extras to the application form.
        bundle.putInt("ApplyType", 4);

        intentContainer.setOnClickListener(v -> startActivity(new Intent(this, CommonIntentionApplyActivity.class).putExtras(bundle)));
        // Opens the course video with id "91" and this title; the last two arguments are passed as
        // false and an empty string.
        courseContainer.setOnClickListener(v -> VideoActivity.enterActivity(this, "91", "VR视频教学", false, ""));
        experienceContainer.setOnClickListener(v -> startWebView(this, vrUrl));
        cameraContainer.setOnClickListener(v -> startWebView(this,cameraUrl));
        titleBarBack.setOnClickListener(v -> finish());

        titleBarText.setText("VR全景");
        titleBarDot.setVisibility(View.GONE);
        titleBarBack.setOnClickListener(v -> finish());

        // The buy button works only for a system admin and is hidden for everyone else.
        if (Session.getIsLoggedAsSysAdmin()) {
            btBuyNow.setOnClickListener(view -> VrOrderActivity.startActivity(VrIntroduceActivity.this));
        } else {
            btBuyNow.setVisibility(View.GONE);
        }

    }

    /**
     * The URL is passed under the "msg" key. When Session.isDalvedor is not set, the web page's menu
     * is hidden.
     */
    public static void startWebView(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", url);
        if (!Session.isDalvedor) {
            bundle.putBoolean("isHideMenu", true);
        }
        Launcher.Companion.enterX5WebActivityWithBundle(bundle);
    }

    /**
     * The activity is started inside the callback given to FileLoader.loadFile; the file argument
     * is not used.
     */
    public static void startActivity(Activity context){
        FileLoader.loadFile(context, new VRAndCollegeModel(context), file -> context.startActivity(new Intent(context, VrIntroduceActivity.class)));
    }



    /**
     * Same as the variant above, but uses requestCode so the caller receives the result code set
     * in initData.
     */
    public static void startActivity(Activity activity, int requestCode) {
        FileLoader.loadFile(activity, new VRAndCollegeModel(activity), file -> activity.startActivityForResult(new Intent(activity, VrIntroduceActivity.class), requestCode));
    }


}
