/*
 * Feeds Option items to an AdapterView, showing each option's name and copying its selected flag
 * to the TextView's selected state. getView reuses the recycled row and the ViewHolder stored in
 * its tag, so findViewById runs once per row rather than on every bind.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.presentation.VirtualPhone.bean.Option;

import java.util.List;

public class RecordSelectAdapter extends BaseAdapter {
    private List<Option> options;

    public RecordSelectAdapter(List<Option> options) {
        this.options = options;
    }

    @Override
    public int getCount() {
        return options != null ? options.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return options.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    class ViewHolder {
        View view;
        TextView tvName;
        public ViewHolder(View view) {
            this.view = view;
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_call_record, viewGroup, false);
        }
        // A freshly inflated row has no tag yet, so a new holder is made here and stored in the
        // tag below.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (null == holder)
            holder = new ViewHolder(view);

        // Skips a position past the end of the list, and the reused row is then returned with
        // whatever text it held before.
        if (options.size() > i) {
            holder.tvName.setText(options.get(i).getName());
            holder.tvName.setSelected(options.get(i).isSelected());
        }

        view.setTag(holder);
        return view;
    }
}
