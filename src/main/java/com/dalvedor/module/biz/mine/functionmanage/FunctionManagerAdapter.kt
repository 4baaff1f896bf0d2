/*
 * Binds each stored function-settings row to a grid cell. Each row's label, icons and red-point
 * behaviour come from a table keyed by the row's ModuleName. getModuleDefault builds that table
 * anew on every call, reading CompanySettings at that moment. convert looks each bound row up in
 * it and falls back to getDefaultModule for names it lacks. refreshData fills the adapter from
 * queryFunctionItems, which first drops rows that are unknown or disabled for the current
 * Session.isDalvedor mode. refreshRedPoint and getRedPoint write and read the redPoint counter on
 * the adapter's rows.
 */
package com.dalvedor.module.biz.mine.functionmanage

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.entity.MobileSettingsUserEntity
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager

class FunctionManagerAdapter :
    BaseQuickAdapter<MobileSettingsUserEntity, BaseViewHolder>(R.layout.module_mine_item_function_manager) {

    companion object {
        /**
         * Returns a new map on every call, so the entries whose flags come from CompanySettings
         * follow the settings at call time. A map from an earlier call can be out of date.
         */
        fun getModuleDefault(): HashMap<String, Module> {
            val moduleDefault = HashMap<String, Module>()
            // Positional arguments are name, icon, titleIcon, manageIcon, isEnable,
            // isEnableInTitle. The first two icons are chosen by convert according to
            // Session.isDalvedor.
            moduleDefault[ModuleFavorite] =
                Module(
                    "收藏",
                    R.drawable.icon_mine_favorite,
                    R.drawable.icon_mine_favorite_gm,
                    R.drawable.icon_manage_favorite,
                    true,
                    true,
                )
            moduleDefault[ModuleFootprints] =
                Module(
                    "足迹",
                    R.drawable.icon_mine_footprint,
                    R.drawable.icon_mine_footprint_gm,
                    R.drawable.icon_manage_footprint,
                    true,
                    true,
                )
            moduleDefault[ModuleVideo] =
                Module(
                    "房源视频",
                    R.drawable.icon_mine_video,
                    R.drawable.icon_mine_video_gm,
                    R.drawable.icon_manage_video,
                    true,
                    true,
                )
            moduleDefault[ModuleVR] =
                Module(
                    "VR全景",
                    R.drawable.icon_mine_vr,
                    R.drawable.icon_mine_vr_gm,
                    R.drawable.icon_manage_vr,
                    true,
                    true,
                )
            // Both flags follow VirtualPhoneEnabled. With any value other than 1,
            // queryFunctionItems drops this row in either app mode.
            moduleDefault[ModuleVitualPhone] =
                Module(
                    "隐号通话",
                    R.drawable.icon_mine_virtual_phone,
                    R.drawable.icon_mine_virtual_phone_gm,
                    R.drawable.icon_manage_virtual_phone,
                    CompanySettings.getInstance().VirtualPhoneEnabled == 1,
                    CompanySettings.getInstance().VirtualPhoneEnabled == 1,
                )
            moduleDefault[ModuleAppointmentVisit] =
                Module(
                    "预约看房",
                    R.drawable.icon_mine_see_house,
                    R.drawable.icon_mine_see_house_gm,
                    R.drawable.icon_manage_see_house,
                    true,
                    true,
                )
            // isEnableInTitle is false, so queryFunctionItems drops this row whenever
            // Session.isDalvedor is false.
            moduleDefault[ModuleCurrency] =
                Module(
                    "房屋币",
                    R.drawable.icon_mine_coins,
                    R.drawable.icon_mine_coins_gm,
                    R.drawable.icon_manage_coins,
                    true,
                    false,
                )
            // Always enabled in the Session.isDalvedor mode. In the other mode it is enabled only
            // when UniversityEnabled is 1.
            moduleDefault[ModuleCollege] =
                Module(
                    "星云课堂",
                    R.drawable.icon_mine_college,
                    R.drawable.icon_mine_college_gm,
                    R.drawable.icon_manage_college,
                    true,
                    CompanySettings.getInstance().UniversityEnabled == 1,
                )
            // isShowRedPoint is true, so a positive redPoint count on this row is drawn as a
            // number in place of the badge.
            moduleDefault[ModuleFeedback] =
                Module(
                    "我要反馈",
                    R.drawable.icon_mine_feedback,
                    R.drawable.icon_mine_feedback_gm,
                    R.drawable.icon_manage_feedback,
                    true,
                    CompanySettings.getInstance().FeedbackEnabled == 1,
                    isAlwaysShow = true,
                    isShowRedPoint = true
                )
            // isEnableInTitle is false, so this row is listed only when Session.isDalvedor is
            // true.
            moduleDefault[ModuleCustom] =
                Module(
                    "我的顾问",
                    R.drawable.icon_mine_custom_service,
                    R.drawable.icon_mine_custom_service_gm,
                    R.drawable.icon_manage_custom_service,
                    true,
                    false,
                    isAlwaysShow = false,
                    isShowRedPoint = false
                )
            // isEnable is false, so this row is listed only when Session.isDalvedor is false.
            moduleDefault[ModuleVrTask] =
                Module(
                    "VR任务",
                    R.drawable.icon_mine_vr_order,
                    R.drawable.icon_mine_vr_order_gm,
                    R.drawable.icon_manage_vr_order,
                    false, true,
                    isAlwaysShow = false,
                    isShowRedPoint = true
                )

            moduleDefault[ModuleSmartLock] =
                Module(
                    "智能门锁",
                    R.drawable.icon_mine_lock,
                    R.drawable.icon_mine_lock_gm,
                    R.drawable.icon_manage_lock,
                    true,
                    true,
                    isAlwaysShow = true,
                    isShowRedPoint = false
                )

            // Both flags follow houseCorrectionSetting.Enabled, so a value other than 1 hides the
            // row in both modes.
            moduleDefault[ModuleHouseCorrection] =
                Module(
                    "房源纠错",
                    R.drawable.icon_mine_house_correction,
                    R.drawable.icon_mine_house_correction_gm,
                    R.drawable.icon_manage_house_correction,
                    CompanySettings.getInstance().houseCorrectionSetting.Enabled == 1,
                    CompanySettings.getInstance().houseCorrectionSetting.Enabled == 1,
                    isAlwaysShow = false,
                    isShowRedPoint = false
                )

            return moduleDefault
        }
    }


    /**
     * Every bind sets the badge and red-point views explicitly, in both directions. Recycled cells
     * therefore carry no state from a previous row.
     */
    override fun convert(helper: BaseViewHolder, item: MobileSettingsUserEntity) {
        // The table is rebuilt for every bound row. An unknown ModuleName gets the shared
        // fallback, which has an empty name and the feedback icons.
        var data = getModuleDefault()[item.ModuleName]
        if (data == null) {
            data = getDefaultModule()
        }

        // Only DisplayStatus 1 keeps the cell visible. Rows from queryFunctionItems(false) carry
        // DisplayStatus 0 and would render as GONE here.
        helper.getView<ConstraintLayout>(R.id.clMineContainer).visibility =
            if (item.DisplayStatus == 1) View.VISIBLE else View.GONE
        helper.getView<TextView>(R.id.tv_function_image).text = data!!.name


        // The badge is made visible first and then narrowed: Type 1 shows the hot icon, Type 2 the
        // new icon, and any other value hides it.
        helper.getView<ImageView>(R.id.iv_function_image_new).visibility = View.VISIBLE
        when (item.Type) {
            1 -> {

                helper.getView<ImageView>(R.id.iv_function_image_new)
                    .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_mine_hot))
            }
            2 -> {

                helper.getView<ImageView>(R.id.iv_function_image_new)
                    .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_mine_new))
            }
            else -> {
                helper.getView<ImageView>(R.id.iv_function_image_new).visibility = View.GONE
            }
        }

        // Session.isDalvedor selects icon, otherwise titleIcon. This matches the isEnable /
        // isEnableInTitle split used by queryFunctionItems.
        val iconId = when (Session.isDalvedor) {
            true -> data.icon
            else -> data.titleIcon
        }
        helper.getView<ImageView>(R.id.iv_function_image)
            .setImageDrawable(ContextCompat.getDrawable(mContext, iconId))


        // The count replaces the badge only when both conditions hold. For example, Feedback with
        // redPoint 3 hides the badge and shows "3", while Favorite with redPoint 3 keeps its badge
        // because isShowRedPoint is false.
        if (data.isShowRedPoint && item.redPoint > 0) {
            helper.getView<ImageView>(R.id.iv_function_image_new).visibility = View.GONE
            helper.getView<TextView>(R.id.mTvRedPoint).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.mTvRedPoint).text = "" + item.redPoint

        } else {
            // Explicitly hidden so a recycled cell does not keep a count from another row.
            helper.getView<TextView>(R.id.mTvRedPoint).visibility = View.GONE

        }

        // Runs after the red-point step and can override it. For the row whose label equals the
        // ModuleCollege entry's name, a positive live-course count loads the live circle into the
        // badge view. The view is made visible again even if the red-point branch hid it.
        if (data.name == "星云课堂" && SharePrefManager.getDalvedorCourseLivingCount() > 0) {
            helper.getView<ImageView>(R.id.iv_function_image_new).let {
                Glide.with(it.context)
                    .load(R.drawable.ic_course_live_circle)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(it);
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * icon and isEnable apply when Session.isDalvedor is true. titleIcon and isEnableInTitle apply
     * otherwise.
     */
    data class Module constructor(
        var name: String,
        var icon: Int,
        var titleIcon: Int,
        var manageIcon: Int,
        val isEnable: Boolean,
        val isEnableInTitle: Boolean,
        var isAlwaysShow: Boolean = false,
        var isShowRedPoint: Boolean = false,
    )

    /**
     * Updates every row whose ModuleName matches, then redraws the whole list. With no match, the
     * rows stay unchanged but the list is still redrawn.
     */
    fun refreshRedPoint(modelName: String, point: Int) {
        data.forEach {
            if (it.ModuleName == modelName) {
                it.redPoint = point
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the count of the first matching row. It returns 0 both when no row matches and when
     * the matching row's count is 0.
     */
    fun getRedPoint(modelName: String): Int {
        data.forEach {
            if (it.ModuleName == modelName) {
                return it.redPoint
            }
        }
        return 0
    }

    // 刷新数据
    fun refreshData() {
        // Replaces the current rows, so a repeated refresh lists each function once.
        setNewData(queryFunctionItems(true))
    }

}
