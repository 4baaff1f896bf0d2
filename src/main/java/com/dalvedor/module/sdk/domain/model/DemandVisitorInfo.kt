/*
 * Per-user activity counters for a demand: views, private-message chats, shares and total stay
 * time, keyed by the user's pk and extending BaseEntity.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class DemandVisitorInfo(
    var pkDalvedorUser: String = "00000000-0000-0000-0000-000000000000",
    //浏览次数
    var hitCountTotal: Int = 0,
    //私信通讯次数
    var chatIMCount: Int = 0,
    //分享次数
    var shareCount: Int = 0,
    //停留时间
    var tpDatediffSSTotal: Int = 0
) : BaseEntity() {
    /**
     * Uses only the five fields declared here; nothing inherited from BaseEntity affects equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DemandVisitorInfo) return false

        if (pkDalvedorUser != other.pkDalvedorUser) return false
        if (hitCountTotal != other.hitCountTotal) return false
        if (chatIMCount != other.chatIMCount) return false
        if (shareCount != other.shareCount) return false
        if (tpDatediffSSTotal != other.tpDatediffSSTotal) return false

        return true
    }

    /**
     * Combines the same five fields as equals with a multiplier of 31, keeping equal objects on
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = pkDalvedorUser.hashCode()
        result = 31 * result + hitCountTotal
        result = 31 * result + chatIMCount
        result = 31 * result + shareCount
        result = 31 * result + tpDatediffSSTotal
        return result
    }

    /**
     * Lists the same five fields, so inherited state does not appear in the text.
     */
    override fun toString(): String {
        return "DemandVisitorInfo(pkDalvedorUser=$pkDalvedorUser, hitCountTotal=$hitCountTotal, chatIMCount=$chatIMCount, shareCount=$shareCount, tpDatediffSSTotal=$tpDatediffSSTotal)"
    }
}
