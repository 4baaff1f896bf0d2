package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.house.addedit.HouseAddEditActivity;
import com.dalvedor.module.biz.house.addedit.HouseDuplicatedActivity;
import com.dalvedor.module.biz.house.list.HouseListAdapter;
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

import java.util.ArrayList;
import java.util.Collections;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a house as a person does, with the back end's stand-in: on the sale tab the floating bar's "录入房源" opens the
 * add screen; a house without a community or an area is refused with the app's message; a community that the search
 * does not find is added in its district and block (one tap on each opens its chooser), and the next search finds it; one at the door of a stored
 * house (its community found by the community search) is refused as a likely duplicate, the duplicates shown; at its
 * own door it is stored with its owner and its type's facility, its chosen 朝向, 装修 and 付款方式 (全款, which the "more" filter's
 * 付款 finds), and shows in the list, whose row opens its stored detail. A rental's 付款方式 offers the rent's own choices.
 * A rent house's 租售一体 asks for a look at its owner's phone, whose screen adds the sale of the same house, which the
 * sale list shows at once and the owner screen and the rent house's detail then open.
 * A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.addedit.entity"})
public class HouseAddJobTest extends JobBase {
    private static EditText field(Activity activity, int row, int id) {
        return activity.findViewById(row).findViewById(id);
    }

    /** Saves the house on the add screen; the app's message. */
    /** The community search finds 翠苑 and hands its first community, 翠苑一区, back to the form. */
    private static void cuiyuan(Activity form, Activity finder) throws Exception {
        ((EditText) finder.findViewById(R.id.mEtSearch)).setText("翠苑");
        JobHost.settleUntil(20000, () -> JobHost.find(finder.findViewById(R.id.lvResult), "翠苑一区") != null);
        JobHost.settle(1000);
        ListView found = finder.findViewById(R.id.lvResult);
        found.performItemClick(found.getChildAt(0), 0, 0);
        shadowOf(form).receiveResult(finder.getIntent(), shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
        JobHost.settle(1000);
    }

    private static String save(Activity add) throws Exception {
        ArrayList<View> menu = new ArrayList<>();
        add.findViewById(R.id.titleBar).findViewsWithText(menu, "保存", View.FIND_VIEWS_WITH_TEXT);
        menu.get(0).performClick();
        JobHost.settle(1000);
        return JobHost.toast();
    }

    @Test
    public void aHouseAtAStoredDoorIsRefusedAsADuplicateAndAtItsOwnDoorIsStoredAndListed() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.runLoginService(); // the city's districts, which the new community's chooser lists
        RecyclerView rows = JobHost.saleList(main);
        int before = backEnd.list("houses").size(); // none stored by the refused saves
        HouseAddEditActivity add = (HouseAddEditActivity) JobHost.addForm(main); // 录入房源
        assertEquals("请选择楼盘", save(add));

        // a community that the search does not find is added: one tap on 区县 and on 板块 opens its chooser; the form goes on with it
        add.findViewById(R.id.row_select_community).performClick();
        Activity search = JobHost.next();
        ((EditText) search.findViewById(R.id.mEtSearch)).setText("金桂花园");
        JobHost.settle(1000);
        search.findViewById(R.id.btnAddCommunity).performClick();
        Activity community = JobHost.next();
        for (String[] pick : new String[][]{{"区县", "西湖区"}, {"板块", "文三路"}}) {
            JobHost.touch(JobHost.find(community.getWindow().getDecorView(), pick[0]));
            Activity chooser = JobHost.next();
            JobHost.touch(JobHost.find(chooser.getWindow().getDecorView(), pick[1]));
            JobHost.result(chooser, community);
        }
        ((EditText) community.findViewById(R.id.etCommunityAddress)).setText("文二路88号");
        JobHost.tap(community.findViewById(R.id.title_bar), "保存");
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小区创建成功！") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive).performClick();
        JobHost.result(community, search);
        JobHost.result(search, add);
        assertEquals("金桂花园", ((TextView) add.findViewById(R.id.row_select_community).findViewById(R.id.tv_house_add_row_select_value)).getText().toString());

        add.findViewById(R.id.row_select_community).performClick();
        Activity finder = JobHost.next();
        ((EditText) finder.findViewById(R.id.mEtSearch)).setText("金桂"); // the next search finds it in its district and block
        JobHost.settleUntil(20000, () -> JobHost.find(finder.findViewById(R.id.lvResult), "西湖区 文三路") != null);
        assertNotNull(JobHost.find(finder.findViewById(R.id.lvResult), "金桂花园"));
        cuiyuan(add, finder);
        assertEquals("请填写面积", save(add));
        add.findViewById(R.id.row_select_house_building_type).performClick(); // its type names its facilities
        JobHost.settle(300);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "住宅");
        for (int row : new int[]{R.id.row_select_direction, R.id.row_select_decoration, R.id.row_select_pay_type}) { // 朝向 南北, 装修 精装, 付款方式 全款
            add.findViewById(row).performClick();
            JobHost.settle(300);
            JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row == R.id.row_select_direction ? "南北" : row == R.id.row_select_decoration ? "精装" : "全款");
        }
        assertFalse(add.findViewById(R.id.row_select_pay_type_2).isShown()); // one 付款方式 row
        add.findViewById(R.id.row_select_house_facilities).performClick();
        Activity picked = JobHost.next();
        JobHost.row(picked.findViewById(R.id.rvLifeFacility), "宽带").findViewById(R.id.clContainer).performClick();
        picked.findViewById(R.id.tvConfirm).performClick();
        shadowOf(add).receiveResult(picked.getIntent(), shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        field(add, R.id.row_multi_room_type, R.id.et_house_add_row_input_value_1).setText("3");
        field(add, R.id.row_multi_input_area, R.id.et_house_add_row_input_value_1).setText("95");
        field(add, R.id.row_input_price_total, R.id.et_house_add_row_input_value).setText("350");
        ((EditText) add.findViewById(R.id.et_house_add_row_door_number_input_value_1)).setText("3-2-301"); // S0001's door
        field(add, R.id.rowInputCustomerName, R.id.etInput).setText("孙先生");
        field(add, R.id.rowInputCustomerPhone, R.id.etContent).setText("13900000099");
        save(add);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("该房源疑似重复，是否查看重复房源？", ((TextView) dialog.findViewById(R.id.md_text_message)).getText().toString());
        assertEquals(before, backEnd.list("houses").size());
        TextView look = dialog.findViewById(R.id.md_button_positive); // the company refuses duplicates: only a look at them
        assertEquals("查看", look.getText().toString());
        look.performClick();
        Activity duplicates = JobHost.next();
        assertTrue(duplicates instanceof HouseDuplicatedActivity);
        assertTrue(JobHost.find(duplicates.findViewById(R.id.titleBar), "疑似重复房源").isShown());
        JobHost.touch(JobHost.row(duplicates.findViewById(R.id.rv_house_list), "翠苑一区")); // S0001's row opens its detail
        Activity duplicate = JobHost.next();
        assertTrue(((TextView) duplicate.findViewById(R.id.tvPrice)).getText().toString().startsWith("320"));
        duplicate.finish();
        duplicates.finish();

        ((EditText) add.findViewById(R.id.et_house_add_row_door_number_input_value_1)).setText("3-2-302");
        save(add);
        JobHost.settleUntil(20000, () -> backEnd.list("houses").size() > before);
        JobHost.settle(1000);
        JsonObject stored = backEnd.list("houses").get(before).getAsJsonObject();
        assertEquals("翠苑一区", stored.get("Community").getAsString());
        assertEquals(3500000, stored.get("PriceTotal").getAsDouble(), 0);
        assertEquals(3, stored.get("RoomCount").getAsInt());
        assertEquals("13900000099", stored.get("Cellphone").getAsString());
        assertEquals(3, Collections.frequency(HouseDetailJobTest.communities(rows), "翠苑一区"));

        int at = 0; // the new house's row opens its stored detail
        while (!((HouseListAdapter) rows.getAdapter()).getData().get(at).HouseNumber.equals(stored.get("HouseNumber").getAsString())) at++;
        rows.scrollToPosition(at);
        JobHost.settle(300);
        rows.findViewHolderForAdapterPosition(at).itemView.performClick();
        Activity detail = JobHost.next();
        assertEquals("翠苑一区", ((TextView) detail.findViewById(R.id.tvCommunityName)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tvPrice)).getText().toString().startsWith("350"));
        assertEquals("宽带", ((TextView) detail.findViewById(R.id.tvInfoFacility)).getText().toString());
        assertEquals("南北", ((TextView) detail.findViewById(R.id.tvInfoOriented)).getText().toString());
        assertEquals("精装", ((TextView) detail.findViewById(R.id.tvInfoDecoration)).getText().toString());
        assertEquals("全款", ((TextView) detail.findViewById(R.id.tvInfoPayType)).getText().toString());
        detail.finish(); // back to the list, as a person goes: an open detail takes the next save's refresh as its own
        ((View) rows.getParent()).findViewById(R.id.nav_item_more).performClick(); // 更多 → 付款 全款 lists it alone
        Activity more = JobHost.next();
        JobHost.settle(500);
        JobHost.tap(HouseFilterJobTest.scrolledTo(more.findViewById(R.id.mRvHouseFilter), "全款"), "全款");
        more.findViewById(R.id.mTvConfirm).performClick();
        JobHost.settle(1500);
        assertEquals("[翠苑一区]", HouseDetailJobTest.communities(rows).toString());
        ((View) rows.getParent()).findViewById(R.id.fl_clear_filter_param).performClick();
        JobHost.settle(1500);

        JobHost.tap(main.findViewById(R.id.tl_tab_house_list_outer), "租房");
        JobHost.settle(1500);
        ViewPager pages = main.findViewById(R.id.vp_house_list_outer);
        View rents = ((Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem())).requireView();
        // a rental's 付款方式 offers the rent's own pay list: its 半年付 is stored and listed
        HouseAddEditActivity rental = (HouseAddEditActivity) JobHost.addForm(main); // on the rent tab
        rental.findViewById(R.id.row_select_community).performClick();
        cuiyuan(rental, JobHost.next());
        field(rental, R.id.row_multi_input_area, R.id.et_house_add_row_input_value_1).setText("80");
        ((EditText) rental.findViewById(R.id.et_house_add_row_rent_value)).setText("4500");
        rental.findViewById(R.id.row_select_pay_type).performClick();
        JobHost.settle(300);
        View pays = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String pay : new String[]{"月付", "季付", "年付", "面议"}) assertNotNull(JobHost.find(pays, pay));
        JobHost.tap(pays, "半年付");
        int rentals = backEnd.list("houses").size();
        save(rental);
        JobHost.settleUntil(20000, () -> backEnd.list("houses").size() > rentals);
        JobHost.settle(1000);
        assertEquals(2, backEnd.list("houses").get(rentals).getAsJsonObject().get("PayType").getAsInt());
        assertNotNull(JobHost.find(rents, "整租/半年付，80m²"));
        assertEquals("[翠苑一区, 文鼎苑]", HouseDetailJobTest.communities(rents.findViewById(R.id.rv_house_list)).toString());

        // 租售一体 of the rent house R0001: its detail asks for a look at the owner's phone, whose screen adds the sale
        JobHost.row(rents, "文鼎苑").performClick();
        more(JobHost.next(), "租售一体");
        JobHost.settleUntil(20000, () -> JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即查看") != null);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即查看");
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity owner = JobHost.next();
        JobHost.settle(600);
        owner.findViewById(R.id.tvOperate).performClick();
        JobHost.settle(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity sale = JobHost.next();
        field(sale, R.id.row_multi_input_area, R.id.et_house_add_row_input_value_1).setText("42");
        field(sale, R.id.row_input_price_total, R.id.et_house_add_row_input_value).setText("280");
        int houses = backEnd.list("houses").size();
        save(sale);
        JobHost.settleUntil(20000, () -> backEnd.list("houses").size() > houses);
        JobHost.settle(1000);
        JsonObject rent = backEnd.find("houses", "HouseNumber", "R0001"), sold = backEnd.list("houses").get(houses).getAsJsonObject();
        assertEquals(houses + 1, backEnd.list("houses").size()); // a sale of the same house beside R0001, which keeps its rent
        assertEquals(1, sold.get("HouseType").getAsInt());
        assertEquals(rent.get("PKHouse").getAsString(), sold.get("PKHouse").getAsString());
        assertEquals(0, rent.get("HouseType").getAsInt());
        assertEquals(3200, rent.get("RentPrice").getAsDouble(), 0);
        assertEquals(1, rent.get("IsSaleAndRental").getAsInt());
        assertEquals(1, sold.get("IsSaleAndRental").getAsInt());
        assertEquals(2, Collections.frequency(HouseDetailJobTest.communities(rows), "文鼎苑")); // the sale list shows it at once
        TextView operate = owner.findViewById(R.id.tvOperate); // and the owner screen opens the sale, not the rent
        assertEquals("查看售房", operate.getText().toString());
        operate.performClick();
        assertTrue(((TextView) JobHost.next().findViewById(R.id.tvPrice)).getText().toString().startsWith("280"));
        JobHost.row(rents, "文鼎苑").performClick(); // the rent house no longer asks: it opens its sale
        more(JobHost.next(), "查看售房");
        Activity saleDetail = JobHost.next();
        assertEquals("文鼎苑", ((TextView) saleDetail.findViewById(R.id.tvCommunityName)).getText().toString());
        assertTrue(((TextView) saleDetail.findViewById(R.id.tvPrice)).getText().toString().startsWith("280"));
    }

    /** Taps the action of the detail's more actions. */
    private static void more(Activity detail, String action) throws Exception {
        detail.findViewById(R.id.tvLookRecord).performClick();
        JobHost.settle(500);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
    }
}
