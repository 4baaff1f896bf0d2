/*
 * Binds a list of map entries to menu rows, each showing either an icon with text or text alone,
 * and highlights the row at the selected position. The "content" key gives the text, and the "img"
 * key, when present, gives a drawable resource id. setPosition moves the highlight and redraws the
 * rows.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class TitleMenuAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied. "img" values must be Integer resource ids because getView
     * unboxes them with an int cast.
     */
    private ArrayList<HashMap<String, Object>> list;
    // 当前选中项的位置
    private int selectPosition;

    /**
     * A selectPosition outside the list, such as -1, leaves every row unhighlighted.
     */
    public TitleMenuAdapter(Context mContext, ArrayList<HashMap<String, Object>> list,int selectPosition) {
        this.mContext = mContext;
        this.list = list;
        this.selectPosition = selectPosition;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HashMap<String, Object> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.menu_item, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv_pop_text);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv_pop_text2);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv_pop_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, Object> item = getItem(position);
        // A missing or null "img" selects the text-only view tv2. For example, an entry with
        // content "Scan" and no img shows only tv2, while adding an img id shows iv and tv
        // instead.
        if (item.get("img") == null) {
            holder.iv.setVisibility(View.GONE);
            holder.tv.setVisibility(View.GONE);
            holder.tv2.setVisibility(View.VISIBLE);
            holder.tv2.setText((String) item.get("content"));
        } else {
            holder.iv.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv2.setVisibility(View.GONE);
            holder.tv.setText((String) item.get("content"));
            holder.iv.setImageResource((int) item.get("img"));
        }
        // Both branches set a background, so a recycled row never keeps the previous row's
        // highlight.
        if (position == selectPosition) {

            convertView.setBackgroundResource(R.color.menu_checked);

        } else {

            convertView.setBackgroundResource(R.drawable.menu_item_bg_sel);
        }
        return convertView;
    }

    /**
     * 设置当前选中项的位置
     */
    public void setPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // notifyDataSetChanged re-binds the visible rows so the highlight moves at once.
        this.notifyDataSetChanged();;
    }

    class ViewHolder {
        TextView tv,tv2;
        ImageView iv;
    }

}
