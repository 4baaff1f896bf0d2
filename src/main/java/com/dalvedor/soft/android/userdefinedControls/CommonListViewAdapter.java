/*
 * A base ListView adapter over a list that subclasses fill row by row through convert. Each row
 * view comes from CommonListViewHolder, which reuses a recycled convertView when ListView supplies
 * one. Each view returned is also recorded by position, so getItemView can fetch it later.
 * notifyDataSetChanged(List) swaps the list and refreshes the ListView.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonListViewAdapter<T> extends BaseAdapter
{
    protected Context mContext;
    private List<T> mData;
    protected LayoutInflater mInflater;
    private final int mItemLayoutId;
    /**
     * Index is the position and the value is the last view returned for it. Because ListView
     * recycles rows, one View can be recorded at several positions. Example: a first call at
     * position 3 pads the list to [null, null, null, view].
     */
    private ArrayList<View> mConvertViewList=new ArrayList<>();


    public CommonListViewAdapter(Context context, List<T> mDatas ,int itemLayoutId)
    {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mItemLayoutId = itemLayoutId;
        mData=mDatas;
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero rows, so ListView never calls getItem on it.
        return mData==null?0:mData.size();
    }

    @Override
    public T getItem(int position)
    {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position itself, so it changes whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CommonListViewHolder viewHolder = getViewHolder(position, convertView,
                parent);
        convert(viewHolder, position, getItem(position));
        View retView = viewHolder.getConvertView();
        // Grow the list up to position if needed, then replace the entry at that index.
        while (mConvertViewList.size() <= position) {
            mConvertViewList.add(null);
        }
        mConvertViewList.set(position, retView);
        return retView;
    }

    public abstract void convert(CommonListViewHolder helper, int position, T item);

    private CommonListViewHolder getViewHolder(int position, View convertView,
                                           ViewGroup parent)
    {

        return CommonListViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
    }

    public View getItemView(int position){
        // Returns null for a position that was padded but never built. It throws
        // IndexOutOfBoundsException for a position past the highest one built so far.
        return mConvertViewList.get(position);
    }
    public void notifyDataSetChanged(List<T> mDatas){
        this.mData=mDatas;
        notifyDataSetChanged();
    }

}
