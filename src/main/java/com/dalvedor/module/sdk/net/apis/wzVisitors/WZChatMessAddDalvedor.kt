/*
 * Pairs an optional user entity with an optional friend entity as one BaseEntity; both are null
 * unless set.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.DalvedorUserFriendsEntity
import com.dalvedor.module.sdk.domain.entity.DalvedorUsersEntity

data class WZChatMessAddDalvedor(var DalvedorUserModel: DalvedorUsersEntity? = null,var DalvedorUserFriendModel:DalvedorUserFriendsEntity?=null) : BaseEntity()
