/*
 * Shows one statistic row per user with a name and visit, survey and out-sign counts, and
 * alternates the row backgrounds. The Context stored in onCreateViewHolder is what
 * onBindViewHolder uses to resolve colors. setData swaps in a new list and rebinds every row.
 */
package com.dalvedor.soft.android.footprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.footprint.modal.StatisticListResponse;

import java.util.List;

public class StatisticAdapter extends RecyclerView.Adapter<StatisticAdapter.ViewHolder> {

    List<StatisticListResponse> data;
    /**
     * Set in onCreateViewHolder. Binding relies on it, which works because RecyclerView creates a
     * holder before binding it.
     */
    Context context;

    public StatisticAdapter(List<StatisticListResponse> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_footprint_statistic, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StatisticListResponse response = data.get(position);
        holder.tvUserName.setText(response.userName);
        holder.tvVisit.setText(response.visitCount);
        holder.tvSurvey.setText(response.surveyCount);
        holder.tvOutsign.setText(response.outSignCount);

        // Even positions are white and odd ones use the interval color, so rows 0, 1 and 2 come
        // out white, interval, white. Both branches are set because holders are recycled.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(com.dalvedor.dynamic.R.color.white));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(com.dalvedor.dynamic.R.color.interval_color));
        }
    }

    /**
     * The old list is emptied before being swapped out, so a list passed to the constructor ends
     * up empty. The new list is used as given, not copied. Passing the current list keeps its rows.
     */
    public void setData(List<StatisticListResponse> data) {
        if (this.data != data) {
            this.data.clear();
        }
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tvUserName, tvVisit, tvSurvey, tvOutsign;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvUserName = itemView.findViewById(com.dalvedor.module.biz.mine.R.id.tv_user_name);
            tvVisit = itemView.findViewById(R.id.tv_visit);
            tvSurvey = itemView.findViewById(R.id.tv_survey);
            tvOutsign = itemView.findViewById(R.id.tv_outsign);
        }
    }
}
