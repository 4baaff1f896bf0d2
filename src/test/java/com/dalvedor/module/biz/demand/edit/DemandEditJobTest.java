package com.dalvedor.module.biz.demand.edit;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * From the clients tab: the main frame's add button opens the add-client form; an empty name or phone shows the
 * app's message and stores nothing; a new renting client is stored (its area range in order, however it was typed; its
 * demand type, demand remark and a tag set on the picker and the input pages that their fields open) and shows in the tab's list
 * and its detail; its detail's edit changes its price, stored and shown. A sandbox of its own
 * (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.demand.edit"})
public class DemandEditJobTest extends JobBase {
    @Test
    public void aNewClientIsStoredAndShowsInTheList() throws Exception {
        MainFrameActivity main = JobHost.clientsTab();
        JobHost.runLoginService(); // the company's client tags come down after the sign-in
        Activity edit = JobHost.addForm(main);
        int stored = backEnd.list("demands").size();

        JobHost.find(edit.getWindow().getDecorView(), "保存").performClick();
        settle(500);
        assertEquals("请填写客户姓名", JobHost.toast());
        type(edit, R.id.mEtName, "周女士");
        JobHost.find(edit.getWindow().getDecorView(), "保存").performClick();
        settle(500);
        assertEquals("请填写客户电话", JobHost.toast());
        assertEquals(stored, backEnd.list("demands").size());

        type(edit, R.id.mEtPhone1, "13912345678");
        type(edit, R.id.mEtMinTotalPrice, "3000");
        type(edit, R.id.mEtMaxTotalPrice, "5000");
        type(edit, R.id.mEtMinArea, "90");
        type(edit, R.id.mEtMaxArea, "50");
        type(edit, R.id.mEtRoom, "2");
        edit.findViewById(R.id.mDvDemandType).findViewById(R.id.mEtItemContent).performClick();
        Activity types = next();
        JobHost.row(types.findViewById(R.id.rv_common_choose_recycler_view), "公寓").performClick();
        shadowOf(edit).receiveResult(types.getIntent(), shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        edit.findViewById(R.id.mDvRemark).findViewById(R.id.mEtItemContent).performClick();
        Activity remark = next();
        type(remark, R.id.etComment, "想要朝南的两居");
        JobHost.find(remark.findViewById(R.id.titleBar), "保存").performClick();
        shadowOf(edit).receiveResult(remark.getIntent(), shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        edit.findViewById(R.id.tagViewDemand).performClick(); // 标签: the company's client tags, one picked
        Activity tags = next();
        JobHost.row(tags.findViewById(R.id.rvList), "急购").performClick();
        JobHost.find(tags.findViewById(R.id.titleBar), "确定").performClick();
        shadowOf(edit).receiveResult(tags.getIntent(), shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        JobHost.find(edit.getWindow().getDecorView(), "保存").performClick();
        JobHost.settleUntil(20000, () -> "客源保存成功".equals(JobHost.toast()));
        settle(1500);
        assertEquals("客源保存成功", JobHost.toast());
        assertTrue(edit.isFinishing());
        JsonObject saved = backEnd.find("demands", "customerName", "周女士");
        assertNotNull(saved);
        assertEquals(0, saved.get("houseType").getAsInt());
        assertEquals(50, saved.get("minArea").getAsInt());
        assertEquals(90, saved.get("maxArea").getAsInt());

        JobHost.settleUntil(20000, () -> JobHost.find(JobHost.clientPage(main).findViewById(R.id.rv_demand_list), "周女士") != null);
        settle(1000);
        RecyclerView list = JobHost.clientPage(main).findViewById(R.id.rv_demand_list);
        assertNotNull(JobHost.find(list, "周女士"));

        JobHost.row(list, "周女士").performClick();
        Activity detail = next();
        assertEquals("公寓", ((TextView) detail.findViewById(R.id.mTvType)).getText().toString());
        assertEquals("想要朝南的两居", ((TextView) detail.findViewById(R.id.mTvRemark)).getText().toString());
        assertNotNull(JobHost.find(detail.findViewById(R.id.tagsContainer), "急购"));
        JobHost.find(detail.findViewById(R.id.mTitleBar), "修改").performClick();
        edit = next();
        assertEquals(android.view.View.VISIBLE, ticked(edit, "急购")); // 标签: her 急购 ticked
        edit.findViewById(R.id.mIvHeadPic).performClick(); // 头像, whose menu picks the portrait
        assertEquals(android.view.View.VISIBLE, next().findViewById(R.id.ivTitleBarMenuImage).getVisibility());
        type(edit, R.id.mEtMinTotalPrice, "3500");
        JobHost.find(edit.getWindow().getDecorView(), "保存").performClick();
        JobHost.settleUntil(20000, () -> String.valueOf(backEnd.find("demands", "customerName", "周女士").get("minPrice")).replace("\"", "").equals("3500"));
        settle(1500);
        assertEquals(3500, backEnd.find("demands", "customerName", "周女士").get("minPrice").getAsInt());
        assertEquals("3500-5000元/月", ((TextView) detail.findViewById(R.id.mTvPrice)).getText().toString());

        // 手机联系人: the phone's contacts answer with the contact picked, whose name and number fill a new client's form
        android.net.Uri contact = org.robolectric.Robolectric.setupContentProvider(standin.contacts.ContactsStandIn.class,
                android.provider.ContactsContract.AUTHORITY).add("孙先生", "139 1234-0000");
        JobHost.online(main);
        android.view.ViewGroup fab = main.findViewById(R.id.main_floating_action_bar);
        fab.getChildAt(fab.getChildCount() - 1).performClick();
        fab.getChildAt(1).performClick();
        Activity picking = next();
        assertNotNull(JobHost.picked(picking, shadowOf(picking).getNextStartedActivity(), null, contact));
        assertEquals("孙先生", ((EditText) picking.findViewById(R.id.mEtName)).getText().toString());
        assertTrue(((EditText) picking.findViewById(R.id.mEtPhone1)).getText().toString().contains("13912340000"));
        assertEquals(android.view.View.GONE, ticked(picking, "急购")); // the new client holds no tag: 周女士's not ticked
    }

    /** Opens the form's 标签 and tells whether the tag's tick shows there; closes it. */
    private static int ticked(Activity form, String tag) throws Exception {
        form.findViewById(R.id.tagViewDemand).performClick();
        Activity tags = next();
        int shown = JobHost.row(tags.findViewById(R.id.rvList), tag).findViewById(R.id.ivTag).getVisibility();
        tags.finish();
        return shown;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
