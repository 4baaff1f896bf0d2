/*
 * Counter widget with decrease and increase buttons around a text that shows the count, starting
 * at 1. Button clicks change the count, redraw the text and report the new value to the listener.
 * The decrease handler ignores clicks at 1, so the buttons never take the count below 1. setCount
 * only changes the value and redraws, without telling the listener.
 */
package com.dalvedor.soft.android.vr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;

public class AddSubtractView extends LinearLayout {

    //数量
    private int count = 1;

    private Button btDecrease;

    private Button btIncrease;

    private TextView tvCount;


    private OnCountChangeListener onCountChangeListener;

    public AddSubtractView(Context context) {
        this(context, null);
    }

    public AddSubtractView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSubtractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view makes the layout's buttons and text children of the widget, so
        // the findViewById calls in initView can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_add_subtract_view, this);
        initView();
    }

    private void initView() {
        btDecrease = findViewById(R.id.bt_decrease);
        btIncrease = findViewById(R.id.bt_increase);
        tvCount = findViewById(R.id.tv_counts);
        btIncrease.setOnClickListener(v -> {
            count = count + 1;
            refreshView();
            // Enables decrease once the count is above 1; the decrease handler's own check keeps
            // the count from going below 1 either way.
            if (count > 1) {
                btDecrease.setEnabled(true);
            } else {
                btDecrease.setEnabled(false);
            }
            if (onCountChangeListener != null) {
                onCountChangeListener.accept(count);
            }
        });
        btDecrease.setOnClickListener((View v) -> {
            if (count > 1) {
                count = count - 1;
                refreshView();
                if (onCountChangeListener != null) {
                    onCountChangeListener.accept(count);
                }
            }
        });
        // Draws the starting value 1 with the gray decrease text before any click.
        refreshView();
    }

    private void refreshView() {
        tvCount.setText(String.valueOf(count));
        // At 1 the decrease text is gray to show there is no step down; any other value, including
        // ones from setCount, draws it black.
        if (count == 1) {
            btDecrease.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.common_font_tint_gray));
        } else {
            btDecrease.setTextColor(getResources().getColor(com.belnofen.libimage.R.color.black));
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Accepts any value, including values below 1, and neither notifies the listener nor changes
     * whether decrease is enabled.
     */
    public void setCount(int count) {
        this.count = count;
        refreshView();
    }

    public void setOnCountChangeListener(OnCountChangeListener onCountChangeListener) {
        this.onCountChangeListener = onCountChangeListener;
    }

    public interface OnCountChangeListener {
        void accept(int count);
    }
}
