/*
 * Base activity that styles the status bar, registers with ActivityCollector until destroyed, and
 * hides the soft keyboard when a press lands outside the focused EditText. While resumed, a
 * receiver listens for the LoginCheck broadcast. If the current user's NeedOffLine preference is
 * set and the session is logged in, it shows a non-cancelable dialog whose positive action logs
 * out and finishes the activity. EventBus registration happens only when a subclass makes
 * useEventBus return true.
 */
package com.dalvedor.soft.android.Application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.dalvedor.base.app.ActivityCollector;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class BaseActivity extends RxAppCompatActivity {

    /**
     * Built in onCreate, so it is null until then.
     */
    public SystemBarTintManager tintManager;
    /**
     * Built by DialogReceiver on the first qualifying broadcast and reused after that, so each
     * activity holds at most one reminder dialog.
     */
    DalvedorMaterialDialog remindDialog;

    /**
     * Created once in onCreate but registered only from onResume to onPause, so broadcasts sent
     * while the activity is paused are missed.
     */
    DialogReceiver dialogReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarLightMode(this,Session.isDalvedor);
        StatusBarUtil.setDefaultStatusBarColor(this);
        ActivityCollector.Companion.register(this);
        dialogReceiver = new DialogReceiver();
        tintManager = new SystemBarTintManager(this);
        if(useEventBus()){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //软键盘关闭配置
        View v = getCurrentFocus();
        // Only the initial press is checked; moves and releases go straight to super.
        if (v != null && ev.getAction() == MotionEvent.ACTION_DOWN) {

            if (v instanceof EditText) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];

                // The press is outside when it falls left of, right of, above or below the field's
                // rectangle; a field at left 100 with width 200 spans 100 to 300, so x = 350 hides
                // the keyboard and x = 250 does not.
                if (ev.getX() < left || ev.getX() > (left + v.getWidth())
                        || ev.getY() < top || ev.getY() > (top + v.getHeight())) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (mInputMethodManager != null) {
                        mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }

                }
            }
        }
        // The event is always forwarded, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onResume() {
        IntentFilter intentFilter = new IntentFilter("com.dalvedor.soft.android.presentation.LoginCheck");
        // Registered as not exported, so apps other than this one cannot deliver this action to
        // the receiver.
        ContextCompat.registerReceiver(this, dialogReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();

    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(dialogReceiver);
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Must give the same answer as in onCreate, or EventBus is asked to unregister a
        // subscriber it never registered.
        if(useEventBus()){
            EventBus.getDefault().unregister(this);
        }
        ActivityCollector.Companion.remove(this);
        super.onDestroy();
    }

    private DalvedorMaterialDialog createDialog() {
        // The lambda returns null to satisfy the callback's return type; logOut runs before
        // finish, so the session is cleared before this screen closes.
        return new DalvedorMaterialDialog.Builder(this).title("提醒").onPositive((action) -> {
            LoginViewModel.logOut();
            finish();
            return null;
        }).isCancelable(false).build();
    }

    class DialogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The preference key joins NeedOffLine with the current user's id, so the flag is per
            // user; the broadcast is ignored unless that flag is set and the session is logged in.
            if (SharedPrefUtils.getBoolean(context,"NeedOffLine" + Session.getPKUser(),false) && Session.getIsLogin())  {
                String message = intent.getStringExtra("message");
                if (remindDialog == null) {
                    remindDialog = createDialog();
                }

                // A dialog already on screen is left as it is, so a second broadcast does not
                // replace its message.
                if (!remindDialog.isShowing()) {
                    remindDialog.setContent(message);

                    remindDialog.show();
                }

            }
        }
    }

    /**
     * Read in both onCreate and onDestroy; a subclass returning true must declare EventBus
     * subscriber methods, or register throws.
     */
    protected boolean useEventBus(){
        return false;
    }

}
