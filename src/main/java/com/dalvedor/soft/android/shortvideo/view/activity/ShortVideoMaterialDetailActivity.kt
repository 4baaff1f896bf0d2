/*
 * Shows one script material, loaded by the id passed in the intent, together with a list of
 * example videos, topic and category tags, a collect toggle and a switch between the AI script
 * text and an article text. initData fires two independent requests: getMaterialDetail replaces
 * detailModel and then initMaterial fills the reusable savePlayscriptReq, the tags, the visible
 * text and the collect state, while getMaterialVideoExample fills the example adapter. The click
 * handlers read and mutate the shared detailModel: edits, end changes and opening switches write
 * back into it only after they succeed, so later copy, record and AI actions see the latest text.
 * saveBody depends on initMaterial having already put the ids, title and type into
 * savePlayscriptReq.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.AIChatGptBean
import com.dalvedor.module.sdk.domain.model.video.req.CollectMusicReq
import com.dalvedor.module.sdk.domain.model.video.req.SavePlayscriptEndReq
import com.dalvedor.module.sdk.domain.model.video.req.SavePlayscriptReq
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.shortvideo.delegate.CKMainDelegate
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.adapter.ShortVideoExampleAdapter
import com.dalvedor.soft.android.shortvideo.view.adapter.TagAdapter
import com.dalvedor.soft.android.shortvideo.view.dialog.EditDialog
import com.dalvedor.soft.android.shortvideo.view.dialog.EditEndDialog
import kotlinx.android.synthetic.main.activity_shortvideo_material_detail.*

/**
 * @description : 文本素材库详情页面
 */
class ShortVideoMaterialDetailActivity : BaseLoadingActivity() {

    // 1 means collected, anything else means not collected; it is loaded from detailModel in
    // initMaterial, flipped only after a successful collect request, and read by setCollect.
    private var collectStatus = 0
    // Written only by the two tab renderers: setAIContent sets it false and setArticleContent sets
    // it true.
    private var isArticle = false //是否显示文案 显示true,否则是false
    // Index of the chosen example video, starting at 0; it is passed to the preview and to
    // recording.
    private var selectPosition = 0
    // Falls back to 1 when the intent carries no extra; used by the detail request and the collect
    // request.
    private var playscriptId = 1
    // Opening currently shown by changeStart; an empty value means it has not been seeded from
    // start_one yet.
    private var start = ""
    // Placeholder until a successful detail response replaces it; the edit, end and opening
    // handlers mutate it in place.
    private var detailModel: DetailModel =
        DetailModel()
    private val adapter = ShortVideoExampleAdapter()
    // Pairs of kind and text: 1 for the category, 2 for a topic with an id, 3 for a topic whose id
    // is 0; rebuilt on each initMaterial.
    private val tags: ArrayList<Pair<Int,String>> = arrayListOf()
    private val tagAdapter = TagAdapter()
    private val ckMainDelegate: CKMainDelegate by lazy {
        CKMainDelegate(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_shortvideo_material_detail
    }

    override fun initView() {
        playscriptId = intent.getIntExtra("playscriptId", 1)
        rvList.setHasFixedSize(true)
        rvList.adapter = adapter
        rvTag.adapter = tagAdapter
    }

    override fun initEvent() {

        mTitleBar.setOnMenuClickListener {
            if (Session.isMarketingVipEnd) {
                "无法使用，请开通会员".toast()
            } else {
                // chatai_script_type -1 is passed through and any other value becomes -2, e.g. 3
                // gives -2.
                val aiChatGptBean = AIChatGptBean(
                    chatai_script_type = if (detailModel.chatai_script_type == -1) -1 else -2,
                    from_playscript_id = detailModel.playscript_id
                )
                // Article tab sends the article body; type -1 sends title, opening, body and end
                // joined by newlines; other types send only the body.
                aiChatGptBean.assistant = if (isArticle) {
                    detailModel.article_body
                } else if (detailModel.chatai_script_type == -1) {
                    "${detailModel.title}\n${detailModel.start_one}\n${detailModel.body}\n${detailModel.end}"
                } else {
                    detailModel.body
                }
                Launcher.enterAiMakeActivity(aiChatGptBean)
            }
        }

        adapter.setOnItemChildClickWithTagListener { view, holder, tag ->
            if (tag == "cover") {
                // The holder position indexes the adapter data, so it must match the adapter's
                // current list.
                val item = adapter.data[holder.getListPosition()]

                Launcher.enterShortVideoPreviewActivity(selectPosition, item.cover_path,item.video_path, detailModel,0
                )
            } else if (tag == "choose") {
                // Choosing only moves the highlight and the index used by preview and record; no
                // request is sent.
                selectPosition = holder.getListPosition()
                adapter.setSelect(selectPosition)
            }
        }

        llEdit.setOnShakeLessClickListener {
            // The dialog starts from the current opening and body; its result goes through
            // saveBody, which changes the model only on success.
            val editDialog = EditDialog.create(this, detailModel.start_one, detailModel.body)
            editDialog.onSaveClick = { start, body ->
                saveBody(start, body)
            }
            editDialog.show()
        }
        // Copies the labelled opening, body and end from the model whichever tab is showing.
        llCopy.setOnShakeLessClickListener {
            ("开头：${detailModel.start_one}\n内容：${detailModel.body}\n结尾：${detailModel.end}")
                .copy(this, "复制成功")
        }
        tv_shot.setOnShakeLessClickListener { view ->
            ckMainDelegate.startRecord(selectPosition, detailModel, 0)
        }
        tv_change_start.setOnShakeLessClickListener { view -> changeStart() }
        tv_change_end.setOnShakeLessClickListener { view ->
            //编辑结尾
            val editEndDialog = EditEndDialog.create(this, detailModel.end)
            editEndDialog.onSaveClick = {
                saveEnd(it)
            }
            editEndDialog.show()
        }
        // The current status is passed in; collectStatus itself changes only when the server
        // answers ok.
        llCollect.setOnShakeLessClickListener { collect(collectStatus) }
        llAI.setOnShakeLessClickListener {
            // Makes the AI tab active and the article tab inactive, then re-renders the AI text.
            tvAI.setTextColor(com.belnofen.libimage.R.color.black.toColorInt())
            viewAI.visibility = View.VISIBLE
            tvArticle.setTextColor(com.dalvedor.dynamic.R.color.color_979da1.toColorInt())
            viewArticle.visibility = View.GONE
            setAIContent()
        }
        llArticle.setOnShakeLessClickListener {
            tvAI.setTextColor(com.dalvedor.dynamic.R.color.color_979da1.toColorInt())
            viewAI.visibility = View.GONE
            tvArticle.setTextColor(com.belnofen.libimage.R.color.black.toColorInt())
            viewArticle.visibility = View.VISIBLE
            setArticleContent()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        getMaterialDetail()
        getMaterialVideoExample()
    }

    private fun getMaterialDetail() {
        // A response that is not ok, or that has null data, leaves the placeholder model and the
        // empty view in place.
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getMaterialDetail(playscriptId, Session.getPKCompany())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (!it.isOk)
                    return@doOnNext
                it.data?.let { it ->
                    detailModel = it.playscript_content
                    // The {Name} token in the end text is replaced with the user name before
                    // display, so edits and copies see the resolved text.
                    detailModel.end = detailModel.end.replace("{Name}", Session.getUserName())
                    initMaterial()
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun getMaterialVideoExample() {
        // Replaces the whole example list; a failed response leaves the list unchanged.
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getMaterialVideoExample()
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (!it.isOk)
                    return@doOnNext
                it.data?.let { it ->
                    adapter.setNewData(it.items)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun collect(status:Int) {
        // Sends 7 when the status is 0 (collect) and -3 otherwise (uncollect).
        val collectMusicReq = CollectMusicReq(Session.getPKCompany(), playscriptId,if(status == 0) 7 else -3)
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER,
            ShortVideoApi::class.java)
            .collectMusic(collectMusicReq)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (!it.isOk)
                    return@doOnNext

                // Branches on the status captured when the request was made, not on the current
                // collectStatus.
                if(status == 0){
                    collectStatus = 1
                    "收藏成功".toast()
                }else{
                    collectStatus = 0
                    "取消收藏成功".toast()
                }

                setCollect()

            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    // The request carries only the end text; tv_end and the model are updated only after an ok
    // response.
    fun saveEnd(end: String) {
        ApiManager.getInstance().getApiMenu(
            Constants.VIDEO_API_SEVER,
            ShortVideoApi::class.java)
            .setPlayscriptEnd(SavePlayscriptEndReq(end))
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (!it.isOk)
                    return@doOnNext
                tv_end.text = getSpanningStartString("结尾：", end)
                detailModel.end = end
                "保存成功".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    // Reused across saves: initMaterial sets the ids, title and type, and saveBody overwrites the
    // opening and body before each send.
    private val savePlayscriptReq = SavePlayscriptReq()
    fun saveBody(start: String, body: String) {
        savePlayscriptReq.body = body
        savePlayscriptReq.start_one = start
        ApiManager.getInstance().getApiMenu(
            Constants.VIDEO_API_SEVER,
            ShortVideoApi::class.java)
            .savePlayscript(savePlayscriptReq)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (!it.isOk)
                    return@doOnNext
                tv_start.text = getSpanningStartString("开头：", start)
                tv_body.text = getSpanningStartString("内容：", body)
                detailModel.start_one = start
                detailModel.body = body
                "保存成功".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 切换开头
     */
    private fun changeStart() {
        // Seeds the shown opening on first use.
        if (start.isEmpty()) {
            start = detailModel.start_one
        }
        val list = arrayListOf<String>()
        // Only non-empty openings are candidates.
        if (detailModel.start_one.isNotEmpty()) {
            list.add(detailModel.start_one)
        }
        if (detailModel.start_two.isNotEmpty()) {
            list.add(detailModel.start_two)
        }
        if (detailModel.start_three.isNotEmpty()) {
            list.add(detailModel.start_three)
        }
        // list.remove drops the first match of the shown opening, and a random remaining one is
        // picked. Example: openings A, B, C with A shown leave B and C; if C is picked,
        // start_three becomes A and start_one becomes C, so all three stay in the model.
        if (list.size > 1) {
            list.remove(start)
            // Captured before start_one is overwritten so it can be swapped into the picked slot.
            val previous = detailModel.start_one
            start = list.random()
            if (detailModel.start_two == start) {
                detailModel.start_two = previous
            } else if (detailModel.start_three == start) {
                detailModel.start_three = previous
            }
            tv_start.text = getSpanningStartString("开头：", start)
            detailModel.start_one = start
        } else {
            "没有更多开头可切换！".toast()
        }
    }

    private fun initMaterial() {
        // Type 0 saves as a new script derived from this one (id 0, from = this id); other types
        // save over this script and keep its source id.
        if (detailModel.script_type == 0) {
            savePlayscriptReq.playscript_id = 0
            savePlayscriptReq.from_playscript_id = detailModel.playscript_id
        } else {
            savePlayscriptReq.playscript_id = detailModel.playscript_id
            savePlayscriptReq.from_playscript_id = detailModel.from_playscript_id
        }
        savePlayscriptReq.title = detailModel.title
        savePlayscriptReq.chatai_script_type = detailModel.chatai_script_type
        tv_title.text = detailModel.title
        tags.clear()
        // The category tag, when present, is added before the topic tags.
        if(!detailModel.category_name.isNullOrEmpty()){
            tags.add(Pair(1,detailModel.category_name!!))
        }
        // The article tab is offered only when article_id is positive.
        llTab.visibility = if(detailModel.article_id > 0){
            View.VISIBLE
        }else{
            View.GONE
        }
        // Every load resets the view to the AI tab.
        setAIContent()
        detailModel.playscript_topic_list.forEach {
            if(it.playscript_topic_id == 0){
                tags.add(Pair(3,it.title))
            }else{
                tags.add(Pair(2,it.title))
            }

        }
        tagAdapter.setNewData(tags)
        collectStatus = detailModel.collect_status
        setCollect()

    }

    private fun setAIContent() {
        isArticle = false
        tv_start.visibility = View.VISIBLE
        tv_change_start.visibility = View.VISIBLE
        tv_end.visibility = View.VISIBLE
        tv_change_end.visibility = View.VISIBLE
        // Type -1 shows the labelled opening, body and end; any other type shows the plain body
        // and hides the opening, end and their buttons.
        if (detailModel.chatai_script_type == -1) {
            // With no openings at all, the opening and its switch are hidden.
            if (detailModel.start_one.isEmpty() && detailModel.start_two.isEmpty() && detailModel.start_three.isEmpty()) {
                tv_start.visibility = View.GONE
                tv_change_start.visibility = View.GONE
            } else {
                tv_start.text = getSpanningStartString("开头：", detailModel.start_one)
            }
            tv_body.text = getSpanningStartString("内容：", detailModel.body)
            tv_end.text = getSpanningStartString("结尾：", detailModel.end)
        } else {
            tv_start.visibility = View.GONE
            tv_change_start.visibility = View.GONE
            tv_body.text = detailModel.body
            tv_end.visibility = View.GONE
            tv_change_end.visibility = View.GONE
        }
    }

    private fun setArticleContent() {
        isArticle = true
        tv_start.visibility = View.GONE
        tv_change_start.visibility = View.GONE
        tv_body.text = detailModel.article_body
        tv_end.visibility = View.GONE
        tv_change_end.visibility = View.GONE
    }

    // Puts the label in front of the content and styles only the label; a null content is added as
    // the text null by string concatenation.
    private fun getSpanningStartString(startWord: String, content: String?): SpannableString {
        val startWordLength = startWord.length
        val startSS = SpannableString(startWord + content)
        startSS.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    com.belnofen.libimage.R.color.black
                )
            ),
            0,
            startWordLength,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The bold span covers exactly the label's characters, e.g. 0 to 3 for a three-character
        // label.
        startSS.setSpan(StyleSpan(Typeface.BOLD), 0, startWordLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return startSS
    }

    private fun setCollect(){
        // Only a status of 1 shows the collected icon and text.
        if(collectStatus == 1){
            ivCollect.setImageResource(R.drawable.icon_ai_collected)
            tvCollect.text = "已收藏"
        }else{
            ivCollect.setImageResource(R.drawable.icon_ai_collect)
            tvCollect.text = "收藏"
        }
    }

}
