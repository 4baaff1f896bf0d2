/*
 * Binds received-mail rows in a paged list with load-more. The status picks bold text and an
 * unread marker; the other fields fill in the sender, date, avatar, CC marker, tag and title. Most
 * views are set in both branches, because recycled holders keep whatever the previous row left.
 */
package com.dalvedor.module.biz.message.emaillist.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.net.apis.OAEmail.model.OAMessageItem
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.ImageUtil

class OAEmailListAdapter(
    layout: Int,
    data1: MutableList<OAMessageItem>
) : BaseQuickAdapter<OAMessageItem, BaseViewHolder>(layout, data1) {

  /**
   * With a preload number of 10, the library asks for the next page when binding reaches the last
   * 10 items rather than the footer.
   */
  init {
    setLoadMoreView(CommonLoadMoreView())
    setEnableLoadMore(true)
    setPreLoadNumber(10)
  }

  override fun convert(helper: BaseViewHolder, item: OAMessageItem) {
    // Status 0 is unread (bold with marker); 1 and 3 are shown as read
    when {
      item.status==0 -> {
        helper.getView<TextView>(R.id.email_report).setTypeface(null, Typeface.BOLD)
        helper.getView<TextView>(R.id.tv_email_name).setTypeface(null, Typeface.BOLD)
        helper.getView<TextView>(R.id.isSend).setTypeface(null, Typeface.BOLD)
        helper.getView<TextView>(R.id.tv_email_tag).setTypeface(null, Typeface.BOLD)
        helper.getView<TextView>(R.id.email_date).setTypeface(null, Typeface.BOLD)
        helper.getView<View>(R.id.oa_email_unred).visibility = View.VISIBLE
      }
      item.status==1 ||item.status==3 -> {
        helper.getView<TextView>(R.id.email_report).setTypeface(null, Typeface.NORMAL)
        helper.getView<TextView>(R.id.tv_email_name).setTypeface(null, Typeface.NORMAL)
        helper.getView<TextView>(R.id.isSend).setTypeface(null, Typeface.NORMAL)
        helper.getView<TextView>(R.id.tv_email_tag).setTypeface(null, Typeface.NORMAL)
        helper.getView<TextView>(R.id.email_date).setTypeface(null, Typeface.NORMAL)
        helper.getView<View>(R.id.oa_email_unred).visibility = View.GONE
      }
    }
    val headImage = helper.getView<ImageView>(R.id.iv_email_headImage)
    helper.getView<TextView>(R.id.tv_email_name).text = item.fromUserName
    helper.getView<TextView>(R.id.email_date).text = item.createTime
    // fromPKUser must be non-null here; the !! throws otherwise.
    ImageUtil.loadHeadImageWithPkUser(headImage, item.fromPKUser!!)
    // Both branches set the text, so a recycled row never keeps the marker from a CC item.
    if (item.isCc){
      helper.getView<TextView>(R.id.isSend).setText("[抄送]")
    }else
      helper.getView<TextView>(R.id.isSend).setText("")
    // TextUtils.isEmpty treats null and "" the same, so either hides the tag view.
    if (!TextUtils.isEmpty(item.tag)) {
      helper.getView<TextView>(R.id.tv_email_tag).text = item.tag
      helper.getView<View>(R.id.tv_email_tag).visibility = View.VISIBLE
    } else {
      helper.getView<View>(R.id.tv_email_tag).visibility = View.GONE
    }
    helper.getView<TextView>(R.id.email_report).text = item.messageTitle
  }
}
