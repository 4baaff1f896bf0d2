/*
 * Holds one friend entry of a user: the two user references, an alias, creation time, the last
 * message preview and its time, an unread count and an IsTop value. The fields are public and can
 * be read directly or through the getters and setters. SNSUserFriendsDao builds instances through
 * the nine-argument constructor when it reads a row.
 */
package com.dalvedor.module.sdk.domain.entity;

/**
 * 朋友表
 */
public class SNSUserFriends extends BaseEntity {

    /**
     * Fixed serialization version, so serialized instances stay readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 2799534617147805288L;

    public String PKSNSUserFriend;
    public String PKUser;
    public String PKUserFriend;
    public String UserNameAlias;

    public String CreateTime;

    public String LastMessagePreview;
    public String LastMessageTime;

    /**
     * Explicitly 0, the same as the int default; the matching database column is NOT NULL, and an
     * int value is always written to it.
     */
    public int UnreadMessageCount = 0;

    public int IsTop = 0;


    public SNSUserFriends() {
    }

    /**
     * Leaves IsTop at its initial 0; the nine-argument overload below also sets it and is the one
     * the DAO calls when reading rows.
     */
    public SNSUserFriends(String PKSNSUserFriend, String PKUser, String PKUserFriend, String userNameAlias, String createTime, String lastMessagePreview, String lastMessageTime, int unreadMessageCount) {
        this.PKSNSUserFriend = PKSNSUserFriend;
        this.PKUser = PKUser;
        this.PKUserFriend = PKUserFriend;
        this.UserNameAlias = userNameAlias;
        this.CreateTime = createTime;
        this.LastMessagePreview = lastMessagePreview;
        this.LastMessageTime = lastMessageTime;
        this.UnreadMessageCount = unreadMessageCount;
    }

    /**
     * Argument order must match columns 0 to 8 in SNSUserFriendsDao.readEntity, because that
     * method passes cursor values positionally.
     */
    public SNSUserFriends(String PKSNSUserFriend, String PKUser, String PKUserFriend, String userNameAlias, String createTime, String lastMessagePreview, String lastMessageTime, int unreadMessageCount,int isTop) {
        this.PKSNSUserFriend = PKSNSUserFriend;
        this.PKUser = PKUser;
        this.PKUserFriend = PKUserFriend;
        this.UserNameAlias = userNameAlias;
        this.CreateTime = createTime;
        this.LastMessagePreview = lastMessagePreview;
        this.LastMessageTime = lastMessageTime;
        this.UnreadMessageCount = unreadMessageCount;
        this.IsTop = isTop;
    }

    public String getPKSNSUserFriend() {
        return PKSNSUserFriend;
    }

    public void setPKSNSUserFriend(String PKSNSUserFriend) {
        this.PKSNSUserFriend = PKSNSUserFriend;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getPKUserFriend() {
        return PKUserFriend;
    }

    public void setPKUserFriend(String PKUserFriend) {
        this.PKUserFriend = PKUserFriend;
    }

    public String getUserNameAlias() {
        return UserNameAlias;
    }

    public void setUserNameAlias(String userNameAlias) {
        UserNameAlias = userNameAlias;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getLastMessagePreview() {
        return LastMessagePreview;
    }

    public void setLastMessagePreview(String lastMessagePreview) {
        LastMessagePreview = lastMessagePreview;
    }

    public String getLastMessageTime() {
        return LastMessageTime;
    }

    public void setLastMessageTime(String lastMessageTime) {
        LastMessageTime = lastMessageTime;
    }

    public int getUnreadMessageCount() {
        return UnreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        UnreadMessageCount = unreadMessageCount;
    }

    public int getIsTop() {
        return IsTop;
    }

    public void setIsTop(int isTop) {
        IsTop = isTop;
    }
}
