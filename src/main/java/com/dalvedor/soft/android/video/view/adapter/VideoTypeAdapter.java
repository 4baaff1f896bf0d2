/*
 * Lists house image tag names and highlights one of them, tracked by index, in blue with its
 * indicator view shown, while the others are gray with the indicator gone. Tapping a name makes it
 * the selected index, rebinds every row so the old highlight clears, then reports the new index to
 * the registered OnItemClickListener.
 */
package com.dalvedor.soft.android.video.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.entity.HouseImageTags;
import com.dalvedor.soft.android.Presentation.R;

import java.util.List;

public class VideoTypeAdapter extends RecyclerView.Adapter<VideoTypeAdapter.VH> {
    private Context mContext;
    /**
     * Starts at 0, so the first tag is highlighted before any tap; setIndex can also move it from
     * outside.
     */
    private int index = 0;          // 当前选中的位置

    private List<HouseImageTags> list;

    public VideoTypeAdapter(List<HouseImageTags> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_type, parent, false);
        // Kept for the color lookups in onBindViewHolder.
        mContext = parent.getContext();
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (position == index) {
            holder.mTvType.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_49f_blue));
            holder.mViewType.setVisibility(View.VISIBLE);
        } else {
            holder.mTvType.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_788_gray));
            holder.mViewType.setVisibility(View.GONE);
        }
        holder.mTvType.setText(list.get(position).name);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        TextView mTvType;
        View mViewType;

        private VH(View itemView) {
            super(itemView);
            mTvType = itemView.findViewById(R.id.tv_item_type);
            mViewType = itemView.findViewById(R.id.view_item_type);

            // setListener has to be called before any row is tapped, because the listener is used
            // directly here.
            mTvType.setOnClickListener(v -> {
                setIndex(getLayoutPosition());
                listener.onItemClick(index);
            });
        }
    }

    public void setIndex(int index) {
        this.index = index;
        // A full data-set refresh redraws both the previously and newly selected rows; an index
        // outside the list simply leaves no row highlighted.
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
