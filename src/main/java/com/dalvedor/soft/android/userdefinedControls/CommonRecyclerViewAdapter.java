package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The adapter is the click and long-click listener of every item view. It finds the position from
 * the item view's place in its RecyclerView.
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder>
    implements View.OnClickListener, View.OnLongClickListener {
  protected Context mContext;
  protected List<T> mData;
  protected int mItemLayoutId;//单个布局时 item 的布局

  protected LayoutInflater mInflater;//用于生成item的布局管理器

  private OnItemClickListener mOnItemClickListener;//点击事件
  private OnItemLongClickListener mOnItemLongClickListener;//长按事件;

  protected boolean haveDiffLayouts = false;//是否存在多个布局
  protected int[] mItemLayoutIds;//item 的布局 如果是多张，则用此字段


  //此构造函数用于单个布局 初始化各字段
  public CommonRecyclerViewAdapter(Context context, List<T> mData, int itemLayoutId) {
    mContext = context;
    mInflater = LayoutInflater.from(mContext);
    this.mItemLayoutId = itemLayoutId;
    this.mData = mData;
  }

  //此构造函数用于多个布局 初始化各字段
  public CommonRecyclerViewAdapter(Context context, List<T> mData, int... itemLayoutIdS) {
    // In this mode mItemLayoutId stays 0 and viewType indexes mItemLayoutIds.
    this.haveDiffLayouts = true;
    mContext = context;
    mInflater = LayoutInflater.from(mContext);
    this.mItemLayoutIds = itemLayoutIdS;
    this.mData = mData;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  public void setOnItemLongClickListener(OnItemLongClickListener listener) {
    mOnItemLongClickListener = listener;
  }

  @Override
  public void onClick(View v) {
    if (mOnItemClickListener != null) {
      // The position comes from the view itself, so duplicate items are told apart. An item no
      // longer in the adapter gives -1.
      mOnItemClickListener.onItemClick(v, positionOf(v));
    }
  }

  @Override
  public boolean onLongClick(View v) {
    if (mOnItemLongClickListener != null) {
      mOnItemLongClickListener.onItemLongClick(v, positionOf(v));
    }
    // Returning true consumes the long press, so no click follows it.
    return true;
  }

  private int positionOf(View v) {
    RecyclerView recyclerView = (RecyclerView) v.getParent();
    return recyclerView.getChildAdapterPosition(v);
  }

  /**
   * 生成自定义ViewHolder对象
   */
  public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = null;
    if (!haveDiffLayouts) {
      view = mInflater.inflate(mItemLayoutId, parent, false);
    } else {
      // viewType must be a valid index. The inherited getItemViewType returns 0 unless a subclass
      // overrides it.
      view = mInflater.inflate(mItemLayoutIds[viewType], parent, false);
    }
    view.setOnClickListener(this);
    view.setOnLongClickListener(this);

    return new RecyclerViewHolder(mContext, view);
  }

  /**
   * 绑定数据到Item上
   */
  public void onBindViewHolder(RecyclerViewHolder holder, int position) {
    convert(holder, mData.get(position), position);
    // The tag holds the list element itself.
    holder.itemView.setTag(mData.get(position));
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @Override
  public int getItemCount() {
    return mData == null ? 0 : mData.size();
  }

  public abstract void convert(RecyclerViewHolder holder, T t, int position);

  //get the each item's click listener;
  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  //定义长按监听接口
  public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);

  }

  public void setData(List<T> mData) {
    // This does not notify. The caller must refresh the view.
    this.mData = mData;
  }

  public void notifyDataSetChanged(List<T> mData) {
    this.mData = mData;
    this.notifyDataSetChanged();
  }
}
