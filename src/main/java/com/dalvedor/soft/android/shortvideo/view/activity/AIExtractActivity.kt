/*
 * Turns a pasted video link into text and then lets the user act on that text. Tapping extract
 * sends the trimmed link to the server while a loading dialog is shown. A successful reply fills
 * the content views and saves the text as a playscript through AIViewModel. The id that comes back
 * through savePlayscriptLiveData makes collecting possible and is passed on when the text is
 * handed to the AI make screen, so collect and make depend on a save that has finished.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.enum_.AIScene
import com.dalvedor.module.sdk.domain.model.video.AIChatGptBean
import com.dalvedor.module.sdk.domain.model.video.req.SavePlayscriptReq
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout
import com.dalvedor.module_common.ui.shapeview.ShapeEditText
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.delegate.CKMainDelegate
import com.dalvedor.soft.android.shortvideo.view.dialog.AIExtractLoadingDialog
import com.dalvedor.soft.android.shortvideo.vm.AIViewModel

import java.util.UUID

class AIExtractActivity : BaseLoadingActivity(){
    /**
     * Created on first use, so both observers in initView and the click handlers share one view
     * model instance.
     */
    private val aiViewModel by lazy { ViewModelProvider(this).get(AIViewModel::class.java) }
    private lateinit var dialog: AIExtractLoadingDialog
    /**
     * The last extracted text; it stays empty until an extraction succeeds, so copy, camera and
     * make all act on an empty string before that.
     */
    private var content = ""
    /**
     * The same request object is reused for every save, so fields such as playscript_id keep their
     * previous values until they are overwritten.
     */
    private val saveReq = SavePlayscriptReq()
    /**
     * Generated once per activity instance, so every save and the make request from this screen
     * share one group value.
     */
    private val scriptGroup by lazy { UUID.randomUUID().toString() }
    /**
     * 1 means collected and anything else means not collected; setCollect reads it to choose the
     * icon and label.
     */
    private var collectStatus = 0

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.activity_ai_extract

    override fun initView() {
        // Must be assigned before any extraction runs, because getVideoUrl2Text shows and
        // dismisses it.
        dialog = AIExtractLoadingDialog.create(this)
        aiViewModel.savePlayscriptLiveData.observe(this) {
            saveReq.playscript_id = it
        }
        aiViewModel.collectLiveData.observe(this) {
            // A value of 0 from the view model is taken as now collected (status 1), and any other
            // value as not collected (0).
            collectStatus = if (it == 0) 1 else 0
            setCollect()
        }
    }

    override fun initEvent() {
        findViewById<ShapeTextView>(R.id.tvExtract).setOnShakeLessClickListener {
            val link = findViewById<ShapeEditText>(R.id.etExtract).text.toString().trim()
            getVideoUrl2Text(link)
        }
        findViewById<LinearLayout>(R.id.llCopy).setOnShakeLessClickListener {
            content.copy(this, "复制成功")
        }
        findViewById<LinearLayout>(R.id.llCollect).setOnShakeLessClickListener {
            // Collecting is ignored until a save has returned a non-zero id, and the current
            // status is sent so the view model can toggle it.
            if (saveReq.playscript_id != 0) aiViewModel.collectMusic(saveReq.playscript_id, collectStatus)
        }
        findViewById<LinearLayout>(R.id.llCamera).setOnShakeLessClickListener {
            val ckMainDelegate = CKMainDelegate(this)
            val detailModel = DetailModel()
            detailModel.body = content
            ckMainDelegate.startRecord(0, detailModel,0)
        }
        findViewById<ImageView>(R.id.ivMake).setOnShakeLessClickListener {
            val bean = AIChatGptBean()
            bean.assistant = content
            bean.from_playscript_id = saveReq.playscript_id
            // Uses the same -2 type as the saved playscript; from_playscript_id is still 0 if the
            // save has not returned yet.
            bean.chatai_script_type = -2
            bean.script_group = scriptGroup
            bean.scene = AIScene.EXTRACT
            Launcher.enterAiMakeActivity(bean)
        }
    }

    private fun setCollect() {
        if (collectStatus == 1) {
            findViewById<ImageView>(R.id.ivCollect).setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.icon_ai_collected)
            findViewById<TextView>(R.id.tvCollect).text = "已收藏"
        } else {
            findViewById<ImageView>(R.id.ivCollect).setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.icon_ai_collect)
            findViewById<TextView>(R.id.tvCollect).text = "收藏"
        }
    }

    private fun getVideoUrl2Text(url: String) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .getVideoUrl2Text(url)
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe {
                // Paired with the dismiss in doOnTerminate, which runs on both completion and
                // error.
                dialog.show()
            }
            .doOnNext {
                if (it.isOk) {
                    // A successful reply with null data changes nothing, and the previous content
                    // stays.
                    it.data?.let {data ->
                        content = data
                        findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
                        findViewById<ShapeConstraintLayout>(R.id.clContent).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvContent).text = content
                        // The count is the number of characters, so a 120-character text shows 120
                        // followed by the label.
                        findViewById<TextView>(R.id.tvCount).text = "${content.length}字"
                        savePlayscript()
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnTerminate {
                dialog.dismiss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    // The title is the first sentence without its label prefix, extended by the next one when too short.
    private fun savePlayscript() {
        // Splitting drops the delimiters, so text with none of them gives one piece, and the title
        // is left empty.
        val list = content.split("。", "？", "！", "\n")
        var title = ""
        if (list.size > 1) {
            var first = list[0].replace("脚本标题：", "").replace("标题：", "")
            // For example, a first piece of 4 characters after the prefixes are removed gets the
            // whole second piece appended, giving 4 plus that piece's length.
            if (first.length < 6) {
                first += list[1]
            }
            title = first
        }
        saveReq.title = title
        saveReq.body = content
        saveReq.script_group = scriptGroup
        saveReq.chatai_script_type = -2
        // The result arrives through savePlayscriptLiveData, which stores the returned id back
        // into saveReq.
        aiViewModel.savePlayscript(saveReq)
    }

    override fun initData(bundle: Bundle?) {
    }
}
