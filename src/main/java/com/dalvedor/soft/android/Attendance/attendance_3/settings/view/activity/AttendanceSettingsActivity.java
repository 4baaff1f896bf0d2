/*
 * Shows and edits the attendance settings. It loads the current values through SettingsViewModel
 * while a loading dialog is shown, then copies them into edit fields, labels and toggles. Pickers
 * and toggles write only into those fields. Back compares the fields with the loaded SettingsBean
 * and either leaves or asks the view model to save, and the save observer finishes the screen.
 * Choosing a sign-in reminder while system notifications are off parks the choice and offers the
 * app settings screen. onStart applies the parked choice once notifications are enabled.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.settings.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.ToggleButton;
import com.dalvedor.module.sdk.ui.pickerview.OptionsPickerView;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.settings.model.NoticeBean;
import com.dalvedor.soft.android.Attendance.attendance_3.settings.model.SettingsBean;
import com.dalvedor.soft.android.Attendance.attendance_3.settings.viewmodel.SettingsViewModel;
import com.dalvedor.soft.android.Presentation.R;

import java.util.ArrayList;
import java.util.List;

public class AttendanceSettingsActivity extends BaseLazyActivity {


    ImageView           ivLeft;
    TextView              title;
    ImageView  ivCalendarShow;
    ImageView          ivRight;
    ConstraintLayout     header;
    TextView tvSwitchOnNotice;
    TextView    tvSwitchOffNotice;
    ToggleButton             tbAuto;
    ToggleButton       tbTeamMessage;
    ToggleButton       tbSelfMessage;

    /**
     * Built in initPickerView. initEvent makes sure only one of the two pickers is open at a time.
     */
    private OptionsPickerView<NoticeBean> onPickerView;   //上班通知提醒
    private OptionsPickerView<NoticeBean> offPickerView;   //下班通知提醒
    private ArrayList<NoticeBean> onBeen;
    private ArrayList<NoticeBean> offBeen;
    /**
     * -100 means not yet loaded. Back leaves without saving while any of onNotice, offNotice or
     * auto still holds it.
     */
    private int           onNotice   = -100;               //上班通知提醒
    private int           offNotice   = -100;              //下班通知提醒
    /**
     * Once loaded, holds 1 for on and 0 for off, matching tbAuto's state.
     */
    private int           auto       = -100;                 //自动签到
    private boolean       teamMessage =true;                //团队报告
    private boolean       selfMessage =true;               //个人统计

    private SettingsViewModel settingsViewModel;
    /**
     * Set only when loading succeeds, and used as the baseline in onBackPressed.
     */
    private SettingsBean        bean;                       //当前打开界面的参数值

    /**
     * Pending sign-in choice kept while the user visits system settings. An empty selectText means
     * nothing is pending.
     */
    private int     selectNotice = -1;
    private String  selectText = "";
    private DalvedorLoadingDialog dialog;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_settings;
    }

    @Override
    protected void initView() {
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        title = (TextView) findViewById(R.id.title);
        ivCalendarShow = (ImageView) findViewById(R.id.iv_calendar_show);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        header = (ConstraintLayout) findViewById(R.id.header);
        tvSwitchOnNotice = (TextView) findViewById(R.id.tv_switch_on_notice);
        tvSwitchOffNotice = (TextView) findViewById(R.id.tv_switch_off_notice);
        tbAuto = (ToggleButton) findViewById(R.id.tb_auto);
        tbTeamMessage = (ToggleButton) findViewById(R.id.tbTeamMessage);
        tbSelfMessage = (ToggleButton) findViewById(R.id.tbSelfMessage);

        StatusBarUtil.setStatusBarLightMode(this,true);
        StatusBarUtil.setStatusBarColor(this,R.color.white);
        ivCalendarShow.setVisibility(View.GONE);
        header.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        title.setText("考勤设置");
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);

        // Shown in initData before the load starts and dismissed by the settings observer, so it
        // must exist before initData runs.
        dialog = DalvedorLoadingDialog.Companion.create(this, "");
    }

    /**
     * Each NoticeBean id is the minute count in its label, or -1 for 不开启. These ids are the values
     * compared with the bean's reminders.
     */
    private void initPickerView() {

        onPickerView = new OptionsPickerView<>(this);
        offPickerView = new OptionsPickerView<>(this);
        onBeen = new ArrayList<>();
        onBeen.add(new NoticeBean(-1,"不开启"));
        onBeen.add(new NoticeBean(5,"上班前5分钟"));
        onBeen.add(new NoticeBean(10,"上班前10分钟"));
        onBeen.add(new NoticeBean(15,"上班前15分钟"));

        onPickerView.setPicker(onBeen);
        onPickerView.setCyclic(false);
        onPickerView.setDialogOutSideCancelable(true);
        onPickerView.setOnOptionsSelectListener((options1, option2, options3) -> {

            // Example: picking index 2 gives selectNotice 10. If notifications are off, the dialog
            // opens, and onNotice and the label stay unchanged until onStart applies the choice.
            selectNotice = onBeen.get(options1).getNoticeId();
            if(selectNotice != -1 && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {

                selectNotice = onBeen.get(options1).getNoticeId();
                selectText = onBeen.get(options1).getNoticeLabel();
                new DalvedorMaterialDialog.Builder(this)
                        .content("系统设置中的通知设置已关闭，前往打开？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(materialDialog -> {
                            setting(this);
                            return null;
                        })
                        .onNegative(materialDialog -> null)
                        .build()
                        .show();
                // Returns before onNotice and the label are updated, so the choice is held only in
                // selectNotice and selectText.
                return;
            }
            onNotice = onBeen.get(options1).getNoticeId();
            tvSwitchOnNotice.setText(onBeen.get(options1).getNoticeLabel());
            // Clears any parked choice so that a later onStart cannot overwrite this direct pick.
            selectText = "";
        });

        offBeen = new ArrayList<>();
        offBeen.add(new NoticeBean(-1,"不开启"));
        offBeen.add(new NoticeBean(5,"下班后5分钟"));
        offBeen.add(new NoticeBean(10,"下班后10分钟"));
        offBeen.add(new NoticeBean(15,"下班后15分钟"));
        offBeen.add(new NoticeBean(30,"下班后30分钟"));

        offPickerView.setPicker(offBeen);
        offPickerView.setCyclic(false);
        offPickerView.setDialogOutSideCancelable(true);
        // Unlike the sign-in picker, this one applies the choice without checking notification
        // permission.
        offPickerView.setOnOptionsSelectListener((options1, option2, options3) -> {
            offNotice = offBeen.get(options1).getNoticeId();
            tvSwitchOffNotice.setText(offBeen.get(options1).getNoticeLabel());
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applies the parked choice on return from settings if notifications are now on. It skips
        // the choice if the label already shows it. Example: parked 15 with label 上班前15分钟 while
        // the label shows 不开启, so onNotice becomes 15.
        if(NotificationManagerCompat.from(this).areNotificationsEnabled() && !selectText.isEmpty() && !selectText.equals(tvSwitchOnNotice.getText().toString())) {
            onNotice = selectNotice;
            tvSwitchOnNotice.setText(selectText);
            selectText = "";
        }
    }

    /**
     * Opens this app's details screen in system settings. If starting that activity throws, it
     * opens the general settings screen instead.
     */
    private void setting(Context mContext) {
        try
        {
            Intent localIntent = new Intent();
            localIntent.addFlags(268435456);
            if (Build.VERSION.SDK_INT >= 9)
            {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
            }
            else if (Build.VERSION.SDK_INT <= 8)
            {
                localIntent.setAction("android.intent.action.VIEW");
                localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
            }
            mContext.startActivity(localIntent);
        }
        catch (Exception localException)
        {
            mContext.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters. An open picker is closed first, so back never saves while a picker is
        // showing.
        if(offPickerView != null && offPickerView.isShowing())
            offPickerView.dismiss();
        else if(onPickerView != null && onPickerView.isShowing())
            onPickerView.dismiss();
        else if(auto == -100 || onNotice == -100 || offNotice == -100 ||
                (bean.getmNewFastSignEnabled() == (auto == 1) && bean.getmNewSignInReminder() == onNotice &&
                        bean.getmNewSignOffReminder() == offNotice && teamMessage == bean.isAcceptTeamReport() && selfMessage == bean.isAcceptPersonalReport()))
            super.onBackPressed();
        else
            settingsViewModel.saveSettings(onNotice,offNotice,auto,teamMessage,selfMessage);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Pickers are built first because the settings observer's showSettings iterates onBeen and
        // offBeen.
        initPickerView();

        settingsViewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);

        // Observers are registered before getSettings is called, so the load result reaches
        // registerGetSettings.
        registerGetSettings();
        registerSaveSettings();

        dialog.show();
        settingsViewModel.getSettings();

    }

    private void registerSaveSettings() {
        // Finishes on both success and failure. Only the toast text differs.
        settingsViewModel.getSaveSettings().observe(this, bool -> {
            if(bool)
                ToastUtils.showWarnMsg(this,"设置修改成功");
            else
                ToastUtils.showWarnMsg(this,"设置修改失败,请重试");
            finish();
        });
    }

    private void registerGetSettings() {
        // On success, the edit fields are copied from the bean, so an untouched screen equals its
        // baseline. On null, onNotice, offNotice and auto keep -100 unless the user changes them.
        settingsViewModel.getSettingsData().observe(this, bean -> {
            dialog.dismiss();
            if(bean != null) {
                this.bean = bean;
                onNotice = bean.getmNewSignInReminder();
                offNotice = bean.getmNewSignOffReminder();
                showSettings(tvSwitchOffNotice,bean.getmNewSignOffReminder(),offBeen);              //下班通知
                showSettings(tvSwitchOnNotice,bean.getmNewSignInReminder(),onBeen);                 //上班通知
                // Converts the boolean flag into the 1/0 form used by auto.
                auto = bean.getmNewFastSignEnabled() ? 1 : 0;                                       //极速签到
                teamMessage = bean.isAcceptTeamReport();
                selfMessage = bean.isAcceptPersonalReport();
                tbAuto.setToggle(auto == 1);
                tbTeamMessage.setToggle(teamMessage);
                tbSelfMessage.setToggle(selfMessage);
            } else {
                tbAuto.setClickable(true);
                tbTeamMessage.setToggle(true);
                tvSwitchOffNotice.setClickable(true);
                tvSwitchOnNotice.setClickable(true);
                tbSelfMessage.setToggle(true);
                ToastUtils.showWarnMsg(this,"获取设置出错，请退出重试");
            }

        });
    }

    /**
     * Sets the label from the first entry whose id equals id. If none matches, the label keeps its
     * current text. Example: id 10 in offBeen selects the third entry.
     */
    private void showSettings(TextView notice, int id, List<NoticeBean> notices) {

        for(NoticeBean noticeBean : notices) {
            if(noticeBean.getNoticeId() == id) {
                notice.setText(noticeBean.toString());
                break;
            }
        }
    }

    @Override
    protected void initEvent() {

        ivLeft.setOnClickListener(v -> {
            onBackPressed();

        });

        // Closes the other picker first so the two are never open together.
        tvSwitchOnNotice.setOnClickListener(v ->  {
            if(offPickerView.isShowing())
                offPickerView.dismiss();

            onPickerView.show();

        });

        tvSwitchOffNotice.setOnClickListener(v -> {
            if(onPickerView.isShowing())
                onPickerView.dismiss();
            offPickerView.show();

        });

        // Toggle listeners only update the edit fields. Nothing is saved until back is pressed.
        tbAuto.setOnToggleChanged(on -> {
            if(on) {
                auto = 1;
            } else {
                auto = 0;
            }
        });

        tbTeamMessage.setOnToggleChanged(on -> {
            teamMessage = on;
        });

        tbSelfMessage.setOnToggleChanged(on -> {
            selfMessage = on;
        });

    }
}
