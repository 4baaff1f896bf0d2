/*
 * Parses the given colour strings once into ints and shows each as a 36 dp dot in a RecyclerView,
 * drawing the dot equal to the current colour as selected. A tap makes that colour current, which
 * rebinds every row so the selection moves, and then tells the listener if one is set.
 */
package com.tortalor.android.imageeditor.activity.characters.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module_common.ui.ColorSelectorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of colour dots ("#RRGGBB" strings); a tap selects the colour and reports it.
 */
public class ColorSelectorAdapter extends RecyclerView.Adapter<ColorSelectorAdapter.ViewHolder> {

    public interface OnColorChangeListener {
        void onColorChange(int color);
    }

    private final Context context;
    private final List<Integer> colors = new ArrayList<>();
    private int currentColor;
    private OnColorChangeListener onColorChangeListener;

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so one bad
     * entry in colors or currentColor fails the constructor. Duplicates are kept, and every row
     * holding the current colour is then marked selected.
     */
    public ColorSelectorAdapter(Context context, List<String> colors, String currentColor) {
        this.context = context;
        for (String color : colors) {
            this.colors.add(Color.parseColor(color));
        }
        this.currentColor = Color.parseColor(currentColor);
    }

    public int getCurrentColor() {
        return currentColor;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old dot loses its selection and the new one
     * gains it. A colour not in the list leaves no dot selected.
     */
    public void setCurrentColor(int currentColor) {
        this.currentColor = currentColor;
        notifyDataSetChanged();
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 36 dp converted to pixels, e.g. 108 px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics());
        ColorSelectorView view = new ColorSelectorView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int color = colors.get(position);
        holder.view.setColor(color);
        holder.view.setSelected(color == currentColor);
        // The adapter updates before the listener runs, so getCurrentColor already returns the
        // tapped colour inside the callback.
        holder.view.setOnClickListener(v -> {
            setCurrentColor(color);
            if (onColorChangeListener != null) {
                onColorChangeListener.onColorChange(color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ColorSelectorView view;

        ViewHolder(ColorSelectorView view) {
            super(view);
            this.view = view;
        }
    }
}
