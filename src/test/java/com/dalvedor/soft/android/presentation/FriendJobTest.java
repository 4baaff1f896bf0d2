/*
 * Exercises friend features from a logged-in main frame: a phone lookup, an SMS invitation, a QR
 * card scanned from a picture and saved to contacts, an alias save retried after a server failure,
 * a profile opened without its user, and an own profile whose micro-station icon greys out.
 * Started activities are read either with next() or with the application shadow's
 * getNextStartedActivity. backEnd.handle replaces an endpoint's reply within one test. Native
 * graphics mode lets CodeUtils draw a real QR bitmap for the scan.
 */
package com.dalvedor.soft.android.presentation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvedor.module.biz.message.emaillist.MailJobTest;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.soft.android.DataModel.Model.SNSUsersModel;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Scanner.CaptureActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import org.robolectric.Robolectric;
import standin.server.BackEndStandIn;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.pick;
import static start.JobHost.settle;

/**
 * The messages tab's add-friend entry looks a phone number up: a wrong number is refused with the app's
 * message, a colleague shows with the chat button, an unknown number is invited by an SMS that carries the stored
 * invitation's link and goes to the phone's SMS app; a scanned card (a picture's QR code) is saved to the phone's contacts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.soft.android.presentation"})
public class FriendJobTest extends JobBase {
    @Test
    public void aNumberIsLookedUpAnUnknownOneInvitedBySmsAndACardSavedToContacts() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        main.findViewById(R.id.rb_message).performClick();
        settle(300);
        main.findViewById(R.id.iv_message_add_friend).performClick();
        Activity add = next();
        // A five-digit number is refused with a toast rather than looked up.
        search(add, "13800");
        assertEquals("请填写正确的手机号码!", JobHost.toast());
        search(add, "13800000002");
        // The lookup reply arrives asynchronously, so the test waits up to 20 s for the name
        // before asserting.
        JobHost.settleUntil(20000, () -> text(add, R.id.add_name).equals("李置业"));
        assertEquals("李置业", text(add, R.id.add_name));
        // For a registered colleague add_added must be visible.
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_added).getVisibility());

        search(add, "13912345678");
        // An unregistered number puts the invitation prompt in the name field.
        JobHost.settleUntil(20000, () -> text(add, R.id.add_name).equals("您的好友暂未注册，建议邀请"));
        assertEquals("您的好友暂未注册，建议邀请", text(add, R.id.add_name));
        add.findViewById(R.id.add_btn).performClick();
        Activity sms = next();
        assertEquals("13912345678", text(sms, R.id.tv_contacts_name));
        // The invitation stored for this number gives the id the SMS text must end with, tying the
        // message to that record.
        String id = backEnd.find("invitations", "Cellphone", "13912345678").get("PKInvitation").getAsString();
        String body = text(sms, R.id.edt_send_content);
        assertTrue(body, body.endsWith("/Mobile/Invitation?id=" + id));
        // Sending must hand off to the phone's SMS app: an ACTION_SENDTO intent to smsto: plus the
        // number, with the same body in sms_body.
        sms.findViewById(R.id.btn_send).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("smsto:13912345678", sent.getDataString());
        assertEquals(body, sent.getStringExtra("sms_body"));

        main.findViewById(R.id.rb_find).performClick();
        settle(300);
        main.findViewById(R.id.scanner).performClick();
        Activity scan = next();
        assertEquals(CaptureActivity.class, scan.getClass());
        // 相册 starts a gallery pick, and its intent is captured so the card file can answer it.
        find(scan.getWindow().getDecorView(), "相册").performClick();
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        // The QR holds a vCard with a name, a title and a mobile number, drawn at 400×400 px and
        // written as PNG to the cache dir.
        Bitmap code = CodeUtils.createImage("BEGIN:VCARD\r\nVERSION:3.0\r\nN:张明;\r\nTITLE:置业顾问\r\nTEL;CELL,VOICE:13912345678\r\nEND:VCARD", 400, 400, null);
        try (FileOutputStream out = new FileOutputStream(card)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(scan, gallery, card);
        Activity contact = next();
        // The contact screen must show the vCard's N and TITLE values.
        assertEquals("张明", text(contact, R.id.tv_name));
        assertEquals("置业顾问", text(contact, R.id.tv_position));
        contact.findViewById(R.id.btn_save).performClick();
        settle(300);
        View item = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "创建新联系人");
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        Intent insert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Saving hands the phone and name to the contacts app through an ACTION_INSERT intent.
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("13912345678", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("张明", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
    }

    @Test
    public void anAliasSavedAgainAfterAFailedSaveSendsTheNewName() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        List<String> sent = new ArrayList<>();
        // Records each alias the app sends and fails only the first call with 500.
        backEnd.handle("/ChatMessage/UpdateFriendAliasName", r -> {
            sent.add(r.param("userNameAlias"));
            return sent.size() == 1 ? BackEndStandIn.fail(500, "busy") : null;
        });
        Intent open = new Intent(main, PersonalNoteActivity.class).putExtra("Name", "李置业")
                .putExtra("PKUser", "u-friend").putExtra("FriendType", "SNSUser");
        PersonalNoteActivity note = Robolectric.buildActivity(PersonalNoteActivity.class, open).setup().get();
        String[] aliases = {"老李", "李哥"};
        for (int i = 0; i < aliases.length; i++) {
            // saves is a final copy of i + 1 for the lambda, the number of sends the handler must
            // have seen after this round.
            int saves = i + 1;
            ((EditText) note.findViewById(R.id.det_name)).setText(aliases[i]);
            // The save runs through the title bar's private mOnMenuClickListener, read by
            // reflection and called directly; renaming that field breaks the test.
            java.lang.reflect.Field menu = TitleBar.class.getDeclaredField("mOnMenuClickListener");
            menu.setAccessible(true);
            ((TitleBar.OnMenuClickListener) menu.get(note.findViewById(R.id.title_bar))).onClick();
            JobHost.settleUntil(5000, () -> sent.size() == saves);
            settle(300);
        }
        // After the failed first save, the second must send the new alias 李哥 rather than repeat
        // 老李.
        assertEquals("[老李, 李哥]", sent.toString());
    }

    @Test
    public void aProfileOpenedWithoutItsUserCloses() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class);
        // Without a User extra the profile must finish itself during setup.
        assertTrue(Robolectric.buildActivity(UserDetailActivity.class, open).setup().get().isFinishing());
    }

    @Test
    public void anOwnProfileGreysItsMicroStationWhenTheCompanyDataArrives() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        Intent open = new Intent(main, UserDetailActivity.class)
                .putExtra("User", SNSUsersModel.getSNSUserMyself()).putExtra("IsComeFromMine", true);
        // The latch holds the company-data reply until the profile has been set up, so the reply
        // lands on a screen already laid out.
        java.util.concurrent.CountDownLatch laidOut = new java.util.concurrent.CountDownLatch(1);
        backEnd.handle("/PCLogin/GetCompanyData", r -> {
            // Waits at most 5 s, then replies anyway with an empty weizhanInfo object.
            laidOut.await(5, java.util.concurrent.TimeUnit.SECONDS);
            com.google.gson.JsonObject data = new com.google.gson.JsonObject();
            data.add("weizhanInfo", new com.google.gson.JsonObject());
            return data;
        });
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class, open).setup().get();
        ImageView microStation = profile.findViewById(R.id.iv_weizhan);
        settle(300);
        laidOut.countDown();
        JobHost.settleUntil(20000, () -> microStation.getDrawable() != null);
        settle(300);
        // A log with no CalledFromWrongThread under RxKtSchedulers shows the reply touched the
        // views from the main thread.
        assertFalse(org.robolectric.shadows.ShadowLog.getLogsForTag("RxKtSchedulers").toString().contains("CalledFromWrongThread"));
        assertFalse(microStation.isEnabled());
        // An empty weizhanInfo must leave the icon disabled and drawn from icon_noweizhan.
        assertEquals(R.drawable.icon_noweizhan, shadowOf(microStation.getDrawable()).getCreatedFromResId());
    }

    // Types the number, clicks the view showing 搜索, and settles 1 s for the local check or the
    // lookup.
    private static void search(Activity add, String phone) throws Exception {
        ((EditText) add.findViewById(R.id.search_content)).setText(phone);
        find(add.getWindow().getDecorView(), "搜索").performClick();
        settle(1000);
    }


    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
