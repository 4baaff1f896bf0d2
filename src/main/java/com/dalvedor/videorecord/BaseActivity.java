/*
 * Base activity that can register itself on the default EventBus for its lifetime and owns one
 * reusable loading dialog. useEventBus is queried in both onCreate and onDestroy. It must return
 * the same value both times so that register and unregister pair up.
 */
package com.dalvedor.videorecord;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    public DalvedorLoadingDialog loadingDialog;
    public Activity mContext;
    protected abstract boolean useEventBus();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Creates the dialog once, with an empty message, and reuses it on later calls.
     */
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }


}
