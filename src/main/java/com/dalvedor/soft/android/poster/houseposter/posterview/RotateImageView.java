/*
 * An image view that also carries an int slot number, read and written through getIndex and
 * setIndex.
 */
package com.dalvedor.soft.android.poster.houseposter.posterview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 拼图海报中的一张图片。index 是它在拼图中的格子序号；拖动交换时只交换图片，序号留在格子上。
 */
public class RotateImageView extends AppCompatImageView {

    /**
     * Stays 0 until setIndex runs, so pictures that were never assigned all report slot 0.
     */
    private int index;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
