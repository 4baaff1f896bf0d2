/*
 * Loads the user's network-listing push settings from the sync server, lets the user edit them,
 * and posts them back. initData copies each server value into a current field and a matching "Old"
 * snapshot, and refresh then pushes the current fields into the toggle, the four reminder rows and
 * the two price-range sections. The listeners set up in initEvent change reminderType and the
 * widgets directly. onSave reads the widgets back, normalises each range and sends them. The back
 * button compares the widgets with the Old snapshot to decide whether to ask before discarding
 * edits. The notification-permission banner is rebuilt on every onStart.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.statistics.Statistics;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.LogUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.R;
import com.dalvedor.soft.android.Utility.Rx.RxExceptionUtil;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 开启网络房源推送设置界面
 */
public class ClientSubscribeSettingActivity extends BaseLazyActivity {
    /**
     * Min and max input boxes for the rent and second-hand ranges; every place that parses them
     * reads empty text as 0.
     */
    private EditText etRentPrice1, etRentPrice2, etSecondPrice1, etSecondPrice2;
    /**
     * Check boxes that enable each price range; an unchecked range is sent as 0/0 by onSave, and a
     * 0/0 range from the server leaves its box unchecked.
     */
    private CheckBox ivRent, ivSecond;

    /**
     * The toggle itself holds the on/off state while editing; onlyPushSecond is only synced from
     * it inside onSave.
     */
    private SwitchOvalButton tglOnlyShowSecond;
    /**
     * The four reminder option rows; the row index equals reminderType, so reminderType must stay
     * within 0..3 or refreshCheck indexes past the array.
     */
    private TextView[] tvRemind = new TextView[4];
    /**
     * Current reminder choice, sent as ReminderType; set by a successful load, by the row click
     * handlers, or to 3 when the load fails.
     */
    private int reminderType;
    /**
     * A new helper is created each time the last reminder row is tapped.
     */
    private PopupWindowHelper mPopupWindowHelper = null;
    private TextView tvOpenNow, tvSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subcribe_settings;
    }

    @Override
    protected void initView() {
        tglOnlyShowSecond = findViewById(R.id.tgl_only_push_second);
        tvRemind[0] = findViewById(R.id.tv_remind_1);
        tvRemind[1] = findViewById(R.id.tv_remind_2);
        tvRemind[2] = findViewById(R.id.tv_remind_3);
        tvRemind[3] = findViewById(R.id.tv_remind_4);
        ivRent = findViewById(R.id.iv_rent);
        ivSecond = findViewById(R.id.iv_second);
        etRentPrice1 = findViewById(R.id.et_rent_price1);
        etRentPrice2 = findViewById(R.id.et_rent_price2);
        etSecondPrice1 = findViewById(R.id.et_second_price1);
        etSecondPrice2 = findViewById(R.id.et_second_price2);
        tvOpenNow = findViewById(R.id.tv_open_now);
        tvSave = findViewById(com.dalvedor.dynamic.R.id.tvSave);
        // Sets the banner once during view setup; onStart runs the same check again.
        showOpen();
    }

    /**
     * Hides the banner when notifications are enabled for the app; otherwise it shows a warning
     * whose last four characters act as a link to the system page for this app.
     */
    private void showOpen() {
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isOpened) {
            tvOpenNow.setVisibility(View.GONE);
        } else {
            tvOpenNow.setVisibility(View.VISIBLE);
            SpannableString sps = new SpannableString("您已在手机系统中关闭了APP通知权限，无法收到下方任何提醒！立即开启");
            // For a text of length n, this span colours n-4..n, and the next one colours 0..n-3,
            // so both colour spans cover character n-4.
            sps.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.time_blue_tag_selected)), sps.length() - 4, sps.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sps.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.time_blue_tag_unselected)), 0, sps.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sps.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= 9) {
                        // The app-details settings action is given a package: URI built from this
                        // app's package name, which opens the system page for this app.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                    }
                    startActivity(intent);
                }

                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);  //去掉下划线
                }
            }, sps.length() - 4, sps.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is required for the ClickableSpan to receive taps; the white
            // highlight replaces the default tap highlight behind the link.
            tvOpenNow.setMovementMethod(LinkMovementMethod.getInstance());
            tvOpenNow.setHighlightColor(Color.WHITE);
            tvOpenNow.setText(sps);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The loading dialog stays up for the whole request and is dismissed in doOnTerminate on
        // both success and error.
        final DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(this, "");
        dialog.show();
        RxHttp.getInstance().getSyncServer()
                .getVIPHouseSetting(Session.getPKUser())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(result -> {
                    JsonObject jsonObject = result.getData();
                    // Each value is stored twice, in the current field and its Old snapshot; the
                    // back handler and onSave compare against the snapshot. OnlyPushSecond arrives
                    // as an int, and 1 means on.
                    onlyPushSecond = jsonObject.get("OnlyPushSecond").getAsInt() == 1;
                    onlyPushSecondOld = onlyPushSecond;
                    reminderType = jsonObject.get("ReminderType").getAsInt();
                    reminderTypeOld = reminderType;
                    maxPriceRent = jsonObject.get("MaxPriceRent").getAsInt();
                    maxPriceRentOld = maxPriceRent;
                    minPriceRent = jsonObject.get("MinPriceRent").getAsInt();
                    minPriceRentOld = minPriceRent;
                    maxPriceSecond = jsonObject.get("MaxPriceSecond").getAsInt();
                    maxPriceSecondOld = maxPriceSecond;
                    minPriceSecond = jsonObject.get("MinPriceSecond").getAsInt();
                    minPriceSecondOld = minPriceSecond;
                    // Runs after all fields are assigned, so the widgets show the loaded values
                    // and not the field defaults.
                    refresh();
                })
                .doOnError(e -> {
                    // On failure only the current fields get defaults; the Old fields keep their
                    // initial values, so reminderType 3 against reminderTypeOld 0 makes the back
                    // button ask for confirmation even when nothing was edited.
                    onlyPushSecond = false;
                    reminderType = 3;
                    minPriceSecond = 0;
                    maxPriceSecond = 0;
                    minPriceRent = 0;
                    maxPriceRent = 0;
                    refresh();
                })
                .doOnTerminate(dialog::dismiss)
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    protected void initEvent() {
        ((TitleBar) findViewById(com.dalvedor.optimize.R.id.title_bar)).setOnBackClickListener(() -> {
            // Reads all four boxes into the current fields, parsing empty text as 0, without
            // looking at the check boxes or swapping min and max. The values are then compared
            // with the Old snapshot. Example: rent loaded as 0/0 and both boxes empty gives 0/0,
            // which counts as unchanged.
            String spriceString, epriceString, rentSpriceS, rentEpriceS;
            spriceString = etSecondPrice1.getText().toString();
            epriceString = etSecondPrice2.getText().toString();
            rentSpriceS = etRentPrice1.getText().toString();
            rentEpriceS = etRentPrice2.getText().toString();
            minPriceRent = Integer.valueOf(TextUtils.isEmpty(rentSpriceS) ? "0" : rentSpriceS);
            maxPriceRent = Integer.valueOf(TextUtils.isEmpty(rentEpriceS) ? "0" : rentEpriceS);
            minPriceSecond = Integer.valueOf(TextUtils.isEmpty(spriceString) ? "0" : spriceString);
            maxPriceSecond = Integer.valueOf(TextUtils.isEmpty(epriceString) ? "0" : epriceString);
            // The toggle is read directly because onlyPushSecond is not updated until onSave.
            // reminderType is compared as-is because the row handlers set it immediately.
            if (tglOnlyShowSecond.isOn() == onlyPushSecondOld &&
                    reminderType == reminderTypeOld &&
                    minPriceRent == minPriceRentOld &&
                    maxPriceRent == maxPriceRentOld &&
                    minPriceSecond == minPriceSecondOld &&
                    maxPriceSecond == maxPriceSecondOld) {
                finish();
            } else {
                // Confirmation before discarding edits: the positive button finishes without
                // saving, and the negative button only closes the dialog so editing can continue.
                new DalvedorMaterialDialog.Builder(this)
                        .content("是否放弃保存修改内容")
                        .negativeText("取消")
                        .positiveText("确定")
                        .onNegative(dialog -> {
                            dialog.dismiss();
                            return null;
                        })
                        .onPositive(dialog -> {
                            finish();
                            return null;
                        })
                        .build()
                        .show();
            }
        });
        //保存设置
        tvSave.setOnClickListener(view -> onSave());
        // Each tap flips the toggle; its state is read only by onSave and the back check.
        tglOnlyShowSecond.setOnClickListener(view -> {
            if (tglOnlyShowSecond.isOn()) {
                tglOnlyShowSecond.toOnState(false);
            } else {
                tglOnlyShowSecond.toOnState(true);
            }
        });
        // Each row passes its own index, which becomes reminderType; index 3 goes through the
        // confirmation popup in changeCheck first.
        tvRemind[0].setOnClickListener(view -> changeCheck(0));
        tvRemind[1].setOnClickListener(view -> changeCheck(1));
        tvRemind[2].setOnClickListener(view -> changeCheck(2));
        tvRemind[3].setOnClickListener(view -> changeCheck(3));

        // Unchecking only disables the boxes and leaves their text in place; onSave ignores that
        // text and sends 0/0 for a disabled range.
        ivRent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            etRentPrice1.setEnabled(isChecked);
            etRentPrice2.setEnabled(isChecked);
        });
        ivSecond.setOnCheckedChangeListener((buttonView, isChecked) -> {
            etSecondPrice1.setEnabled(isChecked);
            etSecondPrice2.setEnabled(isChecked);
        });

        // One watcher per box, each holding its own EditText so it can rewrite that box's text.
        etRentPrice1.addTextChangedListener(new PriceTextWatcher(etRentPrice1));
        etRentPrice2.addTextChangedListener(new PriceTextWatcher(etRentPrice2));
        etSecondPrice1.addTextChangedListener(new PriceTextWatcher(etSecondPrice1));
        etSecondPrice2.addTextChangedListener(new PriceTextWatcher(etSecondPrice2));
    }

    //上一次的提醒设置
    private boolean onlyPushSecondOld = false;
    //当前提醒设置
    private boolean onlyPushSecond = false;
    /**
     * Stays 0 unless a load succeeds, because no initialiser sets it.
     */
    private int reminderTypeOld;
    //上一次的价格设置
    private int minPriceRentOld = 0;
    private int maxPriceRentOld = 0;
    private int minPriceSecondOld = 0;
    private int maxPriceSecondOld = 0;
    /**
     * Current price values. Outside of loading, they are refreshed from the boxes only when the
     * back handler or onSave runs.
     */
    private int minPriceRent = 0;
    private int maxPriceRent = 0;
    private int minPriceSecond = 0;
    private int maxPriceSecond = 0;

    //保存注意是否成功，如果成功才退出界面
    private void onSave() {
        TrackUtil.INSTANCE.add(593,"",null);
        // The toggle state is committed here and later compared with onlyPushSecondOld in the
        // success handler.
        onlyPushSecond = tglOnlyShowSecond.isOn();
        if (ivRent.isChecked()) {
            String spriceString, epriceString;
            spriceString = etRentPrice1.getText().toString();
            epriceString = etRentPrice2.getText().toString();
            int temp = 0;
            // An inverted range is swapped unless max is 0. Example: 5000/3000 becomes 3000/5000,
            // while 5000 with an empty max box is sent as 5000/0.
            minPriceRent = Integer.valueOf(TextUtils.isEmpty(spriceString) ? "0" : spriceString);
            maxPriceRent = Integer.valueOf(TextUtils.isEmpty(epriceString) ? "0" : epriceString);
            if (minPriceRent > maxPriceRent && maxPriceRent != 0) {
                temp = minPriceRent;
                minPriceRent = maxPriceRent;
                maxPriceRent = temp;
            }
        } else {
            minPriceRent = 0;
            maxPriceRent = 0;
        }
        // The second-hand range follows the same rules as the rent range: it is parsed, swapped
        // when inverted with a non-zero max, or zeroed when unchecked.
        if (ivSecond.isChecked()) {
            String spriceString, epriceString;
            spriceString = etSecondPrice1.getText().toString();
            epriceString = etSecondPrice2.getText().toString();
            int temp = 0;
            minPriceSecond = Integer.valueOf(TextUtils.isEmpty(spriceString) ? "0" : spriceString);
            maxPriceSecond = Integer.valueOf(TextUtils.isEmpty(epriceString) ? "0" : epriceString);
            if (minPriceSecond > maxPriceSecond && maxPriceSecond != 0) {
                temp = minPriceSecond;
                minPriceSecond = maxPriceSecond;
                maxPriceSecond = temp;
            }
        } else {
            minPriceSecond = 0;
            maxPriceSecond = 0;
        }
        // Every value is sent as a string under the server's field names, and OnlyPushSecond is
        // encoded back to "1" or "0".
        Map<String, String> map = new HashMap<>();
        map.put("PKUser", Session.getPKUser());
        map.put("OnlyPushSecond", onlyPushSecond ? "1" : "0");
        map.put("ReminderType", String.valueOf(reminderType));
        map.put("MinPriceRent", String.valueOf(minPriceRent));
        map.put("MaxPriceRent", String.valueOf(maxPriceRent));
        map.put("MinPriceSecond", String.valueOf(minPriceSecond));
        map.put("MaxPriceSecond", String.valueOf(maxPriceSecond));
        LogUtil.e("######", String.valueOf(map));
        RxHttp.getInstance().getSyncServer()
                .setVIPHouseSetting(map)
                .compose(RxKtSchedulers.transform(this))
                .subscribe(result -> {
                    // After a successful save, each statistics hook fires only when its group of
                    // values differs from the loaded snapshot. The Old fields are not updated
                    // before onBackPressed is called.
                    if (onlyPushSecond != onlyPushSecondOld || reminderType != reminderTypeOld) {
                        updateRemind();
                    }
                    if (minPriceRent != minPriceRentOld || maxPriceRent != maxPriceRentOld
                            || minPriceSecond != minPriceSecondOld || maxPriceSecond != maxPriceSecondOld) {
                        updatePrice();
                    }
                    ToastUtils.showShortMsg(this, "保存成功");
                    onBackPressed();
                }, e -> ToastUtils.showWarnMsg(this, RxExceptionUtil.exceptionHandler(e)));
    }

    /**
     * Pushes the current fields into the widgets. refreshCheck needs reminderType to be in 0..3.
     */
    private void refresh() {
        tglOnlyShowSecond.toOnState(onlyPushSecond);
        refreshCheck(reminderType);
        setSettingState();
    }

    private void changeCheck(int remindType) {
        // reminderType becomes 3 and the check marks move only when the
        // popup's confirm item is tapped.
        if (remindType == 3) {
            // Dismissing the popup without tapping the confirm item leaves reminderType and the
            // check icons as they were.
            mPopupWindowHelper = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop);
            mPopupWindowHelper.onlyTwoItem("关闭后，您将不再接收网络房源订阅提醒", "确认关闭", true,
                    view -> {
                        if (((TextView) view).getText() == "确认关闭") {
                            reminderType = remindType;
                            for (int i = 0; i < 4; i++) {
                                tvRemind[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check_gray, 0);
                            }
                            tvRemind[3].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check_state_on, 0);
                        }
                    });
            mPopupWindowHelper.showPopupBottom();
        } else {
            // All rows are reset to the gray icon before the chosen row is marked, so exactly one
            // row shows the "on" icon.
            for (int i = 0; i < 4; i++) {
                tvRemind[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check_gray, 0);
            }
            reminderType = remindType;
            tvRemind[reminderType].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check_state_on, 0);
        }
    }

    /**
     * Sets the row marks the same way changeCheck does for indices 0..2, but without the popup
     * even for 3, so a loaded value of 3 is shown directly.
     */
    private void refreshCheck(int remindType) {
        reminderType = remindType;
        for (int i = 0; i < 4; i++) {
            tvRemind[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check_gray, 0);
        }
        tvRemind[reminderType].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check_state_on, 0);
    }

    //设置界面的显示
    private void setSettingState() {
        // A range of 0/0 is shown as disabled. Example: rent 0/3000 from the server checks the box
        // and sets "0" and "3000", but the watcher turns "0" into an empty box, which still parses
        // back to 0.
        if (minPriceRent == 0 && maxPriceRent == 0) {
            ivRent.setChecked(false);
            etRentPrice1.setEnabled(false);
            etRentPrice2.setEnabled(false);
        } else {
            ivRent.setChecked(true);
            etRentPrice1.setEnabled(true);
            etRentPrice2.setEnabled(true);
            etRentPrice1.setText(String.valueOf(minPriceRent));
            etRentPrice2.setText(String.valueOf(maxPriceRent));
        }
        if (minPriceSecond == 0 && maxPriceSecond == 0) {
            ivSecond.setChecked(false);
            etSecondPrice1.setEnabled(false);
            etSecondPrice2.setEnabled(false);
        } else {
            ivSecond.setChecked(true);
            etSecondPrice1.setEnabled(true);
            etSecondPrice2.setEnabled(true);
            etSecondPrice1.setText(String.valueOf(minPriceSecond));
            etSecondPrice2.setText(String.valueOf(maxPriceSecond));
        }
    }

    @Statistics(functionId = FunctionId.OPEN_PRICE_SETTING)
    private void updatePrice() {
        StatisticsHelper.calculate(FunctionId.OPEN_PRICE_SETTING);
    }

    @Statistics(functionId = FunctionId.INDI_HOUSE_REMINDER)
    private void updateRemind() {
        StatisticsHelper.calculate(FunctionId.INDI_HOUSE_REMINDER);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checks the permission again each time the screen comes back, for example after returning
        // from the system settings page opened by the banner link.
        showOpen();
    }

    private class PriceTextWatcher implements TextWatcher {
        private EditText editText;

        PriceTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The pattern matches digit-only text that starts with one or more zeros; for example
            // "0045" becomes "45" and "0" becomes "". The setText call fires this method again,
            // but the new text no longer starts with 0, so it stops after one pass, and the cursor
            // is moved to the end.
            if (s.toString().matches("^[0]+\\d*$")) {
                // 判断第一个字符是否为0
                s = s.toString().replaceAll("^(0+)", ""); //将前面多余的0清掉
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
