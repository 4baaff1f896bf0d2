// Stand-in for the Baidu map SDK's BaiduMap (outside service, not served): keeps the centre, zoom and
// overlays of the plain MapView, and tells the app's listeners about status changes, loading, taps and marker drags.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);
        void onMapStatusChangeStart(MapStatus status, int reason);
        void onMapStatusChange(MapStatus status);
        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
        void onMarkerDragStart(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    final View view;
    final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12);
    private float minZoom = 4, maxZoom = 21;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener touchListener;
    private OnMarkerDragListener dragListener;
    private Marker dragged;
    private Point down;

    BaiduMap(View view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }
    public MapStatus getMapStatus() { return status; }
    public Projection getProjection() { return new Projection(this); }
    public void setMaxAndMinZoomLevel(float max, float min) { maxZoom = max; minZoom = min; }

    /** Moves at once; the listener hears start, change and finish on the main thread, as on the map, even where centre and zoom stay. */
    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = update.change.target != null ? update.change.target : status.target;
        float zoom = Float.isNaN(update.change.zoom) ? status.zoom : Math.max(minZoom, Math.min(maxZoom, update.change.zoom));
        MapStatus now = status = new MapStatus(target, zoom);
        changed();
        main.post(() -> {
            OnMapStatusChangeListener l = statusListener;
            if (l == null) return;
            l.onMapStatusChangeStart(now);
            l.onMapStatusChange(now);
            l.onMapStatusChangeFinish(now);
        });
    }

    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }
    public void animateMapStatus(MapStatusUpdate update, int durationMs) { setMapStatus(update); }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        add(overlay);
        return overlay;
    }

    void add(Overlay overlay) { overlays.add(overlay); changed(); }
    void removeOverlay(Overlay overlay) { overlays.remove(overlay); changed(); }
    void changed() {
        view.postInvalidate();
        if (view instanceof MapView) main.post(((MapView) view)::placeMarkers);
    }
    public void clear() { overlays.clear(); changed(); }
    public void showInfoWindow(InfoWindow window) {}
    public void hideInfoWindow() {}

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) { statusListener = l; }
    public void setOnMapClickListener(OnMapClickListener l) { clickListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnMarkerDragListener(OnMarkerDragListener l) { dragListener = l; }
    public void setOnMapTouchListener(OnMapTouchListener l) { touchListener = l; }
    /** The plain map is ready at once: the callback runs on the main thread after the current work. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) { if (callback != null) main.post(callback::onMapLoaded); }

    /** A tap on a marker's view. */
    void markerClicked(Marker marker) { if (markerClickListener != null) markerClickListener.onMarkerClick(marker); }

    /** 24dp: within it a touch is on a point, past it a finger drags. */
    float slop() { return 24 * view.getResources().getDisplayMetrics().density; }

    /** The draggable marker within 24dp of the touch's point, or null. */
    Marker draggableAt(MotionEvent e) {
        Projection projection = getProjection();
        float slop = slop();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker) || !((Marker) overlays.get(i)).draggable || ((Marker) overlays.get(i)).getPosition() == null) continue;
            Point p = projection.toScreenLocation(((Marker) overlays.get(i)).getPosition());
            if (Math.hypot(p.x - e.getX(), p.y - e.getY()) <= slop) return (Marker) overlays.get(i);
        }
        return null;
    }

    /**
     * A press on a draggable marker drags it: it follows the finger to the point under it, and the drag listener hears
     * start, each move and the end. A finger that moves further than 24dp drags the map: the point under it follows the
     * finger. Otherwise a tap within 24dp of a marker goes to the marker listener; if that does not take it, to the map
     * listener.
     */
    boolean onTouch(MotionEvent e) {
        if (touchListener != null) touchListener.onTouch(e);
        if (e.getAction() == MotionEvent.ACTION_DOWN) down = new Point((int) e.getX(), (int) e.getY());
        if (e.getAction() == MotionEvent.ACTION_DOWN && (dragged = draggableAt(e)) != null && dragListener != null) dragListener.onMarkerDragStart(dragged);
        if (dragged != null && e.getAction() != MotionEvent.ACTION_DOWN) {
            dragged.setPosition(getProjection().fromScreenLocation(new Point((int) e.getX(), (int) e.getY())));
            Marker marker = dragged;
            if (e.getAction() != MotionEvent.ACTION_MOVE) dragged = null;
            if (dragListener != null && e.getAction() == MotionEvent.ACTION_MOVE) dragListener.onMarkerDrag(marker);
            else if (dragListener != null) dragListener.onMarkerDragEnd(marker);
            return true;
        }
        if (e.getAction() != MotionEvent.ACTION_UP) return true;
        Projection projection = getProjection();
        float slop = slop();
        if (down != null && Math.hypot(e.getX() - down.x, e.getY() - down.y) > slop) {
            Point centre = projection.toScreenLocation(status.target);
            setMapStatus(MapStatusUpdateFactory.newLatLng(projection.fromScreenLocation(new Point(centre.x + down.x - (int) e.getX(), centre.y + down.y - (int) e.getY()))));
            return true;
        }
        for (int i = overlays.size() - 1; i >= 0 && markerClickListener != null; i--) {
            if (!(overlays.get(i) instanceof Marker) || ((Marker) overlays.get(i)).getPosition() == null) continue;
            Marker marker = (Marker) overlays.get(i);
            Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(p.x - e.getX(), p.y - e.getY()) <= slop && markerClickListener.onMarkerClick(marker)) return true;
        }
        if (clickListener != null) clickListener.onMapClick(projection.fromScreenLocation(new Point((int) e.getX(), (int) e.getY())));
        return true;
    }
}
