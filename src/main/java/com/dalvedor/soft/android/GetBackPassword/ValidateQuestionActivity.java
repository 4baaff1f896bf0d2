/*
 * Lets the user recover a password by answering three security questions whose texts arrive as
 * intent extras. onCreate must call initView before initIntentData, because the latter writes the
 * question texts into views the former looks up. The next button checks that all three trimmed
 * answers are present, then validateAnswer sends them with the current user key and the certify
 * phone. On success it opens ResetSuccessActivity with both phone extras; a rejected or failed
 * request shows a warning toast instead. The activity registers on EventBus in initEvent and
 * unregisters in onDestroy, finishing itself when ResetSuccessActivity posts its message. A
 * loading dialog is shown while the request runs.
 */
package com.dalvedor.soft.android.GetBackPassword;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dalvedor.dynamic.R;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.AccountSoft.AddUserInformationActivity;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ValidateQuestionActivity extends AppCompatActivity {
    private DalvedorLoadingDialog loadingDialog;

    private TitleBar mIvBack;
    private AppCompatTextView mTvTips;
    private AppCompatTextView mTvQuestion0;
    private AppCompatEditText mEtAnswer0;
    private AppCompatTextView mTvQuestion1;
    private AppCompatEditText mEtAnswer1;
    private AppCompatTextView mTvQuestion2;
    private AppCompatEditText mEtAnswer2;
    private AppCompatTextView mTvNext;
    /**
     * Certify phone sent with the answers and forwarded to ResetSuccessActivity; bindCellphone is
     * only forwarded.
     */
    private String mCertifyCellphone;
    private String bindCellphone;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this, true);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        setContentView(com.dalvedor.soft.android.Presentation.R.layout.activity_validate_question);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Order matters: initIntentData fills the question views found in initView, and initEvent
        // attaches listeners to them.
        initView();
        initIntentData();
        initEvent();
    }

    private void initView() {
        mTvQuestion0 = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_question_0);
        mEtAnswer0 = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_question_0);
        mTvQuestion1 = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_question_1);
        mEtAnswer1 = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_question_1);
        mTvQuestion2 = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_question_2);
        mEtAnswer2 = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_question_2);
        mIvBack = findViewById(com.dalvedor.optimize.R.id.title_bar);
        mTvNext = findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_next);
        mTvTips = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_tips);


        SpannableString string = new SpannableString("什么都不记得了,填写资料找回密码？");
        // Index 8 is the first character after the comma, so only the trailing phrase "填写资料找回密码？"
        // takes the theme color and the leading part keeps the default color.
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.dalvedor.optimize.R.color.theme_color)), 8, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTips.setText(string);
    }

    private void initIntentData() {
        bundle = getIntent().getExtras();
        // Requires the launching intent to carry extras, since the bundle is read without a null
        // check.
        mCertifyCellphone = bundle.getString("CertifyCellphone");
        bindCellphone = getIntent().getStringExtra("Cellphone");
        mTvQuestion0.setText(bundle.getString("Problem1"));
        mTvQuestion1.setText(bundle.getString("Problem2"));
        mTvQuestion2.setText(bundle.getString("Problem3"));
    }

    private void initEvent() {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvNext.setOnClickListener(v -> {
            String answer0 = mEtAnswer0.getText().toString().trim();
            String answer1 = mEtAnswer1.getText().toString().trim();
            String answer2 = mEtAnswer2.getText().toString().trim();
            // Each answer is trimmed first, so an answer of only spaces becomes "" and shows the
            // "answers cannot be empty" warning instead of sending the request.
            if (!TextUtils.isEmpty(answer0) && !TextUtils.isEmpty(answer1) && !TextUtils.isEmpty(answer2)) {
                //验证答案
                validateAnswer(answer0, answer1, answer2);
            } else {
                ToastUtils.showWarnMsg(this, "答案不能为空");
            }
        });
        // Tapping the tip text offers the alternative route of filling in account details, passing
        // along only the bound phone.
        mTvTips.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddUserInformationActivity.class);
            intent.putExtra("Cellphone", bindCellphone);
            startActivity(intent);
        });
        // Registering here is what lets onMessageEvent receive the finish message; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 验证密保问题答案
     */
    private void validateAnswer(String answer0, String answer1, String answer2) {
        // Sends the user key from Session, the three answers in question order and the certify
        // phone.
        RxHttp.getInstance().getSyncServer().validateSecurityQuestion(Session.getPKUser(), answer0, answer1, answer2, mCertifyCellphone)
                .compose(RxKtSchedulers.transform(getLocalClassName()))
                .doOnSubscribe(disposable -> {
                    // The dialog appears when the subscription starts, before any response
                    // arrives.
                    showLoading();
                }).doOnNext(bean -> {
            // Dismissed before branching so the dialog closes on both the accepted and the
            // rejected response.
            dismissLoading();
            if (bean.isOk()) {
                Intent intent = new Intent(this, ResetSuccessActivity.class);
                // Same keys ResetSuccessActivity reads, so it can show the masked phone and pick
                // the phone for re-login.
                intent.putExtra("CertifyCellphone", mCertifyCellphone);
                intent.putExtra("Cellphone", bindCellphone);
                startActivity(intent);
            } else {
                // A rejected answer shows the server's message rather than a fixed text.
                ToastUtils.showWarnMsg(this, bean.getMsg());
            }
        }).doOnError(throwable -> {
            dismissLoading();
            // Any error, whatever its cause, is reported with the same fixed "wrong answer" text.
            ToastUtils.showWarnMsg(this, "答案错误");
        }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * MAIN thread mode delivers the event on the main thread, where finish is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // Matches ResetSuccessActivity.EVENT_MESSAGE, so this screen closes once the success
        // screen has been created.
        if (event.getMessage().equals("ResetSuccessActivity2LoginActivity")) {
            finish();
        }
    }

    public void showLoading() {
        if (!isFinishing()) {
            // Dismisses any dialog still showing before a new one is created, so at most one is
            // kept in loadingDialog.
            dismissLoading();
            loadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Exceptions from dismissing are caught and only printed, so a failed dismissal does not
        // propagate to the caller.
        try {
            if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
