/*
 * Shows one blacklisted visitor per row: avatar, nickname, the date part of createTime, and the
 * name of the agent user found by pkUserAgent.
 */
package com.dalvedor.module.biz.message.microChat.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.WeiZhanBlackListModel
import com.dalvedor.module.sdk.utils.ImageUtil

class BlackListAdapter : BaseQuickAdapter<WeiZhanBlackListModel,BaseViewHolder>(R.layout.module_message_item_black_list) {
    override fun convert(helper: BaseViewHolder, item: WeiZhanBlackListModel) {
        ImageUtil.loadHeadImageWitUrl(helper.getView(R.id.iv_user_head),item.headUrl)
        helper.getView<TextView>(R.id.tv_user_name).text = item.nickName
        // Keeps the first 10 characters of createTime, its date portion in the form YYYY-MM-DD,
        // and swaps each dash for a slash to give YYYY/MM/DD.
        helper.getView<TextView>(R.id.tv_operate_time).text = item.createTime?.substring(0,10)!!.replace("-","/")
        // The lookup includes deleted users, so agents whose accounts were removed still get a
        // name; when no user is found the agent-name view is cleared.
        val userItem : UserModelEntity? = UserModel.queryUserByPkUserContainsDelete(item.pkUserAgent)
        if(userItem!=null){
            helper.getView<TextView>(R.id.tv_agent_name).text = userItem.userName
        } else {
            helper.getView<TextView>(R.id.tv_agent_name).text = ""
        }
    }
}
