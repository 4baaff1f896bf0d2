/*
 * Base activity that locks the screen to portrait, styles the status bar, registers with
 * ActivityCollector and records the subclass name as the current page id on each resume. A touch
 * outside the focused EditText hides the keyboard. The reminder dialog is built once in onCreate.
 * While the activity is resumed, a LoginCheck broadcast shows that dialog if the current user's
 * NeedOffLine flag is set and the session is logged in. Confirming the dialog logs out and
 * finishes. EventBus registration is opt-in through useEventBus.
 */
package com.dalvedor.soft.android.Application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.dalvedor.base.app.ActivityCollector;
import com.dalvedor.base.app.PageIDUtil;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class BaseAppcompatActivity extends RxAppCompatActivity {

    /**
     * Built in onCreate, before the receiver can ever be registered, so the receiver uses it
     * without a null check.
     */
    DalvedorMaterialDialog remindDialog;
    /**
     * Registered only between onResume and onPause.
     */
    DialogReceiver dialogReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        StatusBarUtil.setStatusBarLightMode(this,Session.isDalvedor);
        StatusBarUtil.setDefaultStatusBarColor(this);
        ActivityCollector.Companion.register(this);
        // Applies to every subclass, which cannot rotate unless it calls this again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must stay ahead of any receiver registration; DialogReceiver dereferences remindDialog
        // directly and would throw NullPointerException if this were moved later.
        remindDialog = createDialog();
        dialogReceiver = new DialogReceiver();


        if(useEventBus()){
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onResume() {

        // getClass resolves to the concrete subclass, so the page id is that screen's name, not
        // this base class.
        PageIDUtil.INSTANCE.updatePageID(getClass().getSimpleName());

        IntentFilter intentFilter = new IntentFilter("com.dalvedor.soft.android.presentation.LoginCheck");
        // Not exported, so apps other than this one cannot deliver this action to the receiver.
        ContextCompat.registerReceiver(this, dialogReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();

    }

    @Override
    protected void onPause() {

        // Pairs with the registration in onResume; a receiver that is not registered makes this
        // throw.
        unregisterReceiver(dialogReceiver);
        super.onPause();

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //软键盘关闭配置
        View v = getCurrentFocus();
        // Only the initial press is examined; other actions pass straight through.
        if (v != null && ev.getAction() == MotionEvent.ACTION_DOWN) {

            if (v instanceof EditText) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];

                // Outside means beyond any edge of the field; with top 500 and height 80 the field
                // spans y 500 to 580, so a press at y 600 hides the keyboard.
                if (ev.getX() < left || ev.getX() > (left + v.getWidth())
                        || ev.getY() < top || ev.getY() > (top + v.getHeight())) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (mInputMethodManager != null) {
                        mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }

                }
            }
        }
        // The touch is always passed on, so the keyboard check never swallows it.
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onDestroy() {
        // Must match the onCreate decision, or EventBus unregisters a subscriber it never
        // registered.
        if(useEventBus()){
            EventBus.getDefault().unregister(this);
        }
        ActivityCollector.Companion.remove(this);
        super.onDestroy();
    }



    private DalvedorMaterialDialog createDialog() {
        // Logging out comes before finish, so the session is cleared before this screen closes;
        // returning null satisfies the callback's return type.
        return new DalvedorMaterialDialog.Builder(this).title("提醒").onPositive((action) -> {
            LoginViewModel.logOut();
            finish();
            return null;
        }).isCancelable(false).build();
    }

    class DialogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The key adds the current user's id to NeedOffLine, making the flag per user;
            // otherwise the broadcast is ignored.
            if (SharedPrefUtils.getBoolean(context, "NeedOffLine" + Session.getPKUser(), false) && Session.getIsLogin()) {
                String message = intent.getStringExtra("message");

                // While the dialog is showing, later broadcasts neither change its message nor
                // show it again.
                if (!remindDialog.isShowing()) {
                    remindDialog.setContent(message);
                    remindDialog.show();
                }
            }
        }
    }


    /**
     * Read in onCreate and onDestroy alike; overriding it to true requires EventBus subscriber
     * methods in the subclass.
     */
    protected boolean useEventBus(){
        return false;
    }

}
