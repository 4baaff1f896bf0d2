package com.dalvedor.soft.android.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.chat.view.activity.ChatActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.stream.Stream;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.row;
import static start.JobHost.settle;

/**
 * From the messages tab's colleagues a colleague's card opens the chat; a text goes through the chat server's
 * stand-in and waits for the colleague, who is away, among his unread messages; his answer arrives in the open chat
 * (and is acknowledged as read), and a picture and a voice note are uploaded and sent (the voice note plays); a later
 * one, with the chat closed, shows in the tab's conversation with its unread count and on the tab's badge, and reading
 * it clears both; pinned, his chat stands first and marked, and cleared it is empty when opened again; the tab's search finds him by part of his name. A house shared to him ("my friends" of its share) reaches him as its link (the share to contacts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.soft.android.Record"}) // the recorder's native encoder does nothing
public class ChatJobTest extends JobBase {
    private static final String ME = "e0000000-0000-0000-0000-000000000001", LI = "e0000000-0000-0000-0000-000000000002";

    @Test
    public void aTextReachesAColleagueAndHisAnswersAreCountedUntilRead() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.runLoginService(); // the company's colleagues
        main.findViewById(R.id.rb_message).performClick();
        JobHost.settleUntil(20000, () -> !"0".equals(badge(main)));
        settle(500);
        int mail = Integer.parseInt(badge(main)); // the unread mail
        // pinned on his card (置顶聊天), his chat stands first among the conversations, marked
        RecyclerView list = main.findViewById(R.id.xrv_messages);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(100);
        assertTrue(list.getChildAdapterPosition(row(list, "李置业")) > list.getChildAdapterPosition(row(list, "考勤")));
        row(list, "李置业").performClick();
        Activity opened = next();
        opened.findViewById(R.id.ivTitleBarMenuImage).performClick();
        next().findViewById(R.id.sobTopChat).performClick();
        opened.onBackPressed();
        shadowOf(main).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        settle(500);
        assertTrue(list.getChildAdapterPosition(row(list, "李置业")) < list.getChildAdapterPosition(row(list, "考勤")));
        assertNotNull(row(list, "李置业").getBackground());
        Activity chat = JobHost.chatWith(main, "李置业");
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("明天十点看文鼎苑");
        chat.findViewById(R.id.btn_send).performClick();
        JobHost.settleUntil(20000, () -> backEnd.find("chatMessages", "from", ME) != null);
        settle(1500);
        JsonObject sent = backEnd.find("chatMessages", "from", ME);
        assertEquals("明天十点看文鼎苑", sent.getAsJsonObject("body").get("message").getAsString());
        assertTrue(http("/ChatMessage/GetUnreadMessages?pkCity=0&pkUser=" + LI, null).contains("明天十点看文鼎苑"));

        http("/im/sendSingle", answer("好的，十点见"));
        JobHost.settleUntil(20000, () -> find(chat.getWindow().getDecorView(), "好的，十点见") != null && backEnd.find("chatMessages", "from", LI).get("read").getAsBoolean());
        settle(1500);
        assertNotNull(find(chat.getWindow().getDecorView(), "好的，十点见"));
        assertTrue(backEnd.find("chatMessages", "from", LI).get("read").getAsBoolean());

        // a picture from the gallery is uploaded and sent as its address
        chat.findViewById(R.id.btn_add).performClick();
        chat.findViewById(R.id.iv_send_more_image).performClick();
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(picture.getPath());
        ArrayList<LocalMedia> pickedList = new ArrayList<>();
        pickedList.add(picked);
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(pickedList));
        JobHost.settleUntil(20000, () -> newest().get("messageType").getAsInt() == 2);
        settle(2000);
        JsonObject image = newest();
        assertEquals(2, image.get("messageType").getAsInt());
        assertEquals(1, backEnd.list("uploadedFiles").size());

        // a voice note held to talk is recorded (the phone's encoder is native: the recording is the test's), sent and played
        chat.findViewById(R.id.btn_record).performClick();
        View talk = chat.findViewById(R.id.record_button);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        JobHost.settleUntil(20000, () -> {
            try (Stream<Path> files = Files.walk(Paths.get(Session.getBaseFileDir(), "Chat", "Voice"))) {
                return files.anyMatch(f -> f.toString().endsWith(".mp3"));
            } catch (Exception notYet) {
                return false;
            }
        });
        settle(1500);
        try (Stream<Path> files = Files.walk(Paths.get(Session.getBaseFileDir(), "Chat", "Voice"))) { // made by espeak-ng and ffmpeg
            Path recorded = files.filter(f -> f.toString().endsWith(".mp3")).findFirst().get();
            Files.copy(Paths.get("src/test/data/voice.mp3"), recorded, StandardCopyOption.REPLACE_EXISTING);
        }
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        JobHost.settleUntil(20000, () -> newest().has("voicePath") && backEnd.list("uploadedFiles").size() == 2);
        settle(2000);
        String voice = newest().get("voicePath").getAsString();
        assertEquals(2, backEnd.list("uploadedFiles").size());
        assertTrue(http("/ChatMessage/GetUnreadMessages?pkCity=0&pkUser=" + LI, null).contains(voice));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(2600, 0));
        chat.findViewById(R.id.bg_record_to).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) ReflectionHelpers.getField(chat, "mediaPlayer")).getState());

        chat.onBackPressed();
        settle(500);
        http("/im/sendSingle", answer("带上钥匙"));
        JobHost.settleUntil(20000, () -> badge(main).equals(String.valueOf(mail + 1)));
        settle(1500);
        RecyclerView messages = main.findViewById(R.id.xrv_messages);
        messages.scrollToPosition(messages.getAdapter().getItemCount() - 1); // the conversations come after the five entries
        settle(100);
        View conversation = row(main.getWindow().getDecorView(), "李置业");
        assertEquals("带上钥匙", ((TextView) conversation.findViewById(R.id.friend_content)).getText().toString());
        assertEquals("1", ((TextView) conversation.findViewById(R.id.drag_view)).getText().toString());
        assertEquals(String.valueOf(mail + 1), badge(main));
        conversation.performClick();
        Activity again = next();
        again.onBackPressed();
        shadowOf(main).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        JobHost.settleUntil(20000, () -> row(main.getWindow().getDecorView(), "李置业").findViewById(R.id.drag_view).getVisibility() == View.GONE);
        settle(500);
        conversation = row(main.getWindow().getDecorView(), "李置业");
        assertEquals(View.GONE, conversation.findViewById(R.id.drag_view).getVisibility());
        assertEquals(String.valueOf(mail), badge(main));

        // the tab's search finds him by part of his name and opens his chat
        main.findViewById(R.id.iv_find_friend).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.mEtKeyword)).setText("李置");
        JobHost.settleUntil(20000, () -> find(search.findViewById(R.id.rv_search_contacts), "李置业") != null);
        settle(1500);
        com.dalvedor.module.biz.message.announcement.AnnouncementJobTest.clickRow(search.findViewById(R.id.rv_search_contacts), "李置业");
        assertEquals(ChatActivity.class, next().getClass());

        // a house shared to him from its detail's "my friends" reaches the chat as its link
        main.findViewById(R.id.rb_house).performClick();
        JobHost.saleList(main).getChildAt(0).performClick();
        Activity detail = next();
        detail.findViewById(R.id.tvTakeShare).performClick();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我的好友") != null);
        settle(1000);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我的好友"));
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        settle(1000);
        Activity contacts = next();
        ExpandableListView friends = contacts.findViewById(R.id.lv_friends);
        JobHost.settleUntil(20000, () -> friends.getExpandableListAdapter() != null && friends.getExpandableListAdapter().getGroupCount() > 1);
        friends.expandGroup(1);
        settle(300);
        View li = find(friends, "李置业");
        while (li.getParent() != friends) li = (View) li.getParent();
        friends.performItemClick(li, friends.getPositionForView(li), 0);
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        settle(500);
        next();
        JobHost.settleUntil(20000, () -> newest().get("messageType").getAsInt() == 3);
        settle(1000);
        String link = http("/ChatMessage/GetUnreadMessages?pkCity=0&pkUser=" + LI, null);
        assertTrue(link, link.contains("\"messageType\":3") && link.contains("/share/house?pkHouse"));

        // his chat cleared on his card (清空聊天记录, 确定) is empty when opened again
        main.findViewById(R.id.rb_message).performClick();
        Activity talked = JobHost.chatWith(main, "李置业");
        assertNotNull(find(talked.findViewById(R.id.xrv_chats), "带上钥匙"));
        talked.findViewById(R.id.ivTitleBarMenuImage).performClick();
        next().findViewById(R.id.tvClearHistory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive).performClick();
        JobHost.settleUntil(20000, () -> "清除成功".equals(JobHost.toast()));
        assertNull(find(JobHost.chatWith(main, "李置业").findViewById(R.id.xrv_chats), "带上钥匙"));
    }

    @Test
    public void theTabsSearchFindsAColleagueInNoRegionOrGroup() throws Exception {
        JsonObject li = backEnd.find("users", "pkUser", LI);
        li.remove("regionName"); // he belongs to no region and no group: the company sends neither
        li.remove("groupName");
        try {
            MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
            JobHost.runLoginService(); // the company's colleagues
            main.findViewById(R.id.rb_message).performClick();
            settle(500);
            main.findViewById(R.id.iv_find_friend).performClick();
            Activity search = next();
            ((EditText) search.findViewById(R.id.mEtKeyword)).setText("李置");
            JobHost.settleUntil(20000, () -> find(search.findViewById(R.id.rv_search_contacts), "李置业") != null);
            settle(1500);
            assertNotNull(find(search.findViewById(R.id.rv_search_contacts), "李置业"));
        } finally {
            li.addProperty("regionName", "");
            li.addProperty("groupName", "");
        }
    }

    /** Taps the view where it or its nearest parent takes clicks. */
    private static void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** The body of the newest stored chat message. */
    private static JsonObject newest() {
        JsonArray messages = backEnd.list("chatMessages");
        return messages.get(messages.size() - 1).getAsJsonObject().getAsJsonObject("body");
    }

    /** A text from 李置业 to the user, as the chat server's own HTTP call sends it. */
    private static String answer(String text) {
        return "{\"id\":\"" + java.util.UUID.randomUUID() + "\",\"from\":\"" + LI + "\",\"to\":\"" + ME
                + "\",\"body\":{\"messageType\":1,\"message\":\"" + text + "\"}}";
    }

    private static String http(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backEnd.url() + path).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The words of the messages tab's badge. */
    private static String badge(MainFrameActivity main) {
        ViewGroup around = (ViewGroup) main.findViewById(R.id.message_badge).getParent();
        for (int i = 0; i < around.getChildCount(); i++) {
            View v = around.getChildAt(i);
            if (v instanceof TextView && v.getId() != R.id.message_badge) return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "0";
        }
        return "0";
    }
}
