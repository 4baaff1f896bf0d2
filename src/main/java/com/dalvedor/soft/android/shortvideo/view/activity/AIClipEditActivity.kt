/*
 * Lets the user edit the inputs for AI-written clip copy, run the generation, and send the edited
 * result back to the caller. The caller passes in a content-info list, a chat bean and a style
 * index through the intent. These fill two lists, and the selected content item is shown in one
 * text box whose edits are written back into that item. The generate button checks the inputs and
 * asks the view model for account info; the observer starts a streamed chat request only when the
 * returned status is 1. isLoading is shared by the button, the copy-text listener and the stream
 * callback, and the menu button returns the list, copy text, style and bean as the result.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module.sdk.domain.model.enum_.AIScene
import com.dalvedor.module.sdk.domain.model.video.AIChatGptBean
import com.dalvedor.module.sdk.domain.model.video.AIClipContentInfoModel
import com.dalvedor.module.sdk.extensions.addAfterTextChangedListener
import com.dalvedor.module.sdk.net.okhttp.HttpUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.AIDelegate
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.databinding.ActivityAiClipEditBinding
import com.dalvedor.soft.android.shortvideo.view.adapter.AIClipContentInfoAdapter
import com.dalvedor.soft.android.shortvideo.view.adapter.AIClipStyleAdapter
import com.dalvedor.soft.android.shortvideo.vm.AIViewModel

//AI信息编辑页
class AIClipEditActivity() : BaseVmVbActivity<BaseViewModel, ActivityAiClipEditBinding>() {

    /**
     * True from the start of chatAi until the stream reports its last chunk. It blocks a second
     * generation and pauses the word count while chunks are being written.
     */
    private var isLoading = false

    /**
     * Index into the style list. It selects the first highlighted item, changes on each style
     * click, and picks the style sent with the request and returned on save.
     */
    @BundleParams("style")
    private var style: Int = 0

    /**
     * Copied into the bean's time before each request; nothing here changes it.
     */
    @BundleParams("time")
    private var time: Int = 0

    //AI创作文案
    @BundleParams("aiDoc")
    private val aiDoc = ""

    /**
     * This default bean is replaced in initView by the one from the intent. Its scene decides
     * whether the listing prompt appears, and its deepSeek flag drives the toggle.
     */
    private var chatGptBean: AIChatGptBean = AIChatGptBean(scene = AIScene.CLIP)
    private val contentInfoAdapter = AIClipContentInfoAdapter()
    private val styleAdapter = AIClipStyleAdapter()

    private val aiViewModel: AIViewModel by lazy { ViewModelProvider(this)[AIViewModel::class.java] }

    override fun initView(savedInstanceState: Bundle?) {
        // The list extra is required, because a missing one fails the !! here.
        val infoList = intent.getParcelableArrayListExtra<AIClipContentInfoModel>("contentInfo")!!
        // The bean extra is also required, because a missing one fails the cast. initDeepSeek runs
        // after the bean is replaced so the toggle shows the caller's flag.
        chatGptBean = intent.getSerializableExtra("chatGptBean") as AIChatGptBean
        initDeepSeek()
        //初始化
        mViewBind.rvContentInfo.adapter = contentInfoAdapter
        contentInfoAdapter.setNewData(infoList)
        // Loads each selected item into the edit box in turn, so if more than one item is
        // selected, the last one wins.
        infoList.forEach {
            if (it.selected) {
                setContentInfo(it)
            }
        }
        //创作风格
        mViewBind.rvStyle.adapter = styleAdapter
        styleAdapter.setNewData(AIDelegate.getAIClipStyle())
        styleAdapter.setSelectPosition(style)

    }

    override fun createObserver() {
        //DeepSeek免费额度
        aiViewModel.aiAccountInfoLiveData.observe(this) {
            // Status 1 starts the request. Any other status shows a dialog whose confirm button
            // only asks for more trial quota and does not start generation.
            if (it.status == 1) {
                chatAi()
            } else {
                //免费额度已用完
                val dialog = CommonDialog.create(
                    this,
                    "AI功能内测中",
                    "您的免费额度已用完。\n如需继续体验可联系工作人员申请更多额度哦！"
                )
                dialog.setOnSureClick {
                    aiViewModel.addChatAITrialRequest()
                }
                dialog.show()
            }
        }
    }

    override fun initEvent() {

        //选择内容信息
        contentInfoAdapter.setOnItemShakeLessClickListener { _, position ->
            val select = contentInfoAdapter.data[position]
            if (select.selected) {
                return@setOnItemShakeLessClickListener
            }
            // Flags change before setContentInfo on purpose. Its setText fires the etInfo
            // listener, which writes the text into the selected item, so the new item gets its own
            // text back and the old item is not overwritten.
            contentInfoAdapter.data.forEachIndexed { index, contentInfoModel ->
                contentInfoModel.selected = index == position
            }
            contentInfoAdapter.notifyDataSetChanged()
            setContentInfo(select)
        }
        //编辑内容信息
        mViewBind.etInfo.addAfterTextChangedListener { editable ->
            contentInfoAdapter.data.forEach {
                // Every selected item receives the edit; after a click only one item is selected.
                if (it.selected) {
                    it.content = editable.toString()
                }
            }
        }
        //选择创作风格
        styleAdapter.setOnItemShakeLessClickListener { _, position ->
            if (style == position) {
                return@setOnItemShakeLessClickListener
            }
            style = position
            styleAdapter.setSelectPosition(position)
        }
        //AI创作
        mViewBind.btnMakeDocs.setOnShakeLessClickListener {
            if (isLoading) {
                return@setOnShakeLessClickListener
            }
            var info = ""
            var house = ""
            var log = ""
            // Items are matched by exact title. Other titles are ignored, and a missing title
            // leaves its value empty.
            contentInfoAdapter.data.forEach {
                when (it.title) {
                    "关键信息" -> info = it.content
                    "房源亮点" -> house = it.content
                    "房东故事" -> log = it.content
                }
            }
            // Key info is required in every scene, and generation stops here without it.
            if (TextUtils.isEmpty(info)) {
                "请编辑输入信息，AI需要根据输入要求创作".toast()
                return@setOnShakeLessClickListener
            }
            if (chatGptBean.scene == AIScene.CLIP_HOUSE) {
                // Only in the listing scene, when both story and highlights are empty, a
                // two-button prompt appears. Its left button goes on to the account check; no
                // handler is set here for the right button.
                if (TextUtils.isEmpty(house) && TextUtils.isEmpty(log)) {
                    val dialog = CommonDoubleDialog.create(
                        this,
                        "提示",
                        "未输入房东故事/房源亮点，AI生成的文案可能会千篇一律比较单调，是否完善信息？",
                        "忽略",
                        "返回完善"
                    )
                    dialog.onLeftClick = {
                        aiViewModel.getChatAIAccountInfo()
                    }
                    dialog.show()
                    return@setOnShakeLessClickListener
                } else {
                    aiViewModel.getChatAIAccountInfo()
                }
            } else {
                aiViewModel.getChatAIAccountInfo()
            }
        }

        mViewBind.etDocs.addAfterTextChangedListener {
            // Skipped while streaming, so incoming chunks do not show the count or the AI label.
            if (isLoading) {
                return@addAfterTextChangedListener
            }
            if (!TextUtils.isEmpty(it)) {
                mViewBind.tvAiCreate.visibility = View.VISIBLE
                mViewBind.tvCount.visibility = View.VISIBLE
                val length = it?.length ?: 0
                // Assumes 4.5 characters per second of voice-over, truncated: 100 characters gives
                // 22s and 9 gives 2s.
                mViewBind.tvCount.text = "${length}字 预计配音${(length / 4.5).toInt()}s"
            } else {
                mViewBind.tvAiCreate.visibility = View.GONE
                mViewBind.tvCount.visibility = View.GONE
            }

        }
        // Set after the listener is attached so an initial copy passed in by the caller already
        // shows its count.
        mViewBind.etDocs.setText(aiDoc)

        mViewBind.llDeepSeek.setOnShakeLessClickListener {
            chatGptBean.deepSeek = !chatGptBean.deepSeek
            initDeepSeek()
        }


        mViewBind.titleBar.setOnBackClickListener {
            DalvedorMaterialDialog.Builder(this)
                .content("当前信息未保存，是否确认返回？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog ->
                    dialog.dismiss()
                    finish()
                }
                .build().show()
        }

        //保存编辑
        mViewBind.titleBar.setOnMenuClickListener {
            val data = contentInfoAdapter.data as ArrayList<AIClipContentInfoModel>
            val aiContent = mViewBind.etDocs.text.toString()
            Intent().apply {

                // The items, including text typed into etInfo, go back with the copy text, the
                // style index and the bean.
                putParcelableArrayListExtra("contentInfo", data)
                putExtra("aiDoc", aiContent)
                putExtra("style", style)
                putExtra("chatGptBean", chatGptBean)
                // The result is set before finish so the caller receives it.
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
    }

    /**
     * Restyles the toggle's icon, background and text colour from the bean's flag. It runs at
     * start and after each toggle.
     */
    private fun initDeepSeek() {
        mViewBind.ivDeepSeek.setImageResource(if (chatGptBean.deepSeek) R.drawable.icon_deepseek_checked else R.drawable.icon_deepseek_uncheck)
        mViewBind.llDeepSeek.buildShape().setSolidColorRes(if (chatGptBean.deepSeek) com.dalvedor.dynamic.R.color.color_ebf5fd else com.dalvedor.dynamic.R.color.color_f4f6f8)
        mViewBind.tvDeepSeek.setTextColor(if (chatGptBean.deepSeek) ContextCompat.getColor(this, com.dalvedor.optimize.R.color.theme_color) else ContextCompat.getColor(this, com.dalvedor.module.biz.find.R.color.color_282B32))
    }

    private fun setContentInfo(info: AIClipContentInfoModel) {
        mViewBind.etInfo.setText(info.content)
        // Puts the cursor at the end of the loaded text.
        mViewBind.etInfo.setSelection(info.content.length)
        mViewBind.etInfo.hint = info.hint
    }

    private fun chatAi() {
        // With DeepSeek on, the old copy is cleared and a thinking hint is shown. This runs before
        // isLoading is set, so the listener hides the count for the empty text.
        if (chatGptBean.deepSeek) {
            mViewBind.etDocs.setText("")
            mViewBind.etDocs.hint = "DeepSeek深度思考中..."
        }
        isLoading = true
        // The bean's content, style and time are refilled on each request. The style is the first
        // value of the pair at the chosen index.
        val info = aiViewModel.getContentInfo(contentInfoAdapter.data)
        chatGptBean.content = info
        chatGptBean.style = styleAdapter.data[style].first
        chatGptBean.time = time

        mViewBind.tvCount.visibility = View.GONE
        mViewBind.llLoading.visibility = View.VISIBLE
        mViewBind.tvAiCreate.visibility = View.GONE


        HttpUtil.chat(chatGptBean, object : HttpUtil.CallBack {
            override fun onCallBack(result: String, isLast: Boolean) {
                runOnUiThread {
                    // Each callback replaces the whole copy text with result.
                    mViewBind.etDocs.setText(result)
                    if (isLast) {
                        // isLoading is cleared before the final setText, so the listener shows the
                        // count and the AI label for the finished text, with all spaces removed.
                        isLoading = false
                        if (chatGptBean.deepSeek) {
                            mViewBind.etDocs.hint = "AI生成的内容将自动在此输出；您也可以在此输入、粘贴、编辑"
                        }
                        mViewBind.etDocs.setText(result.replace(" ", ""))
                        mViewBind.llLoading.visibility = View.GONE
                    }
                }
            }
        })
    }
}
