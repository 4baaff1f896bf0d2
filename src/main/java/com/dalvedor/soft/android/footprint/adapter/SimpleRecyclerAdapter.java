/*
 * A generic one-column list whose row text comes from a caller-supplied function. The row at
 * selectedItem is drawn in the theme color and the rest in black. Row clicks are forwarded to an
 * AdapterView.OnItemClickListener, and the last row hides its divider. refreshData and
 * setSelectedItem each rebind every row.
 */
package com.dalvedor.soft.android.footprint.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;

import io.reactivex.functions.Function;

import java.util.List;

public class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleRecyclerAdapter.ViewHolder> {

    private Function<T, String> textShowFunc;
    private List<T> data;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedItem is called.
     */
    private int selectedItem;

    public SimpleRecyclerAdapter(List<T> data, Function<T, String> textShowFunc, AdapterView.OnItemClickListener itemClickListener) {
        this.data = data;
        this.textShowFunc = textShowFunc;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_footprint_map_popwin, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T t = data.get(position);
        // With no function, the text is not set at all. If apply throws, the stack trace is
        // printed and the text keeps whatever it held before.
        if (textShowFunc != null) {
            try {
                holder.textView.setText(textShowFunc.apply(t));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (position == selectedItem) {
            holder.textView.setTextColor(holder.textView.getContext().getResources().getColor(com.dalvedor.optimize.R.color.theme_color));
        } else {
            holder.textView.setTextColor(holder.textView.getContext().getResources().getColor(com.dalvedor.dynamic.R.color.text_black));
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The parent argument is null and the bound position is passed as both position
                // and id, so the listener can use only the view and the position.
                itemClickListener.onItemClick(null, holder.textView, position, position);
            });
        }
        // For example, with 4 rows, row 3 hides its divider and rows 0 to 2 show theirs. Both
        // branches are set because holders are recycled.
        if (position == data.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    public void refreshData(List<T> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Every row is rebound so the old highlight is cleared. The position is not checked, so a
     * value outside the list highlights no row.
     */
    public void setSelectedItem(int position) {
        this.selectedItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView textView;
        View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.textView = itemView.findViewById(R.id.tv_footprint_simple_text);
            this.divider = itemView.findViewById(com.dalvedor.dynamic.R.id.divider);
        }
    }
}
