// Stand-in for the Baidu map SDK's MapView (outside service, not served): lets the app's code run; shows a
// plain coloured view with each marker as a dot, or as its icon's view (a tap on which is a tap on the marker, a drag
// from which drags the map), and passes taps and drags to the BaiduMap listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> shown = new ArrayList<>();
    private MotionEvent press;

    public MapView(Context context) { this(context, null); }
    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE9E5DC);
        paint.setColor(0xFFE53935);
    }

    public BaiduMap getMap() { return map; }
    public void onCreate(Context context, Bundle savedInstanceState) {}
    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
    public void showZoomControls(boolean show) {}
    public void showScaleControl(boolean show) {}

    @Override
    protected void onDraw(Canvas canvas) {
        Projection projection = map.getProjection();
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Overlay o : map.overlays) {
            if (!(o instanceof Marker) || ((Marker) o).getPosition() == null || view((Marker) o) != null) continue;
            Point p = projection.toScreenLocation(((Marker) o).getPosition());
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
    }

    private static View view(Marker marker) { return marker.icon == null ? null : marker.icon.view; }

    /** Shows the view of each marker on the screen that has one, its bottom centre at the marker's point. */
    void placeMarkers() {
        for (View v : shown) removeView(v);
        shown.clear();
        Projection projection = map.getProjection();
        for (Overlay o : map.overlays) {
            if (!(o instanceof Marker) || view((Marker) o) == null || ((Marker) o).getPosition() == null) continue;
            Marker marker = (Marker) o;
            View icon = view(marker);
            Point p = projection.toScreenLocation(marker.getPosition());
            if (p.x < 0 || p.y < 0 || p.x > getWidth() || p.y > getHeight()) continue;
            if (icon.getParent() instanceof ViewGroup) ((ViewGroup) icon.getParent()).removeView(icon);
            icon.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            icon.setTranslationX(p.x - icon.getMeasuredWidth() / 2f);
            icon.setTranslationY(p.y - icon.getMeasuredHeight());
            icon.setOnClickListener(v -> map.markerClicked(marker));
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            shown.add(icon);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::placeMarkers);
    }

    /**
     * A press on a draggable marker's view drags the marker rather than tapping the view; a finger that moves further
     * than 24dp from its press on a marker's view drags the map, from the press (a tap on the view stays the marker's).
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            press = MotionEvent.obtain(event);
            return map.draggableAt(event) != null;
        }
        if (event.getAction() != MotionEvent.ACTION_MOVE || press == null || Math.hypot(event.getX() - press.getX(), event.getY() - press.getY()) <= map.slop()) return false;
        map.onTouch(press);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return isEnabled() && map.onTouch(event); }
}
