/*
 * Drives the app from its main frame through one client's detail screen, against the back end
 * inherited from JobBase, and asserts both the screens' text and what the back end stored. The
 * stored client is seeded with a photo path, sex and age first, so the portrait and more-info
 * screens can be checked later. The test then reveals and dials the phone, turns the client
 * invalid, and gives another client to the pool. Each screen is taken with next() and waited on
 * with settle or settleUntil before any assertion.
 */
package com.dalvedor.module.biz.demand.detail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.demand.edit.DemandItemEditorView;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.demand.PortraitActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.online;
import static start.JobHost.row;
import static start.JobHost.settle;

/**
 * From the clients tab: a row opens the client's detail with its number, price and state, the name and phone
 * masked; the phone button counts one view of the phone at the back end and shows them, then its pop dials it; a client
 * given to the pool (分配为抢客) offers 抢客 when reopened. A sandbox of its own
 * (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.demand.detail"})
public class DemandDetailJobTest extends JobBase {
    @Test
    public void aRowOpensTheClientsDetailWhosePhoneViewIsCounted() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        // The stored object is edited in place before the detail opens, so the seeded values
        // appear when the detail loads. The same object is read again later to check demandState.
        JsonObject stored = backEnd.find("demands", "demandNumber", "Z0001");
        stored.addProperty("photoPath", "/sdcard/temp/ma.jpg");
        stored.addProperty("sex", "0");
        stored.addProperty("age", "35");
        JobHost.clients(main, "租房").<RecyclerView>findViewById(R.id.rv_demand_list).getChildAt(0).performClick();
        Activity detail = next();
        // Waits up to 20 s for the loaded number, then settles one more second for the rest of the
        // screen.
        JobHost.settleUntil(20000, () -> text(detail, R.id.mTvNumber).equals("Z0001"));
        settle(1000);
        assertEquals("Z0001", text(detail, R.id.mTvNumber));
        assertEquals("2500-4000元/月", text(detail, R.id.mTvPrice));
        assertEquals("正常", text(detail, R.id.mTvStatus));
        // The name is masked before the phone is revealed; afterwards it reads 马先生.
        assertEquals("******", text(detail, R.id.mTvName));

        online(detail);
        detail.findViewById(R.id.mIvPhone).performClick();
        JobHost.settleUntil(20000, () -> text(detail, R.id.mTvPhone1).equals("13700000023"));
        settle(1000);
        // There is exactly one view record, so the reveal is counted once at the back end.
        assertEquals(1, backEnd.list("demandPhoneViews").size());
        assertEquals("马先生", text(detail, R.id.mTvName));
        assertEquals("13700000023", text(detail, R.id.mTvPhone1));
        // Revealing the phone also opens another screen. It is closed here so the detail is on top
        // again.
        next().finish(); // the follow-up that a phone view asks for, left
        // With the number already shown, the same button opens a popup instead, and its call entry
        // starts a tel: intent.
        detail.findViewById(R.id.mIvPhone).performClick(); // the number shown, the pop's 拨打电话 dials it
        settle(300);
        View numbers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(JobHost.find(numbers, "拨打电话"));
        JobHost.touch(numbers.findViewById(R.id.tv_virtual_phone_call_phone));
        assertEquals("tel:13700000023", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.mIvHeadPic).performClick();
        Activity portrait = next();
        assertNotNull(JobHost.find(portrait.getWindow().getDecorView(), "头像"));
        // The portrait screen receives the seeded path as its extra and returns the same path as
        // its result on back.
        assertEquals("/sdcard/temp/ma.jpg", portrait.getIntent().getStringExtra(PortraitActivity.REQUEST_PORTRAIT));
        portrait.onBackPressed();
        assertEquals("/sdcard/temp/ma.jpg", shadowOf(portrait).getResultIntent().getStringExtra(PortraitActivity.RESULT_PORTRAIT));
        detail.findViewById(R.id.mTvMore).performClick();
        Activity more = next();
        // The seeded sex "0" is shown as 男, and age 35 is shown unchanged.
        assertEquals("男", ((DemandItemEditorView) more.findViewById(R.id.mDvSex)).getContent());
        assertEquals("35", ((DemandItemEditorView) more.findViewById(R.id.mDvAge)).getContent());
        more.finish();

        invalid(detail, "已找", "客户已买房");
        // 52 is the value the back end stores after the 已找 state is chosen.
        assertEquals(52, stored.get("demandState").getAsInt());
        assertEquals("已找", text(detail, R.id.mTvStatus));

        // Giving this client to the pool through tvDistributeGrab makes its reopened detail show
        // the 抢客 tip.
        row(JobHost.clients(main, "二手房"), "孙女士").performClick(); // a client given to the pool may be snatched
        Activity sun = next();
        sun.findViewById(R.id.mClAddCustomer).performClick();
        settle(300);
        // The bottom menu is a DialogFragment found by its tag, and its rows live in the dialog's
        // window.
        DialogFragment menu = (DialogFragment) ((FragmentActivity) sun).getSupportFragmentManager().findFragmentByTag("simple_bottom_dialog");
        row(menu.getDialog().getWindow().getDecorView(), "分配客源").performClick();
        next().findViewById(R.id.tvDistributeGrab).performClick();
        settle(1000);
        row(JobHost.clients(main, "二手房"), "孙女士").performClick();
        Activity reopened = next();
        JobHost.settleUntil(20000, () -> text(reopened, R.id.mTvNumber).equals("K0002"));
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.mTvTip).getVisibility());
        assertEquals("抢客", text(reopened, R.id.mTvTip));
    }

    /** Turns the client of the open detail to that invalid state, with the reason, by its menu's 客源转无效. */
    public static void invalid(Activity detail, String state, String reason) throws Exception {
        detail.findViewById(R.id.mClAddCustomer).performClick();
        settle(300);
        DialogFragment menu = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("simple_bottom_dialog");
        row(menu.getDialog().getWindow().getDecorView(), "客源转无效").performClick();
        Activity status = next();
        assertNotNull(JobHost.find(status.getWindow().getDecorView(), "更改状态")); // the rows' labels
        status.findViewById(R.id.llChangeStatus).performClick();
        // The status screen starts the state chooser for a result. The request is captured here
        // because Robolectric does not deliver the chooser's result by itself.
        ShadowActivity.IntentForResult asked = shadowOf(status).getNextStartedActivityForResult();
        Activity states = next();
        assertNotNull(JobHost.find(states.getWindow().getDecorView(), "选择状态"));
        row(states.getWindow().getDecorView(), state).performClick();
        // Hands the chooser's result code and intent back to the status screen by hand, as a real
        // return would.
        shadowOf(status).receiveResult(asked.intent, shadowOf(states).getResultCode(), shadowOf(states).getResultIntent());
        ((TextView) status.findViewById(R.id.etReason)).setText(reason);
        status.findViewById(R.id.tvSubmit).performClick();
        // Returns only after the detail shows the new state, so callers can assert on it right
        // away.
        JobHost.settleUntil(20000, () -> text(detail, R.id.mTvStatus).equals(state));
        settle(1000);
    }

    // Casts without a check, so the id must name a TextView in the activity.
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
