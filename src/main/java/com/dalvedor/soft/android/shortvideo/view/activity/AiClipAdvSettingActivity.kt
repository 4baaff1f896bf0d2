/*
 * Lets the user choose an opening clip from a server-loaded list, switch background music on or
 * off, keep or drop the voice, and sends the edited AIClipAdvSettingModel back through setResult.
 * initView starts the list load, and getHeadLiveData then marks the selection. A new clip goes
 * from the album picker into trimming or transcoding, then to mViewModel.add. Its result reloads
 * the list, and the isNew flag makes the first entry the selection. Saving calls download, and
 * localPathLiveData returns the model, so advSettingModel and headAdapter's data are the state
 * every handler shares.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalvedor.module.sdk.domain.model.video.AIClipAdvSettingModel
import com.dalvedor.module.sdk.domain.model.video.req.UpdateClipHeadReq
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.dialog.DalvedorProgressDialog
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.transcoder.Transcoder
import com.dalvedor.module_common.utils.transcoder.TranscoderListener
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.FileUtil
import com.dalvedor.soft.android.presentation.databinding.ActivityAiClipAdvsetupBinding
import com.dalvedor.soft.android.shortvideo.view.MusicSelectedEvent
import com.dalvedor.soft.android.shortvideo.view.adapter.AIClipHeadAdapter
import com.dalvedor.soft.android.shortvideo.vm.AIClipAdvSettingViewModel
import com.dalvedor.soft.android.video.view.activity.VideoCutActivity
import com.dalvedor.videorecord.event.VideoRecordEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiClipAdvSettingActivity :
    BaseVmVbActivity<AIClipAdvSettingViewModel, ActivityAiClipAdvsetupBinding>() {

    companion object {
        /**
         * Request code passed to the album picker; onActivityResult ignores results carrying any
         * other code.
         */
        private const val REQUEST_CODE_HEAD_CHOOSE = 100
        /**
         * This limit times 1000 is compared with getVideoDuration, so 10 gives 10000; a longer
         * pick goes to VideoCutActivity instead of being transcoded.
         */
        private const val DEFAULT_LIMIT_MAX_TIME = 10
    }

    /**
     * Set only when an upload succeeds, so the next list load selects index 0; cleared after that
     * load.
     */
    private var isNew = false

    /**
     * Same key as the result extra, so the caller gets back the model it passed in, with edits.
     */
    @BundleParams("advSettingModel")
    private var advSettingModel = AIClipAdvSettingModel()

    /**
     * Position of the item being deleted; while it is -1 the delete observer does nothing.
     */
    var selectedPos = -1

    /**
     * Head path at entry; onBackPressed checks whether it is still in the list.
     */
    private var originHeadPath=""

    override fun initView(savedInstanceState: Bundle?) {
        // Captured before any tap or delete can change headPath.
        originHeadPath=advSettingModel.headPath

        mViewBind.ivHead.loadUrl(
            advSettingModel.musicCover,
            R.drawable.icon_music_default
        )
        setMusic()

        mViewBind.checkBox.isChecked = advSettingModel.useVoice

        mViewBind.rvVideoHead.adapter = headAdapter

        // The response arrives in the getHeadLiveData observer, which fills headAdapter.
        mViewModel.getVideoOpening()
    }

    /**
     * 设置音乐
     */
    private fun setMusic() {
        // Music on shows the music bar and the button that opens music selection; music off shows
        // the plain bar and hides that button.
        if (advSettingModel.useBgMusic) {
            mViewBind.flSelectBar.visibility = View.GONE
            mViewBind.flSelectBarMusic.visibility = View.VISIBLE
            mViewBind.tvOpenMusic.visibility = View.VISIBLE
        } else {
            mViewBind.flSelectBar.visibility = View.VISIBLE
            mViewBind.flSelectBarMusic.visibility = View.GONE
            mViewBind.tvOpenMusic.visibility = View.GONE
        }

    }

    override fun createObserver() {
        // A finished upload reloads the list with isNew set, so the new clip at index 0 becomes
        // the selection.
        mViewModel.addHeadLiveData.observe(this) {
            isNew = true
            mViewModel.getVideoOpening()
        }

        mViewModel.getHeadLiveData.observe(this) {
            // With isNew only index 0 is selected and becomes headPath; otherwise an item is
            // selected when its url equals headPath, so an empty headPath selects nothing.
            it.forEachIndexed { index, clipHeadRes ->
                clipHeadRes.selected =
                    if (isNew) (index == 0) else clipHeadRes.url == advSettingModel.headPath
                if (isNew && index == 0) {
                    advSettingModel.headPath = clipHeadRes.url
                }
            }

            isNew = false
            headAdapter.setNewData(it)
        }

        // Delete response; it reloads the list instead of removing the row locally.
        mViewModel.updateHeadLiveData.observe(this) {
            if (selectedPos != -1) {
                "删除成功".toast()
                // Deleting the selected clip clears headPath so the reload selects nothing.
                if (headAdapter.data[selectedPos].selected) {
                    advSettingModel.headPath = ""
                }
                mViewModel.getVideoOpening()
            }

        }

        // After download, the model gets the local file path and the checkbox state, then returns
        // to the caller.
        mViewModel.localPathLiveData.observe(this) {
            // The voice checkbox is read only here, so toggling it has no effect until save.
            advSettingModel.useVoice = mViewBind.checkBox.isChecked
            advSettingModel.headLocalPath = it
            val intent = Intent()
            intent.putExtra("advSettingModel", advSettingModel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initEvent() {
        // Tapping the selected item deselects it and leaves headPath empty; tapping another makes
        // it the only selected one and its url the headPath.
        headAdapter.setOnItemShakeLessClickListener { _, pos ->
            val clipHeadRes = headAdapter.data[pos]
            if (clipHeadRes.selected) {
                advSettingModel.headPath = ""
                clipHeadRes.selected = false
            } else {
                headAdapter.data.forEachIndexed { index, data ->
                    if (index == pos) {
                        advSettingModel.headPath = data.url
                        data.selected = true
                    } else {
                        data.selected = false
                    }
                }
            }
            // A whole refresh is used because the old and new selections can both change.
            headAdapter.notifyDataSetChanged()
        }

        headAdapter.setOnItemLongClickListener { _, _, position ->
            val commonDoubleDialog =
                CommonDoubleDialog.create(this, "提示", "删除该片头后不可恢复，请确认是否删除？", "取消", "删除")
            // Confirming records the position for the delete observer and sends the clip's opening
            // id in the request.
            commonDoubleDialog?.onRightClick = {
                selectedPos = position
                val clipHeadRes = headAdapter.data[position]
                mViewModel.updateVideoOpening(UpdateClipHeadReq(clipHeadRes.shortVideoOpeningID, -1))
            }
            commonDoubleDialog?.show()
            // Returning true consumes the long press so it is not also handled as a tap.
            true
        }

        headAdapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            when (tag) {
                "preview" -> {
                    // The position is read from the holder at click time, so it stays correct
                    // after list changes.
                    val clipHeadRes = headAdapter.data[holder.getListPosition()]
                    Launcher.enterAiClipPreviewActivity(clipHeadRes.url)
                }
            }
        }

        mViewBind.titleBar.setOnBackClickListener {
            // Routes the title bar back through the same result logic as the system back key.
            onBackPressed()
        }

        mViewBind.flMusic.setOnShakeLessClickListener {
            advSettingModel.useBgMusic = true
            setMusic()
        }

        mViewBind.flNoMusic.setOnShakeLessClickListener {
            advSettingModel.useBgMusic = false
            setMusic()
        }

        mViewBind.tvOpenMusic.setOnShakeLessClickListener {
            Launcher.enterShortVideoMusic()

        }

        mViewBind.flVideoHead.setOnShakeLessClickListener {
            // The list is capped at 10 entries; with 10 loaded, picking is refused.
            if (headAdapter.data.size >= 10) {
                "片头已达上限，无法添加".toast()
            } else {
                PictureSelectorHelper.openVideo(this, REQUEST_CODE_HEAD_CHOOSE)
            }

        }

        mViewBind.btnSave.setOnShakeLessClickListener {
            // Downloads the selected clip; with no selection headPath is empty.
            mViewModel.download(this, advSettingModel.headPath)
        }
    }


    private val headAdapter = AIClipHeadAdapter()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CODE_HEAD_CHOOSE) {
            // Only the first picked path is used.
            val realPathFromAlbum = ImageUtil.getRealPathFromAlbum(data)
            if (realPathFromAlbum.isNotEmpty()) {
                realPathFromAlbum[0]?.let { path ->
                    val duration = MediaUtils.getVideoDuration(path)
                    // For example, a value of 12000 exceeds 10000 and opens the cutter with the 10
                    // limit; 8000 is transcoded directly.
                    if (duration > DEFAULT_LIMIT_MAX_TIME * 1000) {
                        VideoCutActivity.instance(
                            this,
                            path,
                            arrayListOf(),
                            DEFAULT_LIMIT_MAX_TIME
                        )
                    } else {
                        // Each transcode writes to a new file named by the current millisecond
                        // time.
                        val outPath = FileUtil.getLocalVideoEditPath(
                            "edit",
                            "${System.currentTimeMillis()}.mp4"
                        )

                        val progressDialog =
                            DalvedorProgressDialog.create(this, "视频压缩中")
                        progressDialog?.show()

                        Transcoder.into(outPath) // 输出文件的路径
                            .addDataSource(path) // 本地视频的路径
                            .setListener(object : TranscoderListener {
                                override fun onTranscodeProgress(progress: Double) {
                                    progressDialog.updateProgress(progress.toFloat())
                                }

                                override fun onTranscodeCompleted(successCode: Int) {
                                    progressDialog.dismiss()
                                    // Only code 0 counts as success; only then is the compressed
                                    // file uploaded.
                                    if (successCode == 0) {
                                        mViewModel.add(this@AiClipAdvSettingActivity, outPath)
                                    } else {
                                        "压缩失败".toast()
                                    }
                                }

                                override fun onTranscodeCanceled() {
                                    // Cancelling closes the dialog without uploading or showing a
                                    // message.
                                    progressDialog.dismiss()
                                }

                                override fun onTranscodeFailed(exception: Throwable) {
                                    progressDialog.dismiss()
                                    "压缩失败".toast()
                                }

                            }) // 设置监听
                            .transcode()
                    }

                }
            }
        }
    }


    override fun onBackPressed() {
        // If the entry head was deleted it is no longer in the list, so the model is returned with
        // headPath cleared; otherwise the activity closes with no result and drops unsaved edits.
        val filter=headAdapter.data.filter { it.url==originHeadPath }
        if (filter.isEmpty()){
            val intent = Intent()
            intent.putExtra("advSettingModel", advSettingModel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }else{
            finish()
        }

    }


    override fun useEventBus(): Boolean {
        return true
    }

    //录制视频回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoRecordEvent(event: VideoRecordEvent) {
        // A recorded clip is uploaded as it is, without the duration check or transcoding used for
        // picked clips.
        mViewModel.add(this, event.path)
    }

    //选择音乐
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectMusicEvent(event: MusicSelectedEvent) {
        // Updates path and cover only; useBgMusic stays as the user set it.
        advSettingModel.musicLocalPath = event.musicLocalPath
        advSettingModel.musicCover = event.musicCover
        mViewBind.ivHead.loadUrl(
            advSettingModel.musicCover,
            R.drawable.icon_music_default
        )
    }
}
