/*
 * Single-choice list over the motto strings, marking the chosen row with a check drawable. A tap
 * moves the choice and rebinds only the old and new rows. getCheckedMotto reads the choice back,
 * and setCheckedMotto preselects a row by its text.
 */
package com.dalvedor.soft.android.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.util.MottoUtil;

import java.util.List;

public class MottoSelectRvAdapter  extends RecyclerView.Adapter<MottoSelectRvAdapter.ViewHolder>{

    /**
     * A reference to MottoUtil's list, so item count and text follow that list.
     */
    private List<String> mottos = MottoUtil.mottos;

    /**
     * Row 0 stays checked until a tap or setCheckedMotto changes it.
     */
    private int checkedPosition = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_motto_select, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.iconCheck.setImageResource(position == checkedPosition ? com.dalvedor.dynamic.R.drawable.icon_check_state_on : com.dalvedor.dynamic.R.drawable.icon_check_state_off);
        holder.content.setText(mottos.get(position));
        // The position is read at click time, so the handler stays correct after rows move. A tap
        // on the checked row does nothing; a move from 0 to 3 rebinds rows 0 and 3.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            if (checkedPosition != pos) {
                int tempPos = checkedPosition;
                checkedPosition = pos;
                notifyItemChanged(tempPos);
                notifyItemChanged(checkedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mottos.size();
    }

    /**
     * On an empty list this throws, because index 0 is read.
     */
    public String getCheckedMotto() {
        return mottos.get(checkedPosition);
    }

    /**
     * Picks the first equal entry; an unknown or null motto leaves the choice unchanged. No notify
     * call is made, so only rows bound afterwards show it.
     */
    public void setCheckedMotto(String motto) {
        for (int i = 0; i < mottos.size(); i ++) {
            if (mottos.get(i).equals(motto)) {
                checkedPosition = i;
                return;
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconCheck;
        TextView content;
        View itemView;
        public ViewHolder(View view) {
            super(view);
            iconCheck = view.findViewById(R.id.icon_check);
            content = view.findViewById(com.dalvedor.base.R.id.content);
            itemView = view;
        }
    }
}
