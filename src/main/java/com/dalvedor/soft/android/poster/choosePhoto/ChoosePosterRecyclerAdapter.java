/*
 * Shows a list of image paths as fixed-height thumbnails in a RecyclerView. Each cell is as tall
 * as a quarter of the screen width. Paths that exist as local files load through LocalImageLoader,
 * and a view tag keeps late results out of recycled cells. Any other path goes to a second image
 * loader with the default drawable as placeholder and error image. Clicks pass the position and
 * bound path to one optional listener, and the extra button appears only when needShowBigger is
 * true.
 */
package com.dalvedor.soft.android.poster.choosePhoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.ImageLoad.LocalImageLoader;

import java.io.File;
import java.util.ArrayList;

public class ChoosePosterRecyclerAdapter extends RecyclerView.Adapter<ChoosePosterRecyclerAdapter.ViewHolderImage> {

    public interface OnItemClickListener {
        void onItemClickConfirm(int position, String path);

        void onItemExtraClick(ImageView imageView, int position, String path);
    }

    /**
     * Read only when a click happens, so it can be set after holders exist; while it is null,
     * clicks do nothing.
     */
    private OnItemClickListener onItemClickListener = null;

    private Context mContext;

    private int resource;
    private LayoutInflater inflater;

    private ArrayList<String> imagePathList;

    /**
     * Thumbnail edge in pixels, e.g. 1080 / 4 = 270 with integer division, used as the decode size
     * and as each item's height.
     */
    private int mImageLen;
    /**
     * Read only in the holder constructor, so it affects holders as they are created.
     */
    private boolean needShowBigger;

    public ChoosePosterRecyclerAdapter(Context context, int resource, ArrayList<String> imagePathList, boolean needShowBigger) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.resource = resource;
        this.imagePathList = imagePathList;
        mImageLen = DisplayUtil.getScreenWidth(mContext) / 4;
        this.needShowBigger = needShowBigger;
    }

    @Override
    public ViewHolderImage onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(resource, parent, false);
        return new ViewHolderImage(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderImage holder, int position) {
        String path = imagePathList.get(position);
        // Stored on the holder so the click lambdas report the path bound now, not the one bound
        // when the holder was made.
        holder.path = path;
        if (new File(path).exists()) {
            // Replaces the recycled cell's previous image until the bitmap arrives.
            holder.ivConfirm.setImageResource(R.drawable.share_default);
            // Marks the path this view now expects; the callback below compares against it.
            holder.ivConfirm.setTag(path);
            LocalImageLoader.getInstance(mContext).loadImage(holder.ivConfirm, path, mImageLen, mImageLen, (imageView, bitmap) -> {
                // The view may have been recycled for another path while loading
                if (path.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        } else {
            // Clearing the tag makes any pending local load for an earlier path fail its equality
            // check, so it cannot overwrite this image.
            holder.ivConfirm.setTag(null);
            com.tortalor.android.imageloadercore.ImageLoader.getInstance().with(mContext).load(path).error(R.drawable.share_default).placeholder(R.drawable.share_default).into(holder.ivConfirm);
        }
    }

    @Override
    public int getItemCount() {
        return imagePathList.size();
    }

    class ViewHolderImage extends RecyclerView.ViewHolder {
        private ImageButton ivConfirm;
        private ImageButton ivExtra;
        private String path = null;

        ViewHolderImage(final View itemView) {
            super(itemView);
            // Inflated with the parent, so the params exist; only the height is forced, and the
            // width stays as the layout sets it.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = mImageLen;
            ivConfirm = itemView.findViewById(R.id.iv_item_poster);
            ivExtra = itemView.findViewById(R.id.iv_item_extra);
            ivConfirm.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // getAdapterPosition() can be NO_POSITION (-1) while an update is pending; it
                    // is passed on unchanged.
                    onItemClickListener.onItemClickConfirm(getAdapterPosition(), path);
                }
            });
            if (needShowBigger) {
                ivExtra.setVisibility(View.VISIBLE);
                ivExtra.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemExtraClick((ImageView) v, getAdapterPosition(), path);
                    }
                });
            } else {
                ivExtra.setVisibility(View.GONE);
            }
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
