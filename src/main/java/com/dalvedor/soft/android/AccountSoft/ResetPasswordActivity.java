/*
 * Sets a new password for the phone number passed in the "Cellphone" extra, using two password
 * fields that each have an eye icon to show or hide the text. While the user types, a
 * PasswordWatcher on each field strips Chinese characters. The button checks the input in this
 * order: not empty, both fields match, 6 to 16 characters with no Chinese, and not too simple. It
 * then sends the update. On server success the saved login password is updated and an operation
 * log is posted. Whether or not logging succeeds, the screen then shows a success toast, opens
 * ResetSuccessActivity and finishes.
 */
package com.dalvedor.soft.android.AccountSoft;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.utils.EncodeUtils;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.GetBackPassword.ResetSuccessActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiService;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Describe 修改密码（设置新密码）
 */
public class ResetPasswordActivity extends BaseLazyActivity {

    private EditText mEdtInputPassword;
    private EditText mEdtConfirmPassword;
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    private Button mBtnNextStep;

    /**
     * True while the first password field shows plain text; each tap on ivResetPassword flips it
     * together with the icon and the input type.
     */
    private boolean ischeck = false;
    /**
     * Same flag for the confirm field and ivAgainResetPassword.
     */
    private boolean isAgainCheck = false;
    private ImageView ivResetPassword;
    private ImageView ivAgainResetPassword;

    @Override
    protected void initView() {
        mBtnNextStep = (Button) findViewById(R.id.btn_reset_password_nextstep);
        mEdtInputPassword = (EditText) findViewById(R.id.et_reset_password_input_password);
        mEdtConfirmPassword = (EditText) findViewById(R.id.et_reset_password_confirm_password);
        ivResetPassword = findViewById(R.id.iv_reset_password);
        ivAgainResetPassword = findViewById(R.id.iv_again_reset_password);
        // Kept only to pass on to ResetSuccessActivity after a successful change.
        mPhone = getIntent().getStringExtra("Cellphone");
        /**
         * 显示或者隐藏登录密码
         */
        ivResetPassword.setOnClickListener(v -> {
            if (ischeck) {
                ivResetPassword.setImageDrawable(getApplicationContext().getDrawable(com.dalvedor.dynamic.R.drawable.login_no_see_password));
                // Class text plus the password variation masks the characters again.
                mEdtInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ischeck = false;
            } else {
                ivResetPassword.setImageDrawable(getApplicationContext().getDrawable(com.dalvedor.dynamic.R.drawable.login_can_see_password));
                mEdtInputPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ischeck = true;
            }
        });
        /**
         * 显示或者隐藏确认密码
         */
        ivAgainResetPassword.setOnClickListener(v -> {
            if (isAgainCheck) {
                ivAgainResetPassword.setImageDrawable(getApplicationContext().getDrawable(com.dalvedor.dynamic.R.drawable.login_no_see_password));
                mEdtConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                isAgainCheck = false;
            } else {
                ivAgainResetPassword.setImageDrawable(getApplicationContext().getDrawable(com.dalvedor.dynamic.R.drawable.login_can_see_password));
                mEdtConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                isAgainCheck = true;
            }
        });


    }

    @Override
    protected void initEvent() {
        mBtnNextStep.setOnClickListener(v -> {
            // 更新密码
            updateUserPassword();
        });
        // Each field gets its own watcher, so the cleaned text is written back to the field that
        // changed.
        mEdtInputPassword.addTextChangedListener(new PasswordWatcher(mEdtInputPassword));
        mEdtConfirmPassword.addTextChangedListener(new PasswordWatcher(mEdtConfirmPassword));

    }

    /**
     * 更改用户登录密码
     */
    private void updateUserPassword() {
        // Both values are trimmed, so leading or trailing spaces are neither checked nor sent.
        String inputPassword = mEdtInputPassword.getText().toString().trim();
        String confirmPassword = mEdtConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(inputPassword) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showWarnMsg("密码不能为空");
            return;
        }
        if (!inputPassword.equals(confirmPassword)) {
            ToastUtils.showWarnMsg("两次密码不一致,请重新输入");
            return;
        }
        // 密码长度验证
        if (inputPassword.length() < 6 || inputPassword.length() > 16 || isChinese(inputPassword)) {
            ToastUtils.showWarnMsg("请输入符合规定字符");
            return;
        }
        // 验证密码是否简单
        if (inputPassword.equals("123456") ||
                Pattern.matches("^(0){3}[0-9]{3}$", inputPassword) ||
                Pattern.matches("^(\\d)\\1+$", inputPassword))
        {
            ToastUtils.showWarnMsg(this, "密码太简单！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("PKUser", Session.getPKUser());
        // The password goes through EncodeUtils before it is put in the request.
        map.put("Password", EncodeUtils.INSTANCE.encodeString(confirmPassword));
        map.put("OldPassword", "OLD_PASSWORD_PLACEHOLDER");
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiService.class)
                .updateUserPassword(map)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(netBean -> {
                    // On failure the server message is shown and the user stays on this screen to
                    // try again. On success the local login is updated first, and the log call
                    // then leads to the success page.
                    if (netBean.isOk()) {
                        // 修改Sp中的password
                        SharePrefManager.getThenSaveLoginSp((loginSpBean -> {
                            // Keeps the stored login password in step with the one just set on the
                            // server.
                            loginSpBean.setUserPassword(confirmPassword);
                            return Unit.INSTANCE;
                        }));
                        // 添加操作日志
                        addPasswordApplicationLog();
                    } else {
                        StringExtKt.showMsg(netBean.getMsg(), netBean.getCode());
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 判断字符串是否含有中文
     * 中文unicode编码范围：\u4e00-\u9fa5
     */
    private boolean isChinese(CharSequence input) {
        final String regex = "[\\u4e00-\\u9fa5]+";
        Pattern mPattern = Pattern.compile(regex);
        // find() succeeds on the first matching character anywhere, so "abc中" counts as Chinese
        // even though the rest of it is Latin.
        return mPattern.matcher(input).find();
    }

    /**
     * 添加修改密码操作日志
     */
    private void addPasswordApplicationLog() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Each log entry gets a fresh random key.
        hashMap.put("PKApplicationLog", UUID.randomUUID());
        hashMap.put("PKBusiness", Session.getPKUser());
        hashMap.put("PKOperator", Session.getPKUser());
        hashMap.put("BusinessType", 52);
        hashMap.put("OperateType", 2);
        hashMap.put("Description", String.format("手机上修改了%s的密码(%s)", Session.getUserName(), "非强制"));
        hashMap.put("OperateTime", DateUtils.Companion.getTimeNow());
        hashMap.put("PKCompany", Session.getPKCompany());
        // The map is serialized to JSON with Gson and sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(hashMap));
        ApiManager.getInstance().getApplicationLogService().addApplicationLog(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    ToastUtils.showWarnMsg(this, "密码修改成功!");
                    Intent intent = new Intent(this, ResetSuccessActivity.class);
                    // The user set the new password here, so the phone goes on as the account to log in with,
                    // not as a phone that a new password was sent to.
                    intent.putExtra("Cellphone", mPhone);
                    startActivity(intent);
                    // Finishing removes this screen, so pressing back from the success page does
                    // not return to the password form.
                    finish();
                }).subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Strips Chinese characters from one password field as the user types, in two steps:
     * onTextChanged only works out the cleaned text, and afterTextChanged writes it.
     */
    class PasswordWatcher implements TextWatcher {

        private EditText mEtPassword;
        /**
         * Cleaned text waiting to be written, or null when the last change had no Chinese
         * characters.
         */
        private CharSequence mChangedText;

        public PasswordWatcher(EditText etPassword) {
            mEtPassword = etPassword;
        }

        //文字变化之前
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * 正则表达式的方式
         */
        //文字发生变化的时候会调用
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // If any Chinese character is present, only those characters are removed and the rest
            // of the text is kept. Example: "ab中c" becomes "abc".
            if (isChinese(s)) {
                mChangedText = s.toString().replaceAll("[\\u4e00-\\u9fa5]", "");
            } else {
                // Resetting to null matters because setText in afterTextChanged fires this watcher
                // again. The second pass finds no Chinese, so nothing is rewritten and the loop
                // ends.
                mChangedText = null;
            }

        }

        //文字变化之后
        @Override
        public void afterTextChanged(Editable s) {
            if (mChangedText != null) {
                mEtPassword.setText(mChangedText);
                // Moves the cursor to the end of the cleaned text so that typing continues after
                // it.
                mEtPassword.setSelection(mEtPassword.getText().length());
            }
        }

    }
}
