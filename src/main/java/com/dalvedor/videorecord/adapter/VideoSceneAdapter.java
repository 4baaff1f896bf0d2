/*
 * Shows scene names as checkboxes with exactly one checked at checkPosition, which is 0 unless the
 * two-argument constructor supplies another value. Tapping a box moves checkPosition to that row,
 * reports it to the listener and rebinds all rows. The list is used as given and may be null,
 * which shows no rows.
 */
package com.dalvedor.videorecord.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.weixinrecorded.R;

import java.util.List;

public class VideoSceneAdapter extends RecyclerView.Adapter<VideoSceneAdapter.VH> {
    private List<String> list;
    private int checkPosition =0;

    public VideoSceneAdapter(List<String> list) {
        this.list = list;
    }

    public VideoSceneAdapter(List<String> list,int checkPosition) {
        this.list = list;
        this.checkPosition=checkPosition;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_scene_tag, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.mCbTag.setText(list.get(position));
        // Binding sets the checked state in both cases, which undoes the CheckBox's own toggle on
        // tap; for example, tapping the already checked row unchecks it visually, then the rebind
        // checks it again.
        if (checkPosition == position) {
            holder.mCbTag.setChecked(true);
        } else {
            holder.mCbTag.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        CheckBox mCbTag;

        private VH(View itemView) {
            super(itemView);
            mCbTag = itemView.findViewById(R.id.cb_scene_tag);
            mCbTag.setOnClickListener(v -> {
                // The listener must be set before any tap, since it is called without a check.
                checkPosition =getLayoutPosition();
                listener.onItemClick(checkPosition);
                notifyDataSetChanged();
            });
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    private OnItemClickListener listener;
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
