/*
 * Draws a picture fitted into the view with a movable crop frame over it, and shades everything
 * outside the frame. The frame is rebuilt from the ratio and the picture's on-screen rectangle
 * whenever the ratio, the view size or the bitmap changes. Dragging shifts the frame by the
 * finger's movement, clamped so it stays inside that rectangle. clip renders the drawable at its
 * intrinsic size and maps the frame back through the inverse image matrix to cut out the same
 * region.
 */
package com.tortalor.android.imageeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture with a crop frame of a fixed width:height ratio over it. Dragging moves the
 * frame inside the picture; clip() returns the framed part at the picture's own resolution.
 */
public class TrimView extends AppCompatImageView {
    private final RectF frame = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * 0 or less means no fixed ratio, and the frame then covers the whole picture.
     */
    private float ratio = 0f;
    private boolean centered = true;
    private float lastX;
    private float lastY;

    public TrimView(Context context) {
        this(context, null);
    }

    public TrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    /**
     * ratio is width / height, e.g. 0.5625 for 9:16. The frame is as large as fits in the
     * picture; centred puts it in the middle, otherwise at the top left.
     */
    public void setFrameRatio(float ratio, boolean centered) {
        this.ratio = ratio;
        this.centered = centered;
        resetFrame();
    }

    /**
     * The picture's rectangle in view coordinates: the intrinsic bounds are mapped through the
     * image matrix and then shifted by the padding, because the matrix works within the padded
     * area. The rectangle is empty when there is no drawable.
     */
    private RectF imageRect() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
            rect.offset(getPaddingLeft(), getPaddingTop());
        }
        return rect;
    }

    private void resetFrame() {
        RectF image = imageRect();
        if (ratio <= 0 || image.isEmpty()) {
            frame.set(image);
        } else {
            // This is the widest frame of this ratio that fits both dimensions. For a 1000×500
            // picture and ratio 0.5625, width = min(1000, 500×0.5625) = 281.25 and height = 500.
            float width = Math.min(image.width(), image.height() * ratio);
            float height = width / ratio;
            float left = centered ? image.centerX() - width / 2 : image.left;
            float top = centered ? image.centerY() - height / 2 : image.top;
            frame.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted, so the frame is computed from the image matrix after layout has finished with
        // the new size.
        post(this::resetFrame);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Posted for the same reason: the new bitmap's placement is only settled after the next
        // layout pass.
        post(this::resetFrame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Returning true on down claims the gesture, so the move events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                RectF image = imageRect();
                // The movement is clamped to the gap between the frame edges and the picture
                // edges. With 10 px free on the left and a finger move of -25, dx = max(-10,
                // min(right gap, -25)) = -10.
                float dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, event.getX() - lastX));
                float dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, event.getY() - lastY));
                frame.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        Path outside = new Path();
        // The two rectangles run in opposite directions. Under the default non-zero fill rule the
        // frame becomes a hole, so only the outside is shaded.
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CCW);
        canvas.drawPath(outside, shadePaint);
        canvas.drawRect(frame, borderPaint);
    }

    /**
     * The framed part of the picture, or null without a picture.
     */
    public Bitmap clip() {
        Drawable drawable = getDrawable();
        if (drawable == null || frame.isEmpty()) {
            return null;
        }
        // The drawable is rendered at its intrinsic size, so the crop is taken at picture
        // resolution rather than at on-screen size.
        Bitmap source = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        drawable.setBounds(0, 0, source.getWidth(), source.getHeight());
        drawable.draw(canvas);
        // View coordinates back to picture coordinates.
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF rect = new RectF(frame);
        rect.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(rect);
        // The region is rounded and clamped to the bitmap, and each size is at least 1, so
        // createBitmap always gets a non-empty region.
        int left = Math.max(0, Math.round(rect.left));
        int top = Math.max(0, Math.round(rect.top));
        int width = Math.min(source.getWidth() - left, Math.round(rect.width()));
        int height = Math.min(source.getHeight() - top, Math.round(rect.height()));
        return Bitmap.createBitmap(source, left, top, Math.max(1, width), Math.max(1, height));
    }
}
