/*
 * Binds the attendance-confirmation row at the foot of a day's punches. The confirm block appears
 * only when the company setting for attendance confirmation equals 1 and the record is not for
 * today, and its texts switch between a confirmed state (offering cancel) and a pending state
 * (offering confirm). The button reports CLICK_CONFIRM with the row's data to the registered
 * listener.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Presentation.R;

/**
 * 考勤确认  ViewHolder
 */
public class PunchConfirmAttendanceHolder extends RecyclerView.ViewHolder implements IPunch {
    /**
     * Container toggled as a whole; when hidden, tvConfirm and btnConfirm keep whatever text the
     * last bind gave them.
     */
    LinearLayout llConfirm;
    TextView tvConfirm;
    ShapeTextView btnConfirm;

    private OnHolderClickListener listener;

    public PunchConfirmAttendanceHolder(View itemView) {
        super(itemView);
        llConfirm = (LinearLayout) itemView.findViewById(R.id.llConfirm);
        tvConfirm = (TextView) itemView.findViewById(com.dalvedor.module.biz.demand.R.id.tvConfirm);
        btnConfirm = (ShapeTextView) itemView.findViewById(com.dalvedor.dynamic.R.id.btnConfirm);
    }

    /**
     * Empty on purpose: this layout has no point, label or connector views, so the interface
     * default must not run.
     */
    @Override
    public void onhandleCommon(ImageView ivPoint, TextView tvLabel, View viewUp, View viewDown, IPunchBean data) {

    }

    @Override
    public void setOnHolderClickListener(OnHolderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onhandleHolder(IPunchBean data) {
        // Both conditions must hold: setting value 1 and a past day, so today's row or any other
        // setting value hides the block.
        boolean shouldShowConfirm = CompanySettings.getInstance().getCommonSetting().getAttendanceConfirmed() == 1 && !data.isToday();
        if (shouldShowConfirm) {
            llConfirm.setVisibility(View.VISIBLE);
            // Only the value 1 counts as confirmed; 0 or any other value falls into the pending
            // texts and grey colour.
            if (data.getIsConfirmed() == 1) {
                tvConfirm.setText("考勤已确认");
                tvConfirm.setTextColor(ContextCompat.getColor(tvConfirm.getContext(), com.dalvedor.optimize.R.color.theme_color));
                btnConfirm.setText("取消确认");
            } else {
                tvConfirm.setText("考勤待确认");
                tvConfirm.setTextColor(ContextCompat.getColor(tvConfirm.getContext(), com.dalvedor.dynamic.R.color.color_7d8082));
                btnConfirm.setText("考勤确认");
            }
        } else {
            llConfirm.setVisibility(View.GONE);
        }

        // Attached even when the block is hidden, and null-checked so a tap before a listener is
        // registered is ignored.
        btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHolderClick(OnHolderClickListener.CLICK_CONFIRM, data);
            }
        });
    }
}
