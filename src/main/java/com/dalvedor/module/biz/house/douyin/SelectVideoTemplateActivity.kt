/*
 * Shows a two-column grid of video templates, lets the user pick exactly one with a checkbox, and
 * returns the chosen index to the caller when the select button is pressed. The adapter keeps two
 * indices, one for the selected item and one for the playing item. Changing either index rebinds
 * only the old and new rows through a payload. Tapping a row's video area first looks for a cached
 * copy of the template video, downloads it if none exists, and then plays it inline. The cover
 * image shows again when playback ends.
 */
package com.dalvedor.module.biz.house.douyin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.VideoView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.android.ui.widget.FileUploadDialog
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.optimize.FileLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class SelectVideoTemplateActivity : BaseLoadingActivity() {
    companion object {
        /**
         * The same extra key carries the initial selection into this screen and the chosen index
         * back out in the result intent.
         */
        const val KEY = "sampleIndex"
        const val RESULT_CODE = 6
        /**
         * The caller receives the result with RESULT_CODE 6 and the index under KEY, not with the
         * standard RESULT_OK code.
         */
        fun startActivityForResult(context: Activity, coverIndex: Int, requestCode: Int) {
            Intent(context, SelectVideoTemplateActivity::class.java).apply {
                putExtra(KEY, coverIndex)
            }.also {
                context.startActivityForResult(it, requestCode)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.module_house_activity_select_video_sample

    private lateinit var rv: RecyclerView

    private lateinit var adapter: SelectVideoSampleAdapter

    /**
     * Holds the download subscriptions started by the adapter, so that leaving the screen disposes
     * any download still running.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun initView() {
        rv = findViewById(R.id.rv_select_video_sample)
        rv.layoutManager = GridLayoutManager(this, 2)
        rv.setHasFixedSize(true)
        adapter = SelectVideoSampleAdapter(this)
        adapter.setHasStableIds(true)
        rv.adapter = adapter
        adapter.setNewData(DouyinVideoModel.template)
        // With no extra supplied, the first template (index 0) starts selected.
        adapter.selectIndex(intent.getIntExtra(KEY, 0))

        findViewById<Button>(R.id.mBtSelect).setOnClickListener {
            Intent().apply {
                putExtra(KEY, adapter.selectIndex)
            }.also {
                setResult(RESULT_CODE, it)
            }
            finish()
        }
    }

    class SelectVideoSampleAdapter(val activity: SelectVideoTemplateActivity) :
        BaseQuickAdapter<DouyinVideoModel.VideoSample, BaseViewHolder>(R.layout.module_house_item_select_video_sample) {

        /**
         * Changed only through selectIndex(Int), so the row refreshes stay in step with the value.
         */
        var selectIndex = 0
            private set

        /**
         * -1 means no row is playing.
         */
        private var playIndex = -1

        /**
         * A non-empty payload comes only from selectIndex or playIndex. Such a rebind just syncs
         * the checkbox and the cover/player visibility. It skips convert, so the Glide load and
         * listeners are not set up again.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
                return
            }
            holder.getView<CheckBox>(R.id.cb_video_sample).isChecked = position == selectIndex
            val playerView = holder.getView<VideoView>(R.id.vv_item_video)
            val imageView = holder.getView<ImageView>(R.id.iv_item_video_sample)
            val ivVideoSamplePlay = holder.getView<View>(R.id.iv_video_sample_play)
            if (position == playIndex) {
                imageView.visibility = View.INVISIBLE
                playerView.visibility = View.VISIBLE
                ivVideoSamplePlay.visibility = View.GONE
                playerView.start()
            } else {
                imageView.visibility = View.VISIBLE
                playerView.visibility = View.GONE
                ivVideoSamplePlay.visibility = View.VISIBLE
                playerView.stopPlayback()
            }
        }

        override fun convert(helper: BaseViewHolder, item: DouyinVideoModel.VideoSample) {
            // This position is captured by the touch, completion and click listeners below and is
            // fixed until the row is fully rebound.
            val currentIndex = data.indexOf(item)
            val iv = helper.getView<ImageView>(R.id.iv_item_video_sample)
            Glide.with(helper.itemView.context)
                .load(item.cover)
                .into(iv)
            val cbButton = helper.getView<CheckBox>(R.id.cb_video_sample)
            cbButton.isChecked = currentIndex == selectIndex
            // Touches are consumed; the check state only changes through selectIndex
            cbButton.setOnTouchListener { _, event ->

                if (!cbButton.isChecked && event.action == MotionEvent.ACTION_DOWN) {
                    // Posting defers the selection change until the current touch event has been
                    // handled, rather than rebinding rows during dispatch.
                    cbButton.post(object : Runnable {
                        override fun run() = selectIndex(currentIndex)
                    })
                }
                true
            }
            val playerView = helper.getView<VideoView>(R.id.vv_item_video)
            // When playback finishes, clearing playIndex rebinds this row back to showing its
            // cover and play icon.
            playerView.setOnCompletionListener {
                playIndex(-1)
            }
            val ivVideoSamplePlay = helper.getView<View>(R.id.iv_video_sample_play)
            if (currentIndex == playIndex) {
                iv.visibility = View.INVISIBLE
                playerView.visibility = View.VISIBLE
                ivVideoSamplePlay.visibility = View.GONE
                playerView.start()
            } else {
                iv.visibility = View.VISIBLE
                playerView.visibility = View.GONE
                ivVideoSamplePlay.visibility = View.VISIBLE
                playerView.stopPlayback()
            }
            // A tap resolves a local or remote path for the video and then marks this row as the
            // playing one.
            helper.getView<View>(R.id.vv_container).setOnClickListener { _ ->
                downloadTemplateVideo(item.videoUrl, playerView, currentIndex)
            }
        }

        @SuppressLint("CheckResult")
        fun selectIndex(index: Int) {
            // Both the old and new rows are refreshed. For example, moving from 0 to 3 unchecks
            // row 0 and checks row 3.
            val cache = selectIndex
            selectIndex = index
            notifyItemChanged(cache, "payload")
            notifyItemChanged(selectIndex, "payload")
        }

        @SuppressLint("CheckResult")
        fun playIndex(index: Int) {
            // Starting a new row's playback also refreshes the old row, whose bind stops its
            // player and shows the cover again.
            val cache = playIndex
            playIndex = index
            notifyItemChanged(cache, "payload")
            notifyItemChanged(playIndex, "payload")
        }

        /**
         * The file work runs on the IO scheduler, and the player is updated on the main thread.
         */
        private fun downloadTemplateVideo(url: String, playerView: VideoView, currentIndex: Int) {
            val dialog =
                FileUploadDialog.newInstance()
            dialog?.setDescription("模板预览视频初始化")
            Observable.just(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { downloadUrl ->
                    val videoCacheDir = File(FileLoader.rootPath(), "doukwai_template_android")
                    if (!videoCacheDir.exists()) {
                        videoCacheDir.mkdirs()
                    }
                    val fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length)
                    val targetFile = File(videoCacheDir, fileName)
                    // Download into a temporary file first, then rename it to the cached name
                    val cacheFile = File(videoCacheDir, "${System.currentTimeMillis()}.tmp")
                    // The progress dialog appears only when a real download is needed. It is shown
                    // on the UI thread because this block runs on IO.
                    if (!targetFile.exists()) {
                        activity.runOnUiThread {
                            dialog?.show(activity.supportFragmentManager, "video_preview_dialog")
                        }
                        println("===开始下载模板预览视频($fileName)====")
                        // If the download fails, the remote URL is returned so that the player
                        // streams it instead.
                        if (FileUtil.downloadFile(downloadUrl, cacheFile)) {
                            cacheFile.renameTo(targetFile)
                            targetFile.absolutePath
                        } else {
                            downloadUrl
                        }
                    } else {
                        println("===已存在该模板预览视频=== ${targetFile.absolutePath}")
                        targetFile.absolutePath
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    playerView.setVideoPath(it)
                }
                .doOnError {
                    it.printStackTrace()
                    playerView.setVideoPath(url)
                }
                .doFinally {
                    playIndex(currentIndex)
                    dialog?.dismiss()
                }
                .doOnSubscribe { activity.disposables.add(it) }
                .subscribe(RxKtSchedulers.getObservable())
        }
    }

}
