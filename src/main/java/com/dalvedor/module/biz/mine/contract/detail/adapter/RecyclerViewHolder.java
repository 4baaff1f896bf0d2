package com.dalvedor.module.biz.mine.contract.detail.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvedor.module.biz.mine.R;

import java.io.File;

/**
 * Holder that caches child views by id and offers chained setters that each return this.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * 存放所有的控件
     */
    private final SparseArray<View> mViews;
    /**
     * item view
     */
    private View mItemView;
    /**
     * Set only by the public constructor. The Glide loads in setImageFromFile and setImageFromurl
     * are bound to it.
     */
    private Context mContext;

    /**
     * 私有构造
     * @param itemView 布局view
     */
    private RecyclerViewHolder(View itemView) {
        super(itemView);
        this.mItemView = itemView;
        this.mViews = new SparseArray<>();
    }

    /**
     * 对外的构造方法
     * @param context 上下文
     * @param itemView
     */
    public RecyclerViewHolder(Context context, View itemView) {
        this(itemView);
        this.mContext = context;
    }

    /**
     * 获取控件
     * @param viewId 控件id
     * @param <T> view 类型
     * @return
     */
    public <T extends View> T getView(int viewId) {
        // The first lookup for an id runs findViewById and caches the result. A null result is
        // stored as null, so the search repeats on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // This is an unchecked cast. A view of another type fails with ClassCastException where
        // the result is assigned, not here.
        return (T) view;
    }

    public View getLayout() {
        return mItemView;
    }

    /**
     * 设置Text
     * @param viewId 控件id
     * @param text
     * @return
     */
    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 设置颜色
     * @param viewId 控件id
     * @param textColor
     * @return
     */
    public RecyclerViewHolder setTextColor(int viewId, int textColor) {
        TextView tv = getView(viewId);
        tv.setTextColor(textColor);
        return this;
    }

    /**
     * 设置Background
     * @param viewId 控件id
     * @param backgroundId
     * @return
     */
    public RecyclerViewHolder setBackground(int viewId, int backgroundId){
        View tv = getView(viewId);
        // Resolves the drawable with the item view's context, not with mContext.
        tv.setBackground(ContextCompat.getDrawable(mItemView.getContext(),backgroundId));
        return this;
    }

    /**
     * 设置Background Resource
     * @param viewId 控件id
     * @param backgroundId
     * @return
     */
    public RecyclerViewHolder setBackgroundResource(int viewId, int backgroundId){
        View tv = getView(viewId);
        tv.setBackgroundResource(backgroundId);
        return this;
    }

    /**
     * 设置CheckBox
     * @param viewId 控件id
     * @param isChecked
     * @return
     */
    public RecyclerViewHolder setCheckBox(int viewId, boolean isChecked){
        CheckBox cb = getView(viewId);
        cb.setChecked(isChecked);
        return this;
    }

    /**
     * 设置ImageView src
     * @param viewId
     * @param resId
     * @return
     */
    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * 加载图片
     * @param viewId 控件id
     * @param file 文件
     * @param viewWidth 给定宽
     * @param viewHeight 给定高
     * @return
     */
    public RecyclerViewHolder setImageFromFile(int viewId, File file, int viewWidth,int viewHeight) {
        ImageView iv = getView(viewId);
        RequestOptions options = new RequestOptions();
        // The same drawable serves as both placeholder and error image. The image is sized to
        // viewWidth x viewHeight and centre-cropped, so 200 x 150 scales a 400 x 400 picture to
        // 200 x 200 and crops it to 200 x 150.
        options.error(R.drawable.icon_house_default)
                .placeholder(R.drawable.icon_house_default)
                .centerCrop()
                .override(viewWidth,viewHeight);
        Glide.with(mContext).load(file).apply(options).into(iv);
        return this;
    }

    /**
     * 加载图片
     * @param viewId 控件id
     * @param urlString url
     * @param viewWidth 给定宽
     * @param viewHeight 给定高
     * @return
     */
    public RecyclerViewHolder setImageFromurl(int viewId, Uri urlString, int viewWidth, int viewHeight) {
        ImageView iv = getView(viewId);
        RequestOptions options = new RequestOptions();
        // Uses the same options as setImageFromFile, but loads from a Uri.
        options.error(R.drawable.icon_house_default)
                .placeholder(R.drawable.icon_house_default)
                .centerCrop()
                .override(viewWidth,viewHeight);
        Glide.with(mContext).load(urlString).apply(options).into(iv);
        return this;
    }

    /**
     * 设置view visibility
     * @param viewId 控件id
     * @param visibility
     * @return
     */
    public RecyclerViewHolder setVisible(int viewId, int visibility){
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public Context getContext() {
        return mContext;
    }
}
