/*
 * Draws a vertical strip of the 27 index labels in LETTER and turns touches on it into letter
 * selections. onSizeChanged splits the height into equal rows. onDraw paints each label centred in
 * its row, with the touched row in a different colour. dispatchTouchEvent maps the finger's y
 * position to a row, reports that row's first character to the listener and shows the label in the
 * optional dialog TextView. mPosition is shared between touch handling and drawing, and -1 means
 * no row is highlighted.
 */
package com.dalvedor.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvedor.android.ui.R;

public class SideBar extends View {

    private static final String[] LETTER = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    private int mPosition = -1;
    private Paint mPaint = new Paint();
    private TextView mTextDialog;
    private int mHeight;
    private int mSingleHeight;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        // Integer division, so leftover pixels fall below the last row; a 540-pixel height gives
        // 20-pixel rows.
        mSingleHeight = h / LETTER.length;
        mPaint.setFakeBoldText(true);
        mPaint.setTextSize(getContext().getResources().getDimension(R.dimen.side_bar));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < LETTER.length; i++) {
            if (i == mPosition) {
                mPaint.setColor(Color.parseColor("#FFFFFF"));
            } else {
                mPaint.setColor(Color.parseColor("#3399ff"));
            }
            float x = getWidth() / 2 - mPaint.measureText(LETTER[i]) / 2;
            // The baseline sits 60% of the way down the row: with 20-pixel rows, row 3 draws at y
            // = 60 + 12 = 72.
            canvas.drawText(LETTER[i], x, mSingleHeight * i + mSingleHeight * 0.6f, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The y position scales to a row index: at height 540, y = 100 gives (100 / 540) * 27 = 5,
        // the label "E". Touches above or below the view give indexes outside 0..26, which the
        // range check below ignores.
        int position = (int) ((event.getY() / mHeight) * LETTER.length);
        // ACTION_UP and ACTION_CANCEL clear the highlight and hide the dialog. Every other action
        // selects the row under the finger.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mTextDialog != null) {
                mTextDialog.setVisibility(INVISIBLE);
            }
            mPosition = -1;
            invalidate();
        } else {
            if (position >= 0 && position < LETTER.length) {
                if (onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.onTouchingLetterChanged(LETTER[position].charAt(0));
                }
                if (mTextDialog != null) {
                    mTextDialog.setText(LETTER[position]);
                    mTextDialog.setVisibility(VISIBLE);
                }
                mPosition = position;
                invalidate();
            }
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {

        void onTouchingLetterChanged(char c);
    }
}
