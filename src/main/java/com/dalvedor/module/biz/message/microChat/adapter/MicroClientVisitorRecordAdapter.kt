/*
 * Binds one visitor activity record to a row. It builds a source label from how the visitor
 * arrived and which feature was used. It switches the layout between a headline form and a listing
 * form by houseType, loads the cover image and writes the listing summary. It then describes the
 * visit with a visit count, a stay time or a share action, and shows an optional link to the
 * visitor who shared the page. All of this happens in convert, and showProper only supplies the
 * channel word used by feature labels 6 and 7.
 */
package com.dalvedor.module.biz.message.microChat.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.microChat.utils.DynamicTimeUtils
import com.dalvedor.module.biz.message.microChat.utils.getPriceWithUnit
import com.dalvedor.module.sdk.io.FileKtUtil
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZDynamicMessageBean
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module_common.utils.ImgDefaultDrawableUtils
import com.dalvedor.module_common.utils.loadUrl

class MicroClientVisitorRecordAdapter : BaseQuickAdapter<WZDynamicMessageBean.MessageModelsBean,BaseViewHolder>(R.layout.module_message_item_visitor_record_layout) {

    override fun convert(helper: BaseViewHolder, item: WZDynamicMessageBean.MessageModelsBean) {

        // An empty VisitHouse is stored back on the item when none was supplied, so the many
        // visitHouse reads below never meet null; the row then renders from VisitHouse's default
        // field values.
        if(item.visitHouse == null){
            var visithouse = WZDynamicMessageBean.VisitHouse()
            item.visitHouse = visithouse
        }
        var doString = ""
        // Source prefix: fromType 1, 2 and 3 each pick a channel label ending in a dash, and any
        // other value leaves the prefix empty.
        if(item.fromType==1){
            doString = "朋友圈—"
        }else if (item.fromType==2){
            doString = "微信好友—"
        }else if(item.fromType==3){
            doString = "微信群—"
        }

        // Headline records (houseType 3) ignore featureID; other records append the label for
        // featureID 1 to 8, and any other featureID appends nothing. Example: fromType 2,
        // featureID 7 and weizhanAPPID 0 give the friends prefix followed by "微站".
        if(item.visitHouse.houseType==3){
            doString +="房产头条"
        }else {

            when (item.featureID) {
                1 -> doString += "房源单"
                2 -> doString += "房源海报"
                3 -> doString += "海报中心"
                4 -> doString += "社交分享"
                5 -> doString += "多图分享"
                6 -> doString += "专属" + showProper(item, helper!!)
                7 -> doString += showProper(item, helper!!)
                8 -> doString += "复制房源"
            }
        }
        // Headline records show only the second name view, while listings show the tagged name and
        // the detail line instead.
        if(item.visitHouse.houseType==3) {

            helper!!.itemView.findViewById<TextView>(R.id.item_dynamic_housename_2).visibility = View.VISIBLE
            helper!!.itemView.findViewById<TextView>(R.id.item_dynamic_housename).visibility = View.GONE
            helper!!.itemView.findViewById<TextView>(R.id.item_dynamic_detail).visibility = View.GONE
        }else{

            helper!!.itemView.findViewById<TextView>(R.id.item_dynamic_housename_2).visibility = View.GONE
            helper!!.itemView.findViewById<TextView>(R.id.item_dynamic_housename).visibility = View.VISIBLE
            helper!!.itemView.findViewById<TextView>(R.id.item_dynamic_detail).visibility = View.VISIBLE
        }

        // weizhanAPPID 0 picks one source icon and any non-zero value picks the other; showProper
        // makes the same test.
        if(item.weizhanAPPID==0){
            helper!!.itemView.findViewById<ImageView>(R.id.item_visitor_from).setImageResource(R.drawable.icon_wx_dynamic)
        }else{
            helper!!.itemView.findViewById<ImageView>(R.id.item_visitor_from).setImageResource(R.drawable.icon_xcx_dynamic)
        }


        helper!!.itemView.findViewById<TextView>(R.id.item_visitor_record_status).text = doString


        // Headline images go through loadUrl with a default drawable chosen from pkHouse. Listings
        // use Glide with the generic house drawable as both placeholder and error image.
        if(item.visitHouse.houseType==3){

            helper!!.itemView.findViewById<ImageView>(R.id.item_dynamic_houseicon)
                    .loadUrl(
                            FileKtUtil.getFastDFSUrl(item.visitHouse.indexImagePath ?: ""),
                            ImgDefaultDrawableUtils.getHouseNewsDefault(item.visitHouse.pkHouse)
                    )
        }else {

            Glide.with(mContext).asDrawable().apply(RequestOptions().error(R.drawable.ic_house_default).placeholder(R.drawable.ic_house_default))
                    .load(FileKtUtil.getFastDFSUrl(item.visitHouse.indexImagePath.toString()))
                    .into(helper!!.itemView.findViewById(R.id.item_dynamic_houseicon))
        }


        // Example: roomCount 3, hallCount 2, toiletCount 1 and areaTotal 89.5 give "3室2厅1卫 /89.5㎡
        // /" before the price. A zero roomCount or areaTotal drops that segment.
        var detailStr: StringBuilder = StringBuilder()
        var syStr= ""
        if(!TextUtils.isEmpty(item.visitHouse.community)){
            syStr=item.visitHouse.community.toString()
        }
        if(item.visitHouse.roomCount!=0){
            detailStr.append("${item.visitHouse.roomCount}室${item.visitHouse.hallCount}厅${item.visitHouse.toiletCount}卫 /")
        }
        if(item.visitHouse.areaTotal!=0.0){
            detailStr.append("${item.visitHouse.areaTotal}㎡ /")
        }

        // houseType 10 and 0 get their own tags, 3 gets no tag, and every other value is treated
        // as a sale. Every type except 3 appends the price from getPriceWithUnit.
        if (item.visitHouse.houseType == 10) {
            syStr="【新楼盘】 "+syStr
            detailStr.append(getPriceWithUnit(item))
        } else if (item.visitHouse.houseType == 0) {
            syStr="【出租】 "+syStr
            detailStr.append(getPriceWithUnit(item))
        } else if (item.visitHouse.houseType == 3) {
            // headlines get neither a tag nor a price
        } else {
            syStr="【出售】 "+syStr
            detailStr.append(getPriceWithUnit(item))
        }


        helper!!.itemView.findViewById<TextView>(R.id.item_dynamic_detail).text = detailStr


        // Both name views receive the same text; which one is visible was already decided by
        // houseType above.
        helper!!.itemView.findViewById<TextView>(R.id.item_dynamic_housename).text = syStr
        helper!!.itemView.findViewById<TextView>(R.id.item_dynamic_housename_2).text = syStr

        helper!!.itemView.findViewById<TextView>(R.id.browse_time).text = DynamicTimeUtils.DynamicTime(item.lastVisitTime)+" "
        val  record_num = if(item.visitHouse.houseType!=3){ "第${item.hitCountTotal}次看此房源"}else{"第${item.hitCountTotal}次看此头条"}
        var  content_num= SpannableString(record_num)
        // The count turns red from 5 visits on. The span starts at index 1, just after the
        // one-character prefix, and covers the digits, so hitCountTotal 12 colours indices 1 to 3.
        if(item.hitCountTotal>=5){
            content_num.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.bot_red)),1,(1+ item.hitCountTotal.toString().length),Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        helper!!.itemView.findViewById<TextView>(R.id.brow_num).text = content_num

        // Stay time is clamped for display: 1 or less shows one second, above 60 shows the over-60
        // text, and 2 to 60 show the exact value. The view is visible only for eventType 1.
        if(item.tpDatediffSS<=1){
            helper!!.itemView.findViewById<TextView>(R.id.tv_stay_time).text ="停留1秒"
        }else if(item.tpDatediffSS>60){
            helper!!.itemView.findViewById<TextView>(R.id.tv_stay_time).text= "停留超60秒"
        }else{
            helper!!.itemView.findViewById<TextView>(R.id.tv_stay_time).text = "停留"+item.tpDatediffSS+"秒"
        }
        if(item.eventType==1){
            helper!!.itemView.findViewById<TextView>(R.id.tv_stay_time).visibility = View.VISIBLE
        }else{
            helper!!.itemView.findViewById<TextView>(R.id.tv_stay_time).visibility = View.GONE
        }

        // eventType 3 and 4 overwrite the visit-count text set above with a share description, so
        // these checks must run after brow_num is first set.
        if(item.eventType==3){
            helper!!.itemView.findViewById<TextView>(R.id.brow_num).text = "分享此房源给微信好友"
        }
        if(item.eventType==4){
            helper!!.itemView.findViewById<TextView>(R.id.brow_num).text = "分享此房源到朋友圈"
        }

        // The sharer link appears only for eventType 1 records that came through another user's
        // share. The sharer's customer name is added in parentheses when non-empty, and a tap
        // opens that sharer's visitor detail.
        if(item.pkDalvedorUserShare!=null && item.eventType == 1 && item.pkDalvedorUser!= item.pkDalvedorUserShare){
            helper!!.itemView.findViewById<LinearLayout>(R.id.ll_detail_from_visitor).visibility = View.VISIBLE
            var shareName = item.shareNickName
            shareName = if (item.fromShareVisitorCustomerName.length > 0) {
                "$shareName(${item.fromShareVisitorCustomerName})"
            } else {
                shareName
            }
            helper!!.itemView.findViewById<TextView>(R.id.tv_detail_type_info).text = shareName
            helper!!.itemView.findViewById<TextView>(R.id.tv_detail_type_info).setOnClickListener {
                Launcher.enterVisitorDetailWithCheck(mContext,item.pkDalvedorUserShare)
            }
        }else{
            helper!!.itemView.findViewById<LinearLayout>(R.id.ll_detail_from_visitor).visibility = View.GONE
        }
    }


    /**
     * Picks the channel word from weizhanAPPID alone: 0 gives "微站" and any other value gives
     * "小程序".
     */
    private fun showProper(item: WZDynamicMessageBean.MessageModelsBean, helper: BaseViewHolder): String {
        var type = "小程序"
        if (item.weizhanAPPID == 0) {
            type = "微站"
        }
        return type

    }
}
