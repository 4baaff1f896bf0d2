/*
 * Drives an AI short-video clip flow from a view model: it loads tone, music, consultant and
 * taboo-word data into LiveData, turns text into a voice file and an SRT subtitle file, prepares
 * source clips and builds an ffmpeg command for the final video. makeDoc chains createVoice into
 * createSrtText, so the subtitle request is sent only after the voice step returns its text
 * segments. Video materials are re-encoded without audio and then cut into sampled 3-second
 * pieces, while runs of consecutive images are merged and encoded into one video. Taboo words
 * loaded by getTabooWords are matched case-insensitively and replaced in subtitles and cover text
 * before they reach ffmpeg.
 */
package com.dalvedor.soft.android.shortvideo.vm

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.AIClipAdvSettingModel
import com.dalvedor.module.sdk.domain.model.video.AIMaterialModel
import com.dalvedor.module.sdk.domain.model.video.ShortVideoTabooWordModel
import com.dalvedor.module.sdk.domain.model.video.req.AddClipLogReq
import com.dalvedor.module.sdk.domain.model.video.req.AddClipRecordReq
import com.dalvedor.module.sdk.domain.model.video.res.ShortVideoMusicRes
import com.dalvedor.module.sdk.domain.model.video.res.VideoCopyToneUserInfoRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.mediacodec.MediaCodecUtils
import com.dalvedor.module_common.utils.transcoder.Transcoder
import com.dalvedor.module_common.utils.transcoder.TranscoderListener
import com.dalvedor.module_common.utils.transcoder.source.ClipDataSource
import com.dalvedor.module_common.utils.transcoder.source.FilePathDataSource
import com.dalvedor.module_common.utils.transcoder.strategy.RemoveTrackStrategy
import com.dalvedor.soft.android.shortvideo.model.AIClipCoverModel
import com.dalvedor.soft.android.shortvideo.model.FlyCallback
import com.dalvedor.soft.android.shortvideo.net.FlyCopy
import com.dalvedor.soft.android.shortvideo.net.FlyCopySystem
import com.google.gson.Gson
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AIClipViewModel : BaseViewModel() {


    /**
     * Used only by addLog to serialize its parameter map; the other methods create their own Gson.
     */
    private val gson = Gson()

    val videoCopyLiveData = MutableLiveData<VideoCopyToneUserInfoRes>()

    /**
     * Calls the tone user info endpoint on the sync server. A loading dialog is shown on subscribe
     * and dismissed on terminate, whether the call succeeds or errors. Only an OK response with
     * non-null data posts to videoCopyLiveData; a not-OK response shows its msg as a toast, and a
     * network error shows a fixed toast.
     */
    fun getVideoCopyToneUserInfo() {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .getVideoCopyToneUserInfo()
            .compose(RxKtSchedulers.transform("AIClipViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext { bean ->
                if (bean.isOk) {
                    val datas = bean.data
                    if (datas != null) {

                        videoCopyLiveData.postValue(datas)

                    }
                } else {
                    bean.msg?.toast()
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }.subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * 音乐推荐
     */
    val randomMusicLiveData = MutableLiveData<ShortVideoMusicRes.ShortVideoMusicModel>()

    /**
     * Same flow as getVideoCopyToneUserInfo, but against the video API server; one recommended
     * track is posted to randomMusicLiveData.
     */
    fun getRandomPureMusic() {
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getRandomPureMusic().compose(RxKtSchedulers.transform("AIClipViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext { bean ->
                if (bean.isOk) {
                    val datas = bean.data
                    if (datas != null) {

                        randomMusicLiveData.postValue(datas)
                    }
                } else {
                    bean.msg?.toast()
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }.subscribe(RxKtSchedulers.getObservable())
    }


    val consultantInfoLiveData = MutableLiveData<String>()

    /**
     * Fetches consultant info for the current company without a loading dialog. An OK response
     * posts data's phone, which is null when data is null, so observers must accept null.
     */
    fun getConsultantInfo() {

        ApiManager.getInstance().vipService.getConsultantInfo(Session.getPKCompany()).compose(
            RxKtSchedulers.transform("AIClipViewModel")
        ).doOnNext { bean ->
            if (bean.isOk) {
                val datas = bean.data
                consultantInfoLiveData.postValue(datas?.phone)
            } else {
                bean.msg?.toast()
            }
        }.doOnError {
            "网络异常".toast()
        }.subscribe(RxKtSchedulers.getObservable())


    }

    /**
     * Sends two fire-and-forget requests whose results are not handled. The log request carries
     * the current user, the constant type 1 and a JSON object of duration, toneId and templateId
     * taken from req.
     */
    fun addLog(toneId: String, req: AddClipRecordReq) {
        val params = mapOf(
            "duration" to req.selectedDuration,
            "toneId" to toneId,
            "templateId" to req.templateType
        )
        val request = AddClipLogReq(Session.getPKUser(), 1, gson.toJson(params))

        addClipLog(request)
        // toneId is written onto req after the log request is built and before addClipRecord, so
        // the record request carries it.
        req.toneId = toneId
        addClipRecord(req)
    }

    private fun addClipLog(req: AddClipLogReq) {

        ApiManager.getInstance()
            .getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .addClipLog(req)
            .compose(RxKtSchedulers.transform("AIClipViewModel"))
            .subscribe(RxKtSchedulers.getObservable())

    }

    private fun addClipRecord(req: AddClipRecordReq) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .addAIClipRecord(req)
            .compose(RxKtSchedulers.transform("AIClipViewModel"))
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Holds the taboo-word list as a JSON string, posted by getTabooWords from the daily cache or
     * from the network.
     */
    val patternLiveData = MutableLiveData<String>()

    /**
     * Renders text to speech into docFile. An empty vcn selects FlyCopy with assetID; otherwise
     * FlyCopySystem with vcn is used. callback receives the text segments the voice step returns,
     * which makeDoc passes on to createSrtText.
     */
    fun createVoice(
        docFile: File,
        text: String,
        assetID: String,
        vcn: String,
        failure: () -> Unit = {},
        callback: (ArrayList<String>) -> Unit
    ) {

        // An existing file is emptied by deleting and recreating it, so the voice step writes into
        // a fresh file.
        if (docFile.exists()) {
            docFile.delete()
            docFile.createNewFile()
        }
        if (TextUtils.isEmpty(vcn)) {

            if (!TextUtils.isEmpty(assetID)) {
                val flyCopy = FlyCopy(text, assetID, docFile.absolutePath, object : FlyCallback {
                    override fun onCallback(text: ArrayList<String>) {

                        callback(text)
                    }

                    override fun onFailure() = failure()

                })
                flyCopy.copy()
            }

        } else {
            val flyCopySystem = FlyCopySystem(text, vcn, docFile.absolutePath, object :
                FlyCallback {
                override fun onCallback(text: ArrayList<String>) {
                    callback(text)

                }

                override fun onFailure() = failure()

            })
            flyCopySystem.copy()
        }

    }

    /**
     * Posts texts as a JSON array to the subtitle endpoint and writes the returned segments to
     * srtFile in SRT form: a 1-based index, a time range line, the text and a blank line. Segments
     * with empty text are dropped before numbering, so the indexes stay consecutive.
     */
    fun createSrtText(
        srtFile: File,
        texts: ArrayList<String>,
        advSettingModel: AIClipAdvSettingModel,
        patternList: List<ShortVideoTabooWordModel>,
        callback: () -> Unit
    ) {
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody = Gson().toJson(texts).toRequestBody(mediaType)
        Log.i("json", "开始生成字幕-${Thread.currentThread().name}")
        // The file of an earlier run is removed first, so a response that is not OK leaves none.
        srtFile.delete()
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .getSubtitle(requestBody)
            .doOnNext { bean ->
                if (bean.isOk) {

                    bean.data?.let {
                        // With a voiced head clip, makeVideoCmd places the voice audio after the
                        // head, so every subtitle time is shifted by the head's duration. Example:
                        // a segment from 1000 to 2500 ms with a 4000 ms head becomes 5000 to 6500
                        // ms.
                        val videoDuration =
                            if (advSettingModel.useVoice && advSettingModel.headLocalPath.isNotEmpty()) {
                                MediaUtils.getVideoDuration(advSettingModel.headLocalPath)
                            } else {
                                0
                            }
                        val result = it.filter { !TextUtils.isEmpty(it.text) }.mapIndexed { index, subtitle ->
                            Triple(
                                index + 1,
                                "${FormatUtils.millisecondsToSrtTime(subtitle.startTime + videoDuration)} --> ${FormatUtils.millisecondsToSrtTime(subtitle.endTime + videoDuration)}",
                                subtitle.text
                            )
                        }
                        val stringBuilder = StringBuilder()
                        result.forEach {
                            stringBuilder.append("${it.first}\n")
                            stringBuilder.append("${it.second}\n")
                            val text = bannedWord(it.third, patternList)
                            // Text longer than 13 characters gets a literal backslash-N after the
                            // 13th character, which the subtitles renderer treats as a forced line
                            // break; a 20-character line becomes 13 plus 7. Only one break is
                            // inserted, however long the text is.
                            if (text.length > 13) {
                                stringBuilder.append(text.substring(0, 13))
                                stringBuilder.append("\\N")
                                stringBuilder.append(text.substring(13))
                            } else {
                                stringBuilder.append(text)
                            }
                            stringBuilder.append("\n\n")
                        }

                        // The file is written before the transform is composed. callback() runs
                        // after it for every response; one that is not OK writes no file.
                        srtFile.writeText(stringBuilder.toString())
                        Log.i("json", "字幕写完了-${Thread.currentThread().name}")
                    }
                }

            }.compose(
                RxKtSchedulers.transform("AIClipViewModel")
            ).doOnNext {
                callback()
            }.subscribe(RxKtSchedulers.getObservable())


    }

    /**
     * Caches the taboo list for one day: the stored init date is compared with today's date
     * string, and on a match the cached JSON is posted without a network call. Otherwise the fresh
     * list is serialized, posted and stored, and today's date is recorded; a not-OK response or
     * null data posts nothing and leaves cache and date unchanged.
     */
    fun getTabooWords(context: Context) {
        val timeByFormat = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern())

        if (SharePrefManager.shortvideoTabooWordInitDate == timeByFormat) {
            val cacheData = SharedPrefUtils.getString(context, "shortvideo_taboo_regex_word")
            patternLiveData.postValue(cacheData)
            return
        }

        ApiManager.getInstance()
            .getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getTabooWords()
            .compose(RxKtSchedulers.transform("AIClipViewModel"))
            .doOnNext { bean ->
                if (!bean.isOk) {
                    return@doOnNext
                }
                bean.data?.let {
                    val toJson = Gson().toJson(it.list)
                    patternLiveData.postValue(toJson)
                    SharedPrefUtils.putString(context, "shortvideo_taboo_regex_word", toJson)
                    SharePrefManager.shortvideoTabooWordInitDate = timeByFormat
                }

            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Replaces each taboo word in text with its replaceWord. The words are escaped and joined into
     * one alternation, so they match literally; at a given position the first listed word that
     * matches wins, so with a listed before ab, the text ab has only its a replaced. Example: with
     * ab mapped to **, xABy becomes x**y.
     */
    private fun bannedWord(text: String, patternList: List<ShortVideoTabooWordModel>): String {
        if (patternList.isEmpty()) {

            return text
        }
        val pattern = patternList.joinToString("|") { Regex.escape(it.originalWord) }.toRegex(RegexOption.IGNORE_CASE)
        val replacements = patternList.associate { it.originalWord.lowercase() to it.replaceWord }
        val result = pattern.replace(text) { matchResult ->
            val word = matchResult.value
            // The lookup ignores case as the pattern does. For duplicate originalWords the last
            // replaceWord wins.
            replacements[word.lowercase()] ?: word
        }

        return result
    }

    // 转义 drawtext 文本，使其在滤镜图的单引号内按字面显示
    private fun escapeDrawText(text: String): String {
        // A backslash becomes four backslashes, a colon gets one backslash and a percent sign two,
        // and a single quote becomes a sequence that closes the quoted text, inserts an escaped
        // quote and reopens the quote. Line breaks become spaces so the text stays on one line of
        // the filter graph.
        val sb = StringBuilder()
        text.forEach { c ->
            when (c) {
                '\\' -> sb.append("\\\\\\\\")
                '\'' -> sb.append("'\\\\\\''")
                ':' -> sb.append("\\:")
                '%' -> sb.append("\\\\%")
                '\n', '\r' -> sb.append(' ')
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Builds one ffmpeg command line as a string. The input order fixes the stream indexes used in
     * the filter graph: with a voiced head, 0 is the head, 1 the main input and 2 the voice;
     * without one, 0 is the main input and 1 the voice. Any subtitle or cover text filter forces
     * libx264 video encoding; otherwise video is copied.
     */
    fun makeVideoCmd(
        context: Context,
        input: String,
        out: String,
        useBgMusic: Boolean,
        coverModel: AIClipCoverModel,
        voicePath: String,
        subTitlePath: String,
        headPath: String,
        useVoice: Boolean,
        patternList: List<ShortVideoTabooWordModel>
    ): String {
        // The cover text font must already be in the cache directory; otherwise an
        // IllegalArgumentException is thrown before any command is built.
        val fontFile = File(context.cacheDir, "fonts/biaozhun.ttf")
        if (!fontFile.exists()) {
            throw IllegalArgumentException("Font file does not exist: ${fontFile.absolutePath}")
        }

        val sb = StringBuilder()
        sb.append("ffmpeg -y ")


        val inputArr = arrayListOf<String>()
        val sb2 = StringBuilder()
        val videoFilter = StringBuilder()

        if (headPath.isNotEmpty() && useVoice) {
            inputArr.add("-i ${headPath}")
        }
        inputArr.add("-i ${input}")
        if (voicePath.isNotEmpty()) {
            inputArr.add("-i ${voicePath}")
        }


        // The subtitle style names the font biaozhun, the same name as the cached font file, and
        // takes its outline colour from coverModel.borderColor; an empty subTitlePath adds no
        // subtitle filter.
        val subTitleText =
            if (subTitlePath.isNotEmpty()) "subtitles=${subTitlePath}:force_style='FontName=biaozhun,fontsize=12,PrimaryColour=&HFFFFFF,OutlineColour=&H${coverModel.borderColor},Italic=0,BorderStyle=1,Alignment=2,marginv=60'" else ""

        // Only cover style index 1 draws a filled box behind the title.
        val backgroundText =
            if (coverModel.index == 1) ":box=1:boxborderw=20:boxcolor=0xECA42C" else ""
        // Cover text is filtered for taboo words before it is cut, the title to 10 characters and
        // the subtitle to 13.
        var titleText = bannedWord(coverModel.title, patternList)
        if (titleText.length > 10) {
            titleText = titleText.substring(0, 10)
        }
        var subText = bannedWord(coverModel.subTitle, patternList)
        if (subText.length > 13) {
            subText = subText.substring(0, 13)
        }

        if (titleText.isNotEmpty()) {
            videoFilter.append("drawtext=fontfile=${fontFile.absolutePath}:text='${escapeDrawText(titleText)}':fontsize=60:fontcolor=${coverModel.titleColor}$backgroundText:borderw=4:bordercolor=${coverModel.titleBorderColor}:x=(w-text_w)/2:y=150")
        }

        if (subText.isNotEmpty()) {
            if (videoFilter.isNotEmpty()) {
                videoFilter.append(",")
            }
            videoFilter.append("drawtext=fontfile=${fontFile.absolutePath}:text='${escapeDrawText(subText)}':fontsize=40:fontcolor=${coverModel.subTitleColor}:borderw=2:bordercolor=${coverModel.subTitleBorderColor}:x=(w-text_w)/2:y=260")
        }


        sb.append(inputArr.joinToString(" "))

        // Only the main input's video is mapped; with a voiced head the head supplies audio, or
        // silence of its length, but no frames.
        var mapVideo = if (headPath.isNotEmpty() && useVoice) {
            "[1:v]"
        } else {
            "[0:v]"
        }
        // 是否加了视频滤镜，加了则需要重新编码视频
        var videoCopy = false
        // Filters chain by label: subtitles read the main video and write outv_temp, and the
        // drawtext chain reads whichever label is current, so the mapped label is always the
        // output of the last filter added.
        if (subTitleText.isNotEmpty()) {
            sb2.append("${mapVideo}${subTitleText}[outv_temp];")
            mapVideo = "[outv_temp]"
            videoCopy = true
        }
        if (videoFilter.isNotEmpty()) {
            sb2.append("$mapVideo${videoFilter}[outv_filter];")
            mapVideo = "[outv_filter]"
            videoCopy = true
        }
        var copyV = "copy"
        // Head branch: the head's audio, or silence of its length when it has no audio track, is
        // normalized to 44.1 kHz stereo float as av. Example: a silent 4500 ms head gives a
        // silence source whose duration is formatted from 4.5 seconds.
        if (headPath.isNotEmpty() && useVoice) {
            if (MediaUtils.getAudioTrack(headPath) == -1) {
                val duration = MediaUtils.getVideoDuration(headPath)
                val silence = FormatUtils.formatPrice(duration.toDouble() / 1000)
                sb2.append("aevalsrc=0:d=${silence}[silence];[silence]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo[av];")
            } else {
                sb2.append("[0:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo[av];")
            }
            var mapAudio = "[outb]"
            // A voice follows the head audio through concat, which matches the subtitle shift in
            // createSrtText; with background music, the main input's own audio is mixed in for the
            // longer of the two.
            if (voicePath.isNotEmpty()) {
                sb2.append("[2:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo[bgma];")
                sb2.append("[av][bgma]concat=n=2:v=0:a=1[outa];")
                if (useBgMusic) {
                    sb2.append("[outa][1:a]amix=inputs=2:duration=longest[outb];")
                } else {
                    mapAudio = "[outa]"
                }

            } else {
                if (useBgMusic) {
                    sb2.append("[av][1:a]amix=inputs=2:duration=longest[outb];")
                } else {

                    mapAudio = "[av]"
                }
            }
            // This is always true here because the head audio step is appended above, so the head
            // branch always uses -filter_complex.
            if (sb2.toString().isNotEmpty()) {
                sb.append(" -filter_complex ")
            }
            sb.append(sb2)
            if (!videoCopy) {
                mapVideo = "1:v"
            } else {
                copyV = "libx264"
            }
            sb.append(" -map $mapVideo -map $mapAudio -c:v $copyV -c:a aac -pix_fmt yuv420p $out")

        } else {
            // Outside the head branch bgm is always 0, so the main input's audio is index 0 and
            // the voice index 1.
            val bgm = if (headPath.isNotEmpty() && useVoice) {
                1
            } else {
                0
            }
            var copyA = ""
            var mapA = ""
            // A voice is either mixed with the main input's audio or passed through volume 1.0,
            // and in both cases it is encoded as AAC under the bgma label. Without a voice the
            // main audio is copied and mapped as optional, so an input with no audio stream is not
            // an error.
            if (voicePath.isNotEmpty()) {
                if (useBgMusic) {

                    sb2.append("[$bgm:a][${bgm + 1}:a]amix=inputs=2:duration=longest[bgma];")
                } else {

                    sb2.append("[${bgm + 1}:a]volume=1.0[bgma];")
                }
                copyA = " -c:a aac"
                mapA = " -map [bgma]"
            } else {
                copyA = " -c:a copy"
                mapA = " -map $bgm:a?"
            }
            val audioBuilder = sb2.toString()

            // sb2 also holds the video filters, so it is empty only when there is no voice,
            // subtitle or cover text; then no filter or map is given and video is copied. Example:
            // no head, a voice without music and only a title give
            // [0:v]drawtext=...[outv_filter];[1:a]volume=1.0[bgma]; mapped as [outv_filter] and
            // [bgma] with libx264 and AAC.
            if (audioBuilder.isNotEmpty()) {
                sb.append(" -filter_complex ")
                sb.append(sb2)
                if (!videoCopy) {
                    mapVideo = "0:v"
                } else {
                    copyV = "libx264"
                }
                sb.append(
                    " -map $mapVideo$mapA -c:v $copyV$copyA -pix_fmt yuv420p $out"

                )
            } else {
                sb.append(" -c:v copy -pix_fmt yuv420p $out")
            }
        }
        return sb.toString()
    }

    /**
     * Writes the voice to cacheDir/doc.mp3 and the subtitles to cacheDir/subtitles.srt; both names
     * are fixed, so each run replaces the files of the one before. callback receives the voice
     * path and the subtitle path, or an empty string when no subtitle file exists; failure covers
     * only the voice step.
     */
    fun makeDoc(
        context: Context,
        text: String,
        assetID: String,
        vcn: String,
        advSettingModel: AIClipAdvSettingModel,
        patternList: List<ShortVideoTabooWordModel>,
        failure: () -> Unit,
        callback: (String, String) -> Unit
    ) {


        val docFile = File(context.cacheDir, "doc.mp3")
        createVoice(docFile, text, assetID, vcn, failure) { word ->
            val srtFile = File(context.cacheDir, "subtitles.srt")
            // Subtitles are built from the text segments the voice step returns, then both paths
            // are handed back; without a subtitle file the subtitle path is empty.
            createSrtText(srtFile, word, advSettingModel, patternList) {
                callback(docFile.absolutePath, if (srtFile.exists()) srtFile.absolutePath else "")
            }
        }

    }


    /**
     * Nothing is transcoded until subscription, but the output name is fixed from the clock at
     * call time. The model is emitted once transcode reports a result, with processPath set only
     * on success; unlike asyncImageMethod, no scheduler is applied here.
     */
    fun asyncVideoMethod(context: Context, scaleOfAll: Double, model: AIMaterialModel): Observable<AIMaterialModel> {
        val tmp = File(context.getExternalFilesDir(null), "tmp/video_${System.currentTimeMillis()}.mp4")
        val observable = Observable.create<AIMaterialModel> { emitter ->
            transcode(context, model, tmp.absolutePath, scaleOfAll) { success ->
                if (success) {
                    model.processPath = tmp.absolutePath
                }
                emitter.onNext(model)
                emitter.onComplete()
            }
        }


        return observable

    }

    /**
     * model.path holds comma-joined image paths, as produced by mergeConsecutiveImages, so a
     * single path must not contain a comma. The images become one video file. The model is
     * emitted whether or not encoding succeeded, and processPath is set only on success.
     */
    fun asyncImageMethod(context: Context, model: AIMaterialModel): Observable<AIMaterialModel> {
        val tmp = File(context.getExternalFilesDir(null), "tmp/img_${System.currentTimeMillis()}.mp4")
        return Observable.create<AIMaterialModel> { emitter ->
            val list = model.path.split(",")
            MediaCodecUtils.convertImagesToVideo(list, tmp.absolutePath) {
                model.processPath = tmp.absolutePath
            }
            emitter.onNext(model)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Collapses each run of consecutive type 0 items into one new model whose path joins the run's
     * paths with commas, the form asyncImageMethod splits; other items pass through unchanged and
     * order is kept. Example: image a, image b, video v, image c become a,b then v then c. A lone
     * image is also replaced by a new model holding only type and path.
     */
    fun mergeConsecutiveImages(mediaList: List<AIMaterialModel>): List<AIMaterialModel> {
        val mergedList = mutableListOf<AIMaterialModel>()
        var i = 0
        while (i < mediaList.size) {
            val media = mediaList[i]
            if (media.type == 0) {
                // 如果当前素材是图片类型，则将其路径添加到 paths 列表中
                val paths = mutableListOf(media.path)
                var j = i + 1
                // 遍历后续素材，将连续的图片素材的路径添加到 paths 列表中
                while (j < mediaList.size && mediaList[j].type == 0) {
                    paths.add(mediaList[j].path)
                    j++
                }
                // 创建新的 AIMaterialModel 对象，并将合并后的路径赋值给它
                val newMedia = AIMaterialModel(0, paths.joinToString(","))
                mergedList.add(newMedia)
                i = j // 更新索引到连续图片素材之后的位置
            } else {
                // 如果当前素材不是图片类型，则直接添加到合并后的列表中
                mergedList.add(media)
                i++
            }
        }
        return mergedList
    }


    /**
     * First pass: re-encodes model.path into a timestamped temp file with the audio track removed.
     * Only completion with code 0 moves on to cut, while a failure reports false.
     */
    private fun transcode(
        context: Context,
        model: AIMaterialModel,
        out: String,
        scaleOfAll: Double,
        callback: (Boolean) -> Unit
    ) {

        val h264path = File(context.getExternalFilesDir(null), "tmp/h264_${System.currentTimeMillis()}.mp4").absolutePath
        val builder = Transcoder.into(h264path)
        builder.addDataSource(model.path)
        builder.setAudioTrackStrategy(RemoveTrackStrategy())
            .setListener(object : TranscoderListener {
                override fun onTranscodeProgress(progress: Double) {

                }

                override fun onTranscodeCompleted(successCode: Int) {
                    if (successCode == 0) {

                        cut(model, out, scaleOfAll, h264path, callback)
                    }
                }

                override fun onTranscodeCanceled() {

                }

                override fun onTranscodeFailed(exception: Throwable) {
                    callback.invoke(false)
                }

            }).transcode()

    }

    private fun cut(
        model: AIMaterialModel,
        out: String,
        scaleOfAll: Double,
        h264path: String,
        callBack: (Boolean) -> Unit
    ) {
        // When called from transcode, h264path is never empty, so the re-encoded file is what gets
        // cut.
        val path = if (h264path.isEmpty()) model.path else h264path
        val duration = model.duration
        val dataSource = FilePathDataSource(path)
        dataSource.initialize()

        // model.duration is divided into 3-second segments, so it is treated as seconds; each
        // selected segment number n becomes the range from (n-1)*3 s to n*3 s in microseconds.
        val selectedNumbers = selectRandomNumbers(duration, scaleOfAll)

        val videoBuilder = Transcoder.into(out)
        // The numbers arrive sorted, so the clips are joined in the source's timeline order.
        selectedNumbers.forEach { value ->
            val startTimeUs = (value - 1) * 3 * 1000L * 1000L
            var endTimeUs = value * 3 * 1000L * 1000L

            // The last segment is clamped to the real source length, since the rounded-up segment
            // count can reach past it. Example: for a 10.5 s source, segment 4 ends at 10,500,000
            // us instead of 12,000,000.
            if (endTimeUs > dataSource.durationUs) {
                endTimeUs = dataSource.durationUs
            }
            videoBuilder.addDataSource(ClipDataSource(dataSource, startTimeUs, endTimeUs))
        }

        videoBuilder.setListener(object : TranscoderListener {
            override fun onTranscodeProgress(progress: Double) {

            }

            override fun onTranscodeCompleted(successCode: Int) {
                if (successCode == 0) {
                    callBack.invoke(true)
                }
            }

            override fun onTranscodeCanceled() {
            }

            override fun onTranscodeFailed(exception: Throwable) {
                Log.i("json", "失败了:$path")
                callBack.invoke(false)
            }

        }).transcode()
    }

    // 按每 3 秒一段编号，分成前中后三组，按比例从各组随机抽取片段序号
    private fun selectRandomNumbers(duration: Int, scaleOfAll: Double): List<Int> {
        // Clips of 3 seconds or less always yield segment 1 alone.
        if (duration <= 3) {
            return arrayListOf(1)
        }
        // Example: duration 20 and scale 0.5 give 7 segments and 4 picks; with oneThird 2 and
        // remainder 1 the groups are 1-2, 3-5 and 6-7, and the picks split 1, 1 and 2, for a
        // result such as 2, 4, 6, 7.
        val totalNumbers = Math.ceil(duration.toDouble() / 3).toInt()
        val selectCount = Math.ceil(totalNumbers * scaleOfAll).toInt()

        val oneThird = totalNumbers / 3
        val remainder = totalNumbers % 3

        val firstThird: List<Int>
        val secondThird: List<Int>
        val thirdThird: List<Int>

        // Remainders 1 and 2 both give the extra segments to the middle and last groups. With
        // fewer than 3 segments the first group is empty: duration 4 gives an empty group, then 1,
        // then 2.
        when (remainder) {
            1 -> {
                firstThird = (1..oneThird).toList()
                secondThird = (oneThird + 1..oneThird * 2 + 1).toList()
                thirdThird = (oneThird * 2 + 2..totalNumbers).toList()
            }

            2 -> {
                firstThird = (1..oneThird).toList()
                secondThird = (oneThird + 1..oneThird * 2 + 1).toList()
                thirdThird = (oneThird * 2 + 2..totalNumbers).toList()
            }

            else -> {
                firstThird = (1..oneThird).toList()
                secondThird = (oneThird + 1..oneThird * 2).toList()
                thirdThird = (oneThird * 2 + 1..totalNumbers).toList()
            }
        }

        val selectedNumbers = mutableListOf<Int>()
        val countPerThird = selectCount / 3
        val remainder2 = selectCount % 3
        val selectedCountFirstThird: Int
        val selectedCountSecondThird: Int
        val selectedCountThirdThird: Int

        // Spare picks go to the last group first, then to the middle one. take caps each group at
        // its size, so the result can hold fewer numbers than selectCount; duration 4 with scale
        // 0.5 picks once from the last group and returns 2.
        when (remainder2) {
            0 -> {
                selectedCountFirstThird = countPerThird
                selectedCountSecondThird = countPerThird
                selectedCountThirdThird = countPerThird
            }

            1 -> {
                selectedCountFirstThird = countPerThird
                selectedCountSecondThird = countPerThird
                selectedCountThirdThird = countPerThird + 1
            }

            2 -> {
                selectedCountFirstThird = countPerThird
                selectedCountSecondThird = countPerThird + 1
                selectedCountThirdThird = countPerThird + 1
            }

            else -> {
                selectedCountFirstThird = 0
                selectedCountSecondThird = 0
                selectedCountThirdThird = 0
            }
        }

        selectedNumbers.addAll(firstThird.shuffled().take(selectedCountFirstThird))
        selectedNumbers.addAll(secondThird.shuffled().take(selectedCountSecondThird))
        selectedNumbers.addAll(thirdThird.shuffled().take(selectedCountThirdThird))

        return selectedNumbers.sorted()
    }

    val downloadMusicLiveData = MutableLiveData<String>()

    /**
     * Downloads url into parentPath under fileName. A cancel is ignored and an error only prints
     * its real cause, so observers of downloadMusicLiveData receive nothing on failure.
     */
    fun downloadMusic(url: String, parentPath: String, fileName: String) {
        val builder = DownloadTask.Builder(url, File(parentPath)).setFilename(fileName)
            // the minimal interval millisecond for callback progress
            .setMinIntervalMillisCallbackProcess(16)
            // ignore the same task has already completed in the past.
            .setPassIfAlreadyCompleted(false)
        // Asks the server to close the connection after the response.
        builder.addHeader("connection", "close")
        val build = builder.build()


        build.enqueue4WithSpeed { _, cause, realCause, _ ->
            if (cause == EndCause.CANCELED) {

            } else if (cause == EndCause.ERROR) {
                realCause?.printStackTrace()
            } else if (cause == EndCause.COMPLETED) {
                // Only a completed download posts the path.
                downloadMusicLiveData.postValue("${parentPath}/${fileName}")
            }

        }


    }

}
