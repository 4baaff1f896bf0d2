/*
 * Carries one batch of chat friend data: friend links and user records from the Dalvedor and SNS
 * lists, plus a ContinuePull flag and two maximum-time strings, one per source.
 */
package com.dalvedor.module.sdk.domain.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorUserFriendsEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorUsersEntity;
import com.dalvedor.module.sdk.domain.entity.SNSUserFriends;
import com.dalvedor.module.sdk.domain.entity.SNSUsers;

import java.util.List;

/**
 * 聊天好友信息
 */

public class ChatFriendInfo extends BaseEntity {
    public List<DalvedorUserFriendsEntity> DalvedorUserFriendModels;
    public List<SNSUserFriends> SNSUserFriendModels;
    public List<DalvedorUsersEntity> DalvedorUserModels;
    public List<SNSUsers> SNSUserModels;
    /**
     * Boxed, so it can hold null as well as true or false; it starts as false.
     */
    public Boolean ContinuePull = false;
    public String MaxSNSUserTime = "";
    public String MaxDalvedorUserTime = "";

}
