// Replacement for lib_zxing (com.uuzuche, not served): the scanner overlay view named in a layout; it dims the
// screen outside a centred square frame.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.uuzuche.lib_zxing.activity.ZXingLibrary;

/**
 * Unlike lib_zxing's camera-sized frame and moving scan line, this frame is fixed: 1080x1920 gives
 * side 720 at 180,600.
 */
public final class ViewfinderView extends View {
    private final Paint paint = new Paint();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight(), side = Math.min(w, h) * 2 / 3;
        int left = (w - side) / 2, top = (h - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, top, left, top + side, paint);
        canvas.drawRect(left + side, top, w, top + side, paint);
        canvas.drawRect(0, top + side, w, h, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(2 * ZXingLibrary.density);
        canvas.drawRect(left, top, left + side, top + side, paint);
    }
}
