/*
 * Shows one AI-written script inside the hosting AIMakeActivity, either streaming a new reply or
 * showing an earlier reply passed in through the arguments. onViewCreated fills the shared saveReq
 * from the arguments and then either asks the view model for account info or shows the stored
 * assistant text. When the account status is 1, requestChatGpt streams text into tvContent through
 * HttpUtil.chat. When the last chunk arrives, finishChatGpt records the exchange and saves the
 * playscript. The playscript id that comes back is stored in saveReq and gates the edit and
 * collect actions, while the host's canMake is turned off during a stream and back on at its end.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.sdk.domain.model.video.AIChatGptBean
import com.dalvedor.module.sdk.domain.model.video.req.AddChatAIRecordReq
import com.dalvedor.module.sdk.domain.model.video.req.SavePlayscriptReq
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.extensions.runOnUiThread
import com.dalvedor.module.sdk.net.okhttp.HttpUtil
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.delegate.CKMainDelegate
import com.dalvedor.soft.android.shortvideo.view.activity.AIMakeActivity
import com.dalvedor.soft.android.shortvideo.view.dialog.EditDialog
import com.dalvedor.soft.android.shortvideo.vm.AIViewModel

class AIMakeFragment : BaseFragment() {

    /**
     * Set only from the collect response, which inverts it: a response of 0 gives 1, and any other
     * value gives 0. setCollect then redraws the icon and label from it.
     */
    private var collectStatus = 0 //1为已收藏
    /**
     * One request object is reused for every save. playscript_id stays 0 until
     * savePlayscriptLiveData delivers an id, and until then the edit and collect clicks do
     * nothing.
     */
    private val saveReq = SavePlayscriptReq()

    private val aiViewModel: AIViewModel by lazy {
        ViewModelProvider(this)[AIViewModel::class.java]
    }
    /**
     * Replaced by the argument in onViewCreated. Its domain and assistant fields are later
     * overwritten so that the next request and record use the current values.
     */
    private var chatGptBean = AIChatGptBean()
    /**
     * Casting lazily means the fragment must be hosted by AIMakeActivity, or the first use of this
     * property throws.
     */
    private val aiActivity: AIMakeActivity by lazy {
        (requireActivity() as AIMakeActivity)
    }

    companion object {
        private const val KEY_SCRIPT_GROUP = "scriptGroup"
        private const val KEY_CHAT_GPT = "chatGptBean"
        private const val KEY_IS_LOAD = "isLoad"

        /**
         * Packs the three values under string keys that equal the KEY_ constants read back in
         * onViewCreated.
         */
        fun newInstance(
            chatGptBean: AIChatGptBean,
            scriptGroup: String,
            isLoad: Boolean
        ): AIMakeFragment {
            val fragment = AIMakeFragment()
            val bundle = Bundle()
            bundle.putString("scriptGroup", scriptGroup)
            bundle.putSerializable("chatGptBean", chatGptBean)
            bundle.putBoolean("isLoad", isLoad)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.dalvedor.soft.android.Presentation.R.layout.fragment_ai_make, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null cast requires creation through newInstance, because missing arguments or a
        // missing bean make this throw.
        chatGptBean = arguments?.getSerializable(KEY_CHAT_GPT) as AIChatGptBean
        saveReq.script_group = arguments?.getString(KEY_SCRIPT_GROUP)?:"00000000-0000-0000-0000-000000000000"
        saveReq.from_playscript_id = chatGptBean.from_playscript_id
        // Only script type 2 carries the house fields into the save request.
        if (chatGptBean.chatai_script_type == 2) {
            saveReq.pk_house = chatGptBean.pk_house
            saveReq.house_type = chatGptBean.house_type
        }
        // When isLoad is true, a fresh reply is fetched through the account check. Otherwise, the
        // stored assistant text is shown without the AI tag and becomes the copy and edit source.
        if (arguments?.getBoolean(KEY_IS_LOAD) == true) {
            getChatGpt()
        } else {
            view.findViewById<TextView>(R.id.tvContent).text = chatGptBean.assistant
            content = chatGptBean.assistant ?: ""
        }
        // Maps the bean type to the saved type: -1 becomes 0, -2 becomes 3, and any other value,
        // such as 2, becomes 10.
        saveReq.chatai_script_type =
            if (chatGptBean.chatai_script_type == -1) {
                0
            } else if (chatGptBean.chatai_script_type == -2) {
                3
            } else {
                10
            }
        // Fires on every setText, including each streamed chunk, so the count follows the visible
        // text and the view keeps scrolling to the newest line. After setContent, the count also
        // includes the appended tag.
        view.findViewById<TextView>(R.id.tvContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                view.findViewById<TextView>(R.id.tvCount).text = "${s.toString().length}字"
                view.findViewById<NestedScrollView>(R.id.scrollView)
                    .fullScroll(ScrollView.FOCUS_DOWN)
            }
        })
        initObserver()

        // The dialog edits the untagged content. Saving redraws it with the tag and resends
        // saveReq with the same playscript_id, so the existing record is saved again.
        view.findViewById<LinearLayout>(R.id.llEdit).setOnShakeLessClickListener {
            if (saveReq.playscript_id != 0) {
                EditDialog.create(requireActivity() as ComponentActivity, "", content).apply {
                    onSaveClick = { startOne, body ->
                        setContent(body)
                        saveReq.start_one = startOne
                        saveReq.body = body
                        aiViewModel.savePlayscript(saveReq)
                    }
                }.show()
            }
        }
        view.findViewById<LinearLayout>(R.id.llCopy).setOnShakeLessClickListener {
            content.copy(requireActivity() as Context, "复制成功")
        }
        view.findViewById<LinearLayout>(R.id.llCollect).setOnShakeLessClickListener {
            if (saveReq.playscript_id != 0) {
                aiViewModel.collectMusic(saveReq.playscript_id, collectStatus)
            }
        }
        // Recording uses the title from the last save and the untagged content, with an empty
        // start_one.
        view.findViewById<LinearLayout>(R.id.llCamera).setOnShakeLessClickListener {
            CKMainDelegate(requireActivity() as Activity).run {
                val detailModel = DetailModel()
                detailModel.title = saveReq.title
                detailModel.start_one = ""
                detailModel.body = content
                startRecord(0, detailModel, 0)
            }
        }
    }

    private fun initObserver() {
        // A status of 1 stores the returned domain, shows the loader, blocks the host's make
        // action and starts streaming. Any other status shows a dialog whose confirm button sends
        // a trial request.
        aiViewModel.aiAccountInfoLiveData.observe(viewLifecycleOwner) {
            if (it.status == 1) {
                chatGptBean.domain = it.domain
                requireView().findViewById<LinearLayout>(R.id.llLoading).visibility = View.VISIBLE
                aiActivity.canMake(false)
                requestChatGpt()
            } else {
                CommonDialog.create(
                    requireActivity() as ComponentActivity,
                    "AI功能内测中",
                    "您的免费额度已用完。\n如需继续体验可联系工作人员申请更多额度哦！"
                ).apply {
                    setOnSureClick { aiViewModel.addChatAITrialRequest() }
                }.show()
            }
        }

        aiViewModel.savePlayscriptLiveData.observe(viewLifecycleOwner) {
            saveReq.playscript_id = it
        }
        aiViewModel.collectLiveData.observe(viewLifecycleOwner) {
            // A response of 0 marks the script as collected, and any other value clears the mark.
            collectStatus = if (it == 0) 1 else 0
            setCollect()
        }
    }

    private fun setCollect() {
        if (collectStatus == 1) {
            requireView().findViewById<ImageView>(R.id.ivCollect)
                .setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.icon_ai_collected)
            requireView().findViewById<TextView>(R.id.tvCollect).text = "已收藏"
        } else {
            requireView().findViewById<ImageView>(R.id.ivCollect)
                .setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.icon_ai_collect)
            requireView().findViewById<TextView>(R.id.tvCollect).text = "收藏"
        }
    }

    private fun getChatGpt() {
        aiViewModel.getChatAIAccountInfo()
    }

    private fun requestChatGpt() {
        HttpUtil.chat(chatGptBean, object : HttpUtil.CallBack {
            // The callback is marshalled to the UI thread and skipped once the fragment is
            // detached. Each call replaces the shown text, and only the call with isLast set
            // finalizes the result.
            override fun onCallBack(text: String, isLast: Boolean) {
                if (isAdded)
                    requireContext().runOnUiThread {
                        requireView().findViewById<TextView>(R.id.tvContent).text = text
                        if (isLast) {
                            setContent(text)
                            finishChatGpt(text)
                        }
                    }
            }
        })
    }

    /**
     * Holds the plain reply without the AI tag. Copy, edit and record all read this value rather
     * than the tagged text in the view.
     */
    private var content = ""
    private fun setContent(content: String) {
        this.content = content
        // Appends a grey tag after the reply. RelativeSizeSpan(1f) keeps the tag at the body's
        // size.
        val contentStyle = SpannableStringBuilder(content)
        val tagStyle = SpannableString("[此内容由AI生成]").apply {
            setSpan(RelativeSizeSpan(1f), 0, length, 0)
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), com.dalvedor.dynamic.R.color.color_979da1)),
                0,
                length,
                0
            )
        }
        requireView().findViewById<TextView>(R.id.tvContent).text = contentStyle.append(tagStyle)
    }

    /**
     * Always hides the loader and re-enables the host. An empty reply stops there, with no record,
     * no save and no change to the bean.
     */
    private fun finishChatGpt(text: String) {
        requireView().findViewById<LinearLayout>(R.id.llLoading).visibility = View.INVISIBLE
        aiActivity.canMake(true)
        if (text.isNotEmpty()) {
            aiViewModel.addChatAIRecord(
                AddChatAIRecordReq(
                    chatGptBean.time,
                    chatGptBean.style,
                    chatGptBean.content,
                    chatGptBean.assistant,
                    text
                )
            )
            // The title comes from the first sentence with its heading prefixes removed. If that
            // sentence has fewer than 6 characters, the second piece is appended, so "ABCD" and
            // "EFG" give "ABCDEFG". A reply without any delimiter yields one piece and an empty
            // title.
            val stringList: List<String> = text.split("。", "？", "！", "\n")
            var title = ""
            if (stringList.size > 1) {
                title = stringList[0].replace("脚本标题：", "").replace("标题：", "")
                if (title.length < 6) {
                    title += stringList[1]
                }
            }
            saveReq.title = title
            saveReq.body = text
            // The first save has playscript_id 0. The id it returns enables editing and
            // collecting.
            aiViewModel.savePlayscript(saveReq)
            // Keeps the latest reply in the bean, so a later record sends it as the previous
            // assistant text.
            chatGptBean.assistant = text
        }
    }
}
