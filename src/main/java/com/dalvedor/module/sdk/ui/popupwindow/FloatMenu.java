/*
 * Builds a vertical menu of plain text rows inside a PopupWindow and shows it at a screen point.
 * Items come from a menu resource's titles or from a string array, and each call replaces the
 * previous list. Every show rebuilds the rows from the current list. The two-argument constructor
 * records where the finger went down on the given view and opens the menu there on long click.
 * Tapping a row dismisses the popup and then reports the row's position.
 */
package com.dalvedor.module.sdk.ui.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvedor.module.sdk.ui.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在按压位置弹出的竖排菜单。传入 View 时，长按该 View 就在手指处弹出。
 */
public class FloatMenu extends PopupWindow {

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    private final Context context;
    private final List<String> items = new ArrayList<>();
    /**
     * Screen coordinates of the last press on the anchor. It stays (0, 0) if none has been
     * recorded, which is where show() then opens.
     */
    private final Point touchPoint = new Point();
    private OnItemClickListener onItemClickListener;
    private View anchor;

    public FloatMenu(Context context) {
        super(context);
        this.context = context;
        // Focusable plus outside-touchable lets a touch outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    public FloatMenu(Context context, View view) {
        this(context);
        anchor = view;
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Raw coordinates are screen-based, which matches what show(Point) expects.
                touchPoint.set((int) event.getRawX(), (int) event.getRawY());
            }
            // Returning false leaves normal touch handling in place, so the long click below still
            // fires.
            return false;
        });
        view.setOnLongClickListener(v -> {
            show(touchPoint);
            return true;
        });
    }

    // 菜单项取自菜单资源里各项的标题
    public void inflate(int menuRes) {
        // The PopupMenu exists only to supply a Menu to inflate into; its anchor is a throwaway
        // view.
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        items.clear();
        // Only titles are kept, so ids, icons and groups are dropped. A row's position is its
        // index in resource order.
        for (int i = 0; i < menu.size(); i++) items.add(String.valueOf(menu.getItem(i).getTitle()));
    }

    public void items(String[] texts) {
        items.clear();
        for (String text : texts) items.add(text);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 在最近一次按下的位置弹出（构造时传入了 view 才会记录）
    public void show() {
        show(touchPoint);
    }

    // point 为屏幕坐标
    public void show(Point point) {
        // Rebuilt on each call, so list changes made after construction appear at the next show.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtil.dip2px(context, 12);
        for (int i = 0; i < items.size(); i++) {
            TextView tv = new TextView(context);
            tv.setText(items.get(i));
            tv.setTextColor(Color.BLACK);
            // Horizontal padding is twice the vertical: 24dp by 12dp.
            tv.setPadding(padding * 2, padding, padding * 2, padding);
            final int position = i;
            tv.setOnClickListener(v -> {
                // Dismisses before calling back, so the listener may open another popup.
                dismiss();
                if (onItemClickListener != null) onItemClickListener.onClick(v, position);
            });
            layout.addView(tv);
        }
        setContentView(layout);
        // Without an anchor, the context must be an Activity, since its decor view is the parent
        // used here.
        View parent = anchor != null ? anchor.getRootView() : ((Activity) context).getWindow().getDecorView();
        // Top-start gravity makes point.x and point.y the popup's top-left corner.
        showAtLocation(parent, Gravity.TOP | Gravity.START, point.x, point.y);
    }
}
