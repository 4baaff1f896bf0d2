/*
 * Shows the detail screen for one contract-related message passed in through the launching Intent.
 * The companion start method stores a MessageBody under the "msgBody" extra. initView reads it
 * back and picks a branch by the runtime type of its body. Each branch sets the title bar text and
 * the description, and fills a RecyclerView with label/value rows. Each branch also makes the
 * check-now view open the contract detail for that message's pkDealContract. The private Adapter
 * binds each Item row and colors the value text from the row's color resource.
 */
package com.dalvedor.soft.android.chat.view.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.messages.MsgContractSign
import com.dalvedor.module.sdk.domain.messages.MsgContractTaskChange
import com.dalvedor.module.sdk.domain.messages.MsgContractTaskComplete
import com.dalvedor.module.sdk.domain.messages.MsgContractTaskDate
import com.dalvedor.module.sdk.domain.messages.MsgContractTaskOverDate
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.soft.android.presentation.R

import java.util.Date
import java.util.regex.Pattern

class MessageDetailActivity : BaseLoadingActivity() {

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.activity_message_detail

    override fun initView() {

        // If the extra is absent, initView returns before touching any view, so the title, content
        // and list keep their layout defaults. The star projection is used because the body's
        // generic type is not known when the extra is read back.
        val msgBody = intent.getSerializableExtra("msgBody") as MessageBody<*>? ?: return

        val rvItems = findViewById<RecyclerView>(R.id.rvItems)
        val adapter = Adapter()
        rvItems.adapter = adapter

        // This when has no else branch, so a body of any other type leaves the screen unfilled,
        // with an empty list and no click listener on the check-now view.
        when (val body = msgBody.body) {
            is MsgContractSign -> {
                findViewById<TitleBar>(R.id.tvMessageDetail).setTitleText("合同通知")
                val tvMessageContent = findViewById<TextView>(R.id.tvMessageContent)
                tvMessageContent.text = body.description
                // The plan-time row keeps only the first 10 characters of a non-empty value; for
                // example, a 16-character value is cut to its first 10. TextUtils.isEmpty is true
                // for both null and "", and both give an empty value.
                adapter.setNewData(
                    mutableListOf(
                        Item("成交人：", body.signUserName),
                        Item("合同编号：", body.contractNumber),
                        Item("任务序号：", body.taskNumber),
                        Item("任务名称：", body.taskName),
                        Item("计划完成：",
                            if (TextUtils.isEmpty(body.taskPlanFinishedTime)) "" else body.taskPlanFinishedTime.substring(
                                0,
                                10
                            )
                        ),
                        Item("房   源：", body.houseInfo),
                        Item("客   源：", body.buyerName)
                    )
                )
                findViewById<TextView>(R.id.tvCheckNow).setOnClickListener(
                    go2ContractDetail(body.pkDealContract)
                )
            }
            is MsgContractTaskComplete -> {
                findViewById<TitleBar>(R.id.tvMessageDetail).setTitleText("合同通知")
                val tvMessageContent = findViewById<TextView>(R.id.tvMessageContent)
                tvMessageContent.text = body.description
                // The completion time is msgBody.timestamp read as epoch milliseconds and
                // formatted with DateUtils.dateShortPointFormat3. A null timestamp falls back to
                // 0, the epoch start, instead of failing.
                adapter.setNewData(
                    mutableListOf(
                        Item("合同编号：", body.contractNumber),
                        Item("完成时间：", DateUtils.dateShortPointFormat3.format(Date(msgBody.timestamp ?: 0))),
                        Item("房   源：", body.houseInfo),
                        Item("客   源：", body.buyerName)
                    )
                )
                findViewById<TextView>(R.id.tvCheckNow).setOnClickListener(
                    go2ContractDetail(body.pkDealContract)
                )
            }
            is MsgContractTaskChange -> {
                findViewById<TitleBar>(R.id.tvMessageDetail).setTitleText("任务信息变更")
                val tvMessageContent = findViewById<TextView>(R.id.tvMessageContent)
                tvMessageContent.text = body.description
                // This branch shows the modified executor and plan-time fields, not the original
                // ones.
                adapter.setNewData(
                    mutableListOf(
                        Item("合同编号：", body.contractNumber),
                        Item("任务序号：", body.taskNumber),
                        Item("任务名称：", body.taskName),
                        Item("执 行 人：", body.executorModified),
                        Item("计划完成：", body.planFinishedTimeModified),
                        Item("操 作 人：", body.operator),
                        Item("房   源：", body.houseInfo),
                        Item("客   源：", body.buyerName)
                    )
                )
                findViewById<TextView>(R.id.tvCheckNow).setOnClickListener(
                    go2ContractDetail(body.pkDealContract)
                )
            }
            is MsgContractTaskDate -> {
                findViewById<TitleBar>(R.id.tvMessageDetail).setTitleText("合同通知")
                val tvMessageContent = findViewById<TextView>(R.id.tvMessageContent)
                // The description goes through regexNumberText, so its first run of digits is
                // colored. The plan-time row is given color_FF4634 instead of the Item default.
                tvMessageContent.text = regexNumberText(body.description)
                adapter.setNewData(
                    mutableListOf(
                        Item("合同编号：", body.contractNumber),
                        Item("任务序号：", body.taskNumber),
                        Item("任务名称：", body.taskName),
                        Item("执 行 人：", body.executor),
                        Item("计划完成：", body.planFinishedTime, com.dalvedor.dynamic.R.color.color_FF4634),
                        Item("房   源：", body.houseInfo),
                        Item("客   源：", body.buyerName)
                    )
                )
                findViewById<TextView>(R.id.tvCheckNow).setOnClickListener(
                    go2ContractDetail(body.pkDealContract)
                )
            }
            is MsgContractTaskOverDate -> {
                findViewById<TitleBar>(R.id.tvMessageDetail).setTitleText("合同通知")
                val tvMessageContent = findViewById<TextView>(R.id.tvMessageContent)
                // Fills the same rows and highlighting as the task-date branch, with only the type
                // check differing.
                tvMessageContent.text = regexNumberText(body.description)
                adapter.setNewData(
                    mutableListOf(
                        Item("合同编号：", body.contractNumber),
                        Item("任务序号：", body.taskNumber),
                        Item("任务名称：", body.taskName),
                        Item("执 行 人：", body.executor),
                        Item("计划完成：", body.planFinishedTime, com.dalvedor.dynamic.R.color.color_FF4634),
                        Item("房   源：", body.houseInfo),
                        Item("客   源：", body.buyerName)
                    )
                )
                findViewById<TextView>(R.id.tvCheckNow).setOnClickListener(
                    go2ContractDetail(body.pkDealContract)
                )
            }
        }
    }

    /**
     * Every row uses the single item_contract_message layout. BaseQuickAdapter calls convert once
     * for each Item in the list set by setNewData.
     */
    private class Adapter :
        BaseQuickAdapter<Item, BaseViewHolder>(com.dalvedor.soft.android.Presentation.R.layout.item_contract_message) {
        override fun convert(helper: BaseViewHolder, item: Item) {
            with(item) {
                helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tvContractTitle).text = title
                helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tvContractValue).apply {
                    text = value
                    // valueColor is a resource id and must be resolved to a color int with the
                    // adapter's mContext before it is applied. Passing the raw id to setTextColor
                    // would be read as a color value.
                    setTextColor(ContextCompat.getColor(mContext, valueColor))
                }
            }
        }
    }

    /** Highlights the first run of digits in the text. */
    private fun regexNumberText(str: String): SpannableString? {
        val spannableString = SpannableString(str)
        // "\\d+" matches a maximal run of digits, and find stops at the first such run. If there
        // is none, the text is returned without a span.
        val matcher = Pattern.compile("\\d+").matcher(str)
        if (matcher.find()) {
            val matchStr = matcher.group()
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_FF4634))
            // indexOf gives the same position as the match. Any earlier copy of the matched digits
            // would itself be an earlier digit run. For example, "abc 12 x 3" gives matchStr "12",
            // start 4 and end 6.
            val start = str.indexOf(matchStr)
            val end = start + matchStr.length
            // With INCLUSIVE_INCLUSIVE, text later inserted at either edge of the span would also
            // take the color. The returned string is not edited here.
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // The return type is nullable, but this path always returns a SpannableString.
        return spannableString
    }

    /**
     * Builds a new listener that captures pkContract and passes the activity as the context to
     * Launcher.enterContractDetail.
     */
    private fun go2ContractDetail(pkContract: String): View.OnClickListener {
        return View.OnClickListener {
            Launcher.enterContractDetail(pkContract, this)
        }
    }

    /**
     * valueColor falls back to color_282B32 unless a branch passes a highlight color.
     */
    private data class Item(
        val title: String,
        val value: String,
        @ColorRes val valueColor: Int = com.dalvedor.module.biz.find.R.color.color_282B32
    )

    companion object {
        /**
         * The extra key must match the "msgBody" key read in initView. Otherwise initView returns
         * early and the screen stays empty.
         */
        fun start(context: Context, msgBody: MessageBody<IMessage>) {
            val i = Intent(context, MessageDetailActivity::class.java)
            i.putExtra("msgBody", msgBody)
            context.startActivity(i)
        }
    }
}
