package com.dalvedor.module.biz.mine.contract;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.message.announcement.AnnouncementJobTest;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Contracts from the mine tab's "合同": the list shows the company's stored contracts, a search the matching one
 * only and its filter those of the state picked; its detail shows the stored contract and its tasks, one of which is
 * completed and stored; its edit refuses an empty number
 * with the app's message and stores a new amount, which the detail shows again. A new contract of a house, its
 * required items picked (type, manager, client, addresses), is stored with the year's next number and found in the list,
 * its 登记人 the user;
 * the house detail previews its deal report, whose 发送 lists it under 消息 → 公告 → 成交战报. A rent house's new contract
 * opens its rent reminder.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest).
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.mine.contract"})
public class ContractJobTest extends JobBase {
    @Test
    public void aContractIsFoundAndItsAmountEdited() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        Activity list = JobHost.contracts(main);
        RecyclerView rows = list.findViewById(R.id.rvList);
        JobHost.settleUntil(20000, () -> find(rows, "文三新村  31501") != null && find(rows, "古荡新村  72601") != null);
        assertNotNull(find(rows, "文三新村  31501"));
        assertNotNull(find(rows, "古荡新村  72601"));

        list.<EditText>findViewById(R.id.search_content).setText("文三");
        list.findViewById(R.id.tv_search).performClick();
        JobHost.settleUntil(20000, () -> find(rows, "古荡新村  72601") == null && find(rows, "文三新村  31501") != null);
        assertNull(find(rows, "古荡新村  72601"));
        assertNotNull(find(rows, "文三新村  31501"));
        filter(list, R.id.tvStatus0);
        assertNull(find(rows, "文三新村  31501"));
        filter(list, R.id.tvStatus1);
        assertNotNull(find(rows, "文三新村  31501"));
        rows.getChildAt(0).performClick();
        Activity detail = next();
        JobHost.settleUntil(20000, () -> "HT2026001".contentEquals(detail.<TextView>findViewById(R.id.contract_number).getText())
                && detail.<RecyclerView>findViewById(R.id.rv_contract_process).getChildAt(1) != null);
        settle(600);
        assertEquals("HT2026001", detail.<TextView>findViewById(R.id.contract_number).getText().toString());
        assertEquals("张业主", detail.<TextView>findViewById(R.id.owner_name).getText().toString());
        RecyclerView tasks = detail.findViewById(R.id.rv_contract_process); // its tasks, made from the stored template
        assertNotNull(find(tasks, "签约"));
        assertNotNull(find(tasks.getChildAt(1), "过户"));
        tasks.getChildAt(1).performClick();
        Activity task = next();
        task.findViewById(R.id.choose_status_container).performClick();
        Activity state = next();
        ((android.view.View) find(state.findViewById(R.id.finish_ll), "已完成").getParent()).performClick();
        shadowOf(task).receiveResult(state.getIntent(), shadowOf(state).getResultCode(), shadowOf(state).getResultIntent());
        task.findViewById(R.id.btn_commit).performClick();
        JobHost.settleUntil(20000, () -> contract().getAsJsonArray("DealTasks").get(1).getAsJsonObject().get("Status").getAsInt() == 2);
        settle(1500);
        assertEquals(2, contract().getAsJsonArray("DealTasks").get(1).getAsJsonObject().get("Status").getAsInt());

        // its stored paper contract is listed in its files, shown and downloaded, which is followed up in the contract
        detail.findViewById(R.id.llContractFile).performClick();
        Activity files = next();
        assertNotNull(find(files.findViewById(R.id.rvList), "王经理"));
        JobHost.row(files.findViewById(R.id.rvList), "存量房买卖合同（纸质）").performClick();
        Activity paper = next();
        String file = backEnd.url() + "/contract/paper/HT2026001.pdf";
        assertEquals("https://file.dalvedor.com/pdfjs/web/viewer.html?file=" + file,
                shadowOf(paper.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl());
        paper.findViewById(R.id.tvDownload).performClick();
        JobHost.settleUntil(20000, () -> "下载成功".equals(JobHost.toast()) && contract().getAsJsonArray("DealContractEvents").size() > 0);
        assertEquals("下载成功", JobHost.toast());
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "HT2026001.pdf").toPath()), "ISO-8859-1").contains("(HT2026001 "));
        assertEquals("【系统跟进】打印纸质合同。【操作人】王经理", contract().getAsJsonArray("DealContractEvents").get(0).getAsJsonObject().get("Content").getAsString());

        ((android.view.View) find(detail.findViewById(R.id.rvContractDetailTab), "详情").getParent()).performClick();
        settle(1000);
        detail.findViewById(R.id.tvOperaLeft).performClick();
        Activity edit = next();
        JobHost.settleUntil(20000, () -> "HT2026001".contentEquals(edit.findViewById(R.id.mCvNumber).<EditText>findViewById(R.id.mEtItemContent).getText()));
        settle(1500);
        EditText number = edit.findViewById(R.id.mCvNumber).findViewById(R.id.mEtItemContent);
        number.setText("");
        find(edit.findViewById(R.id.mTitleBar), "保存").performClick();
        settle(1000);
        assertEquals("请填写合同编号", ShadowToast.getTextOfLatestToast());
        assertEquals("HT2026001", contract().get("ContractNumber").getAsString());

        number.setText("HT2026001");
        edit.findViewById(R.id.mCvAmount).<EditText>findViewById(R.id.mEtItemContent).setText("160");
        find(edit.findViewById(R.id.mTitleBar), "保存").performClick();
        JobHost.settleUntil(20000, () -> contract().get("ContractAmount").getAsInt() == 1600000);
        settle(1500);
        assertEquals(1600000, contract().get("ContractAmount").getAsInt());
        shadowOf(detail).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        JobHost.settleUntil(20000, () -> "1,600,000.00元".contentEquals(detail.<TextView>findViewById(R.id.contract_money_num).getText()));
        assertEquals("1,600,000.00元", detail.<TextView>findViewById(R.id.contract_money_num).getText().toString());

        // the house detail's "签约合同", after its follow-up, opens a new contract of the house signed today by the user
        com.dalvedor.module.sdk.SdkTestApp.useToasts();
        JobHost.saleList(main).getChildAt(0).performClick();
        androidx.fragment.app.FragmentActivity house = (androidx.fragment.app.FragmentActivity) next();
        Activity add = newContract(house);
        assertEquals("S0001", add.findViewById(R.id.clHouseNumber).<EditText>findViewById(R.id.mEtItemContent).getText().toString());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                add.findViewById(R.id.mCvCreateDate).<EditText>findViewById(R.id.mEtItemContent).getText().toString());
        assertEquals("无小组", add.findViewById(R.id.mCvGroup).<EditText>findViewById(R.id.mEtItemContent).getText().toString()); // the user is in no group (the all-zero key)
        // its required items filled through the app's own pickers, it is saved and listed
        save(add, "张先生");
        JobHost.settleUntil(20000, () -> backEnd.find("contracts", "BuyerName", "张先生") != null);
        settle(2000);
        com.google.gson.JsonObject added = backEnd.find("contracts", "BuyerName", "张先生");
        assertEquals("翠苑一区3幢", added.get("SellerAddress").getAsString());
        assertEquals("文三路100号", added.get("BuyerAddress").getAsString());
        // the house detail hands on the editor's deal report: its preview's 发送 lists it under 消息 → 公告 → 成交战报
        JobHost.result(add, house);
        Activity preview = next();
        preview.findViewById(R.id.mClSend).performClick();
        JobHost.settleUntil(20000, () -> "战报发送成功".equals(JobHost.toast()));
        assertEquals("战报发送成功", JobHost.toast());
        assertEquals(1, backEnd.list("dealReports").get(backEnd.list("dealReports").size() - 1).getAsJsonObject().get("templateID").getAsInt()); // the preview opens on the first template
        main.findViewById(R.id.rb_message).performClick();
        settle(300);
        AnnouncementJobTest.clickRow(main.findViewById(R.id.xrv_messages), "公告");
        Activity announcements = next();
        AnnouncementJobTest.click(announcements.getWindow().getDecorView(), "成交战报");
        android.view.ViewGroup reports = announcements.<androidx.viewpager.widget.ViewPager>findViewById(R.id.mViewPager);
        AnnouncementJobTest.clickRow(((android.view.ViewGroup) reports.getChildAt(2)).findViewById(R.id.mRvAnnouncement), "恭喜西湖店王经理售出翠苑一区一套，总业绩30000元。");
        assertEquals("售出《翠苑一区》一套", next().<TextView>findViewById(R.id.mTvContent).getText().toString());
        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.llContract).performClick();
        list = next();
        settle(2000);
        list.<EditText>findViewById(R.id.search_content).setText(added.get("ContractNumber").getAsString());
        list.findViewById(R.id.tv_search).performClick();
        settle(1500);
        assertNotNull(find(list.findViewById(R.id.rvList), "翠苑一区  3幢2单元301"));
        assertNull(find(list.findViewById(R.id.rvList), "文三新村  31501"));
        list.<RecyclerView>findViewById(R.id.rvList).getChildAt(0).performClick(); // its detail names the user as its 登记人
        Activity mine = next();
        JobHost.settleUntil(20000, () -> added.get("ContractNumber").getAsString().contentEquals(mine.<TextView>findViewById(R.id.contract_number).getText()));
        assertEquals("王经理", mine.<TextView>findViewById(R.id.register_person).getText().toString());

        // the signing screen's add pop-up shows its items' words: 其他合同 opens the other contract's form
        main.findViewById(R.id.llSign).performClick();
        Activity signing = next();
        settle(1000);
        JobHost.touch(signing.findViewById(R.id.ivTitleBarMenuImage));
        settle(500);
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        android.view.View pop = windows.getRootView(windows.getViewRootNames()[windows.getViewRootNames().length - 1]);
        assertNotNull(find(pop, "成交合同"));
        JobHost.touch(find(pop, "其他合同"));
        assertEquals("ContractOtherActivity", next().getClass().getSimpleName());

        // a rent house's new contract opens its rent reminder
        main.findViewById(R.id.rb_house).performClick();
        JobHost.tap(main.findViewById(R.id.tl_tab_house_list_outer), "租房");
        settle(1500);
        androidx.viewpager.widget.ViewPager pages = main.findViewById(R.id.vp_house_list_outer);
        JobHost.row(((androidx.fragment.app.Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem())).requireView(), "文鼎苑").performClick();
        androidx.fragment.app.FragmentActivity rent = (androidx.fragment.app.FragmentActivity) next();
        add = newContract(rent);
        save(add, "马先生");
        JobHost.result(add, rent);
        settle(1000);
        Intent reminder = null; // it opens beside the deal report's preview
        for (Intent i; (i = shadowOf(rent.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(RentContractRemindActivity.class.getName())) reminder = i;
        }
        assertNotNull(reminder);
        Activity remind = org.robolectric.Robolectric.buildActivity(RentContractRemindActivity.class, reminder).setup().get();
        assertEquals("租房定期收租提醒,文鼎苑,1室1厅1卫", remind.<ContractItemEditorView>findViewById(R.id.mCvRentRemindContent).getEditText());
        // its rent reminder's words, opened and left without saving, stay
        settle(1000);
        remind.findViewById(R.id.mClRentRemind).performClick();
        remind.findViewById(R.id.mCvRentRemindContent).findViewById(R.id.mEtItemContent).performClick();
        shadowOf(remind).receiveResult(shadowOf(remind).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("租房定期收租提醒,文鼎苑,1室1厅1卫", remind.<ContractItemEditorView>findViewById(R.id.mCvRentRemindContent).getEditText());
    }

    /** A contract stored without its additional data shows its detail, its loan bank 无. */
    @Test
    public void aContractWithoutAdditionalDataShowsNoBank() throws Exception {
        backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000003").remove("AdditionalData");
        Activity detail = JobHost.contract(JobHost.mainFrame("13800000001", "agent2026"), "古荡新村  72601", "详情");
        JobHost.settleUntil(20000, () -> "HT2026003".contentEquals(detail.<TextView>findViewById(R.id.contract_number).getText()));
        assertEquals("无", detail.<TextView>findViewById(R.id.contract_bank_num).getText().toString());
    }

    /** With 近期提醒 on, a reminder start date picked turns it off and is kept: the filter shows it when opened again. */
    @Test
    public void aReminderDatePickedAfterRecentRemindersIsKept() throws Exception {
        Activity list = JobHost.contracts(JobHost.mainFrame("13800000001", "agent2026"));
        find(list.findViewById(R.id.dropDownMenu), "筛选").performClick();
        settle(1000);
        list.findViewById(R.id.tvRemindRecently).performClick();
        list.findViewById(R.id.tvRemindStartData).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick(); // today, the picker's first date
        String today = java.time.LocalDate.now(start.PhoneClock.clock()).toString();
        assertEquals(today, list.<TextView>findViewById(R.id.tvRemindStartData).getText().toString());
        list.findViewById(R.id.tvConfirm).performClick();
        settle(1500);
        find(list.findViewById(R.id.dropDownMenu), "筛选").performClick();
        settle(1000);
        assertEquals(today, list.<TextView>findViewById(R.id.tvRemindStartData).getText().toString());
    }

    /** The phone turns while the list's 筛选 shows: the list stays, the filter, whose confirm no longer reaches it, closes, and 筛选 opens it anew. */
    @Test
    public void theFilterClosesWhenThePhoneTurns() throws Exception {
        Activity list = JobHost.contracts(JobHost.mainFrame("13800000001", "agent2026"));
        find(list.findViewById(R.id.dropDownMenu), "筛选").performClick();
        settle(1000);
        org.robolectric.android.controller.ActivityController<?> turning = org.robolectric.util.ReflectionHelpers.getField(shadowOf(list), "controller");
        Activity turned = turning.recreate().get();
        settle(1000);
        assertNull(turned.findViewById(R.id.tvConfirm));
        find(turned.findViewById(R.id.dropDownMenu), "筛选").performClick();
        settle(1000);
        assertNotNull(turned.findViewById(R.id.tvConfirm));
    }

    /** The house detail's "签约合同", after its follow-up: the form of a new contract of the house. */
    private static Activity newContract(androidx.fragment.app.FragmentActivity house) throws Exception {
        house.findViewById(R.id.tvLookRecord).performClick();
        settle(500);
        JobHost.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "签约合同");
        settle(1000);
        android.view.View track = house.getSupportFragmentManager().findFragmentByTag("track_dialog").requireView();
        track.<EditText>findViewById(R.id.etTrackContent).setText("业主同意签约，约好下周过户");
        track.findViewById(R.id.tvSave).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(house.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    /** Fills the form's required items through the app's own pickers, the client picked, and saves it: the form closes. */
    private static void save(Activity add, String client) throws Exception {
        // the form's one 下一步, at the foot below its scrolling items, runs its checks
        java.util.ArrayList<android.view.View> nexts = new java.util.ArrayList<>();
        add.getWindow().getDecorView().findViewsWithText(nexts, "下一步", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, nexts.size());
        android.view.View foot = nexts.get(0);
        assertTrue(foot.getId() == R.id.mBtNext && ((android.view.ViewGroup) foot.getParent()).getChildAt(0) instanceof android.widget.ScrollView);
        foot.performClick();
        settle(500);
        assertEquals("请选择可选择佣金类型！", JobHost.toast());
        choose(add, R.id.mCvCommissionType, "正常成交");
        choose(add, R.id.mCvSignManage, "李置业");
        add.findViewById(R.id.mCvCooperationRatio).<EditText>findViewById(R.id.mEtItemContent).setText("50");
        add.findViewById(R.id.mCvAmount).<EditText>findViewById(R.id.mEtItemContent).setText("300");
        add.findViewById(R.id.mCvOwnerAmount).<EditText>findViewById(R.id.mEtItemContent).setText("30000");
        comment(add, R.id.mCvOwnerAddress, "翠苑一区3幢");
        add.findViewById(R.id.mCvBuyerNumber).findViewById(R.id.mEtItemContent).performClick();
        Activity clients = next();
        JobHost.settleUntil(20000, () -> JobHost.row(clients.getWindow().getDecorView(), client) != null);
        settle(600);
        JobHost.row(clients.getWindow().getDecorView(), client).performClick();
        settle(500);
        find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        shadowOf(add).receiveResult(clients.getIntent(), shadowOf(clients).getResultCode(), shadowOf(clients).getResultIntent());
        settle(1500);
        comment(add, R.id.mCvBuyerAddress, "文三路100号");
        foot.performClick();
        settle(1500);
        add.findViewById(R.id.mBtSave).performClick();
        JobHost.settleUntil(20000, add::isFinishing); // stored, its approval asked for, it returns its deal report
    }

    /** Picks the named item in the add screen's list picker of the row. */
    private static void choose(Activity add, int row, String name) throws Exception {
        add.findViewById(row).findViewById(R.id.mEtItemContent).performClick();
        Activity picker = next();
        JobHost.row(picker.findViewById(R.id.rv_common_choose_recycler_view), name).performClick();
        shadowOf(add).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(500);
    }

    /** Writes the words on the comment screen that the add screen's row opens and keeps them. */
    private static void comment(Activity add, int row, String words) throws Exception {
        add.findViewById(row).findViewById(R.id.mEtItemContent).performClick();
        Activity screen = next();
        screen.<EditText>findViewById(R.id.etComment).setText(words);
        find(screen.findViewById(R.id.titleBar), "保存").performClick();
        shadowOf(add).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle(500);
    }

    /** Picks one state in the list's "筛选" and confirms it. */
    private static void filter(Activity list, int state) throws Exception {
        find(list.findViewById(R.id.dropDownMenu), "筛选").performClick();
        settle(1000);
        list.findViewById(state).performClick();
        list.findViewById(R.id.tvConfirm).performClick();
        settle(1500);
    }

    private static com.google.gson.JsonObject contract() {
        return backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000001");
    }
}
