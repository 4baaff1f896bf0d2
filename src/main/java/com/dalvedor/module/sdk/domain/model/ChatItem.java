/*
 * Holds one conversation row for a chat list and loads such rows from the local SQLite tables
 * SNSUserFriends and UserModel. getFriendsFromDB and getFriendFromDB build SQL scoped to
 * Session.getPKUser(), run it through SQLiteManager, and map each cursor row to a ChatItem,
 * choosing the display name by company. reverseTop and cleanSNSUser write back to that same
 * SNSUserFriends row, keyed by PKUserFriend plus the session user. equals and hashCode use only
 * PKUserFriend, and the fixed UUID constants with their is/get helpers mark special conversation
 * slots.
 */
package com.dalvedor.module.sdk.domain.model;

import android.database.Cursor;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.SNSUserFriends;
import com.dalvedor.module.sdk.setting.Session;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class ChatItem implements Serializable, Cloneable, MultiItemEntity {

    /**
     * Fixed so Java serialization does not derive a new id from the class shape; changing it makes
     * previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 173499724670026898L;
    @Override
    public ChatItem clone() {
        try {
            ChatItem copy = (ChatItem) super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return this;
        }
    }
    /**
     * getFriendsFromDB writes the same text as a literal in its WHERE clause instead of using this
     * constant, so changing the value here alone does not change that filter.
     */
    public static final String ASSISTANT = "微站助手";
    /**
     * Values for itemType, which getItemType hands to the multi-type adapter to choose a row
     * layout.
     */
    public static final int FUNC_TYPE = 1;
    public static final int NORMAL_TYPE = 2;

    public static final int TYPE_FRIEND = 1;
    public static final int TYPE_SERVIER = 2;
    public static final int TYPE_COLLEAGUE = 3;
    public static final int TYPE_CUSTOMER = 4;
    public static final int TYPE_ASSISTANT = 5;
    public static final int ANNONYMOUS_CHAT = 6;
    public static final int TYPE_ATTENDANCE = 7;

        /**
         * Pin flag that reverseTop inverts into the stored IsTop column; neither query method here
         * fills it, so it is 0 unless set elsewhere.
         */
        public int isToped;

                @Override
    public String toString() {
        return "ChatItem{" +
                "PKUserFriend=" + PKUserFriend +
                ", server='" + server + '\'' +
                ", UserNameAlias='" + UserNameAlias + '\'' +
                ", LastMessagePreview='" + LastMessagePreview + '\'' +
                ", LastMessageTime='" + LastMessageTime + '\'' +
                ", UnreadMessageCount=" + UnreadMessageCount +
                ", houseType=" + houseType +
                ", DraftContent='" + DraftContent + '\'' +
                ", DraftCreateTime=" + DraftCreateTime +
                '}';
    }

    /**
     * Defaults to NORMAL_TYPE; setting it to FUNC_TYPE makes the adapter render the item with the
     * other view type.
     */
    public int itemType = NORMAL_TYPE;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Conversation partner key: equals and hashCode depend on it, and reverseTop and cleanSNSUser
     * need it non-null because they call toString on it.
     */
    public UUID PKUserFriend;

        public String server;

        public String UserNameAlias;

        public String LastMessagePreview;

        public String LastMessageTime;

        public String avatarPath;

        public int FriendType;

        public int  UnreadMessageCount;

        public int houseType;

        public String DraftContent;

        public long  DraftCreateTime;

    public String DraftFriend;

    /**
     * Matched by isDefaultUUID and excluded as a partner id in getFriendsFromDB.
     */
    public static final String UUIDDefaultValue = "00000000-0000-0000-0000-000000000000";

        /**
         * Each special-slot id is matched by its is...UUID helper through a case-insensitive
         * comparison with UUID.toString(), and some are turned into UUID objects by the get...UUID
         * helpers.
         */
        public static final String UUIDForMyColleague = "00000000-0000-0000-0000-000000000003";

        public static final String UUIDForEmail = "00000000-0000-0000-0000-000000000004";

        public static final String UUIDForRemind =   "00000000-0000-0000-0000-000000000002";

        public static final String UUIDForCustomer = "00000000-0000-0000-0000-000000000001";

    public static final String UUIDForAssistant = "00000000-0000-0000-0000-000000000005";

    public static final String UUIDForAnonymous = "00000000-0000-0000-0000-000000000006";

    public static final String UUIDForAnnouncement = "00000000-0000-0000-0000-000000000007";

    public static final String UUIDForAttendance= "00000000-0000-0000-0000-000000000010";

    public void setPKUserFriend(UUID pkUserFriend) {
        PKUserFriend = pkUserFriend;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setUserNameAlias(String userNameAlias) {
        UserNameAlias = userNameAlias;
    }

    public void setLastMessagePreview(String lastMessagePreview) {
        LastMessagePreview = lastMessagePreview;
    }

    public void setLastMessageTime(String lastMessageTime) {
        LastMessageTime = lastMessageTime;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        UnreadMessageCount = unreadMessageCount;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public void setFriendType(int friendType) {
        FriendType = friendType;
    }

    public void setDraftContent(String draftContent) {
        DraftContent = draftContent;
    }

    public void setDraftCreateTime(long draftCreateTime) {
        DraftCreateTime = draftCreateTime;
    }

    public void setDraftFriend(String draftFriend) {
        DraftFriend = draftFriend;
    }

    /**
     * Items are equal only when they are the same class and share a non-null PKUserFriend, so two
     * distinct items that both have a null PKUserFriend are unequal. The class check runs first,
     * before the identity check.
     */
    @Override
    public boolean equals(Object obj) {

        // 判空并且判断对象类型；
        if (null == obj || obj.getClass() != getClass())
            return false;

        if (this == obj) {

            return true;

        } else if (null == PKUserFriend || !PKUserFriend.equals(((ChatItem) obj).PKUserFriend)) {

            return false;

        }

        return true;
    }

        /**
         * Hashes only PKUserFriend to match equals; PKUserFriend must be non-null before the item
         * is hashed, for example before it is put in a HashSet.
         */
        @Override
    public int hashCode() {

        return PKUserFriend.hashCode();
    }

    /**
     * Unlike the other is...UUID checks, a null uuid counts as default here, so a missing id and
     * the default constant are treated alike.
     */
    public static boolean isDefaultUUID(UUID uuid) {
        if (null == uuid) {
            return true;
        }
        return uuid.toString().equalsIgnoreCase(UUIDDefaultValue);
    }

        public static boolean isMyColleagueUUID(UUID uuid) {
        if (null == uuid) {
            return false;
        }
        return uuid.toString().equalsIgnoreCase(UUIDForMyColleague);
    }

        public static boolean isEmailUUID(UUID uuid) {
        if (null == uuid) {
            return false;
        }
        return uuid.toString().equalsIgnoreCase(UUIDForEmail);
    }

        public static boolean isRemindUUID(UUID uuid) {
        if (null == uuid) {
            return false;
        }
        return uuid.toString().equalsIgnoreCase(UUIDForRemind);
    }


        /**
         * Takes a String, not a UUID, and compares it exactly and case-sensitively to ASSISTANT; a
         * null argument returns false.
         */
        public static boolean isAssistantUUID(String pkUserFriend) {
        return ASSISTANT.equals(pkUserFriend);
    }

        public static boolean isCustomerUUID(UUID uuid) {
        if (null == uuid) {
            return false;
        }
        return uuid.toString().equalsIgnoreCase(UUIDForCustomer);
    }

    public static boolean isAnnouncementUUID(UUID uuid) {
        if (null == uuid) {
            return false;
        }
        return uuid.toString().equalsIgnoreCase(UUIDForAnnouncement);
    }

    public static boolean isAttendanceUUID(UUID uuid)
    {
        if (null == uuid) {
            return false;
        }
        return uuid.toString().equalsIgnoreCase(UUIDForAttendance);
    }

        /**
         * Converts the constant string through UUIDs.convertStringToUUID for callers that need a
         * UUID object.
         */
        public static UUID getCustomerUUID() {
        return UUIDs.convertStringToUUID(UUIDForCustomer);
    }

        public static UUID getAttendanceUUID()
    {
        return UUIDs.convertStringToUUID(UUIDForAttendance);
    }

    public static UUID getMyColleagueUUID() {
        return UUIDs.convertStringToUUID(UUIDForMyColleague);
    }

        public static UUID getEmailUUID() {
        return UUIDs.convertStringToUUID(UUIDForEmail);
    }

        /**
         * Loads the session user's conversation list, newest LastMessageTime first, then newest
         * CreateTime. A row is dropped when its alias is the assistant text, ends with the deleted
         * suffix or is null, and when the partner is the default id or the session user. The
         * cursor is closed in finally even if mapping throws; for example, UUID.fromString
         * rejecting a malformed PKUserFriend aborts the whole load.
         */
        public static  ArrayList<ChatItem> getFriendsFromDB(boolean includeNoneMobile) {
        String qryFriendsSql = "SELECT f.*,UM.PKCompany,UM.UserName ";
        qryFriendsSql += " FROM SNSUserFriends f ";
        // The UserModel filters sit in the LEFT JOIN's ON clause, so a friend whose user record is
        // deleted or missing still appears, only with a null PKCompany and UserName.
        qryFriendsSql += " LEFT JOIN UserModel UM on UM.PKUser=f.PKUserFriend AND UM.DeleteStatus = 0 AND UM.UserName NOT LIKE '%%(删)'";
        // When includeNoneMobile is true, users without MobileEnabledStatus = 1 also fail the
        // join. Because it is a LEFT JOIN, their rows stay; only the UserModel columns become
        // null, so the alias is shown.
        if (includeNoneMobile)
        {
            qryFriendsSql += " AND UM.MobileEnabledStatus = 1";
        }

        qryFriendsSql += " WHERE UserNameAlias<>'微站助手' AND UserNameAlias NOT LIKE '%%(删)' AND UserNameAlias IS NOT NULL AND f.PKUser='" + Session.getPKUser() + "'" +
                " AND f.PKUserFriend!='" + ChatItem.UUIDDefaultValue + "' AND f.PKUserFriend!='" + Session.getPKUser() + "' ORDER BY f.LastMessageTime DESC, f.CreateTime DESC";
        ArrayList<ChatItem> chatItems = new ArrayList<>();
        Cursor cursor;
        cursor = SQLiteManager.rawQuery(qryFriendsSql);
        try {
        if (cursor.moveToFirst()) {
            do {
                // Only the id, preview, time, display name and unread count are filled;
                // avatarPath, FriendType, houseType, isToped and the draft fields keep their
                // defaults.
                ChatItem chatItem = new ChatItem();
                chatItem.PKUserFriend = UUID.fromString(cursor.getString(cursor.getColumnIndex("PKUserFriend")));
                chatItem.LastMessagePreview = cursor.getString(cursor.getColumnIndex("LastMessagePreview"));
                chatItem.LastMessageTime = cursor.getString(cursor.getColumnIndex("LastMessageTime"));
                String userPkCompany = cursor.getString(cursor.getColumnIndex("PKCompany"));
                // A partner in the session's own company shows the UserModel UserName; anyone else
                // shows the stored alias, including rows where the join found nothing. Example: a
                // matching PKCompany gives UserName, and a null PKCompany gives UserNameAlias.
                if (userPkCompany != null && userPkCompany.equals(Session.getPKCompany())) {
                    chatItem.UserNameAlias = cursor.getString(cursor.getColumnIndex("UserName"));
                } else {
                    chatItem.UserNameAlias = cursor.getString(cursor.getColumnIndex("UserNameAlias"));
                }
                chatItem.UnreadMessageCount = cursor.getInt(cursor.getColumnIndex("UnreadMessageCount"));
                chatItems.add(chatItem);
            } while (cursor.moveToNext());
        }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return chatItems;
    }

        /**
         * Uses the same row mapping as getFriendsFromDB for one partner id and returns the first
         * matching row, or null when none matches. Single quotes in frientId are doubled before it
         * is embedded, and a null id becomes the text "null" through String.valueOf. Unlike the
         * list query, it does not exclude the assistant alias, the default id or the session user.
         */
        public static  ChatItem  getFriendFromDB(String frientId) {
        String qryFriendsSql = "SELECT f.*,UM.PKCompany,UM.UserName ";
        qryFriendsSql += " FROM SNSUserFriends f ";
        qryFriendsSql += " LEFT JOIN UserModel UM on UM.PKUser=f.PKUserFriend AND UM.DeleteStatus = 0 AND UM.UserName NOT LIKE '%%(删)'";
        qryFriendsSql += " WHERE UserNameAlias NOT LIKE '%%(删)' AND UserNameAlias IS NOT NULL AND f.PKUser='" + Session.getPKUser() + "'" +
                " AND f.PKUserFriend='" + String.valueOf(frientId).replace("'", "''") + "' ORDER BY f.LastMessageTime DESC, f.CreateTime DESC";

        Cursor cursor = SQLiteManager.rawQuery(qryFriendsSql);
        try {
            if (cursor.moveToFirst()) {
                ChatItem chatItem = new ChatItem();
                chatItem.PKUserFriend = UUID.fromString(cursor.getString(cursor.getColumnIndex("PKUserFriend")));
                chatItem.LastMessagePreview = cursor.getString(cursor.getColumnIndex("LastMessagePreview"));
                chatItem.LastMessageTime = cursor.getString(cursor.getColumnIndex("LastMessageTime"));
                String userPkCompany = cursor.getString(cursor.getColumnIndex("PKCompany"));
                if (userPkCompany != null && userPkCompany.equals(Session.getPKCompany())) {
                    chatItem.UserNameAlias = cursor.getString(cursor.getColumnIndex("UserName"));
                } else {
                    chatItem.UserNameAlias = cursor.getString(cursor.getColumnIndex("UserNameAlias"));
                }
                chatItem.UnreadMessageCount = cursor.getInt(cursor.getColumnIndex("UnreadMessageCount"));
                return chatItem;
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return null;
    }

        /**
         * Derives the new stored pin flag from the in-memory isToped through abs(isToped - 1): 0
         * gives 1 and 1 gives 0, while 2 gives 1 and -1 gives 2. Only the SNSUserFriends row is
         * rewritten through insertOrReplace; chatItem.isToped is not updated, and nothing happens
         * when no row matches.
         */
        public static void reverseTop(ChatItem chatItem) {
        int temp = Math.abs(chatItem.isToped - 1);

        String wheres = String.format("where PKUserFriend = '%s' and PKUser = '%s'", chatItem.PKUserFriend.toString() , Session.getPKUser());
        SNSUserFriends model = SQLiteManager.queryRawOne(SNSUserFriends.class, wheres);
        if (null != model) {
            model.IsTop = temp;
            SQLiteManager.insertOrReplace(model);
        }
    }

        /**
         * Resets preview, time and unread count on the session user's row for this partner; the
         * row itself stays, so the friend remains in SNSUserFriends.
         */
        public static void cleanSNSUser(ChatItem friend) {
        String sql = "update SNSUserFriends set LastMessagePreview='',LastMessageTime='',UnreadMessageCount=0  where PKUserFriend='"
                + friend.PKUserFriend.toString() + "' and PKUser='" + Session.getPKUser() + "'";
        SQLiteManager.execSQL(sql);
    }
}
