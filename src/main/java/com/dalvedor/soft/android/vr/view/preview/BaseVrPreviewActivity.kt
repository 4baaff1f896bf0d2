/*
 * Shows a panorama image in the player view that every subclass layout must provide, and forwards
 * the activity's resume, pause and destroy calls to that player. loadVrImage resolves a path in a
 * fixed order: a local file, then a copy in the camera cache directory, then a download from the
 * file server for paths starting with "group". The loaded bitmap goes to the player and its size
 * is recorded. If a full decode runs out of memory or throws, the image is decoded again at half
 * size.
 */
package com.dalvedor.soft.android.vr.view.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.dalvedor.module.sdk.app.BaseFullScreenActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.vrcamera.xhw.manager.XHWConnectManager
import com.bralelor.easypanorama.library.player.HZPanoImagePlayer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

abstract class BaseVrPreviewActivity : BaseFullScreenActivity() {
    /**
     * Looked up by the mHzPlayer id in initView, so it stays null if the subclass layout lacks
     * that id. Every call on it is null-safe.
     */
    var mVrPlayer: HZPanoImagePlayer? = null
    var resolutionWidth = 0
    var resolutionHeight = 0

    override fun getLayoutId() = getVRLayoutId()

    override fun initView() {
        hideStatusBar()
        mVrPlayer = findViewById(R.id.mHzPlayer)
        // Runs after the player lookup, so subclasses can already use mVrPlayer here.
        initVRView()
    }

    /**
     * 初始化VR图片加载view
     */
    protected abstract fun initVRView()
    /**
     * 获取VR图片加载布局id
     */
    protected abstract fun getVRLayoutId(): Int

    override fun onResume() {
        super.onResume()
        mVrPlayer?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mVrPlayer?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVrPlayer?.release()
    }

    /**
     * 加载VR图片
     */
    fun loadVrImage(vrPath: String) {
        val cacheDir = XHWConnectManager.getCacheDir(this)
        // The name keeps its leading slash. For example, "group1/M00/a.png" gives "/a.png", which
        // is appended to the cache directory. A path without a slash gets a timestamp name, so its
        // cache lookup can never match an earlier download.
        val path =
            if (vrPath.lastIndexOf("/") != -1) vrPath.substring(vrPath.lastIndexOf("/"))
            else System.currentTimeMillis().toString() + ".png"
        val targetCachePath = "${cacheDir}$path"
        when {
            File(vrPath).exists() -> refreshVRImage(vrPath)
            File(targetCachePath).exists() -> refreshVRImage(targetCachePath)
            vrPath.startsWith("group") -> {
                val flMsgPreLoading = DalvedorLoadingDialog.create(this)
                // The download runs on the io thread and yields a Boolean. The result and the
                // player update are handled on the main thread.
                Observable.just(Constants.FILE_SERVER + vrPath).map { targetUrl ->
                    FileUtils.downloadFile(
                        targetUrl,
                        targetCachePath
                    )
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { flMsgPreLoading.show() }
                    .doOnNext {
                        if (it) refreshVRImage(targetCachePath)
                        else ToastUtils.showShortMsg(this, "离线vr图片加载失败，请检查是否是已上传VR图")
                    }
                    .doOnError { it.printStackTrace() }
                    .doOnTerminate { flMsgPreLoading.dismiss() }
                    .subscribe(RxKtSchedulers.getObservable())
            }
            else -> ToastUtils.showShortMsg(this, "VR图路径出错（$vrPath）")
        }
    }

    /**
     * The retry uses the subsampled decode for both an OutOfMemoryError and any Exception from the
     * first attempt.
     */
    private fun refreshVRImage(vrPath: String) {
        try {
            refreshVRPlayer(getVRBitmap(vrPath))
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            refreshVRPlayer(getVRBitmapCompress(vrPath))
        } catch (e: Exception) {
            e.printStackTrace()
            refreshVRPlayer(getVRBitmapCompress(vrPath))
        }
    }

    private fun refreshVRPlayer(bitmap: Bitmap?) {
        // A null bitmap, such as from a failed decode, records a size of 0 by 0.
        resolutionWidth = bitmap?.width ?: 0
        resolutionHeight = bitmap?.height ?: 0
        mVrPlayer?.setSrcImage(bitmap)
        // The pause and resume pair runs on the player after every new source image is set.
        mVrPlayer?.onPause()
        mVrPlayer?.onResume()
    }

    /**
     * An empty path gives null without touching the file system.
     */
    fun getVRBitmap(path: String): Bitmap? =
        if (TextUtils.isEmpty(path)) null else BitmapFactory.decodeFile(path)

    fun getVRBitmapCompress(path: String): Bitmap? {
        //创建一个bitmap的创建方式
        val options = BitmapFactory.Options()
        // The bounds pass fills only the size fields, and they are not read afterwards. The fixed
        // sample size of 2 halves each side, so an 8000×4000 image decodes as 4000×2000, a quarter
        // of the pixels.
        options.inJustDecodeBounds = true
        //在对options进行设置之后，options里面就有了图片的高和宽了。
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = 2
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }
}
