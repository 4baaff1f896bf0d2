/*
 * Binds one visitor summary to a list row: avatar, unread badge, blacklist tag, name, last visit
 * time, three activity counters, a premium badge, and the grab and call buttons. The from value
 * passed in gates both buttons, which can appear only when it is 0. Button clicks call back into
 * the hosting activity, so activity must be an AppCompatActivity for the call dialog and a
 * MicroClientVisitorsListActivity for grabbing.
 */
package com.dalvedor.module.biz.message.microChat.adapter

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.microChat.MicroClientVisitorsListActivity
import com.dalvedor.module.biz.message.microChat.dialog.CallPhoneDialog
import com.dalvedor.module.biz.message.microChat.utils.DynamicTimeUtils
import com.dalvedor.module.biz.message.microChat.utils.visitorHeadUtils
import com.dalvedor.module.sdk.net.apis.wzVisitors.MicroVisitorListBean
import com.dalvedor.module.sdk.utils.ToastUtils

class MicroClientVisitorsListAdapter( val activity :Activity,var from:Int) : BaseQuickAdapter<MicroVisitorListBean, BaseViewHolder>(R.layout.module_message_item_visitor_custom_list_layout) {
    override fun convert(helper: BaseViewHolder, item: MicroVisitorListBean) {
        visitorHeadUtils.showVisitorsHead(mContext,item?.weChatHeadImage,helper!!.itemView.findViewById<ImageView>(R.id.item_visitor_head))

        // A zero unread count hides the badge; any other count is shown as its number.
        if(item.unreadCount==0){
            helper!!.itemView.findViewById<TextView>(R.id.item_mess_num).visibility = View.GONE
        }else{
            helper!!.itemView.findViewById<TextView>(R.id.item_mess_num).visibility = View.VISIBLE
            helper!!.itemView.findViewById<TextView>(R.id.item_mess_num).text = item.unreadCount.toString()
        }

        // blackListStatus 0 hides the tag and any other value shows it, though the grab click
        // below checks only for 1.
        if(item.blackListStatus==0) {
            helper!!.itemView.findViewById<TextView>(R.id.tv_list_is_black).visibility = View.GONE
        }else {
            helper!!.itemView.findViewById<TextView>(R.id.tv_list_is_black).visibility = View.VISIBLE
        }

        var visitorName = item?.nickName
        // A non-empty demandCustomerName is appended in parentheses, giving "nick(customer)";
        // otherwise only the nickname shows.
        if(!TextUtils.isEmpty(item.demandCustomerName)){
            visitorName = "${item?.nickName}(${item?.demandCustomerName})"
        }

        helper!!.itemView.findViewById<TextView>(R.id.item_visitor_name).text = visitorName
        // lastVisitTime must be non-null. 'T' becomes a space and everything from the first '.' on
        // is dropped, so "…T10:15:30.123" becomes "… 10:15:30" before it is formatted.
        val playFrequently = item.lastVisitTime!!.replace("T", " ").split(".")
        var playTime = playFrequently[0]
        helper!!.itemView.findViewById<TextView>(R.id.item_visitor_time).text = DynamicTimeUtils.DynamicTime(playTime)+" "

        // Each counter string starts with a two-character label, which the fixed start offset in
        // setTextColor relies on.
        val hitCountTotal  = "房源${item.hitCountTotal}次"
        setTextColor(helper!!.itemView.findViewById(R.id.item_mess_content_1), item.hitCountTotal,hitCountTotal )
        val chatIMCount  = "微聊${item.chatIMCount}次"
        setTextColor(helper!!.itemView.findViewById(R.id.item_mess_content_2), item.chatIMCount,chatIMCount )
        val houseForwardCount  = "转发${item.houseForwardCount}次"
        setTextColor(helper!!.itemView.findViewById(R.id.item_mess_content_3), item.houseForwardCount,houseForwardCount )


        // The grab button is for unclaimed visitors (robStatus 0), and the call button is for
        // claimed visitors with a phone number; both also need from to be 0.
        if (item.robStatus == 0 && from == 0){
            helper!!.itemView.findViewById<Button>(R.id.btn_grab_visitor).visibility = View.VISIBLE
        }

        if (!item.cellphone.isNullOrEmpty() && item.robStatus != 0 && from == 0){
            helper!!.itemView.findViewById<Button>(R.id.btn_call_phone).visibility = View.VISIBLE
        }

        helper.itemView.findViewById<ImageView>(R.id.ivPremiumVisitor).let {
            // The badge shows from 3 consecutive days. The toast caps the day count at 7, so
            // durationDays 10 reads 7 and 5 reads 5.
            it.visibility = if (item.durationDays > 2) View.VISIBLE else View.GONE
            it.setOnClickListener {
                val numday = if (item.durationDays < 8) item.durationDays else 7
                ToastUtils.showShortMsg(mContext, "访客连续 $numday 天浏览微站小程序")
            }
        }

        helper!!.itemView.findViewById<Button>(R.id.btn_call_phone).setOnClickListener {
            CallPhoneDialog(activity as AppCompatActivity,item.cellphone, item.nickName.toString()).show()
        }
        helper!!.itemView.findViewById<Button>(R.id.btn_grab_visitor).setOnClickListener {

            // Blacklisted visitors (status 1) get a toast, and no grab request is sent.
            if (item.blackListStatus==1){
                ToastUtils.showShortMsg(activity, "该访客已被拉黑无法抢客")
                return@setOnClickListener
            }
            (activity as MicroClientVisitorsListActivity).grabVisitor(item.pkDalvedorUser.toString())
        }

    }

    /**
     * Colours the digits red when num is 5 or more: "房源12次" colours indices 2 to 4, which is the
     * "12". Below 5 the text stays plain.
     */
    private fun setTextColor(view: TextView, num:Int,content:String){
        val str  =  content
        val content_num= SpannableString(str)
        if(num>=5){
            content_num.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")),2,(2+ num.toString().length),Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        view.text=content_num
    }

}
