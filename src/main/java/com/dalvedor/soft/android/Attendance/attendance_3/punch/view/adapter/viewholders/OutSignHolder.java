/*
 * Binds an out-of-office (field) punch row in the timeline. Its own onhandleCommon replaces the
 * interface default: it keeps the first/last connector handling but builds the label from the
 * record's approval status instead of the punch type, and never touches the point icon.
 * onhandleHolder then shows the sign time and makes that time text report CLICK_OUTSIGN to the
 * registered listener.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.utils.AttendanceDelegate;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Presentation.R;

import java.util.Locale;

/**
 * 外勤打卡ViewHolder
 */
public class OutSignHolder extends RecyclerView.ViewHolder implements IPunch {
    ImageView ivPoint;
    View viewUp;
    View viewDown;
    TextView tvLabel;
    TextView tvPunchTime;

    /**
     * Set through setOnHolderClickListener; may still be null when a row is bound, which the click
     * handler below allows for.
     */
    private OnHolderClickListener listener;

    public OutSignHolder(View itemView) {
        super(itemView);
        ivPoint = (ImageView) itemView.findViewById(R.id.iv_point);
        viewUp = itemView.findViewById(R.id.view_up);
        viewDown = itemView.findViewById(R.id.view_down);
        tvLabel = (TextView) itemView.findViewById(com.dalvedor.dynamic.R.id.tv_label);
        tvPunchTime = (TextView) itemView.findViewById(R.id.tv_punch_time);
    }

    @Override
    public void onhandleCommon(ImageView ivPoint, TextView tvLabel, View viewUp, View viewDown, IPunchBean data) {
        if (data.isFirst()) {
            viewUp.setVisibility(View.INVISIBLE);
        } else {
            viewUp.setVisibility(View.VISIBLE);
        }
        if (data.isLast()) {
            viewDown.setVisibility(View.GONE);
        } else {
            viewDown.setVisibility(View.VISIBLE);
        }
        // Expects getOutSignDetailBean() to return a bean for this row; its approve status is
        // turned into a display name by AttendanceDelegate and wrapped as "外勤打卡 (name)".
        tvLabel.setText("外勤打卡 (" + AttendanceDelegate.INSTANCE.getSignStatusName(data.getOutSignDetailBean().getApproveStatus()) + ")");

    }

    @Override
    public void setOnHolderClickListener(OnHolderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onhandleHolder(IPunchBean data) {
        onhandleCommon(ivPoint, tvLabel, viewUp, viewDown, data);
        tvPunchTime.setText(String.format(Locale.CHINA, "打卡时间 " + data.getSignTime()));

        tvPunchTime.setVisibility(View.VISIBLE);
        // A new handler is attached on each bind so it captures the current row's data rather than
        // a recycled one; a tap with no listener registered does nothing.
        tvPunchTime.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHolderClick(OnHolderClickListener.CLICK_OUTSIGN, data);
            }
        });
    }
}
