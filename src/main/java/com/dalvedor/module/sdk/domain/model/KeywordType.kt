/*
 * Defines integer codes for search keyword categories and maps each code to its Chinese display
 * label. Both lookup functions return an empty string for any code they have no branch for.
 */
package com.dalvedor.module.sdk.domain.model

object KeywordType {
    const val ALL = 0//全部
    const val COMMUNITY = 1//小区
    const val BROKER = 2//维护人
    const val OWNER_PHONE = 3//电话
    const val OWNER_USERNAME = 4//业主
    const val HOUSE_RESOURCE_NO = 5//编号
    const val HOUSE_NUMBER = 6//门牌
    const val COMMUNITY_ALIAS = 7//小区别名
    const val REMARK = 8//备注
    const val KEY = 9//钥匙

    /**
     * Covers ALL and every category. COMMUNITY and COMMUNITY_ALIAS share the label 小区, so the
     * returned label alone cannot tell them apart.
     */
    fun getKeywordType(keywordType: Int): String {
        // Stays empty when no branch matches; for example, code 10 returns an empty string.
        var title = ""
        when (keywordType) {
            ALL -> {
                title = "全部"
            }
            COMMUNITY, COMMUNITY_ALIAS -> {
                title = "小区"
            }

            BROKER -> {
                title = "维护人"
            }
            OWNER_PHONE -> {
                title = "电话"
            }
            OWNER_USERNAME -> {
                title = "业主"
            }
            HOUSE_RESOURCE_NO -> {
                title = "编号"
            }

            HOUSE_NUMBER -> {
                title = "门牌"
            }
            REMARK -> {
                title = "备注"
            }
            KEY -> {
                title = "钥匙"
            }
        }
        return title
    }

    /**
     * Uses the same mapping as getKeywordType except that ALL has no branch, so code 0 yields an
     * empty string here.
     */
    fun getSearchKeywordType(keywordType: Int): String {
        var title = ""
        when (keywordType) {
            COMMUNITY, COMMUNITY_ALIAS -> {
                title = "小区"
            }

            BROKER -> {
                title = "维护人"
            }
            OWNER_PHONE -> {
                title = "电话"
            }
            OWNER_USERNAME -> {
                title = "业主"
            }
            HOUSE_RESOURCE_NO -> {
                title = "编号"
            }

            HOUSE_NUMBER -> {
                title = "门牌"
            }
            REMARK -> {
                title = "备注"
            }
            KEY -> {
                title = "钥匙"
            }
        }
        return title
    }
}
