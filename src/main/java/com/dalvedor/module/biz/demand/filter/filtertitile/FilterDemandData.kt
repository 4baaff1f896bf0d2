/*
 * Builds the option lists for the demand filter, each a new ArrayList of Item entries that pair a
 * label with a value. Most lists are fixed. The broker, tag and split-setting lists come from
 * local database queries scoped to the session's company, and the special list depends on session
 * state. getSortList builds two-level sort options and marks the one matching DemandSortCache,
 * while getDefaultValue gives the placeholder item for a category id.
 */
package com.dalvedor.module.biz.demand.filter.filtertitile

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DemandTagsEntity
import com.dalvedor.module.sdk.domain.entity.SplitSettingModelEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.setting.Session

object FilterDemandData {

	/**
	 * 获取快速筛选的业务员列表
	 */
	fun getFastBrokerList(): List<Item> {
		val list = ArrayList<Item>()
		// Both entries carry the current user's key as their value; only the third argument, a
		// DemandConstants.Broker id, tells them apart.
		list.add(Item("只看自己", Session.getPKUser(), DemandConstants.Broker.SELF))
		list.add(Item("已关联访客", Session.getPKUser(), DemandConstants.Broker.RELEVANT_VISITOR))
		return list
	}

	/**
	 * Each top-level item holds a two-entry sub-list as its value, and within a group the two
	 * values differ by 100 (0/100, 1/101, 2/102).
	 */
	fun getSortList(houseType: HouseType): List<Item> {
		val list = ArrayList<Item>()
		val list1 = ArrayList<Item>()
		list1.add(Item("由近到远", 0))
		list1.add(Item("由远到近", 100))
		list.add(Item("按跟进时间排序", list1, 0))

		val list2 = ArrayList<Item>()
		list2.add(Item("由近到远", 1))
		list2.add(Item("由远到近", 101))
		list.add(Item("按登记时间排序", list2, 0))

		val list3 = ArrayList<Item>()
		list3.add(Item("A类到C类", 2))
		list3.add(Item("C类到A类", 102))
		list.add(Item("按客户类型排序", list3, 0))

		// House types the cache does not handle yield -1, which becomes 0 here, so the first
		// option of the first group is picked.
		var type = DemandSortCache.getSortType(houseType)
		if (type == -1) {
			type = 0
		}
		// The labelled run lets the forEach stop at the first group containing the cached value,
		// so at most one group is marked.
		run sortExit@ {
			list.forEach { item ->
				var clickNumber = 0
				val flag = (item.value as List<*>).any { secondItem ->
					val value = (secondItem as Item).value
					val clickType = clickNumber
					clickNumber++
					if (value is Int && type == value) {
						item.tag = clickType
						item.isSelect = true
						return@any true
					}
					false
				}
				if (flag) {
					return@sortExit
				}
			}
		}

		return list
	}

	/**
	 * 需求类的客户类型选项
	 */
	fun getCustomTypeList(): List<Item> {
		val list = ArrayList<Item>()
		// The -1 entry covers all customers and starts selected, while 0 to 2 follow the A to C
		// labels.
		list.add(Item("全部客户", -1, true))
		list.add(Item("A类客户", 0, false))
		list.add(Item("B类客户", 1, false))
		list.add(Item("C类客户", 2, false))
		return list
	}


	fun getSpecialList(): List<Item> {
		val list = ArrayList<Item>()
		// The first and last entries share -1 as their second argument, and only the third
		// argument (0 or 1) tells the pool entry apart. The pool entry is added only when demand
		// mode is on in the session.
		list.add(Item("不限", -1, 0, true))
		list.add(Item("公客", 0, 0, false))
		list.add(Item("私客", 1, 0, false))
		val isDemandModel = Session.getIsOpenDemandMode()
		if (isDemandModel) {
			list.add(Item("抢客池", -1, 1, false))
		}
		return list
	}

	fun getBrokerList(): List<Item> {
		// After format, %% becomes a literal %, so the LIKE drops names ending in (删). The current
		// user is left out here and added back below.
		val selection = "WHERE PKCompany='%s' AND PKUser<>'%s' AND UserName NOT LIKE '%%(删)' ORDER BY UserPinyin ASC".format(Session.getPKCompany(), Session.getPKUser())

		val userModelList = UserModel.queryUserModelWhere(selection)
		val list = ArrayList<Item>()
		for (userStudentModel in userModelList) {
			list.add(Item(userStudentModel.userName, userStudentModel.pkUser.toString(), DemandConstants.Broker.BROKER))
		}
		// These entries are inserted after the query, so the list begins with the unrestricted
		// entry (empty key), then the current user marked SELF, then colleagues in pinyin order.
		list.add(0, Item("不限", "", DemandConstants.Broker.BROKER))
		list.add(1, Item(Session.getUserName(), Session.getPKUser(), DemandConstants.Broker.SELF))
		return list
	}

	/**
	 * Takes the raw house type value. The rent list leaves out statuses 2 and 3, and the negative
	 * values are grouped choices; -2 matches the status default in getDefaultValue.
	 */
	fun getDemandStatusList(houseType: Int): List<Item> {
		val list = ArrayList<Item>()
		if (houseType == HouseType.Rent.value) {
			list.add(Item("状态不限", -1))
			list.add(Item("全部有效", -2))
			list.add(Item("全部无效", -3))
			list.add(Item("正常", 0))
			list.add(Item("急求", 1))
			list.add(Item("成交", 51))
			list.add(Item("已找", 52))
			list.add(Item("暂缓", 53))
			list.add(Item("无效", 50))

		} else {
			list.add(Item("状态不限", -1))
			list.add(Item("全部有效", -2))
			list.add(Item("全部无效", -3))
			list.add(Item("正常", 0))
			list.add(Item("急求", 1))
			list.add(Item("刚需", 2))
			list.add(Item("投资", 3))
			list.add(Item("成交", 51))
			list.add(Item("已找", 52))
			list.add(Item("暂缓", 53))
			list.add(Item("无效", 50))
		}

		return list
	}

	fun getDemandRentList(): List<Item> {
		val list = ArrayList<Item>()
		list.add(Item("合租", 1))
		list.add(Item("整租", 0))
		return list
	}

	fun geTrackingTypeList(): List<Item> {
		val list = ArrayList<Item>()
		list.add(Item("从未跟进", 1))
		list.add(Item("7天未跟进", 2))
		list.add(Item("15天未跟进", 3))
		return list
	}

	fun getVisitProgressList(): List<Item> {
		val list = ArrayList<Item>()
		list.add(Item("一看", 1))
		list.add(Item("二看", 2))
		list.add(Item("复看", 3))
		// Entries are in display order, not value order, so the 0 entry comes last.
		list.add(Item("未带看", 0))
		return list
	}

	fun getRoomList(): List<Item> {
		val list = ArrayList<Item>()
		list.add(Item("0室", 0))
		list.add(Item("1室", 1))
		list.add(Item("2室", 2))
		list.add(Item("3室", 3))
		list.add(Item("4室", 4))
		list.add(Item("4室+", 5))
		return list
	}

	fun getHallList(): List<Item> {
		val list = ArrayList<Item>()
		list.add(Item("0厅", 0))
		list.add(Item("1厅", 1))
		list.add(Item("2厅", 2))
		list.add(Item("2厅+", 3))
		return list
	}

	fun getToiletList(): List<Item> {
		val list = ArrayList<Item>()
		list.add(Item("0卫", 0))
		list.add(Item("1卫", 1))
		list.add(Item("2卫", 2))
		list.add(Item("2卫+", 3))
		return list
	}

	fun getRentPriceList(): List<Item> {
		//1000以下 1000-2000 2000-3000 3000-5000 5000-8000 8000+
		val datas = ArrayList<Item>()
		// Each entry holds a lower and an upper bound; a lower bound of 0 starts the first range
		// and an upper bound of 0 marks the open-ended last range.
		datas.add(Item("1000元以下", 0, 1000))
		datas.add(Item("1000-2000元", 1000, 2000))
		datas.add(Item("2000-3000元", 2000, 3000))
		datas.add(Item("3000-5000元", 3000, 5000))
		datas.add(Item("5000-8000元", 5000, 8000))
		datas.add(Item("8000元以上", 8000, 0))
		return datas
	}

	/**
	 * Returns the placeholder item for a category id, and categories not listed, such as the price
	 * and tracking ones, get null. Status defaults to -2 and source to -1, while the other listed
	 * categories use an empty string value.
	 */
	fun getDefaultValue(itemType: Int): Item? = when (itemType) {
		DemandConstants.FILTER_CATEGORY_BROKER,DemandConstants.FILTER_CATEGORY_ROOM,DemandConstants.FILTER_CATEGORY_TAG -> {
			Item("不限", "")
		}
		DemandConstants.FILTER_CATEGORY_STATUS -> {
			Item("全部有效", -2)
		}

		DemandConstants.FILTER_CATEGORY_RELATED -> {
			Item("请选择", "")
		}
		DemandConstants.FILTER_CATEGORY_HALL ,DemandConstants.FILTER_CATEGORY_TOILET,DemandConstants.FILTER_CATEGORY_TYPE->{
			Item("不限", "")
		}
		DemandConstants.FILTER_CATEGORY_SOURCE -> Item("不限", -1)


		else -> null
	}

	/**
	 * 获取公司标签
	 */
	fun getTagsList(): MutableList<Item> {
		// The unrestricted entry with an empty key comes first, followed by the company's tags in
		// SortValue order.
		val tagsList: MutableList<Item> = ArrayList()
		tagsList.add(Item("不限", ""))
		val tag: List<DemandTagsEntity> = SQLiteManager.daoSession.queryRaw<DemandTagsEntity, Any>(DemandTagsEntity::class.java, "WHERE PKCompany = '" + Session.getPKCompany() + "' ORDER BY SortValue ASC")
		for (tagsModel in tag) {
			tagsList.add(Item(tagsModel.demandTagName, tagsModel.pkDemandTag))
		}
		return tagsList
	}

	/**
	 * 获取业绩分成方案
	 */
	fun getRelated(): MutableList<Item> {
		val pkCompany: String = Session.getPKCompany()
		// Keeps only rows for the session company with businessType 1 and status 1. Unlike
		// getTagsList, no placeholder is added, so the result can be empty.
		val list: List<SplitSettingModelEntity> = SQLiteManager.queryRaw(SplitSettingModelEntity::class.java, "where pkCompany='$pkCompany' and businessType=1 and status=1 order by sortValue")
		val relatedList: MutableList<Item> = mutableListOf()
		list.forEach {
			val per = Item(it.getTypeName(), it.getPkAchievementShareRatioSettingNew())
			relatedList.add(per)
		}
		return relatedList
	}
}
