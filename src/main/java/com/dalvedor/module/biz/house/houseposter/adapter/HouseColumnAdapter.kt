/*
 * Lets the user pick which poster columns are shown. Each row shows a setting entity's header name
 * and check state, and a tap toggles the check only while the checked count stays between 3 and 7.
 * The Floor row also has a switch whose public or confidential state is kept in SharePrefManager
 * rather than in the entity. Taps change the entities in list in place, so after setData the
 * getter methods read the user's choices back as a count, a comma-joined ID string or a joined
 * header-name string.
 */
package com.dalvedor.module.biz.house.houseposter.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.domain.entity.HousePosterSettingEntity
import com.dalvedor.module.sdk.extensions.flattenWith
import com.dalvedor.module.sdk.ui.SwitchOvalButton
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils

class HouseColumnAdapter : RecyclerView.Adapter<HouseColumnAdapter.VH>() {
    /**
     * Holds the adapter's own entries. setData replaces the contents rather than the list object,
     * and taps change the isCheck flags on the shared entity objects.
     */
    var list = mutableListOf<HousePosterSettingEntity>()

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setData(list: List<HousePosterSettingEntity>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.module_house_item_edit_column, parent, false)
        return VH(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        val mTvColumnName = vh.itemView.findViewById<TextView>(R.id.mTvColumnName)
        val mCheckBox = vh.itemView.findViewById<CheckBox>(R.id.mCheckBox)


        mTvColumnName.text = list[position].HeaderName
        mCheckBox.isChecked = list[position].isCheck

        // Only the row whose jsonName is "Floor" shows the switch and description. Every other row
        // hides them, which is needed because a recycled view may still show them from an earlier
        // Floor binding.
        if(list[position].jsonName == "Floor") {
            // The switch state is read again from preferences on each bind and then flipped
            // locally by the click listener, which writes every change back so that a later bind
            // sees it.
            var switchFloor = SharePrefManager.getSwitchFloor()
            vh.itemView.findViewById<SwitchOvalButton>(R.id.tgSwitch).visibility = View.VISIBLE
            vh.itemView.findViewById<TextView>(R.id.tvColumnDesc).visibility = View.VISIBLE
            // The description reads "public display" when the switch is on and "confidential
            // display" when it is off.
            vh.itemView.findViewById<TextView>(R.id.tvColumnDesc).text = if(switchFloor) "（公开显示）" else "（保密显示）"
            vh.itemView.findViewById<SwitchOvalButton>(R.id.tgSwitch).toOnState(switchFloor)
            vh.itemView.findViewById<SwitchOvalButton>(R.id.tgSwitch).setOnClickListener {
                switchFloor = !switchFloor
                vh.itemView.findViewById<SwitchOvalButton>(R.id.tgSwitch).toOnState(switchFloor)
                vh.itemView.findViewById<TextView>(R.id.tvColumnDesc).text = if(switchFloor) "（公开显示）" else "（保密显示）"
                SharePrefManager.setSwitchFloor(switchFloor)
            }
        } else {
            vh.itemView.findViewById<TextView>(R.id.tvColumnDesc).visibility = View.GONE
            vh.itemView.findViewById<SwitchOvalButton>(R.id.tgSwitch).visibility = View.GONE
        }

        vh.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Uses adapterPosition at click time rather than the bound position, so the right
                // entity is toggled after items shift.
                val isCheck = !list[vh.adapterPosition].isCheck

                // Stops an eighth item from being checked: with 7 already checked, tapping an
                // unchecked row shows a toast and changes nothing.
                if (isCheck && getCheckSize() >= 7) {
                    ToastUtils.showShortMsg(vh.itemView.context, "最多可选7项")
                    return
                }

                // Stops the count from going below three: with exactly 3 checked, tapping a
                // checked row shows a toast and leaves it checked.
                if (!isCheck && getCheckSize() <= 3) {
                    ToastUtils.showShortMsg(vh.itemView.context, "列名不得少于3项")
                    return
                }

                // Updates both the entity and the bound checkbox directly, with no notify call.
                list[vh.adapterPosition].isCheck = isCheck
                mCheckBox.isChecked = isCheck

            }
        })
    }

    /**
     * 获取选择的字段数量
     */
    fun getCheckSize(): Int {
        // Counts the entries that have isCheck set across the whole list. The click handler calls
        // this before each toggle.
        var result = 0;
        list.forEach { model ->
            if (model.isCheck) {
                result++
            }
        }
        return result
    }

    /**
     * 获取选择的字段
     */
    fun getCheckStringFormat(): String {
        // Builds the IDs of the checked entries in list order, separated by commas with no leading
        // or trailing comma. For checked IDs 4 and 9 it returns "4,9", and with nothing checked it
        // returns an empty string.
        val result = StringBuilder()
        list.forEach { model ->
            if (model.isCheck) {
                val id = model.housePosterSettingID
                // An empty builder marks the first checked entry, which is written without a
                // comma.
                if (TextUtils.isEmpty(result))
                    result.append(id.toString())
                else result.append(",").append(id.toString())
            }
        }
        return result.toString()
    }

    /**
     * 获取选择的字段
     */
    fun getCheckString(): String {
        // Collects the header names of the checked entries in list order and joins them with
        // flattenWith, using 、 as the separator.
        val checkList = mutableListOf<String>()
        list.forEach { model ->
            if (model.isCheck) {
                checkList.add(model.HeaderName)
            }
        }
        return checkList.flattenWith("、")
    }
}
