/*
 * Renders the row of status tags for one house list item. show stores the house and the item mode,
 * then each helper sets one tag view's visibility, and sometimes its image, from a field of the
 * house. checkTagCount runs last and works on the visibility those helpers produced. The tag views
 * keep their state between calls, so a branch that sets nothing leaves what the previous house
 * showed.
 */
package com.dalvedor.module.biz.house.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.utils.OverdueHelper

/**
 * 房源列表标签.
 * 相关的图片顺序都在这里定义.
 */
class HouseListTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Only show sets it, and it does so before calling any helper; the helpers are private and
     * only show calls them, so they always find it initialized.
     */
    private lateinit var house: HouseListEntity
    /**
     * Replaced on every show; showImageVrVideo and checkTagCount branch on it.
     */
    private var mode = HouseListAdapter.ItemMode.WITH_IMAGE

    init {
        LayoutInflater.from(context).inflate(R.layout.module_house_layout_house_list_tag, this, true)
    }

    /**
     * checkTagCount must come last because it counts the visibility the helpers just set; which
     * tags the cap hides depends on child order in the layout, not on the order of these calls.
     */
    fun show(house: HouseListEntity, mode: HouseListAdapter.ItemMode) {
        this.mode = mode
        this.house = house
        showImageVrVideo()
        showGrab()
        showMicroStation()
        showRecommend()
        showRefinedDecoration()
        showKey()
        showSaleRent()
        showGarage()
        showFile()
        showElevator()
        showSurvey()
        checkTagCount()
    }

    private fun showGrab() {
        // grabState is computed on every call but is read only when house.isOverdue is 0.
        val grabState = OverdueHelper.getGrabState(
            house.BusinessState, HouseType.valueOf(house.HouseType), house.Modifier, house.LastTrackingTime,
            house.LastTrackingTimeOwner, house.IsOverdue, house.PKUserOwner
        )
        // 过期类型: 6 公司, 4 区域, 5 片区, 3 部门, 1 公盘, 0 未过期
        when (house.isOverdue) {
            // Values other than 6, 4, 5, 3, 1 and 0 match no branch and leave the grab image as
            // the previous call set it.
            6 -> {
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).setImageResource(R.drawable.icon_overdue_tag_company)
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).visibility = VISIBLE
            }
            4 -> {
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).setImageResource(R.drawable.icon_overdue_tag_region)
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).visibility = VISIBLE
            }
            5 -> {
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).setImageResource(R.drawable.icon_overdue_tag_area)
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).visibility = VISIBLE
            }
            3 -> {
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).setImageResource(R.drawable.icon_overdue_tag_department)
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).visibility = VISIBLE
            }
            1 -> {
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).setImageResource(R.drawable.icon_overdue_tag_pool)
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).visibility = VISIBLE
            }
            0 -> if (grabState == 1) {
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).setImageResource(R.drawable.module_house_ic_house_list_tag_grab_warn)
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).visibility = VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_house_list_tag_grab).visibility = GONE
            }
        }
    }

    private fun showImageVrVideo() {
        // In WITH_IMAGE mode this icon is always hidden.
        if (mode == HouseListAdapter.ItemMode.WITH_IMAGE) {
            findViewById<ImageView>(R.id.iv_house_list_tag_image_vr_video).visibility = GONE
            return
        }
        when {
            house.hasVRImage == 1 -> {
                findViewById<ImageView>(R.id.iv_house_list_tag_image_vr_video).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_house_list_tag_image_vr_video).setImageResource(R.drawable.module_house_ic_house_list_tag_vr_upload)
            }
            house.hasVideo == 1 -> {
                findViewById<ImageView>(R.id.iv_house_list_tag_image_vr_video).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_house_list_tag_image_vr_video).setImageResource(R.drawable.module_house_ic_house_list_tag_video)
            }
            house.hasIndexImage == 1 -> {
                findViewById<ImageView>(R.id.iv_house_list_tag_image_vr_video).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_house_list_tag_image_vr_video).setImageResource(R.drawable.module_house_ic_house_list_tag_image)
            }
            else -> findViewById<ImageView>(R.id.iv_house_list_tag_image_vr_video).visibility = GONE
        }
    }

    private fun showMicroStation() {
        findViewById<ImageView>(R.id.iv_house_list_tag_micro_station).visibility = if (house.Status == 1) VISIBLE else GONE
    }

    private fun showRecommend() {
        // Visibility is set first so that a GONE left by an earlier house doesn't persist; the
        // else branch hides it again when businessState isn't 1, 2 or 3.
        findViewById<ImageView>(R.id.iv_house_list_tag_recommend).visibility = VISIBLE
        when (house.businessState) {
            1 -> findViewById<ImageView>(R.id.iv_house_list_tag_recommend).setImageResource(R.drawable.module_house_ic_house_list_tag_recommend)
            2 -> findViewById<ImageView>(R.id.iv_house_list_tag_recommend).setImageResource(R.drawable.module_house_ic_house_list_tag_rent)
            3 -> findViewById<ImageView>(R.id.iv_house_list_tag_recommend).setImageResource(R.drawable.module_house_ic_house_list_tag_sale)
            else -> findViewById<ImageView>(R.id.iv_house_list_tag_recommend).visibility = GONE
        }
    }

    private fun showRefinedDecoration() {
        findViewById<ImageView>(R.id.iv_house_list_tag_refined_decoration).visibility = if (house.isRefinedDecoration == 1) VISIBLE else GONE
    }

    private fun showKey() {
        findViewById<ImageView>(R.id.iv_house_list_tag_key).visibility = if (house.hasKey == 1) VISIBLE else GONE
    }

    private fun showGarage() {
        findViewById<ImageView>(R.id.iv_house_list_tag_garage).visibility = if (house.hasGarage == 1) VISIBLE else GONE
    }

    private fun showSaleRent() {
        findViewById<ImageView>(R.id.tv_house_list_tag_rent_sale).visibility = if (house.isSaleAndRental == 1) VISIBLE else GONE
    }

    // 最多显示 6 个标签, 无其他标签时显示成交状态文字
    private fun checkTagCount() {
        val count = childCount
        // The count drops once per visible direct child and goes negative from the seventh on;
        // with 8 visible children, the 7th and 8th become GONE while visibleCount still reaches 8.
        var maxTagCount = 6
        var visibleCount = 0
        for (i in 0 until count) {
            if (getChildAt(i).visibility == VISIBLE) {
                visibleCount++
                if (--maxTagCount < 0) {
                    getChildAt(i).visibility = GONE
                }
            }
        }
        // The sale text is handled only in WITH_IMAGE mode; in other modes it keeps the visibility
        // it already had.
        if (mode == HouseListAdapter.ItemMode.WITH_IMAGE) {
            // The text's visibility here is whatever the previous call left, so a visibleCount of
            // 1 with the text visible keeps it shown, the same as a count of 0; any other count
            // hides it.
            if (visibleCount == 0 || visibleCount == 1 && findViewById<TextView>(R.id.tv_house_list_tag_sale).visibility == VISIBLE) {
                findViewById<TextView>(R.id.tv_house_list_tag_sale).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_house_list_tag_sale).text = DataCache.getModifier("Deal", house.modifier)
            } else {
                findViewById<TextView>(R.id.tv_house_list_tag_sale).visibility = GONE
            }
        }
    }

    private fun showFile() {
        findViewById<ImageView>(R.id.iv_house_list_tag_file).visibility = if (house.HasAttachment == 1) VISIBLE else GONE
    }

    private fun showElevator() {
        findViewById<ImageView>(R.id.iv_house_list_tag_elevator).visibility = if (house.HasElevator == 1) VISIBLE else GONE
    }

    private fun showSurvey() {
        findViewById<ImageView>(R.id.iv_house_list_tag_survey).visibility = if (house.HasSurvey == 1) VISIBLE else GONE
    }
}
