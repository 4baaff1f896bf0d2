/*
 * Binds a list of VideoItem entries to player-list rows, each showing a play or pause state icon,
 * a selected background, a tag label and a thumbnail loaded through ImageLoader. The caller
 * supplies the list at construction and registers an OnVideoSelectedListener, and a row tap
 * reports that row's position to it. The Context captured when a holder is created is reused by
 * every later thumbnail load in onBindViewHolder.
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

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.video.entity.VideoItem;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.io.File;
import java.util.List;

public class VideoPlayerListAdapter extends RecyclerView.Adapter<VideoPlayerListAdapter.PlayerHolder>{

    /**
     * The caller's list reference is kept as given, so changes to it appear only after the caller
     * notifies the adapter; a null list yields zero rows.
     */
    private List<VideoItem> videoItemList;
    private Context context;
    private OnVideoSelectedListener onVideoSelectedListener;
    public void setOnVideoSelectedListener(OnVideoSelectedListener onVideoSelectedListener) {
        this.onVideoSelectedListener = onVideoSelectedListener;
    }

    public VideoPlayerListAdapter(List<VideoItem> videoItemList) {
        this.videoItemList = videoItemList;
    }

    @NonNull
    @Override
    public PlayerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder, which RecyclerView only calls after at least one holder has
        // been created, so the field is set before any thumbnail load uses it.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_player_list, parent, false);
        return new PlayerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerHolder holder, int position) {
        VideoItem item = videoItemList.get(position);
        if (item.isPlaying()) {
            holder.ivStates.setImageResource(R.drawable.ic_states_pause);
        } else {
            holder.ivStates.setImageResource(R.drawable.ic_states_play);
        }
        holder.rlContainer.setSelected(item.isSelected());
        holder.tvTag.setText(item.getVideoTag());
        /**
         * 缩略图设置
         */
        String imgPath = item.getThumbPath();
        // The thumbnail source falls into three cases: an existing local file path is used as is,
        // a path already starting with "http" is used as is, and any other path gets
        // Constants.FILE_SERVER prepended; for example a missing file "thumb/a.jpg" becomes
        // FILE_SERVER + "thumb/a.jpg".
        if (new File(item.getThumbPath()).exists()) {    // 文件存在，则获取本地的缩略图
            imgPath = item.getThumbPath();
        }else {
            if (!item.getThumbPath().startsWith("http")){
                imgPath = Constants.FILE_SERVER + item.getThumbPath();
            }
        }
        // The same drawable serves as placeholder and error image, and the decode is sized to the
        // thumbnail view's current width and height.
        ImageLoader.getInstance()
                .with(context)
                .load(imgPath)
                .error(R.drawable.share_default)
                .resize(holder.ivThumb.getWidth(),holder.ivThumb.getHeight())
                .placeholder(R.drawable.share_default)
                .into(holder.ivThumb);

        // The lambda captures the position passed to this bind, so a tap reports the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(v -> {
            if (onVideoSelectedListener != null)
                onVideoSelectedListener.onVideoSelected(position);
        });
    }

    @Override
    public int getItemCount() {
        return videoItemList != null?videoItemList.size():0;
    }

    class PlayerHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        ImageView ivStates;
        RelativeLayout rlContainer;
        TextView tvTag;

        public PlayerHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            ivStates = itemView.findViewById(R.id.iv_states);
            rlContainer = itemView.findViewById(R.id.rl_container);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }

    public interface OnVideoSelectedListener {
        void onVideoSelected(int position);
    }
}
