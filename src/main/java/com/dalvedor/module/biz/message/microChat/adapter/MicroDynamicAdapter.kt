/*
 * Binds each visitor-activity record to one row of a chat dynamic list, filling the visitor's
 * avatar and name, three interaction counters, action buttons, the channel a share came through,
 * and a summary of the visited house. `convert` does all the binding in one pass for each row and
 * sets every view on each call, so a recycled row never keeps stale state. The two private helpers
 * return or set styled text for `convert`: `showProper` also sets the share icon, and
 * `setTextColor` colours large counters.
 */
package com.dalvedor.module.biz.message.microChat.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.microChat.utils.getPriceWithUnitNew
import com.dalvedor.module.biz.message.microChat.utils.DynamicTimeUtils
import com.dalvedor.module.biz.message.microChat.utils.visitorHeadUtils
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZDynamicMessageBeanNew
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.ImgDefaultDrawableUtils

/**
 * Single-layout list adapter; each row uses module_message_item_chat_custom_dynamic_layout.
 */
class MicroDynamicAdapter : BaseQuickAdapter<WZDynamicMessageBeanNew.MessageModelsBean, BaseViewHolder>(R.layout.module_message_item_chat_custom_dynamic_layout) {

    /**
     * Runs once per bound row; the order matters only in that `visitHouse` must be non-null before
     * any of the house fields below are read.
     */
    override fun convert(helper: BaseViewHolder, item: WZDynamicMessageBeanNew.MessageModelsBean) {
        // Assigning an empty VisitHouse on the item itself lets every later `item.visitHouse.`
        // access run without null checks; the record stays changed after binding.
        if (item.visitHouse == null) {
            item.visitHouse = WZDynamicMessageBeanNew.VisitHouse()
        }
        visitorHeadUtils.showVisitorsHead(mContext, item.weChatHeadImage, helper.itemView.findViewById(R.id.item_dynamic_head))
        var name = item.nickName
        var customerName = item.demandCustomerName
        // The demand customer name is appended in parentheses only when non-empty, e.g. nickname
        // "Li" and customer "Wang" give "Li(Wang)"; otherwise the nickname alone is shown.
        helper.itemView.findViewById<TextView>(R.id.item_dynamic_cname).text = if (!TextUtils.isEmpty(customerName)) {
            "$name($customerName)"
        } else {
            name
        }

        var housePText = "房源" + item.hitCountTotal + "次"
        var weChatContent = "微聊" + item.chatIMCount + "次"
        var forwardContent = "转发" + item.houseForwardCount + "次"
        var hitCountTotalView = helper.itemView.findViewById<TextView>(R.id.operation_time_text_1)
        // Each counter label is the two-character prefix, the count and a trailing character, so
        // `setTextColor` can colour the digits by offset.
        setTextColor(hitCountTotalView,item.hitCountTotal,housePText)
        var chatIMCountView = helper.itemView.findViewById<TextView>(R.id.operation_time_text_2)
        setTextColor(chatIMCountView,item.chatIMCount,weChatContent)
        var houseForwardCountView = helper.itemView.findViewById<TextView>(R.id.operation_time_text_3)
        setTextColor(houseForwardCountView,item.houseForwardCount,forwardContent)


        // The call button is hidden only when the phone field equals the empty string.
        if ("" == item.cellphone) {
            helper.itemView.findViewById<Button>(R.id.item_call_phone).visibility = View.GONE
        } else {
            helper.itemView.findViewById<Button>(R.id.item_call_phone).visibility = View.VISIBLE

        }
        // The operation button is shown in all three branches: robStatus 0 gives the red-bordered
        // white-text label, otherwise relationCustomerDemandStatus 0 or non-zero chooses between
        // two grey-bordered black-text labels.
        if (item.robStatus == 0) {
            helper.itemView.findViewById<TextView>(R.id.user_type_operation).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.user_type_operation).text = "抢客"
            helper.itemView.findViewById<TextView>(R.id.user_type_operation).setTextColor(Color.WHITE)
            helper.itemView.findViewById<TextView>(R.id.user_type_operation).setBackgroundResource(R.drawable.module_message_micro_chat_red_border)

        } else {
            if (item.relationCustomerDemandStatus == 0) {
                helper.itemView.findViewById<TextView>(R.id.user_type_operation).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.user_type_operation).text = "转客源"
                helper.itemView.findViewById<TextView>(R.id.user_type_operation).setTextColor(Color.BLACK)
                helper.itemView.findViewById<TextView>(R.id.user_type_operation).setBackgroundResource(R.drawable.module_message_micro_chat_grey_border)

            } else {
                helper.itemView.findViewById<TextView>(R.id.user_type_operation).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.user_type_operation).text = "查看客源"
                helper.itemView.findViewById<TextView>(R.id.user_type_operation).setTextColor(Color.BLACK)
                helper.itemView.findViewById<TextView>(R.id.user_type_operation).setBackgroundResource(R.drawable.module_message_micro_chat_grey_border)

            }
        }

        // weizhanAPPID 0 picks the WeChat dynamic icon, any other value the mini-program icon.
        if (item.weizhanAPPID == 0) {
            helper.itemView.findViewById<ImageView>(R.id.item_share_type).setImageResource(R.drawable.icon_wx_dynamic)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.item_share_type).setImageResource(R.drawable.icon_xcx_dynamic)
        }

        // Only userType 3 gets the Douyin source icon; every other value falls back to the WeChat
        // icon.
        if (item.userType == 3) {
            helper.itemView.findViewById<ImageView>(R.id.ivFrom).setImageResource(R.drawable.icon_douyin36)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.ivFrom).setImageResource(R.drawable.icon_wechat36)
        }

        // The blacklist tag is shown for any non-zero blackListStatus.
        if (item.blackListStatus == 0) {
            helper.itemView.findViewById<TextView>(R.id.tv_dyna_is_black).visibility = View.GONE
            // 不是黑名单用户的时候隐藏
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_dyna_is_black).visibility = View.VISIBLE

        }

        // The source line is a channel prefix from fromType (empty for values other than 1–3) plus
        // a feature suffix, e.g. fromType 2 and featureID 1 give "微信好友—房源单".
        var basicFrom = ""
        when (item.fromType) {
            1 -> {
                basicFrom = "朋友圈—"
            }
            2 -> {
                basicFrom = "微信好友—"

            }
            3 -> {
                basicFrom = "微信群—"
            }
        }
        // House type 3 always gets the headline suffix, so featureID is ignored for it; an
        // unlisted featureID adds no suffix.
        if (item.visitHouse.houseType == 3) {
            basicFrom += "房产头条"
        } else {
            when (item.featureID) {
                1 -> basicFrom += "房源单"
                2 -> {
                    basicFrom += "房源海报"

                }
                3 -> basicFrom += "海报中心"
                4 -> basicFrom += "社交分享"
                5 -> basicFrom += "多图分享"
                // For features 6 and 7 `showProper` returns the platform label and also resets the
                // share icon as a side effect.
                6 -> basicFrom += "专属" + showProper(item,helper)
                7 -> basicFrom += showProper(item,helper)
                8 -> basicFrom += "复制房源"
                9 -> basicFrom += "打印招贴"
                10 -> basicFrom += "智能税单"
            }
        }
        helper.itemView.findViewById<TextView>(R.id.item_dynamic_from).text = basicFrom

        // House type 3 images load through `loadUrl` with a default image chosen from pkHouse;
        // other types go through Glide with ic_house_default as both placeholder and error image.
        if (item.visitHouse.houseType == 3) {
            helper.itemView.findViewById<ImageView>(R.id.item_dynamic_houseicon).loadUrl(item.visitHouse.indexImagePath,
                ImgDefaultDrawableUtils.getHouseNewsDefault(item.visitHouse.pkHouse))

        } else {
            Glide.with(mContext)
                .asDrawable()
                .apply(RequestOptions().error(R.drawable.ic_house_default).placeholder(R.drawable.ic_house_default))
                .load(item.visitHouse.indexImagePath.toString())
                .into(helper.itemView.findViewById<ImageView>(R.id.item_dynamic_houseicon))
        }

        var housename = ""
        var detail = StringBuilder()
        // An empty or null community becomes "" so the title never shows a missing value.
        var communityName = if (TextUtils.isEmpty(item.visitHouse.community)) {
            ""
        } else {
            item.visitHouse.community.toString()
        }
        // The room segment is added only for a non-zero room count, e.g. 2, 1 and 1 give "2室1厅1卫
        // /"; an area of 89.5 adds "89.5㎡ /".
        if (item.visitHouse.roomCount != 0) {
            detail.append(item.visitHouse.roomCount.toString() + "室" +
                    item.visitHouse.hallCount.toString() + "厅" +
                    item.visitHouse.toiletCount.toString() + "卫 /")
        }

        if (item.visitHouse.areaTotal != 0.0) {
            detail.append(item.visitHouse.areaTotal.toString() + "㎡ /")
        }
        // Types 0, 1, 2 and 10 get a bracketed tag before the community plus a price from
        // `getPriceWithUnitNew`; type 3 gets the bare community and no price; any other type
        // leaves the title empty and the detail without a price.
        when (item.visitHouse.houseType) {
            0 -> {
                housename = "【出租】 " + communityName
                detail.append(getPriceWithUnitNew(item))

            }
            1 -> {
                housename = "【出售】 " + communityName
                detail.append(getPriceWithUnitNew(item))
            }
            2 -> {
                housename = "【出售】 " + communityName
                detail.append(getPriceWithUnitNew(item))
            }
            3 -> {
                detail.append("")
                housename = communityName
            }
            10 -> {
                housename = "【新楼盘】 " + communityName
                detail.append(getPriceWithUnitNew(item))
            }
        }
        // Both title views receive the same text below, so this visibility switch alone decides
        // which layout the row shows; type 3 also hides the detail line.
        if (item.visitHouse.houseType == 3) {
            helper.itemView.findViewById<TextView>(R.id.item_dynamic_housename_2).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.item_dynamic_housename).visibility = View.GONE
            helper.itemView.findViewById<TextView>(R.id.item_dynamic_detail).visibility = View.GONE
        } else {
            helper.itemView.findViewById<TextView>(R.id.item_dynamic_housename_2).visibility = View.GONE
            helper.itemView.findViewById<TextView>(R.id.item_dynamic_housename).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.item_dynamic_detail).visibility = View.VISIBLE
        }


        helper.itemView.findViewById<TextView>(R.id.item_dynamic_detail).text = detail
        helper.itemView.findViewById<TextView>(R.id.item_dynamic_housename).text = housename
        helper.itemView.findViewById<TextView>(R.id.item_dynamic_housename_2).text = housename

        // The visit time is formatted by `DynamicTimeUtils.DynamicTime` and shown with a trailing
        // space.
        helper.itemView.findViewById<TextView>(R.id.browse_time).text = DynamicTimeUtils.DynamicTime(item.lastVisitTime) + " "

        val mContentText = StringBuilder()
        mContentText.append("第" + item.hitCountTotal.toString() + "次看此房源")
        val builder = SpannableString(mContentText.toString())
        if (item.hitCountTotal >= 5 ) {
            builder!!.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.bot_red)), 1, item.hitCountTotal.toString().length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Registering these ids routes taps on them to the adapter's item-child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.item_dynamic_head)
        helper.addOnClickListener(R.id.item_dynamic_cname)
        helper.addOnClickListener(R.id.item_dy_house_rl)
        helper.addOnClickListener(R.id.look_more)
        helper.addOnClickListener(R.id.item_call_phone)
        helper.addOnClickListener(R.id.user_type_operation)
    }

    /**
     * Returns the platform label used in the source line for features 6 and 7, and sets the share
     * icon from the same weizhanAPPID test used in `convert`.
     */
    private fun showProper(item: WZDynamicMessageBeanNew.MessageModelsBean, helper: BaseViewHolder): String {
        var sharType = ""
        if (item.weizhanAPPID == 0) {
            helper.itemView.findViewById<ImageView>(R.id.item_share_type).setImageResource(R.drawable.icon_wx_dynamic)
            sharType = "微站"
        } else {
            helper.itemView.findViewById<ImageView>(R.id.item_share_type).setImageResource(R.drawable.icon_xcx_dynamic)
            sharType = "小程序"

        }
        return sharType
    }

    /**
     * Sets the label text, colouring the count red only when it is 5 or more; start offset 2 skips
     * the two-character prefix and the end adds the digit count, so "房源12次" colours offsets 2 to
     * 4, the "12".
     */
    private fun setTextColor(view: TextView, int: Int, text: String) {
        val builder = SpannableString(text)
        if (int >= 5) {
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")), 2, int.toString().length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        view.text = builder
    }


}
