/*
 * Shows a paged list of joke items filtered by a horizontal row of groups, and lets the user
 * share, like, delete and open the media of each item. getJokeGroup fills jokeSortAdapter, and
 * choosing a group resets the paging and calls getJokeList, which appends pages of 10 to
 * jokeListAdapter; load-more repeats the call with the current group. Sharing first checks
 * purchase status, may show a coin dialog, then either downloads a video or shares text or an
 * image, and finally reports the share. The fields page, groupItem, keyword and isDelete carry
 * state between these calls, and page must be 1 before a fresh load so old rows are cleared. Every
 * network call runs on the io scheduler and handles its result on the main thread.
 */
package com.dalvedor.soft.android.joke.fragment

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.mine.JokeThumbUpBean
import com.dalvedor.module.sdk.net.apis.currency.CurrencyApi
import com.dalvedor.module.sdk.net.apis.joke.JokeGroupModel
import com.dalvedor.module.sdk.net.apis.joke.JokeModel
import com.dalvedor.module.sdk.net.apis.joke.JokeSourceApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.getObservable
import com.dalvedor.module.sdk.rx.transform
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.SimpleVideoDialogActivity
import com.dalvedor.module.sdk.ui.progressbar.DownloadDialogFragment
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.utils.copy
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.SharedPrefManager
import com.dalvedor.soft.android.joke.JokeSearchActivity
import com.dalvedor.soft.android.joke.MaterialShareView
import com.dalvedor.soft.android.joke.adapter.JokeListAdapter
import com.dalvedor.soft.android.joke.adapter.JokeSortAdapter
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.android.synthetic.main.module_mine_fragment_joke_source.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class JokeSourceFragment : BaseLoadingFragment() {
    val jokeSortAdapter by lazy { JokeSortAdapter() }
    private val jokeListAdapter by lazy { JokeListAdapter() }
    /**
     * Next page number to request. getJokeList clears the list when it is 1 and advances it after
     * each page that passes its end checks.
     */
    var page = 1
    /**
     * Read from the arguments in initView and sent with list, group, like and share requests; it
     * also decides whether the empty view shows the add button.
     */
    var type = 0
    /**
     * Currently selected group; while null, list loads use group id -1.
     */
    var groupItem: JokeGroupModel? = null
    private var mMaterialView: MaterialShareView? = null
    /**
     * Last non-null keyword given to getJokeList; load-more and group changes pass no keyword, so
     * they keep searching with this one.
     */
    var keyword = ""
    /**
     * Set by a successful delete so that the next getJokeGroup result reloads the list from page 1
     * and then clears the flag.
     */
    private var isDelete = false

    /**
     * Download folder for shared videos; lazy because requireContext only works once the fragment
     * is attached.
     */
    private val parentPath by lazy {
        FileUtil.getLocalFilePath(requireContext(), "download", "")
    }

    companion object {
        /**
         * The type is stored under "type", the key initView reads back; a fragment built without
         * this factory fails at that read.
         */
        fun newInstance(type: Int): JokeSourceFragment {
            val fragment = JokeSourceFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.module_mine_fragment_joke_source

    override fun initView() {
        type = arguments!!.getInt("type")

        rvSourceSort.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        rvSourceSort.adapter = jokeSortAdapter

        rvSourceList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        rvSourceList.adapter = jokeListAdapter
        // Listeners are wired after the adapters are set, because the load-more listener is bound
        // to rvSourceList.
        onClick()

        // The share view is attached to the activity's decor view, outside this fragment's layout.
        // A new one replaces the previous one on every initView call.
        mMaterialView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        mMaterialView = MaterialShareView(requireActivity())
        requireActivity().window.decorView.let {
            (it as ViewGroup).addView(mMaterialView)
        }
    }

    /**
     * Reports the list rows that are at least half visible as maps of id, 1-based rank and a zero
     * duration. It is posted so it measures after layout, and when the list has no data the
     * callback is never called.
     */
    fun getVisibleItem(callback: (List<Map<String, Any>>) -> Unit) {
        rvSourceList?.post {
            if (jokeListAdapter.data.isEmpty()) {
                return@post
            }
            val layoutManager = rvSourceList.layoutManager as LinearLayoutManager
            val rvRect = Rect()
            rvSourceList.getGlobalVisibleRect(rvRect)
            val last = layoutManager.findLastVisibleItemPosition()
            var first = layoutManager.findFirstVisibleItemPosition()
            val firstPercent = getItemPercent(layoutManager, rvRect, first)
            val lastPercent = getItemPercent(layoutManager, rvRect, last)
            // A single visible row counts only when at least half of it shows; for example, row 0
            // at 80% gives one map with rank 1.
            if (first == last && firstPercent >= 50) {

                val bean = jokeListAdapter.data[first]

                callback(
                    listOf(
                        mapOf(
                            "joke_id" to bean.jokeID,
                            "joke_rank" to first + 1,
                            "event_duration" to 0
                        )
                    ))
                return@post
            }
            // A first row under 50% is skipped, and the last row is included only at 50% or more.
            // Example: first 3 at 30% and last 7 at 60% gives subList(4, 8), rows 4 to 7 with
            // ranks 5 to 8.
            if (firstPercent < 50) {
                first += 1
            }
            // A range that subList rejects, for example when no row is laid out and both positions
            // are -1, yields an empty list, and the callback is still called with it.
            val visibleList = try {
                jokeListAdapter.data.subList(first, if (lastPercent >= 50) last + 1 else last)
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            val result = visibleList.mapIndexed { index, item ->
                mapOf(
                    "joke_id" to item.jokeID,
                    "joke_rank" to index + first + 1,
                    "event_duration" to 0
                )
            }
            callback(result)
        }
    }

    /**
     * Returns how much of the item's height lies inside the list's on-screen rect, as an integer
     * percent, or 0 when the position has no view. An item reaching past the list bottom is
     * measured from its top to that bottom: height 200, list bottom 1000 and item top 900 gives
     * 100 * 100 / 200 = 50.
     */
    private fun getItemPercent(layoutManager: LinearLayoutManager, rvRect: Rect, lastIndex: Int): Int {
        val view = layoutManager.findViewByPosition(lastIndex) ?: return 0
        val height: Int = view.height
        val itemRect = Rect()
        view.getGlobalVisibleRect(itemRect)
        val percent: Int = if (itemRect.bottom >= rvRect.bottom) {
            (rvRect.bottom - itemRect.top) * 100 / height
        } else {
            (itemRect.bottom - rvRect.top) * 100 / height
        }
        return percent
    }

    private fun onClick() {
        btn_add_now.setOnClickListener {
            TrackUtil.add(215)
            Launcher.enterMarketAddSource()
        }
        jokeListAdapter.setEnableLoadMore(true)
        // Load-more asks for the next page with the selected group id, or -1, and the current
        // type; the keyword argument is left null, so the stored keyword is reused.
        jokeListAdapter.setOnLoadMoreListener(
            { getJokeList(groupItem?.jokeGroupID ?: -1, type) }, rvSourceList
        )
        // Selecting a group clears every other selection flag, stores the group and reloads from
        // page 1.
        jokeSortAdapter.setOnSelectedChangeListener(object : JokeSortAdapter.OnSelectedChangeListener {
            override fun onChange(listItem: JokeGroupModel) {
                jokeSortAdapter.data.forEach { it.isSelect = false }
                listItem.isSelect = true
                groupItem = listItem
                resetData()
                jokeSortAdapter.notifyDataSetChanged()
            }
        })
        // The share button goes through the purchase check before sharing; the delete button asks
        // for confirmation before calling deleteJoke.
        jokeListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = (adapter as JokeListAdapter).data[position]
            if (view.id == com.dalvedor.module.biz.mine.R.id.mTvShare) {
                jokePurchaseStatus(item, adapter, position)
            } else if (view.id == R.id.tvSelfDelete) {
                TrackUtil.add(216)
                DalvedorMaterialDialog.Builder(mActivity)
                        .title("温馨提示")
                        .content("是否确认删除当前素材？")
                        .negativeText("否")
                        .positiveText("是")
                        .onPositive { dialog1 ->
                            dialog1.dismiss()
                            deleteJoke(item, position)
                        }
                        .build().show()
            }
        }
        // The viewer is opened with a one-element list starting at index 0.
        jokeListAdapter.onImageClickListener = {
            val urls = arrayListOf<String>()
            urls.add(it)
            Launcher.enterImageViewActivity(requireActivity(), 0, 0, urls, false)
        }
        jokeListAdapter.onVideoClickListener = {
            SimpleVideoDialogActivity.enterActivity(requireActivity(), it)
        }
        jokeListAdapter.onLikeClickListener = {
            jokeThumbUpEvent(it)
        }
    }

    /**
     * On a successful response the row is removed locally and the groups are reloaded; with
     * isDelete set, that reload also restarts the list. A response that is not ok changes nothing.
     */
    internal fun deleteJoke(item: JokeModel, position: Int) {
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, JokeSourceApi::class.java)
            .deleteCompanyJoke(item.jokeID, Session.getPKUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.isOk) {
                        jokeListAdapter.remove(position)
                        // Rows after the removed one are rebound so their positions match again,
                        // since the click handlers index the data by position.
                        jokeListAdapter.notifyItemRangeChanged(position, jokeListAdapter.data.size - position)
                        isDelete = true
                        // Group counts may change after a delete, and getJokeGroup drops groups
                        // whose count is 0.
                        getJokeGroup(type)
                    }
                }
                .subscribe(getObservable())
    }

    /**
     * Asks the server whether the user already bought the item, then either shows the coin dialog
     * or shares at once. A network error shows a toast; a response that is not ok does nothing.
     */
    private fun jokePurchaseStatus(item: JokeModel, adapter: JokeListAdapter, position: Int) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, CurrencyApi::class.java)
            .getJokePurchaseStatus(Session.getPKUser(), item.jokeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.isOk) {
                        // The stored status is replaced on each check; the `!!` throws when an ok
                        // response carries no data.
                        purchaseStatus = it.data!!
                        // The coin dialog appears only for items with a currency cost that are not
                        // yet purchased, and only when Session.isDalvedor is set. Every other
                        // successful check shares directly.
                        if (item.currency != 0 && !purchaseStatus && Session.isDalvedor) {
                            val coins = SharedPrefManager.getCoins()
                            ConsumeCoinsDialogFragment.newInstance(item.currency, coins, object : ConsumeCoinsDialogFragment.OnButtonClickListener {
                                override fun onPositiveClick(dialog: ConsumeCoinsDialogFragment, text: String) {
                                    // The dialog passes back its button text: "立即获取" opens the
                                    // coins screen without sharing, and any other text records the
                                    // purchase and shares right away, without waiting for the
                                    // record call.
                                    if (text == "立即获取") {
                                        Launcher.enterMyCoinsActivity()
                                    } else {
                                        // The coin count read before the dialog opened is passed
                                        // on, and addJokePurchaseRecord saves it minus the cost:
                                        // 50 coins and a cost of 10 store 40.
                                        addJokePurchaseRecord(item.jokeID, item.currency, coins)
                                        startShare(item, position, adapter)
                                    }
                                }
                            }).show(this@JokeSourceFragment.parentFragmentManager, "consume_coins_tag_dialog")
                        } else {
                            startShare(item, position, adapter)
                        }
                    }
                }
                .doOnError {
                    it.printStackTrace()
                    ToastUtils.showShortMsg(mActivity, "网络异常，请重试")
                }
                .subscribe(getObservable())

    }

    /**
     * Returns the text after the last '/', so "a/b/c.mp4" gives "c.mp4"; a path without '/' is
     * returned whole because lastIndexOf gives -1.
     */
    private fun path2FileName(path: String) = path.substring(path.lastIndexOf("/") + 1, path.length)

    /**
     * Videos are kept under parentPath by file name, so any URL ending in the same name maps to
     * the same local file.
     */
    private fun path2Uri(path: String): String {
        return "$parentPath/${path2FileName(path)}"
    }

    private var purchaseStatus = false
    /**
     * Items with fileType 1 are treated as video and the rest are shared through shareNow. The
     * share event is reported only once the share step runs, while the tracking call below fires
     * straight away, even before a download finishes.
     */
    internal fun startShare(item: JokeModel, position: Int, adapter: JokeListAdapter) {
        if (item.fileType == 1) {
            val local: String = path2Uri(item.videoUrl)
            // A file already on disk skips the download; otherwise the dialog and share event run
            // in the download-finished callback.
            if (File(local).exists()) {
                showShareVideoDialog(adapter.data[position].transformContent())
                jokeShareEvent(item, position)
            } else {
                DownloadDialogFragment
                    .newInstance(item.videoUrl, parentPath, path2FileName(item.videoUrl))
                    .apply {
                        setDescription("视频正在下载")
                        onDownloadFinishListener = { fileName, downloadDialog ->
                            downloadDialog.dismiss()
                            showShareVideoDialog(adapter.data[position].transformContent())
                            jokeShareEvent(item, position)
                        }
                    }.show(childFragmentManager, "download_dialog")
            }
        } else {
            shareNow(adapter, position)
            jokeShareEvent(item, position)
        }
        TrackUtil.add(897)
    }

    override fun initEvent() {}

    override fun initData() {
    }

    /**
     * Sends pkUser, jokeID and amount as JSON; currencyCoins is not sent and only feeds the local
     * balance update.
     */
    internal fun addJokePurchaseRecord(jokeID: Int, currency: Int, currencyCoins: Int) {
        val hashMap = linkedMapOf<String, Any>()
        hashMap["pkUser"] = Session.getPKUser()
        hashMap["jokeID"] = jokeID
        hashMap["amount"] = currency
        val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), Gson().toJson(hashMap))
        ApiManager.getInstance().getApiMenu(Session.SyncServer, CurrencyApi::class.java)
            .addJokePurchaseRecord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.isOk) {
                        // Only a data value of exactly 1 lowers the stored coin balance; any other
                        // successful response leaves it as it was.
                        if (it.data != null && it.data == 1) {
                            SharedPrefManager.saveCoins(currencyCoins - currency)
                        }
                    }
                }
                .subscribe(getObservable())
    }

    /**
     * The item text is always copied to the clipboard first. With isShareSameWithDalvedor, items
     * without an image are shared as text and others as the image rendered by mMaterialView;
     * otherwise the rendered image is saved to the fixed poster/material.png path, overwritten on
     * each share, and handed to the system share.
     */
    private fun shareNow(adapter: JokeListAdapter, position: Int) {
        val item = adapter.data[position]
        item.transformContent().copy(mActivity)
        if (Constants.isShareSameWithDalvedor()) {
            if (item.imageUrl.isEmpty()) {
                val entity = ShareEntity(mActivity, item.transformContent())
                ToShare.text(1, entity)
            } else {
                mMaterialView?.setImageUrl(requireContext(), item.imageUrl) {
                    val entity = ShareEntity(mActivity, it)
                    ToShare.image(1, entity)
                }
            }
        } else {
            mMaterialView?.setImageUrl(requireContext(), item.imageUrl) {
                val localFilePath = FileUtil.getLocalFilePath(requireContext(), "poster", "material.png")
                ImageUtil.saveBitmapToLocal(it, localFilePath)
                val message = KtShareMessage(1)
                message.imgUrl = localFilePath
                ToShare.system(mActivity, message)
            }
        }
    }

    /**
     * Loads one page of 10 items for the group and type, appends it and manages the load-more
     * state; results are tracked, and the keyword is saved to history only when results came back.
     */
    fun getJokeList(groupId: Int, type: Int, keyword: String? = null, isHistoryKeyword: Boolean = false) {
        // Page 1 means a fresh load, so existing rows are cleared before the request rather than
        // after it returns.
        if (this.page == 1) {
            this.jokeListAdapter.data.clear()
            this.jokeListAdapter.notifyDataSetChanged()
        }
        // A null keyword keeps the stored one; an empty string clears the search.
        if (keyword != null) {
            this.keyword = keyword
        }

        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, JokeSourceApi::class.java)
                .getJokes(groupId, Session.getPKCompany(), Session.getPKUser(), type, page, 10 ,this.keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.isOk) {
                        val data = it.data
                        // The empty view is shown only for an empty first page; any other ok
                        // response hides it.
                        val isShow = page == 1 && data!!.isEmpty()
                        updateEmptyView(isShow, type)
                        // An empty later page ends load-more without adding rows or tracking.
                        if (page > 1) {
                            if (data!!.isEmpty()) {
                                jokeListAdapter.loadMoreEnd()
                                return@doOnNext
                            }
                        }
                        jokeListAdapter.addData(data!!)
                        jokeListAdapter.notifyDataSetChanged()

                        track(groupId, this.keyword, data.size, isHistoryKeyword)
                        if (data.isNotEmpty()) {
                            JokeSearchActivity.saveKeyword(this.keyword)
                        }

                        // A short page of 1 to 9 items ends load-more. A full page advances page;
                        // an empty first page also falls through here, so page becomes 2.
                        if (data.isNotEmpty() && data.size < 10) {
                            jokeListAdapter.loadMoreEnd()
                            return@doOnNext
                        }
                        page++
                        jokeListAdapter.loadMoreComplete()
                    }
                }
                .subscribe(getObservable())
    }

    private fun updateEmptyView(isShow: Boolean, type: Int) {
        // Does nothing when the fragment's view is gone. The add button is shown only for type 1.
        view?.findViewById<View>(R.id.rl_joke_empty_container)?.let {
            if (isShow) {
                it.visibility = View.VISIBLE
                if (type == 1)
                    it.findViewById<Button>(R.id.btn_add_now).visibility = View.VISIBLE
                else
                    it.findViewById<Button>(R.id.btn_add_now).visibility = View.GONE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up the group's 1-based position in the sort row; an id not found leaves rank 0 and an
     * empty name. Both events fire only when results came back, the second only with a non-empty
     * keyword.
     */
    private fun track(groupId: Int, keyword: String, size: Int, isHistoryKeyword: Boolean) {
        var tagRank: Int = 0
        var tagName = ""
        for ((index, value) in jokeSortAdapter.data.withIndex()) {
            if (value.jokeGroupID == groupId) {
                tagRank = (index + 1)
                tagName = value.groupName
                break
            }
        }
        if (size > 0) {
            TrackUtil.add(187,
                    "",
                    mapOf(
                            "tag_rank" to tagRank,
                            "tag_id" to groupId,
                            "tag_name" to tagName
                    ))
            if (keyword.isNotEmpty()) {
                TrackUtil.add(192,
                        "",
                        mapOf(
                                "key_word" to keyword,
                                "is_history_word" to isHistoryKeyword,
                                "tag_rank" to tagRank,
                                "tag_id" to groupId,
                                "tag_name" to tagName,
                                "result_number" to size
                        ))
            }
        }
    }

    /**
     * Rebuilds the group row: groups with a count of 0 are removed, for type 0 the group named
     * "卖家具" is removed too unless showFurniture is set, and one fixed entry is put first.
     */
    fun getJokeGroup(type: Int, groupId: Int = 0, showFurniture: Boolean = false) {
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, JokeSourceApi::class.java)
                .getJokeGroups(type, Session.getPKCompany())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.isOk) {
                        val data = it.data!!.toMutableList()
                        val iterate = data.listIterator()
                        while (iterate.hasNext()) {
                            val next = iterate.next()
                            if (next.count == 0) {
                                iterate.remove()
                                continue
                            }
                            if (type == 0 && !showFurniture && next.groupName == "卖家具") {
                                iterate.remove()
                            }
                        }
                        // This entry is inserted ahead of all server groups on every load, so
                        // data.size is never below 1.
                        data.add(0, JokeGroupModel(
                                -1,
                                "推荐",
                                Session.getPKUser(),
                                Session.getPKCompany(),
                                1,
                                true))
                        jokeSortAdapter.data.clear()
                        jokeSortAdapter.addData(data)
                        // A non-zero groupId marks only the matching entry as selected; the
                        // default 0 keeps the flags built above.
                        if (groupId != 0) {
                            for (item in jokeSortAdapter.data) {
                                item.isSelect = item.jokeGroupID == groupId
                            }
                        }
                        // For type 1, a list holding only the fixed entry shows the empty
                        // container. Otherwise, after a delete, the list restarts at page 1 with
                        // group -1 and type 1.
                        if (data.size == 1 && type == 1) {
                            view?.findViewById<View>(R.id.rl_joke_empty_container)?.visibility = View.VISIBLE
                        } else if (isDelete) {
                            page = 1
                            isDelete = false
                            getJokeList(-1, 1)
                        }
                    }
                }
                .subscribe(getObservable())
    }

    /**
     * Posts the item id, the fragment type and the user as JSON; only errors are handled, by
     * printing them.
     */
    private fun jokeThumbUpEvent(item: JokeModel) {
        val jokeThumbUpBean = JokeThumbUpBean(item.jokeID, type, Session.getPKUser())
        val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), AppLike.gson.toJson(jokeThumbUpBean))

        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, JokeSourceApi::class.java)
                .jokeThumbUpEvent(body)
                .compose(transform("JokeSourceFragment"))
                .doOnError {
                    it.printStackTrace()
                }
                .subscribe(getObservable())
    }

    /**
     * On an ok response the local share count grows by one and the row is rebound; otherwise the
     * server message is shown as a toast.
     */
    private fun jokeShareEvent(item: JokeModel, position: Int) {
        val hashMap = linkedMapOf<String, Any>()
        hashMap["jokeID"] = item.jokeID
        hashMap["type"] = type
        hashMap["pkUser"] = Session.getPKUser()
        hashMap["updateTime"] = item.updateTime
        val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), AppLike.gson.toJson(hashMap))
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, JokeSourceApi::class.java)
                .jokeShareEvent(body)
                .compose(transform("JokeSourceFragment"))
                .doOnNext {
                    if (it.isOk) {
                        item.shareCount += 1
                        jokeListAdapter.notifyItemChanged(position)
                    } else {
                        ToastUtils.showShortMsg(mActivity, it.msg)
                    }
                }
                .doOnError {
                    it.printStackTrace()
                }
                .subscribe(getObservable())
    }

    /**
     * Copies the text, then shows a dialog with its negative button hidden. The positive button
     * starts the launcher activity of another app by explicit component, and a toast is shown when
     * that app is missing.
     */
    private fun showShareVideoDialog(shareContent: String) {
        shareContent.copy(mActivity)
        AlertDialogFragment.newInstance("分享提醒", "视频保存成功，请至微信上传视频分享",
            object : AlertDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                    try {
                        val intent = Intent("android.intent.action.MAIN")
                        val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                        intent.addCategory("android.intent.category.LAUNCHER")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.component = cmp
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.showShortMsg(requireActivity(), "检查到您手机没有安装微信，请安装后使用该功能")
                    }
                }

                override fun onNegativeClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                }
            }).apply {
            positiveText = "去分享"
            negativeVisibility = false
        }.show(childFragmentManager, "simple_alert_dialog")
    }

    /**
     * Resetting page makes getJokeList clear the old rows; the stored keyword is kept.
     */
    private fun resetData() {
        page = 1
        getJokeList(groupItem?.jokeGroupID ?: -1, type)
    }

}
