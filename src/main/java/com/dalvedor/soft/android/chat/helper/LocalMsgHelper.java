package com.dalvedor.soft.android.chat.helper;

import android.database.Cursor;
import android.text.TextUtils;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.model.ChatItem;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.chat.colleague.GetMyColleagueHelper;
import com.dalvedor.soft.android.chat.colleague.MyColleagueBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 本地会话：好友（SNSUserFriends）与客户（DalvedorUserFriends）的最后消息和未读数
 */
public class LocalMsgHelper {

    private static LocalMsgHelper instance;

    private List<ChatItem> messageList = new ArrayList<>();

    public static synchronized LocalMsgHelper instance() {
        if (instance == null) instance = new LocalMsgHelper();
        return instance;
    }

    /**
     * 最近一次 loadMessageList 读到的会话
     */
    public List<ChatItem> getMessageList() {
        return messageList;
    }

    /**
     * 从数据库读会话列表，最新消息在前
     */
    public List<ChatItem> loadMessageList() {
        List<ChatItem> list = new ArrayList<>(ChatItem.getFriendsFromDB(false));
        list.addAll(getCustomerListFromDB(null));
        Collections.sort(list, (a, b) -> String.valueOf(b.LastMessageTime).compareTo(String.valueOf(a.LastMessageTime)));
        messageList = list;
        return list;
    }

    /**
     * 客户会话；keyword 不为空时按名称筛选
     */
    public static List<ChatItem> getCustomerListFromDB(String keyword) {
        String sql = "SELECT * FROM DalvedorUserFriends WHERE PKUser=?";
        String[] args = {Session.getPKUser()};
        if (!TextUtils.isEmpty(keyword)) {
            sql += " AND UserNameAlias LIKE ?";
            args = new String[]{Session.getPKUser(), "%" + keyword + "%"};
        }
        sql += " ORDER BY LastMessageTime DESC, CreateTime DESC";
        List<ChatItem> chatItems = new ArrayList<>();
        try (Cursor cursor = SQLiteManager.getDaoSession().getDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                ChatItem chatItem = new ChatItem();
                chatItem.PKUserFriend = UUID.fromString(cursor.getString(cursor.getColumnIndex("PKUserFriend")));
                chatItem.UserNameAlias = cursor.getString(cursor.getColumnIndex("UserNameAlias"));
                chatItem.LastMessagePreview = cursor.getString(cursor.getColumnIndex("LastMessagePreview"));
                chatItem.LastMessageTime = cursor.getString(cursor.getColumnIndex("LastMessageTime"));
                chatItem.UnreadMessageCount = cursor.getInt(cursor.getColumnIndex("UnreadMessageCount"));
                chatItem.houseType = cursor.getInt(cursor.getColumnIndex("HouseType"));
                chatItem.FriendType = ChatItem.TYPE_CUSTOMER;
                chatItems.add(chatItem);
            }
        }
        return chatItems;
    }

    public static MyColleagueBean queryColleague(String pkUser) {
        return GetMyColleagueHelper.isMyColleague(pkUser);
    }

    public static void resetDalvedorUserUnreadCount(String pkUserFriend) {
        SQLiteManager.getDaoSession().getDatabase().execSQL("UPDATE DalvedorUserFriends SET UnreadMessageCount=0 WHERE PKUser=? AND PKUserFriend=?",
                new Object[]{Session.getPKUser(), pkUserFriend});
    }

    public static void resetSNSUserUnreadCount(String pkUserFriend) {
        SQLiteManager.getDaoSession().getDatabase().execSQL("UPDATE SNSUserFriends SET UnreadMessageCount=0 WHERE PKUser=? AND PKUserFriend=?",
                new Object[]{Session.getPKUser(), pkUserFriend});
    }
}
