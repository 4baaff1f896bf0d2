/*
 * Keeps an activity's content sized to the visible part of the window, so a soft keyboard shrinks
 * the layout instead of covering inputs. A global layout listener on the content frame's first
 * child compares the visible display frame height with the last height it saw. On a change, it
 * writes the new height into the child's layout params and requests layout.
 */
package com.dalvedor.soft.android.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Android软键盘弹出遮挡输入框解决方案
 */
class X5WebActivityAssistant {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * Must run after setContentView, because the constructor reads the content frame's first
     * child. The instance stays alive only through the listener it registers.
     */
    static void assistActivity(Activity activity) {
        new X5WebActivityAssistant(activity);
    }

    private X5WebActivityAssistant(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        X5WebActivityAssistant finalAssist = this;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> finalAssist.possiblyResizeChildOfContent());
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter counts as the keyboard being shown: for a child of
            // 1600 and a visible height of 900, the difference is 700, which is more than 400.
            // Either branch ends at the visible height.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightNow;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
