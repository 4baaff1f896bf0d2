/*
 * Image view measured with the width spec for both sides, so its height follows the width's
 * constraint rather than the one given for height.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 重写onMeasure方法，以宽度规格同时作为高度规格
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The heightMeasureSpec passed in by the parent is dropped here.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec); // 设置为正方形
    }
}
