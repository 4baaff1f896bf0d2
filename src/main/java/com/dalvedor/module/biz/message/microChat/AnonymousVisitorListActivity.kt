package com.dalvedor.module.biz.message.microChat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.model.ChatItem
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.utils.toast
import java.util.UUID

/**
 * 匿名访客：微站里没有留下名字的访客会话（DalvedorUserFriends 中没有备注名的行），
 * 点开进入会话；“清空”删除全部匿名会话后以 RESULT_OK 返回（Launcher.enterAnonymousActivity）
 */
class AnonymousVisitorListActivity : BaseLoadingActivity() {

    private val adapter = object : BaseQuickAdapter<ChatItem, BaseViewHolder>(R.layout.module_message_item) {
        override fun convert(helper: BaseViewHolder, item: ChatItem) {
            helper.setText(R.id.friend_name, "匿名访客")
            helper.setText(R.id.friend_content, item.LastMessagePreview)
            helper.setText(R.id.news_time, item.LastMessageTime)
            ImageUtil.loadHeadImageWithPkUser(helper.getView<ImageView>(R.id.head_image), item.PKUserFriend.toString())
        }
    }

    override fun getLayoutId(): Int = R.layout.module_message_activity_anonymous_list

    override fun initView() {
        val titleBar = findViewById<TitleBar>(R.id.titlebar_message)
        titleBar.setTitleText("匿名访客")
        titleBar.setMenuText("清空")
        val list = findViewById<RecyclerView>(R.id.rlAnonymousList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initEvent() {
        val titleBar = findViewById<TitleBar>(R.id.titlebar_message)
        titleBar.setOnBackClickListener { finish() }
        titleBar.setOnMenuClickListener { deleteAll() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            Launcher.enterChatActivity(
                this, item.PKUserFriend.toString(), "", ChatItem.TYPE_CUSTOMER,
                HouseType.valueOf(item.houseType), REQUEST_CHAT
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHAT) refresh()
    }

    private fun refresh() {
        adapter.setNewData(queryAnonymous())
    }

    /**
     * 当前用户的匿名会话，最近的消息在前
     */
    private fun queryAnonymous(): List<ChatItem> {
        val items = arrayListOf<ChatItem>()
        SQLiteManager.getDaoSession().database.rawQuery(
            "SELECT PKUserFriend, LastMessagePreview, LastMessageTime, UnreadMessageCount, HouseType FROM DalvedorUserFriends" +
                    " WHERE PKUser = ? AND UserNameAlias IS NULL ORDER BY LastMessageTime DESC",
            arrayOf(Session.getPKUser())
        ).use { cursor ->
            while (cursor.moveToNext()) {
                items.add(ChatItem().apply {
                    PKUserFriend = UUID.fromString(cursor.getString(0))
                    LastMessagePreview = cursor.getString(1)
                    LastMessageTime = cursor.getString(2)
                    UnreadMessageCount = cursor.getInt(3)
                    houseType = cursor.getInt(4)
                    FriendType = ChatItem.TYPE_CUSTOMER
                })
            }
        }
        return items
    }

    private fun deleteAll() {
        ApiManager.getInstance().getWZVisitors().deleteAllAnonymous(Session.getPKUser())
            .compose(RxKtSchedulers.transform("deleteAllAnonymous"))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                SQLiteManager.getDaoSession().database.execSQL(
                    "DELETE FROM DalvedorUserFriends WHERE PKUser = ? AND UserNameAlias IS NULL",
                    arrayOf<Any>(Session.getPKUser())
                )
                refresh()
                setResult(Activity.RESULT_OK)
                "已清空".toast()
            }
            .doOnError { "清空失败".toast() }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    companion object {
        private const val REQUEST_CHAT = 1
    }
}
