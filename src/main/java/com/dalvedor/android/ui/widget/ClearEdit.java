/*
 * Edit text with a clear icon as its right compound drawable. The icon shows while the field has
 * focus and text, or at all times when the always-show flag is set. A touch that goes down and up
 * inside the icon's column empties the text, if enabled, and calls the delete listener. The icon
 * size read on attach and the view size give the icon position used for hit testing.
 */
package com.dalvedor.android.ui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalvedor.android.ui.R;

public class ClearEdit extends AppCompatEditText {

    private static final int PADDING = 15;
    private float[] iconPos = new float[2];
    private int iconWidth;
    private int iconHeight;
    private int padding;
    /**
     * Set when the last touch went down on the icon; together with isUp it marks a completed tap.
     */
    private boolean isDown;
    private boolean isUp;

    private OnDeleteListener mOnDeleteListener;
    private boolean isAlwaysShowClearButton = false;
    private boolean isDeleteTextWhenClickDeleteIcon = true;

    public ClearEdit(Context context) {
        this(context, null);
    }

    public ClearEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bitmap bounds are decoded, which gives the width and height without loading
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.icon_clear_normal, options);
        iconWidth = options.outWidth;
        iconHeight = options.outHeight;
        if (isAlwaysShowClearButton) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_clear_normal, 0);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && isAlwaysShowClearButton) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_clear_normal, 0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the icon size read in onAttachedToWindow.
        iconPos[0] = w - iconWidth - padding;
        iconPos[1] = (h - iconHeight) / 2;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        boolean hasText = text.length() > 0;
        // && binds before ||, so the icon shows when always-show is set, or when the field is
        // focused and has text. Clearing the text through the icon comes back here and hides the
        // icon unless always-show is set.
        if (isAlwaysShowClearButton || hasFocus()&&hasText) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_clear_normal, 0);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDown = isContain(x, y);
                // A new press drops any earlier release, so only a down and an up within one
                // gesture match.
                isUp = false;
                break;
            case MotionEvent.ACTION_UP:
                isUp = isContain(x, y);
                break;
        }
        // Move and other actions leave both flags as they were. The event still goes to the
        // superclass, so cursor and focus handling keep working.
        if (isDown && isUp) {
            if (isDeleteTextWhenClickDeleteIcon) {
                setText("");
            }
            isDown = false;
            isUp = false;
            if (mOnDeleteListener != null) {
                mOnDeleteListener.onDelete();
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isContain(float x, float y) {
        // Index 2 is the right drawable, so no hit is possible while the icon is hidden. Only x is
        // tested: with a 400 px wide view, a 40 px icon and padding 0, the icon sits at 360 and
        // touches between 330 and 400 count.
        return getCompoundDrawables()[2] != null
                && x > (iconPos[0] - 30 - padding) && x < (iconPos[0] + iconWidth + padding);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    public void setAlwaysShowClearButton(boolean alwaysShowClearButton) {
        // Takes effect at the next attach, visibility change or text change; the drawables are not
        // updated here.
        isAlwaysShowClearButton = alwaysShowClearButton;
    }

    public void setIsDeleteTextWhenClickDeleteIcon(boolean isDeleteTextWhenClickDeleteIcon) {
        this.isDeleteTextWhenClickDeleteIcon = isDeleteTextWhenClickDeleteIcon;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
