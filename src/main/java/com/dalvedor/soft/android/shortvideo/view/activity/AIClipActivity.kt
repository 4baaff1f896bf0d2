/*
 * Builds a narrated short video from images and clips the user picks, with AI-written narration
 * text and an AI-written title. Adding or removing material runs countTime, which sums the
 * material seconds; recommendTime then fills the duration choices that the narration request, the
 * edit screen and the final cut all read. The clip button checks its inputs, then makeVideo runs
 * the video steps in order: voice and subtitles, slicing in mergeVideo, joining in run, an
 * optional head clip and background music, and the final command in goMake. success saves and
 * previews the result. infoModel, advSettingModel and req carry state across all these steps, and
 * a purchase of a cloned voice starts pay-status polling in onResume.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegConfig
import com.dalvedor.module.sdk.domain.model.enum_.AIScene
import com.dalvedor.module.sdk.domain.model.video.AIChatGptBean
import com.dalvedor.module.sdk.domain.model.video.AIClipAdvSettingModel
import com.dalvedor.module.sdk.domain.model.video.AIClipContentInfoModel
import com.dalvedor.module.sdk.domain.model.video.AIClipInfoModel
import com.dalvedor.module.sdk.domain.model.video.AIMaterialModel
import com.dalvedor.module.sdk.domain.model.video.ShortVideoTabooWordModel
import com.dalvedor.module.sdk.domain.model.video.req.AddClipRecordReq
import com.dalvedor.module.sdk.domain.model.video.res.ShortVideoMusicRes
import com.dalvedor.module.sdk.domain.model.video.res.VideoCopyToneUserInfoRes
import com.dalvedor.module.sdk.net.okhttp.HttpUtil
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.FileExternalCacheUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.AIDelegate
import com.dalvedor.module_common.utils.FileIOUtils
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.databinding.ActivityAiClipVideoBinding
import com.dalvedor.soft.android.presentation.databinding.ItemAiClipMaterialFooterBinding
import com.dalvedor.soft.android.shortvideo.model.AIClipCoverModel
import com.dalvedor.soft.android.shortvideo.model.AIClipVoiceModel
import com.dalvedor.soft.android.shortvideo.view.adapter.AIClipCoverAdapter
import com.dalvedor.soft.android.shortvideo.view.adapter.AIClipDurationAdapter
import com.dalvedor.soft.android.shortvideo.view.adapter.AIClipMaterialAdapter
import com.dalvedor.soft.android.shortvideo.view.adapter.AIClipStyleAdapter
import com.dalvedor.soft.android.shortvideo.view.adapter.AIClipVoiceAdapter
import com.dalvedor.soft.android.shortvideo.view.dialog.CloneVoiceProtoDialog
import com.dalvedor.soft.android.shortvideo.view.dialog.SelectMyVoiceDialog
import com.dalvedor.soft.android.shortvideo.vm.AIClipViewModel
import com.dalvedor.soft.android.shortvideo.vm.AIViewModel
import com.dalvedor.soft.android.shortvideo.vm.VoiceOrderViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.io.deleteRecursively
import kotlin.io.writeText
import kotlin.text.replace
import kotlin.text.split
import kotlin.collections.joinToString
import kotlin.collections.arrayListOf

/**
 * mViewModel is the AIClipViewModel and mViewBind is the ActivityAiClipVideoBinding, both supplied
 * by the base class; aiViewModel and voiceOrderViewModel are separate view models bound to this
 * activity.
 */
class AIClipActivity : BaseVmVbActivity<AIClipViewModel, ActivityAiClipVideoBinding>() {
    /**
     * When true, initView switches the chat request scene to CLIP_HOUSE.
     */
    @BundleParams("fromHouse")
    private var fromHouse = false

    /**
     * Prefilled key information. initView stores it as the first content section and shows it in
     * tvInfo. If the preloaded materials reach MIN_TIME, it also starts narration generation right
     * away.
     */
    @BundleParams("aiContent")
    private var aiContent = ""

    /**
     * Placed into the title box in initEvent, after the title watcher is attached.
     */
    @BundleParams("aiTitle")
    private var aiTitle = ""

    /**
     * Loaded from preferences in initView. It holds the chosen style, voice and cover positions
     * and the voice type, and makeVideo writes it back so the next visit restores them.
     */
    private lateinit var infoModel: AIClipInfoModel
    /**
     * Stays null until the tone-info LiveData delivers, so the cloned-voice, update and
     * more-voices clicks do nothing before that.
     */
    private var videoCopyToneUserInfoRes: VideoCopyToneUserInfoRes? = null
    private var consultantPhone = ""
    val materialAdapter = AIClipMaterialAdapter()
    /**
     * Each pair is a label and a target length in seconds. A value of 0 marks the option as
     * unavailable, and clicks on it are ignored.
     */
    private var durations = arrayListOf(Pair("短", 0), Pair("中", 0), Pair("长", 0))
    val durationAdapter = AIClipDurationAdapter()
    /**
     * Index into durationAdapter.data, or -1 when the material is too short. Generating narration,
     * editing and clipping all refuse to run while it is -1, because they read the selected
     * seconds.
     */
    var selectDurationPos = -1
    private val styleAdapter = AIClipStyleAdapter()
    /**
     * Sections handed to the edit screen. initView inserts the key-information section at index 0,
     * and the edit screen's result replaces the whole list.
     */
    private var contentInfo = arrayListOf(
        AIClipContentInfoModel(
            TEXT_CLIP_HOUSE_GOOD,
            "",
            "请输入房源亮点，如价格优势、配套、交通、物业、小区优势等，自带流量的房子更吸引粉丝；示例：比同小区同户型便宜10万、步行300米就是某学校、5分钟到青年大街地铁站、5米宽厅/物业好",
            false
        ),
        AIClipContentInfoModel(
            TEXT_CLIP_HOUSE_BAD,
            "",
            "请输入房源缺点，注意是非硬伤性缺点，如步梯/小区不是人车分流/拥堵，主动告知房屋可忽略不计的缺点，既显真实，又能建立信任与诚信形象，且对房屋探盘无害",
            false
        ),
        AIClipContentInfoModel(
            TEXT_CLIP_HOUSE_STORY,
            "",
            "请输入房东故事；如房东当初买房情况、卖房过程+原因；一个好的房东故事可以引发情感共鸣，增加房屋吸引力；示例：房东工作原因，置换去西安居住了",
            false
        )
    )
    /**
     * Each entry holds a label, an icon, the vcn name passed to voice synthesis and a raw sample
     * played on selection. A preset's position plus one is recorded as the tone type.
     */
    private val voices = arrayListOf(
        AIClipVoiceModel(
            "活力男声",
            R.drawable.ic_open_boy,
            "x4_lingfeiyuan_gamecom",
            R.raw.x4_lingfeiyuan_gamecom
        ),
        AIClipVoiceModel(
            "活力女声",
            R.drawable.ic_open_girl,
            "x4_lingxiaozhen_eclives",
            R.raw.x4_lingxiaozhen_eclives
        ),
        AIClipVoiceModel(
            "亲切女声",
            R.drawable.ic_kind_girl,
            "x4_lingxiaolu_en",
            R.raw.x4_lingxiaolu_en
        ),
        AIClipVoiceModel(
            "东北女声",
            R.drawable.ic_voice_dongbei,
            "x2_xiaoqian",
            R.raw.x2_xiaoqian
        ),
        AIClipVoiceModel(
            "四川女声",
            R.drawable.ic_voice_sichuan,
            "x2_xiaorong",
            R.raw.x2_xiaorong
        ),
        AIClipVoiceModel(
            "广东女声",
            R.drawable.ic_voice_guangdong,
            "x_xiaomei",
            R.raw.x_xiaomei
        ),
        AIClipVoiceModel(
            "河南男声",
            R.drawable.ic_voice_henan,
            "x2_xiaokun",
            R.raw.x2_xiaokun
        ),
    )
    private val voiceAdapter = AIClipVoiceAdapter()
    /**
     * Cover templates. The one at infoModel.selectCoverPos is passed to makeVideoCmd; the fields
     * are used as given.
     */
    private val covers = arrayListOf(
        AIClipCoverModel(0, "0xF9CE13", "0x282B32", "0xFFFFFF", "0x282B32", "322B28"),
        AIClipCoverModel(1, "0xFFFFFF", "0x513300", "0xFFFFFF", "0x513300", "003351"),
        AIClipCoverModel(2, "0xE23636", "0xFFFFFF", "0xFFFFFF", "0xE23636", "3636E2"),
    )
    val coverAdapter = AIClipCoverAdapter()
    /**
     * 0 means the chat request is for narration and 1 means it is for the title. chatAi sets it,
     * and the streaming callback and setContent use it to decide which view receives the text.
     */
    private var aiType = -1
    /**
     * -1 means no voice is chosen, 0 the cloned tone and 1 a preset voice; only selectedVoice
     * changes it.
     */
    var voiceType = -1
    /**
     * The cloned tone in use. It comes from the tone info's assetID or from the tone-selection
     * dialog, and an empty value means there is no cloned voice.
     */
    var toneId = ""
    /**
     * Path of the last finished video. While it is empty, the preview button only shows a toast.
     */
    private var videoPath = ""
    /**
     * Seconds of pay-status polling so far, raised by 4 per loop. The status observer stops
     * polling once it reaches 60.
     */
    private var checkTime = 0
    private var checkJob: Job? = null
    private var dalvedorOrderID = 0
    /**
     * Set after an order screen returns a pay URL; onResume then starts polling the order's pay
     * status.
     */
    private var buy = false
    var advSettingModel = AIClipAdvSettingModel()
    internal val aiViewModel by lazy { ViewModelProvider(this)[AIViewModel::class.java] }
    private val voiceOrderViewModel by lazy { ViewModelProvider(this)[VoiceOrderViewModel::class.java] }
    /**
     * The chat request body. scene starts as CLIP, chatAi fills content, style and time, and the
     * edit screen's result can replace the whole object.
     */
    private var chatGptBean: AIChatGptBean = AIChatGptBean(scene = AIScene.CLIP)
    /**
     * Keeps at most one pay-status request in flight. The poll loop sets it before querying, and
     * the status observer clears it on every answer.
     */
    private val isRequest = AtomicBoolean(false)
    private var mediaPlayer: MediaPlayer? = null
    private var fontDir: File? = null
    /**
     * Set when a build starts, so success can record how many seconds the build took.
     */
    private var startTime = 0L
    internal val loadingDialog by lazy {
        DalvedorLoadingDialog.create(this, "视频合成中，保持屏幕点亮，不要退出\n合成中")
    }
    private val gson by lazy { Gson() }
    /**
     * Taboo-word rules parsed from JSON. They are passed to both voice synthesis and the final
     * command, and the list stays empty if nothing is loaded.
     */
    private var patternList: List<ShortVideoTabooWordModel> = ArrayList()
    /**
     * The clip record, filled piece by piece in countTime, makeVideo and success, then sent with
     * addLog.
     */
    private val req = AddClipRecordReq()
    /**
     * Sum of material seconds, where each image counts as 3 and each video as its own length.
     */
    private var totalTime = 0
    /**
     * True while a narration stream is running and false again after its last chunk; it blocks
     * duration changes and new requests during that time.
     */
    private var isLoading = false
    private var isTemplateLoading = false
    override fun initView(savedInstanceState: Bundle?) {
        // Material passed in by the caller, or an empty list when the extra is missing.
        val materials = intent.getParcelableArrayListExtra<AIMaterialModel>("materials") ?: arrayListOf()
        infoModel = SharePrefManager.getAIClipInfo()
        advSettingModel.useBgMusic = SharePrefManager.getUseBgMusic()
        // Key information goes first so the edit screen and getContentInfo see it ahead of the
        // house sections.
        contentInfo.add(
            0,
            AIClipContentInfoModel(
                TEXT_CLIP_IMPORT_INFO,
                aiContent,
                "请输入关键信息，建议指令明确完整，如背景+目的+要求；如果是房源的，可输入房源基本信息，小区名、面积、户型、装修、楼层/总楼层等，价格可不写，作为钩子引导粉丝咨询",
                true
            )
        )
        if (fromHouse) {
            chatGptBean.scene = AIScene.CLIP_HOUSE
        }
        // Runs before any video work so ffmpeg can find the subtitle font.
        initFont()
        mViewBind.llUpload.rvMaterial.adapter = materialAdapter
        val footerView = ItemAiClipMaterialFooterBinding.inflate(layoutInflater)
        // The footer tile opens the picker with the quota that remains for each type. It refuses
        // only when both limits are hit; with 20 images and 2 videos, the picker is asked for 0
        // images and 3 videos.
        footerView.root.setOnShakeLessClickListener {
            val imageCount = materialAdapter.data.filter { model -> model.type == 0 }.size
            val videoCount = materialAdapter.data.filter { model -> model.type == 1 }.size
            if (imageCount >= MAX_IMAGES && videoCount >= MAX_VIDEOS) {
                "最多添加20张图片和5个视频".toast()
                return@setOnShakeLessClickListener
            }
            PictureSelectorHelper.openMultiple(this, MAX_IMAGES - imageCount, MAX_VIDEOS - videoCount, REQUEST_CODE_MATERIAL_CHOOSE)
        }
        materialAdapter.addFooterView(footerView.root, -1, LinearLayout.HORIZONTAL)
        // Drag handling lets the user reorder material, and that order is the order of the joined
        // video.
        val drag = AIClipActivityItemDragAndSwipeCallback(this, materialAdapter)
        val helper = ItemTouchHelper(drag)
        helper.attachToRecyclerView(mViewBind.llUpload.rvMaterial)
        materialAdapter.enableDragItem(helper)

        mViewBind.llVideoDuration.rvDuration.adapter = durationAdapter
        durationAdapter.setNewData(durations)

        mViewBind.llDocs.rvStyle.adapter = styleAdapter
        styleAdapter.setNewData(AIDelegate.getAIClipStyle())
        // Restores the saved style. A saved preset voice is reselected without playback, while a
        // saved cloned voice is restored later in initVoice, once the tone info has arrived.
        styleAdapter.setSelectPosition(infoModel.selectStylePos)
        mViewBind.llDocs.tvInfo.text = aiContent

        mViewBind.llVoice.rvVoice.adapter = voiceAdapter
        voiceAdapter.setNewData(voices)
        if (infoModel.voiceType == 1) {
            selectedVoice(infoModel.selectVoicePos, false)
        }

        mViewBind.llTemplate.cbMusic.isChecked = advSettingModel.useBgMusic

        mViewBind.llTemplate.rvCover.adapter = coverAdapter
        coverAdapter.setNewData(covers)
        coverAdapter.setSelectPosition(infoModel.selectCoverPos)

        // With preloaded material, the cover comes from the first item, and countTime selects
        // duration 0. That selection is what lets chatAi read a target length for the automatic
        // request.
        if (materials.isNotEmpty()) {
            materialAdapter.setNewData(materials)
            mViewBind.llUpload.rvMaterial.smoothScrollToPosition(materialAdapter.itemCount - 1)
            refreshCoverPath(materials[0].path)
            countTime()
            if (totalTime >= MIN_TIME && !TextUtils.isEmpty(aiContent)) {
                chatAi(0, aiContent)
            }
        }
        // Fetches the consultant phone, tone info, a random music track and taboo words; their
        // results arrive through the observers in createObserver.
        mViewModel.getConsultantInfo()
        mViewModel.getVideoCopyToneUserInfo()
        mViewModel.getRandomPureMusic()
        mViewModel.getTabooWords(this)
    }

    override fun createObserver() {
        // Adopts the server's assetID as the current tone, then refreshes the clone button without
        // playing a sample.
        mViewModel.videoCopyLiveData.observe(this) {
            videoCopyToneUserInfoRes = it
            toneId = it.assetID
            initVoice(false)
        }
        mViewModel.consultantInfoLiveData.observe(this) {
            consultantPhone = it
        }
        // The random track is downloaded, or taken from cache, so background music is ready before
        // a build.
        mViewModel.randomMusicLiveData.observe(this) {
            downloadBgMusic(it)
        }
        mViewModel.downloadMusicLiveData.observe(this) {
            advSettingModel.musicLocalPath = it
        }
        // Account status 1 lets the pending chat request go ahead; any other status shows the
        // quota dialog, and the request is not sent.
        aiViewModel.aiAccountInfoLiveData.observe(this) {
            if (it.status == 1) {
                requestChatGpt()
            } else {
                val dialog = CommonDialog.create(this, "AI功能内测中", "您的免费额度已用完。\n如需继续体验可联系工作人员申请更多额度哦！")
                dialog.setOnSureClick(AIClipActivityAddTrialAction(this))
                dialog.show()
            }
        }
        // Polling stops after 60 seconds or on status 1; only status 1 shows success and reloads
        // the tone info, so the new quota appears.
        voiceOrderViewModel.statusLiveData.observe(this) {
            isRequest.set(false)
            if (checkTime >= 60 || (it != null && it == 1)) {
                checkJob?.cancel()
                buy = false
                if (it == 1) {
                    "支付成功".toast()
                    mViewModel.getVideoCopyToneUserInfo()
                }
            }
        }
        // An empty payload leaves the previous list in place.
        mViewModel.patternLiveData.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                val patternListType = object : TypeToken<List<ShortVideoTabooWordModel>>() {}.type
                patternList = gson.fromJson(it, patternListType)
            }
        }
    }

    /**
     * A file already in the cache is used directly. Otherwise the download writes into the cache
     * file's folder, under the file name taken from the URL, and the path arrives later through
     * downloadMusicLiveData.
     */
    private fun downloadBgMusic(musicModel: ShortVideoMusicRes.ShortVideoMusicModel) {
        advSettingModel.musicCover = musicModel.cover
        val tmpFile = FileExternalCacheUtil.targetCachedFile(musicModel.music_url)
        if (tmpFile.exists()) {
            advSettingModel.musicLocalPath = tmpFile.absolutePath
        } else {
            mViewModel.downloadMusic(musicModel.music_url, tmpFile.parent, musicModel.music_url.path2FileName())
        }
    }

    /**
     * Returns the text after the last slash, so "a/b/c.mp3" gives "c.mp3". Without a slash,
     * lastIndexOf gives -1 and the whole string is returned.
     */
    private fun String.path2FileName() = this.substring(this.lastIndexOf("/") + 1, this.length)

    /**
     * A head clip always wins as the cover source. Otherwise the given path is used, and an empty
     * path falls back to the first material; with no material, the cover path ends up empty.
     */
    fun refreshCoverPath(path: String) {
        if (advSettingModel.headLocalPath.isNotEmpty()) {
            coverAdapter.refreshCoverPath(advSettingModel.headLocalPath)
        } else {
            coverAdapter.refreshCoverPath(
                if (path.isEmpty() && materialAdapter.data.isNotEmpty()) materialAdapter.data[0].path else path
            )
        }
    }

    /**
     * Copies the bundled font into cache/fonts once, then registers that folder with FFmpegConfig
     * under the name biaozhun.
     */
    private fun initFont() {
        fontDir = File(cacheDir, "fonts")
        if (!fontDir!!.exists()) {
            fontDir!!.mkdirs()
        }
        val fontFile = File(fontDir, "biaozhun.ttf")
        if (!fontFile.exists()) {
            FileIOUtils.writeFileFromIS(fontFile, assets.open("fonts/biaozhun.ttf"))
        }
        val maps = HashMap<String, String>()
        maps["biaozhun"] = "biaozhun"
        FFmpegConfig.setFontDir(this, fontDir!!.absolutePath, maps)
    }

    override fun initEvent() {
        // Deleting the first item moves the cover to the second item before removal, and an
        // emptied list clears the cover. The recount can then enable or disable the duration
        // choices.
        materialAdapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            if (tag == "delete") {
                if (holder.getListPosition() == 0 && materialAdapter.data.size > 1) {
                    refreshCoverPath(materialAdapter.data[1].path)
                }
                materialAdapter.delete(holder.getListPosition())
                if (materialAdapter.data.size == 0) {
                    refreshCoverPath("")
                }
                countTime()
            }
        }
        // A click on the current option, a click during narration loading, or a click on an option
        // with 0 seconds does nothing. If narration already exists, the user is asked whether to
        // regenerate it for the new length, and the dialog action handles that.
        durationAdapter.setOnItemShakeLessClickListener { _, position ->
            if (selectDurationPos == position || isLoading) return@setOnItemShakeLessClickListener
            if (durationAdapter.data[position].second == 0) return@setOnItemShakeLessClickListener
            if (!TextUtils.isEmpty(mViewBind.llDocs.tvDocs.text.toString())) {
                val dialog = CommonDialog.create(this, "", "时长更改后，解说文案需同步时长，是否重新生成文案？")
                dialog.setOnSureClick(AIClipActivitySelectDurationAction(this, position))
                dialog.show()
            } else {
                selectDurationPos = position
                durationAdapter.setSelectPosition(position)
            }
        }
        // Style, voice and cover clicks on the item already chosen are ignored; a voice click also
        // plays that voice's sample.
        styleAdapter.setOnItemShakeLessClickListener { _, position ->
            if (infoModel.selectStylePos == position) return@setOnItemShakeLessClickListener
            infoModel.selectStylePos = position
            styleAdapter.setSelectPosition(position)
        }
        voiceAdapter.setOnItemShakeLessClickListener { _, position ->
            if (infoModel.selectVoicePos == position) return@setOnItemShakeLessClickListener
            selectedVoice(position, true)
        }
        coverAdapter.setOnItemShakeLessClickListener { _, position ->
            if (infoModel.selectCoverPos == position) return@setOnItemShakeLessClickListener
            infoModel.selectCoverPos = position
            coverAdapter.setSelectPosition(position)
        }
        // The result arrives under REQUEST_CODE_ADV_SETTING and replaces advSettingModel.
        mViewBind.titleBar.setOnMenuClickListener {
            Launcher.enterAdvSettingActivity(this, advSettingModel, REQUEST_CODE_ADV_SETTING)
        }
        mViewBind.llUpload.ivDelete.setOnShakeLessClickListener {
            val dialog = CommonDialog.create(this, "", "确定要全部删除吗？")
            dialog.setOnSureClick(AIClipActivityClearMaterialsAction(this))
            dialog.show()
        }
        // The second argument is passed as true on every call here.
        mViewBind.btnPreview.setOnShakeLessClickListener {
            if (TextUtils.isEmpty(videoPath)) {
                "暂无混剪视频".toast()
                return@setOnShakeLessClickListener
            }
            Launcher.enterAiClipPreviewActivity(videoPath,true)
        }
        mViewBind.llDocs.tvInfo.setOnShakeLessClickListener { goEdit() }
        // Toggles the deepSeek flag on the chat request and repaints its toggle.
        mViewBind.llDocs.llDeepSeek.setOnShakeLessClickListener {
            chatGptBean.deepSeek = !chatGptBean.deepSeek
            initDeepSeek()
        }
        // Narration needs a valid duration and non-empty key information, and it is refused while
        // either stream runs.
        mViewBind.llDocs.btnMakeDocs.setOnShakeLessClickListener {
            if (isLoading || isTemplateLoading) return@setOnShakeLessClickListener
            if (selectDurationPos == -1) {
                "请先添加符合时长要求的素材".toast()
                return@setOnShakeLessClickListener
            }
            val info = mViewBind.llDocs.tvInfo.text.toString()
            if (TextUtils.isEmpty(info)) {
                "请编辑输入信息，AI需要根据输入要求创作".toast()
                return@setOnShakeLessClickListener
            }
            chatAi(0, info)
        }
        mViewBind.llDocs.tvDocs.setOnShakeLessClickListener { goEdit() }
        // elapsed is true once the current time is after endTime. An active, unexpired tone is
        // selected and played. An active, unexpired account with quota but no tone opens cloning.
        // Otherwise a dialog explains the reason: status -1 means disabled, status 1 past endTime
        // means expired, and anything else, such as an active account with 0 quota, means no
        // balance.
        mViewBind.llVoice.flCloneVoice.setOnShakeLessClickListener {
            videoCopyToneUserInfoRes?.let { res ->
                val elapsed =
                    Date().compareTo(DateUtils.getDateFormat().parse(res.endTime)) > 0
                if (res.status == 1 && !toneId.isEmpty() && !elapsed) {
                    selectedVoice(-1, true)
                } else {
                    if (res.status == 1 && !elapsed && res.availableCount > 0) {
                        enterVoice()
                    } else {
                        val title = when {
                            res.status == -1 -> "音色被禁用"
                            res.status == 1 && elapsed -> "音色已过期"
                            else -> "余额不足"
                        }
                        val content = when {
                            res.status == -1 -> {
                                "您的克隆声音已被禁用,请联系业务员（${consultantPhone}）或重新购买"
                            }
                            res.status == 1 && elapsed -> {
                                "克隆的声音已超过有效期，请重新购买"
                            }
                            else -> {
                                "您当前没有可用的克隆声音额度，是否购买"
                            }
                        }
                        val dialog = CommonDialog.create(this, title, content)
                        dialog.setOnSureClick(AIClipActivityEnterVoiceOrderFallbackAction(this))
                        dialog.show()
                    }
                }
            }
        }
        // Updating needs an active, unexpired tone with quota left. The confirmation shows used as
        // totalCount minus availableCount, so 3 total with 1 available shows 2 used.
        mViewBind.llVoice.tvUpdate.setOnShakeLessClickListener {
            videoCopyToneUserInfoRes?.let { res ->
                val elapsed =
                    Date().compareTo(DateUtils.getDateFormat().parse(res.endTime)) > 0
                if (res.status == 1 && !toneId.isEmpty() && !elapsed && res.availableCount > 0) {
                    val dialog = CommonDialog.create(this, "确认提交", "每次提交都将消耗1个；\n当前有效期内共${res.totalCount}个克隆声音，已使用${res.totalCount - res.availableCount}，剩余${res.availableCount}个可用。确定更新吗？")
                    dialog.setOnSureClick(AIClipActivityEnterVoiceAction(this))
                    dialog.show()
                } else {
                    val title = when {
                        res.status == -1 -> "音色被禁用"
                        res.status == 1 && elapsed -> "音色已过期"
                        else -> "余额不足"
                    }
                    val content = when {
                        res.status == -1 -> {
                            "您的克隆声音已被禁用,请联系业务员（${consultantPhone}）或重新购买"
                        }
                        res.status == 1 && elapsed -> {
                            "克隆的声音已超过有效期，请重新购买"
                        }
                        else -> {
                            "您当前没有可用的克隆声音额度，是否购买"
                        }
                    }
                    val dialog = CommonDialog.create(this, title, content)
                    dialog.setOnSureClick(AIClipActivityEnterVoiceOrderAction(this))
                    dialog.show()
                }
            }
        }
        // Shown only with tone info loaded; the dialog starts on the current toneId.
        mViewBind.llVoice.tvMoreVoice.setOnShakeLessClickListener {
            videoCopyToneUserInfoRes?.let {
                val dialog = SelectMyVoiceDialog.create(this, toneId, it.toneRecords)
                dialog.onSureListener = AIClipActivityToneSelectAction(this)
                dialog.show()
            }
        }
        // A title is generated from the narration, so it requires narration text first.
        mViewBind.llTemplate.btnMake.setOnShakeLessClickListener {
            if (isTemplateLoading) return@setOnShakeLessClickListener
            val doc = mViewBind.llDocs.tvDocs.text.toString()
            if (TextUtils.isEmpty(doc)) {
                "请先设置解说文案，再生成标题".toast()
                return@setOnShakeLessClickListener
            }
            chatAi(1,doc)
        }
        mViewBind.llTemplate.etTemplate.addTextChangedListener(AIClipActivityTemplateTitleWatcher(mViewBind.llTemplate, this))
        // Set after the watcher is attached, so the watcher also handles the initial title.
        mViewBind.llTemplate.etTemplate.setText(aiTitle)
        // The choice is saved in preferences, and initView reads it back the next time.
        mViewBind.llTemplate.cbMusic.setOnCheckedChangeListener { _, isChecked ->
            advSettingModel.useBgMusic = isChecked
            SharePrefManager.setUseBgMusic(isChecked)
        }
        // Checks run in order: a duration, then narration, then a voice, then a template, then a
        // title. Choosing no narration skips the voice check through notDoc.
        mViewBind.btnClip.setOnShakeLessClickListener {
            if (selectDurationPos == -1) {
                "请先添加符合时长要求的素材".toast()
                return@setOnShakeLessClickListener
            }
            if (TextUtils.isEmpty(mViewBind.llDocs.tvDocs.text.toString())) {
                val dialog = CommonDoubleDialog.create(this, "", "视频还没有解说文案，是否返回重新编辑？", "不需要文案", "返回编辑")
                dialog.onLeftClick = AIClipActivityNotDocAction(this)
                dialog.show()
            } else if (voiceType == -1) {
                "请选择文案配音的声音".toast()
            } else if (infoModel.selectCoverPos == -1) {
                "请选择模版".toast()
            } else {
                needTitle()
            }
        }
    }

    /**
     * Passes the target seconds, the sections, the current narration, the style and the chat
     * request; the results come back under REQUEST_CODE_MAIN_INFO.
     */
    private fun goEdit() {
        if (selectDurationPos == -1) {
            "请先添加符合时长要求的素材".toast()
        } else {
            val duration = durationAdapter.data[selectDurationPos].second
            val oldInfoContent = mViewBind.llDocs.tvDocs.text.toString()
            Launcher.enterAiClipEditActivity(
                this,
                duration,
                contentInfo,
                oldInfoContent,
                infoModel.selectStylePos,
                chatGptBean,
                REQUEST_CODE_MAIN_INFO
            )
        }
    }

    /**
     * The path taken when the user builds without narration; it goes straight to the template
     * check, because no voice is needed.
     */
    fun notDoc() {
        if (infoModel.selectCoverPos == -1) {
            "请选择模版".toast()
        } else {
            needTitle()
        }
    }

    /**
     * With an empty title, the left button builds anyway and the right button returns to editing.
     */
    private fun needTitle() {
        if (TextUtils.isEmpty(mViewBind.llTemplate.etTemplate.text.toString())) {
            val dialog = CommonDoubleDialog.create(this, "", "视频还没有标题，是否返回重新编辑？", "不需要标题", "返回编辑")
            dialog.onLeftClick = { makeVideo() }
            dialog.show()
        } else {
            makeVideo()
        }
    }

    /**
     * Saves the voice choice, then fills the record. A cloned voice is recorded as tone type 100,
     * and any other case as selectVoicePos plus one, so preset 2 gives 3. Narration with a voice
     * goes through speech and subtitle synthesis first; otherwise merging starts with empty audio
     * and subtitle paths.
     */
    private fun makeVideo() {
        loadingDialog.show()
        infoModel.voiceType = voiceType
        SharePrefManager.setAIClipInfo(infoModel)
        val copy = mViewBind.llDocs.tvDocs.text.toString()
        req.selectedDuration = durationAdapter.data[selectDurationPos].second
        req.copywritingWordCount = copy.length
        req.toneType = if (voiceType == 0) 100 else infoModel.selectVoicePos + 1
        req.templateType = infoModel.selectCoverPos + 1
        req.audioDuration = 0
        startTime = System.currentTimeMillis()
        if (!TextUtils.isEmpty(copy) && voiceType != -1) {
            loadingDialog.setDesc("视频合成中，保持屏幕点亮，不要退出\n生成字幕中")
            // The vcn is sent only for a preset voice; a cloned voice relies on toneId. A
            // synthesis failure toasts and closes the loading dialog on the UI thread.
            mViewModel.makeDoc(
                this,
                copy,
                toneId,
                if (voiceType == 1) voices[infoModel.selectVoicePos].vcn else "",
                advSettingModel,
                patternList,
                { runOnUiThread { "语音合成失败".toast(); loadingDialog.dismiss() } }
            ) { voicePath, subTitlePath ->
                req.audioDuration = MediaUtils.getVideoDuration(voicePath) / 1000
                mergeVideo(voicePath, subTitlePath)
            }
        } else {
            mergeVideo("", "")
        }
    }

    /**
     * Slices each material, then hands the ordered list to run. The length ratio is the target
     * seconds over the material seconds, so 30 of 90 gives about 0.333; the ratio goes to video
     * slicing.
     */
    private fun mergeVideo(voicePath: String, subTitlePath: String) {
        loadingDialog.setDesc("视频合成中，保持屏幕点亮，不要退出\n切片中")
        val tmpDir = File(getExternalFilesDir(null),"tmp")
        // The tmp folder is emptied, because the later steps write the concat list and timestamped
        // clips there.
        if (!tmpDir.exists()) tmpDir.mkdirs() else tmpDir.listFiles()?.forEach { it.deleteRecursively() }
        val ratio =
            durationAdapter.data[selectDurationPos].second.toDouble() / totalTime.toDouble()
        // The view model groups consecutive images, and the grouped list is what is sliced and
        // joined.
        val temp = mViewModel.mergeConsecutiveImages(materialAdapter.data)
        // concatMap processes one item at a time in list order, so the join order matches the
        // material order.
        Observable.fromIterable(temp)
            .concatMap { model ->
                if (model.type == 0) {
                    mViewModel.asyncImageMethod(this, model)
                } else {
                    mViewModel.asyncVideoMethod(this, ratio, model)
                }
            }
            .doOnNext { model ->
                temp.firstOrNull { it.path == model.path }?.processPath = model.processPath
            }
            .doOnComplete {
                Log.i("json", "切片都处理完啦---${Thread.currentThread().name}")
                runOnUiThread {
                    // Any entry left without a processed path stops the build with the
                    // unsupported-format toast.
                    if (temp.any { it.processPath.isEmpty() }) {
                        "暂不支持该视频格式".toast()
                        loadingDialog.dismiss()
                    } else {
                        run(temp, voicePath, subTitlePath)
                    }
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Scales and pads the head clip to 720x1280 with black bars, then joins it in front of the
     * main video. The concat filter is set with a=0, so only video streams are joined.
     */
    fun concatVideo(output: String, voicePath: String, subTitlePath: String) {
        val targetPath = File(getExternalFilesDir(null),"tmp/${System.currentTimeMillis()}.mp4").absolutePath
        val str =
            "ffmpeg -y -i ${advSettingModel.headLocalPath} -i $output -filter_complex [0:v]scale=720:1280:force_original_aspect_ratio=1,pad=720:1280:(ow-iw)/2:(oh-ih)/2:black[v0];[v0][1:v]concat=n=2:v=1:a=0[outv] -map [outv] -c:v libx264 -pix_fmt yuv420p $targetPath"
        Log.i("json", str)
        // The command is split on single spaces into arguments, so each value inside it must
        // contain no space.
        val cmd = str.split(" ").toTypedArray()
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmd)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    // Background music is added only when it is enabled and a local file exists;
                    // otherwise the final step starts directly.
                    if (advSettingModel.useBgMusic && !TextUtils.isEmpty(advSettingModel.musicLocalPath)){
                        addBgMusic(targetPath, voicePath, subTitlePath)
                    }else{
                        goMake(targetPath, voicePath, subTitlePath)
                    }
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                }

                override fun onCancel() {
                }

                override fun onError(message: String) {
                    "视频合成失败".toast()
                    loadingDialog.dismiss()
                }
            })
    }

    fun addBgMusic(output: String, voicePath: String, subTitlePath: String){
        val targetPath = File(getExternalFilesDir(null), "tmp/${System.currentTimeMillis()}.mp4").absolutePath
        // Loops the music without end at 0.2 volume and maps the video from the first input with
        // the looped music. -shortest cuts the output at the video's end, and the video stream is
        // copied as is.
        val str = "ffmpeg -y -i $output -i ${advSettingModel.musicLocalPath} -filter_complex [1:a]aloop=loop=-1:size=2e+09,volume=0.2[a1] -map 0:v -map [a1] -c:v copy -c:a aac -shortest -pix_fmt yuv420p $targetPath"
        Log.i("json", str)
        val cmd = str.split(" ").toTypedArray()
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmd)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    goMake(targetPath, voicePath, subTitlePath)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    loadingDialog.setDesc("视频合成中，保持屏幕点亮，不要退出\n配音中")
                }

                override fun onCancel() {
                }

                override fun onError(message: String) {
                    "视频合成失败".toast()
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * Writes the ffmpeg concat list on an io thread, one "file '<path>'" line per processed item,
     * then runs the join on the main thread. The join scales and pads every part to 720x1280, so
     * parts of any shape fit one frame.
     */
    private fun run(temp: List<AIMaterialModel>, voicePath: String, subTitlePath: String) {
        if (temp.isNotEmpty()) {
            Observable.fromCallable {
                val listFile = File(
                    getExternalFilesDir(null),
                    "tmp/input.txt"
                )
                val content =
                    temp.map { it.processPath }.joinToString("\n") { "file '$it'" }
                listFile.writeText(content)
                return@fromCallable listFile.absolutePath
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val targetPath = File(
                        getExternalFilesDir(null),
                        "tmp/${System.currentTimeMillis()}.mp4"
                    ).absolutePath
                    val str =
                        "ffmpeg -y -f concat -safe 0 -i $it -vf scale=720:1280:force_original_aspect_ratio=1,pad=720:1280:(ow-iw)/2:(oh-ih)/2:black $targetPath"
                    Log.i("json", str)
                    val cmd = str.split(" ").toTypedArray()
                    RxFFmpegInvoke.getInstance()
                        .runCommandRxJava(cmd)
                        .subscribe(
                            object : RxFFmpegSubscriber() {
                                override fun onFinish() {
                                    // After joining, a head clip comes next if one is set;
                                    // otherwise the same music-or-final branch as in concatVideo
                                    // follows.
                                    if (advSettingModel.headLocalPath.isNotEmpty()) {
                                        concatVideo(targetPath, voicePath, subTitlePath)
                                    } else {
                                        if (advSettingModel.useBgMusic && !TextUtils.isEmpty(advSettingModel.musicLocalPath)){
                                            addBgMusic(targetPath, voicePath, subTitlePath)
                                        }else{
                                            goMake(targetPath, voicePath, subTitlePath)
                                        }
                                    }
                                }

                                override fun onError(message: String) {
                                    "视频合成失败".toast()
                                    loadingDialog.dismiss()
                                }

                                override fun onCancel() {

                                }

                                override fun onProgress(
                                    progress: Int,
                                    progressTime: Long
                                ) {
                                }
                            })
                }
                .subscribe(RxKtSchedulers.getObservable())
        }
    }

    /**
     * Writes the result into AndroidSoft under a timestamped name. The view model builds the last
     * command from the joined video, the cover template, the voice, the subtitles, the head clip
     * and the taboo words, and runMakeVideoCmd runs it off the main thread.
     */
    fun goMake(outPath: String, voicePath: String, subTitlePath: String) {
        val rootDir = File(getExternalFilesDir(null), "AndroidSoft")
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        val video = File(rootDir, "target-${System.currentTimeMillis()}.mp4")
        val cmd = mViewModel.makeVideoCmd(
            this,
            outPath,
            video.absolutePath,
            advSettingModel.useBgMusic && !TextUtils.isEmpty(advSettingModel.musicLocalPath),
            coverAdapter.data[infoModel.selectCoverPos],
            voicePath,
            subTitlePath,
            advSettingModel.headLocalPath,
            advSettingModel.useVoice,
            patternList
        )
        Log.i("json", "cmd----${cmd}")
        // Split on spaces like the other commands.
        val cmdStr = cmd.split(" ").toTypedArray()
        GlobalScope.launch {
            runMakeVideoCmd(cmdStr, this@AIClipActivity, video.absolutePath)
        }
    }

    /**
     * Narration requests copy the chosen style label and the target seconds, which needs a valid
     * selectDurationPos; title requests send time 0. The chat request itself is sent only after
     * the account check in the observer succeeds.
     */
    fun chatAi(type: Int, info: String) {
        aiType = type
        chatGptBean.content = info
        if (type == 0) {
            chatGptBean.style = styleAdapter.data[infoModel.selectStylePos].first
            chatGptBean.time = durationAdapter.data[selectDurationPos].second
        } else {
            chatGptBean.time = 0
        }
        aiViewModel.getChatAIAccountInfo()
    }

    private fun requestChatGpt() {
        val viewBind = mViewBind
        // For narration with the deepSeek flag set, the text is cleared and a thinking hint is
        // shown while the reply streams.
        if (aiType == 0) {
            if (chatGptBean.deepSeek) {
                viewBind.llDocs.tvDocs.text = ""
                viewBind.llDocs.tvDocs.hint = "DeepSeek深度思考中..."
            }
            viewBind.llDocs.llLoading.visibility = View.VISIBLE
            if (viewBind.llDocs.tvCount.visibility == View.VISIBLE) {
                viewBind.llDocs.tvCount.visibility = View.GONE
            }
            isLoading = true
        } else {
            viewBind.llTemplate.llLoading.visibility = View.VISIBLE
            isTemplateLoading = true
        }
        HttpUtil.chat(chatGptBean, object : HttpUtil.CallBack {
            // Each chunk replaces the whole text of the target view. On the last chunk, setContent
            // gets the result with spaces removed and clears the loading state.
            override fun onCallBack(result: String, isLast: Boolean) {
                runOnUiThread {
                    if (aiType == 0) {
                        viewBind.llDocs.tvDocs.text = result
                    } else {
                        viewBind.llTemplate.etTemplate.setText(result)
                    }
                    if (isLast) {
                        if (chatGptBean.deepSeek) {
                            viewBind.llDocs.tvDocs.hint = "AI生成的内容将自动在此输出；您也可以在此输入、粘贴、编辑"
                        }
                        setContent(result.replace(" ", ""))
                    }
                }
            }
        })
    }

    private fun setContent(result: String) {
        if (aiType == 0) {
            val docs = mViewBind.llDocs
            isLoading = false
            docs.tvDocs.text = result
            val count = result.length
            // The voice length is estimated at 4.5 characters per second and truncated, so 90
            // characters shows 20 s.
            docs.tvCount.text = "${count}字 预计配音${(count / 4.5).toInt()}s"
            if (docs.tvCount.visibility == View.GONE) {
                docs.tvCount.visibility = View.VISIBLE
            }
            docs.llLoading.visibility = View.GONE
            docs.tvAiCreate.visibility = View.VISIBLE
        } else {
            val template = mViewBind.llTemplate
            isTemplateLoading = false
            // Strips the main and sub title labels, both colon forms and asterisks from the reply
            // before placing it in the title box.
            val title = result.replace("主标题", "").replace("副标题", "")
                .replace(":", "").replace("：", "")
                .replace("*","")
            template.etTemplate.setText(title)
            template.llLoading.visibility = View.GONE
            template.tvAiCreate.visibility = View.VISIBLE
        }
    }

    /**
     * Updates the cloned-voice button from the tone info. The label number is the 1-based position
     * of toneId in toneRecords, so a toneId missing from the list shows 0. The cloned voice is
     * selected again only if it is already the chosen voice, or no voice is chosen yet and it was
     * the saved choice, and it is still valid.
     */
    fun initVoice(voice: Boolean) {
        videoCopyToneUserInfoRes?.let {
            mViewBind.llVoice.tvMoreVoice.visibility =
                if (it.toneRecords.size > 1) View.VISIBLE else View.GONE
            mViewBind.llVoice.tvCloneVoice.text = if (!TextUtils.isEmpty(toneId)) {
                "我的音色${it.toneRecords.indexOfFirst { it.toneID == toneId } + 1}"
            } else {
                "克隆音色"
            }
            mViewBind.llVoice.ivCloneVoice.setImageResource(if (TextUtils.isEmpty(toneId)) R.drawable.icon_ai_clip_voice else R.drawable.icon_ai_clip_voiced)
            mViewBind.llVoice.flCloneVoice.buildShape()
                .setSolidColorRes(if (TextUtils.isEmpty(toneId)) com.dalvedor.dynamic.R.color.color_f3f3f3 else com.dalvedor.dynamic.R.color.color_ebf5fd)
            val elapsed = Date().compareTo(DateUtils.getDateFormat().parse(it.endTime)) > 0
            if (it.status == 1 && !elapsed && !TextUtils.isEmpty(toneId)) {
                if (voiceType == 0 || (voiceType == -1 && infoModel.voiceType == 0)){
                    selectedVoice(-1,voice)
                }
            }
        }
    }

    /**
     * pos -1 selects the cloned voice, and any other pos selects that preset; the clone bar and
     * label color follow the choice. With playStart set, a cloned sample is synthesized once into
     * cache/<toneId>.mp3 and reused after that, while a preset plays its raw resource.
     */
    private fun selectedVoice(pos: Int = -1, playStart: Boolean) {
        voiceType = if (pos == -1) 0 else 1
        mViewBind.llVoice.flSelectBar.visibility = if (pos == -1)  View.VISIBLE else View.GONE
        mViewBind.llVoice.tvCloneVoice.setTextColor(if (pos == -1) ContextCompat.getColor(this,
            com.dalvedor.optimize.R.color.theme_color
        ) else ContextCompat.getColor(this, com.dalvedor.module.biz.find.R.color.color_282B32))
        infoModel.selectVoicePos = pos
        voiceAdapter.setSelectPosition(pos)
        if (playStart) {
            if (voiceType == 0) {
                if (toneId.isNotEmpty()) {
                    val file = File(cacheDir, "${toneId}.mp3")
                    if (!file.exists()) {
                        mViewModel.createVoice(file,"短视频获客，让专业的经纪人被看见",toneId, ""){
                            openVoice(-1, file.absolutePath)
                        }
                    } else {
                        openVoice(-1, file.absolutePath)
                    }
                }
            } else {
                openVoice(pos, "")
            }
        }
    }

    /**
     * Opens voice cloning directly once the agreement has been accepted; before that, the
     * agreement dialog opens it from its next button.
     */
    fun enterVoice() {
        if (SharePrefManager.getCloneVoiceAgreement()) {
            Launcher.enterVoiceCloneActivity(this, REQUEST_CODE_CLONE_VOICE)
        } else {
            val dialog = CloneVoiceProtoDialog.create(this)
            dialog.onNextListener = {
                Launcher.enterVoiceCloneActivity(this, REQUEST_CODE_CLONE_VOICE)
            }
            dialog.show()
        }
    }

    /**
     * The previous player is stopped and released before a new one starts, so only one sample
     * plays at a time. A cloned sample with an empty path plays nothing.
     */
    private fun openVoice(pos:Int, musicPath: String) {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        if (pos == -1) {
            if (!TextUtils.isEmpty(musicPath)) {
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.setDataSource(musicPath)
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
            }
        } else {
            mediaPlayer = MediaPlayer.create(this, voices[pos].voice)
            mediaPlayer?.start()
        }
    }

    /**
     * Example: 4 images and one 20-second video give 12 + 20 = 32 seconds, which meets MIN_TIME.
     * Below 30 seconds, every duration becomes 0 and the selection is cleared.
     */
    fun countTime() {
        totalTime = 0
        materialAdapter.data.forEach {
            totalTime += if (it.type == 0) 3 else it.duration
        }
        mViewBind.llUpload.tvTips.text =
            if (totalTime >= MIN_TIME) "当前已选择${materialAdapter.data.size}个素材，总计时长${totalTime}秒（每张图片计3秒）" else "所选总时长至少${MIN_TIME}秒，请添加素材（每张图片计3秒）"
        mViewBind.llUpload.tvTips.setTextColor(ContextCompat.getColor(this, if (totalTime >= MIN_TIME) com.dalvedor.dynamic.R.color.color_999999 else com.dalvedor.dynamic.R.color.color_f27308))
        req.materialDuration = totalTime
        if (totalTime >= MIN_TIME) {
            recommendTime()
        } else {
            durations = arrayListOf(Pair("短", 0), Pair("中", 0), Pair("长", 0))
            durationAdapter.setNewData(durations)
            selectDurationPos = -1
            durationAdapter.setSelectPosition(-1)
        }
    }

    /**
     * high is half the total, capped at 120, with mid at two thirds of it and low at one third. A
     * total of 40 gives only 20 s short. A total of 60 gives 20 and 30. A total of 90 gives low 15
     * and high 45. A total of 200 gives 100, with mid capped to 60 and low capped to 24, so 24, 60
     * and 100.
     */
    private fun recommendTime() {
        val high = if (totalTime / 2 <= 120) totalTime / 2 else 120
        val mid = high * 2 / 3
        val low = high / 3
        durations = if (high in 15..24) {
            arrayListOf(Pair("短", high), Pair("中", 0), Pair("长", 0))
        } else if (high in 25..37) {
            arrayListOf(Pair("短", mid), Pair("中", high), Pair("长", 0))
        } else if (high in 38..60) {
            val realLow = if (low < 15) 15 else low
            arrayListOf(Pair("短", realLow), Pair("中", high), Pair("长", 0))
        } else if (high in 61..120) {
            val realMid = if (mid > 60) 60 else mid
            val realLow = if (low > 24) 24 else low
            arrayListOf(Pair("短", realLow), Pair("中", realMid), Pair("长", high))
        } else {
            durations
        }
        durationAdapter.setNewData(durations)
        // The first option is always selected. Existing narration prompts for regeneration from
        // the current key information.
        selectDurationPos = 0
        durationAdapter.setSelectPosition(0)
        if (!TextUtils.isEmpty(mViewBind.llDocs.tvDocs.text.toString())) {
            val dialog = CommonDialog.create(this, "", "时长更改后，解说文案需同步时长，是否重新生成文案？")
            dialog.setOnSureClick {
                val infoContent =
                    mViewBind.llDocs.tvInfo.text.toString()
                if (!TextUtils.isEmpty(infoContent)) {
                    chatAi(0, infoContent)
                }
            }
            dialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_MATERIAL_CHOOSE -> {
                // Images use the model's default type, and videos get type 1 with their duration
                // turned from milliseconds into whole seconds. A picked item is used as the cover
                // only when no cover is set yet.
                val result = PictureSelector.obtainSelectorList(data)
                val temp = arrayListOf<AIMaterialModel>()
                result.forEach {
                    if (PictureMimeType.isHasImage(it.mimeType)) {
                        temp.add(AIMaterialModel().apply { path = it.realPath })
                    } else if (PictureMimeType.isHasVideo(it.mimeType)) {
                        temp.add(AIMaterialModel().apply {
                            type = 1
                            path = it.realPath
                            duration = (it.duration / 1000).toInt()
                        })
                    }
                }
                materialAdapter.addData(temp)
                mViewBind.llUpload.rvMaterial.smoothScrollToPosition(materialAdapter.itemCount - 1)
                if (TextUtils.isEmpty(coverAdapter.coverPath) && result.isNotEmpty()) {
                    val path = result[0].realPath
                    refreshCoverPath(path)
                }
                countTime()
            }

            REQUEST_CODE_CLONE_VOICE -> {
                mViewModel.getVideoCopyToneUserInfo()
            }

            // Takes back the sections, the new narration, the style and the chat request. The key
            // information view is rebuilt from the sections, and the count line is shown or hidden
            // to match the narration.
            REQUEST_CODE_MAIN_INFO -> {
                data ?: return
                contentInfo =
                    data.getParcelableArrayListExtra<AIClipContentInfoModel>("contentInfo") as ArrayList<AIClipContentInfoModel>
                val newDoc = data.getStringExtra("aiDoc") ?: ""
                val style = data.getIntExtra("style", 0)
                chatGptBean = data.getSerializableExtra("chatGptBean") as AIChatGptBean
                mViewBind.llDocs.run {
                    initDeepSeek()
                    tvInfo.text = aiViewModel.getContentInfo(contentInfo)
                    tvDocs.text = newDoc
                    if (TextUtils.isEmpty(newDoc)){
                        tvCount.visibility = View.GONE
                        tvAiCreate.visibility = View.GONE
                    }else{
                        val count = newDoc.length
                        tvCount.text = "${count}字 预计配音${(count / 4.5).toInt()}s"
                        if (tvCount.visibility == View.GONE){
                            tvCount.visibility= View.VISIBLE
                        }
                        tvAiCreate.visibility= View.VISIBLE
                    }
                }

                if (infoModel.selectStylePos != style) {
                    infoModel.selectStylePos = style
                    styleAdapter.setSelectPosition(style)
                }
            }

            // Opens the pay page and sets buy, so onResume starts polling the order when the user
            // comes back.
            REQUEST_CODE_ORDER -> {
                data ?: return
                val payUrl = data.getStringExtra("payUrl") ?: ""
                dalvedorOrderID = data.getIntExtra("dalvedorOrderID", 0)
                buy = true
                val bundle = Bundle()
                bundle.putString("msg", payUrl)
                bundle.putBoolean("isHideMenu",true)
                Launcher.enterX5WebActivityWithBundle(bundle)
            }

            // A missing extra resets the settings to defaults. The cover is refreshed, because the
            // head clip may have changed.
            REQUEST_CODE_ADV_SETTING -> {
                data ?: return
                advSettingModel =
                    data.getParcelableExtra("advSettingModel") ?: AIClipAdvSettingModel()
                mViewBind.llTemplate.cbMusic.isChecked = advSettingModel.useBgMusic
                refreshCoverPath(advSettingModel.headLocalPath)
            }
        }
    }

    private fun initDeepSeek() {
        mViewBind.llDocs.ivDeepSeek.setImageResource(if (chatGptBean.deepSeek) R.drawable.icon_deepseek_checked else R.drawable.icon_deepseek_uncheck)
        mViewBind.llDocs.llDeepSeek.buildShape().setSolidColorRes(if (chatGptBean.deepSeek) com.dalvedor.dynamic.R.color.color_ebf5fd else com.dalvedor.dynamic.R.color.color_f4f6f8)
        mViewBind.llDocs.tvDeepSeek.setTextColor(if (chatGptBean.deepSeek) ContextCompat.getColor(
            this,
            com.dalvedor.optimize.R.color.theme_color
        ) else ContextCompat.getColor(this, com.dalvedor.module.biz.find.R.color.color_282B32))
    }

    /**
     * Progress callbacks only update the loading text. Completion runs success on the UI thread,
     * and an error just closes the loading dialog.
     */
    fun callback(targetPath: String): CommonCallBack {
        return object : CommonCallBack {
            override fun onStart() {
                Log.d("FFmpegCmd", "Start")
                runOnUiThread {
                    loadingDialog.setDesc("视频合成中，保持屏幕点亮，不要退出\n添加字幕中")
                }
            }

            override fun onProgress(progress: Int, pts: Long) {
                Log.d("FFmpegCmd", "$progress")
                runOnUiThread {
                    loadingDialog.setDesc("视频合成中，保持屏幕点亮，不要退出\n添加字幕中...")
                }
            }

            override fun onComplete() {
                Log.d("FFmpegCmd", "Complete")
                runOnUiThread {
                    success(targetPath)
                }
            }

            override fun onCancel() {
                Log.d("FFmpegCmd", "Cancel")
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                Log.d("FFmpegCmd", errorMsg ?: "")
                runOnUiThread {
                    loadingDialog.dismiss()
                }
            }

        }
    }

    /**
     * Saves the video to the gallery, then fills the record with the video length, the file size
     * and the build seconds. The logged tone is the cloned toneId, a preset's vcn or empty, based
     * on the saved voice type.
     */
    private fun success(targetPath: String) {
        videoPath = targetPath
        mViewBind.btnPreview.setTextColor(ContextCompat.getColor(this, com.dalvedor.optimize.R.color.theme_color))
        mViewBind.btnPreview.buildShape().setSolidColorRes(com.dalvedor.dynamic.R.color.white)
        mViewBind.btnClip.text = "重新混剪"
        FileUtils.saveImageOrVideoToGallery(this, videoPath, false)
        req.videoDuration = MediaUtils.getVideoDuration(targetPath) / 1000
        req.videoFileSizes = File(targetPath).length()
        req.clipTimeConsuming = (System.currentTimeMillis() - startTime) / 1000
        loadingDialog.dismiss()
        "一键AI混剪成功".toast()
        val toneID = when (infoModel.voiceType) {
            0 -> {
                toneId
            }
            1 -> {
                voiceAdapter.data[infoModel.selectVoicePos].vcn
            }
            else -> {
                ""
            }
        }
        mViewModel.addLog(toneID, req)
        Launcher.enterAiClipPreviewActivity(targetPath,true)
    }

    /**
     * Resets the counter, then queries the pay status every 4 seconds while no query is pending.
     * The loop runs until the status observer or onDestroy cancels the job.
     */
    private fun check() {
        checkTime = 0
        checkJob = lifecycleScope.launch {
            while (isActive) {
                delay(4000)
                checkTime += 4
                if (!isRequest.get()) {
                    isRequest.set(true)
                    voiceOrderViewModel.getPayStatus(dalvedorOrderID)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (buy) {
            Log.i("json", "开启轮训")
            check()
        }
    }

    /**
     * Stopping playback on pause keeps a sample from playing in the background; the player is
     * released in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        checkJob?.cancel()
    }

    companion object {
        /**
         * Picker limits of 20 images and 5 videos, and a minimum total of 30 material seconds
         * before durations are offered.
         */
        private const val MAX_IMAGES = 20
        private const val MAX_VIDEOS = 5
        private const val MIN_TIME = 30

        private const val REQUEST_CODE_MATERIAL_CHOOSE = 100
        private const val REQUEST_CODE_CLONE_VOICE = 101
        private const val REQUEST_CODE_MAIN_INFO = 102
        private const val REQUEST_CODE_ORDER = 103
        private const val REQUEST_CODE_ADV_SETTING = 104

        const val TEXT_CLIP_HOUSE_GOOD = "房源亮点"
        const val TEXT_CLIP_HOUSE_BAD = "房源缺点"
        const val TEXT_CLIP_HOUSE_STORY = "房东故事"
        const val TEXT_CLIP_IMPORT_INFO = "关键信息"
    }
}
