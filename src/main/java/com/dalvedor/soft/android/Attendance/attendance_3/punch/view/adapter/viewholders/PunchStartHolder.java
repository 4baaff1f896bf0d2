/*
 * Binds the row for the punch that is due now, turning the stored attendance rules into the state
 * of its punch button and place line. Each bind applies onhandleCommon, picks the button label and
 * background from the punch type and lateness, then chooses between normalSign, which enables the
 * button, and innormalSign, which disables it. The location rule is checked before the WiFi rule.
 * Clicks are reported to the listener set through setOnHolderClickListener.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders;

import android.Manifest;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler;
import com.dalvedor.soft.android.Attendance.attendance_3.utils.WiFiUtils;
import com.dalvedor.soft.android.Attendance.attendance_3.wigdets.ClickTextView;
import com.dalvedor.soft.android.Presentation.R;
import com.zyq.easypermission.EasyPermissionHelper;

import java.util.Locale;

public class PunchStartHolder extends RecyclerView.ViewHolder implements IPunch {

    ImageView ivPoint, ivPlace;
    TextView tvLabel, tvPalce;
    ClickTextView tvPunch;
    View viewUp, viewDown;

    /**
     * Read when a click happens rather than when the lambdas are built, so a listener set after
     * binding still gets clicks; with none set, clicks are dropped.
     */
    private OnHolderClickListener listener;

    public PunchStartHolder(@NonNull View itemView) {
        super(itemView);
        ivPoint = itemView.findViewById(R.id.iv_point);
        tvLabel = itemView.findViewById(com.dalvedor.dynamic.R.id.tv_label);
        tvPunch = itemView.findViewById(R.id.tv_punch);
        tvPalce = itemView.findViewById(R.id.tv_palce);
        viewUp = itemView.findViewById(R.id.view_up);
        viewDown = itemView.findViewById(R.id.view_down);
        ivPlace = itemView.findViewById(R.id.iv_place);
    }

    @Override
    public void setOnHolderClickListener(OnHolderClickListener listener) {
        this.listener = listener;
    }

    public void updateTime(String time) {
        tvPunch.setTvTime(time);
    }

    /**
     * Shows the text with the punch-out icon and disables the punch button; a place click
     * reporting CLICK_REFREH is attached only when extra is true.
     */
    private void innormalSign(IPunchBean bean, String text, boolean extra) {
        tvPalce.setText(text);
        ivPlace.setImageResource(com.dalvedor.dynamic.R.drawable.icon_punch_out);
        tvPunch.setClickable(false);
        if (extra) {
            tvPalce.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onHolderClick(OnHolderClickListener.CLICK_REFREH, bean);      //点击位置
                }
            });
        } else {
            tvPalce.setOnClickListener(null);
            tvPalce.setClickable(false);
        }
    }

    /**
     * Puts the place line in its passive state and makes the punch button the only clickable part,
     * reporting CLICK_SIGN with the bean from this bind.
     */
    private void normalSign(IPunchBean bean, String text) {
        tvPalce.setText(text);
        ivPlace.setImageResource(R.drawable.icon_punch_in);
        tvPalce.setOnClickListener(null);
        tvPalce.setClickable(false);
        tvPunch.setClickable(true);
        tvPunch.setOnClickListener(view -> {
            if (listener != null) {
                listener.onHolderClick(OnHolderClickListener.CLICK_SIGN, bean);    //点击打卡
            }
        });
    }

    @Override
    public void onhandleHolder(IPunchBean bean) {
        onhandleCommon(this.ivPoint, tvLabel, this.viewUp, this.viewDown, bean);

        // Set after onhandleCommon, so this selection wins over any that call makes.
        this.ivPoint.setSelected(true);
        tvPunch.setTvTime(bean.getCurrentTime());
        // Type 1 gives a clock-in button, with the late background when late; any other type gives
        // the clock-out label with the normal background.
        if (bean.getPunchType() == 1) {
            if (bean.isLate()) {
                tvPunch.setBgImage(R.drawable.bg_punch_click_late);
                tvPunch.setTvLabel("迟到打卡");
            } else {
                tvPunch.setBgImage(com.dalvedor.dynamic.R.drawable.bg_punch_click);
                tvPunch.setTvLabel("上班打卡");
            }
        } else {
            tvPunch.setBgImage(com.dalvedor.dynamic.R.drawable.bg_punch_click);
            tvPunch.setTvLabel("下班打卡");
        }

        AttendanceRulesEntity entity = AttendanceRulesEntity.getEntityFromSql();
        // Without a stored rules entity the bind stops here, leaving the place line, icon and
        // click listeners as a previous bind of this holder set them.
        if (entity == null) {
            return;
        }
        String text = "";
        CharSequence styled = null;
        boolean extra = false;
        if (entity.locationSignEnabled == 1) {
            if (EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Inside the range, the location rule alone enables punching and the WiFi rule is
                // never checked; outside it, only the text is kept for the later branches.
                if (!bean.isEnter()) {
                    text = String.format(Locale.CHINA, "当前位置 %s", bean.getLocation());
                } else {
                    normalSign(bean, String.format(Locale.CHINA, "已经进入考勤范围 %s", bean.getLocation()));
                    return;
                }
            } else {
                // Indices 5 to 8 cover the last three characters, 请刷新, which are coloured as a
                // link.
                SpannableString spannableString = new SpannableString("定位失败！请刷新");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tvLabel.getContext(),
                                com.dalvedor.dynamic.R.color.hyperlink)), 5, 8,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The plain copy goes through innormalSign, which calls setText, so the styled
                // copy is applied only at the end; applying it first would be overwritten.
                text = spannableString.toString();
                styled = spannableString;
                extra = true;
            }
        }
        // When WiFi punching is on, it alone decides and any location text is discarded; outside
        // the configured WiFi, the button is disabled with no refresh click.
        if (entity.wiFiSignEnabled == 1) {
            if (PunchHandler.getSettingWifi()) {
                normalSign(bean, "已连接公司WiFi，请打卡");
                return;
            } else {
                String mac = WiFiUtils.Companion.getWifiModuleMac();
                // An empty MAC or 02:00:00:00:00:00 selects the generic connect-WiFi message; any
                // other value asks for this store's WiFi.
                text = (mac.isEmpty() || mac.equals("02:00:00:00:00:00")) ? "公司开启了WiFi打卡，请连接WiFi" : "请连接本门店的WiFi进行打卡";
                innormalSign(bean, text, false);
                return;
            }
        }
        // Reached with WiFi punching off; if location punching is off too, text is empty and extra
        // is false, so the place line is blank and the button disabled.
        innormalSign(bean, text, extra);
        if (extra) {
            tvPalce.setText(styled);
        }
    }
}
