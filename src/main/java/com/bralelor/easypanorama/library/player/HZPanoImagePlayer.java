/*
 * Dragging turns yaw, kept within 0 to 360 degrees, and pitch, clamped to ±90. Each draw crops the
 * matching window of the image and stretches it over the view, taking any part past the right edge
 * from the left edge as a second slice. Pausing only blocks touches; a new image resets yaw and
 * pitch to 0.
 */
package com.bralelor.easypanorama.library.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a 360° panorama (an equirectangular image, twice as wide as high) through a window of
 * 90° across; dragging turns the view, all the way round horizontally and up to the poles.
 */
public class HZPanoImagePlayer extends View {
    private static final float FIELD_OF_VIEW = 90f;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private Bitmap image;
    private float yaw;
    private float pitch;
    private float lastX;
    private float lastY;
    private boolean paused;

    public HZPanoImagePlayer(Context context) {
        super(context);
    }

    public HZPanoImagePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSrcImage(Bitmap bitmap) {
        image = bitmap;
        yaw = 0;
        pitch = 0;
        invalidate();
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void release() {
        image = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null || paused || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float degreesPerPixel = FIELD_OF_VIEW / getWidth();
            // A right drag lowers yaw: on a 1080 px view a pixel is 1/12 degree, so from yaw 1 a
            // 24 px drag gives ((1 − 2) % 360 + 360) % 360 = 359.
            yaw = ((yaw - (event.getX() - lastX) * degreesPerPixel) % 360 + 360) % 360;
            pitch = Math.max(-90, Math.min(90, pitch + (event.getY() - lastY) * degreesPerPixel));
            invalidate();
        }
        // Stored on every event, so ACTION_DOWN sets the origin and the first move does not jump.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float pixelsPerDegree = image.getWidth() / 360f;
        // For a 4000×2000 image on a 1080×1920 view: 11.11 px per degree, srcWidth 1000 and
        // srcHeight min(2000, 1778) = 1778; at pitch 0 top is 1000 − 889 = 111.
        int srcWidth = Math.round(FIELD_OF_VIEW * pixelsPerDegree);
        int srcHeight = Math.min(image.getHeight(), Math.round(srcWidth * getHeight() / (float) getWidth()));
        int top = Math.round((90 - pitch) * pixelsPerDegree - srcHeight / 2f);
        top = Math.max(0, Math.min(image.getHeight() - srcHeight, top));
        int left = Math.round(yaw * pixelsPerDegree);
        // At yaw 350 left is 3889, so 111 columns remain; they fill round(1080·111/1000) = 120
        // view pixels and the other 889 columns come from x = 0.
        int firstWidth = Math.min(srcWidth, image.getWidth() - left);
        src.set(left, top, left + firstWidth, top + srcHeight);
        int split = Math.round(getWidth() * firstWidth / (float) srcWidth);
        dst.set(0, 0, split, getHeight());
        canvas.drawBitmap(image, src, dst, paint);
        if (firstWidth < srcWidth) {
            src.set(0, top, srcWidth - firstWidth, top + srcHeight);
            dst.set(split, 0, getWidth(), getHeight());
            canvas.drawBitmap(image, src, dst, paint);
        }
    }
}
