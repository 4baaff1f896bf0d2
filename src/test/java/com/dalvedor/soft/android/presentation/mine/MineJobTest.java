/*
 * Drives the mine tab's user flows end to end under Robolectric, against a back end whose JSON
 * store the tests read and edit directly. Each test logs in through mineTab or JobHost.mainFrame
 * and clicks through the screens. It waits for asynchronous work with settle or with settleUntil,
 * which polls a condition up to a time limit. It then checks both what the views and toasts show
 * and what the back end recorded. The helpers share the navigation steps and the reading of list
 * entries and web pages. Counts of uploaded files are taken before an upload, so the assertions
 * compare growth instead of absolute sizes.
 */
package com.dalvedor.soft.android.presentation.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.dalvedor.module.biz.mine.feedback.fragment.MyFeedbackFragment;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.AvatarUtils;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.pick;
import static start.JobHost.settle;

/**
 * The mine tab's jobs through the app from its start, with the back end's stand-in: the card shows the logged-in user;
 * account safety (settings) renames the user, changes the password once the old one is checked, binds a new phone
 * with its SMS code and closes the account; the general settings' network test, clearing local data and the about
 * page; the user's photo, picked from the album and cropped, is uploaded, stored and loaded on the card; feedback is
 * sent with a picture and listed with its reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class MineJobTest extends JobBase {
    /** In the company's common micro-site mode, a card set to the user's micro-site code shows the user's open and authorised mini program code. */
    @Test
    public void aCardSetToTheMicrositeCodeShowsTheMiniProgramCodeInCommonMode() throws Exception {
        // Deep copies are taken before the store is edited, so the finally block can put the
        // original objects back and the VIP and micro-site flags set here do not reach later tests
        // that read the same store.
        com.google.gson.JsonObject vip = backEnd.store.getAsJsonObject("vipAccount"), vipBefore = vip.deepCopy();
        com.google.gson.JsonObject site = backEnd.store.getAsJsonObject("companyData").getAsJsonObject("weizhanInfo"), siteBefore = site.deepCopy();
        vip.addProperty("weizhanXCXMode", 1); // the common mode: the micro-site is reached through the mini program
        // The two status flags and a far-off end time together set the account up as a current VIP
        // for the card's edit screen.
        vip.addProperty("vipStatus", 1);
        vip.addProperty("vipUserStatus", 1);
        vip.addProperty("vipEndTime", "2099-01-01 00:00:00");
        site.addProperty("authorizeStatus", 1); // the mini program is authorised and its code passed review
        site.addProperty("codeAuditStatus", 5);
        // Both code paths point at the back end's own host, so any fetch of the code images stays
        // on this machine.
        site.addProperty("weizhanQRCodePathUser", backEnd.url() + "/weizhan/me");
        site.addProperty("miniprogramQRCodePathUser", backEnd.url() + "/miniprogram/me.png");
        try {
            mineTab("13800000001", "agent2026");
            // The login service is run explicitly. The card is opened only after isXcxOpen reports
            // 2, which shows the company data has been stored; opening it earlier could let the
            // edit screen read the mode before it arrives.
            JobHost.runLoginService();
            JobHost.settleUntil(20000, () -> com.dalvedor.module.sdk.setting.VipAccountHelper.isXcxOpen() == 2); // the company's data stored
            // The card screen is opened directly with a name and phone, not through the tab. The
            // empty strings and the trailing 4 are passed as they are.
            com.dalvedor.module.sdk.router.Launcher.Companion.enterMyCardActivity("", "王经理", "13800000001", "", "", "", "", 4);
            Activity card = next();
            JobHost.tap(card.findViewById(R.id.titlebar_edit), "编辑");
            Activity edit = next();
            // With common mode, an authorised mini program and an approved code, the edit screen
            // labels the code as the personal mini program one.
            assertEquals("个人小程序", ((TextView) edit.findViewById(R.id.tvShowCode)).getText().toString());
        } finally {
            // JsonObject.add replaces an existing member of the same name, so this swaps the
            // snapshot back in whether or not the try block failed.
            backEnd.store.add("vipAccount", vipBefore);
            backEnd.store.getAsJsonObject("companyData").add("weizhanInfo", siteBefore);
        }
    }

    /**
     * Logs in and opens the mine tab. ARouter keeps the context of its first init (a process's one Application) in a
     * static that outlives a test's Application in this JVM: it is pointed at this test's, as a new process would have it.
     */
    static MainFrameActivity mineTab(String phone, String password) throws Exception {
        // mContext is a static field, so the reflective set passes null as the target. It must run
        // before login, so that routes opened later use this test's Application.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        MainFrameActivity main = JobHost.mainFrame(phone, password);
        // The settle after the click gives the tab's fragment time to load the user and its
        // shortcuts before callers read its views.
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        return main;
    }

    /** Logs in, opens the mine tab, its settings and their account safety. */
    private static Activity accountSafety(String phone, String password) throws Exception {
        MainFrameActivity main = mineTab(phone, password);
        // Opens the settings screen, then account safety from it; each next() call takes the
        // screen the previous click started.
        JobHost.touch(main.findViewById(R.id.iv_mine_setting));
        next().findViewById(R.id.tvAccountSafe).performClick();
        return next();
    }

    /** The names of a list's function entries, in order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, not the adapter's items, so entries scrolled out of
        // view are missing from the result. The order is the on-screen child order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_function_image)).getText().toString());
        }
        return names;
    }

    /** The page at the address, as a web view fetches it. */
    public static String page(String url) throws Exception {
        // Reads the page over a plain URL stream rather than through a WebView and decodes it as
        // UTF-8, so the Chinese text in it can be matched.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The entry of a list that shows the name. */
    public static View entry(RecyclerView list, String name) {
        // When the name is absent, indexOf gives -1 and getChildAt(-1) returns null, so the
        // caller's next call on the entry throws.
        return list.getChildAt(names(list).indexOf(name));
    }


    @Test
    public void theCardShowsTheUserWhoRenamesHimselfInAccountSafety() throws Exception {
        MainFrameActivity main = mineTab("13800000001", "agent2026");
        assertEquals("王经理", ((TextView) main.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.tv_account_phone)).getText().toString());
        assertEquals("示例房产·西湖店", ((TextView) main.findViewById(R.id.tv_company_name)).getText().toString());

        JobHost.touch(main.findViewById(R.id.iv_mine_setting));
        Activity settings = next();
        settings.findViewById(R.id.tvAccountSafe).performClick();
        Activity safety = next();
        safety.findViewById(R.id.rl_account_name).performClick();
        Activity update = next();
        ((EditText) update.findViewById(R.id.update_info_et_name)).setText("王");
        update.findViewById(R.id.save_btn).performClick();
        assertEquals("请输入符合规定字符", JobHost.toast());
        ((EditText) update.findViewById(R.id.update_info_et_name)).setText("王大明");
        update.findViewById(R.id.save_btn).performClick();
        JobHost.settleUntil(20000, () -> "修改成功".equals(JobHost.toast()));
        assertEquals("修改成功", JobHost.toast());
        // The rename is checked in the back end's users collection, looked up by the cellphone
        // field, and not only on screen.
        assertEquals("王大明", backEnd.find("users", "cellphone", "13800000001").get("userName").getAsString());

        // The settings activity is still alive, so account safety is reopened from it to show that
        // the new name reaches that screen.
        settings.findViewById(R.id.tvAccountSafe).performClick();
        assertEquals("王大明", ((TextView) next().findViewById(R.id.tv_account_name)).getText().toString());

        // the general settings' network test reaches this machine
        settings.findViewById(R.id.tvGeneral).performClick();
        Activity general = next();
        general.findViewById(R.id.tv_networktest).performClick();
        Activity network = next();
        ((EditText) network.findViewById(R.id.et_url)).setText("127.0.0.1");
        network.findViewById(R.id.bt_trace).performClick();
        JobHost.settleUntil(20000, () -> ((TextView) network.findViewById(R.id.tv_result)).getText().toString().contains("Address: 127.0.0.1"));
        assertTrue(((TextView) network.findViewById(R.id.tv_result)).getText().toString().contains("Address: 127.0.0.1"));

        // clearing local data: the house pictures kept from earlier work, the first option of the picker
        HouseImagesEntity kept = new HouseImagesEntity();
        // One house-image row and a last-sync time are stored first, so the clear has something to
        // remove. Afterward the row count drops to 0 and the sync time reads "0".
        kept.setPKHouseImage("c0000000-0000-0000-0000-000000000001");
        SQLiteManager.getDaoSession().getHouseImagesEntityDao().insertOrReplace(kept);
        SQLiteManager.saveTableLastSyncTime("HouseImages", "20261215");
        general.findViewById(R.id.tv_clearLocal).performClick();
        next().findViewById(R.id.tv_clear_hosue_image).performClick();
        // The confirm button is found by its text in the latest dialog's decor view, because the
        // dialog is not part of the settings activity.
        JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick(); // 内部房源
        JobHost.settleUntil(20000, () -> "清除成功".equals(JobHost.toast()));
        assertEquals("清除成功", JobHost.toast());
        assertEquals(0, SQLiteManager.getDaoSession().getHouseImagesEntityDao().count());
        assertEquals("0", SQLiteManager.getTableLastSyncTime("HouseImages"));

        // about: the product introduction's page from the stand-in's web host
        settings.findViewById(R.id.tvAbout).performClick();
        next().findViewById(R.id.rlIntroduce).performClick();
        // The about screen starts the web screen after a delay long enough that next() is called
        // only after a settle.
        settle(1000);
        Activity web = next();
        assertEquals(backEnd.url() + "/mobileweb/about/introduce", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theOldPasswordIsCheckedBeforeTheNewOneIsSaved() throws Exception {
        Activity safety = accountSafety("13800000002", "house8899");
        safety.findViewById(R.id.tv_account_password).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The old password is wrong by one character, so the back end check fails and only the
        // error toast follows; no update screen opens.
        DialogInputExtKt.getInputField(dialog).setText("house8898");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        JobHost.settleUntil(20000, () -> "密码错误！".equals(JobHost.toast()));
        assertEquals("密码错误！", JobHost.toast());

        safety.findViewById(R.id.tv_account_password).performClick();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(dialog).setText("house8899");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // peekNextStartedActivity does not consume the started intent, so the wait ends once the
        // update screen has been started and next() can still take it.
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity update = next();
        ((EditText) update.findViewById(R.id.update_info_et_newpassword)).setText("home2027");
        ((EditText) update.findViewById(R.id.update_info_et_confirmpassword)).setText("home2028");
        update.findViewById(R.id.update_info_btn_password).performClick();
        assertEquals("请确认密码一致", JobHost.toast());
        ((EditText) update.findViewById(R.id.update_info_et_confirmpassword)).setText("home2027");
        update.findViewById(R.id.update_info_btn_password).performClick();
        JobHost.settleUntil(20000, () -> "修改成功".equals(JobHost.toast()));
        assertEquals("修改成功", JobHost.toast());
        // The user's record in the store now holds the new password value under its password
        // field.
        assertEquals("home2027", backEnd.find("users", "cellphone", "13800000002").get("password").getAsString());

        // a new phone is bound with the SMS code that the stand-in sent to it
        safety.findViewById(R.id.rl_account_tel).performClick();
        Activity phone = next();
        ((EditText) phone.findViewById(R.id.tvNewCellphone)).setText("13912340002");
        phone.findViewById(R.id.tvNext).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity validate = next();
        ViewGroup boxes = validate.findViewById(R.id.verificationViewCode);
        // The back end keeps each code it sends in smsCodes, keyed by phone, and the code is read
        // from there instead of from any message.
        String code = backEnd.store.getAsJsonObject("smsCodes").get("13912340002").getAsString();
        // Each character of the code goes into the box with the same index, so the view must have
        // at least as many children as the code has characters.
        for (int i = 0; i < code.length(); i++) ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        validate.findViewById(R.id.btn_ok).performClick();
        // The wait ends on the safety screen's phone text, since the bind shows no toast to wait
        // for.
        JobHost.settleUntil(20000, () -> "13912340002".contentEquals(((TextView) safety.findViewById(R.id.tv_account_tel)).getText()));
        // Looking the user up by the new phone and finding the password set earlier shows that the
        // same record was rebound, not that a new one was made.
        assertEquals("home2027", backEnd.find("users", "cellphone", "13912340002").get("password").getAsString());
        assertEquals("13912340002", ((TextView) safety.findViewById(R.id.tv_account_tel)).getText().toString());

        // closing the account unbinds its phone with the SMS code sent to it
        JobHost.find(safety.findViewById(R.id.title_bar), "注销账号").performClick();
        next().findViewById(R.id.tvSure).performClick();
        // The settle lets the confirm dialog appear before its two buttons are read.
        settle(600);
        assertEquals("取消", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft)).getText().toString());
        assertEquals("确定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvRight)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        validate = next();
        boxes = validate.findViewById(R.id.verificationViewCode);
        // The code is read again, because a new one is sent to the bound phone for the unbind.
        code = backEnd.store.getAsJsonObject("smsCodes").get("13912340002").getAsString();
        for (int i = 0; i < code.length(); i++) ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        validate.findViewById(R.id.btn_ok).performClick();
        JobHost.settleUntil(20000, () -> JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机号解绑成功，请重新登录") != null);
        // After the unbind, no user in the store has that phone.
        assertEquals(null, backEnd.find("users", "cellphone", "13912340002"));
        assertTrue(JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机号解绑成功，请重新登录") != null);
    }

    @Test
    public void aFailedUnbindOrDeviceRebindLeavesTheCodeScreenReadyForAnotherTry() throws Exception {
        JobHost.mainFrame("13800000001", "agent2026");
        // The BindToDevice route is made to fail with code 1 and a message, for the whole test.
        backEnd.handle("/Mobile/BindToDevice", r -> standin.server.BackEndStandIn.fail(1, "设备绑定失败"));
        // Indexed by the UserType extra; only slots 3 and 5 are used, which map to the unbind and
        // device-change failure toasts.
        String[] failed = {"", "", "", "解绑失败!", "", "更换设备失败!"};
        for (int type : new int[]{3, 5}) {
            // The phone's earlier code is removed so that the wait below proves a fresh code was
            // sent for this round.
            if (backEnd.store.has("smsCodes")) backEnd.store.getAsJsonObject("smsCodes").remove("13800000009");
            // The code screen is built directly with the type and phone extras and set up through
            // its lifecycle, with no screen from the tab before it.
            Activity validate = org.robolectric.Robolectric.buildActivity(com.dalvedor.soft.android.presentation.ValidateCodeActivity.class,
                    new Intent().putExtra("UserType", type).putExtra("Cellphone", "13800000009")).setup().get();
            JobHost.settleUntil(20000, () -> backEnd.store.getAsJsonObject("smsCodes").has("13800000009"));
            ((EditText) validate.findViewById(R.id.etValidateCode)).setText(backEnd.store.getAsJsonObject("smsCodes").get("13800000009").getAsString());
            validate.findViewById(R.id.btnOK).performClick();
            JobHost.settleUntil(20000, () -> failed[type].equals(JobHost.toast()));
            // The extra settle after the toast gives any finish or button change time to happen
            // before the state is checked.
            settle(300);
            assertEquals(failed[type], JobHost.toast());
            // The button is still enabled and the screen is not finishing, so the user can enter a
            // code and submit again after the failure.
            assertTrue(validate.findViewById(R.id.btnOK).isEnabled());
            assertTrue(!validate.isFinishing());
        }
    }

    @Test
    public void theFunctionManagerChoosesTheMineTabsShortcuts() throws Exception {
        MainFrameActivity main = mineTab("13800000001", "agent2026");
        RecyclerView shortcuts = main.findViewById(R.id.rlAlwaysFunctionList);
        // The tab's shortcuts start as these eight, in this order.
        assertEquals(Arrays.asList("收藏", "足迹", "我要反馈", "预约看房", "VR全景", "房源纠错", "智能门锁", "房屋币"), names(shortcuts));
        main.findViewById(R.id.llFunctionManager).performClick();
        settle(300);
        Activity manager = next();
        RecyclerView always = manager.findViewById(R.id.rvAlwaysFunction);
        // Removes the footprint entry from the always-shown list. The same icon id on an entry in
        // the full list below adds that entry.
        entry(always, "足迹").findViewById(R.id.iv_remove_function).performClick();
        settle(200);
        RecyclerView all = manager.findViewById(R.id.rvAllFunction);
        entry(all, "房源视频").findViewById(R.id.iv_remove_function).performClick();
        settle(200);
        TitleBar titleBar = manager.findViewById(R.id.function_manage_title_bar);
        ArrayList<View> done = new ArrayList<>();
        titleBar.findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        // The first view under the title bar with the text "完成" saves the choice.
        done.get(0).performClick();
        settle(1000);
        // The list read here is the tab's own view from before, so it must have refreshed: the
        // footprint entry is gone and the video entry is appended last.
        assertEquals(Arrays.asList("收藏", "我要反馈", "预约看房", "VR全景", "房源纠错", "智能门锁", "房屋币", "房源视频"), names(shortcuts));
    }

    @Test
    public void theShortcutsAreListedOnceWhenTheTabIsShownAgainBeforeTheyArrive() throws Exception {
        // Does the same ARouter reset as mineTab. The reset is inlined because mineTab settles
        // after its first click, and this test needs the tab switches to follow one another with
        // no wait.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        // Mine, house, mine in a row, so the tab is shown again before its first shortcut load
        // returns. The count of 8 then shows the two loads did not list the shortcuts twice.
        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.rb_house).performClick();
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        RecyclerView shortcuts = main.findViewById(R.id.rlAlwaysFunctionList);
        assertEquals(8, shortcuts.getAdapter().getItemCount());
    }

    @Test
    public void aNewPhotoFromTheAlbumIsUploadedStoredAndShownOnTheCard() throws Exception {
        MainFrameActivity main = mineTab("13800000001", "agent2026");
        main.findViewById(R.id.iv_self_second_image).performClick();
        Activity detail = next();
        detail.findViewById(R.id.iv_take_photo).performClick();
        // Opens the popup's first item, which starts the album. getNextStartedActivity then
        // consumes that intent so it can be answered below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.first_item).performClick(); // 本地照片
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(detail.getCacheDir(), "me.png");
        // An 80×80 red bitmap is saved as a PNG in the cache, so the album's answer points at a
        // real image file.
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file is handed back to the detail screen as the album's pick, and the crop screen it
        // opens is taken next.
        pick(detail, album, picture);
        Activity crop = next();
        settle(1000);
        // The number of uploads before saving; the upload this save makes will sit at index kept.
        int kept = backEnd.list("uploadedFiles").size();
        JobHost.find(crop.findViewById(com.dalvedor.optimize.R.id.title_bar), "保存").performClick();
        // Waits until a new upload exists and the user's photoPath ends with that upload's path.
        // The photo is stored only after the upload returns.
        JobHost.settleUntil(20000, () -> backEnd.list("uploadedFiles").size() > kept && backEnd.find("users", "cellphone", "13800000001").get("photoPath").getAsString()
                .endsWith(backEnd.list("uploadedFiles").get(kept).getAsJsonObject().get("path").getAsString()));
        settle(2000);
        String stored = backEnd.find("users", "cellphone", "13800000001").get("photoPath").getAsString();
        assertTrue(stored.endsWith(backEnd.list("uploadedFiles").get(kept).getAsJsonObject().get("path").getAsString()));
        // back on the mine card, which loads the user's stored photo
        shadowOf(detail).receiveResult(crop.getIntent(), 1, shadowOf(crop).getResultIntent());
        detail.onBackPressed();
        shadowOf(main).receiveResult(detail.getIntent(), 1, shadowOf(detail).getResultIntent());
        settle(500);
        // The avatar URL for that user id must now equal the stored photoPath, which is what the
        // card loads.
        assertEquals(stored, AvatarUtils.Companion.headImageUrl("e0000000-0000-0000-0000-000000000001"));
    }

    @Test
    public void feedbackWithAPictureIsSentFromTheMineTabAndStored() throws Exception {
        MainFrameActivity main = mineTab("13800000001", "agent2026");
        entry(main.findViewById(R.id.rlAlwaysFunctionList), "我要反馈").performClick();
        Activity feedback = next();
        settle(500);
        // list stays null if no MyFeedbackFragment is attached, and shadowOf(list) then fails.
        WebView list = null; // the list's page, which its tab loads with the screen
        for (Fragment f : ((FragmentActivity) feedback).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFeedbackFragment) list = f.getView().findViewById(R.id.mWebView);
        }
        String url = shadowOf(list).getLastLoadedUrl();
        assertEquals(backEnd.url() + "/mobileweb/#/myFeedback", url);
        EditText text = feedback.findViewById(R.id.mEtFeedback);
        // A one-character text is rejected with a dialog, not a toast, so the check looks in the
        // latest dialog.
        text.setText("慢");
        feedback.findViewById(R.id.mBtSubmit).performClick();
        settle(500);
        assertNotNull(JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入超过3个汉字"));
        text.setText("房源列表打开太慢");
        // a picture of the gallery, picked by the album that the add tile opens
        File picture = new File(feedback.getCacheDir(), "slow.png");
        File second = new File(feedback.getCacheDir(), "slow2.png");
        // Two 40×40 PNGs are written to the cache, so the album can return two files in one pick.
        for (File f : new File[]{picture, second}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        RecyclerView pictures = feedback.findViewById(R.id.mRvQuestion);
        // Before any picture is added, the list's only child is the add tile.
        pictures.getChildAt(0).performClick();
        pick(feedback, shadowOf(feedback).getNextStartedActivityForResult().intent, picture, second);
        // Three items means the two pictures plus the add tile. The wait also requires the third
        // child to be laid out before its bounds are read.
        JobHost.settleUntil(5000, () -> pictures.getAdapter().getItemCount() == 3 && pictures.getChildAt(2) != null);
        assertEquals(3, pictures.getAdapter().getItemCount());
        View addTile = pictures.getChildAt(2); // beside the two pictures, on the screen
        // A left edge above 0 means the tile is not the first item, and its right edge fits within
        // the list's width.
        assertTrue(addTile.getLeft() > 0 && addTile.getRight() <= pictures.getWidth());
        int kept = backEnd.list("uploadedFiles").size();
        feedback.findViewById(R.id.mBtSubmit).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("feedbacks").size() == 1 && JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了") != null);
        settle(1500);
        JsonArray stored = backEnd.list("feedbacks");
        assertEquals(1, stored.size());
        assertEquals("房源列表打开太慢", stored.get(0).getAsJsonObject().get("Description").getAsString());
        assertEquals("13800000001", stored.get(0).getAsJsonObject().get("CellPhone").getAsString());
        assertEquals(2, stored.get(0).getAsJsonObject().getAsJsonArray("File").size());
        // One upload per picture: two more than were counted before the submit, matching the two
        // entries in the record's File array.
        assertEquals(kept + 2, backEnd.list("uploadedFiles").size());

        // the feedback's list, a page of the stand-in's web host, holds it with the reply that the maker's staff wrote
        JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了").performClick();
        settle(500);
        // Closing the dialog moves the pager to page 1, the list tab.
        assertEquals(1, ((ViewPager) feedback.findViewById(R.id.mViewPager)).getCurrentItem());
        // The reply is written straight into the stored record, so the next fetch of the list page
        // includes it.
        stored.get(0).getAsJsonObject().addProperty("Reply", "已优化列表加载，请更新后再试");
        // The list page is refreshed by calling its script, not by reloading the address.
        assertEquals("javascript:refreshFeedbackList()", shadowOf(list).getLastLoadedUrl()); // the page lists again
        // page fetches the address anew on each call, so both checks read the page as it is after
        // the reply was added.
        assertTrue(page(url).contains("房源列表打开太慢"));
        assertTrue(page(url).contains("回复：已优化列表加载，请更新后再试"));

        // a second feedback waits five minutes from the first, by the phone's clock
        text.setText("客源搜索打开太慢");
        feedback.findViewById(R.id.mBtSubmit).performClick();
        settle(500);
        // A second submit right after the first is blocked with a dialog asking to wait five
        // minutes.
        assertNotNull(JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请在5分钟后再次提交"));
        // After JobHost.waitFor(300) the same submit goes through, and the new record is appended
        // at index 1.
        JobHost.waitFor(300);
        feedback.findViewById(R.id.mBtSubmit).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("feedbacks").size() == 2);
        assertEquals("客源搜索打开太慢", backEnd.list("feedbacks").get(1).getAsJsonObject().get("Description").getAsString());
    }

    @Test
    public void anIntentionFormIsSentFromTheMineTabAndStored() throws Exception {
        MainFrameActivity main = mineTab("13800000001", "agent2026");
        RecyclerView market = main.findViewById(R.id.rvMarketCustomer);
        // Scans the laid-out market entries and clicks every one named "我的微店".
        for (int i = 0; i < market.getChildCount(); i++) {
            TextView name = market.getChildAt(i).findViewById(R.id.tvMarketCustomer);
            if (name.getText().toString().equals("我的微店")) market.getChildAt(i).performClick();
        }
        settle(300);
        next().findViewById(R.id.btn_apply).performClick();
        Activity form = next();
        // The form starts with the name taken from the user's record in the store.
        assertEquals(backEnd.find("users", "cellphone", "13800000001").get("userName").getAsString(),
                ((EditText) form.findViewById(R.id.edt_sale_apply_name)).getText().toString());
        form.findViewById(R.id.btn_sale_apply_submit).performClick();
        // The phone field is still empty, so the submit is rejected with the 11-digit toast at
        // once.
        assertEquals("请输入有效的联系号码(11位数)", JobHost.toast());
        ((EditText) form.findViewById(R.id.edt_sale_apply_phone_number)).setText("13912345678");
        ((EditText) form.findViewById(R.id.edt_sale_apply_information)).setText("想开通小程序");
        form.findViewById(R.id.btn_sale_apply_submit).performClick();
        settle(1000);
        JsonArray stored = backEnd.list("applyRequests");
        assertEquals(1, stored.size());
        // The application is stored with type "8" and the phone entered on the form, and the form
        // finishes after a successful submit.
        assertEquals("8", stored.get(0).getAsJsonObject().get("type").getAsString());
        assertEquals("13912345678", stored.get(0).getAsJsonObject().get("cellPhone").getAsString());
        assertTrue(form.isFinishing());
    }
}
