// Stand-in for the Baidu map SDK's MapView (outside service, not served): lets the app's code run; shows a
// plain coloured view with each marker as a dot, and passes taps to the BaiduMap listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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
            if (!(o instanceof Marker) || ((Marker) o).getPosition() == null) continue;
            Point p = projection.toScreenLocation(((Marker) o).getPosition());
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return isEnabled() && map.onTouch(event); }
}
