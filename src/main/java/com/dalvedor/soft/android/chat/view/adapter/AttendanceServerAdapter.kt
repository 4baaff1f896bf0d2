/*
 * Binds chat message bodies into a RecyclerView as attendance cards. getItemViewType maps message
 * types 300 to 303 to one card layout and any other type to an ignore layout, and
 * onCreateViewHolder inflates that layout and picks the matching holder. onBindViewHolder formats
 * the previous item's timestamp, restores the card's default visibility and passes the item to a
 * handler for its type. Each handler fills title, content and button text, sets the time header
 * through handleAllCommon, and installs a click listener that records a tracking event before
 * opening a screen. The context captured when holders are created is what the statistics click
 * handler uses to start activities.
 */
package com.dalvedor.soft.android.chat.view.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.messages.MsgAttendanceGroup
import com.dalvedor.module.sdk.domain.messages.MsgAttendanceMiss
import com.dalvedor.module.sdk.domain.messages.MsgAttendanceRecord
import com.dalvedor.module.sdk.domain.messages.MsgAttendanceStatistic
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.soft.android.Attendance.attendance_3.main.view.activity.AttendanceMainActivity
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.fragment.AttendanceTeamActivity
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.custom.widget.xrecycleview.XRecyclerView

import java.util.Date

class AttendanceServerAdapter: ChatAdapterBuilder.ChatAdapterBaseAdapter<MessageBody<IMessage>>() {
    /**
     * Set from the parent in every onCreateViewHolder call, so it stays null until the first
     * holder exists; the statistics click listener depends on it.
     */
    private var context: Context? = null
    private var xRecyclerView: XRecyclerView? = null
    /**
     * Keeps the caller's list reference as given; setData issues no notify call, so the caller
     * must refresh the view after changing data.
     */
    private var serverMsgs:List<MessageBody<IMessage>>?=null
    override fun setData(datas: MutableList<MessageBody<IMessage>>?) {
        serverMsgs = datas
    }

    override fun setReycleView(xRecyclerView: XRecyclerView?) {
        this.xRecyclerView = xRecyclerView
    }

    /**
     * The layout resource id serves as the view type, so onCreateViewHolder can inflate it
     * directly and compare it to choose the holder class; the list and each body must be non-null
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        val body = serverMsgs!![position].body
        return when (body!!.messageType) {
            300, 301, 302, 303 -> {
                R.layout.layout_attendance_group
            }
            else -> {
                R.layout.chat_ignore_type
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType ==R.layout.layout_attendance_group) {
            AttendanceHolder(view)
        } else {
            IgnoreHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero items, so no view type or bind calls are made before setData
        // supplies data.
        return serverMsgs?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatMessages:MessageBody<IMessage>? = serverMsgs?.get(position)
        // At position 0 the item is compared with itself, so lastTime equals its own time and the
        // gap is zero.
        val lastChatMessages:MessageBody<IMessage> = if (position > 0) {
            serverMsgs?.get(position - 1)!!
        } else {
            serverMsgs?.get(position)!!
        }
        val format = DateUtils.getDateFormat()
        val lastTime: String = format.format(Date(lastChatMessages.timestamp!!))

        // A null body skips binding completely, so the holder keeps whatever it showed before.
        val chatIMessage = chatMessages?.body ?: return
        (holder as? AttendanceHolder)?.let {
            it.tvConfirm.visibility = View.VISIBLE
            it.view.visibility = View.VISIBLE
        }
        // Types outside 300 to 303 get an IgnoreHolder and bind nothing; the casts appear only in
        // the matched branches, where the holder is always an AttendanceHolder.
        when (chatIMessage.messageType) {
            300 -> handleAttendanceApply(holder as AttendanceHolder, chatMessages, position, lastTime)
            301 -> handleAttendanceRecord(holder as AttendanceHolder, chatMessages, position, lastTime)
            302 -> handleAttendanceMiss(holder as AttendanceHolder, chatMessages, position, lastTime)
            303 -> handleAttendanceStatistics(holder as AttendanceHolder, chatMessages, position, lastTime)
        }
    }
    private fun handleAttendanceApply(holder: AttendanceHolder, chatMessages:MessageBody<IMessage>, position: Int,
                                      lastTime: String) {
        val format = DateUtils.getDateFormat()
        val nowTime = format.format(Date(chatMessages.timestamp!!))
        val msgAttendanceGroup = chatMessages.body as MsgAttendanceGroup
        handleAllCommon(holder.tvArticleSendtime, position, lastTime, nowTime)
        holder.tvChatArticleContent.text = msgAttendanceGroup.content
        holder.tvChatArticleTitle.text = msgAttendanceGroup.title
        holder.tvConfirm.text = "查看考勤规则"
        // Type 4 groups show no button row; the reset in onBindViewHolder undoes this when the
        // holder is reused for another card.
        if (msgAttendanceGroup.type == 4) {
            holder.tvConfirm.visibility = View.GONE
            holder.view.visibility = View.GONE
        }

        holder.rlChatArticle.setOnClickListener {
            TrackUtil.add(202, "", mapOf(
                    "msg_sub_type" to msgAttendanceGroup.type,
                    "msg_type" to 300,
                    "view_msg_mode" to 0
            ))
            // Only sub-types 1, 2, 3 and 5 navigate; a click on type 4 or any other sub-type is
            // tracked and nothing else happens.
            when(msgAttendanceGroup.type){
                1, 2, 3, 5 -> {
                    Launcher.enterAttendanceRulesActivity()
                }
            }
        }
    }

    private fun handleAttendanceRecord(holder: AttendanceHolder, chatMessages: MessageBody<IMessage>, position: Int,
                                       lastTime: String) {
        val format = DateUtils.getDateFormat()
        val nowTime = format.format(Date(chatMessages.timestamp!!))
        val msgAttendanceInput = chatMessages.body as MsgAttendanceRecord
        handleAllCommon(holder.tvArticleSendtime, position, lastTime, nowTime)
        holder.tvChatArticleContent.text = msgAttendanceInput.content
        holder.tvChatArticleTitle.text = msgAttendanceInput.title
        holder.tvConfirm.text = "查看详情"
        // The record card opens the calendar statistics for the signed-in user, taken from the
        // session at click time rather than from the message.
        holder.rlChatArticle.setOnClickListener {
            TrackUtil.add(202, "", mapOf(
                    "msg_sub_type" to 0,
                    "msg_type" to 301,
                    "view_msg_mode" to 0
            ))
            val pkUser = Session.getPKUser()
            val userName = Session.getUserName()
            val departmentName = Session.getDepartmentName()
            val empId = ""
            Launcher.enterCalendarStatisticActivity(pkUser, userName, departmentName, empId)
        }
    }

    private fun handleAttendanceMiss(holder: AttendanceHolder, chatMessages:MessageBody<IMessage>, position: Int,
                                     lastTime: String) {
        val format = DateUtils.getDateFormat()
        val nowTime = format.format(Date(chatMessages.timestamp!!))
        val msgAttendanceInput = chatMessages.body as MsgAttendanceMiss
        handleAllCommon(holder.tvArticleSendtime, position, lastTime, nowTime)
        holder.tvChatArticleContent.text = msgAttendanceInput.content
        holder.tvChatArticleTitle.text = msgAttendanceInput.title
        holder.tvConfirm.text = "立即补卡"
        holder.rlChatArticle.setOnClickListener {
            TrackUtil.add(202, "", mapOf(
                    "msg_sub_type" to 0,
                    "msg_type" to 302,
                    "view_msg_mode" to 0
            ))
            // The miss message's date is forwarded so the card-apply screen opens for that day.
            Launcher.enterApplyCardActivity(msgAttendanceInput.date)
        }
    }

    private fun handleAttendanceStatistics(holder: AttendanceHolder, chatMessages:MessageBody<IMessage>, position: Int,
                                           lastTime: String) {
        val format = DateUtils.getDateFormat()
        val nowTime = format.format(Date(chatMessages.timestamp!!))
        val msgAttendanceStatistic = chatMessages.body as MsgAttendanceStatistic
        handleAllCommon(holder.tvArticleSendtime, position, lastTime, nowTime)
        holder.tvChatArticleContent.text = msgAttendanceStatistic.content
        holder.tvChatArticleTitle.text = msgAttendanceStatistic.title
        holder.tvConfirm.text = "查看详情"
        // The statistic's type selects the destination: 3 and 4 open the team screen with a date
        // range, while other types start the main attendance activity with a single date and the
        // type as extras.
        holder.rlChatArticle.setOnClickListener { v ->
            TrackUtil.add(202, "", mapOf(
                    "msg_sub_type" to msgAttendanceStatistic.type,
                    "msg_type" to 303,
                    "view_msg_mode" to 0
            ))
            // types 3 and 4 are team statistics
            if (msgAttendanceStatistic.type == 3 || msgAttendanceStatistic.type == 4) {
                // context is non-null here because a holder, and therefore a view, already exists
                // when its card is clicked.
                AttendanceTeamActivity.enterActivity(context!!, msgAttendanceStatistic.beginDate, msgAttendanceStatistic.endDate)
            } else {
                val intent = Intent(context, AttendanceMainActivity::class.java)
                intent.putExtra("date", msgAttendanceStatistic.date)
                intent.putExtra("type", msgAttendanceStatistic.type)
                context?.startActivity(intent)
            }
        }
    }

    /**
     * Sets the formatted time and shows the header for the first item or when the gap to the
     * previous item exceeds 5 minutes (300000 ms). For example, 10:00:00 then 10:04:00 is 240000
     * ms, so the header is hidden; 10:00:00 then 10:06:00 is 360000 ms, so it is shown.
     */
    private fun handleAllCommon(tvSendTime: TextView, position: Int, lastTime: String, nowtTime: String) {
        if (!TextUtils.isEmpty(nowtTime)) {
            tvSendTime.text = DateUtils.formatMessageTime(nowtTime)
            try {
                // Both strings come from the same date format, so the gap is measured only to the
                // precision that format keeps.
                val nowDate = DateUtils.getDateFormat().parse(nowtTime)
                val lastDate = DateUtils.getDateFormat().parse(lastTime)
                val interval = nowDate.time - lastDate.time
                if (position == 0) {
                    tvSendTime.visibility = View.VISIBLE
                } else {
                    if (interval > 5 * 60 * 1000) {
                        tvSendTime.visibility = View.VISIBLE
                    } else {
                        tvSendTime.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            tvSendTime.visibility = View.GONE
        }
    }


    /**
     * Holds the ignore layout for unsupported message types; nothing is bound into it.
     */
    private class IgnoreHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Looks up the card's views once per holder so binds reuse them; tvConfirm is resolved through
     * another module's R class.
     */
    private class AttendanceHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvArticleSendtime: TextView = itemView.findViewById(R.id.tv_article_sendtime)
        var tvChatArticleTitle:TextView = itemView.findViewById(R.id.tv_chat_article_title)
        var tvChatArticleContent:TextView = itemView.findViewById(R.id.tv_chat_article_content)
        var rlChatArticle:RelativeLayout = itemView.findViewById(R.id.rl_chat_article)
        var view:View = itemView.findViewById(R.id.chat_article_linear)
        var tvConfirm:TextView = itemView.findViewById(com.dalvedor.module.biz.demand.R.id.tvConfirm)
    }
}
