package com.dalvedor.soft.android.vr.view.xhw

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.vr.view.preview.XHWAlbumPreviewActivity
import com.dalvedor.vrcamera.xhw.manager.XHWConnectManager
import com.bralelor.camera.library.cameramanager.HZCameraEvent
import com.bralelor.camera.library.cameramanager.HZCameraManager
import com.bralelor.camera.library.cameramanager.HZICommandWithTimeoutResultCallback
import com.hznovi.camera.photoprocessor.HZPhotoProcessor
import kotlinx.android.synthetic.main.activity_vr_xhw_stitch.*
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

/**
 * 拍照或摄像完毕后拼接页面
 */
class XHWStitchActivity : BaseLoadingActivity(){
    companion object {
        /**
         * Starts this screen for a result, storing the list under the key that the lazy
         * photoResList reads back.
         */
        fun enterActivity(activity: Activity, photoNameList: ArrayList<String>, requestCode: Int) {
            val intent = Intent(activity, XHWStitchActivity::class.java)
            intent.putExtra("photoResList", photoNameList)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var mTimer: Timer? = null
    /**
     * Seconds since initView, incremented by the timer task on the timer's own thread.
     */
    private var time = 0
    private var failNum = 0
    private var nowState = 0
    /**
     * Index of the photo being processed; after the last photo it equals the number handled,
     * successes and failures alike.
     */
    private var stitchNum = 0
    private val photoResList: ArrayList<String> by lazy {
        intent.getSerializableExtra("photoResList") as ArrayList<String>
    }
    private lateinit var localFilePath:String

    override fun getLayoutId() = com.dalvedor.soft.android.Presentation.R.layout.activity_vr_xhw_stitch

    override fun initView() {
        localFilePath  = XHWConnectManager.getCacheDir(this)
        // Shows 0% or 0/N before any callback arrives; photoResList must be non-empty, since
        // element 0 is read on the next line.
        formatProgressText(0)
        toDownloadPhoto(photoResList[0])
        //创建计时器
        mTimer = Timer()
        val repeatTask = object : TimerTask() {
            //在此处所写的代码是循环执行的
            override fun run() {
                time ++
            }
        }
        //立即执行，并且每隔1s执行一次，执行的内容为repeatTask
        mTimer?.schedule(repeatTask, 0, 1000)
    }

    override fun initEvent() {
        // This button is made visible only by showStitchFinished.
        mBtComplete.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // 下载照片
    private fun toDownloadPhoto(photoResName:String){
        nowState = 1
        val file = File(localFilePath,photoResName)
        // Removes any stale copy so the download writes a fresh file.
        if(file.exists()) FileUtil.deleteFile(file)
        HZCameraManager.sharedManager().requestPhotoRes(photoResName,localFilePath,object:HZICommandWithTimeoutResultCallback{
            // 下载成功后调起拼接
            override fun onSucceed(event: HZCameraEvent?) {
                // Stitching starts from the download callback, and every UI change in
                // toStitchPhoto is posted with runOnUiThread.
                toStitchPhoto(photoResName)
            }
            // 下载失败
            override fun onFailed(event: HZCameraEvent?, errorCode: Int) {
                runOnUiThread {
                    // A failed download does not advance stitchNum, so processing stops here and
                    // the back button works again.
                    nowState = 0
                    ToastUtils.showShortMsg(this@XHWStitchActivity,"保存照片失败（$errorCode）")
                }
            }

            override fun onTimeout(event: HZCameraEvent?) {
                runOnUiThread {
                    nowState = 0
                    ToastUtils.showShortMsg(this@XHWStitchActivity,"保存照片超时")
                }
            }
        })
    }

    // 拼接照片，调插件服务
    private fun toStitchPhoto(photoResName: String) {
        nowState = 2
        HZPhotoProcessor.sharedProcessor()
                .genPanoramaPhoto(localFilePath + "/" + photoResName,object : HZPhotoProcessor.IProcessorStitchPhotoResult{
                    override fun onStitchSucceed(photoPath: String?) {
                        runOnUiThread {
                            // 单张拼接完毕 直接预览
                            if (photoResList.size == 1) {
                                nowState = 3
                                XHWAlbumPreviewActivity.enterActivity(this@XHWStitchActivity, photoPath ?: "")
                                // 完成
                                setResult(Activity.RESULT_OK)
                                finish()
                                return@runOnUiThread
                            }
                            // Counts the finished photo; the next index to download equals this
                            // count.
                            stitchNum ++
                            if (stitchNum >= photoResList.size) {
                                showStitchFinished()
                            } else {
                                // On the first completion, swaps the step hints for the title and
                                // estimates the total from the seconds spent so far. For example,
                                // 30 s with 4 photos gives 30*4/60 = 2 minutes, while 10 s with 2
                                // photos gives 0.33, which rounds to 0 and is shown as 1.
                                if (stitchNum == 1) {
                                    mViewStep1.visibility = View.GONE
                                    mTvStep1.visibility = View.GONE
                                    mViewStep2.visibility = View.GONE
                                    mTvStep2.visibility = View.GONE
                                    mViewStep3.visibility = View.GONE
                                    mTvStep3.visibility = View.GONE
                                    mTvStitchTip.visibility = View.VISIBLE
                                    mTvStitchTitle.visibility = View.VISIBLE
                                    val estimatedTimeNeeded = (time * photoResList.size / 60f).roundToInt()
                                    mTvStitchTitle.text = "拼接中，预计耗时${if (estimatedTimeNeeded > 1) estimatedTimeNeeded else 1}分钟"
                                }
                                toDownloadPhoto(photoResList[stitchNum])
                            }
                        }
                    }

                    // 拼接进度回调
                    override fun onStitchProgress(progress: Int) {
                        runOnUiThread {
                            formatProgressText(progress)
                        }
                    }

                    // 拼接失败，进入下一张
                    override fun onStitchFailed(errorCode: Int) {
                        runOnUiThread {
                            nowState = 0
                            ToastUtils.showShortMsg(this@XHWStitchActivity,"图片${photoResName}拼接失败（${errorCode}）")
                            // A failed photo still advances the index, so the remaining photos are
                            // processed; with a single photo only the toast appears.
                            failNum ++
                            stitchNum ++
                            if (stitchNum < photoResList.size) {
                                toDownloadPhoto(photoResList[stitchNum])
                            } else if (photoResList.size > 1) {
                                showStitchFinished()
                            }
                        }
                    }
                })
    }

    private fun showStitchFinished() {
        nowState = 3
        // 全部拼接完毕
        mTimer?.cancel()
        // stitchNum equals the list size here, so 4 photos with 1 failure report 3 stitched and 1
        // failed.
        mTvStitchTitle.text = if (failNum == 0) "拼接完成" else "已拼接${stitchNum - failNum}张图片，其中${failNum}张失败"
        // Rounds to whole minutes, e.g. 90 s gives 1.5, shown as 2.
        mTvStitchTip.text = "本次拼接耗时${(time / 60f).roundToInt()}分钟"
        mTvProgress.text = "${photoResList.size}/${photoResList.size}"
        mProgressBar.progress = 100
        mBtComplete.visibility = View.VISIBLE
    }

    private fun formatProgressText(progress: Int) {
        // One photo shows the processor's percentage; several photos show the completed count
        // instead, e.g. 1 of 4 gives "1/4" and a bar at 25.
        if (photoResList.size == 1) {
            mTvProgress.text = "$progress%"
            mProgressBar.progress = progress
        } else {
            val stitchNum = this.stitchNum
            mTvProgress.text = "$stitchNum/${photoResList.size}"
            mProgressBar.progress = (stitchNum / photoResList.size.toFloat() * 100).toInt()
        }
    }


    override fun onBackPressed() {
        // initView sets state 1 at once, so back only works after a download failure, a download
        // timeout or a stitch failure.
        if (nowState == 0) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the counting timer if the screen closes before stitching has finished.
        mTimer?.cancel()
    }
}
