/*
 * Shows houses with a checkbox per row and keeps checked houses ahead of unchecked ones. The
 * constructor's list holds the candidates, checkList the selection and showList the display order,
 * which refreshChecked rebuilds as checked entries in selection order followed by the rest of list
 * in its own order. Rows are filled the same way as the plain house rows, with settings read on
 * each bind. A tap toggles the checkbox within a cap of 20, reorders and redraws all rows, then
 * hands checkList to the listener from setOnItemClickListener; addCheckHouse and deleteCheckHouse
 * let the caller splice entries in or out.
 */
package com.dalvedor.module.biz.house.houseposter.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.delegate.HouseDelegate
import com.dalvedor.module.biz.house.houseposter.HouseCollectActivity
import com.dalvedor.module.biz.house.list.HouseListAdapter
import com.dalvedor.module.biz.house.list.HouseListTagLayout
import com.dalvedor.module.biz.house.list.getArea
import com.dalvedor.module.biz.house.list.getFloor
import com.dalvedor.module.biz.house.list.getPricePerSquareMeter
import com.dalvedor.module.biz.house.list.getPriceWithUnit
import com.dalvedor.module.biz.house.list.getRoomCount
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.utils.OverdueHelper
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SqlUtil
import com.dalvedor.module.sdk.utils.ToastUtils

/**
 * list is kept by reference and gains entries when a house missing from it is unchecked, so the
 * caller's ArrayList changes too.
 */
class HouseCollectAdapter(
    private val list: ArrayList<HouseListEntity>,
    isAutoCheck: Boolean
) :
    RecyclerView.Adapter<HouseCollectAdapter.VH>() {

    private val houseDelegate = HouseDelegate()

    /**
     * Holds the selection in the order houses were checked; contains and remove on it go through
     * HouseListEntity.equals.
     */
    var checkList = arrayListOf<HouseListEntity>() //每次默认选中前12套
        private set

    /**
     * When auto-check is off this becomes a separate copy of list, so later changes to list only
     * reach it through refreshChecked.
     */
    private var showList = arrayListOf<HouseListEntity>()  //选中的先显示在前面

    /**
     * Set in onCreateViewHolder and used only for toasts in the click handler, which can only run
     * on a row created there.
     */
    private lateinit var mContext: Context

    /**
     * With isAutoCheck the first 12 entries start checked; e.g. 15 houses give checkList indexes
     * 0–11 and showList those 12 followed by indexes 12–14. Without it nothing is checked and
     * showList copies list.
     */
    init {
        val noCheckList = arrayListOf<HouseListEntity>()
        if (isAutoCheck) {
            for (i in list.indices) {
                if (i < 12) {
                    checkList.add(list[i])
                } else {
                    noCheckList.add(list[i])
                }
            }
            showList.addAll(checkList)
            showList.addAll(noCheckList)

        } else {
            showList = ArrayList(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.module_house_item_house_collect_list, parent, false)
        ).apply {
            mContext = parent.context
        }
    }

    override fun getItemCount(): Int {
        return showList.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        // May be null, and every flag below needs == true, so a missing setting hides the optional
        // parts.
        val listSettingBean = SharePrefManager.getListSetting()
        val item = showList[position]

        // 小区
        val cmt = if (TextUtils.isEmpty(item.community)) "暂无小区" else item.community
        vh.itemView.findViewById<TextView>(R.id.mTvHouseName).text = cmt
        vh.itemView.findViewById<TextView>(R.id.tvHouseDoorNumber).text =
            houseDelegate.showDoorNumber(
                item,
                listSettingBean?.isShowDoorNumber == true,
                listSettingBean?.isShowBuilding == true
            )

        // 价格
        vh.itemView.findViewById<TextView>(R.id.mTvHousePrice).text = getPriceWithUnit(item)
        // Keeps characters at indexes 2 through 9, so a non-empty value must be at least 10 long;
        // an empty one leaves the recycled row's old date.
        if (item.lastTrackingTime.isNotEmpty()) {
            vh.itemView.findViewById<TextView>(R.id.mTvHouseDate).text =
                item.lastTrackingTime.substring(2, 10)
        }
        vh.itemView.findViewById<HouseListTagLayout>(R.id.mHouseListTagLayout).show(item, HouseListAdapter.ItemMode.NO_IMAGE)

        // 面积、单价
        val p2 = when (item.houseType) {
            HouseType.New.value, HouseType.Second.value -> {

                // A price of 面议 leaves p2 empty, so the area line ends in a bare ，.
                if (getPriceWithUnit(item) != "面议") {
                    getPricePerSquareMeter(item.pricePerSquareMeter)
                } else {
                    ""
                }
            }
            // A payType of -1 leaves only the rent type text.
            HouseType.Rent.value -> {
                val payType =
                    if (item.payType == -1) "" else "/${DataCache.getPayType(item.payType)}"
                "${DataCache.getRentType(item.rentType)}${payType}"
            }
            else -> {
                ""
            }
        }
        vh.itemView.findViewById<TextView>(R.id.mTvHouseArea).text =
            "${getArea(item.areaTotal)}，$p2"

        // 配置
        val descBuilder = SpannableStringBuilder()
        val roomCount = getRoomCount(item)
        // The placeholder from getRoomCount for unknown room counts is left out.
        if (roomCount != "0室0厅0卫") {
            descBuilder.append(roomCount).append(" ")
        }
        if (listSettingBean?.isShowDecoration == true && item.decoration.isNotEmpty()) {
            descBuilder.append(item.decoration).append(" ")
        }
        if (listSettingBean?.isShowDirect == true) {
            descBuilder.append(item.direction).append(" ")
        }

        if (listSettingBean?.isShowFloor == true) {
            descBuilder.append(getFloor(item.floor, item.floorTotal))
                .append(" ")
        }
        if (listSettingBean?.isShowAgent == true) {  //显示经纪人
            val bstate = item.BusinessState
            val houseType = HouseType.valueOf(item.HouseType)
            val modifuserpk = item.Modifier
            val tracktime = item.LastTrackingTime
            val ownertracktime = item.LastTrackingTimeOwner
            val isoverdue = item.IsOverdue
            val userpkowner = item.PKUserOwner
            val grabState: Int = OverdueHelper.getGrabState(
                bstate,
                houseType,
                modifuserpk,
                tracktime,
                ownertracktime,
                isoverdue,
                userpkowner
            );
            // Recorded before the optional label so the colour span covers just that label; any
            // grab state other than 2 gives a zero-length span.
            val grabStart = descBuilder.length
            //可抢盘
            if (grabState == 2) {
                descBuilder.append("可抢盘").append("，")
            }

            descBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        BaseSdkApplication.getApp(),
                        R.color.text_punch_label
                    )
                ),
                grabStart,
                descBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Drops the single trailing separator every part ends with, a space or the ， after the
        // grab label.
        if (descBuilder.isNotEmpty()) descBuilder.delete(descBuilder.length - 1, descBuilder.length)
        vh.itemView.findViewById<TextView>(R.id.mTvHouseDescription).text = descBuilder

        if (houseDelegate.isDeletedUser(userName = item.userName)) {
            vh.itemView.findViewById<TextView>(R.id.mTvOwner).text = ""
        } else {
            val deptName =
                SqlUtil.getDepartmentNameByPKUser(pkUserOwner = item.pkUserOwner)
            vh.itemView.findViewById<TextView>(R.id.mTvOwner).text =
                item.userName + "-" + deptName
        }
        //选中
        vh.itemView.findViewById<CheckBox>(R.id.mCheckBox).isChecked = checkList.contains(item)

        // The bind-time position is captured; each selection change reorders and redraws all rows
        // through notifyDataSetChanged, which binds them again with fresh positions.
        vh.itemView.setOnClickListener {
            // The state the tap would produce, worked out before toggling so the limits below can
            // refuse it.
            val checked = !vh.itemView.findViewById<CheckBox>(R.id.mCheckBox).isChecked
            if (checked) {
                // With 20 already checked, another check is refused and nothing changes;
                // unchecking is never blocked.
                if (checkList.size >= 20) {
                    ToastUtils.showCenterShortToast(mContext, "最多选择20条房源")
                    return@setOnClickListener
                }

                // With exactly 5 checked, choosing a sixth shows the picture-mode warning but
                // still goes through.
                if (checkList.size == 5) {
                    ToastUtils.showCenterShortToast(mContext, "图片模式最多选择5套房源")
                }
            }

            // Toggled before refreshChecked so the checkbox state passed along is the new one.
            vh.itemView.findViewById<CheckBox>(R.id.mCheckBox).isChecked = !vh.itemView.findViewById<CheckBox>(R.id.mCheckBox).isChecked
            refreshChecked(position, vh.itemView.findViewById<CheckBox>(R.id.mCheckBox).isChecked)
            // Passes the adapter's own checkList rather than a copy, so the listener sees later
            // changes as well.
            mListener?.onClick(checkList)
        }
    }

    /**
     * Inserts the entries at index in both checkList and showList, so index must lie within
     * 0..size of each list; they are not added to list, and refreshChecked appends one there if it
     * is later unchecked.
     */
    fun addCheckHouse(index: Int, checkList: ArrayList<HouseListEntity>) {
        this.checkList.addAll(index, checkList)
        showList.addAll(index, checkList)
        notifyDataSetChanged()
    }

    /**
     * Removes the entries from the display order only; checkList and list keep them, and no notify
     * call is made here.
     */
    fun deleteCheckHouse(checkList: ArrayList<HouseListEntity>) {
        showList.removeAll(checkList)
    }

    /**
     * Rebuilds showList from scratch; e.g. list [A,B,C,D] with checkList [A]: checking C gives
     * [A,C,B,D], then unchecking A gives [C,A,B,D].
     */
    private fun refreshChecked(position: Int, checked: Boolean) {
        if (checked) {
            checkList.add(showList[position])
        } else {
            val item = showList[position]
            checkList.remove(item)
            // Entries spliced in by addCheckHouse are missing from list, and without this an
            // unchecked one would drop out of showList when it is rebuilt below; it is appended
            // after list's other entries.
            if (!list.contains(item)) {
                list.add(item)
            }
        }

        // Checked houses come first in selection order, then the unchecked rest of list in list
        // order; one full notify redraws every row.
        showList.clear()
        showList.addAll(checkList)
        val noCheckList = arrayListOf<HouseListEntity>()
        for (item in list) {
            if (!checkList.contains(item)) {
                noCheckList.add(item)
            }
        }
        showList.addAll(noCheckList)
        notifyDataSetChanged()

    }

    class VH(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * No callback fires until setOnItemClickListener is called.
     */
    private var mListener: HouseCollectActivity.OnItemClickListener? = null

    fun setOnItemClickListener(listener: HouseCollectActivity.OnItemClickListener) {
        mListener = listener
    }

}
