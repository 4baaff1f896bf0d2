/*
 * Turns raw house-listing fields into display text for a house detail screen: room counts, prices,
 * codes, key, garage, floor and facility data become strings or styled spans, and the price views'
 * text, visibility and change icon are set. Every member sits in the companion object, so callers
 * use it without an instance. Building types and facilities are read through SQLiteManager's
 * greenDAO daoSession, and locationHandler starts an asynchronous Baidu reverse geocode that
 * reports through the shared onGeoCoderListener. The units list is ordered so that a position in
 * it equals the rent-unit code that priceHandler reads and getRentUnit returns.
 */
package com.dalvedor.module.biz.house.housedetail.handlers

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BuildingTypeFacilityEntity
import com.dalvedor.module.sdk.domain.entity.BuildingTypeFacilityEntityDao
import com.dalvedor.module.sdk.domain.entity.BuildingTypesEntity
import com.dalvedor.module.sdk.domain.entity.BuildingTypesEntityDao
import com.dalvedor.module.sdk.domain.entity.FacilitiesEntity
import com.dalvedor.module.sdk.domain.entity.FacilitiesEntityDao
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseRelationModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module.sdk.utils.OverdueHelper
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition

/**
 * Holds no instance state; callers reach every helper through the companion, as in
 * InfoHandler.priceHandler(...).
 */
class InfoHandler {
    companion object {
        /**
         * 基础信息定义
         */
        const val MONTH = "元/月"
        const val DAY = "元/天"
        const val WEEK = "元/周"
        const val QUARTER = "元/季度"
        const val SEMI_ANNUAL = "元/半年"
        const val YEAR = "元/年"
        const val AREA_DAY = "元/㎡*天"
        const val AREA_MONTH = "元/㎡*月"
        const val AREA_YEAR = "元/㎡/年"
        /**
         * CANCEL is the last entry of each picker list below, so a picker's final option is always
         * the cancel text.
         */
        const val CANCEL = "取消"
        const val UNIT_HOUR = "小时"
        const val UNIT_DAY = "天"
        /**
         * 户型信息，房厅卫处理
         */
        fun roomCountHandler(roomCount: Int?, hallCount: Int?, toiletCount: Int?): String {
            val msg: StringBuilder = StringBuilder()
            // Only room counts from 0 to 20 are printed, while hall and toilet counts just need to
            // be non-negative; a skipped part simply leaves its suffix out, e.g. (25, 2, 1) gives
            // "2厅1卫".
            val validRoomRange: IntRange = 0..20
            if (roomCount != null && roomCount in validRoomRange) {
                msg.append(roomCount)
                msg.append("室")
            }

            if (hallCount != null && hallCount >= 0) {
                msg.append(hallCount)
                msg.append("厅")
            }

            if (toiletCount != null && toiletCount >= 0) {
                msg.append(toiletCount)
                msg.append("卫")
            }

            // With values (3, 2, 1) the result is "3室2厅1卫"; when all three parts were skipped or
            // null the builder is empty and "暂无" is returned instead.
            return if (TextUtils.isEmpty(msg.toString())) {
                msg.append("暂无")
                msg.toString()
            } else {
                msg.toString()
            }
        }

        /**
         * 租金，售价处理
         */
        fun priceHandler(
                tvPrice: TextView,
                tvDescription: TextView,
                ivPriceChange: ImageView,
                houseType: HouseType,
                houseDealModel: HouseDealModel
        ): Boolean {
            val priceTotal: Double = houseDealModel.priceTotal
            val pricePerSquareMeter: Double = houseDealModel.pricePerSquareMeter
            val rentPrice: Double = houseDealModel.rentPrice
            val payType: Int = houseDealModel.payType
            val rentUnit: Int = houseDealModel.rentPriceUnit

            // The return value tells the caller whether a sale price was shown; it is always false
            // for rentals.
            var sale: Boolean
            if (houseType == HouseType.Rent) {
                sale = false
                if (rentPrice > 0) {
                    // Two decimals are formatted and a trailing ".00" is removed, so 3500.0 shows
                    // as "3500" while 3500.5 stays "3500.50".
                    var price = String.format("%.2f", rentPrice)
                    price = price.replace(".00", "")
                    tvPrice.setText(price)
                    // rentUnit indexes the units list, so it must be between 0 and 9; code 2, for
                    // example, shows "元/周".
                    tvDescription.setText(units[rentUnit])
                } else {
                    tvPrice.setText("面议")
                    // When there is no price, "面议" is shown and the unit view is hidden.
                    tvDescription.visibility = View.GONE
                }
            } else { //同时为售价时先展示售价
                // A sale price counts as present when the total is positive, or when the per-m²
                // price is positive and payType is 0 or 1; total 0, per-m² 12000 and payType 2
                // therefore shows "面议".
                sale = priceTotal > 0 || (pricePerSquareMeter > 0 && (payType == 0 || payType == 1))
                if (sale) {
                    // The total is shown in units of 10,000 yuan: 1,250,000 becomes "125.00", then
                    // "125万", with the unit price beside it, e.g. "12000 元/㎡".
                    var price = String.format("%.2f", priceTotal / 10000)
                    price = price.replace(".00", "") + "万"

                    var unitPrice: String = String.format("%.2f", pricePerSquareMeter)
                    unitPrice = unitPrice.replace(".00", "") + " 元/㎡"
                    tvPrice.setText(price)
                    tvDescription.setText(unitPrice)
                } else {
                    tvPrice.setText("面议")
                    tvDescription.visibility = View.GONE
                }
            }

            //降价信息处理
            val priceChangeDay: Int = CompanySettings.getInstance().PriceChangeEffectiveDay

            // A company setting of zero or less turns the price-change icon off entirely.
            if (priceChangeDay <= 0) {
                ivPriceChange.visibility = View.GONE
            } else {
                //计算价格是否有变化；有变化则显示
                var updatePrice: Long = 0
                try {
                    val today: Long = DateUtils.dateShortFormat.parse(DateUtils.getTimeByFormat("yyyy-MM-dd")).time
                    // Both dates are parsed as yyyy-MM-dd, so the time of day drops out, and the
                    // millisecond gap is divided down to whole days: today on the 10th and a price
                    // update on the 7th gives 3. If parsing fails, the value stays 0, which counts
                    // as a recent change.
                    updatePrice = (today - DateUtils.dateShortFormat.parse(houseDealModel.updatePriceTime).time) / 1000 / 60 / 60 / 24
                } catch (e: Exception) {
                }

                // The icon shows only while the change is newer than the configured number of days
                // and updatePriceType is nonzero; -1 selects the down arrow and any other nonzero
                // value the up arrow.
                if (updatePrice < priceChangeDay && houseDealModel.updatePriceType != 0) {
                    val updatePriceType: Int = houseDealModel.updatePriceType
                    val priceUpdateType: Int = if (updatePriceType == -1) R.drawable.ic_price_down else R.drawable.ic_price_up
                    ivPriceChange.visibility = View.VISIBLE
                    ivPriceChange.setImageResource(priceUpdateType)
                } else
                    ivPriceChange.visibility = View.GONE
            }

            return sale
        }

        /**
         * 经纬度处理
         */
        var onGeoCoderListener: ((String) -> Unit)? = null
        /**
         * Set onGeoCoderListener before calling. Each call makes its own GeoCoder, and the result
         * handler passes the address (or "" on any error) once, clears the shared listener and
         * destroys that coder, so overlapping calls share one listener and only the first result
         * reaches it.
         */
        fun locationHandler(latLng: LatLng) {
            val mSearch = GeoCoder.newInstance()
            mSearch.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
                override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {}
                override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult) {
                    val address: String = if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) reverseGeoCodeResult.address else ""
                    onGeoCoderListener?.invoke(address)
                    onGeoCoderListener = null
                    mSearch.destroy()
                }
            })
            mSearch.reverseGeoCode(ReverseGeoCodeOption().location(latLng).newVersion(1))
        }

        /**
         * 租金单位资源
         */
        private val units = mutableListOf(MONTH, DAY, WEEK, QUARTER, SEMI_ANNUAL, YEAR, AREA_DAY, AREA_MONTH, AREA_YEAR, CANCEL)

        /**
         * 获取租金单位
         */
        fun getUnits(): MutableList<String> {
            // The same mutable list instance is handed out, so a caller that edits it also changes
            // the unit text priceHandler looks up by index.
            return units
        }

        /**
         * 电梯步梯资源
         */
        private val elevators = mutableListOf("步梯", "电梯", CANCEL)

        /**
         * 获取电梯步梯资源
         */
        fun getElevators(): MutableList<String> {
            return elevators
        }

        /**
         * Units for a temporary lock duration, used as picker options, with cancel last.
         */
        private val tempLockUnits = mutableListOf(UNIT_HOUR, UNIT_DAY, CANCEL)

        fun getTempLockUnits(): MutableList<String> {
            return tempLockUnits
        }

        /**
         * 计算月租金
         */
        fun computeMonthlyRentPrice(price: Double, rentPriceUnit: String, area: Double): Double {
            // The unit is matched on its display string. Weekly and daily prices are scaled to a
            // year, then divided by 12: 700 per week gives 700/12/7*365 ≈ 3041.67. Per-m² units
            // are also multiplied by area, e.g. 50 per m² per month on 80 m² gives 4000. CANCEL or
            // unknown text gives 0.0.
            return when (rentPriceUnit) {
                WEEK -> (price / 12 / 7) * 365
                DAY -> (price / 12) * 365
                YEAR -> price / 12
                MONTH -> price
                SEMI_ANNUAL -> price / 6
                QUARTER -> price / 3
                AREA_DAY -> price / 12 * 365 * area
                AREA_YEAR -> price / 12 * area
                AREA_MONTH -> price * area
                else -> 0.0
            }
        }

        /**
         * 获取租金单位
         */
        fun getRentUnit(rentPriceUnit: String): Int {
            // Returns the position of the unit in the units list, so this code round-trips with
            // priceHandler's lookup; unknown text falls back to 0, the same as monthly.
            return when (rentPriceUnit) {
                WEEK -> 2
                DAY -> 1
                YEAR -> 5
                QUARTER -> 3
                SEMI_ANNUAL -> 4
                AREA_DAY -> 6
                AREA_YEAR -> 8
                AREA_MONTH -> 7
                MONTH -> 0
                else -> 0
            }
        }

        /**
         * 获取付款方式
         */
        fun getPayType(houseType: Int, houseDealModel: HouseDealModel): String {
            // The same payType code means different things for rentals and sales, which is why
            // priceHandler treats payType 0 and 1 specially for per-m² sale prices.
            return if (houseType == HouseType.Rent.value){
                when (houseDealModel.payType) {
                    0 -> "月付"
                    1 -> "季付"
                    2 -> "半年付"
                    3 -> "年付"
                    4 -> "面议"
                    else -> ""
                }
            }else{
                when (houseDealModel.payType) {
                    0 -> "可按揭"
                    1 -> "全款"
                    2 -> "分期"
                    else -> ""
                }
            }
        }

        /**
         * 最短租期处理
         */
        fun minRentTime(houseDeal: HouseDealModel): String {
            //-1:无限制 0：30天以内 1：一个月 2：三个月 3：半年 4：一年 5：一年以上
            val minDate: SparseArray<String> = SparseArray()
            // The table is rebuilt on every call; -1 (no limit) maps to an empty string.
            minDate.append(-1, "")
            minDate.append(0, "30天以内")
            minDate.append(1, "一个月")
            minDate.append(2, "三个月")
            minDate.append(3, "半年")
            minDate.append(4, "一年")
            minDate.append(5, "一年以上")

            return minDate[(houseDeal.minRentTime)]
        }

        /**
         * 委托信息处理
         * 1:一般委托、2:独家委托、3:速销委托、4:精选委托 5:单边代理
         */
        fun delegateText(delegateType: Int): String {
            // Codes 1 to 5 are named; any other code gives an empty string.
            return when (delegateType) {
                1 -> "一般委托"
                2 -> "独家委托"
                3 -> "速销委托"
                4 -> "精选委托"
                5 -> "单边代理"
                else -> ""
            }
        }



        /**
         * 付款方式处理
         */
        fun getPayType(payType: Int): String {
            // Same text as the rental branch of the two-argument getPayType, for callers that hold
            // only the code.
            return when (payType) {
                0 -> "月付"
                1 -> "季付"
                2 -> "半年付"
                3 -> "年付"
                4 -> "面议"
                else -> ""
            }
        }

        /**
         * 房源性质处理
         */
        fun natureHandler(value: Int?): String {
            // Null and any code other than 1 to 3 are shown as "公盘".
            return when (value) {
                1 -> "私盘"
                2 -> "锁盘"
                3 -> "特盘"
                else -> "公盘"
            }
        }

        /**
         * 产权信息处理
         */
        fun equityHandler(value: Int?): String {
            // Null and any code outside 1 to 12 are shown as "其他".
            return when (value) {
                1 -> "个人产权"
                2 -> "单位产权"
                3 -> "售后产权"
                4 -> "家庭共有"
                5 -> "使用权"
                6 -> "小产权"
                7 -> "协议房"
                8 -> "私产"
                9 -> "公产"
                10 -> "合同发票"
                11 -> "三联单"
                12 -> "顶账房"
                else -> "其他"
            }
        }

        /**
         * 房源状态处理
         */
        fun statusHandler(value: Int?): String {
            // Negative codes are the filter choices (no limit, all valid, all invalid); null and
            // unlisted codes show "正常".
            return when (value) {
                1 -> "推荐"
                2 -> "急租"
                3 -> "急售"
                50 -> "无效"
                51 -> "他租"
                52 -> "暂不租"
                53 -> "电话无效"
                54 -> "他售"
                55 -> "暂不售"
                56 -> "成交"
                57 -> "待审"
                58 -> "被驳回"
                -1 -> "状态不限"
                -2 -> "全部有效"
                -3 -> "全部无效"
                else -> "正常"
            }
        }

        /**
         * 房源类型处理
         */
        fun buildingType(value: String?): String {
            // The raw condition uses greenDAO's "T" alias for the main table; a null value is
            // inserted into the template as the text "null". When no row matches, an empty string
            // is returned.
            val entity: BuildingTypesEntity? = SQLiteManager.daoSession.buildingTypesEntityDao.queryBuilder()
                    .where(WhereCondition.StringCondition("T.PKBuildingType=?", "$value"))
                    .orderDesc(BuildingTypesEntityDao.Properties.DisplayIndex).unique()
            return entity?.Description ?: ""
        }

        /**
         * 装修程度处理
         */
        fun decorationType(value: String?): String {
            // Decoration text comes straight from HouseEntity.decorationType.
            return HouseEntity.decorationType(value)
        }

        /**
         * 获取房源交易主键
         */
        fun getPkDeal(houseType: HouseType, houseDeal: HouseDealModel?): String? {
            // Each house type keeps its deal key in its own field; a null deal gives null.
            return when (houseType) {
                HouseType.New -> houseDeal?.pkHouseDealNew
                HouseType.Second -> houseDeal?.pkHouseDealSecond
                HouseType.Rent -> houseDeal?.pkHouseDealRent
            }
        }

        /**
         * The grab state from OverdueHelper is reduced to whether it equals 2, and that flag goes
         * with the other arguments to the door-number permission check.
         */
        fun canShowDoorNumber(businessState: Int, modifier: Int, houseType: HouseType, pkUserOwner: String, lastTrackingTime: String,
                              lastTrackingTimeOwner: String, isOverdue: Int, inTempLockAssignedUser: Boolean): Boolean {
            val state: Int = OverdueHelper.getGrabState(businessState, houseType,
                    modifier, lastTrackingTime, lastTrackingTimeOwner, isOverdue, pkUserOwner)
            return DalvedorPermissionHelper.canViewDoorNumber(modifier, houseType, pkUserOwner, inTempLockAssignedUser, state == 2)
        }

        /**
         * 楼层处理
         */
        fun floorHandler(context: Context, current: Int?, total: Int?): SpannableStringBuilder {
            // Current 5 and total 18 give "5层/共18层", with "/共18层" drawn at 16sp in grey; a null
            // floor prints as "null".
            val floor = "${current}层/共${total}层"

            return combineText(context, floor, "/共${total}层", 16f, ContextCompat.getColor(context, R.color.color_B7BBC0))
        }

        /**
         * 钥匙处理
         */
        fun keysHandler(hasKey: Boolean?, keyDescription: String?, keyStatus: Int?, keyApproveStatus: Int?, viewKeyLogEnabled: Int): String {
            // Checks run in order: no key or approve status -1 gives "无"; status 0 splits on
            // approve status 1 or 0; 200, 100 and 400 are matched next. A viewKeyLogEnabled of 1
            // drops the description prefix, otherwise status 200 with description "A12" gives
            // "A12/借出".
            return when {
                hasKey == false || keyApproveStatus == -1 -> "无"
                keyStatus == 0 && keyApproveStatus == 1 -> if (viewKeyLogEnabled == 1) "在库" else "$keyDescription/在库"
                keyStatus == 200 -> if (viewKeyLogEnabled == 1) "借出" else "$keyDescription/借出"
                keyStatus == 100 -> if (viewKeyLogEnabled == 1) "借出（待审批）" else "$keyDescription/借出（待审批）"
                keyStatus == 0 && keyApproveStatus == 0 -> if (viewKeyLogEnabled == 1) "在库（待审批）" else "$keyDescription/在库（待审批）"
                keyStatus == 400 -> if (viewKeyLogEnabled == 1) "在第三方" else "$keyDescription/在第三方"
                else -> "无"
            }
        }

        /**
         * 车位处理
         */
        fun garageHandler(context: Context, hasGarage: Boolean?, dDescription: String?): String {
            // A null hasGarage is treated like having a garage. The spans built in the last branch
            // are lost by toString(), so the result is the plain text "有/description".
            return when {
                hasGarage == false -> "无"
                TextUtils.isEmpty(dDescription) -> "有"
                else -> combineText(context, "有/${dDescription}", dDescription!!, 16f, ContextCompat.getColor(context, R.color.color_B7BBC0)).toString()
            }
        }

        /**
         * 房源配套设施处理
         */
        fun facilityHandler(pkBuildingType: String?, value: Int?): String {
            var result = ""
            // Facilities are joined to the building-type link table, and the "J1" alias in the
            // condition refers to that first join.
            var queryBuilder: QueryBuilder<FacilitiesEntity> = SQLiteManager.daoSession.facilitiesEntityDao.queryBuilder()

            queryBuilder.join(FacilitiesEntityDao.Properties.PKFacility, BuildingTypeFacilityEntity::class.java, BuildingTypeFacilityEntityDao.Properties.PKFacility)
                    .where(WhereCondition.StringCondition("J1.PKBuildingType=?", "$pkBuildingType"))

            val facilities: List<FacilitiesEntity>? = queryBuilder.list()

            facilities?.let {
                if (it.size > 0) {
                    var tempResult = ""
                    facilities.forEach { entity ->
                        value?.let { intValue ->
                            if (intValue and entity.FacilityID != 0) {
                                tempResult += "、${entity.Facility}"
                            }
                        }
                    }

                    // Each kept name was prefixed with "、", so removing the first one leaves e.g.
                    // "A、B"; no matches give an empty string.
                    result = tempResult.replaceFirst("、", "")
                }
            }

            return result
        }

        /**
         * 电梯梯户展示
         */
        fun elevatorText(houseRelationModel: HouseRelationModel?): String {
            return houseRelationModel?.let {
                // Only hasElevator 0 counts as stairs, so 1 elevator with 2 and 4 gives "电梯2梯4户";
                // a null model gives an empty string.
                val elevatorType = if (it.hasElevator == 0) "步梯" else "电梯"
                elevatorType + houseRelationModel.elevatorCount + "梯" + houseRelationModel.householdsCount + "户"
            } ?: ""
        }

        /**
         * 房屋现状展示
         */
        fun situationText(houseRelationModel: HouseRelationModel?): String {
            return houseRelationModel?.let {
                // Situation codes 1 to 4 are named; any other code and a null model give an empty
                // string.
                when (it.situation) {
                    1 -> "自住"
                    2 -> "出租"
                    3 -> "空置"
                    4 -> "未知"
                    else -> ""
                }
            } ?: ""
        }

        /**
         * Only the first occurrence of changeText is styled, and it must occur in wholeText. Flag
         * 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and the size is converted from sp to pixels with
         * DimenUtils.
         */
        fun combineText(context: Context, wholeText: String, changeText: String, textSize: Float, textColor: Int): SpannableStringBuilder {
            val builder = SpannableStringBuilder(wholeText)
            builder.setSpan(AbsoluteSizeSpan(DimenUtils.sp2px(context, textSize)),
                    wholeText.indexOf(changeText), wholeText.indexOf(changeText) + changeText.length, 18)
            builder.setSpan(ForegroundColorSpan(textColor),
                    wholeText.indexOf(changeText), wholeText.indexOf(changeText) + changeText.length, 18)
            return builder
        }

    }
}
