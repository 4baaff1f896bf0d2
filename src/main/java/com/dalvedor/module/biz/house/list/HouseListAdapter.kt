/*
 * Binds each HouseListEntity row into one of two layouts, a card with a cover image or a text-only
 * line, chosen by the adapter-wide mode rather than by the item. Each bind reads the list display
 * settings from SharePrefManager and the company settings, then fills the community, door or
 * building number, price, description, agent, tags and price-change icon, and sets colours for the
 * house's business state. The two convert methods share the helpers below: showDoorNumber and
 * showBuildingInfo, the agent and deleted-user check, initTag, and the colour lookups. The fields
 * showTopStatus, mode and todayWatchDoorCount are set from outside and change how rows bind the
 * next time they are bound.
 */
package com.dalvedor.module.biz.house.list

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.dalvedor.android.ui.widget.tags.TagContainerLayout
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.housedetail.helper.HouseHelper
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseDealTagModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.io.FileKtUtil
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.TopSetting
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.OverdueHelper
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SqlUtil
import com.dalvedor.module_common.utils.loadUrl
import java.util.LinkedList

/**
 * Desc : 基础的列表适配器
 */
class HouseListAdapter(
) : BaseQuickAdapter<HouseListEntity, BaseViewHolder>(R.layout.module_house_item_house_list_no_image, LinkedList()) {
    /**
     * The value doubles as the RecyclerView view type and as the key under which each layout is
     * registered in init.
     */
    enum class ItemMode(val value: Int) {
        WITH_IMAGE(1),
        NO_IMAGE(2)
    }

    /**
     * When false, every row gets a white background regardless of its topStatus.
     */
    var showTopStatus = false
    /**
     * Lazy, so the company top setting is read once on first use and later changes to it are not
     * seen by this adapter.
     */
    private val topSetting: TopSetting by lazy { CompanySettings.getInstance().topSetting }
    /**
     * Because getItemType ignores the entity, every row uses this one layout; rows already bound
     * keep their old layout until they are bound again.
     */
    var mode: ItemMode = ItemMode.WITH_IMAGE
    /**
     * A value of -1 means the count is unknown, and showDoorNumber then skips the daily
     * door-number quota check entirely.
     */
    var todayWatchDoorCount: Int = -1

    init {
        // Every item maps to mode.value, so the list never mixes the two layouts.
        multiTypeDelegate = object : MultiTypeDelegate<HouseListEntity>() {
            override fun getItemType(t: HouseListEntity): Int = mode.value
        }

        multiTypeDelegate.registerItemType(ItemMode.WITH_IMAGE.value, R.layout.module_house_item_house_list_with_image)
                .registerItemType(ItemMode.NO_IMAGE.value, R.layout.module_house_item_house_list_no_image)
    }

    /**
     * Dispatches on the holder's view type; a type other than the two registered values binds
     * nothing.
     */
    override fun convert(helper: BaseViewHolder, item: HouseListEntity) {
        val type = helper.itemViewType

        if (type == ItemMode.WITH_IMAGE.value) {
            convertViewWithImage(helper, item)
        } else if (type == ItemMode.NO_IMAGE.value) {
            convertViewNoImage(helper, item)
            // Only the text-only layout has the selection checkbox; it is reset from isSelectOn on
            // every bind so recycled rows do not keep a stale check.
            helper.getView<CheckBox>(R.id.mClickButton).isChecked = item.isSelectOn
        }
    }

    /**
     * Binds the image card: optional number, tags and remark, VR and video badges, cover image,
     * community and door text, agent, price, date, a space-joined description, the price-per-area
     * or rent line, state colours, top background and price-change icon.
     */
    private fun convertViewWithImage(helper: BaseViewHolder, house: HouseListEntity) {
        val setting = SharePrefManager.getListSetting()

        // With no list setting, the number, tag and remark views are not touched here, and every
        // later setting-gated field is treated as switched off.
        if (setting != null) {
            val mTvNumber = helper.getView<TextView>(R.id.tvNumber)
            if (setting.isShowNumber && !TextUtils.isEmpty(house.getHouseNumber())) {
                mTvNumber.text = house.getHouseNumber()
                mTvNumber.visibility = View.VISIBLE
            } else {
                mTvNumber.visibility = View.GONE
            }

            val tagsContainer = helper.getView<TagContainerLayout>(R.id.tagsContainer)
            // The deal tags are only shown when the label setting is on and the list is non-null
            // and non-empty.
            val mHouseTags = house.getHouseDealTagTexts()
            if (setting.isShowLabel) {
                if (mHouseTags == null || mHouseTags.isEmpty()) {
                    tagsContainer.visibility = View.GONE
                } else {
                    tagsContainer.visibility = View.VISIBLE
                    initTag(tagsContainer, mHouseTags)
                }
            } else {
                tagsContainer.visibility = View.GONE
            }

            val mTvRemark = helper.getView<TextView>(R.id.tvRemark)
            if (setting.isShowRemark && !TextUtils.isEmpty(house.getDescription())) {
                mTvRemark.text = house.getDescription()
                mTvRemark.visibility = View.VISIBLE
            } else {
                mTvRemark.visibility = View.GONE
            }
        }

        // The tag strip is told which layout it sits in so it can draw for the image card.
        helper.getView<HouseListTagLayout>(R.id.house_list_tag).show(house, ItemMode.WITH_IMAGE)

        val ivVR = helper.getView<ImageView>(R.id.iv_house_list_tag_vr_in_image)
        val ivVideo = helper.getView<ImageView>(R.id.iv_house_list_tag_video_in_image)
        // Only a flag value of exactly 1 shows the badge; any other value hides it.
        ivVR.visibility = if (house.hasVRImage == 1) View.VISIBLE else View.GONE
        ivVideo.visibility = if (house.hasVideo == 1) View.VISIBLE else View.GONE

        // Cover priority: the index image, then the VR image, then the video image, else an empty
        // path, which is still passed on so the default house icon can show.
        val imageUrl = if (!TextUtils.isEmpty(house.getIndexImagePath()))
            house.getIndexImagePath()
        else if (!TextUtils.isEmpty(house.getVRImagePath()))
            house.getVRImagePath()
        else if (!TextUtils.isEmpty(house.getVideoImagePath()))
            house.getVideoImagePath()
        else
            ""

        val ivImage = helper.getView<ImageView>(R.id.iv_house_list_with_image)
        ivImage.loadUrl(FileKtUtil.getFastDFSUrl(imageUrl), R.drawable.icon_house_default)

        helper.setText(R.id.tv_house_list_with_image_community, house.getCommunity())
        // With no setting both flags are false, so the text falls back to showBuildingInfo with
        // isShowBuilding false, which yields an empty string.
        helper.setText(R.id.tv_house_list_with_image_door_number,
                showDoorNumber(house, setting != null && setting.isShowDoorNumber, setting != null && setting.isShowBuilding))

        if (setting != null && setting.isShowAgent) {
            // A grab state of 2 replaces the owner with the "可抢盘" label instead of the owner's
            // name and department.
            val permission = OverdueHelper.getGrabState(house.BusinessState,
                    HouseType.valueOf(house.HouseType),
                    house.Modifier,
                    house.LastTrackingTime,
                    house.LastTrackingTimeOwner,
                    house.IsOverdue,
                    house.PKUserOwner)
            if (permission == 2) {
                helper.setText(R.id.tv_house_list_with_image_agent, "可抢盘")
            } else {
                // Owners whose name carries the deleted marker get an empty agent field rather
                // than a stale name.
                if (isDeletedUser(house.getUserName())) {
                    helper.setText(R.id.tv_house_list_with_image_agent, "")
                } else {
                    val departmentName = SqlUtil.getDepartmentNameByPKUser(house.getPKUserOwner())
                    helper.setText(R.id.tv_house_list_with_image_agent, "${house.getUserName()}-$departmentName")
                }
            }
        }

        helper.setText(R.id.tv_house_list_with_image_price, getPriceWithUnit(house))
        helper.setText(R.id.tv_house_list_with_image_date, DateUtils.convertListItemTime(house.getLastTrackingTime()))

        val desSb = SpannableStringBuilder()
        val room = getRoomCount(house)
        // A layout with no rooms, halls or bathrooms is left out instead of printing zeros.
        if (room != "0室0厅0卫") {
            desSb.append(room).append(" ")
        }
        // The area is always appended with a trailing space here, so the builder is never empty
        // when the last character is removed below.
        desSb.append(getArea(house.getAreaTotal())).append(" ")
        if (setting != null && setting.isShowDecoration) {
            val decoration = house.getDecoration()
            if (decoration.isNotEmpty())
                desSb.append(house.getDecoration()).append(" ")
        }
        if (setting != null && setting.isShowDirect) {
            desSb.append(house.getDirection()).append(" ")
        }
        if (setting != null && setting.isShowFloor) {
            desSb.append(getFloor(house.getFloor(), house.getFloorTotal())).append(" ")
        }
        // Removes the single trailing space left by the last appended part, for example "room area
        // floor " becomes "room area floor".
        desSb.delete(desSb.length - 1, desSb.length)
        helper.setText(R.id.tv_house_list_with_image_description, desSb)

        val houseType = house.getHouseType()
        if (houseType == HouseType.New.value || houseType == HouseType.Second.value) {
            // For new and second-hand houses, a price of "面议" means no total, so the
            // per-square-metre line is blanked rather than shown.
            helper.setText(R.id.tv_house_list_with_image_price_describe, if (getPriceWithUnit(house) != "面议") {
                getPricePerSquareMeter(house.getPricePerSquareMeter())
            } else {
                ""
            })
        } else if (houseType == HouseType.Rent.value) {
            // Rent rows show the rent type, followed by "/" and the pay type unless the pay type
            // is -1.
            helper.setText(R.id.tv_house_list_with_image_price_describe, DataCache.getRentType(house.getRentType()) + if (house.getPayType() != -1) {
                "/" + DataCache.getPayType(house.getPayType())
            } else {
                ""
            })
        }

        // INVISIBLE rather than GONE keeps the line's space in the layout; rent rows always show
        // it, whatever the price setting says.
        helper.getView<View>(R.id.tv_house_list_with_image_price_describe).visibility =
                if (setting?.isShowPrice == true || house.houseType == HouseType.Rent.value) View.VISIBLE else View.INVISIBLE

        // Business states of 50 and above get grey text throughout; lower states get the normal
        // palette.
        if (house.businessState >= 50) {
            helper.getView<TextView>(R.id.tv_house_list_with_image_community).setTextColor(color(R.color.color_base_text_8c8))
            helper.getView<TextView>(R.id.tv_house_list_with_image_door_number).setTextColor(color(R.color.color_base_text_8c8))
            helper.getView<TextView>(R.id.tv_house_list_with_image_agent).setTextColor(color(R.color.color_base_text_8c8))
            helper.getView<TextView>(R.id.tv_house_list_with_image_description).setTextColor(color(R.color.color_base_text_8c8))
            helper.getView<TextView>(R.id.tv_house_list_with_image_price_describe).setTextColor(color(R.color.color_base_text_8c8))
            helper.getView<TextView>(R.id.tv_house_list_with_image_price).setTextColor(color(R.color.color_base_text_8c8))
        } else {
            helper.getView<TextView>(R.id.tv_house_list_with_image_community).setTextColor(color(R.color.text_title))
            helper.getView<TextView>(R.id.tv_house_list_with_image_door_number).setTextColor(color(R.color.text_title))
            helper.getView<TextView>(R.id.tv_house_list_with_image_agent).setTextColor(color(R.color.color_base_text_979))
            helper.getView<TextView>(R.id.tv_house_list_with_image_description).setTextColor(color(R.color.text_title))
            helper.getView<TextView>(R.id.tv_house_list_with_image_price_describe).setTextColor(color(R.color.text_punch_label))
            helper.getView<TextView>(R.id.tv_house_list_with_image_price).setTextColor(color(R.color.color_ff4_red))
            // Only the normal-state branch forces the tag strip visible; in the grey branch its
            // visibility is whatever show() set.
            helper.getView<HouseListTagLayout>(R.id.house_list_tag).visibility = View.VISIBLE
        }

        val bgColor = if (showTopStatus) {
            when {
                // A configured TopColor of 0 is treated as unset and falls back to the light grey
                // resource; any other value is used directly as a colour int.
                house.topStatus == 1 -> if (topSetting.TopColor == 0) color(R.color.color_f6f8f9) else topSetting.TopColor
                else -> color(R.color.white)
            }
        } else {
            color(R.color.white)
        }
        helper.getView<View>(R.id.ll_house_list_item_container).setBackgroundColor(bgColor)

        val priceChangeImageView = helper.getView<ImageView>(R.id.iv_price_change)
        // A non-positive effective-day setting turns the price-change icon off for every row.
        val effectiveDay = CompanySettings.getInstance().PriceChangeEffectiveDay

        if (effectiveDay <= 0) {
            priceChangeImageView.visibility = View.GONE
        } else {
            var diffDay: Long = 0
            try {
                // Both dates are parsed with the same short format, so diffDay counts whole days
                // by integer division; for example an update three days before today gives 3.
                val todayDate = DateUtils.getDateShortFormat().parse(DateUtils.getTimeByFormat("yyyy-MM-dd"))
                val updateDate = DateUtils.getDateShortFormat().parse(house.UpdatePriceTime)
                // If either parse throws, diffDay stays 0, which is below any positive
                // effectiveDay, so the icon is then decided by UpdatePriceType alone.
                diffDay = ((todayDate.time) - updateDate.time) / (1000 * 60 * 60 * 24)
            } catch (ex: Exception) {
            }


            // With effectiveDay 7, a change 3 days old shows the icon and one 7 days old hides it;
            // a type of -1 shows the down arrow, and any other non-zero type shows the up arrow.
            if (diffDay < effectiveDay && house.UpdatePriceType != 0) {
                val resId = if (house.UpdatePriceType == -1) R.drawable.ic_price_down else R.drawable.ic_price_up
                priceChangeImageView.visibility = View.VISIBLE
                priceChangeImageView.setImageResource(resId)
            } else {
                priceChangeImageView.visibility = View.GONE
            }
        }
    }

    /**
     * Binds the text-only line; it differs from the image card by putting a theme-coloured house
     * number at the front of the description, showing a placeholder for an empty community, and
     * moving the area into the price-describe line.
     */
    private fun convertViewNoImage(helper: BaseViewHolder, house: HouseListEntity) {
        val setting = SharePrefManager.getListSetting()
        if (setting != null) {
            val tagsContainer = helper.getView<TagContainerLayout>(R.id.tagsContainer)
            val mHouseTags = house.getHouseDealTagTexts()
            if (setting.isShowLabel) {
                if (mHouseTags == null || mHouseTags.isEmpty()) {
                    tagsContainer.visibility = View.GONE
                } else {
                    tagsContainer.visibility = View.VISIBLE
                    initTag(tagsContainer, mHouseTags)
                }
            } else {
                tagsContainer.visibility = View.GONE
            }

            val mTvRemark = helper.getView<TextView>(R.id.tvRemark)
            if (setting.isShowRemark && !TextUtils.isEmpty(house.getDescription())) {
                mTvRemark.text = house.getDescription()
                mTvRemark.visibility = View.VISIBLE
            } else {
                mTvRemark.visibility = View.GONE
            }
        }

        // An empty community name shows the "暂无小区" placeholder instead of a blank title.
        val community = if (TextUtils.isEmpty(house.getCommunity())) "暂无小区" else house.getCommunity()
        helper.setText(R.id.tv_house_list_no_image_community, community)
        helper.setText(R.id.tv_house_list_no_image_door_number,
                showDoorNumber(house, setting != null && setting.isShowDoorNumber, setting != null && setting.isShowBuilding))

        // 价格
        helper.setText(R.id.tv_house_list_no_image_price, getPriceWithUnit(house))

        // The pick-up marker appears only for houses that came from a take-look visit.
        helper.getView<View>(R.id.mPickUpHouseLayout).visibility =
                if (house.isFromTakeLook) View.VISIBLE else View.GONE

        // 时间
        helper.setText(R.id.tv_house_list_no_image_date, DateUtils.convertListItemTime(house.lastTrackingTime
                ?: ""))
        // The tag strip is told it sits in the text-only layout.
        helper.getView<HouseListTagLayout>(R.id.house_list_tag).show(house, ItemMode.NO_IMAGE)

        val desSb = SpannableStringBuilder()
        if (setting != null && setting.isShowNumber && !TextUtils.isEmpty(house.getHouseNumber())) {
            desSb.append(house.getHouseNumber()).append(" ")
            // The number is the first text appended, so the span from 0 to its length colours
            // exactly the number and not the space after it.
            desSb.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_color)),
                    0, house.getHouseNumber().length, 0)
        }
        val room = getRoomCount(house)
        if (room != "0室0厅0卫") {
            desSb.append(room).append(" ")
        }
        if (setting != null && setting.isShowDecoration) {
            val decoration = house.getDecoration()
            if (decoration.isNotEmpty())
                desSb.append(house.getDecoration()).append(" ")
        }
        if (setting != null && setting.isShowDirect) {
            desSb.append(house.getDirection()).append(" ")
        }
        if (setting != null && setting.isShowFloor) {
            desSb.append(getFloor(house.getFloor(), house.getFloorTotal())).append(" ")
        }
        // Unlike the image card, every part here is optional, so the trailing-space removal is
        // guarded against an empty builder.
        if (desSb.isNotEmpty()) {
            desSb.delete(desSb.length - 1, desSb.length)
        }
        helper.setText(R.id.tv_house_list_no_image_description, desSb)

        val houseType = house.getHouseType()
        if (houseType == HouseType.New.value || houseType == HouseType.Second.value) {
            // The area is always shown; the per-square-metre price is added after a full-width
            // comma only when the price setting is on and the total price is not zero.
            helper.setText(R.id.tv_house_list_no_image_price_describe,
                    getArea(house.getAreaTotal()) + if (setting != null && setting.isShowPrice && house.PriceTotal != 0f) {
                        "，" + getPricePerSquareMeter(house.getPricePerSquareMeter())
                    } else {
                        ""
                    })
        } else if (houseType == HouseType.Rent.value) {
            // Rent rows read as rent type, an optional "/" and pay type, then a full-width comma
            // and the area.
            helper.setText(R.id.tv_house_list_no_image_price_describe, DataCache.getRentType(house.getRentType()) + (if (house.payType == -1) {
                ""
            } else {
                "/" + DataCache.getPayType(house.payType)
            }) + "，" + getArea(house.getAreaTotal()))
        }

        // 归属经纪人
        if (setting != null && setting.isShowAgent) {
            // Same grab-state, deleted-owner and department logic as the image card, written to
            // this layout's user field.
            val permission = OverdueHelper.getGrabState(house.BusinessState,
                    HouseType.valueOf(house.HouseType),
                    house.Modifier,
                    house.LastTrackingTime,
                    house.LastTrackingTimeOwner,
                    house.IsOverdue,
                    house.PKUserOwner)
            if (permission == 2) {
                helper.setText(R.id.tv_house_list_no_image_user, "可抢盘")
            } else {
                if (isDeletedUser(house.getUserName())) {
                    helper.setText(R.id.tv_house_list_no_image_user, "")
                } else {
                    val departmentName = SqlUtil.getDepartmentNameByPKUser(house.getPKUserOwner())
                    helper.setText(R.id.tv_house_list_no_image_user, "${house.getUserName()}-$departmentName")
                }
            }
        }

        // Same 50-and-above grey rule as the image card; again only the normal branch forces the
        // tag strip visible.
        if (house.businessState >= 50) {
            helper.getView<TextView>(R.id.tv_house_list_no_image_community).setTextColor(color(R.color.color_base_text_8c8))
            helper.getView<TextView>(R.id.tv_house_list_no_image_door_number).setTextColor(color(R.color.color_base_text_8c8))
            helper.getView<TextView>(R.id.tv_house_list_no_image_price_describe).setTextColor(color(R.color.color_base_text_8c8))
            helper.getView<TextView>(R.id.tv_house_list_no_image_price).setTextColor(color(R.color.color_base_text_8c8))
            helper.getView<TextView>(R.id.tv_house_list_no_image_description).setTextColor(color(R.color.color_base_text_8c8))
        } else {
            helper.getView<TextView>(R.id.tv_house_list_no_image_community).setTextColor(color(R.color.text_title))
            helper.getView<TextView>(R.id.tv_house_list_no_image_door_number).setTextColor(color(R.color.text_title))
            helper.getView<TextView>(R.id.tv_house_list_no_image_price_describe).setTextColor(color(R.color.text_punch_label))
            helper.getView<TextView>(R.id.tv_house_list_no_image_price).setTextColor(color(R.color.color_ff4_red))
            helper.getView<TextView>(R.id.tv_house_list_no_image_description).setTextColor(color(R.color.text_title))
            helper.getView<HouseListTagLayout>(R.id.house_list_tag).visibility = View.VISIBLE
        }

        // Same top-background rule as the image card, applied to this layout's container.
        val bgColor = if (showTopStatus) {
            when {
                house.topStatus == 1 -> if (topSetting.TopColor == 0) color(R.color.color_f6f8f9)
                        else topSetting.TopColor
                else -> color(R.color.white)
            }
        } else {
            color(R.color.white)
        }
        helper.getView<View>(R.id.ll_house_list_item_no_image_container).setBackgroundColor(bgColor)

        val priceChangeImageView = helper.getView<ImageView>(R.id.iv_price_change)
        val effectiveDay = CompanySettings.getInstance().PriceChangeEffectiveDay

        // Same price-change rule as the image card, including a failed parse counting as a change
        // made today.
        if (effectiveDay <= 0) {
            priceChangeImageView.visibility = View.GONE
        } else {
            var diffDay: Long = 0
            try {
                val todayDate = DateUtils.getDateShortFormat().parse(DateUtils.getTimeByFormat("yyyy-MM-dd"))
                val updateDate = DateUtils.getDateShortFormat().parse(house.UpdatePriceTime)
                diffDay = ((todayDate.time) - updateDate.time) / (1000 * 60 * 60 * 24)
            } catch (ex: Exception) {
            }

            if (diffDay < effectiveDay && house.UpdatePriceType != 0) {
                val resId = if (house.UpdatePriceType == -1) R.drawable.ic_price_down else R.drawable.ic_price_up
                priceChangeImageView.visibility = View.VISIBLE
                priceChangeImageView.setImageResource(resId)
            } else {
                priceChangeImageView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the full building, unit and door number only when the door-number setting is on,
     * InfoHandler allows it for this house, and the viewer still has quota; in every other case it
     * falls back to showBuildingInfo.
     */
    private fun showDoorNumber(house: HouseListEntity, isShowDoorNumber: Boolean, isShowBuilding: Boolean): String {
        return if (isShowDoorNumber) {
            val canShow = InfoHandler.canShowDoorNumber(
                    house.getBusinessState(),
                    house.Modifier,
                    HouseType.valueOf(house.getHouseType()),
                    house.PKUserOwner,
                    house.getLastTrackingTime(),
                    house.getLastTrackingTimeOwner(),
                    house.getIsOverdue(),
                    false)
            // The daily limit on viewing door numbers comes from DalvedorPermission for the
            // current user.
            val limitCount = DalvedorPermission.getLimitCount(PermissionType.LimitWatchDoorNumberCount)
            if (canShow) {
                // An unknown count (-1) or a limit of 0 lets the number through; otherwise the
                // limit must exceed the count, so with limit 5 a count of 4 shows the number and a
                // count of 5 does not.
                if (todayWatchDoorCount == -1 || limitCount == 0 || limitCount > todayWatchDoorCount) {
                    HouseHelper.combineDoorNumber(house.getBuildingNumber(), house.getUnitNumber(), house.getDoorNumber())
                } else {
                     showBuildingInfo(house, isShowBuilding)
                }
            } else {
                showBuildingInfo(house, isShowBuilding)
            }
        } else {
            // 这里显示楼栋信息
            showBuildingInfo(house, isShowBuilding)
        }
    }

    /**
     * Shows only the building number, and only when private communities are enabled, the company
     * allows plaintext building numbers in the list (flag equal to 1), and the list setting asks
     * for buildings; otherwise the result is an empty string.
     */
    private fun showBuildingInfo(house: HouseListEntity, isShowBuilding: Boolean): String {
        return if (Session.getEnabledPriCommunity() &&
                CompanySettings.getInstance().commonSetting.ShowBuildingNumberPlaintextInHouseListAllowed == 1 &&
                isShowBuilding) {
            house.getBuildingNumber() ?: ""
        } else {
            ""
        }
    }

    /**
     * Resolves colours against the application context, so it does not depend on the adapter's
     * context being set.
     */
    fun color(id: Int): Int = ContextCompat.getColor(BaseSdkApplication.app, id)

    /**
     * The non-null assertion throws if the drawable cannot be loaded.
     */
    fun drawable(id: Int): Drawable = ContextCompat.getDrawable(BaseSdkApplication.app, id)!!

    /**
     * Counts only the data items held by the adapter, which is what mData.size covers.
     */
    fun getDataSize(): Int = mData.size

    /**
     * Both the half-width and full-width forms of the deleted suffix are recognised.
     */
    private fun isDeletedUser(userName: String): Boolean = userName.endsWith("(删)") || userName.endsWith("（删）")

    /**
     * Flattens the tag models to names, with a missing name becoming an empty string, then hands
     * them to the container with the theme colour and the normal tag background.
     */
    private fun initTag(tagsContainer: TagContainerLayout, tagModels: List<HouseDealTagModel>) {
        val tags: MutableList<String> = ArrayList<String>()
        var isSpecialTag = false
        for (tagModel in tagModels) {
            if (tagModel.isSpecialTag) {
                isSpecialTag = true
                // Each special tag is inserted at the front, so specials end up in reverse order
                // before the normal tags: specials A and B with normal C give B, A, C.
                tags.add(0, tagModel.tagName ?: "")
            } else {
                tags.add(tagModel.tagName ?: "")
            }
        }
        tagsContainer.setTagsWithColor(tags, R.color.theme_color, R.drawable.bg_hosue_housedetail_tags)
        //设置特色标签
        if (isSpecialTag) {
            // Runs only when at least one special tag exists; at that point the first entry in the
            // list is always a special tag, the last one met.
            tagsContainer.setViewColor(R.color.white, R.drawable.bg_hosue_housedetail_special_tags, 0)
        }
    }
}
