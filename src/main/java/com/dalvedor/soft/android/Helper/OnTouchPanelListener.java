/*
 * Touch listener that clears the activity's current focus and hides the soft keyboard. It never
 * consumes the touch, so the touched view still handles it.
 */
package com.dalvedor.soft.android.Helper;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述: 隐藏输入法的全局监听
 */
public class OnTouchPanelListener implements View.OnTouchListener {

    private Activity activity;

    public OnTouchPanelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //清除当前焦点
        View ctView = activity.getWindow().getCurrentFocus();
        if (ctView != null) {
            ctView.clearFocus();
        }
        //隐藏软键盘
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null && inputManager.isActive()) {
            // Uses the touched view's window token, which belongs to the same window as the
            // keyboard.
            inputManager.hideSoftInputFromWindow(view
                    .getWindowToken(), 0);
        }
        // Returning false lets the touch continue to the view's normal handling.
        return false;
    }
}
