/*
 * Checks an SMS code for a phone number and then, depending on the intent extras, unbinds the
 * number, transfers the device, opens the security-question or reset-password screen, binds or
 * rebinds the number, or simply returns a result. onCreate copies the extras into fields, derives
 * actionType through initLayoutViewByIntent and starts the 60-second countdown at once. The
 * VerificationView listener keeps allEditText in step with the digit boxes, and onClick reads it
 * when confirm is tapped. verifySmsCode then walks a fixed chain of checks in which the first
 * match wins. Server replies arrive through ValidateCodeUtil callbacks or Rx pipelines that end in
 * a toast, setResult and finish, or a relogin.
 */
package com.dalvedor.soft.android.AccountSoft;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.apis.ServiceApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.VerificationView;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.ValidateCodeUtil;
import com.dalvedor.soft.android.AccountSoft.event.UpdateCellphoneEvent;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.GetBackPassword.ValidateQuestionActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiService;
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel;
import com.dalvedor.soft.android.presentation.ChooseCity.ChooseCityActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 验证手机号
 */
public class ValidatePhoneNumberActivity extends BaseAppcompatActivity implements View.OnClickListener {

    /**
     * Holds the full extras so they can be passed on unchanged when the security-question screen
     * is opened.
     */
    private Bundle bundle;
    /**
     * When non-empty, it is shown in place of mCellphone, it hides the back link, and after a
     * correct code it sends the user to ValidateQuestionActivity. Codes are still requested and
     * checked for mCellphone.
     */
    private String CertifyCellphone;

    private TextView btnGetVerifyCode;
    private Button btnConfirm;
    private TextView rebackPhoneNumber;
    private TextView tvCanNotReceiveCode;

    /**
     * Shows the number. Its text is read back only on the reset-password path (actionType 4).
     */
    private TextView etCellphone;
    private VerificationView etVerifyCode;
    /**
     * Built once in initTimer and restarted after each successful code request. onDestroy cancels
     * it.
     */
    private CountDownTimer countDownTimer;
    private boolean isBind;
    private String mCellphone;
    /**
     * Set by initLayoutViewByIntent to 1, 2, 4 or 10. It is sent with each code request and also
     * picks the branch taken after a correct code.
     */
    private int actionType = 1;
    private int userType;//用户类型 3:解绑用户, 5:转移设备, 6:绑定手机号码, 9:更换手机号码
    /**
     * Passed to ValidateQuestionActivity as its "Cellphone" extra.
     */
    private String CercellPhone;
    private boolean isRetrievePassword;//是否找回密码
    /**
     * onActivityResult forwards results for this request code and for code 1 in the same way.
     */
    private final int REQUEST_FOR_RETRIEVE_PASSWORD = 5;
    private boolean IsChangeDevice = false;//是否转移设备 true表示是转移设备 false表示否
    /**
     * Together with isBind, it selects the bind path after verification. After a successful bind
     * it also chooses a relogin over returning a result.
     */
    private boolean bindCellphone;
    /**
     * Today's device-rebind count, read once here from login preferences. Resending is blocked for
     * userType 5 once it reaches 3, and a successful transfer stores this value plus one.
     */
    private int times;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.validatephonenumber);

        etCellphone = findViewById(R.id.etEmail);
        etVerifyCode = findViewById(R.id.verificationViewCode);
        btnGetVerifyCode = findViewById(R.id.btn_get_verifycode);
        btnConfirm = findViewById(R.id.btn_ok);

        rebackPhoneNumber = findViewById(R.id.reback_phone_number);
        tvCanNotReceiveCode = findViewById(R.id.tvCanNotReceiveCode);

        // Missing extras default to false, null or 0. UserType 0 with no bind or retrieve flag
        // ends up as actionType 1.
        isBind = getIntent().getBooleanExtra("bind", false);
        isRetrievePassword = getIntent().getBooleanExtra("RetrievePassword", false);
        mCellphone = getIntent().getStringExtra("cellPhone");
        CercellPhone = getIntent().getStringExtra("CercellPhone");
        IsChangeDevice = getIntent().getBooleanExtra("IsChangeDevice", false);
        userType = getIntent().getIntExtra("UserType", 0);
        bindCellphone = getIntent().getBooleanExtra("bindCellphone", false);
        mAutoBind = getIntent().getBooleanExtra("autoBind", false);

        bundle = getIntent().getExtras();
        CertifyCellphone = bundle.getString("CertifyCellphone");
        times = SharePrefManager.Companion.getLoginSp().getTodayReBindTimes();

        // The displayed number comes from CertifyCellphone when one is present, otherwise from
        // mCellphone.
        if (!TextUtils.isEmpty(CertifyCellphone)) {
            etCellphone.setText(CertifyCellphone);
        } else {
            etCellphone.setText(mCellphone);
        }

        // The back link is hidden when unbinding, when a certified number is given, during
        // password retrieval and during a device transfer.
        if (userType == 3 || !TextUtils.isEmpty(CertifyCellphone) || isRetrievePassword || IsChangeDevice) {
            rebackPhoneNumber.setVisibility(View.GONE);
        }

        initLayoutViewByIntent();

        btnGetVerifyCode.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvCanNotReceiveCode.setOnClickListener(this);

        // On every change, allEditText is rebuilt from scratch by joining the child boxes in
        // order. Each child is cast to EditText. Example: boxes "1","2","" give "12", which is
        // non-empty, so the button takes the active background.
        etVerifyCode.setOnTextChangeListener(() -> {
            allEditText = "";
            for (int i = 0; i < etVerifyCode.getChildCount(); i++) {
                EditText editText = (EditText) etVerifyCode.getChildAt(i);
                String text = editText.getText().toString();
                allEditText += text;
            }
            if (allEditText.length() > 0) {
                btnConfirm.setBackground(ContextCompat.getDrawable(getApplicationContext(), com.dalvedor.dynamic.R.drawable.module_sdk_btn_bg));
            } else {
                btnConfirm.setBackground(ContextCompat.getDrawable(getApplicationContext(), com.dalvedor.dynamic.R.color.color_timeline_point_unselected));
            }
        });

        rebackPhoneNumber.setOnClickListener(view -> onBackPressed());

        // Starting here locks the resend button for the first 60 seconds the screen is open,
        // before any request is made from this screen.
        initTimer();
        countDownTimer.start();
    }


    /**
     * Order gives priority. Example: bind and RetrievePassword both true give 2, and userType 10
     * only counts when neither flag is set.
     */
    private void initLayoutViewByIntent() {
        if (isBind) {
            actionType = 2;
        } else if (isRetrievePassword) {
            actionType = 4;
        } else if (userType == 10) {
            actionType = 10;
        } else {
            actionType = 1;
        }
    }

    /**
     * Starts empty, so tapping confirm before typing does nothing.
     */
    String allEditText = "";

    @Override
    public void onClick(View view) {
        String verifyCode = allEditText.isEmpty() ? "" : allEditText.trim();
        // Example: "12345" passes the empty check but fails the length check and only warns. Six
        // characters disable the button so a second tap cannot start another check, and the
        // failure paths re-enable it.
        if (view.getId() == R.id.btn_ok && !TextUtils.isEmpty(verifyCode)) {
            if (verifyCode.length() != 6) {
                ToastUtils.showWarnMsg(this, "请输入正确的验证码");
                return;
            }
            btnConfirm.setEnabled(false);
            verifySmsCode(mCellphone, verifyCode);
        }

        if (view.getId() == R.id.btn_get_verifycode) {
            // The button is made unclickable without any request. onFinish of a running countdown
            // would make it clickable again.
            if (userType == 5 && times >= 3) {
                ToastUtils.showWarnMsg(this, "您今日更换备次数已达上限!");
                btnGetVerifyCode.setClickable(false);
            } else {
                getVerifyCode(mCellphone);
            }
        }

        // Opens a page on the sync server in the X5 web activity with its menu shown.
        if (view.getId() == R.id.tvCanNotReceiveCode) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", Session.SyncServer + "/mobileweb/#/CanNotReceiveCode");
            bundle.putBoolean("isHideMenu", false);
            Launcher.Companion.enterX5WebActivityWithBundle(bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 1 or 5 are passed back as result code 1 with the same data, and
        // this screen closes.
        if (requestCode == 1 || requestCode == REQUEST_FOR_RETRIEVE_PASSWORD) {
            setResult(1, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the button after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void initTimer() {
        // Runs 60 seconds and ticks once a second. The integer division truncates, so 45800 ms
        // left shows 45.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                btnGetVerifyCode.setClickable(false);
                btnGetVerifyCode.setText(String.format(Locale.CHINA, "%ds后重新获取", millisUntilFinished / 1000));
            }

            public void onFinish() {
                // When the count ends, the button can be tapped again and shows the resend text.
                countDownTimer.cancel();
                btnGetVerifyCode.setClickable(true);
                btnGetVerifyCode.setText("再次获取验证码");
            }
        };
    }

    /**
     * Only a successful request restarts the countdown from the full 60 seconds. A failure leaves
     * the button as it is.
     */
    private void getVerifyCode(String cellphone) {
        ValidateCodeUtil.getVerifyCode(this, cellphone, actionType, new ValidateCodeUtil.ValidateCodeCallBack() {
            @Override
            public void onSuccess() {
                countDownTimer.start();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * The callbacks run the branches in this order: unbind, device transfer, certified number,
     * reset password, bind, then actionType 1 or userType 6, 9 or 10. Each branch returns or ends
     * the chain.
     */
    private void verifySmsCode(String cellphone, final String verifyCode) {
        ValidateCodeUtil.checkVerifyCode(cellphone, verifyCode, new ValidateCodeUtil.ValidateCodeCallBack() {
            @Override
            public void onSuccess() {
                // The checked number is stored in the session before any branch runs, on the
                // unbind path too.
                Session.setCellphone(cellphone);
                ToastUtils.showWarnMsg(ValidatePhoneNumberActivity.this, "验证码正确");

                // Unbinding (userType 3) is handled apart from all other types. The confirm button
                // is re-enabled once the unbind request completes.
                if (userType == 3) {
                    ValidateCodeUtil.unbindCellphone(mCellphone, Session.getPKUser(), new ValidateCodeUtil.ValidateCodeCallBack() {
                        @Override
                        public void onSuccess() {
                            btnConfirm.setEnabled(true);
                            new DalvedorMaterialDialog.Builder(ValidatePhoneNumberActivity.this)
                                    .content("手机号解绑成功，请重新登录")
                                    .positiveText("确定")
                                    .onPositive(dialog -> {
                                        rebackLogin();
                                        return null;
                                    })
                                    .build()
                                    .show();
                        }

                        @Override
                        public void onFailed() {
                            btnConfirm.setEnabled(true);
                            ToastUtils.showWarnMsg(ValidatePhoneNumberActivity.this, "解绑失败!");
                        }
                    });
                } else {
                    // A device transfer needs both IsChangeDevice and userType 5. Any other case
                    // falls through to the later checks.
                    if (IsChangeDevice) {
                        if (userType == 5) {
                            new ReBindDeviceTask().execute();
                            return;
                        }
                    }

                    // finish is called before startActivity, and the saved extras plus the
                    // "Cellphone" extra go to the next screen.
                    if (!TextUtils.isEmpty(CertifyCellphone)) {
                        Intent intent = new Intent(ValidatePhoneNumberActivity.this, ValidateQuestionActivity.class);
                        intent.putExtras(bundle);
                        intent.putExtra("Cellphone", CercellPhone);
                        finish();
                        startActivity(intent);
                        return;
                    }

                    // The reset screen gets the displayed, trimmed number, which can be
                    // CertifyCellphone rather than mCellphone. This is not reached when
                    // CertifyCellphone is set, because that branch returns first.
                    if (actionType == 4) {
                        Intent intent = new Intent(ValidatePhoneNumberActivity.this, ResetPasswordActivity.class);
                        intent.putExtra("Cellphone", etCellphone.getText().toString().trim());
                        startActivity(intent);
                        finish();
                        return;
                    }

                    // Both flags must be set. The autoBind extra then chooses between the two bind
                    // requests.
                    if (isBind && bindCellphone) {
                        if (mAutoBind) {
                            autoBindCellphone(cellphone);
                        } else {
                            bindCellphone(cellphone);
                        }
                        return;
                    }

                    // Example: userType 10 with no bind or retrieve flag gives actionType 10,
                    // skips 6 and 9, and returns result 1. For actionType 1 the city chooser is
                    // opened for a result, and then this screen finishes.
                    if (actionType == 1) {
                        btnConfirm.setEnabled(true);
                        Intent intent = new Intent(ValidatePhoneNumberActivity.this, ChooseCityActivity.class);
                        intent.putExtra("IsNewUser", true);
                        startActivityForResult(intent, 1);
                        finish();
                    } else if (userType == 6) {
                        bindCellphone(cellphone);
                    } else if (userType == 9) {
                        updateBindCellphone(cellphone);
                    } else if (userType == 10) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailed() {
                btnConfirm.setEnabled(true);
                ToastUtils.showWarnMsg("验证码输入有误!");
            }
        });
    }

    /**
     * Clears the Cellphone column of the current user's row in the local UserModel table, then
     * relogs in with empty credentials.
     */
    private void rebackLogin() {
        SQLiteManager.execSQL(String.format("UPDATE UserModel SET Cellphone = '' WHERE PKUser=%s", Session.getPKUserHex()));
        LoginViewModel.reLogin(this, "", "", true);
    }

    /**
     * Sends PKUser and CellPhone, with the key spelled as it goes to the server. The reply data is
     * cast to boolean. If OK and true, a relogin follows when bindCellphone is set; otherwise
     * IsBindSuccess true is returned and an UpdateCellphoneEvent is posted. If OK but false, only
     * a toast is shown and the screen stays open. If not OK, IsBindSuccess false is returned and
     * the screen closes.
     */
    private void bindCellphone(final String cellphone) {
        Map<String, String> params = new HashMap<>();
        params.put("PKUser", Session.getPKUser());
        params.put("CellPhone", cellphone);

        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiService.class).bindCellphone(params)
                .compose(RxKtSchedulers.transform(ValidatePhoneNumberActivity.this))
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        btnConfirm.setEnabled(true);
                        Intent intent = new Intent();
                        boolean result = (boolean) bean.getData();
                        if (result) {
                            ToastUtils.showWarnMsg("绑定手机号码成功");
                            if (bindCellphone) {
                                LoginViewModel.reLogin(ValidatePhoneNumberActivity.this, "", "", false);
                            } else {
                                intent.putExtra("IsBindSuccess", true);
                                setResult(1, intent);
                                finish();

                                UpdateCellphoneEvent event = new UpdateCellphoneEvent(cellphone);
                                EventBus.getDefault().post(event);
                            }
                        } else {
                            ToastUtils.showWarnMsg("绑定手机号码失败，请下次重新绑定");
                        }
                    } else {
                        ToastUtils.showWarnMsg("绑定手机号码失败，请下次重新绑定");
                        Intent intent = new Intent();
                        intent.putExtra("IsBindSuccess", false);
                        setResult(1, intent);
                        finish();
                    }
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Sends PKUser and Cellphone, spelled with a lower-case p. Success is judged only by
     * bean.isOk(), not by the reply data. On success it reacts as bindCellphone does: a relogin
     * when bindCellphone is set, otherwise a result and an UpdateCellphoneEvent.
     */
    private void updateBindCellphone(final String cellphone) {
        Map<String, String> params = new HashMap<>();
        params.put("PKUser", Session.getPKUser());
        params.put("Cellphone", cellphone);

        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServiceApi.class).updateBindedCellphone(params)
                .compose(RxKtSchedulers.transform(ValidatePhoneNumberActivity.this))
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        btnConfirm.setEnabled(true);
                        Intent intent = new Intent();
                        boolean result = bean.isOk();
                        if (result) {
                            ToastUtils.showWarnMsg("绑定手机号码成功");
                            if (bindCellphone) {
                                LoginViewModel.reLogin(ValidatePhoneNumberActivity.this, "", "", false);
                            } else {
                                intent.putExtra("IsBindSuccess", true);
                                setResult(1, intent);
                                finish();

                                UpdateCellphoneEvent event = new UpdateCellphoneEvent(cellphone);
                                EventBus.getDefault().post(event);
                            }
                        } else {
                            ToastUtils.showWarnMsg("绑定手机号码失败，请下次重新绑定");
                        }
                    } else {
                        ToastUtils.showWarnMsg("绑定手机号码失败，请下次重新绑定");
                        Intent intent = new Intent();
                        intent.putExtra("IsBindSuccess", false);
                        setResult(1, intent);
                        finish();
                    }
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Filled from the "autoBind" extra in onCreate. It is read only when both isBind and
     * bindCellphone are set.
     */
    private boolean mAutoBind = false;

    /**
     * Sends the same bind request as bindCellphone but acts on actionType. For 1 it opens the city
     * chooser for a result and does not finish. For 2 a true reply relogs in, and a false reply
     * shows a dialog and a toast. A reply that is not OK only shows a toast.
     */
    private void autoBindCellphone(final String cellphone) {
        Map<String, String> params = new HashMap<>();
        params.put("PKUser", Session.getPKUser());
        params.put("CellPhone", cellphone);

        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiService.class).bindCellphone(params)
                .compose(RxKtSchedulers.transform(ValidatePhoneNumberActivity.this))
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        if (actionType == 1) {
                            btnConfirm.setEnabled(true);
                            Intent intent = new Intent(ValidatePhoneNumberActivity.this, ChooseCityActivity.class);
                            intent.putExtra("IsNewUser", true);
                            startActivityForResult(intent, 1);
                        } else if (actionType == 2) {
                            btnConfirm.setEnabled(true);
                            Intent intent = new Intent();
                            boolean result = (boolean) bean.getData();
                            if (result) {
                                ToastUtils.showWarnMsg("绑定手机号码成功");
                                LoginViewModel.reLogin(ValidatePhoneNumberActivity.this, "", "", false);
                            } else {
                                DalvedorMaterialDialog.Builder builder = new DalvedorMaterialDialog.Builder(ValidatePhoneNumberActivity.this);
                                builder.content("绑定失败, 请联系客服电话100 0000 0000 或者 客服qq:100 000 000");
                                builder.positiveText("确定");
                                builder.show();
                                ToastUtils.showWarnMsg("绑定手机号码失败，请下次重新绑定。");
                            }
                        }
                    } else {
                        ToastUtils.showWarnMsg("绑定手机号码失败，请下次重新绑定。");
                    }
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Does the device transfer: a blocking request off the main thread, then a main-thread step
     * that acts on the result.
     */
    private class ReBindDeviceTask {

        /**
         * The blocking bindToDevice call runs on the io scheduler. The count and finish run
         * afterwards on the main thread, and only when the transfer went through.
         */
        void execute() {
            Observable.just(true).observeOn(Schedulers.io()).map(aBoolean -> doInBackground()).observeOn(AndroidSchedulers.mainThread()).doOnNext(done -> onPostExecute(done)).subscribe(RxKtSchedulers.getObservable());
        }

        /**
         * Uses Retrofit's synchronous execute, so it must stay off the main thread. A null body
         * counts as a failure.
         */
        protected boolean doInBackground() {
            try {
                // An IOException is only printed; like a response that is not OK, it leaves the
                // daily count as it is and the activity open.
                NetBean<Object> bean = ApiManager.getInstance().getServiceServer().bindToDevice(Session.getPKUser(), Session.getMacAddress()).execute().body();
                return bean != null && bean.isOk();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * On failure it re-enables confirm and warns. On success it saves the incremented count,
         * returns result 1 and closes.
         */
        protected void onPostExecute(boolean done) {
            if (!done) {
                btnConfirm.setEnabled(true);
                ToastUtils.showWarnMsg(ValidatePhoneNumberActivity.this, "更换设备失败!");
                return;
            }
            // Stores the count read in onCreate plus one. Example: 2 becomes 3, which blocks
            // resending for userType 5 the next time this screen is opened that day.
            SharePrefManager.Companion.getThenSaveLoginSp(loginSpBean -> {
                loginSpBean.setTodayReBindTimes(times + 1);
                return Unit.INSTANCE;
            });
            setResult(1);
            finish();
        }
    }
}
