/*
 * Shows attendance statistics as a RecyclerView list of four row kinds: header, parent, child and
 * end. Each row's IStatisticsBean item type selects a layout. That layout id is also the view
 * type, so onCreateViewHolder inflates it directly and picks the matching holder. Clicks flow from
 * the holders to one OnItemClickListener, tagged with a CLICK_ constant. The listener is handed to
 * holders only when they are created.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.IStatisticsBean;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.viewholder.ChildHolder;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.viewholder.EndHolder;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.viewholder.HeaderHolder;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.viewholder.ParentHolder;
import com.dalvedor.soft.android.Presentation.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never reassigned; setNewData replaces its contents instead of the
     * reference.
     */
    private List<IStatisticsBean> statisticsBeans = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    /**
     * Copies the caller's elements into the adapter's own list, so later changes to the caller's
     * list do not show until the next call. A null argument throws at addAll. A full refresh
     * redraws every row.
     */
    public void setNewData(List<IStatisticsBean> statisticsBeans) {
        this.statisticsBeans.clear();
        this.statisticsBeans.addAll(statisticsBeans);
        notifyDataSetChanged();
    }

    /**
     * Holders get the listener only when onCreateViewHolder runs, so set it before the first
     * layout. Holders created earlier keep having no listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // An unknown item type falls through to the end layout, so the row still gets an
        // EndHolder.
        switch (statisticsBeans.get(position).getItemType()) {
            case IStatisticsBean.ITEM_HEADER: // 成员及日期信息
                return R.layout.item_statistics_header;
            case IStatisticsBean.ITEM_PARENT: // 考勤次数信息
                return R.layout.item_statistics_parent;
            case IStatisticsBean.ITEM_CHILD: // 考勤记录信息
                return R.layout.item_statistics_child;
            case IStatisticsBean.ITEM_END: // 底部描述
                return R.layout.item_statistics_end;
        }
        return R.layout.item_statistics_end;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType, so it can be passed straight to
        // inflate.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.item_statistics_header: // 成员及日期信息
                HeaderHolder headerHolder = new HeaderHolder(itemView);
                headerHolder.setItemClick(onItemClickListener);
                return headerHolder;
            case R.layout.item_statistics_parent: // 考勤次数信息
                ParentHolder parentHolder = new ParentHolder(itemView);
                parentHolder.setItemClick(onItemClickListener);
                return parentHolder;
            case R.layout.item_statistics_child: // 考勤记录信息
                ChildHolder childHolder = new ChildHolder(itemView);
                childHolder.setItemClick(onItemClickListener);
                return childHolder;
        }
        // The end row takes no click listener.
        return new EndHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch must match getItemViewType: any type other than the first three was given an
        // EndHolder, which the default branch casts to.
        switch (statisticsBeans.get(position).getItemType()) {
            case IStatisticsBean.ITEM_HEADER: // 成员及日期信息
                ((HeaderHolder) holder).handler(statisticsBeans.get(position));
                break;
            case IStatisticsBean.ITEM_PARENT: // 考勤次数信息
                ((ParentHolder) holder).handler(statisticsBeans.get(position));
                break;
            case IStatisticsBean.ITEM_CHILD: // 考勤记录信息
                ((ChildHolder) holder).handler(statisticsBeans.get(position));
                break;
            default:
                ((EndHolder) holder).handler(statisticsBeans.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return statisticsBeans != null ? statisticsBeans.size() : 0;
    }

    /**
     * Each CLICK_ value names its source: the header sends DATE and CHANGE_USER, the parent sends
     * OPEN and CLOSE, and the child sends ITEM and DEAL.
     */
    public interface OnItemClickListener {

        int CLICK_DATE = 1; // 日期点击

        int CLICK_PARENT_OPEN = 2; // 考勤次数信息点击

        int CLICK_PARENT_CLOSE = 3; // 考勤次数信息展开后点击合起

        int CLICK_CHILD_ITEM = 4; // 点击的一天的具体信息

        int CLICK_CHILD_DEAL = 5; // 点击异常的处理

        int CLICK_CHANGE_USER = 6; //切换用户

        void onItemClick(int type, IStatisticsBean bean);
    }
}
