package com.dalvedor.soft.android.presentation.mine;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackEndStandIn;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The mine tab's jobs through the app from its start, with the back end's stand-in: the card shows the logged-in user;
 * account safety (settings) renames the user and changes the password once the old one is checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class MineJobTest {
    private static BackEndStandIn backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        backEnd = JobHost.startBackEnd();
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop();
    }

    /** Logs in, opens the mine tab, its settings and their account safety. */
    private static Activity accountSafety(String phone, String password) throws Exception {
        MainFrameActivity main = JobHost.mainFrame(phone, password);
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.iv_mine_setting).performClick();
        next().findViewById(R.id.tvAccountSafe).performClick();
        return next();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToast)).getText().toString();
    }

    @Test
    public void theCardShowsTheUserWhoRenamesHimselfInAccountSafety() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        assertEquals("王经理", ((TextView) main.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.tv_account_phone)).getText().toString());
        assertEquals("示例房产·西湖店", ((TextView) main.findViewById(R.id.tv_company_name)).getText().toString());

        main.findViewById(R.id.iv_mine_setting).performClick();
        Activity settings = next();
        settings.findViewById(R.id.tvAccountSafe).performClick();
        Activity safety = next();
        safety.findViewById(R.id.rl_account_name).performClick();
        Activity update = next();
        ((EditText) update.findViewById(R.id.update_info_et_name)).setText("王");
        update.findViewById(R.id.save_btn).performClick();
        assertEquals("请输入符合规定字符", toast());
        ((EditText) update.findViewById(R.id.update_info_et_name)).setText("王大明");
        update.findViewById(R.id.save_btn).performClick();
        settle(1000);
        assertEquals("修改成功", toast());
        assertEquals("王大明", backEnd.find("users", "cellphone", "13800000001").get("userName").getAsString());

        settings.findViewById(R.id.tvAccountSafe).performClick();
        assertEquals("王大明", ((TextView) next().findViewById(R.id.tv_account_name)).getText().toString());
    }

    @Test
    public void theOldPasswordIsCheckedBeforeTheNewOneIsSaved() throws Exception {
        Activity safety = accountSafety("13800000002", "house8899");
        safety.findViewById(R.id.tv_account_password).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(dialog).setText("house8898");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        settle(1000);
        assertEquals("密码错误！", toast());

        safety.findViewById(R.id.tv_account_password).performClick();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(dialog).setText("house8899");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        settle(1000);
        Activity update = next();
        ((EditText) update.findViewById(R.id.update_info_et_newpassword)).setText("home2027");
        ((EditText) update.findViewById(R.id.update_info_et_confirmpassword)).setText("home2028");
        update.findViewById(R.id.update_info_btn_password).performClick();
        assertEquals("请确认密码一致", toast());
        ((EditText) update.findViewById(R.id.update_info_et_confirmpassword)).setText("home2027");
        update.findViewById(R.id.update_info_btn_password).performClick();
        settle(1000);
        assertEquals("修改成功", toast());
        assertEquals("home2027", backEnd.find("users", "cellphone", "13800000002").get("password").getAsString());
    }
}
