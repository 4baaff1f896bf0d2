/*
 * Wraps one RecyclerView item view and offers chainable setters for its child views. Each setter
 * finds its child through getView, which searches by id once and then serves the view from a
 * per-holder cache. The stored Context is only returned by getContext; setBackground resolves
 * drawables from the item view's own context instead.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.dynamic.R;
import com.dalvedor.soft.android.Utility.ImageLoad.ImageLoader;

import java.io.File;

/**
 * 说明：自定义item holder
 */

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id, this holds one lookup result per id for this holder's item view.
     */
    private final SparseArray<View> mViews;
    private View mItemView;
    private Context mContext;

    private RecyclerViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mViews = new SparseArray<>();
    }

    public RecyclerViewHolder(Context context, View itemView) {
        this(itemView);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A cached null counts as a miss, so an id that is absent from the layout is searched
        // again on every call.
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: the caller's target type must match the real view, or a
        // ClassCastException is thrown where the result is assigned.
        return (T) view;
    }

    public View getLayout() {
        return mItemView;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setBackground(int viewId, int id) {
        View view = getView(viewId);
        view.setBackground(ContextCompat.getDrawable(mItemView.getContext(), id));
        return this;
    }

    public RecyclerViewHolder setBackgroundResource(int viewId, int id) {
        View view = getView(viewId);
        view.setBackgroundResource(id);
        return this;
    }

    public RecyclerViewHolder setCheckBox(int viewId, boolean check) {
        CheckBox checkBox = getView(viewId);
        checkBox.setChecked(check);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int id) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(id);
        return this;
    }

    public RecyclerViewHolder setImageFromFile(int viewId, File file, final int width, final int height) {
        ImageView imageView = getView(viewId);
        // The same default drawable serves as both placeholder and error image; the file is
        // resized to width × height and then centre-cropped.
        ImageLoader.getInstance().load(file)
                .error(R.drawable.icon_house_default)
                .placeholder(R.drawable.icon_house_default).resize(width, height)
                .centerCrop().into(imageView);
        return this;
    }

    /**
     * v takes the View.VISIBLE, INVISIBLE or GONE constants.
     */
    public RecyclerViewHolder setVisible(int viewId, int v) {
        View view = getView(viewId);
        view.setVisibility(v);
        return this;
    }

    public Context getContext() {
        return mContext;
    }
}
