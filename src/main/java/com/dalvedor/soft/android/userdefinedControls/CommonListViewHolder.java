/*
 * A row holder tied to one inflated row view, which stores the holder as its tag. get() inflates a
 * new holder when no convertView is given and otherwise reuses the holder from the recycled view's
 * tag. Child views are found by id once and cached in a SparseArray. Each setter looks up the
 * child, casts it, applies the value and returns this so calls can be chained.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvedor.soft.android.Utility.ImageLoad.ImageLoader;

import java.io.File;

public class CommonListViewHolder {
    /**
     * Caches child views by id. An id not found stores null, so later calls search the layout
     * again.
     */
    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;
    private Context mContext;

    private CommonListViewHolder(Context context, ViewGroup parent, int layoutId,
                             int position) {
        this.mContext = context;
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        mConvertView = LayoutInflater.from(mContext).inflate(layoutId, parent,
                false);
        // The tag links the row view back to this holder; get() relies on it when the view is
        // recycled.
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static CommonListViewHolder get(Context context, View convertView,
                                       ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonListViewHolder(context, parent, layoutId, position);
        }
        // A recycled row returns its existing holder, updated to the new position.
        CommonListViewHolder holder = (CommonListViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public int getPosition() {
        return mPosition;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    /**
     * 为TextView设置字符串
     */
    public CommonListViewHolder setText(int viewId, SpannableString text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
    public CommonListViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
    public CommonListViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public CommonListViewHolder setChecked(int viewId, boolean checked) {
        CheckBox view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public CommonListViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public CommonListViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }
    public CommonListViewHolder setImageFile(int viewId, File file) {
        ImageView view = getView(viewId);
        ImageLoader.getInstance().load(file).into(view);
        return this;
    }
    //从网络上获取图片，并作裁剪
    public CommonListViewHolder setImageWeb(int viewId, String imgPath, int w, int h) {
        ImageView view = getView(viewId);
        // The loaded image is resized to w by h pixels before it is shown.
        ImageLoader.getInstance().load(imgPath).resize(w,h).into(view);
        return this;
    }

    public CommonListViewHolder setImageWeb(int viewId, String imgPath,int w,int h,int loadHolderId, int loadErrorId) {
        ImageView view = getView(viewId);
        // Adds a placeholder shown while loading and an error image shown if the load fails.
        ImageLoader.getInstance().load(imgPath).resize(w,h).placeholder(loadHolderId).error(loadErrorId).into(view);
        return this;
    }


    public CommonListViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * Both values are set before invalidate, so the bar redraws once with the new node count and
     * progress.
     */
    public CommonListViewHolder setNodeProcessBar(int viewId, int nodeSize, int nodeArrived) {
        NodeProcessBar view = getView(viewId);
        view.setNodeSize(nodeSize);
        view.setNodeArrived(nodeArrived);
        view.invalidate();
        return this;
    }

    public CommonListViewHolder setBackground(int viewId, Drawable bg) {

        getView(viewId).setBackground(bg);
        return this;
    }
    public CommonListViewHolder setCheckBox(int viewId, boolean checked){

        CheckBox view =getView(viewId);
        view.setChecked(checked);
        return this;
    }
    public void setBackgroundColor(int colorId){
        // The argument goes straight to setBackgroundColor as a packed colour value and colours
        // the whole row. Unlike the other setters, this one returns nothing and cannot be chained.
        mConvertView.setBackgroundColor(colorId);
    }

}
