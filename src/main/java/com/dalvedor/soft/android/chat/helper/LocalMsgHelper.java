/*
 * Reads and updates the local chat friend tables for the current Session user. getMessageList
 * merges each friend's IsTop flag from SNSUserFriends into the list from ChatItem and sorts pinned
 * items first. getCustomerListFromDB builds ChatItem rows from DalvedorUserFriends. The reset
 * methods set unread counts to zero with raw SQL, then detach that table's cached DAO entities.
 */
package com.dalvedor.soft.android.chat.helper;

import android.database.Cursor;
import android.text.TextUtils;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.model.ChatItem;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.chat.colleague.GetMyColleagueHelper;
import com.dalvedor.soft.android.chat.colleague.MyColleagueBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Reads the local chat tables: the message list, the customers (DalvedorUserFriends) and the
 * colleagues, and clears unread counts.
 */
public class LocalMsgHelper {

    private static final LocalMsgHelper INSTANCE = new LocalMsgHelper();

    private LocalMsgHelper() {}

    public static LocalMsgHelper instance() {
        return INSTANCE;
    }

    /**
     * The friends of the message list, the pinned first, each part newest first.
     */
    public List<ChatItem> getMessageList() {
        List<ChatItem> list = ChatItem.getFriendsFromDB(false);
        try (Cursor cursor = SQLiteManager.getDaoSession().getDatabase().rawQuery(
                "SELECT PKUserFriend, IsTop FROM SNSUserFriends WHERE PKUser = ?", new String[]{Session.getPKUser()})) {
            while (cursor.moveToNext()) {
                for (ChatItem item : list) {
                    // Each row is matched against every list item, so the work grows as rows times
                    // items; an item with no row keeps the isToped it came with.
                    if (item.PKUserFriend.toString().equals(cursor.getString(0))) {
                        item.isToped = cursor.getInt(1);
                    }
                }
            }
        }
        // Example: a pinned a (1) against an unpinned b (0) gives 0 - 1 = -1, so a sorts first.
        list.sort((a, b) -> b.isToped - a.isToped); // pinned chats first, each part in its order
        return list;
    }

    /**
     * The current user's customers, newest message first; a keyword filters them by name.
     */
    public static List<ChatItem> getCustomerListFromDB(String keyword) {
        String sql = "SELECT PKUserFriend, UserNameAlias, LastMessagePreview, LastMessageTime, UnreadMessageCount, HouseType"
                + " FROM DalvedorUserFriends WHERE PKUser = ? AND UserNameAlias IS NOT NULL";
        String[] args = new String[]{Session.getPKUser()};
        // The keyword becomes %keyword% and matches names that contain it; a % or _ typed in it
        // acts as a wildcard.
        if (!TextUtils.isEmpty(keyword)) {
            sql += " AND UserNameAlias LIKE ?";
            args = new String[]{Session.getPKUser(), "%" + keyword + "%"};
        }
        // Ties on LastMessageTime are broken by CreateTime, newest first.
        sql += " ORDER BY LastMessageTime DESC, CreateTime DESC";
        List<ChatItem> chatItems = new ArrayList<>();
        try (Cursor cursor = SQLiteManager.getDaoSession().getDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                ChatItem chatItem = new ChatItem();
                // A PKUserFriend that is not a UUID string makes UUID.fromString throw, which
                // fails the whole read.
                chatItem.PKUserFriend = UUID.fromString(cursor.getString(0));
                chatItem.UserNameAlias = cursor.getString(1);
                chatItem.LastMessagePreview = cursor.getString(2);
                chatItem.LastMessageTime = cursor.getString(3);
                chatItem.UnreadMessageCount = cursor.getInt(4);
                chatItem.houseType = cursor.getInt(5);
                // Every row read here is marked with the customer friend type.
                chatItem.FriendType = ChatItem.TYPE_CUSTOMER;
                chatItems.add(chatItem);
            }
        }
        return chatItems;
    }

    /**
     * Delegates to GetMyColleagueHelper.isMyColleague with the same user key.
     */
    public static MyColleagueBean queryColleague(String pkUser) {
        return GetMyColleagueHelper.isMyColleague(pkUser);
    }

    public static void resetDalvedorUserUnreadCount(String pkUserFriend) {
        SQLiteManager.getDaoSession().getDatabase().execSQL(
                "UPDATE DalvedorUserFriends SET UnreadMessageCount = 0 WHERE PKUserFriend = ? AND PKUser = ?",
                new Object[]{pkUserFriend, Session.getPKUser()});
        // the rows read before hold the old count, and a later update of one would write it back
        SQLiteManager.getDaoSession().getDalvedorUserFriendsEntityDao().detachAll();
    }

    /**
     * Works like the DalvedorUserFriends reset, but for SNSUserFriends and its DAO.
     */
    public static void resetSNSUserUnreadCount(String pkUserFriend) {
        SQLiteManager.getDaoSession().getDatabase().execSQL(
                "UPDATE SNSUserFriends SET UnreadMessageCount = 0 WHERE PKUserFriend = ? AND PKUser = ?",
                new Object[]{pkUserFriend, Session.getPKUser()});
        SQLiteManager.getDaoSession().getSNSUserFriendsDao().detachAll();
    }
}
