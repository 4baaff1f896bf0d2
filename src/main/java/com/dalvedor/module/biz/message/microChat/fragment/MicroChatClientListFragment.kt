/*
 * Shows chat conversations read from the local message store in a RecyclerView and opens the chat
 * screen for a tapped row. The list is reloaded in onResume rather than once at creation, so
 * coming back from a chat shows the updated last message and time. The adapter is created with the
 * fragment and attached to the RecyclerView in onViewCreated.
 */
package com.dalvedor.module.biz.message.microChat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.domain.model.ChatItem
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.soft.android.chat.helper.LocalMsgHelper

/**
 * 聊天客户：与微站访客的会话（DalvedorUserFriends 中有备注名的行），最近的消息在前，点开进入会话
 */
class MicroChatClientListFragment : Fragment() {

    /**
     * Binds the alias, preview and time strings exactly as they are stored. The avatar is looked
     * up by PKUserFriend turned into a string.
     */
    private val adapter = object : BaseQuickAdapter<ChatItem, BaseViewHolder>(R.layout.module_message_item) {
        override fun convert(helper: BaseViewHolder, item: ChatItem) {
            helper.setText(R.id.friend_name, item.UserNameAlias)
            helper.setText(R.id.friend_content, item.LastMessagePreview)
            helper.setText(R.id.news_time, item.LastMessageTime)
            ImageUtil.loadHeadImageWithPkUser(helper.getView<ImageView>(R.id.head_image), item.PKUserFriend.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.module_message_micro_chat_client_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rv_micro_chat_client)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // getItem can give null for a position that is no longer in the data; such a tap is
        // ignored.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            // Opens the chat with the friend key as a string, an empty second id and the customer
            // type, with item.houseType passed through HouseType.valueOf.
            Launcher.enterChatActivity(
                requireActivity(), item.PKUserFriend.toString(), "", ChatItem.TYPE_CUSTOMER,
                HouseType.valueOf(item.houseType), REQUEST_CODE_ENTER_CHAT
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // setNewData replaces the whole list, so each resume shows a fresh read of the store
        // rather than a merge with the old rows.
        adapter.setNewData(LocalMsgHelper.getCustomerListFromDB(null))
    }
}
