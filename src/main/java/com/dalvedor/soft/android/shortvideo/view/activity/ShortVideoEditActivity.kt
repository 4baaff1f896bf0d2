/*
 * Edits a list of clips on a timeline and renders them into one video. The clips live as chips in
 * ChipView and, in the same order, as items of the video player, so a chip index is also a player
 * item index; every change to the chip list is followed by resetPlayerItems. Music plays on a
 * second player that starts at timeline time zero. Text and subtitles are shown on views over the
 * player, drawn to PNG pictures in a 720-wide space and stored on their chips. compose hands all
 * chip lists and volumes to VideoMaker and records the result.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.net.okhttp.HttpVoiceUtil
import com.dalvedor.module.sdk.net.okhttp.model.QueryRes
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.dialog.DalvedorProgressDialog
import com.dalvedor.module_common.ui.StateType
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.ui.CoverTextView
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.ShareTextUtils
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.customview.AxisType
import com.dalvedor.soft.android.shortvideo.customview.ChipView
import com.dalvedor.soft.android.shortvideo.customview.EditTextView
import com.dalvedor.soft.android.shortvideo.customview.ShortVideoCoverBottomView
import com.dalvedor.soft.android.shortvideo.customview.ShortVideoEditBottomView
import com.dalvedor.soft.android.shortvideo.customview.SourceType
import com.dalvedor.soft.android.shortvideo.customview.TextChip
import com.dalvedor.soft.android.shortvideo.customview.VideoChip
import com.dalvedor.soft.android.shortvideo.model.DalvedorResultBean
import com.dalvedor.soft.android.shortvideo.util.VideoMaker
import com.dalvedor.soft.android.shortvideo.view.MusicSelectedEvent
import com.dalvedor.soft.android.shortvideo.view.dialog.TextSettingDialog
import com.dalvedor.soft.android.shortvideo.view.dialog.VideoResolutionDialog
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Timer

/**
 * 短视频剪辑（/video/edit）：把拍摄或选取的片段（pathList）排在时间轴上播放，可分割、删除片段，加配乐、
 * 字幕（可自动识别语音），调原声和配乐音量，选清晰度，最后合成视频并进入发布页。
 * 第 0 步剪辑片段，第 1 步字幕，之后发布。
 */
class ShortVideoEditActivity : AppCompatActivity() {

    /**
     * Item i of this player is video chip i, and seekTo relies on that.
     */
    val player: SimpleExoPlayer by lazy { SimpleExoPlayer.Builder(this).build() }
    /**
     * Music plays here, apart from the clips, so its position follows timeline time and its volume
     * is set on its own; no items means no music.
     */
    val audioPlayer: SimpleExoPlayer by lazy { SimpleExoPlayer.Builder(this).build() }

    /**
     * Percentages from 0 to 100; the players and VideoMaker get them divided by 100, so 50 gives
     * 0.5.
     */
    var musicVolume = 50
    var videoVolume = 100
    var currentPlayIndex = 0
    /**
     * Passed as is to VideoMaker.make.
     */
    var videoResolution = "高清"
    var coverCurrentTime = 0L
    /**
     * Empty until a cover is saved; the publish page and the kept work get it as it is.
     */
    private var coverPath = ""
    /**
     * The text cover picked last, sent back to the cover screen so that it opens on it.
     */
    private var coverPosition = 0

    val speechDialog by lazy { DalvedorLoadingDialog.create(this, "语音识别中") }

    private lateinit var detailModel: DetailModel
    private var shotMode = 1
    /**
     * At most one progress timer runs: play cancels the old one first, and pause and onDestroy
     * cancel it.
     */
    private var timer: Timer? = null
    /**
     * Both flags must hold before showEditSteps runs from the first READY state.
     */
    private var initDataFinish = false
    private var playerPrepared = false

    private val chipView by lazy { findViewById<ChipView>(R.id.chip_view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dalvedor.soft.android.Presentation.R.layout.activity_edit_short_video)
        // A missing extra falls back to an empty DetailModel, which is still passed on to the
        // publish page.
        detailModel = intent.getParcelableExtra("detailModel") ?: DetailModel()
        shotMode = intent.getIntExtra("shotMode", 1)
        val paths = intent.getStringArrayListExtra("pathList") ?: arrayListOf()
        // With nothing to edit, the screen leaves before the player is bound or EventBus is
        // registered.
        if (paths.isEmpty()) {
            "没有可编辑的视频".toast()
            finish()
            return
        }
        findViewById<PlayerView>(R.id.player_view).player = player
        UpdateResolutionLabel(this).invoke(SharedPrefUtils.getString(this, "video_resolution" + Session.getPKUser(), "标清")) // the kept choice, as its dialog
        initChips(paths)
        initEvent()
        // Music events come to selectMusicEvent from here until onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * One video chip per clip, laid end to end; each clip is also a player item.
     */
    private fun initChips(paths: List<String>) {
        paths.forEachIndexed { index, path ->
            if (index == 0) chipView.videoChips.add(VideoChip(path, SourceType.VIDEO)) else chipView.newVideoChip(path, SourceType.VIDEO)
            // Durations add up: clips of 3000 and 4500 give a totalTime of 7500, and showTotalTime
            // formats 7500 / 1000 = 7.
            chipView.addTotalTime(MediaUtils.getVideoDuration(path).toLong())
            // Items are added in the same order as the chips, so chip index and player item index
            // agree.
            player.addMediaItem(MediaItem.fromUri(Uri.parse(path)))
        }
        chipView.setAxisVisibility(AxisType.TIME, AxisType.VIDEO, AxisType.AUDIO)
        chipView.invalidateView()
        showTotalTime()
        player.volume = videoVolume / 100f
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // Only the first READY counts; later ones after seeks or resetPlayerItems change
                // nothing.
                if (state == Player.STATE_READY && !playerPrepared) {
                    playerPrepared = true
                    if (initDataFinish) showEditSteps()
                }
            }
        })
        player.prepare()
        // prepare is asynchronous and READY comes back through the listener on this thread later,
        // so this flag is already true by then.
        initDataFinish = true
    }

    private fun initEvent() {
        val bottomView = findViewById<ShortVideoEditBottomView>(R.id.cl_bottom)
        findViewById<ImageView>(R.id.btn_camera_back).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.iv_controller).setOnClickListener {
            if (player.isPlaying) pause() else play()
        }
        // Touching the timeline pauses; letting go seeks both players to the new time without
        // playing.
        chipView.scrollListener = { isActionDown ->
            if (isActionDown) pause() else seekTo(chipView.currentTime)
        }
        chipView.textClickListener = { chip -> // shown on the player, which goes to its start (the scroll listener seeks there)
            chipView.currentTime = chip.startTime
            chipView.updatePosition(chip.startTime)
            showTextAt(findViewById(if (chip in chipView.textChips) R.id.edt_chip else R.id.edt_rec_chip), chip)
        }
        // Pairs each text view with the delete for its own list: added texts for edt_chip and
        // recognised subtitles for edt_rec_chip.
        for ((view, delete) in listOf(findViewById<EditTextView>(R.id.edt_chip) to chipView::deleteText, findViewById<EditTextView>(R.id.edt_rec_chip) to chipView::deleteRecText)) {
            view.onDelListener = { (view.tag as? TextChip)?.let(delete); showTextAt(view, null) } // its × takes the shown chip off
            view.onMoveListener = { left, top -> // a drag places it anew, and the view stays where it was dropped
                (view.tag as? TextChip)?.let { placeText(view, it) }
                pin(view, left, top)
            }
        }
        // Step 1 is subtitles; going back to any other step shows the time, video and audio axes
        // again.
        bottomView.stepChangeListener = { step ->
            if (step == 1) showEditSteps() else chipView.setAxisVisibility(AxisType.TIME, AxisType.VIDEO, AxisType.AUDIO)
        }
        bottomView.checkOnClickListener = { // a user who has not seen the resolution dialog is asked it first
            if (SharedPrefUtils.getBoolean(this, "show_video_resolution" + Session.getPKUser())) compose()
            else VideoResolutionDialog.create(this).apply { onConfirm = UpdateResolutionAndCompose(this@ShortVideoEditActivity) }.show()
        }
        // Publish goes through the same check as the check button.
        bottomView.publishOnClickListener = bottomView.checkOnClickListener
        bottomView.setDivideOnClickListener {
            // Splitting changes the chips' source ranges, so the player items are rebuilt from
            // them.
            chipView.divideVideo()
            resetPlayerItems()
        }
        bottomView.setDeleteOnClickListener {
            // With a single clip the delete is refused and no question is asked.
            if (chipView.videoChips.size <= 1) {
                "至少保留一段视频".toast()
            } else if (chipView.getCurrentSelectVideoChipIndex() != -1) { // a selected clip only, as deleteVideo
                AlertDialogFragment.newInstance(null, "确定删除该片段吗？", ChipDeleteDialogListener(this))
                    .show(supportFragmentManager, "chip_delete")
            }
        }
        bottomView.setMoveOnClickListener { // the last clip (添加's) goes after the selected one
            val index = chipView.getCurrentSelectVideoChipIndex()
            if (index != -1) {
                chipView.moveVideoChip(chipView.videoChips.lastIndex, index + 1)
                // The order changed, so the player items follow the chips again.
                resetPlayerItems()
            }
        }
        bottomView.setAddOnClickListener { PictureSelectorHelper.openVideo(this, 1, 300, REQUEST_ADD_VIDEO) }
        bottomView.setTextRecognizeOnClickListener { speechRecognite() }
        bottomView.setTextAddOnClickListener { addText() }
        bottomView.setMusicChooseOnClickListener { Launcher.enterShortVideoMusic() }
        bottomView.setMusicDeleteOnClickListener {
            // Clearing the music player leaves it with no items, so play and seekTo skip it.
            chipView.deleteAudio()
            audioPlayer.clearMediaItems()
        }
        bottomView.setMusicVolumeOnClickListener { // 原声 and 音乐 at the current volumes, into the players and the made video
            val volumes = layoutInflater.inflate(com.dalvedor.soft.android.Presentation.R.layout.dialog_short_video_volume, null)
            // Wraps a progress callback into a seek bar listener; the start and stop of a touch do
            // nothing.
            val follow = { changed: (Int) -> Unit -> object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) = changed(progress)
                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            } }
            // Each bar starts at the current value, so opening the dialog changes nothing until a
            // bar moves.
            volumes.findViewById<SeekBar>(R.id.sb_video_volume).apply { progress = videoVolume; setOnSeekBarChangeListener(follow(VideoVolumeChanged(this@ShortVideoEditActivity))) }
            volumes.findViewById<SeekBar>(R.id.sb_music_volume).apply { progress = musicVolume; setOnSeekBarChangeListener(follow(MusicVolumeChanged(this@ShortVideoEditActivity))) }
            AlertDialog.Builder(this).setTitle("音量").setView(volumes).show()
        }
        val coverView = findViewById<ShortVideoCoverBottomView>(R.id.cl_cover)
        bottomView.setCoverSettingOnClickListener {
            // Playback stops while the cover sheet stands in for the edit sheet.
            pause()
            bottomView.visibility = View.GONE
            coverView.visibility = View.VISIBLE
        }
        coverView.setCoverOnClickListener { Launcher.enterShortVideoCoverActivity(this, REQUEST_TEXT_COVER, coverPosition) }
        coverView.setSaveOnClickListener {
            saveCover(bottomView)
            coverView.visibility = View.GONE
            bottomView.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvResolution).setOnClickListener {
            // Here the dialog's confirm is UpdateResolutionLabel, not the compose one used by the
            // check button.
            VideoResolutionDialog.create(this).apply { onConfirm = UpdateResolutionLabel(this@ShortVideoEditActivity) }.show()
        }
    }

    /**
     * The music chosen on the music screen plays along and is mixed into the made video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectMusicEvent(event: MusicSelectedEvent) {
        // The music chip spans the timeline's length as it is at the moment the music is chosen.
        chipView.updateAudio(event.musicLocalPath, chipView.totalTime)
        // setMediaItem replaces any earlier music, so only one track plays at a time.
        audioPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(event.musicLocalPath))))
        audioPlayer.prepare()
    }

    /**
     * 添加: a clip from the album goes on at the timeline's end; 文字封面: the picked text cover stands on the picture, its words typed in the text sheet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or an empty result leaves everything as it was.
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == REQUEST_ADD_VIDEO) {
            // Only the first picked path is used, and none means no change.
            val path = ImageUtil.getRealPathFromAlbum(data).firstOrNull() ?: return
            chipView.newVideoChip(path, SourceType.VIDEO)
            chipView.addTotalTime(MediaUtils.getVideoDuration(path).toLong())
            chipView.invalidateView()
            showTotalTime()
            // These are the same steps as initChips for one clip, and then the player items are
            // rebuilt from every chip.
            resetPlayerItems()
        } else if (requestCode == REQUEST_TEXT_COVER) {
            coverPosition = data.getIntExtra(ShortVideoCoverActivity.KEY_TEXT_COVER_POSITION, 0)
            // An unknown position gives no cover item, and nothing is shown.
            val cover = ShareTextUtils.getCoverItem(coverPosition) ?: return
            findViewById<CoverTextView>(R.id.cl_cover_text).apply {
                onShowListener = { // a new cover and its tapped text take their words from the text sheet
                    TextSettingDialog(this@ShortVideoEditActivity).createDialog().apply {
                        updateView(color = cover.third)
                        setOnConfirmListener { text, size, color -> setContent(text); setSize(size.toFloat()); setColor(color) }
                    }.show()
                }
                // The cover starts with empty text and size 0 until the text sheet fills them.
                initView(cover.second, "", 0f, cover.third)
                visibility = View.VISIBLE
            }
        }
    }

    private fun showTotalTime() {
        // Only whole seconds are shown: 7500 shows as formatTime(7).
        findViewById<TextView>(R.id.tv_total_time).text = "/ ${FormatUtils.formatTime((chipView.totalTime / 1000).toInt())}"
    }

    /**
     * 添加文字: the text set in the sheet stands from the current time to the end, drawn as a picture
     * that the made video (720 wide) lays over the frame where it stands on the player.
     */
    private fun addText() {
        // Pausing keeps currentTime fixed while the sheet is open, so the chip starts where
        // playback stopped.
        pause()
        TextSettingDialog(this).createDialog().apply {
            updateView()
            setOnConfirmListener { text, size, color ->
                val chip = TextChip(text, size.toFloat(), color, chipView.currentTime, chipView.totalTime, 0f, 0)
                // The chip joins the timeline only after its picture is drawn and placed.
                drawText(findViewById(R.id.edt_chip), chip) { chipView.addText(chip); chipView.updateText() }
            }
        }.show()
    }

    /**
     * The chip, shown in the view, is drawn as a picture that the made video (720 wide) lays over the frame where it
     * stands on the player; then it is added.
     */
    private fun drawText(view: EditTextView, chip: TextChip, add: () -> Unit) {
        val frame = findViewById<View>(R.id.player_view)
        showTextAt(view, chip)
        // Waits for the view to be measured after showTextAt made it visible, since its size sets
        // the picture's size.
        view.doOnLayout {
            // A 1080-wide player gives 720 / 1080 = 0.667, so a 300 by 90 view becomes a 200 by 60
            // picture.
            val scale = 720f / frame.width
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // A new file with a unique name in the cache for every chip, so pictures never
            // overwrite each other.
            val file = File.createTempFile("text_", ".png", cacheDir)
            file.outputStream().use { Bitmap.createScaledBitmap(bitmap, (view.width * scale).toInt(), (view.height * scale).toInt(), true).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // A non-empty source is what makes showTextAt pin the view at the chip's place.
            chip.source = file.path
            placeText(view, chip)
            add()
        }
    }

    /**
     * The chip stands in the made video (720 wide) where the view stands on the player.
     */
    private fun placeText(view: EditTextView, chip: TextChip) {
        val frame = findViewById<View>(R.id.player_view)
        // Both axes use the width ratio, so proportions hold: 270 px right of a 1080-wide frame
        // gives an x of 180.
        chip.x = (view.left - frame.left) * 720f / frame.width
        chip.y = (view.top - frame.top) * 720f / frame.width
    }

    /**
     * The view stays at left and top of the screen's frame.
     */
    private fun pin(view: EditTextView, left: Int, top: Int) {
        // In ConstraintLayout 0 is the parent and -1 is unset, so the view hangs from the parent's
        // start and top by the two margins alone.
        view.layoutParams = (view.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).apply { startToStart = 0; topToTop = 0; endToEnd = -1; bottomToTop = -1; marginStart = left; topMargin = top }
    }

    private fun showEditSteps() {
        ShowEditStepsAction(this).invoke(initDataFinish, playerPrepared)
        if (chipView.getCurrentText() == null) initTextChip() // no text at this time: its box is hidden, as showTextAt does; where one stands the INIT state stays
    }

    private fun resetPlayerItems() {
        // The items are rebuilt from scratch from the chips, each clipped to its chip's source
        // range so that split pieces play only their part.
        player.clearMediaItems()
        for (videoChip in chipView.videoChips) {
            player.addMediaItem(MediaItem.Builder()
                .setUri(Uri.parse(videoChip.source))
                .setClipStartPositionMs(videoChip.sourceStartTime)
                .setClipEndPositionMs(videoChip.sourceEndTime)
                .build())
        }
        player.prepare()
    }

    private fun seekTo(time: Long) {
        // A negative index from getVideoIndex falls back to the first clip.
        val index = chipView.getVideoIndex(time).coerceAtLeast(0)
        val chip = chipView.videoChips.getOrNull(index) ?: return
        // Positions in a clipped item count from the clip's start: with chips starting at 0, 3000
        // and 7500, time 9000 seeks item 2 to 1500.
        player.seekTo(index, time - chip.startTime)
        // Music starts at timeline zero, so it takes the timeline time as it is.
        if (audioPlayer.mediaItemCount > 0) audioPlayer.seekTo(time)
    }

    private fun play() {
        player.play()
        if (audioPlayer.mediaItemCount > 0) audioPlayer.play()
        findViewById<ImageView>(R.id.iv_controller).isSelected = true
        timer?.cancel()
        // PlaybackProgressTask runs now and then every 100 ms on the Timer's own thread.
        timer = Timer().apply { schedule(PlaybackProgressTask(this@ShortVideoEditActivity), 0, 100) }
    }

    private fun pause() {
        player.pause()
        audioPlayer.pause()
        findViewById<ImageView>(R.id.iv_controller).isSelected = false
        timer?.cancel()
    }

    /**
     * Shows the recognised subtitle that covers the current time.
     */
    fun initTextRecChip() {
        showTextAt(findViewById(R.id.edt_rec_chip), chipView.getCurrentTextRec())
    }

    /**
     * Shows the added text that covers the current time.
     */
    fun initTextChip() {
        showTextAt(findViewById(R.id.edt_chip), chipView.getCurrentText())
    }

    private fun showTextAt(view: EditTextView, chip: com.dalvedor.soft.android.shortvideo.customview.TextChip?) {
        if (chip == null) {
            view.visibility = View.GONE
        } else {
            view.tag = chip // the shown chip, which its × and drag act on
            if (!chip.source.isNullOrEmpty()) { // a drawn chip stands where the made video lays it
                val frame = findViewById<View>(R.id.player_view)
                // This is the inverse of placeText: an x of 180 on a 1080-wide frame puts the view
                // 270 px right of the frame's left.
                pin(view, frame.left + (chip.x * frame.width / 720f).toInt(), frame.top + (chip.y * frame.width / 720f).toInt())
            }
            view.visibility = View.VISIBLE
            view.initView(chip)
            view.changeState(StateType.NO_OPERATE)
        }
    }

    /**
     * Takes the sound of every clip and turns it into subtitles.
     */
    fun speechRecognite() {
        // Recognition runs once, because while any recognised subtitle exists the button does
        // nothing.
        if (chipView.textRecChips.isNotEmpty()) return
        speechDialog.show()
        // Recognition is started on the IO dispatcher, and getSpeechData's answer dismisses the
        // dialog.
        lifecycleScope.launch(Dispatchers.IO) { recogniteAudios() }
    }

    /**
     * Only clips of type VIDEO that have a source, in timeline order.
     */
    fun getAudios(): List<String> = chipView.videoChips.filter { it.type == SourceType.VIDEO }.mapNotNull { it.source }

    /**
     * The clips' sound goes to the caption service; each utterance becomes a subtitle at its times.
     */
    fun getSpeechData(data: String) {
        HttpVoiceUtil.convert(data, object : HttpVoiceUtil.CallBack {
            override fun onCallBack(res: QueryRes?) {
                // The dialog closes on every answer, a null one too.
                speechDialog.dismiss()
                val chips = res?.utterances.orEmpty().map { TextChip(it.text, it.start_time.toLong(), it.end_time.toLong(), 0f, 0f) }
                // A null answer or one with no utterances gives the toast and no subtitles.
                if (chips.isEmpty()) "未识别到语音".toast() else addRecChips(chips)
            }
        })
    }

    /**
     * Each subtitle is drawn in turn where edt_rec_chip shows it, then all stand on the timeline.
     */
    private fun addRecChips(chips: List<TextChip>) {
        // One view draws all of them, so they go one at a time, and each next chip is posted so
        // the view lays out the new text before it is drawn. With three chips it draws, adds and
        // posts twice, and the list is updated once at the end. chips must not be empty, which
        // getSpeechData checks before calling.
        drawText(findViewById(R.id.edt_rec_chip), chips.first()) {
            chipView.textRecChips.add(chips.first())
            if (chips.size > 1) window.decorView.post { addRecChips(chips.drop(1)) } else { chipView.updateRecText(); initTextRecChip() }
        }
    }

    /**
     * The frame at the timeline's current time becomes the cover, kept with the made video.
     */
    private fun saveCover(bottomView: ShortVideoEditBottomView) {
        coverCurrentTime = chipView.currentTime
        // Takes the clip under the cover time, or the first clip when none matches; with no clips
        // there is no cover.
        val chip = chipView.videoChips.getOrNull(chipView.getVideoIndex(coverCurrentTime).coerceAtLeast(0)) ?: return
        // Source time is timeline time minus clip start plus the clip's source start, scaled by
        // 1000 for getFrameBitmap: 9000 in a clip starting at 7500 with a source start of 2000
        // gives 3500, so 3500000. With no frame there is no cover.
        var frame = MediaUtils.getFrameBitmap(chip.source.orEmpty(), (coverCurrentTime - chip.startTime + chip.sourceStartTime) * 1000) ?: return
        val text = findViewById<CoverTextView>(R.id.cl_cover_text)
        if (text.visibility == View.VISIBLE) { // the text cover, drawn on the frame where it stands on the player
            val player = findViewById<View>(R.id.player_view)
            // Frame pixels per player pixel, used for both the text's size and its place.
            val scale = frame.width.toFloat() / player.width
            val bitmap = text.getViewBitmap()
            // Drawing needs a mutable bitmap, so the frame is copied first.
            frame = frame.copy(Bitmap.Config.ARGB_8888, true).also {
                // A size of at least 1 keeps createScaledBitmap from getting a zero width or
                // height.
                Canvas(it).drawBitmap(Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true), (text.left - player.left) * scale, (text.top - player.top) * scale, null)
            }
        }
        // Each save gets a new name, so an older cover file stays as it was.
        val file = File(cacheDir, "cover_${System.currentTimeMillis()}.png")
        file.outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
        coverPath = file.path
        bottomView.setCover(frame)
    }

    /**
     * Renders the timeline into one video and opens the publish page with it.
     */
    fun compose() {
        pause()
        val dialog = DalvedorProgressDialog.create(this, "视频合成中")
        dialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            // progress / 100 goes to the dialog, so 50 shows as 0.5; every callback moves to the
            // UI thread before it touches views.
            VideoMaker.make(chipView.videoChips, chipView.audioChips, chipView.textRecChips, chipView.textChips,
                videoVolume / 100f, musicVolume / 100f, videoResolution,
                { progress -> runOnUiThread { dialog.updateProgress(progress / 100f) } },
                { file ->
                    runOnUiThread {
                        dialog.dismiss()
                        keepWork(file)
                        Launcher.enterShortVideoPublishActivity(detailModel, file, coverPath)
                    }
                },
                { error ->
                    runOnUiThread {
                        dialog.dismiss()
                        // On error the dialog closes and the message is shown; no work is
                        // recorded.
                        error.toast()
                    }
                })
        }
    }

    /**
     * Keeps the made video and its cover first among the works ("key_result"), which the works tab lists.
     */
    private fun keepWork(file: String) {
        val type = object : TypeToken<MutableList<DalvedorResultBean>>() {}.type
        // With no stored list yet, a new one is started.
        val works = SharedPrefUtils.getString(this, "key_result", null)?.let { Gson().fromJson<MutableList<DalvedorResultBean>>(it, type) } ?: mutableListOf()
        // Put at index 0 so the newest work comes first; the duration is the timeline total and
        // the size is the file's bytes.
        works.add(0, DalvedorResultBean(file, System.currentTimeMillis(), chipView.totalTime, File(file).length(), coverPath))
        SharedPrefUtils.putString(this, "key_result", Gson().toJson(works))
    }

    companion object {
        private const val REQUEST_ADD_VIDEO = 1
        private const val REQUEST_TEXT_COVER = 2
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops both players and the progress timer.
        pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        player.release()
        audioPlayer.release()
    }
}
