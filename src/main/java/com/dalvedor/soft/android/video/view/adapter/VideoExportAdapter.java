/*
 * Lists export materials with square thumbnails loaded from Constants.FILE_SERVER plus the first
 * frame path. Each cell shows a zero-padded duration, the material's tag, and a check badge driven
 * by the material's own index field. A value of -1 means not picked; any other value is drawn as
 * that number in a filled circle. The adapter keeps no selection state, and clicks only report the
 * position, so the caller updates the index values and calls setList to redraw.
 */
package com.dalvedor.soft.android.video.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.userdefinedControls.SquareImageView;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.util.List;

public class VideoExportAdapter extends RecyclerView.Adapter<VideoExportAdapter.VH> {

    private List<ExportMaterial> list;

    private Context mContext;

    private OnItemClickListener listener;

    /**
     * Replaces the list and redraws every cell.
     */
    public void setList(List<ExportMaterial> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ExportMaterial> getList() {
        return list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_export_list, parent, false);
        // The context from the parent is kept for image loading during binding.
        mContext = parent.getContext();
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ExportMaterial item = list.get(position);
        //加载图片
        ImageLoader.getInstance()
                .with(mContext)
                .load(Constants.FILE_SERVER + item.getFirstFrameImage())
                .error(R.drawable.share_default)
                .placeholder(R.drawable.share_default)
                .into(holder.mIvPic);

        // Duration 0 hides the label. Otherwise 75 becomes 01:15 and 600 becomes 10:00.
        if (item.getDuration() == 0) {
            holder.videoDuration.setVisibility(View.GONE);
        } else {
            holder.videoDuration.setVisibility(View.VISIBLE);
            int min = item.getDuration() / 60;
            int sec = item.getDuration() % 60;
            String temp = (min >= 0 && min < 10) ? "0" + min : String.valueOf(min);
            if (sec >= 0 && sec < 10) {
                temp = temp + ":0" + sec;
            } else {
                temp = temp + ":" + sec;
            }
            holder.videoDuration.setText(temp);
        }
        holder.tvTag.setText(list.get(position).getTag());

        // The badge number comes straight from the material, so the numbering is kept by whoever
        // edits the list.
        int index = list.get(position).getIndex();
        if (index == -1) {
            // The text is cleared along with swapping the background, so a recycled cell does not
            // keep an old number.
            holder.mTvCheck.setBackgroundResource(R.drawable.shape_oval_solid_transparent_stroke_white);
            holder.mTvCheck.setText("");
        } else {
            holder.mTvCheck.setBackgroundResource(R.drawable.shape_oval_solid_blue_stroke_white);
            holder.mTvCheck.setText(String.valueOf(index));
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        SquareImageView mIvPic;
        TextView mTvCheck;
        ConstraintLayout mConstraintLayout;
        AppCompatTextView tvTag;
        TextView videoDuration;

        private VH(View itemView) {
            super(itemView);
            mIvPic = itemView.findViewById(R.id.iv_pic);
            mTvCheck = itemView.findViewById(com.dalvedor.module.biz.find.R.id.tv_check);
            mConstraintLayout = itemView.findViewById(R.id.constraintLayout);
            tvTag = itemView.findViewById(R.id.tv_tag);
            videoDuration = itemView.findViewById(R.id.video_duration);

            mConstraintLayout.setOnClickListener(view -> {
                // getAdapterPosition can return NO_POSITION while the list is changing, and such
                // clicks are dropped. The listener itself is not null-checked.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });

        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
