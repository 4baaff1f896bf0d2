/*
 * Fragment-activity base that removes the window title, locks portrait orientation, styles the
 * status bar and registers with ActivityCollector until destroyed. Each resume records the
 * subclass name as the page id and registers a receiver for the LoginCheck broadcast; the receiver
 * is unregistered on pause. When the current user's NeedOffLine flag is set and the session is
 * logged in, the broadcast shows a prebuilt non-cancelable dialog whose confirmation logs out and
 * finishes. Touches outside a focused EditText hide the keyboard, and EventBus registration is
 * opt-in.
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
import android.view.Window;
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
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class BaseFragmentActivity extends RxFragmentActivity {

    /**
     * Created in onCreate, before the receiver can be registered in onResume, so the receiver
     * relies on it being non-null.
     */
    DalvedorMaterialDialog remindDialog;
    /**
     * Registered only while the activity is resumed.
     */
    DialogReceiver dialogReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call sits ahead of
        // super.onCreate and any setContentView in a subclass.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarLightMode(this,Session.isDalvedor);
        StatusBarUtil.setDefaultStatusBarColor(this);
        ActivityCollector.Companion.register(this);
        // Every subclass inherits the portrait lock.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must come before the first onResume; the receiver calls isShowing on it without a null
        // check.
        remindDialog = createDialog();
        dialogReceiver = new DialogReceiver();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //软键盘关闭配置
        View v = getCurrentFocus();
        // Only ACTION_DOWN is inspected; any other action skips the check.
        if (v != null && ev.getAction() == MotionEvent.ACTION_DOWN) {

            if (v instanceof EditText) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];

                // A press beyond any edge of the field hides the keyboard; with left 40 and width
                // 300 the field covers x 40 to 340, so x = 20 hides it.
                if (ev.getX() < left || ev.getX() > (left + v.getWidth())
                        || ev.getY() < top || ev.getY() > (top + v.getHeight())) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (mInputMethodManager != null) {
                        mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }

                }
            }
        }
        // The event always reaches super, so the keyboard check never consumes it.
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onResume() {
        // Uses the concrete subclass's simple name as the page id, updated on each return to the
        // foreground.
        PageIDUtil.INSTANCE.updatePageID(getClass().getSimpleName());

        IntentFilter intentFilter = new IntentFilter("com.dalvedor.soft.android.presentation.LoginCheck");
        // Registered as not exported, so apps other than this one cannot deliver this action.
        ContextCompat.registerReceiver(this, dialogReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();

    }

    @Override
    protected void onPause() {
        // Pairs with onResume; unregistering a receiver that is not registered throws.
        unregisterReceiver(dialogReceiver);
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Has to agree with the onCreate check, or EventBus is asked to unregister an unknown
        // subscriber.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityCollector.Companion.remove(this);
        super.onDestroy();
    }

    private DalvedorMaterialDialog createDialog() {
        // Confirmation logs out first and then finishes this activity; the null return only
        // satisfies the callback type.
        return new DalvedorMaterialDialog.Builder(this).title("提醒").onPositive((action) -> {
            LoginViewModel.logOut();
            finish();
            return null;
        }).isCancelable(false).build();
    }

    class DialogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The NeedOffLine preference is keyed per user by appending the current user's id; the
            // broadcast does nothing unless that flag is set and the user is logged in.
            if (SharedPrefUtils.getBoolean(context, "NeedOffLine" + Session.getPKUser(), false) && Session.getIsLogin()) {
                String message = intent.getStringExtra("message");

                // While the dialog is visible, later broadcasts neither change its message nor
                // show it again.
                if (!remindDialog.isShowing()) {
                    remindDialog.setContent(message);
                    remindDialog.show();
                }
            }
        }
    }
    /**
     * Queried in onCreate and onDestroy; returning true requires the subclass to declare EventBus
     * subscriber methods.
     */
    protected boolean useEventBus(){
        return false;
    }

}
