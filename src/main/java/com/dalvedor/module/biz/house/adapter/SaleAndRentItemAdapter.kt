/*
 * Renders one house listing per row without images. On every bind it reads the display switches
 * from SharePrefManager.getListSetting and combines them with the entity fields. The text fields
 * are filled in order, and the description line is built in a SpannableStringBuilder in which each
 * optional segment ends in a separator that is trimmed at the end. The check icon follows
 * isSelectOn, and ivCheck is registered with TAG_CHECKBOX through setItemChildTagClick.
 */
package com.dalvedor.module.biz.house.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.databinding.LayoutItemSaleAndRentBinding
import com.dalvedor.module.biz.house.delegate.HouseDelegate
import com.dalvedor.module.biz.house.list.HouseListAdapter
import com.dalvedor.module.biz.house.list.getArea
import com.dalvedor.module.biz.house.list.getFloor
import com.dalvedor.module.biz.house.list.getPricePerSquareMeter
import com.dalvedor.module.biz.house.list.getPriceWithUnit
import com.dalvedor.module.biz.house.list.getRoomCount
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.utils.OverdueHelper
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SqlUtil
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class SaleAndRentItemAdapter : ViewBindingQuickAdapter<LayoutItemSaleAndRentBinding, HouseListEntity>() {
    /**
     * A single delegate serves every row; it formats the door number and runs the deleted-user
     * check.
     */
    private val houseDelegate = HouseDelegate()

    companion object {
        const val TAG_CHECKBOX = "checkBox"
    }

    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemSaleAndRentBinding>,
        item: HouseListEntity
    ) {
        val mBinding = holder.viewBinding
        // If the setting is null, every optional switch below is off, because each read falls back
        // to false.
        val bean = SharePrefManager.getListSetting()
        //房源名字
        mBinding.tvHouseName.text = when (TextUtils.isEmpty(item.community)) {
            true -> "暂无小区"
            else -> item.community
        }

        mBinding.tvHouseDoorNumber.text = houseDelegate.showDoorNumber(item,
            bean?.isShowDoorNumber?:false,bean?.isShowBuilding?:false)

        mBinding.tvHousePrice.text = getPriceWithUnit(item)

        //防止数组越界
        if (item.lastTrackingTime.isNotEmpty()) {
            // Keeps characters 2 to 9, so a value that starts in yyyy-MM-dd form shows as
            // yy-MM-dd.
            mBinding.tvHouseDate.text= item.lastTrackingTime.substring(2, 10)
        }
        mBinding.houseListTagLayout.show(item,HouseListAdapter.ItemMode.NO_IMAGE)

        //计算均价
        var mAverage = ""
        val houseType = item.houseType
        // New and second-hand houses show the price per square meter unless the price text is the
        // literal "面议". Rentals show the rent type and pay type. Other types leave the average
        // empty, so the line ends with the separator.
        if (houseType == HouseType.New.value || houseType == HouseType.Second.value) {
            if (getPriceWithUnit(item) != "面议") {
                mAverage = getPricePerSquareMeter(item.pricePerSquareMeter)
            }
        } else if (houseType == HouseType.Rent.value) {
            // A payType of -1 leaves out the "/payType" part, so only the rent type text remains.
            val payType = if (item.payType == -1) "" else "/" + DataCache.getPayType(item.payType)
            mAverage = DataCache.getRentType(item.rentType) + payType
        }
        mBinding.tvHouseArea.text = getArea(item.areaTotal) + "，" + mAverage

        val descBuilder = SpannableStringBuilder()
        // An all-zero room count is treated as unknown and left out.
        if (getRoomCount(item) != "0室0厅0卫") {
            descBuilder.append(getRoomCount(item)).append(" ")
        }
        if (bean?.isShowDecoration?:false) {
            if (item.decoration.isNotEmpty()) {
                descBuilder.append(item.decoration).append(" ")
            }
        }
        //朝向
        if (bean?.isShowDirect?:false) {
            descBuilder.append(item.direction)
                    .append(" ")
        }
        if (bean?.isShowFloor?:false) {
            descBuilder.append(getFloor(item.floor, item.floorTotal)).append(" ")
        }
        if (bean?.isShowAgent?:false) {
            // The span covers only text added in this branch; if getGrabState does not return 2,
            // nothing is added and the span is empty.
            val grabStart = descBuilder.length
            if (OverdueHelper.getGrabState(
                            item.BusinessState, HouseType.valueOf(item.HouseType),
                            item.Modifier, item.LastTrackingTime, item.LastTrackingTimeOwner,
                            item.IsOverdue, item.PKUserOwner
                    ) == 2) {
                descBuilder.append("可抢盘").append("，")
            }
            descBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.text_punch_label)),
                grabStart, descBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Every segment ends in a space or a comma, so removing the last character drops the
        // trailing separator; for example "3室2厅1卫 南 " becomes "3室2厅1卫 南".
        if (descBuilder.isNotEmpty()) {
            descBuilder.delete(descBuilder.length - 1, descBuilder.length)
        }

        mBinding.tvHouseDescription.text = descBuilder
        // Deleted owners get a blank owner field; otherwise the field shows userName-deptName,
        // with the department looked up by pkUserOwner.
        if (houseDelegate.isDeletedUser(item.userName)) {
            mBinding.tvOwner.text = ""

        } else {
            val deptName: String? = SqlUtil.getDepartmentNameByPKUser(item.pkUserOwner)
            mBinding.tvOwner.text = item.userName + "-" + deptName
        }

        // Both branches set the icon, so a recycled row never keeps another item's check state.
        if (item.isSelectOn) {
            mBinding.ivCheck.setImageResource(R.drawable.icon_house_selected)
        } else {
            mBinding.ivCheck.setImageResource(R.drawable.icon_house_unselected)
        }
        setItemChildTagClick(mBinding.ivCheck,holder,TAG_CHECKBOX)
    }
}
