/*
 * Feeds a RecyclerView of attachment photos, with an optional add tile at the end. Items live in a
 * list held by the adapter: setData replaces it, addData appends to it and getData exposes the
 * same list. None of these notify the view, so callers must refresh it. The add tile exists only
 * when an OnAddPicClickListener was given to the constructor and fewer than selectMax items are
 * present. Click, long-click, note and delete behaviour is decided at bind time from the listeners
 * and the two show flags, so these should be set before items are bound.
 */
package com.dalvedor.soft.android.keymanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalvedor.module.sdk.domain.entity.AttachmentsEntity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.HouseImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AttachmentPhotosAdapter extends RecyclerView.Adapter<AttachmentPhotosAdapter.ViewHolder> {

    /**
     * These are the view types returned by getItemViewType. Both use the same layout and holder,
     * and only onBindViewHolder branches on them.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<AttachmentsEntity> mData = new ArrayList<AttachmentsEntity>();
    /**
     * Item count at which the add tile disappears; it is only consulted when an add listener
     * exists.
     */
    private int selectMax = 9;
    //选择添加图片的监听
    private OnAddPicClickListener mOnAddPicClickListener;
    private Context mContext;
    private boolean isShowNote = true;
    private boolean isShowDelete = true;

    public AttachmentPhotosAdapter(Context context, OnAddPicClickListener mOnAddPicClick) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClick;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
    }

    /**
     * The list is kept by reference, so later addData calls also change the caller's list.
     */
    public void setData(List<AttachmentsEntity> data) {
        mData = data;
    }

    public void addData(List<AttachmentsEntity> data) {
        mData.addAll(data);
    }

    public void addData(AttachmentsEntity data) {
        mData.add(data);
    }

    /**
     * Returns the live list, not a copy; the activity's click handler reads entries from it
     * directly.
     */
    public List<AttachmentsEntity> getData() {
        return mData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImage;
        TextView mTvNote;
        ImageView mIvDelete;

        public ViewHolder(View view) {
            super(view);
            mIvImage = view.findViewById(com.dalvedor.dynamic.R.id.iv_image);
            mTvNote = view.findViewById(R.id.tv_attachment_photo_note);
            mIvDelete = view.findViewById(R.id.mIvDelete);
        }
    }

    @Override
    public int getItemCount() {
        // Without an add listener the count is just the data size. With one, an extra slot is
        // added while the size is below selectMax. For example, 3 items with a max of 9 give 4,
        // the last being the add tile, while 9 items give 9 and no tile.
        if (mOnAddPicClickListener == null) {
            return mData.size();
        }
        return mData.size() < selectMax ? mData.size() + 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @NonNull
    @Override
    public AttachmentPhotosAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_key_attachment_photos, parent, false);
        AttachmentPhotosAdapter.ViewHolder holder = new AttachmentPhotosAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * 当前位置是否为添加图片的条目
     *
     * @param position 条目位置
     * @return 是否为添加图片的条目
     */
    private boolean isShowAddItem(int position) {
        // The add tile sits at the position right after the last data item, such as position 3
        // with 3 items, and only when an add listener exists.
        int size = mData.size() == 0 ? 0 : mData.size();
        return mOnAddPicClickListener != null && position == size;
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentPhotosAdapter.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            // The add tile is centred rather than cropped. Its tap goes straight to the add
            // listener, which cannot be null here because isShowAddItem requires it.
            holder.mIvImage.setImageResource(R.drawable.ic_key_management_add_attachment_photos);
            holder.mIvImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.mIvImage.setOnClickListener(v -> {
                mOnAddPicClickListener.onAddPicClick();
            });
            // 不显示备注和删除按钮
            holder.mTvNote.setVisibility(View.GONE);
            holder.mIvDelete.setVisibility(View.GONE);
        } else {
            AttachmentsEntity media = mData.get(position);
            String path = "";
            holder.mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // A server path wins over a local path, and the server value is expanded by
            // HouseImageUtil. If both are empty, as for a placeholder entity, the empty-key
            // drawable is loaded instead.
            if (!TextUtils.isEmpty(media.getFileServerPath())) {
                path = HouseImageUtil.getHouseImageAbsolutePath(null, media.getFileServerPath(), false);
            } else {
                path = media.getFileLocalPath();
            }
            // The default house image shows while loading and on failure, and all disk caching is
            // enabled.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(com.dalvedor.dynamic.R.drawable.icon_house_default)
                    .error(com.dalvedor.dynamic.R.drawable.icon_house_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(TextUtils.isEmpty(path) ? R.drawable.ic_key_management_empty : path)
                    .apply(options)
                    .into(holder.mIvImage);

            if (isShowNote) {
                // 显示备注
                holder.mTvNote.setVisibility(View.VISIBLE);
                // 是否可点击添加备注
                holder.mTvNote.setEnabled(media.isAddNote());
                holder.mTvNote.setText(media.getFileName());
            } else {
                // 不显示备注
                holder.mTvNote.setVisibility(View.GONE);
            }

            // Listeners are attached only if they are set when the item is bound. They read
            // getAdapterPosition at click time, so they report the holder's current position.
            if (onTextItemClickListener != null) {
                holder.mTvNote.setOnClickListener(v -> {
                    onTextItemClickListener.onItemClick(holder.getAdapterPosition());
                });
            }

            // 条目点击事件
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                });
            }
            // 是否显示删除按钮
            if (isShowDelete) {
                holder.mIvDelete.setVisibility(View.VISIBLE);
                // When the delete button is shown, tapping it is reported through the long-click
                // listener.
                holder.mIvDelete.setOnClickListener(v -> {
                    if (mItemLongClickListener != null) {
                        mItemLongClickListener.onLongClick(holder.getAdapterPosition(), v);
                    }
                });
            } else {
                holder.mIvDelete.setVisibility(View.GONE);
                // Without a delete button, a long-press is forwarded to the long-click listener
                // instead. Returning false leaves the press unconsumed.
                holder.itemView.setOnLongClickListener(v -> {
                    if (mItemLongClickListener != null) {
                        mItemLongClickListener.onLongClick(holder.getAdapterPosition(), v);
                    }
                    return false;
                });
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position, View v);
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnTextItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private OnTextItemClickListener onTextItemClickListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener event) {
        this.mItemLongClickListener = event;
    }

    public void setOnTextItemClickListener(OnTextItemClickListener onTextItemClickListener) {
        this.onTextItemClickListener = onTextItemClickListener;
    }

    /**
     * 是否显示备注
     *
     * @param showNote 是否显示
     */
    public void setShowNote(boolean showNote) {
        isShowNote = showNote;
    }
}
