/*
 * Lets the user pick images and videos for a house from a three-column grid, numbering picks in
 * the order chosen. initView asks the view model for the material and VR task status, and the
 * observer fills the adapter. Item clicks toggle each model's selected flag and tabIndex in place.
 * The title-bar menu then downloads every picked model to app-specific storage, rewriting its path
 * to the local file, and launches the clip activity with those models. Nothing loads and the menu
 * does nothing when houseDetailResponse is null.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.dalvedor.module.sdk.app.HouseInfo
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.video.AIMaterialModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.databinding.ActivityAiMaterialBinding
import com.dalvedor.soft.android.shortvideo.view.adapter.AIMaterialAdapter
import com.dalvedor.soft.android.shortvideo.vm.AIMaterialViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * AI素材选择页面
 */
class AIMaterialActivity : BaseVmVbActivity<AIMaterialViewModel, ActivityAiMaterialBinding>() {

    @BundleParams("houseDetailResponse")
    private var houseDetailResponse: HouseDetailResponse? = null

    @BundleParams("houseType")
    private var houseType = 0

    companion object {
        /**
         * These are per-type caps: type 0 counts against the image cap, and any other type counts
         * against the video cap.
         */
        private const val MAX_IMAGES = 20
        private const val MAX_VIDEOS = 5
    }

    private val adapter = AIMaterialAdapter()
    private val loadingDialog by lazy { DalvedorLoadingDialog(this, "正在准备素材") }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvList.layoutManager = GridLayoutManager(this, 3)
        mViewBind.rvList.adapter = adapter
        houseDetailResponse?.let {
            // Both requests are keyed by the same pkHouse and houseType.
            mViewModel.getMaterial(it.houseDeal.pkHouse, houseType)
            mViewModel.getVR2VideoTaskStatus(it.houseDeal.pkHouse, houseType, it.houseDeal.houseDealDalvedorID)
        }
    }

    override fun createObserver() {
        mViewModel.getMaterialLiveData.observe(this) { list ->
            adapter.setNewData(list)
        }
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnMenuClickListener {
            houseDetailResponse?.let { houseDetailResponse ->
                val list = adapter.data.filter { it.selected }
                // Each selected model is downloaded on the io scheduler; completion, and so the
                // launch, happens only if every download succeeds, and the first exception ends
                // the chain with a toast instead.
                Observable.fromIterable(list)
                    .flatMap { Observable.fromCallable { download(it) } }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loadingDialog.show() }
                    .doOnComplete {
                        val aiHouseInfo = HouseInfo.getAIHouseInfo(houseDetailResponse, houseType)
                        // The launched models are the same objects whose paths download replaced
                        // with local file paths.
                        Launcher.enterAiClipActivity(aiHouseInfo.first, aiHouseInfo.second, true, ArrayList(list))
                    }
                    .doOnTerminate { loadingDialog.dismiss() }
                    .doOnError { "加载失败".toast(); loadingDialog.dismiss() }
                    .subscribe(RxKtSchedulers.getObservable())
            }
        }
        adapter.setOnItemShakeLessClickListener { _, position ->
            val model = adapter.data[position]
            // Deselecting shifts every later pick down by one, so the numbers stay contiguous; for
            // example, picks 1, 2 and 3 with 2 removed become 1 and 2, and the removed one resets
            // to 0.
            if (model.selected) {
                adapter.data.forEach { m ->
                    if (m.tabIndex > model.tabIndex) {
                        m.tabIndex--
                    }
                }
                model.selected = !model.selected
                model.tabIndex = 0
                adapter.notifyDataSetChanged()
            } else {
                val count = if (model.type == 0) MAX_IMAGES else MAX_VIDEOS
                // The cap is checked against selected items of the clicked item's type only.
                val size = adapter.data.count { it.selected && it.type == model.type }
                if (size >= count) {
                    (if (model.type == 0) "图片最多添加${MAX_IMAGES}张" else "视频最多添加${MAX_VIDEOS}个").toast()
                    return@setOnItemShakeLessClickListener
                }
                // The new pick gets the highest current number plus one; unselected items hold 0,
                // so the first pick becomes 1.
                val max = adapter.data.maxByOrNull { it.tabIndex }
                val maxValue = max?.tabIndex ?: 0
                model.selected = !model.selected
                model.tabIndex = maxValue + 1
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun download(model: AIMaterialModel) {
        // Files go into an "AndroidSoft" folder under the app's external files directory, which is
        // created if missing.
        val path = File(getExternalFilesDir(null), "AndroidSoft").also {
            if (!it.exists()) it.mkdir()
        }
        // The local name is the last segment of the remote path, so an existing file with that
        // name is reused without downloading.
        val file = File(path, model.path.split("/").last())
        if (file.exists()) {
            model.path = file.path
        } else {
            // Images go through downloadAndCorrectImage and other types through downloadFile, and
            // both report success as a boolean.
            val result = if (model.type == 0) {
                FileUtils.downloadAndCorrectImage(model.path, file.absolutePath)
            } else {
                FileUtils.downloadFile(model.path, file.absolutePath)
            }
            if (result) {
                model.path = file.absolutePath
            } else {
                // Throwing inside fromCallable turns the failure into an error on the stream,
                // which reaches doOnError.
                throw Exception()
            }
        }
    }
}
