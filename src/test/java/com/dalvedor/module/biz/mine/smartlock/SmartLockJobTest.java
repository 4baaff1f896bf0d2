/*
 * Runs one long Robolectric job through the smart lock flow: it adds a lock from the mine tab,
 * makes a house key that uses it, opens the lock and asks for a temporary password, then opens
 * again with altered lock data. Each step starts a screen, takes it with next() and waits on the
 * backend's lists or on the screen itself before asserting. The lock's name typed into the add
 * dialog is the text the key form later picks, so the two halves depend on that order. The helpers
 * openLock, choose and tap share the same next()/settle pattern as the test body.
 */
package com.dalvedor.module.biz.mine.smartlock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.module.biz.house.HouseSnatchJobTest;
import com.dalvedor.module.biz.mine.smartlock.activity.OpenSmartLockActivity;
import com.dalvedor.module.biz.mine.smartlock.activity.SmartLockPasswordActivity;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The mine tab's smart lock entry finds the lock in reach and adds it; a new key of a house chooses it; the key's
 * details open it once its approval (新增钥匙) is passed (the opening is recorded) and give a temporary password, both among the key's records; with another password the lock refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class SmartLockJobTest extends JobBase {
    // Primary key of the house whose key is made; the add-key route, both key-detail routes and
    // the houseKeys lookups all use it, so they must match.
    private static final String HOUSE = "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c2";

    // One test on purpose: each later step reads state the earlier ones stored, such as the lock's
    // name, the smart key and the record count.
    @Test
    public void theAddedLockIsChosenForAKeyAndOpensWithItsPasswordOnly() throws Exception {
        // A fixed last-known GPS fix is put on the location service before the main frame starts,
        // so screens that ask for the last known position get one.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.2774);
        location.setLongitude(120.1300);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Logs in with this phone number and password and returns the main frame.
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        // Must come after the main frame exists, so toasts go to this test's Application; the
        // refusal check at the end reads the toast text.
        SdkTestApp.useToasts();
        main.findViewById(R.id.rb_mine).performClick();
        settle(500);
        // tap climbs from the matched text to a clickable parent, so the whole row of the function
        // list takes the click.
        tap(main.findViewById(R.id.rlAlwaysFunctionList), "智能门锁");
        settle(500);
        Activity add = next();
        // The add screen's next button opens the lock list, which next() takes as the following
        // started activity.
        add.findViewById(R.id.tvNext).performClick();
        Activity locks = next();
        // Picks the lock by the label it shows in the list.
        tap(locks.findViewById(R.id.rvList), "S202_8C3A1F");
        // The name dialog only appears after the lock is reached, so this polls until the latest
        // dialog holds the name field; the cap of 20000 is passed to settleUntil.
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etLockName) != null);
        settle(600);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.etLockName)).setText("文鼎苑7-1202");
        name.findViewById(R.id.tvAdd).performClick();
        // Adding ends with the list screen finishing, which is the sign the lock was stored.
        JobHost.settleUntil(20000, () -> locks.isFinishing());
        settle(1000);
        assertTrue(locks.isFinishing());
        // Robolectric does not hand results between activities, so the list's result code and data
        // are fed to the add screen by hand; only then does the success panel show.
        shadowOf(add).receiveResult(locks.getIntent(), shadowOf(locks).getResultCode(), shadowOf(locks).getResultIntent());
        assertEquals(View.VISIBLE, add.findViewById(R.id.llSuccess).getVisibility());

        // Opens the add-key form straight by route for HOUSE.
        Launcher.Companion.enterAddKeyActivity(main, HOUSE, HouseType.Second, 1, -1);
        Activity addKey = next();
        addKey.findViewById(R.id.tv_key_type).performClick();
        // The key type list is a screen of its own; choose takes the smart lock row and returns
        // its answer to the form.
        choose(addKey, "智能锁");
        addKey.findViewById(R.id.tvSmartLock).performClick();
        // Finds the lock by the name given at the add dialog, which shows the added lock is
        // offered.
        choose(addKey, "文鼎苑7-1202");
        ((EditText) addKey.findViewById(R.id.et_key_number)).setText("K-1202");
        find(addKey.getWindow().getDecorView(), "提交").performClick();
        // Waits until the form's submit has stored a smart key in the backend.
        JobHost.settleUntil(20000, () -> backEnd.list("smartKeys").size() > 0);
        settle(1500);
        JsonObject smartKey = backEnd.list("smartKeys").get(0).getAsJsonObject();
        // Ties the stored smart key to the house's own key record through PKHouseKey.
        assertEquals(backEnd.find("houseKeys", "PKHouse", HOUSE).get("PKHouseKey").getAsString(), smartKey.get("PKHouseKey").getAsString());
        JobHost.settleUntil(20000, addKey::isFinishing);
        assertTrue(addKey.isFinishing()); // the key's screen closes
        // The key is only usable once approved; the condition polls until the house key's
        // ApproveStatus becomes 1.
        HouseSnatchJobTest.decide(main, "王经理提交的新增钥匙", R.id.contract_opera_two, // the new key waits for its approval
                () -> backEnd.find("houseKeys", "PKHouse", HOUSE).get("ApproveStatus").getAsInt() == 1);

        // openLock goes through the key details again, so each opening starts from a fresh screen.
        Activity open = openLock();
        open.findViewById(R.id.ivOpen).performClick();
        // A single opening adds exactly one smart lock record.
        JobHost.settleUntil(20000, () -> backEnd.list("smartLockRecords").size() == 1);
        settle(1500);
        assertEquals(1, backEnd.list("smartLockRecords").size());
        open.findViewById(R.id.tvPassword).performClick();
        Activity password = next();
        assertEquals(SmartLockPasswordActivity.class, password.getClass());
        password.findViewById(R.id.llNext).performClick();
        // Waits until the first stored password is also the text shown on the screen, so the shown
        // value comes from the backend.
        JobHost.settleUntil(20000, () -> backEnd.list("smartLockPasswords").size() > 0 && backEnd.list("smartLockPasswords").get(0).getAsJsonObject().get("password").getAsString()
                .contentEquals(((TextView) password.findViewById(R.id.tvPassword)).getText()));
        settle(1500);
        String given = backEnd.list("smartLockPasswords").get(0).getAsJsonObject().get("password").getAsString();
        assertEquals(given, ((TextView) password.findViewById(R.id.tvPassword)).getText().toString());
        Launcher.Companion.enterKeyDetailsActivity(HOUSE, HouseType.Second, "文鼎苑 7-1202", 0); // the key's records tell both
        next().findViewById(R.id.tv_detail_record).performClick();
        ViewGroup records = next().findViewById(R.id.rvList);
        // Records list newest first: the password at row 0, the earlier opening at row 1.
        assertEquals("生成临时密码", ((TextView) records.getChildAt(0).findViewById(R.id.tvType)).getText().toString());
        assertEquals("蓝牙开锁", ((TextView) records.getChildAt(1).findViewById(R.id.tvType)).getText().toString());

        // The regex matches the quoted aesKey field inside the LockData string and replaces only
        // its value, leaving the rest of the JSON text as it was.
        smartKey.addProperty("LockData", smartKey.get("LockData").getAsString().replaceAll("\"aesKey\":\"[^\"]*\"", "\"aesKey\":\"0000\""));
        open = openLock();
        open.findViewById(R.id.ivOpen).performClick();
        // The refused opening shows its reason as a toast; useToasts earlier is what makes it
        // readable here.
        JobHost.settleUntil(20000, () -> "开锁失败-Wrong lock password".equals(JobHost.toast()));
        assertEquals("开锁失败-Wrong lock password", JobHost.toast());
        // A refused opening adds no record, so the count stays at the one from the first opening.
        assertEquals(1, backEnd.list("smartLockRecords").size());
    }

    /** The key's details of the house, as the house detail opens them, and their smart lock's screen. */
    private static Activity openLock() throws Exception {
        // Opens the key details of HOUSE, then takes the next screen to press its open-key button.
        Launcher.Companion.enterKeyDetailsActivity(HOUSE, HouseType.Second, "文鼎苑 7-1202", 0);
        next().findViewById(R.id.mBtKeyOpen).performClick();
        Activity open = next();
        // Checks that the key leads to the smart lock screen and not another key screen.
        assertEquals(OpenSmartLockActivity.class, open.getClass());
        return open;
    }

    /** Picks the row of the list screen that the activity opened, and hands its answer back. */
    private static void choose(Activity activity, String words) throws Exception {
        // The list screen the activity just started.
        Activity list = next();
        tap(list.getWindow().getDecorView(), words);
        settle(300);
        // Delivers the list's result to the activity that opened it, since Robolectric does not do
        // it.
        shadowOf(activity).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle(300);
    }

    /** Taps the view under the root that shows the words, where it or its nearest parent takes clicks. */
    private static void tap(View root, String words) {
        // Fails with a NullPointerException if no view under root shows the words.
        View view = find(root, words);
        while (!view.isClickable() && view.getParent() instanceof ViewGroup) view = (View) view.getParent();
        // If no view up to the top is clickable, the click lands on the topmost view reached.
        view.performClick();
    }

}
