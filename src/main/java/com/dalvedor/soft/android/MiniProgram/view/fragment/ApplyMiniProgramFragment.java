/*
 * Shows the apply button for the mini program and decides on each click what to do from the
 * current user's stored site info. When notApplyMiniProgram() is true it shows a short message
 * that the application is under review. When needApplyMiniProgram() is true it opens the shared
 * application activity instead.
 */
package com.dalvedor.soft.android.MiniProgram.view.fragment;

import android.content.Intent;
import android.view.View;

import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.setting.WeizhanInfo;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseLazyFragment;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.CommonIntentionApplyActivity;

public class ApplyMiniProgramFragment extends BaseLazyFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_mini_program;
    }

    @Override
    public void initView() {
        View btn_apply = findView(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            // The site info is read at click time rather than in initView, so a status saved after
            // the view was built is still seen.
            WeizhanInfo weizhanInfo = SharePrefManager.Companion.getLoginSp()
                    .getPKBean(Session.getPKUser())
                    .getWzInfo();

            // If neither check is true, the click does nothing.
            if (weizhanInfo.notApplyMiniProgram()){
                ToastUtils.showShortMsg(mActivity,"小程序正在审核，无需重复申请");
            }else if (weizhanInfo.needApplyMiniProgram()){
                //跳转申请界面
                Intent intent = new Intent(mActivity, CommonIntentionApplyActivity.class);
                intent.putExtra("ApplyType", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
