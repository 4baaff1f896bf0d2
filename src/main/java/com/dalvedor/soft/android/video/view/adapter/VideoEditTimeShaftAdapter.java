/*
 * Drives an editing timeline made of a header add cell, one cell per ExportMaterial, and a footer
 * add cell, so adapter positions are one ahead of list positions. Each material cell shows its
 * thumbnail, its own duration and the running end time up to it. When the stored duration is 0,
 * the cell reads it from the video file with MediaMetadataRetriever and writes it back into the
 * material. The selected list index is shared between binding and the click handlers; a click
 * changes it and calls onNotifyDateSetChanged, which rebinds everything and reports the index. The
 * add cells report 0 for the header and the list size for the footer through onItemAddClick.
 */
package com.dalvedor.soft.android.video.view.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.util.List;

public class VideoEditTimeShaftAdapter extends RecyclerView.Adapter {
    /**
     * View type values returned by getItemViewType. Only NORMAL has its own layout; the header and
     * footer share the add layout.
     */
    private int VIEW_TYPE_NORMAL = 0;
    private int VIEW_TYPE_HEADER = 1;
    private int VIEW_TYPE_FOOTER = 2;
    private OnItemClickListener listener;
    private Context mContext;
    /**
     * The selected material, held as a list index rather than an adapter position.
     */
    private int index = 0;
    private List<ExportMaterial> list;

    public VideoEditTimeShaftAdapter(List<ExportMaterial> list) {
        this.list = list;
    }

    /**
     * Replaces the list without notifying, so refreshing the view is left to the caller.
     */
    public void setList(List<ExportMaterial> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type other than NORMAL, meaning the header and the footer, gets a HeadFooterVH.
        mContext = parent.getContext();
        if (viewType == VIEW_TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_edit_time_shaft_normal, parent, false);
            return new NormalVH(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edit_time_shaft_add, parent, false);
        return new HeadFooterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int viewType) {
        try {
            // The value received here is the adapter position. Subtracting 1 skips the header, so
            // adapter position 3 binds list item 2. For the header the result is -1 and is not
            // used as a list index.
            int position = viewType - 1;
            if (getItemViewType(viewType) == VIEW_TYPE_NORMAL) {
                NormalVH mNormalVH = (NormalVH) holder;
                String path = list.get(position).getFirstFrameImage();
                int duration = list.get(position).getDuration();
                //加载图片
                ImageLoader.getInstance()
                        .with(mContext)
                        .load(VideoUploadUtils.returnPath(path, false))
                        .error(R.drawable.share_default)
                        .placeholder(R.drawable.share_default)
                        .into(mNormalVH.mIvShaftPic);

                //设置文字
                if (duration == 0) {
                    //如果为0说明是第一次,那么再次判断时间长度多少
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        mmr.setDataSource(VideoUploadUtils.returnPath(list.get(position)
                                .getPath(), true));
                        // The retriever reports the duration as a string of milliseconds or as
                        // null. A null or non-numeric value makes parseLong throw, and the outer
                        // catch rethrows it. The parsed value is stored on the material so that
                        // later binds skip reading the file.
                        duration = (int) Long.parseLong(mmr.extractMetadata
                                (MediaMetadataRetriever.METADATA_KEY_DURATION));
                        list.get(position).setDuration(duration);
                    } finally {
                        // Releasing in finally frees the retriever even when setDataSource or
                        // parsing fails.
                        mmr.release();
                    }
                }
                mNormalVH.mTvShaftTime.setText(mContext.getString(R.string.video_edit_duration
                        , duration));
                // Only the first material shows a start time label.
                if (position == 0) {
                    mNormalVH.mTvStartTime.setVisibility(View.VISIBLE);
                } else {
                    mNormalVH.mTvStartTime.setVisibility(View.GONE);
                }
                // The end time is the cumulative duration through this material, taken from
                // getPositionDuration.
                mNormalVH.mTvEndTime.setText(mContext.getString(R.string.video_edit_duration
                        , getPositionDuration(position)));
                // Binding the selected row also calls onItemClick, so every full rebind reports
                // the selection again. The listener must therefore be set before the first bind.
                if (index == position) {
                    listener.onItemClick(position);
                    mNormalVH.mRl.setBackgroundResource(R.drawable.shape_rectangle_no_corner_stroke_white);
                    mNormalVH.mViewLoading.setVisibility(View.GONE);
                    mNormalVH.mTvStartTime.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.white));
                    mNormalVH.mTvEndTime.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.white));
                } else {
                    mNormalVH.mRl.setBackgroundResource(R.drawable.shape_rectangle_no_corner_stroke_transparent);
                    mNormalVH.mViewLoading.setVisibility(View.VISIBLE);
                    // The row just before the selection keeps a white end time, because its end is
                    // where the selected material starts. Rows further away have both labels gray.
                    if (index - 1 == position) {
                        mNormalVH.mTvStartTime.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_788_gray));
                        mNormalVH.mTvEndTime.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.white));
                    } else {
                        mNormalVH.mTvStartTime.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_788_gray));
                        mNormalVH.mTvEndTime.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_788_gray));
                    }
                }
            }
            if (getItemViewType(viewType) == VIEW_TYPE_HEADER) {
                HeadFooterVH mHeadFooterVH = (HeadFooterVH) holder;
                // The header add cell resets the selection to 0 and reports 0.
                mHeadFooterVH.mRlShaftAdd.setOnClickListener(v -> {
                    index = 0;
                    listener.onItemAddClick(index);
                });
            }
            if (getItemViewType(viewType) == VIEW_TYPE_FOOTER) {
                HeadFooterVH mHeadFooterVH = (HeadFooterVH) holder;
                // The footer captures position, which for the footer equals list.size(). With
                // three materials it reports 3.
                mHeadFooterVH.mRlShaftAdd.setOnClickListener(v -> {
                    index = position;
                    listener.onItemAddClick(position);
                });
            }
        }catch (Throwable thr){
            // Rethrows the original throwable, checked or unchecked, without wrapping it, so the
            // real cause surfaces.
            throw rethrowUnchecked(thr);
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // Two extra cells are counted: the header at 0 and the footer at list.size() + 1.
        return list.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (position == list.size() + 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_NORMAL;
    }

    class HeadFooterVH extends RecyclerView.ViewHolder {
        RelativeLayout mRlShaftAdd;

        private HeadFooterVH(View itemView) {
            super(itemView);
            mRlShaftAdd = itemView.findViewById(R.id.rl_item_shaft_add);
        }
    }

    class NormalVH extends RecyclerView.ViewHolder {
        View mViewLoading;
        ImageView mIvShaftPic;
        TextView mTvShaftTime;
        TextView mTvStartTime;
        TextView mTvEndTime;
        RelativeLayout mRl;

        private NormalVH(View itemView) {
            super(itemView);
            mViewLoading = itemView.findViewById(R.id.view_item_loading);
            mIvShaftPic = itemView.findViewById(R.id.iv_item_shaft_pic);
            mTvShaftTime = itemView.findViewById(R.id.tv_item_shaft_time);
            mTvStartTime = itemView.findViewById(R.id.tv_item_shaft_start_time);
            mTvEndTime = itemView.findViewById(R.id.tv_item_shaft_end_time);
            mRl = itemView.findViewById(R.id.relativeLayout);

            mRl.setOnClickListener(view -> {
                // Clicks are ignored while the duration label reads 加载中 and on the material that
                // is already selected. The index comparison converts the adapter position back to
                // a list index.
                if ("加载中".equals(mTvShaftTime.getText().toString())) {
                    return;
                }
                if (index == getLayoutPosition() - 1) {
                    return;
                }
                // When the label reads 点击重试, a click rebinds all rows and reports the index
                // without changing the selection.
                if ("点击重试".equals(mTvShaftTime.getText().toString())) {
                    onNotifyDateSetChanged();
                    return;
                }
                index = getLayoutPosition() - 1;
                onNotifyDateSetChanged();
            });

        }
    }

    /**
     * Sums the durations from item 0 through position, recursively. For example, durations 3, 5
     * and 2 give 10 for position 2. Recursion depth equals position.
     */
    private int getPositionDuration(int position) {
        int Duration = list.get(position).getDuration();
        if (position > 0) {
            Duration = Duration + getPositionDuration(position - 1);
        }
        return Duration;
    }

    public void setIndex(int mIndex) {
        this.index = mIndex;
    }

    /**
     * Rebinds every row, then passes the current index to onRefreshAdapter.
     */
    public void onNotifyDateSetChanged() {
        notifyDataSetChanged();
        listener.onRefreshAdapter(index);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // Rethrows any throwable (including checked ones) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface OnItemClickListener {
        public abstract void onItemClick(int isEdit);

        public abstract void onItemAddClick(int addIndex);

        public abstract void onRefreshAdapter(int Index);
    }
}
