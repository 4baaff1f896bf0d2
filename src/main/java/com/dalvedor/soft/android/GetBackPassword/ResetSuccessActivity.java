/*
 * Shows the password-reset confirmation screen, driven entirely by two phone extras on the
 * launching intent. A description line naming the certify phone is shown only when that phone is
 * non-empty. The next button passes the bound phone, or the certify phone if none was given, to
 * LoginViewModel.reLogin with an empty string and false. onCreate ends by posting EVENT_MESSAGE on
 * the default EventBus, which ValidateQuestionActivity listens for so it can finish itself.
 */
package com.dalvedor.soft.android.GetBackPassword;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalvedor.dynamic.R;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.VirtualPhone;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 密码重置成功页面
 */
public class ResetSuccessActivity extends AppCompatActivity {

    /**
     * ValidateQuestionActivity.onMessageEvent compares against this same literal rather than this
     * constant, so both must change together.
     */
    public static final String EVENT_MESSAGE = "ResetSuccessActivity2LoginActivity";
    String phone;
    String bindCellphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        setContentView(com.dalvedor.soft.android.Presentation.R.layout.activity_reset_success);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AppCompatTextView tvDescription = findViewById(com.dalvedor.module.biz.demand.R.id.tv_description);

        // The keys match the extras ValidateQuestionActivity puts before starting this screen.
        phone = getIntent().getStringExtra("CertifyCellphone");
        bindCellphone = getIntent().getStringExtra("Cellphone");

        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the description.
        if (TextUtils.isEmpty(phone)) {
            tvDescription.setVisibility(View.GONE);
        } else {
            tvDescription.setVisibility(View.VISIBLE);
            // The phone is passed through VirtualPhone.encrypt before it is formatted into the
            // message.
            tvDescription.setText(String.format(Locale.CHINA, "新密码已通过短信，发送至%s的手机", VirtualPhone.encrypt(phone)));
        }

        findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_next).setOnClickListener(v -> {
            // Falls back only when bindCellphone is null; an empty bound phone is still passed on
            // as it is.
            String cellphone = bindCellphone == null ? phone : bindCellphone;
            LoginViewModel.reLogin(this, cellphone, "", false);
        });
        findViewById(com.dalvedor.optimize.R.id.title_bar).setOnClickListener(v -> onBackPressed());
        // Posted on every creation, so any registered subscriber sees this message once per open
        // of the screen.
        EventBus.getDefault().post(new EventModel<>(EVENT_MESSAGE, null));
    }
}
