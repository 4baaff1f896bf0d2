/*
 * Confirms a login from a scanned QR code in two server calls using the same endpoint. initView
 * sends status 1 at once. A reply of 1 leads to success(1), which shows the user's name, avatar
 * and a login button. That button sends status 2, and success(2) toasts and closes the screen two
 * seconds later. Any other reply or an error runs fail(), which turns the same views into an
 * expired-code screen whose button opens the scanner again.
 */
package com.dalvedor.soft.android.presentation;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.entity.SNSUsers;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataModel.Model.SNSUsersModel;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiServiceKt;

public class LoginScanResultActivity extends BaseLazyActivity {
    private TitleBar mTitleBar;
    private String PKQRCodeUser = null;
    private SNSUsers sUser = null;
    private ImageView iv_portrait = null;
    private TextView tv_name = null, tv_tips = null;
    private Button btn_login = null;

    @Override
    protected int getLayoutId() {
        // The code id is read here, not in initData, so the request started from initView can use
        // it; this only holds if getLayoutId runs before initView.
        PKQRCodeUser = getIntent().getStringExtra("PKQRCodeUser");
        return R.layout.activity_login_scan_result;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        iv_portrait = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_tips = findViewById(R.id.tv_tips);
        btn_login = findViewById(R.id.btn_login);
        asyncScanLoginQRCode(1);
    }

    private void asyncScanLoginQRCode(int status){
        // The profile is read again on each call, and its headFolder is sent as the avatar path.
        sUser = SNSUsersModel.getSNSUserMyself();
        ApiManager.getInstance().getApiMenu(Constants.STA_SERVER, ServerApiServiceKt.class)
            .scanLoginQRCode(
                //使用身份pk with用户pk，城市码，email，服务器地址，用户名，用户头像地址，是否登录 1.未登录 2.登录
                Session.getPKUser(), PKQRCodeUser, Session.getPKCity(), Session.getUserEmail(), Session.SyncServer,
                Session.getUserName(), sUser.headFolder, String.valueOf(status))
            .compose(RxKtSchedulers.transform(this))
            .doOnNext(o -> {
                // Only a reply equal to 1 counts as success; any other value is handled like a
                // network error.
                if (o == 1){
                    success(status);
                } else {
                    fail();
                }
            }).doOnError(throwable -> fail())
            .subscribe(RxKtSchedulers.getObservable());
    }

    private void success(int status){
        // The status passed in picks the stage: 1 shows the confirm screen, 2 means the login was
        // granted.
        if (status == 1){
            iv_portrait.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);
            btn_login.setVisibility(View.VISIBLE);
            tv_name.setText(Session.getUserName());
            ImageUtil.Companion.loadHeadImageWithPkUser(iv_portrait, Session.getPKUser());
            // Pressing login repeats the request with status 2; fail() replaces this listener if
            // that request fails.
            btn_login.setOnClickListener(v->{
                asyncScanLoginQRCode(2);
            });
        } else {
            ToastUtils.showWarnMsg(LoginScanResultActivity.this, "已允许");
            // The activity finishes 2000 ms after the toast.
            new Handler().postDelayed(() -> finish(), 2000);
        }
    }

    /**
     * fail() reuses the confirm-screen views: it hides the name and swaps the image, tips text and
     * button label and listener.
     */
    private void fail(){
        mTitleBar.setTitleText("二维码失效");
        tv_name.setVisibility(View.GONE);
        iv_portrait.setVisibility(View.VISIBLE);
        tv_tips.setVisibility(View.VISIBLE);
        btn_login.setVisibility(View.VISIBLE);
        iv_portrait.setImageResource(R.drawable.ic_scan_error);
        tv_tips.setText("二维码已失效，请刷新登录页二维码");
        btn_login.setText("重新扫描");
        btn_login.setOnClickListener(v -> {
            Launcher.Companion.enterScanCode();
            finish();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initEvent() {
    }
}
