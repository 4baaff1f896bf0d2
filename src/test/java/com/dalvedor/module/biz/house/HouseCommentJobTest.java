package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Comments on a house: in the house's edit, after the follow-up that a look at the secret comment asks for (an
 * empty one refused with the company's limit), the comment is written in the comment screen and stored with the house;
 * the detail's "查看保密信息" shows it in the comment screen. A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.customer.activity"})
public class HouseCommentJobTest extends JobBase {
    @Test
    public void aCommentWrittenInTheEditIsStoredAndShownFromTheDetail() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        RecyclerView rows = JobHost.saleList(main);
        rows.getChildAt(0).performClick();
        Activity detail = JobHost.next();
        Activity edit = more(detail, "修改房源");
        edit.findViewById(R.id.tvSeeComment).performClick(); // a look at the secret comment needs a follow-up first
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etTrackContent) != null);
        JobHost.settle(1000);
        View track = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        track.findViewById(R.id.tvSave).performClick(); // an empty one is refused with the company's limit
        JobHost.settle(1000);
        assertEquals("跟进至少输入5个字", JobHost.toast());
        ((EditText) track.findViewById(R.id.etTrackContent)).setText("查看保密备注前的日常维护跟进");
        track.findViewById(R.id.llType).performClick(); // the type chosen stays when its list is opened again and left by the back key
        Activity types = JobHost.next();
        JobHost.tap(types.findViewById(R.id.rv_common_choose_recycler_view), "议价");
        JobHost.result(types, edit);
        track.findViewById(R.id.llType).performClick();
        Activity again = JobHost.next();
        again.onBackPressed();
        JobHost.result(again, edit);
        assertEquals("议价", ((TextView) track.findViewById(R.id.tvType)).getText().toString());
        track.findViewById(R.id.tvSave).performClick();
        JobHost.settle(1000);
        edit.findViewById(R.id.rowSelectComment).findViewById(R.id.clRoot).performClick();
        Activity comment = JobHost.next();
        ((EditText) comment.findViewById(R.id.etComment)).setText("业主急售，底价可谈");
        JobHost.tap(comment.findViewById(R.id.titleBar), "保存");
        shadowOf(edit).receiveResult(comment.getIntent(), shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        ArrayList<View> save = new ArrayList<>();
        edit.findViewById(R.id.titleBar).findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        JobHost.settleUntil(20000, () -> backEnd.find("houses", "HouseNumber", "S0001").toString().contains("业主急售，底价可谈"));
        JobHost.settle(1500);
        assertEquals("业主急售，底价可谈", backEnd.find("houses", "HouseNumber", "S0001").get("InternalDescription").getAsString());

        rows.getChildAt(0).performClick();
        Activity shown = more(JobHost.next(), "查看保密信息");
        assertEquals("业主急售，底价可谈", ((TextView) shown.findViewById(R.id.tvContent)).getText().toString());
    }

    /** Taps the detail's more-actions entry: the screen it opens. */
    public static Activity more(Activity detail, String entry) throws Exception {
        detail.findViewById(R.id.tvLookRecord).performClick();
        JobHost.settle(500);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
        JobHost.settle(500);
        return JobHost.next();
    }
}
