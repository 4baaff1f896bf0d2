/*
 * Shows a user's personal emojis as square-height images and forwards taps to an
 * OnEmojiTouchListener. Each image's height is set to a quarter of the screen width, computed when
 * a holder is created. Images are requested at 400x400 with memory and disk caching turned off.
 * setNewData diffs by emoji ID and image path, dispatches the changes, then copies the new entries
 * into the adapter's own list.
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
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.soft.android.presentation.MultipleShare.entities.PersonalShareEmojiEntity;
import com.dalvedor.soft.android.presentation.R;
import com.tortalor.android.imageloadercore.ImageLoader;
import com.tortalor.android.imageloadercore.type.DiskCacheType;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人表情列表 adapter
 */
public class PersonEmojiAdapter extends RecyclerView.Adapter<PersonEmojiAdapter.EmojiHolder> {

    /**
     * Never null, since it is initialized here and only cleared and refilled afterwards.
     */
    private List<PersonalShareEmojiEntity> emojiEntities = new ArrayList<>();
    private Context context;
    /**
     * Image height in pixels. For example, a 1080-pixel-wide screen gives 1080 / 4 = 270. It is
     * recomputed every time a holder is created.
     */
    private int imageLen;
    /**
     * Used directly by the click lambdas, so it has to be set before the user can tap an item.
     */
    private OnEmojiTouchListener onEmojiTouchListener;



    public void setNewData(List<PersonalShareEmojiEntity> personalShareEmojiEntities) {

        // The diff callback counts a null new list as size 0, so passing null shows up as removal
        // of every current item.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new EmojiDiffCallBack(emojiEntities, personalShareEmojiEntities), false);
        diffResult.dispatchUpdatesTo(this);
        emojiEntities.clear();
        // A null or empty input leaves the adapter empty.
        if (personalShareEmojiEntities != null && !personalShareEmojiEntities.isEmpty()) {
            emojiEntities.addAll(personalShareEmojiEntities);
        }
    }

    public void setOnEmojiLongClickListener(OnEmojiTouchListener onEmojiTouchListener) {
        this.onEmojiTouchListener = onEmojiTouchListener;
    }

    @Override
    public EmojiHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        context = viewGroup.getContext();
        imageLen = DisplayUtil.getScreenWidth(context) / 4;
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_emoji, viewGroup, false);
        return new EmojiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiHolder emojiHolder, int i) {
        final PersonalShareEmojiEntity entity = emojiEntities.get(i);
        // Changes the existing layout params in place; the width stays as the item layout defines
        // it.
        emojiHolder.ivEmoji.getLayoutParams().height = imageLen;
        // Resets the image first so a recycled holder does not keep showing the previous emoji
        // while the new one loads.
        emojiHolder.ivEmoji.setImageResource(R.drawable.icon_house_default);
        // With caching off, every bind asks the loader to fetch the image again; the 400x400
        // resize bounds the decoded size regardless of the view size.
        ImageLoader.getInstance()
                .with(context)
                .load(Constants.FILE_SERVER + entity.getImagePath())
                .error(R.drawable.icon_house_default)
                .memoryCache(false)
                .diskCacheStrategy(DiskCacheType.NONE_DISK_CACHE)
                .resize(400, 400)
                .placeholder(R.drawable.icon_house_default)
                .into(emojiHolder.ivEmoji);

        // Returning true consumes the long press, so the click listener below does not also fire
        // for the same gesture.
        emojiHolder.ivEmoji.setOnLongClickListener(view -> {
            onEmojiTouchListener.onEmojiLongClick(entity);
            return true;
        });

        // Each bind replaces both listeners, so a recycled holder reports the entity now bound to
        // it.
        emojiHolder.ivEmoji.setOnClickListener(v -> onEmojiTouchListener.onEmojiClick(entity));
    }

    @Override
    public int getItemCount() {
        return emojiEntities != null ? emojiEntities.size() : 0;
    }

    /**
     * 封装 ViewHolder
     */
    class EmojiHolder extends RecyclerView.ViewHolder {
        ImageView ivEmoji;

        public EmojiHolder(@NonNull View itemView) {
            super(itemView);
            ivEmoji = itemView.findViewById(R.id.iv_emoji);
        }

    }

    /**
     * Items match by emoji ID, and their contents match by image path, in the same way as the
     * large-image adapter's callback.
     */
    class EmojiDiffCallBack extends DiffUtil.Callback {
        private List<PersonalShareEmojiEntity> oldData;
        private List<PersonalShareEmojiEntity> newData;

        public EmojiDiffCallBack(List<PersonalShareEmojiEntity> oldData, List<PersonalShareEmojiEntity> newData) {
            this.oldData = oldData;
            this.newData = newData;
        }

        @Override
        public int getOldListSize() {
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


    public interface OnEmojiTouchListener {
        /**
         * 表情事件 长按触发
         *
         * @param emojiEntity 实体
         */
        void onEmojiLongClick(PersonalShareEmojiEntity emojiEntity);

        /**
         * 表情点击
         *
         * @param emojiEntity 实体
         */
        void onEmojiClick(PersonalShareEmojiEntity emojiEntity);
    }
}
