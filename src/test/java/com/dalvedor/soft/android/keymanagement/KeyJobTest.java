package com.dalvedor.soft.android.keymanagement;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvedor.module.biz.house.HouseSnatchJobTest;
import com.dalvedor.module.biz.mine.approval.approvalDetail.ApprovalDetailActivity;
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
 * A house's key, opened from the houses tab's row and its detail's key entry: its details; a colleague's borrow
 * refuses a time after now, then waits for its approval (借钥匙, the company's setting), which the house's detail and the
 * key's details tell; the manager, the key approvals' approver, opens it from the key's details' button and passes
 * it, and the key is lent; given back it is in store again, and its records tell each step with the time of the
 * borrow; modified from its details' menu, the change is stored. A house
 * without a key (498万: none stored) reads 无 and registers a new one from the same entry, whose screen then closes,
 * waiting for its approval (新增钥匙); refused, the key is not kept and the house reads 无 again. A borrow whose picked
 * photo is gone from the phone by the time it is sent says the upload failed and can be sent again; nothing is stored.
 * A key photo whose record the back end fails says so and is sent again with the next one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class KeyJobTest extends JobBase {
    @Test
    public void aKeyIsLentAndGivenBackWithItsRecords() throws Exception {
        main = JobHost.mainFrame("13800000002", "house8899");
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
        JobHost.settleUntil(20000, borrow::isFinishing);
        assertEquals("申请已提交，审批后生效", JobHost.toast());
        assertEquals(2, backEnd.list("keyRecords").size());
        details = openKey("K-0301/借出（待审批）"); // the house's detail tells the key's state too
        assertEquals("李置业借钥匙待审批", text(details, R.id.mBtKeyApproval));
        main = JobHost.relaunch(main, "13800000001", "agent2026");
        details = openKey("K-0301/借出（待审批）");
        View button = details.findViewById(R.id.mBtKeyApproval);
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true); // the details scroll to it
        JobHost.touch(button); // the approver's button opens the borrow's approval
        Activity approval = next();
        assertTrue(approval instanceof ApprovalDetailActivity);
        HouseSnatchJobTest.decide(approval, R.id.contract_opera_two,
                () -> backEnd.find("houseKeys", "KeyNumber", "K-0301").get("KeyStatus").getAsInt() == 200);
        // back from the approval, the refreshed detail shows the house's entry once
        shadowOf(approval).receiveResult(new android.content.Intent(approval, com.dalvedor.module.biz.mine.approval.approvalDetail.ui.ApprovalSuggestActivity.class), ApprovalDetailActivity.APPROVAL_REQUEST, null);
        settle(1500);
        assertEquals(1, ((ViewGroup) approval.findViewById(R.id.custom_container)).getChildCount());

        details = openKey("K-0301/借出");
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
        rows.getChildAt(1).performClick();
        assertEquals("2026.12.01 10:00", text(next(), R.id.tv_collect_key_time)); // 登记时间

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
        assertEquals("申请已提交，审批后生效", JobHost.toast());
        HouseSnatchJobTest.decide(main, "王经理提交的新增钥匙", R.id.contract_opera_one, () -> backEnd.find("houseKeys", "KeyNumber", "K-1202") == null);
        assertEquals(null, backEnd.find("houseKeys", "KeyNumber", "K-1202"));
        main.findViewById(R.id.rb_house).performClick();
        JobHost.saleList(main).scrollToPosition(2);
        settle(300);
        JobHost.row(houses, "498万").performClick();
        assertEquals("无", text(next(), R.id.tvInfoKeys));
    }

    @Test
    public void aBorrowWhosePhotoIsGoneSaysSoAndCanBeSentAgain() throws Exception {
        main = JobHost.mainFrame("13800000002", "house8899");
        SdkTestApp.useToasts();
        JobHost.row(JobHost.saleList(main), "320万").performClick();
        next().findViewById(R.id.tvInfoKeys).performClick();
        Activity details = next();
        details.findViewById(R.id.tv_borrow_key).performClick();
        Activity borrow = next();
        ((TextView) borrow.findViewById(R.id.tv_borrow_key_time)).setText("2026.12.01 10:00");
        ViewGroup photos = borrow.findViewById(R.id.rv_attachment_photos);
        photos.getChildAt(0).findViewById(com.dalvedor.dynamic.R.id.iv_image).performClick(); // the add tile
        settle(500);
        JobHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "本地照片");
        android.content.Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "key.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        JobHost.pick(borrow, album, picture);
        JobHost.settleUntil(20000, () -> photos.getChildCount() == 2);
        assertEquals(2, photos.getChildCount()); // the photo and the add tile
        int records = backEnd.list("keyRecords").size();
        assertTrue(picture.delete()); // the photo deleted on the phone before the borrow is sent
        submit(borrow);
        JobHost.settleUntil(20000, () -> "上传图片失败".equals(JobHost.toast()));
        assertEquals("上传图片失败", JobHost.toast());
        assertTrue(find(borrow.getWindow().getDecorView(), "提交").isEnabled()); // it can be sent again
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); // no loading left
        assertEquals(records, backEnd.list("keyRecords").size());
        borrow.finish();
    }

    @Test
    public void aKeyLeftWithAThirdPartyWithoutAnOwnerOpensToBeModifiedAndTellsTheRightIsLacking() throws Exception {
        main = JobHost.mainFrame("13800000001", "agent2026");
        Activity details = openKey("K-0301/在库");
        com.google.gson.JsonObject key = backEnd.find("houseKeys", "KeyNumber", "K-0301");
        com.google.gson.JsonElement owner = key.get("PKUserOwner"), status = key.get("KeyStatus");
        try {
            key.remove("PKUserOwner"); // meanwhile the key is left with a third party (在第三方), which has no owner
            key.addProperty("KeyStatus", 400);
            ((TitleBar) details.findViewById(R.id.title_bar)).getMenuImageView().performClick();
            settle(600); // the menu's rows take no tap for their first half second
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvEdit).performClick();
            Activity modify = next();
            assertEquals(ModifyKeyActivity.class, modify.getClass());
            JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("在第三方", text(modify, R.id.tv_key_status));
            assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog); // not a crash of the screen's loading
            AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog(); // the right to modify is judged by the owner, and it has none
            assertEquals("无权限进行操作", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
            refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            JobHost.settleUntil(20000, modify::isFinishing);
            assertTrue(modify.isFinishing());
        } finally {
            key.add("PKUserOwner", owner);
            key.add("KeyStatus", status);
        }
    }

    @Test
    public void aKeyWithoutAnOwnerIsRefusedForEditFromItsDetails() throws Exception {
        main = JobHost.mainFrame("13800000001", "agent2026");
        com.google.gson.JsonObject key = backEnd.find("houseKeys", "KeyNumber", "K-0301");
        com.google.gson.JsonElement owner = key.remove("PKUserOwner");
        try {
            Activity details = openKey("K-0301/在库");
            JobHost.settleUntil(20000, () -> text(details, R.id.tv_key_status).length() > 0);
            ((TitleBar) details.findViewById(R.id.title_bar)).getMenuImageView().performClick();
            settle(600); // the menu's rows take no tap for their first half second
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvEdit).performClick();
            settle(300);
            assertEquals("无权限操作", JobHost.toast());
        } finally {
            key.add("PKUserOwner", owner);
        }
    }

    @Test
    public void aKeyPhotoWhoseRecordFailsIsSentAgainWithTheNextUpload() throws Exception {
        java.util.List<String> posts = new java.util.concurrent.CopyOnWriteArrayList<>();
        backEnd.handle("/HouseKeys/UploadKeyAttachments", r -> { // the first batch is not recorded
            posts.add(r.body);
            return posts.size() == 1 ? standin.server.BackEndStandIn.fail(1, "保存失败") : true;
        });
        try {
            main = JobHost.mainFrame("13800000001", "agent2026");
            SdkTestApp.useToasts();
            openKey("K-0301/在库").findViewById(R.id.tv_detail_attachment).performClick();
            Activity photos = next();
            java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "key.png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
                android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            for (String remark : new String[]{"门口信箱", "物业前台"}) { // a photo from the album with its remark, twice
                int sent = posts.size();
                ((TitleBar) photos.findViewById(R.id.title_bar)).getMenuImageView().performClick();
                settle(600);
                JobHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "本地照片");
                JobHost.pick(photos, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), picture);
                JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
                Activity remarks = next();
                ((EditText) remarks.findViewById(R.id.mEtRemark)).setText(remark);
                ((TitleBar) remarks.findViewById(R.id.mTitleBar)).getMenuImageView().performClick();
                JobHost.result(remarks, photos);
                JobHost.settleUntil(20000, () -> posts.size() > sent);
                settle(500); // its answer comes back
                if (sent == 0) assertEquals("上传失败", JobHost.toast()); // the user is told
            }
            assertEquals(2, posts.size());
            assertTrue(posts.get(1), posts.get(1).contains("门口信箱")); // the first photo is sent again with the second
        } finally {
            backEnd.handle("/HouseKeys/UploadKeyAttachments", null); // no handler: not served again, as before
        }
    }

    private static MainFrameActivity main;

    /** The key of the sale house of 320万, from the houses tab's row and its detail's key entry, which reads as given. */
    private static Activity openKey(String keys) throws Exception {
        JobHost.row(JobHost.saleList(main), "320万").performClick();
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
