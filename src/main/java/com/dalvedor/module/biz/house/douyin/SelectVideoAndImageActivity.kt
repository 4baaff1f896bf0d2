/*
 * Shows a house's non-deleted videos and images in a three-column grid, lets the user pick either
 * one video or several images, caches the picked files locally and opens the preview screen with
 * them. initView reads the house from the intent and wires the grid and its click rules, and
 * initData fills the grid from two network calls. The selection lives in the adapter's
 * selectVideoIndex and selectImageIndex as adapter positions. prepareData, saveVideo and saveImage
 * read those positions. Tapping a video proceeds at once, while an image selection is confirmed
 * through the title bar menu.
 */
package com.dalvedor.module.biz.house.douyin

import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.android.ui.widget.FileUploadDialog
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.douyin.viewmodel.DouKwaiViewModel
import com.dalvedor.module.biz.house.douyin.viewmodel.MaterialBean
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseVideos
import com.dalvedor.module.sdk.domain.model.DouyinHouse
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.SpaceItemDecoration
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.FileCacheUtil
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.HouseImageTagHelper
import com.dalvedor.module.sdk.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

class SelectVideoAndImageActivity : BaseLoadingActivity() {

    private lateinit var mViewModel: DouKwaiViewModel
    private lateinit var house: DouyinHouse

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_select_video
    }

    override fun initView() {
        // Without a house extra the rest of view setup is skipped.
        house = intent.getParcelableExtra("house") ?: return
        val title = findViewById<TitleBar>(R.id.title_bar)
        title.setOnMenuClickListener {
            prepareData()
        }
        val rv = findViewById<RecyclerView>(R.id.rv_select_video_activity)
        rv.adapter = mediaAdapter
        // Video and image selections exclude each other: tapping a video replaces any image
        // selection, and tapping an image clears the video and toggles that image.
        mediaAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mediaAdapter.data[position]
            if (item.isVideo) {
                if (mediaAdapter.selectImageIndex.isNotEmpty()) {
                    mediaAdapter.selectImageIndex.clear()
                }
                mediaAdapter.selectVideoIndex = position
            } else {
                if (mediaAdapter.selectVideoIndex != -1) {
                    mediaAdapter.selectVideoIndex = -1
                }
                if (mediaAdapter.selectImageIndex.contains(position)) {
                    mediaAdapter.selectImageIndex.remove(position)
                } else {
                    // the house's cover image always goes first
                    if (item.image?.imgPath == house.indexImagePath) {
                        // The order of selectImageIndex is the order saveImage downloads and
                        // passes images on; e.g. picking positions 5 and 7 and then the cover at 2
                        // gives [2, 5, 7].
                        mediaAdapter.selectImageIndex.add(0,position)
                    } else {
                        mediaAdapter.selectImageIndex.add(position)
                    }

                }
            }
            // Every item is rebound with a payload, which only refreshes checkboxes in
            // onBindViewHolder without reloading thumbnails; the whole range is needed because the
            // previous selection can sit anywhere.
            adapter.notifyItemRangeChanged(0, mediaAdapter.itemCount, "payload")
            if (item.isVideo) {
                prepareData()
            }
        }
        rv.layoutManager = GridLayoutManager(this, 3)
        rv.addItemDecoration(
            SpaceItemDecoration(
                3,
                DisplayUtil.dp2px(3f),
                DisplayUtil.dp2px(3f)
            )
        )

        mViewModel = ViewModelProvider(this).get(DouKwaiViewModel::class.java)
        mViewModel.initTemplateInfo(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val input1 = ApiManager.getInstance().houseFileService.getHouseVideos(house.pkHouse)
        val input2 = ApiManager.getInstance().houseFileService.getHouseImages(house.pkHouse)
        // zip emits once, after both responses arrive; null data counts as an empty list, and
        // videos are placed before images, so adapter positions depend on this order.
        Observable.zip(input1, input2, BiFunction<NetBean<MutableList<HouseVideos>>, NetBean<MutableList<HouseImagesEntity>>, List<Item>> { t1, t2 ->
            val list = mutableListOf<Item>()
            val videoData = t1.data ?: listOf()
            val imageData = t2.data ?: listOf()
            //按照创建时间倒序排序
            val deleteVideo = videoData.sortedWith(kotlin.Comparator { p0, p1 -> compareValues(p1.CreateTime, p0.CreateTime) })
            val deleteImage = imageData.sortedWith(kotlin.Comparator { p0, p1 -> compareValues(p1.CreateTime, p0.CreateTime) })
            deleteVideo.run {
                for (item in this) {
                    // Only entries whose deleteStatus is 0 are shown.
                    if (item.deleteStatus == 0) list.add(Item(isVideo = true, video = item))
                }
            }
            deleteImage.run {
                for (item in this) {
                    if (item.deleteStatus == 0) list.add(Item(isVideo = false, image = item))
                }
            }
            list
        })
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                it ?: return@doOnNext
                // An empty result is still set, so the grid is cleared as well as the toast shown.
                if (it.isEmpty()) ToastUtils.showShortMsg(this, "该房源没有视频或图片")
                mediaAdapter.setNewData(it)
            }
            .doOnError {
                // On a network error the grid keeps its previous contents.
                ToastUtils.showWarnMsg(this, "网络异常")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun prepareData() {
        // Both branches of the click handler keep the selections exclusive, so this guard only
        // catches an inconsistent state; the next check rejects an empty selection.
        if (mediaAdapter.selectVideoIndex != -1 && mediaAdapter.selectImageIndex.isNotEmpty()) {
            ToastUtils.showWarnMsg(this, "只能选择图片或视频")
            return
        }
        if (mediaAdapter.selectVideoIndex == -1 && mediaAdapter.selectImageIndex.isEmpty()) {
            ToastUtils.showWarnMsg(this, "未勾选需要编辑的视频/图片")
            return
        }
        if (mediaAdapter.selectVideoIndex != -1) {
            saveVideo()
        } else {
            saveImage()
        }
    }

    private fun saveVideo() {
        // The remote URL is the file server prefix plus the stored relative path, and the cache
        // location is derived from that URL.
        val path = Constants.FILE_SERVER + mediaAdapter.data[mediaAdapter.selectVideoIndex].video?.VideoPath
        val localFile = FileCacheUtil.targetCachedFile(path)
        val dialog = FileUploadDialog.newInstance()
        dialog.setDescription("正在准备所选素材")
        dialog.show(supportFragmentManager, "video_preview_dialog")
        Observable.just(path)
            .observeOn(RxKtSchedulers.io())
            .filter {
                // When the file is neither cached nor downloaded, the item is filtered out, so no
                // preview starts and the stream just completes.
                FileCacheUtil.isCached(path) || FileUtil.downloadFile(path, localFile)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The selected index is read again here on the main thread; a missing tag becomes
                // an empty string.
                val materialBean = MaterialBean(localFile.path,  mediaAdapter.data[mediaAdapter.selectVideoIndex].video?.houseVideoTag?:"")
                DouyinVideoPreviewActivity.startActivityForVideo(this, house, materialBean)
            }
            .doOnTerminate {
                // Runs on completion and on error, so the progress dialog closes either way.
                dialog.dismiss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun saveImage() {
        val dialog = FileUploadDialog.newInstance()
        dialog.setDescription("正在准备所选素材")
        dialog.show(supportFragmentManager, "video_preview_dialog")
        Observable.just(true)
            .observeOn(RxKtSchedulers.io())
            .map {
                val imagePathList = mutableListOf<MaterialBean>()
                // Runs on the io scheduler and downloads one file at a time; a failed download is
                // skipped, so the result can be shorter than the selection while keeping its
                // order.
                for (index in mediaAdapter.selectImageIndex) {
                    val path = Constants.FILE_SERVER + mediaAdapter.data[index].image?.ImgPath
                    val localFile = FileCacheUtil.targetCachedFile(path)
                    val result = if (!FileCacheUtil.isCached(localFile.path)) {
                        FileUtil.downloadFile(path, localFile)
                    } else {
                        true
                    }
                    if (result) {
                        val houseImageTagHelper =
                            HouseImageTagHelper.getInstance()
                        // The tag name comes from the shared tag helper by the image's tag id, as
                        // in the grid.
                        val imageTagName = houseImageTagHelper.getHouseImageTagByID(mediaAdapter.data[index].image?.PKHouseImageTag).name
                        imagePathList.add(MaterialBean(localFile.path, imageTagName))
                    }
                }
                imagePathList
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // An empty array is passed on if no image could be cached.
                DouyinVideoPreviewActivity.startActivityForImage(this, house,  it.toTypedArray())
            }
            .doOnTerminate {
                dialog.dismiss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Initialized during construction, so it already exists when initView attaches it to the grid.
     */
    private val mediaAdapter = Adapter()

    companion object {

        // Turns seconds into mm:ss, e.g. 125 gives minutes 2 and seconds 5, so "02:05"; minutes
        // are not capped, so 3700 gives "61:40".
        private fun getDuration(duration: Int): String {
            return if (duration == 0) {
                "00:00"
            } else {
                val minutes = duration / 60
                var seconds = duration
                if (minutes > 0) seconds = duration - minutes * 60
                ((if (minutes >= 10) "" + minutes else "0$minutes") + ":"
                        + if (seconds >= 10) "" + seconds else "0$seconds").toString()
            }
        }
    }

    private class Adapter :
        BaseQuickAdapter<Item, BaseViewHolder>(R.layout.module_house_select_video_item) {
        /**
         * -1 means no video is selected; otherwise it is the adapter position of the chosen video.
         */
        var selectVideoIndex = -1
        /**
         * Adapter positions of the selected images, in the order they will be sent to preview.
         */
        var selectImageIndex = arrayListOf<Int>()

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // A call without a payload does a full bind through convert; the selection payload
            // only updates the checkbox.
            if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
            else {
                val checkBox = holder.getView<CheckBox>(R.id.checkBox)
                if (data[position].isVideo) {
                    checkBox.isChecked = position == selectVideoIndex
                } else {
                    checkBox.isChecked = selectImageIndex.contains(position)
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: Item) {
            val imageView = helper.getView<ImageView>(R.id.imageView)
            val checkBox = helper.getView<CheckBox>(R.id.checkBox)
            // The checkbox is display-only, so taps reach the item click listener, which owns the
            // selection.
            checkBox.isEnabled = false
            checkBox.isClickable = false
            checkBox.isFocusable = false
            val iconUrl = if (item.isVideo) {
                // The item's position is found with data.indexOf, which relies on the data class
                // equality of Item.
                checkBox.isChecked = data.indexOf(item) == selectVideoIndex
                Constants.FILE_SERVER + item.video?.IndexImgPath
            } else {
                checkBox.isChecked = selectImageIndex.contains(data.indexOf(item))
                // Image thumbnails get their URL from AvatarUtils, while video thumbnails use the
                // video's index image on the file server.
                var url = AvatarUtils.fileUrl(
                    item.image?.PKHouseImage,
                    item.image?.imgPath, true)
                url
            }
            if (item.isVideo) {
                //显示时长
                helper.getView<TextView>(R.id.tvDuration).text =
                    getDuration(item.video?.Duration?:0)
            }
            helper.getView<TextView>(R.id.tvDuration).isVisible = item.isVideo
            // These two lines set the tag from the video; for images the block below overwrites
            // the text and visibility.
            helper.getView<TextView>(R.id.tvTag).text = item.video?.HouseVideoTag
            helper.getView<TextView>(R.id.tvTag).isVisible = !TextUtils.isEmpty(item.video?.HouseVideoTag)
            if (!item.isVideo){
                val houseImageTagHelper =
                    HouseImageTagHelper.getInstance()
                val imageTagName = houseImageTagHelper.getHouseImageTagByID(item.image?.PKHouseImageTag).name
                helper.getView<TextView>(R.id.tvTag).text =
                    imageTagName
                // The image tag is hidden when the image has no tag id or the resolved name equals
                // the literal 无标签.
                helper.getView<TextView>(R.id.tvTag).isVisible = !TextUtils.isEmpty(item.image?.pkHouseImageTag) && imageTagName !="无标签"
            }
            // The default house drawable is shown while loading and when loading fails.
            Glide.with(imageView).applyDefaultRequestOptions(
                RequestOptions()
                    .error(R.drawable.icon_house_default)
                    .placeholder(R.drawable.icon_house_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
                .load(iconUrl)
                .into(imageView)
        }
    }

    /**
     * Holds a video when isVideo is true and an image otherwise; the other field stays null.
     */
    private data class Item(
        val isVideo: Boolean = false,
        var video: HouseVideos? = null,
        var image: HouseImagesEntity? = null
    )
}
