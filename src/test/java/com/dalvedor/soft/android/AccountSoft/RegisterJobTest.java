/*
 * Two Robolectric tests take the app through registration, SMS password recovery and a refused
 * device change, checking both the screens and backEnd, the server data that JobBase holds. sms()
 * reads the code stored for PHONE, and registration's results are found in the stored users and
 * companies. typeCode fills the code boxes and submits, and tapRow clicks a list row found by its
 * text. Each step takes its screen from next(), so the steps run in the order the app opens them.
 */
package com.dalvedor.soft.android.AccountSoft;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvedor.soft.android.GetBackPassword.ResetSuccessActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.MainNaviActivity;
import com.dalvedor.soft.android.login.ReLoginActivity;
import com.dalvedor.soft.android.presentation.ChooseCity.ChooseCityActivity;
import com.dalvedor.soft.android.presentation.ChooseCity.ChooseDistrictsActivity;
import com.dalvedor.soft.android.presentation.RegisterFormActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.JobHost.find;
import static start.JobHost.logIn;
import static start.JobHost.loginScreen;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * From the login a new phone registers a company account (SMS code, city, district, form); its owner forgets the
 * password, gets it back by SMS (a wrong code first shows the app's message) and logs in with the new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class RegisterJobTest extends JobBase {
    /**
     * The number both flows use; sms() reads the code stored under it.
     */
    private static final String PHONE = "13900000009";

    @Test
    public void aNewPhoneRegistersGetsItsPasswordBackBySmsAndLogsIn() throws Exception {
        MainNaviActivity login = loginScreen();
        login.findViewById(R.id.btnRegister).performClick();
        Activity send = next();
        send.findViewById(R.id.ctvAgree).performClick();
        ((TextView) send.findViewById(R.id.etValidateTelephone)).setText(PHONE);
        send.findViewById(R.id.btn_get_verifycode).performClick();
        // Waits up to 20000 ms for a started screen; peekNextStartedActivity leaves the intent in
        // place, so next() can still take it.
        JobHost.settleUntil(20000, () -> org.robolectric.Shadows.shadowOf(send.getApplication()).peekNextStartedActivity() != null);
        settle(1000);
        Activity code = next();
        assertEquals(ValidatePhoneNumberActivity.class, code.getClass());
        // A code surely different from the one sent: 111111 when the sent code is 000000, else
        // 000000, so the error toast always shows.
        typeCode(code, "000000".equals(sms()) ? "111111" : "000000");
        assertEquals("验证码输入有误!", JobHost.toast());
        // The wrong code left the code screen open, so the right one goes into the same activity.
        typeCode(code, sms());

        Activity cities = next();
        assertEquals(ChooseCityActivity.class, cities.getClass());
        ((TextView) cities.findViewById(R.id.search_content)).setText("杭州");
        // The search text narrows the city list before the row is looked for.
        tapRow(cities.findViewById(R.id.lv_result_list), "杭州");
        Activity districts = next();
        assertEquals(ChooseDistrictsActivity.class, districts.getClass());
        tapRow(districts.findViewById(R.id.list_districts), "滨江区");
        Activity form = next();
        assertEquals(RegisterFormActivity.class, form.getClass());
        // The form carries the verified phone number as its account.
        assertEquals(PHONE, ((TextView) form.findViewById(R.id.etAccount)).getText().toString());
        ((TextView) form.findViewById(R.id.etPassword)).setText("first2026");
        ((TextView) form.findViewById(R.id.etPassword2)).setText("first2026");
        ((TextView) form.findViewById(R.id.etUserName)).setText("钱新店");
        ((TextView) form.findViewById(R.id.etCompany)).setText("钱塘房产");
        form.findViewById(R.id.btnRegisterSubmit).performClick();
        JobHost.settleUntil(20000, () -> "注册成功！请登录。".equals(JobHost.toast()));
        settle(1000);
        assertEquals("注册成功！请登录。", JobHost.toast());
        // The stored user must carry the district picked above and a company under the name typed
        // in the form.
        JsonObject user = backEnd.find("users", "cellphone", PHONE);
        assertEquals("7d000000-0000-0000-0000-000000000002", user.get("pkDistrict").getAsString());
        assertEquals("钱塘房产", backEnd.find("companies", "pkCompany", user.get("pkCompany").getAsString()).get("company").getAsString());

        // the new account's owner forgets the password: the wrong one's dialog offers it back by SMS
        Activity relogin = next();
        assertEquals(ReLoginActivity.class, relogin.getClass());
        // A wrong password opens no screen, so logIn returns null; its dialog's positive button
        // offers the password back by SMS.
        assertNull(logIn(relogin, PHONE, "forgot2026"));
        Dialog wrong = ShadowDialog.getLatestDialog();
        wrong.findViewById(R.id.md_button_positive).performClick();
        settle(1000);
        code = next();
        assertEquals(ValidatePhoneNumberActivity.class, code.getClass());
        // sms() now reads the code of this recovery, which replaced the registration's code under
        // the same number.
        typeCode(code, sms());
        Activity reset = next();
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        ((TextView) reset.findViewById(R.id.et_reset_password_input_password)).setText("again2026");
        ((TextView) reset.findViewById(R.id.et_reset_password_confirm_password)).setText("again2026");
        reset.findViewById(R.id.btn_reset_password_nextstep).performClick();
        // The reset waits on the server's answer, as the code request above does.
        JobHost.settleUntil(20000, () -> org.robolectric.Shadows.shadowOf(reset.getApplication()).peekNextStartedActivity() != null);
        settle(1000);
        Activity done = next();
        assertEquals(ResetSuccessActivity.class, done.getClass());
        done.findViewById(R.id.btn_next).performClick();
        relogin = next();
        // After the reset the login screen shows the phone number filled in.
        assertEquals(PHONE, ((TextView) relogin.findViewById(R.id.mEtEmail)).getText().toString());
        assertEquals(MainFrameActivity.class.getName(), logIn(relogin, PHONE, "again2026").getComponent().getClassName());
    }

    @Test
    public void aDeviceTransferThatTheServerRefusesIsNotCountedAndTheCodeScreenStays() throws Exception {
        // Logs in first, so that the login preferences hold this user before the device change.
        JobHost.mainFrame("13800000001", "agent2026");
        // From here every call to BindToDevice answers with failure 1 and that message.
        backEnd.handle("/Mobile/BindToDevice", r -> standin.server.BackEndStandIn.fail(1, "设备绑定失败"));
        // The code screen is built directly with the extras of a device change for user type 5.
        Activity code = org.robolectric.Robolectric.buildActivity(ValidatePhoneNumberActivity.class, new android.content.Intent()
                .putExtra("IsChangeDevice", true).putExtra("UserType", 5).putExtra("cellPhone", "13800000001")).setup().get();
        // Requests a code for the number, so that the server stores one under smsCodes.
        com.dalvedor.module.sdk.utils.ValidateCodeUtil.getVerifyCode(code, "13800000001", 5, null);
        JobHost.settleUntil(20000, () -> backEnd.store.has("smsCodes") && backEnd.store.getAsJsonObject("smsCodes").has("13800000001"));
        // The real code is typed, so that the refusal comes from BindToDevice, not from a wrong
        // code.
        typeCode(code, backEnd.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        JobHost.settleUntil(20000, () -> "更换设备失败!".equals(JobHost.toast()));
        assertEquals("更换设备失败!", JobHost.toast());
        // A refused change leaves the day's rebind count at zero.
        assertEquals(0, com.dalvedor.module.sdk.utils.SharePrefManager.Companion.getLoginSp().getTodayReBindTimes());
        // The button stays enabled and the screen open, so that the user can try again.
        assertTrue(code.findViewById(R.id.btn_ok).isEnabled() && !code.isFinishing());
    }

    /** The code that the SMS gateway's stand-in sent last to the phone (it prints it for a person). */
    private static String sms() {
        // Fails with a NullPointerException while no code is stored under PHONE.
        return backEnd.store.getAsJsonObject("smsCodes").get(PHONE).getAsString();
    }

    private static void typeCode(Activity activity, String code) throws Exception {
        ViewGroup boxes = activity.findViewById(R.id.verificationViewCode);
        // Box i gets character i of the code; "123456" puts "1" in the first box and "6" in the
        // sixth.
        for (int i = 0; i < code.length(); i++) ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        activity.findViewById(R.id.btn_ok).performClick();
        // Lets the check answer, so that its toast or next screen is there when the caller looks.
        settle(1000);
    }

    private static void tapRow(ListView list, String words) throws Exception {
        // Lets the list fill its rows before find searches them.
        settle(500);
        View row = find(list, words);
        while (row.getParent() != list) row = (View) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

}
