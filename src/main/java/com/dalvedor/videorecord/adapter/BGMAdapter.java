/*
 * Lists background music names from BGMBean items, with at most one highlighted row at index. A
 * click on a row makes it the new index, reports the position to the listener and rebinds every
 * row so the old highlight clears. The parent context captured when holders are created supplies
 * the colors and check drawable used in binding.
 */
package com.dalvedor.videorecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.videorecord.bean.BGMBean;
import com.dalvedor.weixinrecorded.R;

import java.util.List;

public class BGMAdapter extends RecyclerView.Adapter <BGMAdapter.VH> {
    private List<BGMBean> list;
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Starts from the constructor argument; a value outside 0 to size minus 1 highlights no row
     * until a click.
     */
    private int index;
    public BGMAdapter(int index) {
        this.index = index;
    }

    public void setList(List<BGMBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs resources but receives no context.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mix_bgm, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.mTvName.setText(list.get(position).getName());
        // Both branches set text color and image because holders are recycled; without the else
        // branch, a reused row could keep a stale blue name and check mark.
        if (index == position) {
            holder.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_49F_blue));
            holder.mIvCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_video_mix_check));
        } else {
            holder.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_223_black));
            holder.mIvCheck.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        TextView mTvName;
        ImageView mIvCheck;

        private VH(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_mix_name);
            mIvCheck = itemView.findViewById(R.id.iv_mix_check);
            itemView.setOnClickListener(v -> {
                // The position is read at click time; notifyDataSetChanged then rebinds both the
                // previous and the new selection.
                index = getLayoutPosition();
                listener.onItemClick(getLayoutPosition());
                notifyDataSetChanged();
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Must be set before any row is clicked, since the click handler calls the listener without a
     * check.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
