/*
 * Binds the placeholder row shown instead of punch data when a day has none or loading failed.
 * onhandleHolder switches on the bean's error code: ERROR_EMPTY shows the empty illustration and a
 * hint with the title hidden, ERROR_ERROR shows the offline illustration with a title and a retry
 * hint.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Presentation.R;

/**
 * 无数据ViewHolder
 */
public class PunchErrorHolder extends RecyclerView.ViewHolder implements IPunch {
    /**
     * Has no case in the switch below; ERROR_NONE or any other value leaves the views as inflated
     * or as the last bind set them.
     */
    public static final int ERROR_NONE = 0;
    //无数据
    public static final int ERROR_EMPTY = 1;
    //数据异常
    public static final int ERROR_ERROR = 2;
    ImageView ivLogo;
    TextView tvReason;
    TextView tvLabel;

    public PunchErrorHolder(View itemView) {
        super(itemView);
        ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
        tvReason = (TextView) itemView.findViewById(R.id.tv_reason);
        tvLabel = (TextView) itemView.findViewById(com.dalvedor.dynamic.R.id.tv_label);
    }

    /**
     * The listener default is not overridden, so any click listener given to this holder is
     * dropped.
     */
    @Override
    public void onhandleHolder(IPunchBean data) {
        switch (data.getError()) {
            case ERROR_EMPTY:
                ivLogo.setImageResource(R.drawable.ic_attendance_empty);
                tvLabel.setVisibility(View.GONE);
                tvReason.setText("暂时还没考勤数据哦~");
                tvReason.setVisibility(View.VISIBLE);
                break;
            case ERROR_ERROR:
                ivLogo.setImageResource(R.drawable.ic_attendance_netoff);
                tvLabel.setText("数据异常");
                tvLabel.setVisibility(View.VISIBLE);
                tvReason.setText("请检退出重试~");
                tvReason.setVisibility(View.VISIBLE);
                break;
        }
    }
}
