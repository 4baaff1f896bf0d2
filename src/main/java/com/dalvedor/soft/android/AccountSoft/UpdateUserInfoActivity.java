/*
 * Lets the signed-in user change their display name or password, and submit a new phone number or
 * unbind the current one. Each change is checked on the screen first and then sent to the server.
 * onCreate reads the mode, the old password and enterType from the launching Intent, shows the
 * matching section and wires the listeners. A name change runs through the inner task, and a
 * password change posts encoded passwords and then writes an application log whose response closes
 * the screen. Phone changes hand off to ValidateCodeActivity and come back through
 * onActivityResult, and successful name or password changes are also written to the saved login
 * preferences.
 */
package com.dalvedor.soft.android.AccountSoft;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.domain.sp.LoginSpBean;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.ValidateCodeUtil;
import com.dalvedor.module_common.utils.EncodeUtils;
import com.dalvedor.module_common.utils.VerifyUtils;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiService;
import com.dalvedor.soft.android.presentation.ValidateCodeActivity;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpdateUserInfoActivity extends BaseAppcompatActivity {
    private TitleBar mTitleBar;
    private TextView tvName;
    private Button btnSave;
    private LinearLayout llName;
    private LinearLayout llPassword;
    private LinearLayout llTel;
    private EditText etNewName;

    /**
     * Mode taken from the "UpdateType" extra, default 1; case 1 shows the name section, case 3 the
     * password section, and any other value leaves the layout's visibility as inflated with no
     * title set.
     */
    private int mUpdateType;
    private EditText etNewPassword;
    private EditText etConfirmPassword;
    private Button btnPassword;
    private CheckBox checkBox;
    /**
     * Current password from the "Password" extra; a new password equal to it skips the request,
     * otherwise it is sent encoded as OldPassword.
     */
    private String mPassword;
    private EditText etNewTel;
    private Button btnSubmitTel;
    private PopupWindowHelper mPopupWindowHelper;
    /**
     * From the "enterType" extra; value 1 marks the password log as forced when the saved flag is
     * set, and makes the screen return result code 1.
     */
    private int enterType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_user_info);
        // Without an Intent the fields keep their Java defaults, so mUpdateType stays 0 rather
        // than 1 and no section is chosen below.
        if (getIntent() != null) {
            mUpdateType = getIntent().getIntExtra("UpdateType", 1); //1: 姓名; 3: 密码
            mPassword = getIntent().getStringExtra("Password");
            enterType = getIntent().getIntExtra("enterType", 0);
        }
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        btnSave = findViewById(R.id.save_btn);
        llPassword = findViewById(R.id.update_info_password);
        llName = findViewById(R.id.update_name);
        llTel = findViewById(R.id.update_info_tel);
        ivHead = findViewById(com.dalvedor.module.biz.demand.R.id.ivHead);
        etNewPassword = findViewById(R.id.update_info_et_newpassword);
        etConfirmPassword = findViewById(R.id.update_info_et_confirmpassword);
        btnPassword = findViewById(R.id.update_info_btn_password);
        checkBox = findViewById(R.id.update_info_cb);

        etNewName = findViewById(R.id.update_info_et_name);
        etNewTel = findViewById(R.id.update_info_et_tel);
        btnSubmitTel = findViewById(R.id.update_info_btn_tel);

        tvName = findViewById(com.dalvedor.dynamic.R.id.tvName);

        switch (mUpdateType) {
            case 1:
                llName.setVisibility(View.VISIBLE);
                llTel.setVisibility(View.GONE);
                llPassword.setVisibility(View.GONE);
                mTitleBar.setTitleText("修改姓名");
                tvName.setText(Session.getUserName());
                etNewName.setText(Session.getUserName());
                break;
            case 3:
                llName.setVisibility(View.GONE);
                llTel.setVisibility(View.GONE);
                llPassword.setVisibility(View.VISIBLE);
                mTitleBar.setTitleText("修改密码");
                break;
        }

        // The head image is loaded by PK user in every mode, using ivHead assigned above.
        ImageUtil.Companion.loadHeadImageWithPkUser(ivHead, Session.getPKUser());

        btnSave.setOnClickListener(view -> {
            String strName = etNewName.getText().toString().trim();
            // Length is counted after trimming, 2 to 8 inclusive: "  Al  " becomes "Al" (2) and
            // passes, while a 9-character name is rejected.
            if (strName.length() >= 2 && strName.length() <= 8) {
                // One exact name is refused even though its length fits.
                if (strName.equals("网站委托")) {
                    ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, "该用户名不可用，请重新输入");
                } else {
                    new UpdateUserNameTask(strName).execute();
                }
            } else {
                ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, null, "请输入符合规定字符");
            }
        });
        // The title bar menu opens the unbind popup built lazily in showPop.
        mTitleBar.setOnMenuClickListener(this::showPop);

        // Checking the box swaps both fields to plain text so the password is visible; unchecking
        // restores the password variation.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
        // Each field gets its own watcher so CJK characters are stripped from whichever field is
        // typed in.
        etNewPassword.addTextChangedListener(new PasswordWatcher(etNewPassword));
        etConfirmPassword.addTextChangedListener(new PasswordWatcher(etConfirmPassword));

        btnPassword.setOnClickListener(view -> {
            String newpassword = etNewPassword.getText().toString().trim();
            String confirmpassword = etConfirmPassword.getText().toString().trim();
            // Checks run in order and stop at the first failure: empty, mismatch, length or CJK,
            // then weak patterns.
            if (TextUtils.isEmpty(newpassword) || TextUtils.isEmpty(confirmpassword)) {
                ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, "密码不能为空");
                return;
            }
            if (!newpassword.equals(confirmpassword)) {
                ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, "请确认密码一致");
                return;
            }

            // Length 6 to 16 inclusive; any CJK character anywhere fails isChinese.
            if (newpassword.length() < 6 || newpassword.length() > 16 || isChinese(newpassword)) {
                ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, "请输入符合规定字符");
                return;
            }
            // Weak passwords are "123456", three zeros followed by any three digits such as
            // "000731", or one digit repeated such as "888888"; because of the length check, the
            // second pattern can only match six characters.
            if (newpassword.equals("123456") || Pattern.matches("^(0){3}[0-9]{3}$", newpassword) || Pattern.matches("^(\\d)\\1+$", newpassword)) {
                ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, "密码太简单！");
                return;
            }
            // Reusing the current password shows success and closes without any request.
            if (newpassword.equals(mPassword)) {
                ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, "修改成功");
                finish();
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("PKUser", Session.getPKUser());
                // confirmpassword equals newpassword at this point, so either could be encoded
                // here.
                params.put("Password", EncodeUtils.INSTANCE.encodeString(confirmpassword));
                params.put("OldPassword", EncodeUtils.INSTANCE.encodeString(mPassword));
                ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiService.class)
                        .updateUserPassword(params)
                        .compose(RxKtSchedulers.transform(this))
                        .doOnNext(netBean -> {
                            // The menu is re-enabled whether or not the server accepted the
                            // change.
                            mTitleBar.setMenuEnabled(true);
                            if (netBean.isOk()) {
                                // The raw new password is saved to the login preferences only
                                // after the server reports success.
                                SharePrefManager.getThenSaveLoginSp(loginSp -> {
                                    loginSp.setUserPassword(confirmpassword);
                                    return Unit.INSTANCE;
                                });
                                // Closing the screen is left to the log request's response, not
                                // done here.
                                addPasswordApplicationLog();
                            } else {
                                ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, null, "修改失败");
                            }
                        })
                        .subscribe(RxKtSchedulers.getObservable());
            }
        });

        btnSubmitTel.setOnClickListener(view -> {
            String cellphone = etNewTel.getText().toString();
            if (!VerifyUtils.INSTANCE.isValidPhone(cellphone)) {
                ToastUtils.showWarnMsg(this, "号码无效!");
                return;
            }
            // Disabled until the lookup answers or fails, so repeated taps cannot start parallel
            // lookups.
            btnSubmitTel.setEnabled(false);
            // just(true) emits on the main thread, map makes the blocking lookup on an io thread,
            // and the result is handled back on the main thread.
            Observable.just(true).observeOn(Schedulers.io())
                    .map(aBoolean -> {
                        return ApiManager.getInstance().getVipService().isCellphoneRegistered(cellphone).execute().body();
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(t -> btnSubmitTel.setEnabled(true))
                    .doOnNext(msg -> {
                        btnSubmitTel.setEnabled(true);
                        // "1" means the number is already bound and only a dialog is shown; "2"
                        // unbinds it first and continues only on success; any other answer goes
                        // straight to verification.
                        if (msg.equals("1")) {
                            new DalvedorMaterialDialog.Builder(UpdateUserInfoActivity.this).content("此号码此前已经被绑定了，请重新输入").show();
                        } else if (msg.equals("2")) {
                            ValidateCodeUtil.unbindCellphone(cellphone, Session.getPKUser(), new ValidateCodeUtil.ValidateCodeCallBack() {
                                @Override
                                public void onSuccess() {
                                    updateCellphone(cellphone);
                                }

                                @Override
                                public void onFailed() {
                                    ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, "绑定失败!");
                                }
                            });
                        } else {
                            updateCellphone(cellphone);
                        }
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        });
    }

    /**
     * Starts code verification with UserType 6 under request code 1; the outcome is handled in
     * onActivityResult.
     */
    final void updateCellphone(String cellphone) {
        Intent intent = new Intent(UpdateUserInfoActivity.this, ValidateCodeActivity.class);
        intent.putExtra("UserType", 6); /*用户修改电话操作*/
        intent.putExtra("Cellphone", cellphone);
        startActivityForResult(intent, 1);
    }

    /**
     * @param requestCode 1，修改电话; 2，解绑手机号
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 comes from updateCellphone: a cancel closes this screen, and otherwise it
        // closes only when the result asks for it.
        if (requestCode == 1) {
            if (resultCode == RESULT_CANCELED) {
                finish();
            } else {
                if (data != null && data.getBooleanExtra("NeedClose", false)) {
                    // NeedClose is cleared in the Intent before it is handed on with result code
                    // 1.
                    data.putExtra("NeedClose", false);
                    setResult(1, data);
                    finish();
                }
            }
        } else if (requestCode == 2) {
            // Request 2 comes from the unbind popup and passes the data on unchanged when
            // NeedClose is set.
            if (data != null && data.getBooleanExtra("NeedClose", false)) {
                setResult(1, data);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The popup and its single item are built on the first call and reused afterwards.
     */
    private void showPop() {
        if (mPopupWindowHelper == null) {
            mPopupWindowHelper = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop);
            mPopupWindowHelper.onlyOneItem("解绑手机号", view -> new DalvedorMaterialDialog.Builder(this)
                    .content("解绑之后将不再能用手机号登录，只能用邮箱账号登录并需重新绑定新手机号，请问确定要解绑手机号吗？")
                    .negativeText(com.dalvedor.dynamic.R.string.cancel)
                    .onPositive((dialog) -> {
                        // Confirming starts verification with UserType 3 for the current session
                        // phone under request code 2.
                        Intent intent = new Intent(this, ValidateCodeActivity.class);
                        intent.putExtra("UserType", 3);
                        intent.putExtra("Cellphone", Session.getCellphone());
                        startActivityForResult(intent, 2);
                        return null;
                    })
                    .build()
                    .show());
        }
        mPopupWindowHelper.showPopupBottom();
    }

    /**
     * Assigned in onCreate and used only for the head image.
     */
    private ImageView ivHead;

    /**
     * Runs the name update as three steps: setup on the main thread, network and local writes on
     * an io thread, then the result on the main thread.
     */
    class UpdateUserNameTask {

        private String name;
        /**
         * Outcome passed from the background step to onPostExecute: "1" success, "2" refused, null
         * when the call threw.
         */
        private String mRtCode;

        public UpdateUserNameTask(String name) {
            this.name = name;
        }

        /**
         * observeOn before each doOnNext sets the thread for that step, so doInBackground never
         * runs on the main thread and the two UI steps always do.
         */
        void execute() {
            Observable.just(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(b -> onPreExecute())
                    .observeOn(Schedulers.io())
                    .doOnNext(b -> mRtCode = doInBackground())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(b -> onPostExecute())
                    .doOnError(t -> ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, null, "修改失败"))
                    .subscribe(RxKtSchedulers.getObservable());
        }

        protected void onPreExecute() {
            // Blocks the title bar menu while the rename is in flight.
            mTitleBar.setMenuEnabled(false);
        }

        protected String doInBackground() {
            String rtCode = null;
            try {
                // The call is synchronous, which is allowed because this runs on the io thread.
                NetBean netBean = ApiManager.getInstance().getServiceServer().updateUserName(Session.getPKUser(), name).execute().body();
                // A null response body throws here and is caught below, leaving rtCode null.
                if(netBean.isOk()){
                    rtCode = "1";
                } else {
                    rtCode = "2";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The local copies are updated only after the server confirms the rename.
            if (!TextUtils.isEmpty(rtCode) && "1".equals(rtCode)) {
                UserModelEntity userModelEntity = UserModel.queryUserModelByPkUser(Session.getPKUser());
                // If no local user row exists, neither the table nor the login preferences are
                // changed.
                if (userModelEntity != null) {
                    userModelEntity.userName = name;
                    SQLiteManager.insertOrReplace(userModelEntity);
                    SharePrefManager.getThenSaveLoginSp(loginSp -> {
                        loginSp.setUserName(name);
                        return Unit.INSTANCE;
                    });
                }
            }
            return rtCode;
        }

        protected void onPostExecute() {
            mTitleBar.setMenuEnabled(true);
            // Anything other than "1", including null, shows the failure toast and keeps the
            // screen open.
            if (!"1".equals(mRtCode)) {
                ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, null, "修改失败");
                return;
            }
            ToastUtils.showWarnMsg(UpdateUserInfoActivity.this, null, "修改成功");
            finish();
        }
    }

    /*
     * 匹配是否是汉字,CharSequence 数字、字符或字符串
     */
    private boolean isChinese(CharSequence c) {
        // find() succeeds on any single character in the range, so "abc中" returns true, not only
        // all-CJK strings.
        String vaildate = "[\\u4e00-\\u9fa5]+";//正则表达式
        Pattern p = Pattern.compile(vaildate);
        return p.matcher(c).find();//从此序列的开始处开始搜索与该模式匹配的子序列，如果找到，则此方法将返回 true；否则返回 false。
    }

    /**
     * 输入汉字时截掉新输入的内容
     */
    class PasswordWatcher implements TextWatcher {
        /**
         * The field this watcher edits; it is set when the watcher is built and never changes.
         */
        private EditText mEtPassword;
        /**
         * Text without CJK characters, computed in onTextChanged and applied in afterTextChanged;
         * null means leave the text as it is.
         */
        private CharSequence mChangedText;

        public PasswordWatcher(EditText et) {
            this.mEtPassword = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isChinese(s)) {
                // Strips every CJK character from the whole text, so "ab中c" becomes "abc".
                mChangedText = s.toString().replaceAll("[\\u4e00-\\u9fa5]", "");
            } else {
                mChangedText = null;
            }
        }

        @Override
        public void afterTextChanged(Editable mEditable) {
            if (mChangedText != null) {
                // setText fires this watcher again, but the new text has no CJK, so mChangedText
                // becomes null and the second pass stops there.
                mEtPassword.setText(mChangedText);
                // The caret is moved to the end, since setText would otherwise reset its position.
                mEtPassword.setSelection(mEtPassword.getText().length());
            }
        }
    }

    /**
     * Records the password change on the server and closes the screen when that request answers.
     */
    private void addPasswordApplicationLog() {
        LoginSpBean loginSpBean = SharePrefManager.Companion.getLoginSp();
        boolean mandatoryPassword = loginSpBean.getMandatoryPassword();
        // Marked forced only when enterType is 1 and the saved flag is true; enterType 0 always
        // gives the non-forced label.
        String mandatoryPassWord = enterType == 1 && mandatoryPassword ? "强制" : "非强制";
        Map<String, Object> map = new HashMap<>();
        // A fresh random UUID is used as the log entry's key on every call.
        map.put("PKApplicationLog", UUID.randomUUID());
        map.put("PKBusiness", Session.getPKUser());
        map.put("PKOperator", Session.getPKUser());
        map.put("BusinessType", 52);
        map.put("OperateType", 2);
        map.put("Description", String.format("手机上修改了%s的密码(%s)", Session.getUserName(), mandatoryPassWord));
        map.put("OperateTime", DateUtils.Companion.getTimeNow());
        map.put("PKCompany", Session.getPKCompany());
        // The map is sent as a JSON request body through Gson.
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiManager.getInstance().getApplicationLogService()
                .addApplicationLog(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {
                    // Runs only when the log request emits, so the screen stays open if it fails;
                    // setResult(1) is returned only when enterType is 1.
                    ToastUtils.showWarnMsg(this, null, "修改成功");
                    if (enterType == 1) {
                        setResult(1);
                    }
                    finish();
                })
                .subscribe(RxKtSchedulers.getObservable());
    }
}
