/*
 * Binds the list's closing row, which ignores its bean and always shows one fixed tip string from
 * resources. It also forces the label visible each time it binds.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.dynamic.R;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.IStatisticsBean;

public class EndHolder extends RecyclerView.ViewHolder implements IHolderHandler {

    TextView tvLabel;

    public EndHolder(View itemView) {
        super(itemView);
        tvLabel = itemView.findViewById(R.id.tv_label);
    }

    @Override
    public void handler(IStatisticsBean bean) {
        tvLabel.setText(tvLabel.getContext().getString(com.dalvedor.soft.android.Presentation.R.string.label_statistics_tip));
        tvLabel.setVisibility(View.VISIBLE);
    }
}
