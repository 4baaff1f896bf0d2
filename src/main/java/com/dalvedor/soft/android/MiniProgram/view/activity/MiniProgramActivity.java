/*
 * Hosts the mini program entry screen: after the layout is set, initData checks the stored open
 * flag and puts exactly one of two fragments into the container. When the flag is nonzero it shows
 * the share fragment and hands it the user's stored QR code path as the "path" argument. Otherwise
 * it shows the apply fragment.
 */
package com.dalvedor.soft.android.MiniProgram.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.setting.VipAccountHelper;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.MiniProgram.view.fragment.ApplyMiniProgramFragment;
import com.dalvedor.soft.android.MiniProgram.view.fragment.ShareMiniProgramFragment;
import com.dalvedor.soft.android.Presentation.R;

public class MiniProgramActivity extends BaseLazyActivity {

    //微信小程序入口页面。
    // 判断状态，跳转到开通小程序界面或者小程序分享页面
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mini_program;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ShareMiniProgramFragment shareMiniProgramFragment = new ShareMiniProgramFragment();

        ApplyMiniProgramFragment applyMiniProgramFragment = new ApplyMiniProgramFragment();

        // Any nonzero value counts as open, and only 0 leads to the apply screen.
        if (VipAccountHelper.INSTANCE.isXcxOpen() != 0) {
            //已开通，传入小程序码路径
            Bundle bundle = new Bundle();

            // The path is read from the login preferences entry for the current session user,
            // through its site info. The arguments must be set before the fragment is committed.
            String miniprogramQRCodePathUser = SharePrefManager.Companion.getLoginSp()
                    .getPKBean(Session.getPKUser())
                    .getWzInfo()
                    .getMiniprogramQRCodePathUser();

            bundle.putString("path", miniprogramQRCodePathUser);
            shareMiniProgramFragment.setArguments(bundle);
            showFragment(shareMiniProgramFragment);
        } else {
            //未开通
            showFragment(applyMiniProgramFragment);
        }
    }

    private void showFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes whatever fragment is already in fl_container, so calling this again
        // swaps screens rather than stacking them.
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
    }

    @Override
    protected void initEvent() {

    }
}
