/*
 * Template base activity: onCreate styles the status bar and sets the content, through data
 * binding or getLayoutId. It then registers with ActivityCollector and creates the offline
 * receiver, calls initView, optionally registers with EventBus, and calls initData last. initEvent
 * runs on every onStart, not once. While resumed, a LoginCheck broadcast for a logged-in user
 * whose NeedOffLine flag is set shows a non-cancelable dialog that logs out and finishes on
 * confirmation. Permission and activity results are also forwarded to EasyPermissionHelper.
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
import com.dalvedor.base.app.PageIDUtil;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zyq.easypermission.EasyPermissionHelper;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public abstract class BaseLazyActivity extends RxAppCompatActivity {

    /**
     * When false, dispatchTouchEvent skips keyboard hiding entirely; subclasses change it through
     * setDispatchTouchHideSoftKeyboard.
     */
    private boolean isDispatchTouchHideSoftKeyboard = true;
    /**
     * Created by initConfig during onCreate; registered from onResume to onPause only.
     */
    ForceOfflineReceiver dialogReceiver;
    /**
     * Written only by ForceOfflineReceiver, and only ever shown from there.
     */
    private DalvedorMaterialDialog offlineDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this, Session.isDalvedor);
        StatusBarUtil.setDefaultStatusBarColor(this);

        // A subclass returning true must override bindingSetContentView to set its layout, since
        // the default is empty and getLayoutId is then never read.
        if(useDatabinding()){
            bindingSetContentView();
        }else{
            setContentView(getLayoutId());
        }

        // Runs before initView, so the activity is registered with ActivityCollector and the
        // receiver exists before any subclass setup.
        initConfig();
        initView();
        if(useEventBus()){
            EventBus.getDefault().register(this);
        }
        // Called last, so views from initView and any EventBus registration are already in place
        // when data loading starts.
        initData(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart fires again after each return from the background, so initEvent may run several
        // times and subclasses must tolerate repeated calls.
        initEvent();
    }

    /**
     * Empty by default; called from onCreate only when useDatabinding returns true.
     */
    protected void bindingSetContentView(){

    }

    protected boolean useDatabinding(){
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        //软键盘关闭配置
        View v = getCurrentFocus();
        // The extra flag lets a subclass turn the keyboard hiding off without overriding this
        // method.
        if (v != null && isDispatchTouchHideSoftKeyboard && ev.getAction() == MotionEvent.ACTION_DOWN) {

            if (v instanceof EditText) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];

                // The press is outside when it lies beyond any edge of the field; a field at top
                // 200 with height 100 spans y 200 to 300, so y = 350 hides the keyboard.
                if (ev.getX() < left || ev.getX() > (left + v.getWidth())
                        || ev.getY() < top || ev.getY() > (top + v.getHeight())) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (mInputMethodManager != null) {
                        mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }

                }
            }
        }
        // The event is always forwarded, so the keyboard check never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    protected void setDispatchTouchHideSoftKeyboard(boolean dispatchTouchHideSoftKeyboard) {
        isDispatchTouchHideSoftKeyboard = dispatchTouchHideSoftKeyboard;
    }

    /**
     * Read only when useDatabinding is false.
     */
    protected abstract int getLayoutId();
    /**
     * Receives the same Bundle passed to onCreate, which is null on a fresh start.
     */
    protected abstract void initData(Bundle savedInstanceState);
    protected abstract void initView();
    protected abstract void initEvent();


    /**
     * Undone in two places: onDestroy removes the ActivityCollector entry and onPause unregisters
     * the receiver.
     */
    private void initConfig() {
        ActivityCollector.Companion.register(this);
        dialogReceiver = new ForceOfflineReceiver();
    }


    @Override
    protected void onResume() {
        IntentFilter intentFilter = new IntentFilter("com.dalvedor.soft.android.presentation.LoginCheck");
        // Not exported, so apps other than this one cannot deliver this action to the receiver.
        ContextCompat.registerReceiver(this, dialogReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();
        // Runs after super.onResume and uses the concrete subclass's simple name.
        PageIDUtil.INSTANCE.updatePageID(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        // Pairs with onResume; a receiver that is not registered makes this throw.
        unregisterReceiver(dialogReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Must agree with the onCreate check so EventBus never unregisters a subscriber it did not
        // register.
        if(useEventBus()){
            EventBus.getDefault().unregister(this);
        }
        ActivityCollector.Companion.remove(this);
        super.onDestroy();
    }

    class ForceOfflineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The key combines NeedOffLine with the current user's id, so the flag is per user;
            // without it or a logged-in session the broadcast is ignored.
            if (SharedPrefUtils.getBoolean(context, "NeedOffLine" + Session.getPKUser(), false) && Session.getIsLogin()) {
                String message = intent.getStringExtra("message");

                    // One dialog is built on the first qualifying broadcast and reused for later ones.
                    if (offlineDialog == null) {
                        offlineDialog = createDialog();
                    }
                        // There is no isShowing check, so each qualifying broadcast replaces the
                        // message and calls show again even while the dialog is visible.
                        offlineDialog.setContent(message);
                        offlineDialog.show();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on after the framework's own handling, so permission requests made
        // through EasyPermissionHelper receive their outcome.
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so EasyPermissionHelper also receives results from screens it started.
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private DalvedorMaterialDialog createDialog() {
        // Logging out comes before finish, so the session is cleared before this screen closes;
        // the null return only satisfies the callback type.
        return new DalvedorMaterialDialog.Builder(this).title("提醒").onPositive((action) -> {
            LoginViewModel.logOut();
            finish();
            return null;
        }).isCancelable(false).build();
    }

    /**
     * Read in onCreate and onDestroy; a subclass returning true must declare EventBus subscriber
     * methods.
     */
    protected boolean useEventBus(){
        return false;
    }

}
