/*
 * Lists items of any type in a RecyclerView as one text row each, highlights one selected position
 * and reports taps. A row's text comes from the given Function or, when none was given, from the
 * item's toString. The row at selectedItem is drawn in the theme color and the rest in black. The
 * click listener gets a null parent view and the row's position as both position and id.
 */
package com.dalvedor.module.biz.mine.contract.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.mine.R;

import io.reactivex.functions.Function;

import java.util.List;

public class ContractAdapter<T> extends RecyclerView.Adapter<ContractAdapter.ViewHolder> {

    private List<T> data;
    private Function<T, String> textShowFunc;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedItem is called.
     */
    private int selectedItem;

    public ContractAdapter(List<T> data, Function<T, String> textShowFunc,
                           AdapterView.OnItemClickListener listener) {
        this.data = data;
        this.textShowFunc = textShowFunc;
        this.itemClickListener = listener;
    }

    /**
     * Leaves textShowFunc null, which makes onBindViewHolder show item.toString().
     */
    public ContractAdapter(List<T> data, AdapterView.OnItemClickListener listener) {
        this.data = data;
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_secondlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        T item = data.get(i);
        if (textShowFunc != null) {
            // Function.apply may throw a checked exception; it is printed, and a recycled row then
            // keeps the text it showed before.
            try {
                viewHolder.textView.setText(textShowFunc.apply(item));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.textView.setText(item.toString());
        }

        if (i == selectedItem) {
            viewHolder.textView.setTextColor(viewHolder.textView.getContext().getResources().getColor(R.color.theme_color));
        } else {
            viewHolder.textView.setTextColor(viewHolder.textView.getContext().getResources().getColor(R.color.text_black));
        }

        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(view -> {
                // The position i is fixed when the row is bound; a rebind after a notify call sets
                // a new listener with the new position.
                itemClickListener.onItemClick(null, viewHolder.textView, i, i);
            });
        }

        // Only the last row hides its divider: with 3 items, row 2 has none while rows 0 and 1
        // show one.
        if (i == data.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    public void refreshData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, because both the highlight and the last-row divider depend on position.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView textView;

        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(R.id.simple_text);
            divider = itemView.findViewById(R.id.divider);
        }
    }

}
