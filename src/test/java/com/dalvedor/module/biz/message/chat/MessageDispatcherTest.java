/*
 * Feeds single messages through MessageDispatcher.dispatchBodies. An observable holds one observer
 * subscribed to the friend, and the test checks both what that observer is told and the friend's
 * conversation row in the local database. Before each test, setUp prepares the app, the database
 * and the logged-in user "u1", resets the chat user pool and inits the dispatcher. Text messages
 * from the friend raise the unread count and become the preview. The user's own message and one
 * arriving while the friend's chat is active are still told to the observer but leave the count
 * unchanged. A message of an unrecognised type reaches no observer and creates no conversation
 * row.
 */
package com.dalvedor.module.biz.message.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.SNSUserFriends;
import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.messages.MsgIgnore;
import com.dalvedor.module.sdk.domain.messages.MsgText;
import com.dalvedor.module.sdk.utils.SharePrefManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Messages the chat client receives (as the unread pull hands them over) are told to the friend's observer and
 * counted unread in the friend's conversation, unless they are mine, the friend's chat is open, or unknown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageDispatcherTest {
    /**
     * The friend is the pool's customer id, which the observer below subscribes to.
     */
    private static final String FRIEND = ChatUserPoolKt.UUIDForCustomer;
    private final List<MessageBody<IMessage>> received = new ArrayList<>();
    private final ChatObservable observable = new ChatObservable();
    /**
     * Numbers each dispatched message: ids m1, m2, ... and timestamps 1700000000001,
     * 1700000000002, ..., so every message is distinct and later than the one before.
     */
    private int sent;

    @Before
    public void setUp() {
        SdkTestApp.use();
        SQLiteManager.Companion.init(RuntimeEnvironment.getApplication());
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser("u1");
            return Unit.INSTANCE;
        });
        // The first test marks the friend's chat active through this pool, so it is reset before
        // each test.
        ChatUserPool.instance().reset();
        MessageDispatcher.INSTANCE.init();
        observable.addObserver(new ChatObserver() {
            @Override
            public String subscribeId() {
                return FRIEND;
            }

            @Override
            public void notify(List<MessageBody<IMessage>> messages) {
                received.addAll(messages);
            }
        });
    }

    private void dispatch(String from, String to, IMessage body) {
        MessageBody<IMessage> message = new MessageBody<>("m" + (++sent), from, to, "", "", body, null, 1700000000000L + sent);
        MessageDispatcher.INSTANCE.dispatchBodies(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.singletonList(message)), observable);
    }

    private SNSUserFriends conversation() {
        // The row is keyed by owner 'u1' and the friend's id. The second test expects null when no
        // message has created it.
        return SQLiteManager.queryRawOne(SNSUserFriends.class, "where PKUser='u1' and PKUserFriend='" + FRIEND + "'");
    }

    @Test
    public void incomingMessagesAreToldAndCountedUnread() {
        dispatch(FRIEND, "u1", new MsgText("hello"));
        dispatch(FRIEND, "u1", new MsgText("are you there"));
        // Two messages from the friend: both are told, the unread count is 2 and the preview is
        // the later text.
        assertEquals(2, received.size());
        assertEquals(2, conversation().UnreadMessageCount);
        assertEquals("are you there", conversation().LastMessagePreview);

        dispatch("u1", FRIEND, new MsgText("yes")); // my own message is not unread
        ChatUserPool.setActivePKUser(FRIEND);        // nor one read in the open chat
        dispatch(FRIEND, "u1", new MsgText("ok"));
        // After "yes" and "ok" the count stays 2 while the preview moves to "ok", and the observer
        // has now seen all 4 messages.
        assertEquals(2, conversation().UnreadMessageCount);
        assertEquals("ok", conversation().LastMessagePreview);
        assertEquals(4, received.size());
    }

    @Test
    public void unknownMessageTypesAreDropped() {
        // The unrecognised type code must be dropped before any observer is told or any
        // conversation row is written.
        dispatch(FRIEND, "u1", new MsgIgnore(4242));
        assertEquals(0, received.size());
        assertNull(conversation());
    }
}
