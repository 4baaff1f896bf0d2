/*
 * Binds a timeline header row by copying the bean's header text into its single label; the
 * interface's common timeline styling is turned off with an empty override.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.dynamic.R;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;

/**
 * HeadViewHolder
 */
public class PunchHeadHolder extends RecyclerView.ViewHolder implements IPunch {
    TextView tvLabel;

    public PunchHeadHolder(View itemView) {
        super(itemView);
        tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
    }

    /**
     * Empty because the header layout has no point or connector views for the default to update.
     */
    @Override
    public void onhandleCommon(ImageView ivPoint, TextView tvLabel, View viewUp, View viewDown, IPunchBean data) {

    }

    @Override
    public void onhandleHolder(IPunchBean data) {
        tvLabel.setText(data.getHeader());
    }
}
