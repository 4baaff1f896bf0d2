/*
 * Shows short-video music as a paged list in three tabs, plays a tapped row as a looping preview,
 * and lets the user collect, download or pick a track. Every load goes through getMusicData, which
 * maps tabIndex to a recommend, hot or collected request, and each response reaches handleData,
 * which replaces or appends rows according to pageIndex. tabIndex, pageIndex and adapter.data are
 * shared by tab clicks, pull-to-refresh, load-more and collectMusic, so a reload must set
 * pageIndex to 1 before calling getMusicData. A track can only be picked once its file is in the
 * external cache; picking posts a MusicSelectedEvent and closes the page.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalvedor.dynamic.R as DynamicR
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.req.CollectMusicReq
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMusicReq
import com.dalvedor.module.sdk.domain.model.video.res.ShortVideoMusicRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.progressbar.DownloadDialogFragment
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.FileExternalCacheUtil
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.MusicSelectedEvent
import com.dalvedor.soft.android.shortvideo.view.adapter.ShortVideoMusicAdapter
import kotlinx.android.synthetic.main.activity_shortvideo_music.*
import org.greenrobot.eventbus.EventBus

/*
* 短视频音乐列表页面
* */
class ShortVideoMusicActivity : BaseLoadingActivity() {

    /**
     * Decides both which request getMusicData sends and which tab indicator is shown; a value
     * outside 0..2 would make getMusicData send nothing.
     */
    private var tabIndex = 0 //0:推荐 1:最热 2:收藏
    /**
     * Next page to request, starting at 1; handleData raises it only after a page that did not end
     * the list.
     */
    private var pageIndex = 1
    /**
     * One player for every preview tap: it is reset before each new source and released in
     * onDestroy.
     */
    private val mediaPlayer = MediaPlayer()

    internal val adapter: ShortVideoMusicAdapter = ShortVideoMusicAdapter()
    /**
     * Kept as a field so handleData can change its end text once the list is exhausted.
     */
    private val commonLoadMoreView = CommonLoadMoreView()

    override fun getLayoutId(): Int = R.layout.activity_shortvideo_music

    override fun initView() {
        refreshLayout.setColorSchemeColors(DynamicR.color.color_0f8cff.toColorInt())

        adapter.apply {
            setEnableLoadMore(true)
            setLoadMoreView(commonLoadMoreView)
            // Load-more calls getMusicData with pageIndex, which handleData has already moved to
            // the next page.
            setOnLoadMoreListener({getMusicData()}, rvList)
        }

        val musicEmptyView = HouseListEmptyView(this).apply {
            setTipText("没有音乐哦~")
        }

        adapter.setEmptyView(musicEmptyView)
        rvList.adapter = adapter
    }

    private fun refreshTab(){
        // Reset first so the new tab's first response replaces the old tab's rows instead of being
        // appended to them.
        pageIndex = 1

        // Exactly one indicator is visible for tabIndex 0, 1 or 2, and the matching label gets the
        // highlight colour below.
        viewRecommend.visibility = if(tabIndex == 0) View.VISIBLE else View.GONE
        viewHot.visibility = if(tabIndex == 1) View.VISIBLE else View.GONE
        viewCollect.visibility = if(tabIndex == 2) View.VISIBLE else View.GONE

        tvRecommend.setTextColor(if(tabIndex == 0) DynamicR.color.color_0f8cff.toColorInt() else DynamicR.color.color_7d8082.toColorInt())
        tvHot.setTextColor(if(tabIndex == 1) DynamicR.color.color_0f8cff.toColorInt() else DynamicR.color.color_7d8082.toColorInt())
        tvCollect.setTextColor(if(tabIndex == 2) DynamicR.color.color_0f8cff.toColorInt() else DynamicR.color.color_7d8082.toColorInt())
        getMusicData()
    }

    override fun initEvent() {

        ivBack.setOnShakeLessClickListener {
            onBackPressed()
        }

        refreshLayout.setOnRefreshListener {
            // Refresh keeps the current tab and reloads it from the first page.
            pageIndex = 1
            getMusicData()
        }

        clRecommend.setOnShakeLessClickListener {
            tabIndex = 0
            refreshTab()
        }

        clHot.setOnShakeLessClickListener {
            tabIndex = 1
            refreshTab()
        }

        clCollect.setOnShakeLessClickListener {
            tabIndex = 2
            refreshTab()
        }

        // Child views are told apart by their tag string; a tag other than these three does
        // nothing.
        adapter.setOnItemChildClickWithTagListener({ _, holder, tag ->
            when (tag) {
                "use" -> { // 使用
                    val data = adapter.data[holder.getListPosition()]
                    // Using a track that is not yet collected also collects it, which fires the
                    // collect tracking event inside collectMusic.
                    if(data.collect_status == 0){
                        // 音乐收藏后埋点
                        collectMusic(holder.getListPosition())
                    }

                    // 使用音乐，判断本地是否有该音乐
                    val musicFile = FileExternalCacheUtil.targetCachedFile(data.music_url)
                    // Only a file already in the external cache can be handed on; otherwise the
                    // user is asked to download again.
                    if(musicFile.exists()){
                        // 埋点并发送EventBus
                        val musicMap = HashMap<String,Any>()
                        musicMap["name"] = data.title
                        TrackUtil.add(924,"",musicMap)

                        // The event carries the local path, cover and duration, and finish()
                        // follows, so the page closes only after a successful pick.
                        EventBus.getDefault().post(
                            MusicSelectedEvent(
                                musicFile.absolutePath,
                                data.cover,
                                data.duration
                            )
                        )
                        finish()
                    }else{
                        "本地音乐不存在，请重新下载".toast()
                    }
                }

                "collect" -> { // 收藏
                    collectMusic(holder.getListPosition())
                }

                "download" -> { // 下载
                    val data = adapter.data[holder.getListPosition()]
                    val file = FileExternalCacheUtil.targetCachedFile(data.music_url)
                    val isCached =
                        FileExternalCacheUtil.isCached(data.music_url)
                    // A track that is already cached is skipped with no feedback.
                    if (!isCached) {
                        DownloadDialogFragment.newInstance(
                            data.music_url,
                            file.parent,
                            path2FileName(data.music_url)
                        ).apply {
                            setDescription("音乐正在下载...")
                            // An empty path means no file was produced; otherwise every row is
                            // rebound so it can show its new cached state.
                            onDownloadFinishListener = { path, fragment ->
                                fragment.dismiss()
                                if (path.isNotEmpty()) {
                                    adapter.notifyDataSetChanged()
                                } else {
                                    "音乐文件不能为空！".toast()
                                }
                            }
                            show(supportFragmentManager, "download_dialog")
                        }
                    }
                }
            }

        })

        // Item试听点击事件
        adapter.setOnItemShakeLessClickListener { _, position ->
            val data = adapter.data[position]

            // The selection changes before playback starts, so the row is highlighted even when
            // the URL is empty or the player fails.
            adapter.setSelect(position)

            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            // reset() returns the player to the idle state that MediaPlayer requires before
            // setDataSource can be called again.
            mediaPlayer.reset()
            if (!TextUtils.isEmpty(data.music_url)) {
                try {
                    mediaPlayer.setDataSource(data.music_url)
                    // prepareAsync returns at once, so playback starts once the player is prepared.
                    mediaPlayer.setOnPreparedListener { it.start() }
                    mediaPlayer.prepareAsync()
                    mediaPlayer.isLooping = true
                } catch (e: Exception) {
                    // On a bad source the player goes back to idle so the next tap can set a new
                    // one.
                    mediaPlayer.reset()
                }
            }
        }

    }

    private fun path2FileName(path: String): String {
        // Takes everything after the last slash, e.g. "a/b/song.mp3" gives "song.mp3"; with no
        // slash lastIndexOf gives -1, so the whole string is returned.
        return path.substring(path.lastIndexOf("/") + 1, path.length)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first load uses the default tab 0 and page 1.
        getMusicData()
    }

    private fun getMusicData(){
        // The recommend tab sends music_type 1 and the hot tab sends 0, so the type numbers do not
        // follow the tab order.
        when(tabIndex){
            0 -> {
                getMusic(1)
            }
            1 -> {
                getMusic(0)
            }
            2 -> {
                getCollectMusic()
            }
        }
    }

    /*
    * 收藏音乐/业务、埋点
    * */
    private fun collectMusic(position: Int){
        val data = adapter.data[position]

        // 2 collects and -2 uncollects, chosen from the status at the time of the click.
        val operator = if(data.collect_status == 0) 2 else -2

        // 只有收藏时触发埋点
        if(data.collect_status == 0){
            TrackUtil.add(927)
        }

        ApiManager.getInstance().getApiMenu(
            Constants.VIDEO_API_SEVER,
            ShortVideoApi::class.java
        ).collectMusic(
            CollectMusicReq(
                Session.getPKCompany(),
                data.fx_music_source_id,
                operator
            )
        ).compose(RxKtSchedulers.transform(this))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                if(it.isOk){
                    // In the collect tab the list comes from getCollectionMusicData, so an
                    // uncollected item is removed rather than flipped. The clicked item itself is
                    // removed, wherever it now sits in the list.
                    if(operator == -2 && tabIndex == 2) {
                        adapter.data.remove(data)
                    }else {
                        // The status flips locally between 0 and 1 instead of reloading; a
                        // response that is not ok leaves it unchanged.
                        data.collect_status = if(data.collect_status == 0) 1 else 0
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /*
    * 获取音乐列表
    * */
    private fun getMusic(type:Int){
        // This request neither shows nor hides the loading view; only the refresh spinner and the
        // load-more footer report progress.
        ApiManager.getInstance().getApiMenu(
            Constants.VIDEO_API_SEVER,
            ShortVideoApi::class.java
        ).getMusicData(
            ShortVideoMusicReq(
                pageIndex,
                music_type = type
            )
        ).compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // The spinner is stopped for every response that arrives, whether or not it is ok.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }

                if (it.isOk) {
                    // An ok response without data leaves the rows and pageIndex untouched.
                    if(it.data != null){
                        handleData(it.data!!)
                    }
                } else {
                    // The footer switches to its failed state so the user can retry the same
                    // pageIndex.
                    adapter.loadMoreFail()
                }
            }
            .doOnError { adapter.loadMoreFail() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun getCollectMusic(){
        // Sends only pageIndex, with no music_type, and hides the loading view when the stream
        // completes.
        ApiManager.getInstance().getApiMenu(
            Constants.VIDEO_API_SEVER,
            ShortVideoApi::class.java
        ).getCollectionMusicData(
            ShortVideoMusicReq(
                pageIndex
            )
        )
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }

                if (it.isOk) {
                    if(it.data != null){
                        handleData(it.data!!)
                    }
                } else {
                    adapter.loadMoreFail()
                }
            }
            .doOnError { adapter.loadMoreFail() }
            .doOnComplete { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun handleData(response: ShortVideoMusicRes){
        val list = response.items
        val count = response.totalCount

        // Page 1 replaces all rows and later pages are appended.
        if (pageIndex == 1) {
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }

        // 判断加载更多
        if ((pageIndex > 1 && list.isEmpty())
            || adapter.data.size == count
        ) {
            // Loading ends when a later page comes back empty or the row count equals totalCount;
            // e.g. with pages of 10 and totalCount 25, the counts 10 and 20 advance pageIndex, and
            // 25 ends the list.
            commonLoadMoreView.setLoadEndText("已显示所有符合条件的音乐哦~")
            adapter.loadMoreEnd()
        } else {
            // Raised only when more rows may follow, so the next load-more asks for the following
            // page.
            pageIndex++
            adapter.loadMoreComplete()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release() the player must not be used again.
        mediaPlayer.reset()
        mediaPlayer.release()
    }

}
