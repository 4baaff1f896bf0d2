/*
 * Binds DemandModel rows for a list. Each row gets the customer name, greyed by business state,
 * plus customer-type and visit-progress icons, a circular avatar, a grab marker, a one-line
 * summary, the tracking time and a background tint for pinned rows. For each row, convert takes
 * the summary from getListItemDesc, which joins house-type, layout, area and price parts with "/ "
 * separators and trims the last one. The tint depends on showTopStatus, which callers set, and on
 * a top setting read once per adapter. color resolves resources through the application context.
 */
package com.dalvedor.module.biz.demand.demandcollect.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.TopSetting
import com.dalvedor.module.sdk.utils.DateUtils
import java.util.Locale

class DemandItemAdapter(layoutResId: Int, data: MutableList<DemandModel>) : BaseQuickAdapter<DemandModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Read on each convert, so a change shows only on rows bound afterwards; while it is false
     * every row stays white whatever its TopStatus.
     */
    var showTopStatus = false
    /**
     * Lazy, so it is fetched on the first bind of a pinned row while showTopStatus is on, then
     * kept for the adapter's life; later changes to the company settings are not seen here.
     */
    private val topSetting: TopSetting? by lazy {
        CompanySettings.getInstance().topSetting
    }

    override fun convert(helper: BaseViewHolder, item: DemandModel) {
        // Any state of 50 or above greys the name, and lower states make it black. Both branches
        // set a colour because holders are reused and would otherwise keep the previous row's
        // colour.
        if (item.BusinessState >= 50) {
            val color = ContextCompat.getColor(mContext, R.color.gray_no_effect)
            helper.setTextColor(R.id.tvDemandName, color)
        } else {
            helper.setTextColor(R.id.tvDemandName, Color.BLACK)
        }

        when {
            // Only 0 and 1 have their own icons; every other value, negatives included, falls to
            // the third icon.
            item.CustomerType == 0 -> helper.getView<ImageView>(R.id.ivCustomerType).setImageResource(R.drawable.icon_customer_type_a)
            item.CustomerType == 1 -> helper.getView<ImageView>(R.id.ivCustomerType).setImageResource(R.drawable.icon_customer_type_b)
            else -> helper.getView<ImageView>(R.id.ivCustomerType).setImageResource(R.drawable.icon_customer_type_c)
        }

        when {
            // State 51 wins over VisitProgress, so a row with state 51 and progress 1 shows
            // progress4.
            item.BusinessState == 51 -> helper.getView<ImageView>(R.id.iv_visit_progress).setImageResource(R.drawable.icon_visit_progress4)
            item.VisitProgress == 3 -> helper.getView<ImageView>(R.id.iv_visit_progress).setImageResource(R.drawable.icon_visit_progress3)
            item.VisitProgress == 2 -> helper.getView<ImageView>(R.id.iv_visit_progress).setImageResource(R.drawable.icon_visit_progress2)
            item.VisitProgress == 1 -> helper.getView<ImageView>(R.id.iv_visit_progress).setImageResource(R.drawable.icon_visit_progress1)
            item.VisitProgress == 0 -> helper.getView<ImageView>(R.id.iv_visit_progress).setImageResource(R.drawable.icon_visit_progress0)
        }

        // isEmpty covers both null and "", so setText always receives a string.
        helper.setText(R.id.tvDemandName, if (!TextUtils.isEmpty(item.Customer)) item.Customer else "")

        val iconUrl = DemandModel.getAvatarPath(item)
        // The image loads with the image view's own context and circleCrop rounds it. With no disk
        // cache, a rebind can fetch the image again. The default head shows while loading and on
        // failure.
        Glide.with(helper.getView<ImageView>(R.id.iv_demand_type).context)
            .load(iconUrl)
            .apply(RequestOptions().circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(com.dalvedor.module.sdk.R.drawable.icon_head_default)
                .error(com.dalvedor.module.sdk.R.drawable.icon_head_default))
            .into(helper.getView<ImageView>(R.id.iv_demand_type))

        val ivGrabWarning = helper.getView<ImageView>(R.id.iv_grab_warning)

        // With demand mode off, the marker is hidden on every row whatever the grab state.
        if (!Session.getIsOpenDemandMode()) {
            ivGrabWarning.visibility = View.GONE
        } else {
            // State 1 shows the warning icon and 2 shows the list icon; 0 and any other value hide
            // the marker.
            when (DemandModel.getGrabStateFromModel(item)) {
                0 -> ivGrabWarning.visibility = View.GONE
                1 -> {
                    ivGrabWarning.visibility = View.VISIBLE
                    ivGrabWarning.setImageResource(R.drawable.module_demand_icon_grab_warning)
                }
                2 -> {
                    ivGrabWarning.visibility = View.VISIBLE
                    ivGrabWarning.setImageResource(R.drawable.module_demand_icon_grab_list)
                }
                else -> ivGrabWarning.visibility = View.GONE
            }
        }

        helper.setText(R.id.tvDemandDescription, getListItemDesc(item))

        val tvGrapVisitor = helper.getView<TextView>(R.id.tv_grab_visitor)
        // Only exactly 1 shows the label; any other value hides it.
        if (item.IsRelevantVisitor == 1) {
            tvGrapVisitor.visibility = View.VISIBLE
        } else {
            tvGrapVisitor.visibility = View.GONE
        }
        // Only rows with TopStatus 1 get a tint, and only while showTopStatus is on. If there is
        // no top setting, or its colour is 0 (unset), the tint falls back to color_f6f8f9.
        val topColor = if (showTopStatus) {
            if (item.TopStatus == 1) {
                topSetting?.TopColor?.takeIf { it != 0 } ?: color(R.color.color_f6f8f9)
            } else {
                color(R.color.white)
            }
        } else {
            color(R.color.white)
        }

        helper.getView<View>(R.id.ll_house_demand_list_item_container).setBackgroundColor(topColor)

        helper.setText(R.id.tvTime, DateUtils.convertListItemTime(item.LastTrackingTime))
    }

    /**
     * Builds the parts in a fixed order: rent type, layout, area, price, then PubDesc, where each
     * part before PubDesc ends in "/ ". Example: RoomCount 2, HallCount 1, ToiletCount 0, Area1
     * 80, Area2 0, no prices and no PubDesc give "2室1厅/ 80㎡以上 / ", which is trimmed to "2室1厅/
     * 80㎡以上 ".
     */
    private fun getListItemDesc(item: DemandModel): String {
        var sb = StringBuilder()

        // The rent-type prefix is added only when HouseType_2's value is 0, and only for RentType
        // 0 or 1; other RentType values add nothing.
        if (item.HouseType_2.value == 0) {
            // RentType 房屋租售类型 0整租1合租
            if (item.RentType == 0) {
                sb.append("整租 / ")
            } else if (item.RentType == 1) {
                sb.append("合租 / ")
            }
        }

        // 室厅卫
        if (item.RoomCount > 0 || item.HallCount > 0 || item.ToiletCount > 0) {
            if (item.RoomCount > 0) {
                val room = String.format(Locale.CHINA, "%d室", item.RoomCount)
                sb.append(room)
            }

            if (item.HallCount > 0) {
                val hall = String.format(Locale.CHINA, "%d厅", item.HallCount)
                sb.append(hall)
            }

            if (item.ToiletCount > 0) {
                val toilet = String.format(Locale.CHINA, "%d卫", item.ToiletCount)
                sb.append(toilet)
            }
            sb.append("/ ")
        }

        // 房屋面积
        if (item.Area1 <= 0 && item.Area2 <= 0) {
            sb.append("")
        } else if (item.Area1 > 0 && item.Area2 > 0) {
            val area = String.format(Locale.CHINA, "%d-%d㎡ / ", item.Area1.toInt(), item.Area2.toInt())
            sb.append(area)
        } else if (item.Area1 > 0) {
            val area = String.format(Locale.CHINA, "%d㎡以上 / ", item.Area1.toInt())
            sb.append(area)
        } else {
            val area = String.format(Locale.CHINA, "%d㎡以下 / ", item.Area2.toInt())
            sb.append(area)
        }

        // 房屋价格
        if (item.Price1 <= 0 && item.Price2 <= 0) {
            sb.append("")
        } else if (item.Price1 > 0 && item.Price2 > 0) {
            // Rent prices print as they are, per month. Other house types divide by 10000 with
            // long integer division, so 1505000 shows as 150万.
            if (item.HouseType_2 == HouseType.Rent) {
                val price = String.format(Locale.CHINA, "%d-%d元/月 / ", item.Price1.toInt(), item.Price2.toInt())
                sb.append(price)
            } else {
                val price = String.format(Locale.CHINA, "%d-%d万 / ", item.Price1.toLong() / 10000, item.Price2.toLong() / 10000)
                sb.append(price)
            }
        } else if (item.Price1 > 0) {
            if (item.HouseType_2 == HouseType.Rent) {
                val price = String.format(Locale.CHINA, "%d元/月以上 / ", item.Price1.toInt())
                sb.append(price)
            } else {
                val price = String.format(Locale.CHINA, "%d万以上 / ", item.Price1.toLong() / 10000)
                sb.append(price)
            }
        } else {
            if (item.HouseType_2 == HouseType.Rent) {
                val price = String.format(Locale.CHINA, "%d元/月以下 / ", item.Price2.toInt())
                sb.append(price)
            } else {
                val price = String.format(Locale.CHINA, "%d万以下 / ", item.Price2.toLong() / 10000)
                sb.append(price)
            }
        }

        if (!TextUtils.isEmpty(item.PubDesc)) {
            sb.append(item.PubDesc)
        }

        // Only a trailing "/ " is cut. A non-empty PubDesc ends the text, so nothing is removed
        // then unless PubDesc itself ends in "/ ".
        return if (sb.isNotEmpty() && sb.endsWith("/ ")) {
            sb.delete(sb.length - 2, sb.length).toString()
        } else sb.toString()

    }

    /**
     * Resolves a colour resource through the application context, so it needs no row or view; it
     * is public, so callers can use it too.
     */
    fun color(colorRes: Int): Int {
        return ContextCompat.getColor(BaseSdkApplication.getApp(), colorRes)
    }
}
