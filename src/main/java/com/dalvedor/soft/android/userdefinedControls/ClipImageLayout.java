/*
 * Hosts a MATRIX-scaled ImageView driven by one shared Matrix: setImage fits the bitmap to cover
 * the centered square, one-finger drags translate the matrix, and pinches scale it about the focus
 * point. dispatchDraw outlines the square in white over the image, and clip() draws the image view
 * into a bitmap of the square's size, shifted so the square lands at its origin.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 头像裁剪：图片可拖动、双指缩放，clip() 取出居中正方形框内的部分
 */
public class ClipImageLayout extends FrameLayout {

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final Paint borderPaint = new Paint();
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        // Posted so it runs after layout, when the size is known; a null bitmap or a width still
        // at 0 skips the fit.
        post(() -> {
            if (bitmap == null || getWidth() == 0) return;
            float side = clipSide();
            // Max makes the image cover the square: a 1000x500 bitmap with a 400 side gives
            // max(0.4, 0.8) = 0.8, so 800x400, filling the height and overflowing the width.
            float scale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
            matrix.setScale(scale, scale);
            // Centers the scaled image in the whole layout, where the square is also centered.
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            imageView.setImageMatrix(matrix);
        });
    }

    /**
     * 框内部分，边长为布局宽高的较小者
     */
    public Bitmap clip() {
        int side = (int) clipSide();
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moves the square's top-left corner to (0,0): a 600x800 layout has a 600 side and shifts
        // up by 100.
        canvas.translate(-(getWidth() - side) / 2f, -(getHeight() - side) / 2f);
        imageView.draw(canvas);
        return bitmap;
    }

    private float clipSide() {
        return Math.min(getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // When one of two fingers lifts, the drag origin moves to the finger that stays, so the
        // next one-finger move does not leap.
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        }
        if (event.getPointerCount() == 1) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                imageView.setImageMatrix(matrix);
            }
            lastX = event.getX();
            lastY = event.getY();
        }
        // Consumes every event so the whole gesture keeps arriving here.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float side = clipSide();
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, borderPaint);
    }
}
