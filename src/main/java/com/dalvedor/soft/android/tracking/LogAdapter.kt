/*
 * Binds application log entries into list rows. Each row shows a shortened operate time, with the
 * leading characters cut when the year is the current one, the operator's name or a fixed label,
 * an optional phone icon, first-row and last-row decorations, and the description. The description
 * is normalized for semicolons by replaceLast and passed through HyperlinkUtil to add link spans.
 * Once setKeyword has stored a search term, setHighlightText colors its first match and the link
 * pass runs again on the highlighted text. The keyword is the adapter's only state, and convert
 * reads it on every bind.
 */
package com.dalvedor.soft.android.tracking

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.domain.entity.ApplicationLogsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.ui.activity.visit.model.LogListModel
import com.dalvedor.module.sdk.utils.ChatLinkMovementMethod
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.HyperlinkUtil

import java.util.Calendar
import java.util.Date

class LogAdapter : BaseQuickAdapter<LogListModel, BaseViewHolder>(R.layout.item_log) {
    /**
     * This is null until setKeyword is called, and no shown code resets it, so highlighting stays
     * on after the first call.
     */
    private var searchKeyword: String? = null
    protected override fun convert(helper: BaseViewHolder, logModel: LogListModel) {
        val entity: ApplicationLogsEntity = logModel.applicationLog
        val OperateTime: String = entity.OperateTime
        // The last three characters of OperateTime are dropped, and this shortened text is both
        // parsed and shown for other years.
        val OperateTimeSub: String = OperateTime.substring(0, entity.OperateTime.length - 3)
        val strdate: Date? = DateUtils.getDateBaseLiteFormat().parse(OperateTimeSub)
        // Years are compared as strings; when they match, the first five characters are also cut
        // from the shown time.
        val yearnow: String = Calendar.getInstance().get(Calendar.YEAR).toString() + ""
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(strdate)
        val yeartime: String = calendar.get(Calendar.YEAR).toString() + ""
        if (yearnow == yeartime) {
            val subtime: String = OperateTime.substring(5, entity.OperateTime.length - 3)
            helper.getView<TextView>(R.id.tvVisitTime).setText(subtime)
        } else {
            helper.getView<TextView>(R.id.tvVisitTime).setText(OperateTimeSub)
        }
        // For this fixed operator id a fixed label is shown instead of a user lookup.
        if (entity.PKOperator == "00000000-0000-0000-0000-000000000000") {
            helper.getView<TextView>(R.id.tvVisitUser).setText("系统")
        } else {
            // The lookup includes deleted users; if none is found, the text is set to null.
            val user: UserModelEntity? = UserModel.queryUserByPkUserContainsDelete(entity.PKOperator)
            helper.getView<TextView>(R.id.tvVisitUser).setText(user?.userName)
        }
        // Both branches set visibility because rows are reused, and only AppID 5 or 7 shows the
        // icon.
        if (entity.AppID == 5 || entity.AppID == 7) {
            helper.getView<View>(R.id.ivPhoneLog).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.ivPhoneLog).setImageResource(R.drawable.icon_android_phone_log)
        } else {
            helper.getView<View>(R.id.ivPhoneLog).visibility = View.GONE
        }
        // Each branch sets a background so a reused row does not keep the previous item's one.
        if (logModel.isFirst) {
            helper.getView<View>(R.id.bottomPadding)
                .setBackground(ContextCompat.getDrawable(mContext, R.color.white))
        } else {
            helper.getView<View>(R.id.bottomPadding)
                .setBackground(ContextCompat.getDrawable(mContext, R.color.menu_checked))
        }
        if (logModel.isLast) {
            helper.getView<View>(com.dalvedor.base.R.id.bottom).visibility = View.VISIBLE
        } else {
            helper.getView<View>(com.dalvedor.base.R.id.bottom).visibility = View.GONE
        }
        //公共模块返回日志数据时，每条末尾加有英文;分号，分割时切割成了两段，需要处理该问题
        val description: String = entity.Description
        val newDescription: String = replaceLast(description)
        val spannableString: SpannableString = SpannableString(newDescription)
        // The cast needs the adapter's mContext to be an Activity, otherwise it throws.
        val highlight =
            HyperlinkUtil.showHyperlinkPopWin(mContext as Activity, spannableString)
        helper.getView<TextView>(R.id.tvDescription).setText(highlight)
        helper.getView<TextView>(R.id.tvDescription)
            .setMovementMethod(ChatLinkMovementMethod.getInstance())


        // A keyword replaces the text set above with the same semicolon-handled Description,
        // highlighted; its link spans are set again on the highlighted text.
        if (searchKeyword != null) {
            setHighlightText(helper.getView(R.id.tvDescription), newDescription)
            helper.getView<TextView>(R.id.tvDescription).text = HyperlinkUtil.showHyperlinkPopWin(mContext as Activity, SpannableString(helper.getView<TextView>(R.id.tvDescription).text))
        }
    }

    private fun setHighlightText(tv: TextView, text: String) {
        val string: String = text
        // Only the first occurrence is colored, e.g. keyword "ab" in "xxabyy" gives plain 2 and
        // plain_end 4, which colors characters 2 and 3; searchKeyword must be non-null, which
        // convert checks first.
        val plain: Int = string.indexOf(searchKeyword!!)
        val plain_end: Int = plain + searchKeyword!!.length
        // An empty keyword gives plain 0 and plain_end 0, so it lands here and the text is shown
        // plain.
        if (plain == -1 || plain_end <=0 || plain_end <= plain) {
            // 不满足高亮的条件
            tv.setText(string)
            return
        } else {
            val spannable: Spannable = SpannableString(string)
            val span: ForegroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(mContext, com.dalvedor.optimize.R.color.theme_color))
            spannable.setSpan(span, plain, plain_end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tv.setText(spannable)
            return
        }
    }

    /**
     * This only stores the keyword; rows already bound change only when convert runs for them
     * again.
     */
    fun setKeyword(keyword: String) {
        searchKeyword = keyword
    }

    /**
     * 多段日志末尾补上分号，单条日志去掉末尾分号
     */
    private fun replaceLast(log: String): String {
        var log: String = log
        // Kotlin's split keeps trailing empty pieces, so "a;" yields ["a", ""] and counts as two
        // pieces.
        val array: List<String> =
            Regex(";").split(log)
        // "a;b" becomes "a;b;", "a;b;" stays as it is, "a;" and "a;\n" become "a", and text
        // without a semicolon is returned unchanged.
        if (array.size > 1) {
            if (!(array.size == 2 && (TextUtils.isEmpty(array[1]) || array[1] == "\n"))) {
                if (!log.endsWith(";") && !log.endsWith(";\n")) log = "$log;"
            } else {
                if (array[0].endsWith(";")) log = array[0].substring(0, array[0].length - 1) else log =
                    array[0]
            }
        }
        return log
    }
}
