/*
 * Replaces the TextView link movement handling so that a link's ClickableSpan fires only on a
 * quick tap. A press on a link held 500 ms or longer is consumed without a click, and touches away
 * from links clear the selection.
 */
package com.dalvedor.module.sdk.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * @describe Link链接跳转控制
 */
public class ChatLinkMovementMethod extends LinkMovementMethod {
    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static ChatLinkMovementMethod mInstance;
    /**
     * Time of the last ACTION_DOWN on a link, compared on ACTION_UP.
     */
    private long lastClickTime;
    /**
     * Press duration in milliseconds below which a release counts as a click.
     */
    private long longClickTime = 500;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll, so it maps to the right character offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // Finds clickable spans covering the character under the finger. Only the first one is
            // used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // For example, a release 300 ms after the press clicks, while one after 600 ms
                    // does not. Either way the event is consumed.
                    if (System.currentTimeMillis() - lastClickTime < longClickTime)
                        link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Highlights the whole link while it is pressed.
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        // Move and cancel events, and up or down events away from links, go to the standard
        // handling.
        return super.onTouchEvent(widget, buffer, event);
    }

    public static ChatLinkMovementMethod getInstance() {
        // The instance is created on first use and reused by every caller.
        if (mInstance == null)
            mInstance = new ChatLinkMovementMethod();

        return mInstance;
    }
}
