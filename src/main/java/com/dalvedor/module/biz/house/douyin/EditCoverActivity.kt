/*
 * Shows a house's attributes as eight selectable rows: community, area, layout, size, floor,
 * decoration, orientation and price. The user picks which rows to keep, and the choice is saved to
 * SharePrefManager.videoCoverSelect when the title bar menu is clicked. initView fills each row's
 * title and content from the DouyinHouse passed through enterActivity, then restores the saved
 * checks through changeChecked. initEvent wires each row click to toggle that row's checkbox. Rows
 * are addressed by indexes 0 to 7, and changeChecked, getChecked and the save loop must all keep
 * the same mapping. The floor row also has a switch that chooses between two floor texts, and its
 * state is stored with the floor index.
 */
package com.dalvedor.module.biz.house.douyin

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.DouyinHouse
import com.dalvedor.module.sdk.ui.SwitchOvalButton
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.utils.FormatUtils
import java.text.DecimalFormat

class EditCoverActivity : BaseLoadingActivity() {

    /**
     * Read lazily from the "house" extra that enterActivity writes. It can be null, so every read
     * below uses safe calls with defaults, which the format helpers turn into "未知".
     */
    private val house by lazy { intent?.getParcelableExtra<DouyinHouse>("house") }

    companion object {
        /**
         * 跳转封面编辑页面
         */
        fun enterActivity(activity: Activity, house: DouyinHouse?) {
            val intent = Intent(activity, EditCoverActivity::class.java)
            // The key must match the one read by the house property.
            intent.putExtra("house", house)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_edit_cover
    }

    override fun initView() {
        findViewById<View>(R.id.mIcCommunity).findViewById<TextView>(R.id.mTvTitle).text = "小区："
        findViewById<View>(R.id.mIcCommunity).findViewById<TextView>(R.id.mTvContent).text = house?.community

        findViewById<View>(R.id.mIcArea).findViewById<TextView>(R.id.mTvTitle).text = "区域："
        // Block and district are joined with no separator. When both are missing, the empty result
        // becomes "未知".
        val area = formatText("${house?.block ?: ""}${house?.district ?: ""}")
        findViewById<View>(R.id.mIcArea).findViewById<TextView>(R.id.mTvContent).text = area

        findViewById<View>(R.id.mIcRoom).findViewById<TextView>(R.id.mTvTitle).text = "户型："
        // Missing counts default to 0, so a null house gives "0室0厅0卫", which formatRoomText treats
        // as unknown.
        val room =
            formatRoomText("${house?.roomCount ?: 0}室${house?.hallCount ?: 0}厅${house?.toiletCount ?: 0}卫")
        findViewById<View>(R.id.mIcRoom).findViewById<TextView>(R.id.mTvContent).text = room

        findViewById<View>(R.id.mIcAreaTotal).findViewById<TextView>(R.id.mTvTitle).text = "面积："
        val areaTotal = formatAreaTotalText(house?.area ?: 0f)
        findViewById<View>(R.id.mIcAreaTotal).findViewById<TextView>(R.id.mTvContent).text =
            areaTotal

        findViewById<View>(R.id.mIcFloor).findViewById<TextView>(R.id.mTvTitle).text = "楼层："
        findViewById<View>(R.id.mIcFloor).findViewById<SwitchOvalButton>(R.id.mSwitchButton).visibility =
            View.VISIBLE
        // The floor row starts with the switch on and the public text. The restore loop below runs
        // after this, so a saved "4-false" can override it.
        findViewById<View>(R.id.mIcFloor).findViewById<SwitchOvalButton>(R.id.mSwitchButton)
            .toOnState(true)
        changeFloorText(true)

        findViewById<View>(R.id.mIcDecorate).findViewById<TextView>(R.id.mTvTitle).text = "装修："
        findViewById<View>(R.id.mIcDecorate).findViewById<TextView>(R.id.mTvContent).text =
            formatText(house?.decoration ?: "")
        findViewById<View>(R.id.mIcDirection).findViewById<TextView>(R.id.mTvTitle).text = "朝向："
        findViewById<View>(R.id.mIcDirection).findViewById<TextView>(R.id.mTvContent).text =
            formatText(house?.direction ?: "")
        findViewById<View>(R.id.mIcPrice).findViewById<TextView>(R.id.mTvTitle).text = "价格："
        // A houseType other than 0, including a null house, takes the total-price branch. A
        // houseType of 0 takes the rent branch.
        val price = if (house?.houseType != 0) {
            // The total price is divided by 10000 and kept to one decimal. For example, 1250000
            // gives "125.0", which becomes "125万" once ".0" is dropped, while 1255000 gives
            // "125.5万".
            val priceTotal = DecimalFormat("0.0").format((house?.priceTotal ?: 0F) / 10000)
            // A total of exactly 0 shows "面议" instead of a number.
            if (house?.priceTotal == 0.toFloat()) "面议" else priceTotal.replace(".0", "") + "万"
        } else {
            // The rent float is printed as it is, followed by the unit text looked up from
            // rentPriceUnit, which is 0 when absent.
            val rentPrice = "${house?.rentPrice}${DataCache.GetRentPriceUnit(house?.rentPriceUnit ?: 0)}"
            if (house?.rentPrice == 0.toFloat()) "面议" else rentPrice
        }
        findViewById<View>(R.id.mIcPrice).findViewById<TextView>(R.id.mTvContent).text = price

        // The preference holds a comma-joined list such as "0,4-true,7". An empty value splits
        // into one empty token that matches no case, so every box stays unchecked.
        for (position in SharePrefManager.videoCoverSelect.split(",")) {
            changeChecked(position)
        }
    }

    override fun initEvent() {
        findViewById<View>(R.id.mIcCommunity).setOnClickListener {
            val cb =
                findViewById<View>(R.id.mIcCommunity).findViewById<CheckBox>(R.id.mCbSelect)
            cb.isChecked = !cb.isChecked
        }

        findViewById<View>(R.id.mIcArea).setOnClickListener {
            val cb =
                findViewById<View>(R.id.mIcArea).findViewById<CheckBox>(R.id.mCbSelect)
            cb.isChecked = !cb.isChecked
        }

        findViewById<View>(R.id.mIcRoom).setOnClickListener {
            val cb =
                findViewById<View>(R.id.mIcRoom).findViewById<CheckBox>(R.id.mCbSelect)
            cb.isChecked = !cb.isChecked
        }

        findViewById<View>(R.id.mIcAreaTotal).setOnClickListener {
            val cb =
                findViewById<View>(R.id.mIcAreaTotal).findViewById<CheckBox>(R.id.mCbSelect)
            cb.isChecked = !cb.isChecked
        }

        findViewById<View>(R.id.mIcFloor).setOnClickListener {
            val cb =
                findViewById<View>(R.id.mIcFloor).findViewById<CheckBox>(R.id.mCbSelect)
            cb.isChecked = !cb.isChecked
        }
        // The switch has its own listener, separate from the floor row's. Tapping it flips the
        // switch and the floor text without toggling the row's checkbox.
        findViewById<View>(R.id.mIcFloor).findViewById<SwitchOvalButton>(R.id.mSwitchButton)
            .setOnClickListener {
                val on =
                    findViewById<View>(R.id.mIcFloor).findViewById<SwitchOvalButton>(R.id.mSwitchButton).isOn()
                findViewById<View>(R.id.mIcFloor).findViewById<SwitchOvalButton>(R.id.mSwitchButton)
                    .toOnState(!on)
                changeFloorText(!on)
            }

        findViewById<View>(R.id.mIcDecorate).setOnClickListener {
            val cb =
                findViewById<View>(R.id.mIcDecorate).findViewById<CheckBox>(R.id.mCbSelect)
            cb.isChecked = !cb.isChecked
        }

        findViewById<View>(R.id.mIcDirection).setOnClickListener {
            val cb =
                findViewById<View>(R.id.mIcDirection).findViewById<CheckBox>(R.id.mCbSelect)
            cb.isChecked = !cb.isChecked
        }

        findViewById<View>(R.id.mIcPrice).setOnClickListener {
            val cb =
                findViewById<View>(R.id.mIcPrice).findViewById<CheckBox>(R.id.mCbSelect)
            cb.isChecked = !cb.isChecked
        }

        // 保存选中项，楼层项附带开关状态，如 "0,4-true,7"
        findViewById<TitleBar>(R.id.mTitleBar).setOnMenuClickListener {
            val selectArray = StringBuilder()
            // Indexes 0 to 7 must match the order used in getChecked and changeChecked. Only the
            // floor entry at 4 gets a "-true" or "-false" suffix taken from the switch.
            for (position in 0 until 8) {
                if (this.getChecked(position)) {
                    if (position == 4) {
                        selectArray.append("$position-${findViewById<View>(R.id.mIcFloor).findViewById<SwitchOvalButton>(R.id.mSwitchButton).isOn()},")
                    } else {
                        selectArray.append("$position,")
                    }
                }
            }
            // Drops the trailing comma. With nothing checked, the saved value is an empty string.
            val selectList = if (selectArray.isNotEmpty()) {
                selectArray.substring(0, selectArray.length - 1)
            } else {
                ""
            }

            // The switch state is saved only when the floor row is checked. Otherwise the next
            // initView falls back to the switch being on.
            SharePrefManager.videoCoverSelect = selectList
            finish()
        }
    }

    /**
     * True shows the exact floor through formatFloorText. False shows FormatUtils' floor
     * description with the "(保密显示)" suffix.
     */
    private fun changeFloorText(state: Boolean) {
        val floor =
            if (state) formatFloorText(house?.floor ?: 0, house?.floorTotal ?: 0) else
                "${FormatUtils.formatFloorDescription(house?.floor ?: 0, house?.floorTotal ?: 0)}(保密显示)"
        findViewById<View>(R.id.mIcFloor).findViewById<TextView>(R.id.mTvContent).text = floor
    }

    /**
     * Only checks boxes and never clears them. Tokens are matched exactly, so a bare "4" or any
     * unknown token is ignored. The two floor tokens also restore the switch and its text.
     */
    private fun changeChecked(position: String) {
        when (position) {
            "0" -> findViewById<View>(R.id.mIcCommunity).findViewById<CheckBox>(R.id.mCbSelect).isChecked =
                true
            "1" -> findViewById<View>(R.id.mIcArea).findViewById<CheckBox>(R.id.mCbSelect).isChecked =
                true
            "2" -> findViewById<View>(R.id.mIcRoom).findViewById<CheckBox>(R.id.mCbSelect).isChecked =
                true
            "3" -> findViewById<View>(R.id.mIcAreaTotal).findViewById<CheckBox>(R.id.mCbSelect).isChecked =
                true
            "4-true" -> {
                findViewById<View>(R.id.mIcFloor).findViewById<CheckBox>(R.id.mCbSelect).isChecked =
                    true
                findViewById<View>(R.id.mIcFloor).findViewById<SwitchOvalButton>(R.id.mSwitchButton)
                    .toOnState(true)
                changeFloorText(true)
            }
            "4-false" -> {
                findViewById<View>(R.id.mIcFloor).findViewById<CheckBox>(R.id.mCbSelect).isChecked =
                    true
                findViewById<View>(R.id.mIcFloor).findViewById<SwitchOvalButton>(R.id.mSwitchButton)
                    .toOnState(false)
                changeFloorText(false)
            }
            "5" -> findViewById<View>(R.id.mIcDecorate).findViewById<CheckBox>(R.id.mCbSelect).isChecked =
                true
            "6" -> findViewById<View>(R.id.mIcDirection).findViewById<CheckBox>(R.id.mCbSelect).isChecked =
                true
            "7" -> findViewById<View>(R.id.mIcPrice).findViewById<CheckBox>(R.id.mCbSelect).isChecked =
                true
        }
    }

    /**
     * Maps a row index to that row's checkbox state. Indexes outside 0 to 7 return false.
     */
    private fun getChecked(position: Int) = when (position) {
        0 -> findViewById<View>(R.id.mIcCommunity).findViewById<CheckBox>(R.id.mCbSelect).isChecked
        1 -> findViewById<View>(R.id.mIcArea).findViewById<CheckBox>(R.id.mCbSelect).isChecked
        2 -> findViewById<View>(R.id.mIcRoom).findViewById<CheckBox>(R.id.mCbSelect).isChecked
        3 -> findViewById<View>(R.id.mIcAreaTotal).findViewById<CheckBox>(R.id.mCbSelect).isChecked
        4 -> findViewById<View>(R.id.mIcFloor).findViewById<CheckBox>(R.id.mCbSelect).isChecked
        5 -> findViewById<View>(R.id.mIcDecorate).findViewById<CheckBox>(R.id.mCbSelect).isChecked
        6 -> findViewById<View>(R.id.mIcDirection).findViewById<CheckBox>(R.id.mCbSelect).isChecked
        7 -> findViewById<View>(R.id.mIcPrice).findViewById<CheckBox>(R.id.mCbSelect).isChecked
        else -> false
    }

    private fun formatText(text: String): String {
        // TextUtils.isEmpty is true for an empty string, so "未知" replaces the values that callers
        // defaulted to "".
        return if (TextUtils.isEmpty(text)) {
            "未知"
        } else {
            text
        }
    }

    private fun formatRoomText(roomText: String): String {
        // Only the all-zero layout counts as unknown. Partial zeros such as "2室0厅1卫" are shown as
        // they are.
        return if (roomText == "0室0厅0卫") {
            "未知"
        } else {
            roomText
        }
    }

    private fun formatAreaTotalText(areaTotal: Float): String {
        // A size of zero or less is unknown. Otherwise the float prints directly: 89.5 gives
        // "89.5㎡" and 90 gives "90.0㎡".
        return if (areaTotal <= 0) {
            "未知"
        } else {
            "${areaTotal}㎡"
        }
    }

    private fun formatFloorText(floor: Int, floorTotal: Int): String {
        // Floor 0 means unknown whatever the total is. Floor 5 with total 0 gives "5层(公开显示)", and
        // with total 18 gives "5/18层(公开显示)".
        return when {
            floor == 0 -> {
                "未知"
            }
            floorTotal == 0 -> {
                "${floor}层(公开显示)"
            }
            else -> {
                "${floor}/${floorTotal}层(公开显示)"
            }
        }
    }
}
