/*
 * Lays out child views left to right in rows, starting a new row when the next child would pass
 * the available width, with one fixed gap between children and between rows. onMeasure and
 * onLayout each apply the same wrapping rule: the first to size the container, the second to place
 * each row. Gravity only changes where a row starts. The tags are TextViews that setTagsWithColor
 * builds and colours through setViewColor.
 */
package com.dalvedor.android.ui.widget.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Tags laid out in rows that wrap, each a small text on its own background. Rows start at the
 * left, or end at the right with setGravity(Gravity.RIGHT).
 */
public class TagContainerLayout extends ViewGroup {
    private final int spacing;
    /**
     * Only the horizontal bits are read, in onLayout. Any value whose horizontal part isn't RIGHT
     * starts rows at the left padding, and that includes CENTER_HORIZONTAL.
     */
    private int gravity = Gravity.LEFT;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(6);
    }

    /**
     * Converts dp to pixels and truncates toward zero: at density 1.5, dp(6) gives 9 and dp(1)
     * gives 1.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    /**
     * Replaces the tags; each gets the text colour and background given.
     */
    public void setTagsWithColor(List<String> tags, @ColorRes int textColor, @DrawableRes int background) {
        // Clears every child first, so the colouring loop below reaches only the tags just added.
        removeAllViews();
        for (String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            view.setPadding(dp(4), dp(1), dp(4), dp(1));
            addView(view);
        }
        for (int i = 0; i < getChildCount(); i++) {
            setViewColor(textColor, background, i);
        }
    }

    /**
     * Recolours the tag at index.
     */
    public void setViewColor(@ColorRes int textColor, @DrawableRes int background, int index) {
        // An index outside the children is ignored. A child that isn't a TextView would throw at
        // the cast below.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        TextView view = (TextView) getChildAt(index);
        view.setTextColor(ContextCompat.getColor(getContext(), textColor));
        view.setBackgroundResource(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every tag goes on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A tag wraps only when its row already holds one, so a tag wider than maxWidth still
            // sits alone on its row. Example with spacing 6 and maxWidth 100: widths 40 and 50
            // make a row of 96, then 96+6+30 = 132 > 100 starts a second row.
            if (bounded && lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the wanted size by an AT_MOST spec and takes an EXACTLY spec as given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        while (start < getChildCount()) {
            // Collect one row, then place it from the left or the right edge.
            int end = start;
            int lineWidth = 0;
            int lineHeight = 0;
            while (end < getChildCount()) {
                int w = getChildAt(end).getMeasuredWidth();
                if (end > start && lineWidth + spacing + w > maxWidth) {
                    break;
                }
                lineWidth += (end > start ? spacing : 0) + w;
                lineHeight = Math.max(lineHeight, getChildAt(end).getMeasuredHeight());
                end++;
            }
            // For RIGHT, the row's free space goes before its first tag, so its last tag ends at
            // the right padding: a row 96 wide in 100 starts 4 pixels in.
            int left = getPaddingLeft() + ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? maxWidth - lineWidth : 0);
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + spacing;
            }
            top += lineHeight + spacing;
            start = end;
        }
    }
}
