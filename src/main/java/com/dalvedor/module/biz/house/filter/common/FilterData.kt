/*
 * Builds the option lists shown by house filter and form pickers, each entry an Item that pairs
 * display text with a value: an Int code, a String key, an IntArray range or a nested Item list,
 * sometimes with a third Int argument. Many lists are fixed. Others come from the local SQLite
 * data, from the CompanyScope organisation hierarchy, or from Session and approval settings. The
 * region, department, group and broker getters are meant to be chained: each takes the keys chosen
 * upstream and lists children of the narrowest non-empty one. Each list getter builds a fresh list
 * per call, and getSortList also reads HouseSortCache to mark the current sort.
 */
package com.dalvedor.module.biz.house.filter.common

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BuildingTypesEntityDao
import com.dalvedor.module.sdk.domain.entity.HouseTagsEntity
import com.dalvedor.module.sdk.domain.entity.SplitSettingModelEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.setting.CompanyScope
import com.dalvedor.module.sdk.setting.Session

/**
 * Stateless singleton; every result is built from constants or from data read at call time.
 */
object FilterData {
    /**
     * 房源状态
     * @return List<Item>
     */
    fun getHouseStatusList(houseType: Int): List<Item> {
        // The value codes differ by type: rent uses 2, 52 and 51 where the other list uses 3, 55
        // and 54. Both lists share the same remaining codes and order.
        val list = mutableListOf<Item>()
        // Only an exact match with Rent's value picks the rent list; any other Int, including
        // unknown ones, gets the sale list.
        if (houseType == HouseType.Rent.value) {
            // The first three entries use negative codes, so they cannot collide with the
            // non-negative single-status codes below.
            list.add(Item("状态不限", -1))
            list.add(Item("全部有效", -2))
            list.add(Item("全部无效", -3))
            list.add(Item("正常", 0))
            list.add(Item("推荐", 1))
            list.add(Item("急租", 2))
            list.add(Item("暂不租", 52))
            list.add(Item("电话无效", 53))
            list.add(Item("成交", 56))
            list.add(Item("他租", 51))
            list.add(Item("无效", 50))
            list.add(Item("待审", 57))
            list.add(Item("被驳回", 58))
        } else {
            list.add(Item("状态不限", -1))
            list.add(Item("全部有效", -2))
            list.add(Item("全部无效", -3))
            list.add(Item("正常", 0))
            list.add(Item("推荐", 1))
            list.add(Item("急售", 3))
            list.add(Item("暂不售", 55))
            list.add(Item("电话无效", 53))
            list.add(Item("成交", 56))
            list.add(Item("他售", 54))
            list.add(Item("无效", 50))
            list.add(Item("待审", 57))
            list.add(Item("被驳回", 58))
        }

        return list
    }

    fun getFastBrokerList(): List<Item> {
        val list = mutableListOf<Item>()
        // Unlike the other entries, this one carries the current user's key from Session as its
        // value rather than repeating its title.
        list.add(Item("只看自己", Session.getPKUser(), 16))

        // A zero open-deal mode drops this entry, so 已收藏 then moves to the second position.
        if (Session.getOpenDealMode() != 0) {
            list.add(Item("抢盘池", "抢盘池", 17))
        }

        list.add(Item("已收藏", "已收藏", 18))

        return list
    }


    /**
     * 房源性质
     * @return List<Item>
     */
    fun getHousePropertyList(): List<Item> {
        return mutableListOf<Item>().also { list ->
            list.add(Item("公盘", 0))
            list.add(Item("私盘", 1))
            list.add(Item("锁盘", 2))
            list.add(Item("特盘", 3))
        }
    }

    /**
     * 房源特征
     * @return List<Item>
     */
    fun getHouseFeaturesList(): List<Item> {
        return mutableListOf<Item>().also { list ->
            list.add(Item("不限", "", 16))
            // 优质房源审批开启时才显示该选项
            val approvalSettingEntity = SendSystemMessageToUser.queryApproval(10001)
            if (approvalSettingEntity != null && approvalSettingEntity.enabled) {
                list.add(Item("优质房源", "优质房源", 38))
            }
            list.add(Item("租售一体", "租售一体", 256))
            list.add(Item("有实勘", "有实勘", 49))
            list.add(Item("无实勘", "无实勘", 784))
            list.add(Item("有钥匙", "有钥匙", 17))
            list.add(Item("机械钥匙", "机械钥匙", 273))
            list.add(Item("密码钥匙", "密码钥匙", 274))
            list.add(Item("智能钥匙", "智能钥匙", 275))
            list.add(Item("无钥匙", "无钥匙", 272))
            list.add(Item("有照片", "有照片", 18))
            list.add(Item("无照片", "无照片", 288))
            list.add(Item("VR全景", "VR全景", 20))
            list.add(Item("无VR全景", "无VR全景", 320))
            list.add(Item("有视频", "有视频", 21))
            list.add(Item("无视频", "无视频", 336))
            list.add(Item("有车库", "有车库", 22))
            list.add(Item("无车库", "无车库", 352))
            list.add(Item("有电梯", "有电梯", 34))
            list.add(Item("无电梯", "无电梯", 544))
            list.add(Item("有附件", "有附件", 33))
            list.add(Item("无附件", "无附件", 528))
            list.add(Item("有底价", "有底价", 35))
            list.add(Item("无底价", "无底价", 560))
            list.add(Item("联卖房源", "联卖房源", 36))
            list.add(Item("装修方案", "装修方案", 37))
        }
    }


    /**
     * 自己创建的房源特征
     * @return List<Item>
     */
    fun getHouseFeaturesCustomList(): List<Item> = mutableListOf<Item>().toMutableList().also { list ->
        SQLiteManager.daoSession.queryRaw<HouseTagsEntity, String>(HouseTagsEntity::class.java, "WHERE PKCompany='%s' ORDER BY SortValue ASC".format(Session.getPKCompany())).forEach {
            list.add(Item(it.houseTagName, it.pkHouseTag.toString(), 32))
        }
        // Inserted at index 0 after the loop, so 不限 always leads; with no tags in the table the
        // result is just this one entry.
        list.add(0, Item("不限", "", 32))
    }


    /**
     * 专盘户型
     * @return List<Item>
     */
    fun getHouseTypeList() = mutableListOf<Item>().toMutableList().also { list ->
        list.add(Item("不限", ""))
        // Building types appear in DisplayIndex order after the leading 不限 entry, which has an
        // empty value.
        SQLiteManager.daoSession.buildingTypesEntityDao.queryBuilder().orderAsc(BuildingTypesEntityDao.Properties.DisplayIndex).list().forEach {
            list.add(Item(it.description, it.PKBuildingType))
        }
    }

    /**
     * 默认户型列表
     * @return List<Item>
     */
    fun getDefaultHouseTypeList(): MutableList<Item> {
        val list = mutableListOf<Item>()
        // Titles start with empty values. Only titles that match a building type's description in
        // the database get a key below.
        list.add(Item("多层住宅", ""))
        list.add(Item("高层住宅", ""))
        list.add(Item("商铺", ""))
        list.add(Item("小高层", ""))
        list.add(Item("写字楼", ""))
        list.add(Item("公寓", ""))
        list.add(Item("厂房", ""))
        list.add(Item("联排别墅", ""))
        // Reads every building type with no ordering, since only the description match matters.
        val mHouseTypeList = SQLiteManager.daoSession.buildingTypesEntityDao.queryBuilder().list()
        mHouseTypeList.forEach {
            list.forEach { item ->
                if (it.description == item.title) {
                    item.value = it.pkBuildingType.toString()
                    // return@forEach ends only the current inner call, so the remaining titles are
                    // still compared. If two rows share a description, the row read last sets the
                    // value.
                    return@forEach
                }
            }
        }
        return list
    }


    /**
     * 业绩分成设置类型
     * @return List<Item>
     */
    fun getRelated(): List<Item> {
        // Only rows for the current company with businessType 0 and status 1 are kept, in
        // sortValue order. No 不限 entry is added, so an empty table yields an empty list.
        return SQLiteManager.queryRaw(SplitSettingModelEntity::class.java, "where pkCompany='${Session.getPKCompany()}' and businessType=${0} and status=1 order by sortValue").map {
            Item(it.typeName, it.pkAchievementShareRatioSettingNew)
        }
    }

    /**
     * 区域
     * @return List<Item>
     */
    fun getRegionList(): List<Item> {
        val regionList = CompanyScope.getRegion()
        val list = mutableListOf<Item>()
        regionList.forEach {
            // A region named 无区域 is skipped; all other regions keep their CompanyScope order.
            if (it.name != "无区域") {
                list.add(Item(it.name, it.pkCompanyRegion))
            }
        }
        // Prepended after filtering, so 不限 with an empty key is always first even when no regions
        // exist.
        list.add(0, Item("不限", ""))
        return list
    }

    /**
     * 部门
     * @return List<Item>
     */
    fun getDepartmentList(pkCompanyRegion: String): List<Item> {
        // An empty key, such as the value of 不限 from getRegionList, lists all company departments.
        // Any other key lists only that region's departments.
        val departmentList = if (pkCompanyRegion.isEmpty()) {
            CompanyScope.getCompanyDepartment()
        } else {
            CompanyScope.getRegionDepartment(pkCompanyRegion)
        }
        val list = mutableListOf<Item>()
        departmentList.forEach {
            list.add(Item(it.departmentName, it.pkCompanyDepartment))
        }
        // The empty value of this 不限 entry is what getGroupList and getBrokerList read as no
        // department chosen.
        list.add(0, Item("不限", ""))
        return list
    }


    /**
     * 小组
     * @return List<Item>
     */
    fun getGroupList(pkCompanyRegion: String, pkCompanyDepartment: String): List<Item> {
        // The narrowest chosen level wins. For example, region R1 with an empty department gives
        // R1's groups, while a non-empty department is used even if the region is empty.
        val groupEntityList = when {
            pkCompanyDepartment != "" -> {
                CompanyScope.getDepartmentGroup(pkCompanyDepartment)
            }
            pkCompanyRegion != "" -> {
                CompanyScope.getRegionGroup(pkCompanyRegion)
            }
            else -> {
                CompanyScope.getCompanyGroup()
            }
        }
        val list = mutableListOf<Item>()
        groupEntityList.forEach {
            // A group named 无小组 is left out of the list.
            if (it.name != "无小组") {
                list.add(Item(it.name, it.pkCompanyGroup))
            }
        }
        list.add(0, Item("不限", ""))
        return list
    }

    /**
     * 经纪人
     * @return List<Item>
     */
    fun getBrokerList(pkCompanyRegion: String, pkCompanyDepartment: String, pkCompanyGroup: String): List<Item> {
        // The same precedence runs one level deeper: group, then department, then region. If all
        // three are empty, every user of the current company from Session is listed.
        val brokerList = when {
            pkCompanyGroup != "" -> {
                CompanyScope.getGroupUser(pkCompanyGroup)
            }
            pkCompanyDepartment != "" -> {
                CompanyScope.getDepartmentUser(pkCompanyDepartment)
            }
            pkCompanyRegion != "" -> {
                CompanyScope.getRegionUser(pkCompanyRegion)
            }
            else -> {
                UserModel.queryUserModelByPkCompany(Session.getPKCompany())
            }
        }
        val list = mutableListOf<Item>()
        brokerList.forEach {
            // The user key is converted to a String, and the same third argument 19 is used on
            // every broker entry and on 不限.
            list.add(Item(it.userName, it.pkUser.toString(), 19))
        }
        list.add(0, Item("不限", "", 19))
        return list
    }

    /**
     * 室列表
     * @return List<Item>
     */
    fun getRoomList(): List<Item> {
        return mutableListOf<Item>().also { list ->
            list.add(Item("0室", 0))
            list.add(Item("1室", 1))
            list.add(Item("2室", 2))
            list.add(Item("3室", 3))
            list.add(Item("4室", 4))
            // 4室+ takes code 5, one past the largest exact count. The hall and toilet lists do the
            // same with code 3 for 2厅+ and 2卫+.
            list.add(Item("4室+", 5))
        }
    }

    /**
     * 获取厅列表
     * @return List<Item>
     */
    fun getHallList(): List<Item> {
        return mutableListOf<Item>().also { list ->
            list.add(Item("0厅", 0))
            list.add(Item("1厅", 1))
            list.add(Item("2厅", 2))
            list.add(Item("2厅+", 3))
        }
    }

    /**
     * 卫列表
     * @return List<Item>
     */
    fun getToiletList(): List<Item> {
        return mutableListOf<Item>().also { list ->
            list.add(Item("0卫", 0))
            list.add(Item("1卫", 1))
            list.add(Item("2卫", 2))
            list.add(Item("2卫+", 3))
        }
    }


    /**
     * 本房源的装修选项
     * @return List<Item>
     */
    fun getHouseDecorateList(): List<Item> {
        val list = mutableListOf<Item>()
        list.add(Item("豪装", ""))
        list.add(Item("精装", ""))
        list.add(Item("中装", ""))
        list.add(Item("简装", ""))
        list.add(Item("毛坯", ""))
        val decorationList = SQLiteManager.daoSession.decorationsEntityDao.queryBuilder().list()
        decorationList.forEach {
            list.forEach { item ->
                if (it.decoration == item.title) {
                    item.value = it.PKDecoration
                    return@forEach
                }
            }
        }
        return list
    }


    /**
     * 销售支付方式
     * @return List<Item>
     */
    fun getPayType(): List<Item> {
        return listOf(
                Item("可按揭", 0),
                Item("全款", 1)
        )
    }

    /**
     * 出租支付方式
     * @return List<Item>
     */
    fun getRentPayType(): List<Item> {

        return listOf(
                Item("月付", 0),
                Item("季付", 1),
                Item("半年付", 2),
                Item("年付", 3),
                Item("面议", 4)
        )
    }

    /**
     * 房源朝向
     * @return List<Item>
     */
    fun getHouseTowardList(): List<Item> {
        return mutableListOf<Item>().also { list ->
            list.add(Item("不限", ""))
            list.add(Item("朝东", "东"))
            list.add(Item("朝南", "南"))
            list.add(Item("朝西", "西"))
            list.add(Item("朝北", "北"))
            list.add(Item("南北", "南北"))
            list.add(Item("东北", "东北"))
            list.add(Item("东南", "东南"))
            list.add(Item("西南", "西南"))
            list.add(Item("西北", "西北"))
            list.add(Item("东西", "东西"))
            list.add(Item("南南", "南南"))
            list.add(Item("其他", "其他"))
        }
    }

    /**
     * 房源使用年限
     * @return List<Item>
     */
    fun getHouseAgeList(): List<Item> {
        return mutableListOf<Item>().also { list ->
            list.add(Item("5年以内", 1))
            list.add(Item("10年以内", 2))
            list.add(Item("15年以内", 3))
            list.add(Item("20年以内", 4))
            list.add(Item("20年以上", 5))
        }
    }

    /**
     * 房源结构
     * @return List<Item>
     */
    fun getHouseStructureList(): List<Item> {
        return mutableListOf<Item>().also { list ->
            list.add(Item("框架", 1))
            list.add(Item("钢混", 4))
            list.add(Item("砖混", 2))
            list.add(Item("剪力", 3))
            list.add(Item("钢结构", 7))
            list.add(Item("木混", 5))
            list.add(Item("砖木", 6))
            list.add(Item("其他", 0))
        }
    }


    /**
     * 产权性质
     * @return List<Item>
     */
    fun getOwnerShipList(): List<Item> {
        return mutableListOf<Item>().also { list ->
            list.add(Item("不限", -1))
            list.add(Item("个人产权", 1))
            list.add(Item("小产权", 6))
            list.add(Item("家庭共有", 4))
            list.add(Item("使用权", 5))
            list.add(Item("单位产权", 2))
            list.add(Item("私产", 8))
            list.add(Item("售后产权", 3))
            list.add(Item("协议房", 7))
            list.add(Item("公产", 9))
            list.add(Item("合同发票", 10))
            list.add(Item("三联单", 11))
            list.add(Item("顶账房", 12))
            list.add(Item("其他", 0))
        }
    }

    /**
     * 本产权性质的选项
     * @return List<Item>
     */
    fun getDefaultOwnerShipList(): List<Item> {
        // Omits 不限 and the 协议房, 公产, 合同发票, 三联单 and 顶账房 entries of getOwnerShipList, but keeps the
        // same codes for the shared titles.
        return mutableListOf<Item>().also { list ->
            list.add(Item("个人产权", 1))
            list.add(Item("小产权", 6))
            list.add(Item("家庭共有", 4))
            list.add(Item("使用权", 5))
            list.add(Item("单位产权", 2))
            list.add(Item("私产", 8))
            list.add(Item("售后产权", 3))
            list.add(Item("其他", 0))
        }
    }

    /**
     * 获取面积列表
     * @return List<Item>
     */
    fun getFloorageList(): List<Item> {
        return mutableListOf<Item>().also { list ->
            list.add(Item("60m²以下", intArrayOf(0, 60)))
            list.add(Item("60-90m²", intArrayOf(60, 90)))
            list.add(Item("90-120m²", intArrayOf(90, 120)))
            list.add(Item("120-150m²", intArrayOf(120, 150)))
            list.add(Item("150m²以上", intArrayOf(150, 0)))
            list.add(Item("不限", intArrayOf(0, 0)))
        }
    }

    /**
     * 获取排序
     * @return List<Item>
     */
    fun getSortList(houseType: HouseType): List<Item> {
        // Each group Item holds its own direction choices as a nested list value. One direction
        // uses a base code and the other uses base plus 100, for example 总价 5 and 105. Every code
        // in the whole sort list is distinct.
        return mutableListOf<Item>().also { list ->
            list.add(Item("按跟进时间排序", mutableListOf<Item>().also { it ->
                it.add(Item("由近到远", 0))
                it.add(Item("由远到近", 100))
            }, 0))
            list.add(Item("按登记时间排序", mutableListOf<Item>().also { it ->
                it.add(Item("由近到远", 1))
                it.add(Item("由远到近", 101))
            }, 0))
            // New and Second get total and unit price groups. Every other type, Rent included,
            // gets the rent group instead.
            if (houseType == HouseType.New || houseType == HouseType.Second) {
                list.add(Item("按总价排序", mutableListOf<Item>().also { it ->
                    it.add(Item("由小到大", 5))
                    it.add(Item("由大到小", 105))
                }, 0))
                list.add(Item("按单价排序", mutableListOf<Item>().also { it ->
                    it.add(Item("由小到大", 6))
                    it.add(Item("由大到小", 106))
                }, 0))
            } else {
                list.add(Item("按租金排序", mutableListOf<Item>().also { it ->
                    it.add(Item("由小到大", 7))
                    it.add(Item("由大到小", 107))
                }, 0))
            }
            list.add(Item("按面积排序", mutableListOf<Item>().also { it ->
                it.add(Item("由大到小", 2))
                it.add(Item("由小到大", 102))
            }, 0))
            list.add(Item("按编号排序", mutableListOf<Item>().also { it ->
                it.add(Item("由小到大", 3))
                it.add(Item("由大到小", 103))
            }, 0))
            list.add(Item("按门牌组合排序", mutableListOf<Item>().also { it ->
                it.add(Item("由小到大", 4))
                it.add(Item("由大到小", 104))
            }, 0))
            list.add(Item("按维护人跟进时间排序", mutableListOf<Item>().also { it ->
                it.add(Item("由近到远", 8))
                it.add(Item("由远到近", 108))
            }, 0))
            list.add(Item("按楼层排序", mutableListOf<Item>().also { it ->
                it.add(Item("由低到高", 9))
                it.add(Item("由高到低", 109))
            }, 0))
            list.add(Item("按成交时间", mutableListOf<Item>().also { it ->
                it.add(Item("由近到远", 10))
                it.add(Item("由远到近", 110))
            }, 0))
            // The expiry group, codes 11 and 111, is added only for Rent.
            if (houseType == HouseType.Rent) {
                list.add(Item("按到期时间", mutableListOf<Item>().also { it ->
                    it.add(Item("由近到远", 11))
                    it.add(Item("由远到近", 111))
                }, 0))
            }

            // A cached -1 falls back to 0, which is follow-up time 由近到远, the first option of the
            // first group.
            var sortType = HouseSortCache.getSortType(houseType)
            if (sortType == -1) {
                sortType = 0
            }

            // 标记当前缓存的排序方式所在的分组及序号
            list.forEach continuing@{ item ->
                (item.value as MutableList<Item>).forEachIndexed { index, sub ->
                    sub.value?.let {
                        if (it is Int && it == sortType) {
                            item.tag = index
                            item.isSelect = true
                            return@continuing
                        }
                    }
                }
            }
        }
    }

    /**
     * 整租房型列表
     * @return List<Item>
     */
    fun getWholeRentList(): List<Item> {
        // Same codes as getRoomList, with 不限 added last as -1; getWohngemeinschaftList builds an
        // identical list.
        return mutableListOf<Item>().also { list ->
            list.add(Item("0室", 0))
            list.add(Item("1室", 1))
            list.add(Item("2室", 2))
            list.add(Item("3室", 3))
            list.add(Item("4室", 4))
            list.add(Item("4室+", 5))
            list.add(Item("不限", -1))
        }
    }

    /**
     * 合租起租房型0-4室数据源
     * @return List<Item>
     */
    fun getWohngemeinschaftList(): List<Item> {
        return mutableListOf<Item>().also { list ->
            list.add(Item("0室", 0))
            list.add(Item("1室", 1))
            list.add(Item("2室", 2))
            list.add(Item("3室", 3))
            list.add(Item("4室", 4))
            list.add(Item("4室+", 5))
            list.add(Item("不限", -1))
        }
    }

    /**
     * 业主委托
     * @param houseType Int
     * @return MutableList<Item>
     */
    fun getDelegate(houseType: Int): MutableList<Item> {
        // Rent drops 速销委托 and 单边代理, so it yields codes 1, 2, 4, 0. Other types yield 1, 2, 3, 4,
        // 5, 0.
        return mutableListOf<Item>().also { list ->
            list.add(Item("一般委托", 1))
            list.add(Item("独家委托", 2))
            if (houseType != HouseType.Rent.value) {
                list.add(Item("速销委托", 3))
            }
            list.add(Item("精选委托", 4))
            if (houseType != HouseType.Rent.value) {
                list.add(Item("单边代理", 5))
            }
            list.add(Item("无委托", 0))
        }
    }


    /**
     * 获取房源筛选默认选择
     * @return Item?
     */
    fun getDefaultValue(itemType: Int): Item? {
        // Maps an item type code to a new default Item. 17 gives 全部有效 with -2, the same code as
        // the status list. 19, 36 and 48 give 不限 with the Int -1, while the listed String-valued
        // types give 不限 with an empty string.
        when (itemType) {
            17 -> {
                return Item("全部有效", -2)
            }
            19 -> {
                //经纪人
                return Item("不限", -1)
            }
            36,
            48 -> {
                return Item("不限", -1)
            }
            16,
            20,
            21,
            22,
            25,
            37,
            38,
            39,
            51,
            52,
            53 -> {
                return Item("不限", "")
            }
            50 -> {
                // Type 50 is the only one that defaults to a 请选择 prompt instead of 不限.
                return Item("请选择", "")
            }
        }

        // Any item type not listed above has no default and returns null.
        return null
    }

}
