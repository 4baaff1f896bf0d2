/*
 * Binds one child row of the statistics list. If the child data is empty, only the label shows,
 * centered. Otherwise the label and data show as a pair, through the views in groupTwo. The deal
 * button appears only for the user's own rows that are marked as exceptions. Clicks on the row and
 * on the button report the currently bound bean.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.StatisticsAdapter;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.IStatisticsBean;
import com.dalvedor.soft.android.Presentation.R;

public class ChildHolder extends RecyclerView.ViewHolder implements IHolderHandler {

    /**
     * A ConstraintLayout Group; setting its visibility shows or hides every view it references
     * together.
     */
    Group groupTwo;
    TextView tvLabel;
    TextView tvTip;
    TextView tvCenter;
    TextView tvEnd;

    /**
     * Both click lambdas read this field at click time, so after a rebind they report the new row.
     */
    private IStatisticsBean bean;

    public ChildHolder(View itemView) {
        super(itemView);
        groupTwo = itemView.findViewById(R.id.group_two);
        tvLabel = itemView.findViewById(com.dalvedor.dynamic.R.id.tv_label);
        tvTip = itemView.findViewById(com.dalvedor.dynamic.R.id.tv_tip);
        tvCenter = itemView.findViewById(com.dalvedor.dynamic.R.id.tv_center);
        tvEnd = itemView.findViewById(R.id.tv_end);
    }

    @Override
    public void handler(IStatisticsBean bean) {
        this.bean = bean;
        if (bean.isExceptAttendance() && bean.isMine()) {
            tvEnd.setVisibility(View.VISIBLE);
        } else {
            tvEnd.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so either one selects the centered,
        // label-only layout.
        if (TextUtils.isEmpty(bean.getChildData())) {
            groupTwo.setVisibility(View.GONE);
            tvCenter.setVisibility(View.VISIBLE);
            tvCenter.setText(bean.getChildLabel());
        } else {
            groupTwo.setVisibility(View.VISIBLE);
            tvCenter.setVisibility(View.GONE);

            tvLabel.setText(bean.getChildLabel());
            tvTip.setText(bean.getChildData());
        }
    }

    @Override
    public void setItemClick(StatisticsAdapter.OnItemClickListener onItemClickListener) {
        // With a null listener neither view gets a click handler, and the row stays inert.
        if (onItemClickListener != null) {

            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(StatisticsAdapter.OnItemClickListener.CLICK_CHILD_ITEM, bean));
            tvEnd.setOnClickListener(v -> onItemClickListener.onItemClick(StatisticsAdapter.OnItemClickListener.CLICK_CHILD_DEAL, bean));
        }

    }
}
