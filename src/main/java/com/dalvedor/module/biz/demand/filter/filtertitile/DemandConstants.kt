/*
 * Holds integer ids for demand filter categories and, in the nested Broker class, ids for kinds of
 * broker option. The two sets share the values 16, 19 and 20, so an id only has meaning within its
 * own set.
 */
package com.dalvedor.module.biz.demand.filter.filtertitile

class DemandConstants {
	companion object {
		const val FILTER_CATEGORY_RENT_PRICE = 22
		const val FILTER_CATEGORY_PRICE = 23
		const val FILTER_CATEGORY_ROOM = 24
		const val FILTER_CATEGORY_TAG = 25
		const val FILTER_CATEGORY_TRACKING = 20
		const val FILTER_CATEGORY_TRACKING_TIME = 21
		const val FILTER_CATEGORY_BROKER = 16
		const val FILTER_CATEGORY_STATUS = 17
		const val FILTER_CATEGORY_RENT_TYPE = 18
		const val FILTER_CATEGORY_VISIT_PROGRESS = 19
		const val FILTER_CATEGORY_RELATED = 32
		const val FILTER_CATEGORY_HALL = 33
		const val FILTER_CATEGORY_TOILET = 34
		const val FILTER_CATEGORY_TYPE = 35
		const val FILTER_CATEGORY_SOURCE = 36
	}

	class Broker {
		companion object {
			const val SELF = 16
			const val RELEVANT_VISITOR = 20
			const val BROKER = 19
		}
	}
}
