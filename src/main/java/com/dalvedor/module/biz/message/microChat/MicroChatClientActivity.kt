/*
 * Shows two pages in a view pager, visitor dynamics first and chat customers second. The two
 * header tabs switch between them by page index.
 */
package com.dalvedor.module.biz.message.microChat

import android.view.View
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.microChat.fragment.ChatCustomDynamicFragment
import com.dalvedor.module.biz.message.microChat.fragment.MicroChatClientListFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.tablayout.adapter.BasePagerAdapter
import kotlinx.android.synthetic.main.module_message_micro_chat_client_layout.*

/**
 * 微客户：微站访客的客户动态，和聊天客户（与访客的会话）
 */
class MicroChatClientActivity : BaseLoadingActivity() {

    override fun getLayoutId(): Int = R.layout.module_message_micro_chat_client_layout

    override fun initView() {
        title_bar_micro_client.setTitleText("微客户")
        // The order of this list sets the page indices used in initEvent: 0 is
        // ChatCustomDynamicFragment and 1 is MicroChatClientListFragment.
        micro_chat_client_viewpager.adapter = BasePagerAdapter(supportFragmentManager, listOf(ChatCustomDynamicFragment(), MicroChatClientListFragment()))
    }

    override fun initEvent() {
        // Both taps set the page number directly, so these numbers must follow the order of the
        // adapter's list.
        findViewById<View>(R.id.customer_dynm).setOnClickListener { micro_chat_client_viewpager.currentItem = 0 }
        findViewById<View>(R.id.chat_customer).setOnClickListener { micro_chat_client_viewpager.currentItem = 1 }
    }
}
