/*
 * Stacks a fit-centred ImageView and an EditText with a border in a FrameLayout; the text starts
 * centred. Touching the text records the raw pointer position, shows the border and reports the
 * text's colour and alpha to the listener. Moving the pointer then adds the raw movement to the
 * text's translation, so the text follows the finger without relayout.
 */
package com.tortalor.android.imageeditor.widget.characters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A picture with one text on it. The text can be typed, dragged, coloured and made transparent;
 * while it is being edited it has a border, which hideBorder removes before the layout is drawn
 * into an image.
 */
public class EditVideoLayout extends FrameLayout {

    public interface OnItemCheckListener {
        void onItemCheck(int color, float alpha);
    }

    private final ImageView imageView;
    private final EditText textView;
    private final GradientDrawable border = new GradientDrawable();
    private OnItemCheckListener onItemCheckListener;
    /**
     * Kept here because it is the value the listener receives on touch; setTextColor updates it
     * together with the EditText.
     */
    private int textColor = Color.WHITE;
    private float lastX;
    private float lastY;

    public EditVideoLayout(Context context) {
        this(context, null);
    }

    public EditVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new EditText(context);
        textView.setBackground(border);
        textView.setTextColor(textColor);
        textView.setHintTextColor(Color.LTGRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // A 1 dp white stroke. The drawable is already the EditText's background, so the stroke
        // shows wherever that background is set.
        border.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()), Color.WHITE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the view's own coordinates shift as
                    // it is translated during the drag.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    showBorder();
                    if (onItemCheckListener != null) {
                        onItemCheckListener.onItemCheck(textColor, textView.getAlpha());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                default:
                    break;
            }
            // Returning false leaves the event to the EditText, so taps still focus it and place
            // the cursor.
            return false;
        });
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setEditable(boolean editable) {
        // Turning off focusability stops typing, but dragging still works because it goes through
        // the touch listener.
        textView.setFocusable(editable);
        textView.setFocusableInTouchMode(editable);
        textView.setCursorVisible(editable);
    }

    public void setHintText(String hint) {
        textView.setHint(hint);
    }

    public void setTextColor(int color) {
        textColor = color;
        textView.setTextColor(color);
    }

    /**
     * alpha from 0 (invisible) to 1.
     */
    public void setTextAlpha(float alpha) {
        textView.setAlpha(alpha);
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * Only the border comes back; the cursor hidden by hideBorder stays hidden until
     * setEditable(true) shows it again.
     */
    public void showBorder() {
        textView.setBackground(border);
    }

    /**
     * Removes the border and the cursor, e.g. before drawing the layout into a picture.
     */
    public void hideBorder() {
        textView.setBackground(null);
        textView.setCursorVisible(false);
        textView.clearFocus();
    }
}
