/*
 * Drives the second step of registration: it shows the signed-in cellphone, prefills the form from
 * the launching intent's extras, and loads the referrers linked to that cellphone into a
 * collapsible list. Submit validates the form and then goes through checkIfCanRegister and
 * startRegisterWithStep to register, optionally unbinding the cellphone first. The register call
 * can come back asking for confirmation, in which case it is repeated as step 2. Pressing back
 * writes the current field values into the same intent extras that initView reads, and returns
 * them with result code 2, so the previous screen can reopen this form with the input restored.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvedor.module.sdk.domain.model.DataTable;
import com.dalvedor.module.sdk.domain.model.RegisterModel;
import com.dalvedor.module.sdk.domain.model.RegisterResultModel;
import com.dalvedor.module.sdk.net.apis.register.RegisterApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.ValidateCodeUtil;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.Helper.OnTouchPanelListener;
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.json.JSONArray;

public class RegisterFormActivity extends BaseAppcompatActivity {
    private String account;
    private TextView etAccount;
    private EditText etPassword;
    private EditText etPassword2;
    private EditText etName;
    private EditText etQQ;
    private EditText etCompany;
    private Button btnSubmit;
    private ImageView ivCheckPassword;
    private ImageView ivAgainCheckPassword;
    private LinearLayout layoutInvitors;
    private LinearLayout layoutHasInvitors;
    private EditText etInvitation;
    /**
     * Tracks whether the first password field currently shows plain text; the eye icon's click
     * handler flips it.
     */
    private boolean ischeck = false;
    private boolean isAgainCheck = false;
    private Intent dataIntent = null;
    private String PKDistrict = null;
    private String password;
    private String name;
    private String qq;
    private String company;
    /**
     * Read from the launch extras; when true, the cellphone is unbound from the current user
     * before each register request.
     */
    private boolean isNeedUnBindOnRegister = false;
    private DalvedorLoadingDialog loadingDialog;
    /**
     * Guards against overlapping register requests; it is set before the network call and cleared
     * in both the success and error handlers.
     */
    public boolean hasSubmitRegister = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registeform);
        initView();
        initViewData();
        onLoading();
        getWindow().getDecorView().setOnTouchListener(new OnTouchPanelListener(RegisterFormActivity.this));
    }


    /**
     * Assumes the launching intent carries extras, since getExtras() is read directly for the
     * unbind flag and the prefilled fields.
     */
    private void initView() {
        dataIntent = getIntent();
        etAccount = findViewById(com.dalvedor.soft.android.Presentation.R.id.etAccount);
        etPassword = findViewById(R.id.etPassword);
        etPassword2 = findViewById(R.id.etPassword2);
        etName = findViewById(R.id.etUserName);
        etQQ = findViewById(R.id.etQQ);
        etCompany = findViewById(R.id.etCompany);
        btnSubmit = findViewById(R.id.btnRegisterSubmit);
        layoutInvitors = findViewById(R.id.ll_invitors);
        layoutHasInvitors = findViewById(R.id.ll_layoutHasInvitors);
        etInvitation = findViewById(R.id.etInvitation);
        ivCheckPassword = findViewById(R.id.iv_check_password);
        ivAgainCheckPassword = findViewById(R.id.iv_again_check_password);
        Bundle bundle = getIntent().getExtras();
        isNeedUnBindOnRegister = bundle.getBoolean("IsNeedUnBindOnRegister", false);
        etPassword.setText(dataIntent.getExtras().getString("password"));
        etName.setText(dataIntent.getExtras().getString("name"));
        etQQ.setText(dataIntent.getExtras().getString("qq"));
        etCompany.setText(dataIntent.getExtras().getString("company"));
        etInvitation.setText(dataIntent.getExtras().getString("invitation"));

        // Each tap swaps the eye icon and the input type: plain text variation shows the password,
        // and class text with the password variation masks it again.
        ivCheckPassword.setOnClickListener(v -> {
            if (ischeck) {
                ivCheckPassword.setImageDrawable(ContextCompat.getDrawable(RegisterFormActivity.this, R.drawable.login_no_see_password));
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ischeck = false;
            } else {
                ivCheckPassword.setImageDrawable(ContextCompat.getDrawable(RegisterFormActivity.this, R.drawable.login_can_see_password));
                etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ischeck = true;
            }
        });
        ivAgainCheckPassword.setOnClickListener(v -> {
            if (isAgainCheck) {
                ivAgainCheckPassword.setImageDrawable(ContextCompat.getDrawable(RegisterFormActivity.this, R.drawable.login_no_see_password));
                etPassword2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                isAgainCheck = false;
            } else {
                ivAgainCheckPassword.setImageDrawable(ContextCompat.getDrawable(RegisterFormActivity.this, R.drawable.login_can_see_password));
                etPassword2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                isAgainCheck = true;
            }
        });
        btnSubmit.setOnClickListener((View view) ->{
            Submit();
        });
        TitleBar titleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        // Saves the current input back into the launching intent so that reopening this screen
        // with the same extras refills every field except the second password.
        titleBar.setOnBackClickListener(() -> {
            dataIntent.putExtra("password", etPassword.getText().toString());
            dataIntent.putExtra("name", etName.getText().toString());
            dataIntent.putExtra("qq", etQQ.getText().toString());
            dataIntent.putExtra("company", etCompany.getText().toString());
            dataIntent.putExtra("invitation", etInvitation.getText().toString());
            setResult(2, dataIntent);
            finish();
        });
    }

    private void initViewData() {
        // Kept for the register request; it is passed into RegisterModel unchanged.
        PKDistrict = dataIntent.getExtras().getString("PKDistrict");
        etAccount.setText(Session.getCellphone());
    }

    /**
     * Runs the invitation-list request synchronously on an io thread and builds the referrer rows
     * on the main thread.
     */
    private void onLoading() {
        Observable.just(true)
            .observeOn(Schedulers.io())
            .map(v -> {
                    DataTable[] tables = ApiManager.getInstance().getServiceServer().getInvitationListByCellphone(Session.getCellphone()).execute().body();
                    // The first table's DataRow is read as an array of rows, and each row is an
                    // array ordered as PKUser, Name, Cellphone.
                    JSONArray array = (JSONArray)tables[0].DataRow;
                    List<InvitorInfos> invitationLists = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        InvitorInfos infos = new InvitorInfos();
                        JSONArray array1 = array.getJSONArray(i);
                        infos.PKUser = array1.getString(0);
                        infos.Name = array1.getString(1);
                        infos.Cellphone = array1.getString(2);
                        // Only the first referrer starts out selected, matching the checked row
                        // drawn in doOnNext.
                        infos.Selected = i == 0;

                        invitationLists.add(infos);
                    }
                    return invitationLists;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(invitions ->  {
                // With no referrers the invitation field stays editable so the user can type a
                // code by hand.
                if (invitions == null || invitions.size() == 0) {
                    etInvitation.setEnabled(true);
                    return;
                }
                layoutHasInvitors.setVisibility(View.GONE);
                etInvitation.setEnabled(false);
                // Adds a header row (mode 0) for the first referrer, then one row per referrer;
                // the first of these gets mode 1, which draws it already checked. With three
                // referrers, layoutInvitors ends up holding four rows, each followed by a divider.
                addInvitor(invitions.get(0), 0);
                for (int i = 0; i < invitions.size(); i++) {
                    if (i == 0)
                        addInvitor(invitions.get(i), 1);
                    else
                        addInvitor(invitions.get(i), 2);

                }
            })
            .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 提交注册消息
     */
    protected void Submit() {
        account = etAccount.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        String password2 = etPassword2.getText().toString().trim();
        name = etName.getText().toString().trim();
        qq = etQQ.getText().toString().trim();
        company = etCompany.getText().toString().trim();
        String invitation = etInvitation.getText().toString().trim();

        // An empty QQ is allowed; otherwise it needs 6 to 12 digits with no leading zero, so
        // "123456" passes and "012345" fails.
        if (qq.length() > 0 && !Pattern.matches("^[1-9][0-9]{5,11}$", qq)) {
            ToastUtils.showWarnMsg(RegisterFormActivity.this, "QQ号码不符合格式，请重新输入！");
            return;
        }

        // The passwords are compared after trimming, so they are matched without leading or
        // trailing spaces.
        if (!password.contentEquals(password2)) {
            ToastUtils.showWarnMsg(RegisterFormActivity.this, "两次输入的密码不一致！");
            return;
        }
        // Length must be 6 to 16 characters after trimming, and the space check then rejects any
        // space left inside, such as "abc 123".
        if( password.length() <6 || password.length()>16){
            ToastUtils.showWarnMsg(RegisterFormActivity.this, "密码必须不短于6位, 不长于16位");
            return;
        }else if(password.indexOf(' ')>=0){
            ToastUtils.showWarnMsg(RegisterFormActivity.this, "密码不能包含空格");
            return;
        }

        if (name == null || name.length() < 2) {
            ToastUtils.showWarnMsg(RegisterFormActivity.this, "姓名长度不足");
            return;
        }

        // Reached only when every check above passed; each failed check shows a warning and
        // returns early.
        checkIfCanRegister();
    }

    private void checkIfCanRegister() {
        if (TextUtils.isEmpty(Session.SyncServer))
            startRegisterWithStep("1");
        else
            startRegisterWithStep("1");

    }

    /**
     * The step is passed through to register; "1" is the first attempt and "2" repeats it once the
     * user confirms the QQ prompt.
     */
    private void startRegisterWithStep (final String step){
        if (isNeedUnBindOnRegister) {
            showLoading();
            // The register request is sent only after the unbind call reports success; a failure
            // shows a warning and stops there.
            ValidateCodeUtil.unbindCellphone(account, Session.getPKUser(), new ValidateCodeUtil.ValidateCodeCallBack() {

                @Override
                public void onSuccess() {
                    dismissLoading();
                    register(step);
                }

                @Override
                public void onFailed() {
                    dismissLoading();
                    ToastUtils.showWarnMsg(RegisterFormActivity.this, "注册失败!");
                }
            });
        } else {
            register(step);
        }
    }

    private void register (final String step){
        // Drops a second tap while a request is still pending.
        if (hasSubmitRegister) return;
        hasSubmitRegister = true;
        // The step string is parsed into the model's last argument, so only "1" or "2" are
        // expected here.
        RegisterModel model = new RegisterModel(Session.getPKCity(), password,name,account,PKDistrict, company, qq,
                Session.getCityCode(), Session.getMacAddress(), Integer.parseInt(step));

        // The API is built against Session.SyncServer, the server that the session currently
        // holds.
        RegisterApi api = ApiManager.getInstance().getApiMenu(Session.SyncServer, RegisterApi.class);
        api.mobileRegister(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(registerResultModelNetBean -> {
                    hasSubmitRegister = false;
                    if (registerResultModelNetBean.isOk() && registerResultModelNetBean.getData() != null) {
                        dealWithRigsterResponse(registerResultModelNetBean.getData());
                    } else {
                        new DalvedorMaterialDialog.Builder(this)
                            .content("注册失败!请稍后尝试")
                            .build().show();
                    }
                })
                .doOnError(e -> {
                    hasSubmitRegister = false;
                    new DalvedorMaterialDialog.Builder(this)
                        .content("注册失败!请稍后尝试")
                        .build().show();
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Result 1 means the account was created, and 2 means the QQ number is already in use
     * elsewhere and the server wants confirmation. Any other value is treated as a failure.
     */
    private void dealWithRigsterResponse(RegisterResultModel resultModel) {
        switch (resultModel.getResult()) {
            case 1:
                ToastUtils.showWarnMsg(RegisterFormActivity.this, "注册成功！请登录。");
                // Stores the new account and password in the login preferences before logging in
                // again with the same credentials.
                SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
                    sp.setUserEmail(account);
                    sp.setUserPassword(password);
                    return Unit.INSTANCE;
                });
                LoginViewModel.reLogin(this, account, password, false);
                break;
            case 2:
                // The server's message fills the %s with where the QQ number was already added;
                // confirming resends the request as step 2.
                String message = String.format("当前的QQ号已被添加到%s,联系系统管理员启用手机梵讯即可使用QQ邮箱登录,确认继续注册?", resultModel.getMessage());
                new DalvedorMaterialDialog.Builder(this)
                        .content(message)
                        .negativeText("取消")
                        .onPositive(dialog -> {
                            startRegisterWithStep("2");
                            return null;
                        })
                        .build().show();
                break;

            default:
                new DalvedorMaterialDialog.Builder(this)
                        .content("注册失败!请稍后尝试")
                        .build().show();
        }

    }

    /**
     * The header row's holder; tapping any other row copies that referrer's phone and name into
     * it.
     */
    private InvitorInfosHolder firstHolder = null;
    /**
     * Mode 0 builds the header row that expands or collapses the list. Mode 1 is the first list
     * row, drawn already checked, and mode 2 is any other row. Every call appends the row and then
     * a 1-pixel divider, so list rows sit at even child indices from 2 onward.
     */
    private void addInvitor(final InvitorInfos invitor, int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.invitor_info_item, null);
        InvitorInfosHolder holder = new InvitorInfosHolder();
        holder.tvNumber = view.findViewById(R.id.tvNumber);
        holder.tvName = view.findViewById(com.dalvedor.dynamic.R.id.tvName);
        holder.tvReferer = view.findViewById(R.id.tvReferer);
        holder.tvReferer.setVisibility(View.GONE);
        holder.ivSelected = view.findViewById(R.id.ivCheckBox);

        final String strPhone = String.format("%s", invitor.Cellphone);
        final String strName = String.format("(%s)", invitor.Name);

        holder.tvNumber.setText(strPhone);
        holder.tvName.setText(strName);

        if (i == 0) {
            firstHolder = holder;
            // The header starts out showing the first referrer, and that referrer's cellphone
            // becomes the invitation value.
            etInvitation.setText(invitor.Cellphone);
            holder.tvName.setTextColor(Color.parseColor("#3399ff"));
            holder.tvReferer.setVisibility(View.VISIBLE);
            holder.ivSelected.setBackground(getResources().getDrawable(R.drawable.ic_down));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips child 0, the header itself, and shows or hides everything below it,
                    // dividers included. display starts false, so the first tap hides the rows and
                    // shows the up arrow.
                    for (int k = 1; k < layoutInvitors.getChildCount(); k++) {
                        layoutInvitors.getChildAt(k).setVisibility(display ? View.VISIBLE : View.GONE);
                    }
                    holder.ivSelected.setBackground(getResources().getDrawable(display ? R.drawable.ic_down : R.drawable.ic_up));
                    display = !display;
                }
            });
        } else {
            if (i == 1)
                holder.ivSelected.setBackground(getResources().getDrawable(R.drawable.ic_check_blue));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps by 2 from index 2 so only list rows are touched, clearing every
                    // checkmark before the tapped row is marked.
                    for (int k = 2; k < layoutInvitors.getChildCount(); k += 2) {
                        layoutInvitors.getChildAt(k).findViewById(R.id.ivCheckBox).setBackground(null);
                    }
                    etInvitation.setText(invitor.Cellphone);
                    holder.ivSelected.setBackground(getResources().getDrawable(R.drawable.ic_check_blue));
                    // Mirrors the chosen referrer in the header so the collapsed list still shows
                    // the selection.
                    firstHolder.tvNumber.setText(strPhone);
                    firstHolder.tvName.setText(strName);
                }
            });
        }

        View line = new View(RegisterFormActivity.this);
        // A full-width divider one pixel high, added after each row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        line.setLayoutParams(params);
        line.setBackgroundColor(Color.parseColor("#D4D4D4"));
        layoutInvitors.addView(view);
        layoutInvitors.addView(line);
    }

    /**
     * Caches the views of one inflated referrer row so the click listeners can update them later.
     */
    class InvitorInfosHolder {
        public TextView tvNumber;
        public TextView tvName;
        public TextView tvReferer;
        public ImageView ivSelected;
    }

    /**
     * Shared by the header's click listener; it decides whether the next tap shows or hides the
     * rows below the header.
     */
    private boolean display = false;

    /**
     * One referrer row parsed from the invitation list; Selected is true only for the first entry.
     */
    class InvitorInfos {
        public String PKUser;
        public String Name;
        public String Cellphone;
        public boolean Selected;
    }

    /**
     * Closes any dialog that is already showing before creating a new one, so only one loading
     * dialog is open; nothing is shown once the activity is finishing.
     */
    public void showLoading() {
        if (!this.isFinishing()) {
            this.dismissLoading();
            loadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Dismissing can throw if the dialog's window is already gone, so any exception is printed
        // and ignored.
        try {
            if (!this.isFinishing()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
