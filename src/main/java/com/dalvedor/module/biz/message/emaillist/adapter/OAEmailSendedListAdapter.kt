/*
 * Binds sent-mail rows in a paged list with load-more, without any read or unread styling. The
 * name and avatar come from the first recipient in the semicolon-separated list. The avatar key is
 * found by a local user lookup by that name on every bind.
 */
package com.dalvedor.module.biz.message.emaillist.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.apis.OAEmail.model.OAMessageOutItem
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.ImageUtil

class OAEmailSendedListAdapter(
    layout: Int,
    data1: MutableList<OAMessageOutItem>
) : BaseQuickAdapter<OAMessageOutItem, BaseViewHolder>(layout, data1) {

  init {
    setLoadMoreView(CommonLoadMoreView())
    setEnableLoadMore(true)
    setPreLoadNumber(10)
  }

  override fun convert(helper: BaseViewHolder, item: OAMessageOutItem) {
    val headImage = helper.getView<ImageView>(R.id.iv_email_headImage)
    // Show the first of the ";"-separated recipients
    helper.getView<TextView>(R.id.tv_email_name).text = item.toUserNameList.split(";")[0]
    helper.getView<TextView>(R.id.email_date).text = item.createTime
    // getPkUser runs a database query each time a row is bound.
    ImageUtil.loadHeadImageWithPkUser(headImage, getPkUser(item))
    // Always cleared, so no marker text appears on sent rows.
    helper.getView<TextView>(R.id.isSend).setText("")
    if (!TextUtils.isEmpty(item.tag)) {
      helper.getView<TextView>(R.id.tv_email_tag).text = item.tag
      helper.getView<View>(R.id.tv_email_tag).visibility = View.VISIBLE
    } else {
      helper.getView<View>(R.id.tv_email_tag).visibility = View.GONE
    }
    helper.getView<TextView>(R.id.email_report).text = item.messageTitle
  }

  /**
   * Returns "" when no user matches the name; if several users share it, the first row returned is
   * used.
   */
  fun getPkUser(item: OAMessageOutItem):String{
    // Quotes in the name are doubled so they stay inside the SQL string literal
    val fragmentmess = UserModel.queryUserModelWhere("where UserName='${item.toUserNameList.split(";")[0].replace("'", "''")}'")
    if (fragmentmess.isEmpty())return ""
    return fragmentmess.get(0).pkUser.toString()
  }

}
