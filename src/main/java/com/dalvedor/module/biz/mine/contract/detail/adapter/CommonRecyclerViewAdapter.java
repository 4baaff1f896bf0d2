/*
 * Base adapter whose subclasses implement convert to fill one item's views through a
 * RecyclerViewHolder. Each item view is inflated from the single layout id or, in multi-layout
 * mode, from the id at index viewType. The adapter itself becomes each view's click and long-click
 * listener. Those handlers find the item's adapter position from its RecyclerView parent and pass
 * it to the listeners given to setOnItemClickListener and setOnItemLongClickListener. Those
 * listeners are read at click time, so they can be set after views already exist.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * 数据源
     */
    public List<T> mData;
    /**
     * item布局文件ID
     */
    private int mItemLayoutId;
    /**
     * item布局文件IDs(如果涉及到多布局)
     */
    private int[] mItemLayoutIds;
    /**
     * 加载view控件的
     */
    private LayoutInflater mInflater;
    /**
     * 是否为多布局
     */
    private boolean haveDiffLayouts = false;
    /**
     * 点击事件的接口回调
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * 长按事件的接口回调
     */
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * 构造方法，单布局
     *
     * @param context  上下文
     * @param data     数据源
     * @param layoutId 布局id
     */
    public CommonRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        // Java prefers this fixed-arity constructor over the varargs one, so a call with exactly
        // one layout id always lands here in single-layout mode.
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mItemLayoutId = layoutId;
        this.mData = data;
    }

    /**
     * 构造方法，多布局
     *
     * @param context   上下文
     * @param data      数据源
     * @param layoutIds 布局id
     */
    public CommonRecyclerViewAdapter(Context context, List<T> data, int... layoutIds) {
        // Calls with two or more layout ids come here.
        this.haveDiffLayouts = true;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mItemLayoutIds = layoutIds;
        this.mData = data;
    }

    /**
     * 给item设置点击事件
     *
     * @param listener 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 给item设置长按事件
     *
     * @param listener 长按事件
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the item view's place in its RecyclerView, so equal items are
        // told apart, and an item no longer in the adapter gives -1.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, ((RecyclerView) v.getParent()).getChildAdapterPosition(v));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener != null) {
            mOnItemLongClickListener.onItemLongClick(v, ((RecyclerView) v.getParent()).getChildAdapterPosition(v));
        }
        // Returns true even when no listener is set, so every long press is consumed.
        return true;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (!haveDiffLayouts) {
            v = mInflater.inflate(mItemLayoutId, parent, false);
        } else {
            // viewType indexes layoutIds, so it must be from 0 to layoutIds.length - 1;
            // getItemViewType here returns the default 0, so without a subclass override every
            // item uses the first id.
            v = mInflater.inflate(mItemLayoutIds[viewType], parent, false);
        }
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
        return new RecyclerViewHolder(mContext, v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // convert runs before the tag is set, so on a recycled view it still sees the item bound
        // there before.
        convert(holder, mData.get(position), position);
        //将数据项保存在itemView的Tag中
        holder.itemView.setTag(mData.get(position));
    }

    public abstract void convert(RecyclerViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is attempted.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    public void notifyDataSetChanged(List<T> data) {
        // Replaces the list by reference, then redraws every row.
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(List<T> data) {
        // Does not redraw; the caller must call a notify method afterwards for the new list to
        // show.
        this.mData = data;
    }

    /**
     * 自定义点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 自定义长按事件接口
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
