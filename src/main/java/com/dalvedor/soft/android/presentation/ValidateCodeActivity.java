/*
 * Drives an SMS verification screen for the phone number passed in the intent: it requests a code
 * on entry, counts down before a resend is allowed, and checks the six-character code the user
 * enters. After a successful check the number is saved to login preferences, and the UserType
 * extra picks the follow-up: an unbind call, a device rebind request or a cellphone update task.
 * The countdown lives in TimerFlagToResend and is driven by runTimerUpdate reposting itself on
 * handlerTimeResendSmsCode, and only sendCode starts it. A successful unbind or rebind, and a
 * forwarded result for request 1, return result code 1 before finishing.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.ValidateCodeUtil;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public class ValidateCodeActivity extends BaseAppcompatActivity {
    private Drawable imgLeft;
    private EditText etValidateCode;
    private Button btnOK;
    private Button etResend;

    private String cellPhone;
    private int userType;
    private boolean IsChangeDevice;

    /**
     * Seconds left before a resend is allowed; sendCode overwrites it with 60 before any countdown
     * tick reads it.
     */
    private int TimerFlagToResend = 59;
    /**
     * Today's rebind count, read once in onCreate; the rebind task stores this value plus one, not
     * a fresh read.
     */
    private int times;

    private Handler handlerTimeResendSmsCode;

    private Runnable runTimerUpdate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.validatecode);

        // Only the title text depends on this flag; the flow after verification is chosen by
        // userType.
        IsChangeDevice = getIntent().getBooleanExtra("IsChangeDevice", false);
        if (IsChangeDevice) {
            ((TitleBar) findViewById(com.dalvedor.optimize.R.id.title_bar)).setTitleText("更换绑定设备");
        } else {
            ((TitleBar) findViewById(com.dalvedor.optimize.R.id.title_bar)).setTitleText("输入验证码");
        }
        userType = getIntent().getIntExtra("UserType", 0);
        cellPhone = getIntent().getStringExtra("Cellphone");

        ((TextView) findViewById(R.id.tvHint)).setText(String.format("验证码已发送至：%s号码，\n请注意查收短信！", cellPhone));

        imgLeft = getResources().getDrawable(R.drawable.validate_code);
        imgLeft.setBounds(0, 0, DisplayUtil.dip2px(this, 20.0F), DisplayUtil.dip2px(this, 20.0F));// 设置图片的大小

        etValidateCode = (EditText) findViewById(R.id.etValidateCode);
        etValidateCode.setCompoundDrawables(imgLeft, null, null, null);

        etResend = (Button) findViewById(R.id.etResend);
        btnOK = (Button) findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new ValidateCodeClickListener());

        handlerTimeResendSmsCode = new Handler();
        runTimerUpdate = new Runnable() {

            @Override
            public void run() {
                // Reaching zero ends the chain, because this branch posts nothing new, so resend
                // stays enabled until sendCode starts another countdown.
                if (TimerFlagToResend <= 0) {
                    etResend.setText("重新发送");
                    etResend.setEnabled(true);
                    etResend.setBackground(getResources().getDrawable(R.drawable.module_sdk_btn_background_sel));
                    handlerTimeResendSmsCode.removeCallbacks(runTimerUpdate);
                } else {
                    etResend.setBackground(getResources().getDrawable(R.drawable.btn_bg_unclick));
                    // The current value is shown before the post-decrement. After sendCode sets
                    // 60, the ticks show 60 down to 1, and the tick at about 61 seconds sees 0 and
                    // re-enables the button.
                    etResend.setText(String.format("重新发送(%d)", TimerFlagToResend--));
                    handlerTimeResendSmsCode.postDelayed(runTimerUpdate, 1000);
                }
            }

        };

        etResend.setOnClickListener(v -> sendCode());

        times = SharePrefManager.Companion.getLoginSp().getTodayReBindTimes();
        // With userType 5 and three or more rebinds recorded today, no code is requested and no
        // countdown starts; in every other case a code is sent as soon as the screen opens.
        if (userType == 5 && times >= 3) {
            ToastUtils.showWarnMsg(this, "您今日更换备次数已达上限!");
            etResend.setClickable(false);
        } else {
            sendCode();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-positive result code closes this screen. A requestCode of 1 also forwards the
        // returned data with result 1, so both checks can act on the same result.
        if (resultCode <= 0) {
            finish();
        }

        if (requestCode == 1) {
            setResult(1, data);
            finish();
        }
    }

    private class ValidateCodeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String code = etValidateCode.getText().toString();
            // Only the length is checked here, so any six characters pass; whether the code
            // matches is left to checkVerifyCode.
            if (code.length() != 6) {
                ToastUtils.showWarnMsg(ValidateCodeActivity.this, "请输入正确的验证码!");
                return;
            }

            // Disabled while the check is in flight so repeated taps cannot start parallel checks;
            // each shown failure callback turns it back on.
            btnOK.setEnabled(false);
            ValidateCodeUtil.checkVerifyCode(cellPhone, code, new ValidateCodeUtil.ValidateCodeCallBack() {
                @Override
                public void onSuccess() {
                    // The verified number is saved before branching, so it is stored whatever the
                    // userType.
                    SharePrefManager.getThenSaveLoginSp(bean -> {
                        bean.setCellphone(cellPhone);
                        return Unit.INSTANCE;
                    });

                    ToastUtils.showWarnMsg(ValidateCodeActivity.this, "验证码正确!");

                    if (userType == 3) {//解绑
                        ValidateCodeUtil.unbindCellphone(cellPhone, Session.getPKUser(), new ValidateCodeUtil.ValidateCodeCallBack() {
                            @Override
                            public void onSuccess() {
                                btnOK.setEnabled(true);
                                ToastUtils.showWarnMsg(ValidateCodeActivity.this, "解绑成功!");
                                // After a successful unbind the locally stored number for the
                                // current user is cleared, and the result carries NeedClose set to
                                // true for the caller.
                                SQLiteManager.execSQL(String.format("UPDATE UserModel SET Cellphone = '' WHERE PKUser='%s'", Session.getPKUser()));

                                Intent i = new Intent();
                                i.putExtra("NeedClose", true);
                                setResult(1, i);
                                finish();
                            }

                            @Override
                            public void onFailed() {
                                btnOK.setEnabled(true);
                                ToastUtils.showWarnMsg(ValidateCodeActivity.this, "解绑失败!");
                            }
                        });
                    } else if (userType == 5) {
                        new ReBindDeviceTask().execute();
                    } else if (userType == 6) {
                        new UpdateCellphoneTask(cellPhone).execute();
                    }
                }

                @Override
                public void onFailed() {
                    btnOK.setEnabled(true);
                    ToastUtils.showWarnMsg(ValidateCodeActivity.this, "验证码错误，请核对后输入，或者尝试重新获取。");
                }
            });


        }
    }

    private void sendCode() {
        // Resend is disabled and the countdown restarted before the code is requested, so the
        // button cannot be pressed again until runTimerUpdate reaches zero.
        etResend.setEnabled(false);
        TimerFlagToResend = 60;
        handlerTimeResendSmsCode.postDelayed(runTimerUpdate, 1000);   //之后每隔1秒执行一次runTimerUpdate,又是一个递归
        ValidateCodeUtil.getVerifyCode(this, cellPhone, userType, null);
    }

    private class UpdateCellphoneTask {
        String cellphone;

        public UpdateCellphoneTask(String cellphone) {
            this.cellphone = cellphone;
        }

        void execute() {

        }
    }

    private class ReBindDeviceTask {

        void execute() {
            // The request runs on the io scheduler. Only an OK response records the rebind and
            // closes with result 1; any other turns the button back on.
            Observable.just((true))
                    .observeOn(Schedulers.io())
                    .map(flag -> (NetBean) ApiManager.getInstance().getServiceServer()
                            .bindToDevice(Session.getPKUser(), Session.getMacAddress())
                            .execute().body())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(bean -> {
                        // The stored count becomes times plus one, using the value read in
                        // onCreate; this is what the limit check in onCreate reads on a later
                        // visit.
                        if (bean.isOk()) {
                            SharePrefManager.getThenSaveLoginSp(loginSp -> {
                                loginSp.setTodayReBindTimes(times + 1);
                                return Unit.INSTANCE;
                            });
                            setResult(1);
                            finish();
                        } else {
                            btnOK.setEnabled(true);
                            ToastUtils.showWarnMsg(ValidateCodeActivity.this, "更换设备失败!");
                        }
                    }).subscribe(RxKtSchedulers.getObservable());
        }
    }
}
