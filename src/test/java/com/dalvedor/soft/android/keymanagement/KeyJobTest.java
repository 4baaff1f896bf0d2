package com.dalvedor.soft.android.keymanagement;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.keymanagement.activity.AddKeyActivity;
import com.dalvedor.soft.android.keymanagement.activity.BorrowKeyInfoRegisterActivity;
import com.dalvedor.soft.android.keymanagement.activity.KeyDetailsActivity;
import com.dalvedor.soft.android.keymanagement.activity.KeyRecordsActivity;
import com.dalvedor.soft.android.keymanagement.activity.ModifyKeyActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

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
 * Job 18: a house's key, opened from the houses tab's row and its detail's key entry: its details; lending it refuses a
 * time after now, then lends it, which the house's detail tells; given back it is in store again, and its records tell each step; modified from its
 * details' menu, the change is stored. A house without a key (498万: none stored) reads 无 and registers a new one from
 * the same entry, whose screen then closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class KeyJobTest extends JobBase {
    @Test
    public void aKeyIsLentAndGivenBackWithItsRecords() throws Exception {
        main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        Activity details = openKey("K-0301/在库");
        assertEquals("在库", text(details, R.id.tv_key_status));
        assertEquals("K-0301", text(details, R.id.tv_key_number));
        details.findViewById(R.id.tv_borrow_key).performClick();
        Activity borrow = next();
        assertEquals(BorrowKeyInfoRegisterActivity.class, borrow.getClass());
        ((TextView) borrow.findViewById(R.id.tv_borrow_key_time)).setText("2099.01.01 10:00");
        submit(borrow);
        assertEquals("借钥时间须小于当前时间", JobHost.toast());
        assertEquals(1, backEnd.list("keyRecords").size());
        ((TextView) borrow.findViewById(R.id.tv_borrow_key_time)).setText("2026.12.01 10:00");
        submit(borrow);
        assertEquals(2, backEnd.list("keyRecords").size());

        details = openKey("K-0301/借出"); // the house's detail tells the key's state too
        assertEquals("借出", text(details, R.id.tv_key_status));
        assertEquals("还钥匙", text(details, R.id.tv_borrow_key));
        details.findViewById(R.id.tv_borrow_key).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(1000);
        assertEquals("在库", text(details, R.id.tv_key_status));

        details.findViewById(R.id.tv_detail_record).performClick();
        Activity records = next();
        assertEquals(KeyRecordsActivity.class, records.getClass());
        ViewGroup rows = records.findViewById(R.id.rvList);
        assertEquals(3, rows.getChildCount());
        assertEquals("已经归还", text(rows.getChildAt(0), R.id.tvType));
        assertEquals("已经借出", text(rows.getChildAt(1), R.id.tvType));

        ((TitleBar) details.findViewById(R.id.title_bar)).getMenuImageView().performClick();
        settle(600); // the menu's rows take no tap for their first half second
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvEdit).performClick();
        Activity modify = next();
        assertEquals(ModifyKeyActivity.class, modify.getClass());
        settle(1000);
        ((EditText) modify.findViewById(R.id.et_key_count)).setText("3");
        submit(modify);
        assertEquals(3, backEnd.find("houseKeys", "KeyNumber", "K-0301").get("KeyCount").getAsInt());

        androidx.recyclerview.widget.RecyclerView houses = JobHost.saleList(main);
        houses.scrollToPosition(2); // 498万, whose key the seed does not hold
        settle(300);
        JobHost.row(houses, "498万").performClick();
        Activity house = next();
        assertEquals("无", text(house, R.id.tvInfoKeys));
        house.findViewById(R.id.tvInfoKeys).performClick();
        Activity add = next();
        assertEquals(AddKeyActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_key_number)).setText("K-1202");
        ((EditText) add.findViewById(R.id.et_key_count)).setText("1");
        submit(add);
        assertEquals(1, backEnd.find("houseKeys", "KeyNumber", "K-1202").get("KeyCount").getAsInt());
        JobHost.settleUntil(20000, add::isFinishing);
        assertTrue(add.isFinishing()); // the screen closes with the app's word
        assertEquals("添加成功", JobHost.toast());
    }

    private static MainFrameActivity main;

    /** The key of the first sale house, from the houses tab's row and its detail's key entry, which reads as given. */
    private static Activity openKey(String keys) throws Exception {
        JobHost.saleList(main).getChildAt(0).performClick();
        Activity house = next();
        assertEquals(keys, text(house, R.id.tvInfoKeys));
        house.findViewById(R.id.tvInfoKeys).performClick();
        Activity activity = next();
        assertEquals(KeyDetailsActivity.class, activity.getClass());
        return activity;
    }

    private static void submit(Activity borrow) throws Exception {
        View menu = find(borrow.getWindow().getDecorView(), "提交");
        menu.performClick();
        settle(1000);
    }


    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
