/*
 * Shows emoji entities as large images in a RecyclerView. setNewData diffs the current list
 * against the new one with LargeDiff, sends the changes to the adapter, then replaces the backing
 * list with the new entries. onBindViewHolder loads FILE_SERVER plus the entity's image path into
 * the holder's ImageView. It uses the Context captured when the first holder is created.
 */
package com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.soft.android.presentation.MultipleShare.entities.PersonalShareEmojiEntity;
import com.dalvedor.soft.android.presentation.R;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情大图 adapter
 */
public class LargeImgAdapter extends RecyclerView.Adapter<LargeImgAdapter.LargeHolder> {

    /**
     * Backing list owned by the adapter; setNewData copies entries into it rather than keeping the
     * caller's list, so later changes to that list do not change what is shown.
     */
    private List<PersonalShareEmojiEntity> emojiEntities = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, so binding only works after at least one holder
     * has been created.
     */
    private Context context;

    public void setNewData(List<PersonalShareEmojiEntity> data) {
        // Moves are not detected, so a reordered item shows up as a remove plus an insert rather
        // than a move.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LargeDiff(emojiEntities, data), false);
        diffResult.dispatchUpdatesTo(this);
        // The diff was already computed against the old contents, so clearing and refilling the
        // same list object here does not affect the dispatched updates.
        emojiEntities.clear();
        emojiEntities.addAll(data);
    }



    @Override
    public LargeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_emoji_large, viewGroup, false);
        return new LargeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LargeHolder largeHolder, int i) {
        final PersonalShareEmojiEntity entity = emojiEntities.get(i);
        // The same default drawable serves as placeholder while loading and as the image when
        // loading fails.
        ImageLoader.getInstance()
                .with(context)
                .placeholder(R.drawable.icon_house_default)
                .error(R.drawable.icon_house_default)
                .load(Constants.FILE_SERVER + entity.getImagePath())
                .into(largeHolder.ivEmoji);
    }

    @Override
    public int getItemCount() {
        return emojiEntities != null ? emojiEntities.size() : 0;
    }

    class LargeHolder extends RecyclerView.ViewHolder {
        ImageView ivEmoji;

        public LargeHolder(@NonNull View itemView) {
            super(itemView);
            ivEmoji = itemView.findViewById(R.id.iv_emoji);
        }
    }

    /**
     * Treats two entries as the same item when their emoji IDs are equal. Their contents count as
     * unchanged when the image paths are equal, so only a path change causes a rebind of that
     * position.
     */
    class LargeDiff extends DiffUtil.Callback {
        private List<PersonalShareEmojiEntity> oldData;
        private List<PersonalShareEmojiEntity> newData;

        public LargeDiff(List<PersonalShareEmojiEntity> oldData, List<PersonalShareEmojiEntity> newData) {
            this.oldData = oldData;
            this.newData = newData;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as size 0.
            return oldData != null ? oldData.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newData != null ? newData.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldData.get(oldItemPosition).getEmojiID().equals(newData.get(newItemPosition).getEmojiID());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldData.get(oldItemPosition).getImagePath().equals(newData.get(newItemPosition).getImagePath());
        }
    }
}
