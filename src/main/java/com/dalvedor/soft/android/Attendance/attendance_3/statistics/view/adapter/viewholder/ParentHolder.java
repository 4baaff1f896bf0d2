/*
 * Binds a parent row that shows a count label and its value, and toggles the row open or closed.
 * handler colours the value red only for the four exception labels with a non-zero count. It hides
 * the arrow for zero counts and sets the arrow rotation from the open state, so recycled views
 * show the right state. A click flips the open state on the bean before calling the listener, then
 * rotates the arrow to match.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.dynamic.R;
import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.StatisticsAdapter;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.IStatisticsBean;

public class ParentHolder extends RecyclerView.ViewHolder implements IHolderHandler {

    TextView tvLabel;
    ImageView ivArrow;
    TextView tvData;

    private IStatisticsBean bean;

    public ParentHolder(View itemView) {
        super(itemView);
        tvLabel = itemView.findViewById(R.id.tv_label);
        ivArrow = itemView.findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_arrow);
        tvData = itemView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_data);
    }

    @Override
    public void handler(IStatisticsBean bean) {
        this.bean = bean;
        tvLabel.setText(bean.getParentLabel());
        tvData.setText(bean.getParentData());
        // getParentLabel must not be null, since equals is called on it. The same four labels are
        // tested again in setItemClick, so the two lists must be kept in step.
        boolean isException = bean.getParentLabel().equals("早退") || bean.getParentLabel().equals("迟到") || bean.getParentLabel().equals("缺卡")|| bean.getParentLabel().equals("旷工");
        if (isException && !bean.isZero()) {
            tvData.setTextColor(ContextCompat.getColor(BaseSdkApplication.app, R.color.color_FF4634));
        } else {
            tvData.setTextColor(ContextCompat.getColor(BaseSdkApplication.app, R.color.text_punch_label));
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so zero rows line up with the
        // others.
        ivArrow.setVisibility(bean.isZero() ? View.INVISIBLE : View.VISIBLE);
        if (bean.isOpen()) {
            ivArrow.setRotation(180);
        } else {
            ivArrow.setRotation(360);
        }
    }

    @Override
    public void setItemClick(StatisticsAdapter.OnItemClickListener onItemClickListener) {
        // Only tvData takes clicks, not the whole row. A zero count does nothing.
        tvData.setOnClickListener(v -> {
            if (bean.isZero()) {
                return;
            }
            if (!bean.isOpen()) {
                // With a null listener the bean is left unchanged, so open state and arrow never
                // drift from what the listener was told.
                if (onItemClickListener != null) {
                    boolean isExceptAttendance = bean.getParentLabel().equals("早退") || bean.getParentLabel().equals("迟到") || bean.getParentLabel().equals("缺卡") || bean.getParentLabel().equals("旷工") ? true : false;

                    // The state is set before the callback, so the listener already sees isOpen
                    // true and the exception flag for this label.
                    bean.setOpen(true);
                    bean.setExceptAttendance(isExceptAttendance);
                    onItemClickListener.onItemClick(StatisticsAdapter.OnItemClickListener.CLICK_PARENT_OPEN, bean);
                    ivArrow.setRotation(180);
                }
            } else {
                if (onItemClickListener != null) {
                    bean.setOpen(false);
                    onItemClickListener.onItemClick(StatisticsAdapter.OnItemClickListener.CLICK_PARENT_CLOSE, bean);
                    ivArrow.setRotation(360);
                }
            }
        });
    }
}
