/*
 * Shows export materials as a sortable strip in which one row at a time is highlighted. The
 * selected position is held in index. Each bind of that position also records its material id in
 * markInfo, so getIndex can find where the same material sits after the list is replaced, and
 * falls back to index when it is gone. A click updates index, reports it through
 * OnSortItemClickListener, and rebinds every row to move the highlight.
 */
package com.dalvedor.soft.android.video.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.util.List;

public class VideoEditSortAdapter extends RecyclerView.Adapter<VideoEditSortAdapter.VH> {
    /**
     * Material id of the row last bound as selected. It stays 0 until the first such bind.
     */
    private int markInfo;
    private Context mContext;
    private OnSortItemClickListener listener;
    private int index = 0;
    private List<ExportMaterial> list;

    public void setList(List<ExportMaterial> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ExportMaterial> getList() {
        return this.list;
    }

    /**
     * Changes the selection without notifying, so the highlight moves only on the next rebind.
     */
    public void setIndex(int mIndex) {
        this.index = mIndex;
    }

    /**
     * Scans the current list for the material recorded in markInfo and returns its position. For
     * example, if that material moved from position 2 to 0 after setList, this returns 0. The list
     * must not be null.
     */
    public int getIndex() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMaterialId() == markInfo) {
                return i;
            }
        }
        return index;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent here and used later in onBindViewHolder for the
        // duration string and image loading.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edit_sort, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        // The selected row gets the white stroke and no shadow; every other row gets a transparent
        // stroke with the shadow. Both branches are needed because holders are recycled.
        if (index == position) {
            markInfo = list.get(position).getMaterialId();
            holder.mRl.setBackgroundResource(R.drawable.shape_rectangle_no_corner_stroke_white);
            holder.mViewShadow.setVisibility(View.GONE);
        } else {
            holder.mRl.setBackgroundResource(R.drawable.shape_rectangle_no_corner_stroke_transparent);
            holder.mViewShadow.setVisibility(View.VISIBLE);
        }

        holder.mTvSortTime.setText(mContext.getString(R.string.video_edit_duration
                , list.get(position).getDuration()));

        ImageLoader.getInstance()
                .with(mContext)
                .load(VideoUploadUtils.returnPath(list.get(position).getFirstFrameImage(), false))
                .error(R.drawable.share_default)
                .placeholder(R.drawable.share_default)
                .into(holder.mIvSortPic);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        View mViewShadow;
        ImageView mIvSortPic;
        TextView mTvSortTime;
        RelativeLayout mRl;

        private VH(View itemView) {
            super(itemView);
            mViewShadow = itemView.findViewById(R.id.view_item_shadow);
            mIvSortPic = itemView.findViewById(R.id.iv_item_sort_pic);
            mTvSortTime = itemView.findViewById(R.id.tv_item_sort_time);
            mRl = itemView.findViewById(R.id.relativeLayout);

            // The listener must be set before any click, since it is called without a null check.
            // The rebind afterwards makes markInfo follow the new selection.
            mRl.setOnClickListener(view -> {
                index = getLayoutPosition();
                listener.onSortItemClick(index);
                notifyDataSetChanged();
            });

        }
    }

    public void setListener(OnSortItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSortItemClickListener {
        void onSortItemClick(int index);
    }
}
