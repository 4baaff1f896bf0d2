/*
 * Builds a like-or-cheer notice of type 202 whose preview names the sender by looking up
 * pkUserFrom in the local user model on every read.
 */
package com.dalvedor.module.sdk.domain.messages

import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.UserModel

/**
 * @description 微站点赞加油消息
 */
data class MsgMicroUpvote(

    val upVoteOrCheerFrom: Int = 1,

    val objectType: Int = 1,

    val pkUserFrom: String = ""

) : IMessage {

    override val messageType: Int = 202

    override val messagePreview: String get() {

        // A null result switches to a generic staff wording.
        val employeeEntity: UserModelEntity? = UserModel.queryUserModelByPkUser(pkUserFrom)

        return if (employeeEntity != null) {
            val name = employeeEntity.userName //名字
            val first = "赞了你"
            val second = "给你加油了"
            // objectType 1 reads as a like, any other value as a cheer; e.g. a found user with
            // objectType 2 gives their name followed by 刚刚给你加油了.
            val action = if (objectType == 1) first else second
            String.format("%s刚刚%s", name, action)
        } else {
            val first = "赞了你"
            val second = "给你加油了"
            val action = if (objectType == 1) first else second
            String.format("公司员工刚刚%s", action)
        }

    }

}
