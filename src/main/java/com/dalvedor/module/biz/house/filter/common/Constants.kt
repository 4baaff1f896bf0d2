/*
 * Groups the integer codes used by the house filter: category identifiers in the companion object,
 * plus nested groups of option codes for broker scope and house features. Nothing here is
 * computed. The values only work as keys that other code compares against, so changing a number
 * means changing it everywhere it is matched.
 */
package com.dalvedor.module.biz.house.filter.common

/**
 * The category codes are all distinct, but declaration order is not numeric order (TOILET 53 comes
 * after FLOOR_TOTAL 54), so never rely on position.
 */
class Constants {
    companion object {
        const val FILTER_CATEGORY_STATUS = 17
        const val FILTER_CATEGORY_BROKER = 16
        const val FILTER_CATEGORY_PROPERTY = 18
        const val FILTER_CATEGORY_SOURCE = 19
        const val FILTER_CATEGORY_FEATURES = 20
        const val FILTER_CATEGORY_TYPE = 21
        const val FILTER_CATEGORY_ROOM = 22
        const val FILTER_CATEGORY_DECORATED = 23
        const val FILTER_CATEGORY_FLOOR = 24
        const val FILTER_CATEGORY_TOWARD = 25
        const val FILTER_CATEGORY_HOUSE_AGE = 32
        const val FILTER_CATEGORY_AREA = 33
        const val FILTER_CATEGORY_MICRO_STATION = 34
        const val FILTER_CATEGORY_HOUSE_STRUCTURE = 35
        const val FILTER_CATEGORY_HOUSE_OWNERSHIP = 36
        const val FILTER_CATEGORY_HOUSE_REGION = 37
        const val FILTER_CATEGORY_HOUSE_DEPARTMENT = 38
        const val FILTER_CATEGORY_HOUSE_GROUP = 39
        const val FILTER_CATEGORY_PAY_YPE = 40
        const val FILTER_CATEGORY_DELEGATE = 48
        const val FILTER_CATEGORY_RELATED = 50
        const val FILTER_CATEGORY_TAGS = 51
        const val FILTER_CATEGORY_HALL = 52
        const val FILTER_CATEGORY_FLOOR_TOTAL = 54
        const val FILTER_CATEGORY_TOILET = 53
    }


    /**
     * These option codes reuse the numbers 16 to 19 that the category constants also use, so a
     * value only has meaning together with the group it came from.
     */
    class Broker {
        companion object {
            const val SELF = 16

            const val COLLECT = 18

            const val OVERDUE = 17

            const val BROKER = 19
        }
    }

    /**
     * Every code in this group is distinct, so one Int names exactly one feature option. Keep new
     * values distinct as well, or two options would match the same filter.
     */
    class HouseFeatures {
        companion object {
            const val UNLIMITED = 16
            const val VR_IMAGE = 20
            const val HAS_VIDEO = 21
            const val HAS_GARAGE = 22
            const val HAS_KEY = 17
            const val HAS_IMAGE = 18
            const val HAS_SURVEY = 49
            const val HAS_ATTACHMENT = 33
            const val HAS_ELEVATOR = 34
            const val HAS_INTERNAL_PRICE = 35
            const val UNION_SALE_HOUSE = 36
            const val DECORATION_PlAN = 37
            const val GOOD_HOUSE = 38
            const val CUSTOM = 32
            const val IS_SALE_RENTAL = 256

            const val NO_IMAGE = 288
            const val NO_VR_IMAGE = 320
            const val NO_VIDEO = 336
            const val NO_GARAGE = 352
            const val NO_KEY = 272
            const val NO_SURVEY = 784
            const val NO_ATTACHMENT = 528
            const val NO_ELEVATOR = 544
            const val NO_INTERNAL_PRICE = 560

            //机械钥匙
            const val MACHINERY_KEY = 273

            //密码钥匙
            const val PASSWORD_KEY = 274

            //智能钥匙
            const val SMART_KEY = 275
        }
    }
}
