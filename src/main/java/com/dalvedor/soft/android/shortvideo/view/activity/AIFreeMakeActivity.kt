/*
 * Shows a server-supplied list of script topics that the user can reload, and turns a chosen or
 * typed text into an AI make request. getScriptTopic fills the adapter, tapping an item copies its
 * text into the bottom view, and the make callback validates that text before launching with a
 * free-scene request.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.enum_.AIScene
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.view.AIMakeBottomView
import com.dalvedor.soft.android.shortvideo.view.adapter.AIFreeItemAdapter

class AIFreeMakeActivity : BaseLoadingActivity() {
    /**
     * Its data list is both what the list shows and what the item click reads by position.
     */
    private val adapter = AIFreeItemAdapter()

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.activity_ai_free_make

    override fun initView() {
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        // Loads topics as soon as the view is set up, and the change button repeats the same
        // request to replace them.
        getScriptTopic()
    }

    override fun initEvent() {
        findViewById<LinearLayout>(R.id.llChange).setOnShakeLessClickListener {
            getScriptTopic()
        }
        adapter.setOnItemShakeLessClickListener { _, position ->
            findViewById<AIMakeBottomView>(R.id.bottomView).setEditContent(adapter.data[position])
        }
        findViewById<AIMakeBottomView>(R.id.bottomView).onMakeListener = onMake@{
            // Empty text stops here with a toast, and nothing is launched.
            if (it.content.isEmpty()) {
                "请输入创作文案".toast()
                return@onMake
            }
            // Type 1 and the FREE scene mark the request as coming from this screen.
            it.chatai_script_type = 1
            it.scene = AIScene.FREE
            Launcher.enterAiMakeActivity(it)
        }
    }

    private fun getScriptTopic() {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .getScriptTopic()
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe {
                showLoading()
            }
            .doOnNext {
                // A failed reply or null data leaves the current list in place, with no message to
                // the user.
                if (it.isOk) {
                    it.data?.let { list ->
                        adapter.setNewData(list)
                    }
                }
            }
            .doOnTerminate {
                // Runs on both completion and error, so the loading indicator does not stay
                // visible after a failed request.
                hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
