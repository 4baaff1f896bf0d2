package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.addedit.HouseAddEditActivity;
import com.dalvedor.module.biz.house.housedetail.views.activities.AdjustPriceActivity;
import com.dalvedor.module.biz.house.list.HouseListAdapter;
import com.dalvedor.module.sdk.domain.entity.HouseListEntity;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.biz.house.housedetail.views.activities.HouseDetailActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.saleList;
import static start.JobHost.tap;

/**
 * The houses tab as a person uses it, with the back end's stand-in: the sale tab lists the company's stored sale houses,
 * a row opens the house's detail with its info, its description, its micro-site visitors and its bottom actions; the house is added to the favourites, a look at
 * the owner's phone is counted and shows it; the detail's price adjustment stores the new price, which the detail shows
 * when it loads again, and a floor above the listing price is refused; its door shows at a logged look, its community's
 * info shows the stored community; its edit's facilities, garage and tag are stored and shown; a temporary lock without its hours is refused, with them it is stored
 * and the detail shows the house locked. The detail names its entry clerk with the time, and the price log the change as a ratio.
 * A house deleted from its detail's menu leaves the list.
 * A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.housedetail.entity"})
public class HouseDetailJobTest extends JobBase {
    /** The communities of the list's rows, top down. */
    static List<String> communities(RecyclerView rows) {
        List<String> shown = new ArrayList<>();
        for (HouseListEntity house : ((HouseListAdapter) rows.getAdapter()).getData()) shown.add(house.Community);
        return shown;
    }

    /** The texts of the owner screen's rows. */
    private static String ownerPhones(Activity owner) {
        RecyclerView rows = owner.findViewById(R.id.rvList);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) texts.append(((TextView) rows.getChildAt(i).findViewById(R.id.tvPhone)).getText()).append(' ');
        return texts.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aSaleRowOpensItsDetailWhosePriceAdjustmentIsStored() throws Exception {
        backEnd.find("houses", "HouseNumber", "S0001").addProperty("Description", "南北通透，满五唯一");
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.runLoginService(); // the company's house tags
        RecyclerView rows = saleList(main);
        assertEquals("[翠苑一区, 文鼎苑, 翠苑一区]", communities(rows).toString()); // pinned first, then by last tracking
        rows.getChildAt(0).performClick();
        HouseDetailActivity detail = (HouseDetailActivity) JobHost.next();
        assertEquals("翠苑一区", text(detail, R.id.tvCommunityName));
        assertTrue(text(detail, R.id.tvPrice).startsWith("320"));
        assertEquals("精装", text(detail, R.id.tvInfoDecoration)); // the seeded house's decoration
        assertEquals("写跟进", text(detail, R.id.tvAddTrack));
        assertEquals("南北通透，满五唯一", text(detail, R.id.tvInfoRemark));
        assertEquals("房源录入人/2026-11-02 10:00:00", text(detail, R.id.tvEntryClerkDesc)); // its entry clerk since the house's entry
        assertEquals("1", text(detail, R.id.tvVisitors)); // the micro-site's visitor of the house (晴天), whose face shows
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_visitor_avatar).getVisibility());
        tap(detail.findViewById(R.id.house_visitor_dynamic_layout), "收藏"); // its counters open the visitors' dynamics
        Activity visitors = JobHost.next();
        JobHost.settleUntil(20000, () -> ((RecyclerView) visitors.findViewById(R.id.rv_house_view)).getChildCount() > 0);
        assertEquals("数据统计", text(visitors, R.id.tvVisitorDynamic));
        assertEquals("1", text(visitors, R.id.tvVisitors));
        assertEquals("晴天", ((TextView) ((RecyclerView) visitors.findViewById(R.id.rv_house_view)).getChildAt(0).findViewById(R.id.tv_visitor_name)).getText().toString());
        visitors.finish();

        detail.findViewById(R.id.ivOperCollect).performClick();
        JobHost.settleUntil(20000, () -> "收藏成功".equals(JobHost.toast()));
        JobHost.settle(1000);
        assertEquals("收藏成功", JobHost.toast());
        assertEquals(0, backEnd.find("houseFavorites", "PKHouseDeal", "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2d1").get("DeleteStatus").getAsInt());

        detail.findViewById(R.id.llCustomer).performClick(); // the owner's phone, one look counted
        JobHost.settleUntil(20000, () -> shadowOf(detail.getApplication()).peekNextStartedActivity() != null);
        Activity owner = JobHost.next();
        assertEquals(1, backEnd.list("houseSecretLooks").size());
        assertTrue(ownerPhones(owner).contains("13900000011"));
        owner.finish();

        detail.findViewById(R.id.tvLookRecord).performClick();
        JobHost.settle(500);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "调价");
        AdjustPriceActivity adjust = (AdjustPriceActivity) JobHost.next();
        assertEquals("调价", ((TitleBar) adjust.findViewById(R.id.titleBar)).getTitleText());
        ((EditText) adjust.findViewById(R.id.etTotalPrice)).setText("."); // a price begun with its point, which the field makes "0.",
        ((EditText) adjust.findViewById(R.id.etTotalPrice)).getText().delete(0, 1); // and its 0 deleted
        ((EditText) adjust.findViewById(R.id.etTotalPrice)).setText("300");
        ((EditText) adjust.findViewById(R.id.etFloorPrice)).setText("310");
        JobHost.settle(600);
        adjust.findViewById(R.id.tvConfirm).performClick();
        JobHost.settle(600);
        assertEquals("底价不能高于挂牌价", JobHost.toast());
        ((EditText) adjust.findViewById(R.id.etFloorPrice)).setText("280");
        JobHost.settle(600);
        adjust.findViewById(R.id.tvConfirm).performClick();
        JobHost.settleUntil(20000, () -> adjust.isFinishing() && text(detail, R.id.tvPrice).startsWith("300"));
        JobHost.settle(1500);
        assertTrue(adjust.isFinishing());
        assertTrue(text(detail, R.id.tvPrice).startsWith("300"));
        assertEquals(3000000, backEnd.find("houses", "HouseNumber", "S0001").get("PriceTotal").getAsDouble(), 0);
        detail.findViewById(R.id.tvLookRecord).performClick(); // the price log shows the change against the price before
        JobHost.settle(500);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "调价");
        AdjustPriceActivity again = (AdjustPriceActivity) JobHost.next();
        JobHost.settleUntil(20000, () -> ((RecyclerView) again.findViewById(R.id.rvList)).getChildCount() > 0);
        View change = ((RecyclerView) again.findViewById(R.id.rvList)).getChildAt(0);
        assertEquals("-6.25%", ((TextView) change.findViewById(R.id.tvPriceChange)).getText().toString());
        assertEquals("--", ((TextView) change.findViewById(R.id.tvBasePriceChange)).getText().toString()); // no floor price before
        again.finish();

        detail.findViewById(R.id.tvInfoDoorplate).performClick(); // its door, at a look that is logged
        JobHost.settleUntil(20000, () -> text(detail, R.id.tvInfoDoorplate).endsWith("301"));
        JobHost.settle(1000);
        assertEquals("3幢2单元301", text(detail, R.id.tvInfoDoorplate)); // as the app stores a door
        assertEquals(2, backEnd.list("houseSecretLooks").get(1).getAsJsonObject().get("LogType").getAsInt());

        detail.findViewById(R.id.llCommunityInfo).performClick(); // the community's stored info
        Activity community = JobHost.next();
        assertEquals("翠苑物业", text(community, R.id.tvPropertyCompany));
        assertEquals("西湖区 | 文三路", text(community, R.id.tvBlock));

        detail.findViewById(R.id.tvLookRecord).performClick(); // its edit: facilities, a garage and a tag
        JobHost.settle(500);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改房源");
        HouseAddEditActivity edit = (HouseAddEditActivity) JobHost.next();
        edit.findViewById(R.id.row_select_house_facilities).performClick();
        Activity picked = JobHost.next();
        JobHost.row(picked.findViewById(R.id.rvLifeFacility), "宽带").findViewById(R.id.clContainer).performClick();
        JobHost.row(picked.findViewById(R.id.rvLifeFacility), "电梯").findViewById(R.id.clContainer).performClick();
        picked.findViewById(R.id.tvConfirm).performClick();
        shadowOf(edit).receiveResult(picked.getIntent(), shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        edit.findViewById(R.id.row_select_house_garage).performClick();
        picked = JobHost.next();
        ((android.widget.Switch) picked.findViewById(R.id.switchGarage)).setChecked(true);
        ((EditText) picked.findViewById(R.id.etDesc)).setText("地下车位");
        tap(picked.findViewById(R.id.titleBar), "确定");
        shadowOf(edit).receiveResult(picked.getIntent(), shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        edit.findViewById(R.id.row_select_house_tag).performClick();
        picked = JobHost.next();
        JobHost.settle(500);
        tap(picked.findViewById(R.id.rv_recycler_list), "近地铁");
        tap(picked.findViewById(R.id.title_bar), "确定");
        shadowOf(edit).receiveResult(picked.getIntent(), shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        tap(edit.findViewById(R.id.titleBar), "保存");
        JobHost.settleUntil(20000, () -> "有/地下车位".equals(text(detail, R.id.tvInfoGarage)) && "宽带、电梯".equals(text(detail, R.id.tvInfoFacility))
                && ((ViewGroup) detail.findViewById(R.id.tagsContainer)).getChildCount() > 0);
        JobHost.settle(2000);
        assertEquals("有/地下车位", text(detail, R.id.tvInfoGarage));
        assertEquals("宽带、电梯", text(detail, R.id.tvInfoFacility));
        assertEquals("近地铁", ((TextView) ((ViewGroup) detail.findViewById(R.id.tagsContainer)).getChildAt(0)).getText().toString());

        detail.findViewById(R.id.tvLookRecord).performClick(); // a temporary lock, for three hours
        JobHost.settle(500);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "临时锁盘");
        Activity lock = JobHost.next();
        assertEquals("确定", ((TextView) lock.findViewById(R.id.tvConfirm)).getText().toString());
        lock.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入锁盘时间", JobHost.toast());
        ((EditText) lock.findViewById(R.id.etHour)).setText("3");
        JobHost.settle(600);
        lock.findViewById(R.id.tvConfirm).performClick();
        JobHost.settleUntil(20000, () -> "设置成功".equals(JobHost.toast()));
        assertEquals("设置成功", JobHost.toast());
        assertEquals("9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2d1", backEnd.list("houseTempLocks").get(0).getAsJsonObject().get("PKObject").getAsString());
        JobHost.settleUntil(20000, () -> "锁盘".equals(text(detail, R.id.tvInfoNature))); // the detail shows it locked
        assertEquals("锁盘", text(detail, R.id.tvInfoNature));
        JobHost.waitFor(3 * 3600 + 60); // the lock runs out
        rows.getChildAt(0).performClick();
        HouseDetailActivity reopened = (HouseDetailActivity) JobHost.next();
        JobHost.settleUntil(20000, () -> !text(reopened, R.id.tvInfoNature).isEmpty());
        assertNotEquals("锁盘", text(reopened, R.id.tvInfoNature));
        reopened.findViewById(R.id.tvLookRecord).performClick(); // locked again for an hour: from the phone's time, which has moved on
        JobHost.settle(500);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "临时锁盘");
        Activity relock = JobHost.next();
        ((EditText) relock.findViewById(R.id.etHour)).setText("1");
        JobHost.settle(600);
        relock.findViewById(R.id.tvConfirm).performClick();
        JobHost.settleUntil(20000, () -> "锁盘".equals(text(reopened, R.id.tvInfoNature)));
        assertEquals("锁盘", text(reopened, R.id.tvInfoNature));

        rows.getChildAt(1).performClick(); // 文鼎苑, deleted from its detail, leaves the list
        Activity deleted = JobHost.next();
        deleted.findViewById(R.id.tvLookRecord).performClick();
        JobHost.settle(500);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除房源");
        JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        JobHost.settleUntil(20000, () -> "删除成功！".equals(JobHost.toast()));
        assertEquals("删除成功！", JobHost.toast());
        JobHost.settleUntil(20000, () -> !communities(rows).contains("文鼎苑"));
        assertEquals("[翠苑一区, 翠苑一区]", communities(rows).toString());
    }
}
