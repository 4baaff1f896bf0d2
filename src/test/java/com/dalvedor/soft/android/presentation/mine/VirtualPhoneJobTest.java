package com.dalvedor.soft.android.presentation.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.VirtualPhone.VirtualPhoneApplyActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Hidden-number calls, from the mine tab's shortcut of a company that has them on. Without a seat the keypad's
 * call offers the trial's application, sent once the phone is verified by its SMS code and stored; with the seat that the company gives the user the call binds a number of the
 * provider's pool between his seat and the number called, and the call is recorded; 通讯录 fills the keypad with a number
 * picked from the phone's contacts. His account shows his seat and the
 * number that he binds once it is verified by its SMS code; his store's call records list his call and a colleague's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class VirtualPhoneJobTest extends JobBase {
    @Test
    public void aCallFromTheKeypadGoesThroughABoundNumberOnceTheUserHasASeat() throws Exception {
        MainFrameActivity main = MineJobTest.mineTab("13800000002", "house8899");
        JobHost.shortcut(main, "隐号通话");
        Activity virtualPhone = next();
        settle(500);
        virtualPhone.findViewById(R.id.tvCall).performClick();
        Activity keypad = next();
        RecyclerView keys = keypad.findViewById(R.id.rvCall);
        for (char key : "13912345678".toCharArray()) JobHost.row(keys, String.valueOf(key)).performClick();
        assertEquals("13912345678", ((TextView) keypad.findViewById(R.id.tvPhone)).getText().toString());
        keypad.findViewById(R.id.ivCall).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(keypad.getApplication()).peekNextStartedActivity() != null);
        Activity apply = next();
        assertEquals(VirtualPhoneApplyActivity.class, apply.getClass());
        assertEquals(1, backEnd.list("virtualPhoneCalls").size());
        // the trial's application: the phone is verified with the SMS code that the stand-in sent
        apply.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请先验证手机号", JobHost.toast());
        // leaving the SMS check without its code leaves the phone unverified
        cancelVerify(apply);
        assertTrue(apply.findViewById(R.id.tvVerify).isEnabled());
        org.robolectric.shadows.ShadowToast.reset();
        apply.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请先验证手机号", JobHost.toast());
        verify(apply, "13800000002", R.id.btn_ok);
        apply.findViewById(R.id.tvSubmit).performClick();
        JobHost.settleUntil(20000, () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "试用申请提交成功，我们会尽快安排业务经理联系您！") != null);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "试用申请提交成功，我们会尽快安排业务经理联系您！"));
        assertEquals("13800000002", backEnd.list("virtualPhoneTrials").get(0).getAsJsonObject().get("cellphone").getAsString());

        JsonObject seat = new JsonObject();
        seat.addProperty("pkUser", "e0000000-0000-0000-0000-000000000002");
        seat.addProperty("seat", "13800000002");
        backEnd.listToSave("virtualPhoneSeats").add(seat);
        keypad.findViewById(R.id.ivCall).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("virtualPhoneCalls").size() == 2);
        settle(1000);
        JsonObject call = backEnd.list("virtualPhoneCalls").get(1).getAsJsonObject();
        assertEquals("13800000002", call.get("TelA").getAsString());
        assertEquals("13912345678", call.get("TelB").getAsString());
        assertEquals("17100002222", call.get("TelX").getAsString());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(JobHost.find(dialog, "确定"));
        // 通讯录: the phone's contacts answer the pick of a number with that number's row, whose number fills the keypad's
        android.net.Uri contact = org.robolectric.Robolectric.setupContentProvider(standin.contacts.ContactsStandIn.class,
                android.provider.ContactsContract.AUTHORITY).add("张业主", "13911112222");
        find(keypad.getWindow().getDecorView(), "通讯录").performClick();
        assertNotNull(JobHost.picked(keypad, shadowOf(keypad).getNextStartedActivity(), null, contact));
        assertEquals("13911112222", ((TextView) keypad.findViewById(R.id.tvPhone)).getText().toString());

        // the number bound for single-hidden calls, once verified by its SMS code, is stored and shows in the account
        virtualPhone.findViewById(R.id.tvAccountInfo).performClick();
        Activity account = next();
        JobHost.settleUntil(20000, () -> "1个".contentEquals(((TextView) account.findViewById(R.id.tvSeat)).getText()));
        settle(500);
        assertEquals("1个", ((TextView) account.findViewById(R.id.tvSeat)).getText().toString());
        assertNotNull(find(account.findViewById(R.id.rvSeat), "13800000002"));
        account.findViewById(R.id.tvBind).performClick();
        Activity bind = next();
        ((TextView) bind.findViewById(R.id.etBindPhone)).setText("13700001234");
        bind.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请验证手机号", JobHost.toast());
        verify(bind, "13700001234", R.id.tvNext);
        bind.findViewById(R.id.tvSubmit).performClick();
        JobHost.settleUntil(20000, () -> "绑定成功".equals(JobHost.toast()) && "13700001234".contentEquals(((TextView) account.findViewById(R.id.tvBindAccount)).getText()));
        assertEquals("绑定成功", JobHost.toast());
        assertEquals("13700001234", ((TextView) account.findViewById(R.id.tvBindAccount)).getText().toString());

        // the call records of his store: the call made above and a colleague's, newest first
        virtualPhone.findViewById(R.id.tvCallRecord).performClick();
        Activity records = next();
        ViewGroup list = records.findViewById(R.id.rv_call_records);
        JobHost.settleUntil(20000, () -> JobHost.row(list, "139****5678") != null && JobHost.row(list, "陈先生") != null);
        int made = list.indexOfChild(JobHost.row(list, "139****5678"));
        assertTrue(made >= 0 && made < list.indexOfChild(JobHost.row(list, "陈先生")));

        // the introduction offers the trial's application
        virtualPhone.findViewById(R.id.tvIntroduce).performClick();
        find(next().getWindow().getDecorView(), "申请试用").performClick();
        assertEquals(VirtualPhoneApplyActivity.class, next().getClass());
    }

    @Test
    public void theCallRecordsOfAUserSeeingOnlyHisOwnAndInNoStoreListHimAsTheirStaff() throws Exception {
        com.google.gson.JsonObject permission = backEnd.list("virtualPhonePermissions").get(0).getAsJsonObject();
        com.google.gson.JsonElement scope = permission.get("permissionScope");
        permission.addProperty("permissionScope", 1);
        try {
            JobHost.mainFrame("13800000002", "house8899");
            com.dalvedor.module.sdk.db.SQLiteManager.execSQL("UPDATE UserModel SET PKCompanyDepartment = NULL WHERE PKUser='e0000000-0000-0000-0000-000000000002'");
            Activity records = org.robolectric.Robolectric.buildActivity(com.dalvedor.soft.android.presentation.VirtualPhone.view.CallRecordActivity.class).setup().get();
            TextView staff = records.findViewById(R.id.tv_staff);
            JobHost.settleUntil(20000, () -> staff.getText().length() > 0);
            assertEquals(com.dalvedor.module.sdk.setting.Session.getUserName(), staff.getText().toString());
        } finally { // the class's other case reads the store's scope
            permission.add("permissionScope", scope);
        }
    }

    /** Opens the SMS check of the phone from the screen's 验证 button and leaves it without entering the code. */
    private void cancelVerify(Activity screen) throws Exception {
        screen.findViewById(R.id.tvVerify).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(screen.getApplication()).peekNextStartedActivity() != null);
        Activity validate = next();
        validate.finish();
        settle(500);
        shadowOf(screen).receiveResult(validate.getIntent(), shadowOf(validate).getResultCode(), null);
    }

    /** Opens the SMS check of the phone from the screen's 验证 button, enters the code that the stand-in sent and confirms it. */
    private void verify(Activity screen, String phone, int confirm) throws Exception {
        screen.findViewById(R.id.tvVerify).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(screen.getApplication()).peekNextStartedActivity() != null);
        Activity validate = next();
        ViewGroup boxes = validate.findViewById(R.id.verificationViewCode);
        String code = backEnd.store.getAsJsonObject("smsCodes").get(phone).getAsString();
        for (int i = 0; i < code.length(); i++) ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        validate.findViewById(confirm).performClick();
        JobHost.settleUntil(20000, () -> validate.isFinishing());
        settle(1000);
        shadowOf(screen).receiveResult(validate.getIntent(), shadowOf(validate).getResultCode(), null);
    }
}
