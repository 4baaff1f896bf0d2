/*
 * Holds the count returned after an upvote or cheer action.
 */
package com.dalvedor.soft.android.chat.bean

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 点赞并获取已点赞数量结果bean
 */
class UpVoteResultBean : BaseEntity() {
    var upVoteOrCheerCount: Int = 0
}
