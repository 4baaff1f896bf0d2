// Replacement for flipboard bottomsheet (not served): the members this app calls, written from its callers.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that shows a sheet view over its content, anchored to the bottom. The sheet first
 * peeks (its top peekSheetTranslation pixels show) when it is taller than that, else it is expanded;
 * dragging it up expands it, dragging down peeks or dismisses it, and a tap on the content dismisses it.
 */
public class BottomSheetLayout extends FrameLayout {
    public enum State { HIDDEN, PREPARING, PEEKED, EXPANDED }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    private final List<OnSheetStateChangeListener> listeners = new ArrayList<>();
    private final View dimView;
    private final int touchSlop;
    private View sheetView;
    private State state = State.HIDDEN;
    private float peekSheetTranslation;
    private boolean peekOnDismiss = false;
    private boolean interceptContentTouch = true;
    private boolean shouldDimContentView = true;
    private float downY;
    private boolean downOnSheet;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        peekSheetTranslation = getResources().getDisplayMetrics().heightPixels / 3f;
        dimView = new View(context);
        // The dim colour stays fixed here, whereas the library fades its dim view as the sheet
        // moves.
        dimView.setBackgroundColor(0x80000000);
    }

    public void showWithSheetView(View sheet) {
        if (sheetView != null) removeView(sheetView);
        removeView(dimView);
        sheetView = sheet;
        if (shouldDimContentView) addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
        LayoutParams params = new LayoutParams(lp != null ? lp.width : LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(sheet, params);
        setState(State.PREPARING);
        sheet.post(() -> {
            if (sheetView == sheet && state == State.PREPARING) peekSheet();
        });
    }

    /** Shows the top peekSheetTranslation pixels of the sheet, or all of it when it is not taller. */
    public void peekSheet() {
        if (sheetView == null) return;
        if (sheetView.getHeight() <= peekSheetTranslation) {
            expandSheet();
            return;
        }
        // The translation is set at once here, whereas the library animates the sheet to its peek
        // position.
        sheetView.setTranslationY(sheetView.getHeight() - peekSheetTranslation);
        setState(State.PEEKED);
    }

    public void expandSheet() {
        if (sheetView == null) return;
        sheetView.setTranslationY(0);
        setState(State.EXPANDED);
    }

    /** Hides the sheet; an expanded sheet only goes back to peeking when peekOnDismiss is set. */
    public void dismissSheet() {
        if (sheetView == null) return;
        if (peekOnDismiss && state == State.EXPANDED && sheetView.getHeight() > peekSheetTranslation) {
            peekSheet();
            return;
        }
        // The sheet and dim view are removed at once, whereas the library first animates the sheet
        // down and removes it afterwards.
        removeView(sheetView);
        removeView(dimView);
        sheetView = null;
        setState(State.HIDDEN);
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    public State getState() {
        return state;
    }

    public View getSheetView() {
        return sheetView;
    }

    private void setState(State newState) {
        if (newState == state) return;
        state = newState;
        for (OnSheetStateChangeListener l : new ArrayList<>(listeners)) l.onSheetStateChanged(newState);
    }

    public void addOnSheetStateChangeListener(OnSheetStateChangeListener listener) {
        listeners.add(listener);
    }

    public float getPeekSheetTranslation() {
        return peekSheetTranslation;
    }

    public void setPeekSheetTranslation(float peekSheetTranslation) {
        this.peekSheetTranslation = peekSheetTranslation;
    }

    public void setPeekOnDismiss(boolean peekOnDismiss) {
        this.peekOnDismiss = peekOnDismiss;
    }

    public void setInterceptContentTouch(boolean interceptContentTouch) {
        this.interceptContentTouch = interceptContentTouch;
    }

    public void setShouldDimContentView(boolean shouldDimContentView) {
        this.shouldDimContentView = shouldDimContentView;
    }

    private boolean onSheet(float y) {
        return y >= sheetView.getTop() + sheetView.getTranslationY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (sheetView == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downOnSheet = onSheet(downY);
            return !downOnSheet && interceptContentTouch;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && downOnSheet && Math.abs(ev.getY() - downY) > touchSlop
                && (ev.getY() < downY ? state == State.PEEKED : !sheetView.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (sheetView == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // The sheet does not follow the finger here: a gesture is judged only by its total
            // vertical travel on release, whereas the library moves the sheet along with the drag.
            float dy = ev.getY() - downY;
            if (!downOnSheet && Math.abs(dy) <= touchSlop) dismissSheet();
            else if (downOnSheet && dy < -touchSlop) expandSheet();
            else if (downOnSheet && dy > touchSlop) dismissSheet();
        }
        return true;
    }
}
