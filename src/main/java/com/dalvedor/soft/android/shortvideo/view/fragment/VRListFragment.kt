/*
 * Shows a paged, filterable list of VR house listings and sends taps to detail, make or
 * video-conversion flows. On start it asks the server for the company's VR account status and for
 * the filter options. Filter changes, pull-to-refresh and load-more all go through getVRList,
 * which sends the shared vrListReq with the current page. handleData then replaces or appends rows
 * and decides whether more pages remain, moving page forward only when they do. Item taps first
 * require both storage permissions, then checkStatus gates entry on the item's source type and
 * video conversion state.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import android.Manifest
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.ClueModel
import com.dalvedor.module.sdk.domain.model.video.req.VRListReq
import com.dalvedor.module.sdk.domain.model.video.req.VRToVideoReq
import com.dalvedor.module.sdk.domain.model.video.res.VRListRes
import com.dalvedor.module.sdk.net.apis.LoginApi
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout
import com.dalvedor.module_common.utils.IntentUtils
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.databinding.LayoutVrLoadingEmptyBinding
import com.dalvedor.soft.android.shortvideo.filter.filtertitile.VRFilterLayout
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.adapter.VRListAdapter
import com.dalvedor.soft.android.vr.view.introduce.VrIntroduceActivity
import com.zyq.easypermission.EasyPermissionHelper

class VRListFragment : BaseLoadingFragment() {

    /**
     * One-based page number sent with the next list request; filter changes and refresh reset it
     * to 1, and only handleData moves it forward, after a page that leaves more to load.
     */
    private var page: Int = 1
    private val commonLoadMoreView = CommonLoadMoreView()
    /**
     * Reused for every list call, so filter values set from the filter bar carry over into later
     * load-more and refresh requests and are also passed to search.
     */
    private val vrListReq = VRListReq()
    /**
     * Reused for every conversion submission; addVRToVideoTask overwrites all three of its fields
     * before each call.
     */
    private val vrToVideoReq = VRToVideoReq()
    private val adapter: VRListAdapter = VRListAdapter()
    override fun getLayoutId(): Int = R.layout.module_find_shortvideo_vr
    override fun isLazyLoad(): Boolean = false

    override fun initView() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeColors(com.dalvedor.dynamic.R.color.color_0f8cff.toColorInt())
        // Copies the four chosen filter values into the shared request and restarts from page 1,
        // so the response replaces the list instead of appending to it.
        requireView().findViewById<VRFilterLayout>(R.id.vrFilter).onFilterResultListener = { houseType, myHouse, shotStatus, sourceType ->
            vrListReq.houseType = houseType
            vrListReq.isMyHouse = myHouse
            vrListReq.shot_status = shotStatus
            vrListReq.sourceType = sourceType
            page = 1
            getVRList()
        }

        adapter.apply {
            setEnableLoadMore(true)
            setLoadMoreView(commonLoadMoreView)
            // Load-more sends the current page value, which handleData has already moved past the
            // last page it loaded.
            setOnLoadMoreListener({
                getVRList()
            }, requireView().findViewById(R.id.rvList))
        }
        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        // The default empty view offers two actions: applying for VR use through addRule, or
        // opening the make screen with fixed arguments; getVRAccount may later replace this view.
        val emptyViewBinding = LayoutVrLoadingEmptyBinding.inflate(LayoutInflater.from(context))
        emptyViewBinding.tvGo.setOnShakeLessClickListener { addRule() }
        emptyViewBinding.tvTry.setOnShakeLessClickListener { Launcher.enterVRMakeActivity("00000000-0000-0000-0000-000000000000", 1, 1) }
        adapter.setEmptyView(emptyViewBinding.root)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // No list request is made here; the list is fetched only from the filter callback,
        // pull-to-refresh or load-more.
        getVRAccount()
        getVRTab()
    }

    override fun initEvent() {
        requireView().findViewById<ShapeLinearLayout>(R.id.llSearch).setOnShakeLessClickListener {
            // Search gets the current house type, own-house flag and shot status, but not the
            // source type.
            Launcher.enterVRSearchResultActivity(vrListReq.houseType, vrListReq.isMyHouse, vrListReq.shot_status)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            page = 1
            getVRList()
        }
        // If either storage permission is missing, the user is sent to the permission settings and
        // nothing is tracked or opened.
        adapter.setOnItemShakeLessClickListener { _, i ->
            if (!EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                IntentUtils.jumpPermissionSetting(requireContext(), "读取存储权限")
                return@setOnItemShakeLessClickListener
            }
            TrackUtil.add(959)
            val itemBean = adapter.data[i] as VRListRes.ItemBean
            // Shot status 1 opens the detail screen with the item's video path right away; any
            // other status must pass checkStatus before the make screen opens.
            if (itemBean.shot_status == 1) {
                Launcher.enterVRDetailActivity(itemBean.pkHouse, itemBean.houseType, itemBean.userVideoPath
                        , itemBean.houseIndexImage, itemBean.sourceType)
            } else {
                checkStatus(itemBean) {
                    Launcher.enterVRMakeActivity(itemBean.pkHouse, itemBean.houseType, itemBean.sourceType)

                }
            }
        }
        adapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            if (!EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                IntentUtils.jumpPermissionSetting(requireContext(), "读取存储权限")
                return@setOnItemChildClickWithTagListener
            }
            // Only child views tagged "make" lead anywhere; other tags do nothing after the
            // permission check.
            if (tag == "make") {
                val jsonMap = mapOf(
                        "type" to 1
                )
                TrackUtil.add(958, "", jsonMap)

                val itemBean = adapter.data[holder.getListPosition()] as VRListRes.ItemBean
                checkStatus(itemBean) {
                    Launcher.enterVRMakeActivity(itemBean.pkHouse, itemBean.houseType, itemBean.sourceType)

                }
            }
        }
    }

    /**
     * 获取VR看房列表筛选项
     */
    private fun getVRTab() {
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
                .getVRTab()
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { baseResponse ->
                    if (!baseResponse.isOk) return@doOnNext
                    baseResponse.data?.let {
                        requireView().findViewById<VRFilterLayout>(R.id.vrFilter).initData(it)
                    }
                }
                .doOnError { ToastUtils.showShortMsg(mActivity, "数据获取失败！") }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取VR看房列表
     */
    private fun getVRList() {
        vrListReq.page = page
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
                .getVRList(vrListReq)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { baseResponse ->
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                    }
                    // A non-OK response marks load-more as failed and leaves page unchanged, so
                    // the next attempt asks for the same page again.
                    if (!baseResponse.isOk) {
                        adapter.loadMoreFail()
                        return@doOnNext
                    }
                    baseResponse.data?.let {
                        handleData(it)
                    }
                }
                .doOnError {
                    // Stream errors also fail the load-more footer and show a failure toast.
                    adapter.loadMoreFail()
                    ToastUtils.showShortMsg(mActivity, "数据获取失败！")
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 处理VR看房列表
     */
    private fun handleData(response: VRListRes) {
        val list = response.items
        val count = response.totalCount
        // Page 1 always replaces the adapter data; later pages are appended only when they hold at
        // least one row.
        if (page == 1) adapter.setNewData(list)
        else if (!list.isNullOrEmpty()) adapter.addData(list)
        // Because && binds tighter than ||, paging ends when a later page comes back empty or when
        // the loaded row count equals totalCount. Example with totalCount 25 and ten rows per
        // page: page 1 gives 10 rows and page becomes 2, page 2 gives 20 and page becomes 3, page
        // 3 adds 5 to make 25, so loading ends with page still at 3.
        if (page > 1 && list.isEmpty() || adapter.data.size == count) {
            commonLoadMoreView.setLoadEndText("已显示所有数据")
            adapter.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreComplete()
        }
    }

    /**
     * Source type 2 skips the conversion check and runs next at once. For other items
     * vr2videoStatus decides: 0 offers to start conversion without running next, 1 only shows a
     * toast, 2 runs next, and any other value does nothing.
     */
    private fun checkStatus(item: VRListRes.ItemBean, next: () -> Unit) {
        if (item.sourceType == 2) {
            next()
        } else {
            when (item.vr2videoStatus) {
                // 0未生成、1生成中、2已生成
                0 -> {
                    val dialog = CommonDialog.create(requireActivity(), "", "该房源VR视频尚未生成，是否立即生成。")
                    dialog.setOnSureClick {
                        // Confirming only submits a conversion task; the user has to tap again
                        // once the status reaches 2 to go on.
                        addVRToVideoTask(item.pkHouse, item.houseType, item.houseDealDalvedorID)
                    }
                    dialog.show()
                }
                1 -> ToastUtils.showShortMsg(mActivity, "该视频正在生成，请耐心等待。")
                2 -> next()
                else -> {}
            }
        }
    }

    /**
     * 转视频
     */
    private fun addVRToVideoTask(pkHouse: String, houseType: Int, houseDealDalvedorID: Int) {
        vrToVideoReq.pkHouse = pkHouse
        vrToVideoReq.houseType = houseType
        vrToVideoReq.houseDealDalvedorID = houseDealDalvedorID
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
                .addVRToVideoTask(vrToVideoReq)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { baseResponse ->
                    if (!baseResponse.isOk) return@doOnNext
                    baseResponse.data?.let {
                        // The success toast appears only when result is true; a false result or a
                        // non-OK response shows nothing.
                        if (it.result) ToastUtils.showShortMsg(mActivity, "提交成功，预计需要几分钟。")
                    }
                }
                .doOnError { ToastUtils.showShortMsg(mActivity, "数据提交失败！") }
                .doOnComplete {}
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 提交VR看房使用申请
     */
    private fun addRule() {
        // The description joins the current time, user name and role name with no separator before
        // the first name.
        val dynamicDescription: String = (
                DateUtils.getTimeNow()
                        + Session.getUserName() + "("
                        + Session.myself?.roleName
                        + ")客户从手机示例VR探盘提交了一个VR看房使用申请"
                )
        val deskInfo = "客户从手机示例VR探盘提交了一个VR看房使用申请"
        val mClueModel = ClueModel(
                Session.getPKUser(),
                Session.getUserName(),
                Session.getCellphone(), dynamicDescription, 9, 18,
                deskInfo
        )
        // Submits the user's identity, phone number and both descriptions as a clue record built
        // from the session.
        ApiManager.getInstance().getWZApply().addClueSale(mClueModel).compose(RxKtSchedulers.transform(this))
                .doOnNext { baseResponse ->
                    if (!baseResponse.isOk) {
                        ToastUtils.showShortMsg(mActivity, baseResponse.msg)
                    }
                }
                .doOnError { ToastUtils.showShortMsg(mActivity, "数据提交失败！") }
                .doOnComplete {
                    // This runs in doOnComplete, so the intro screen opens after the stream
                    // completes even when the response was not OK and a toast was shown; an error
                    // ends the stream without completing, so it is not opened then.
                    VrIntroduceActivity.startActivity(mActivity)
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * When the account status is non-zero, the default empty view is replaced by a plain tip view
     * without the apply and try buttons; status 0, a non-OK response or null data keep the default
     * view.
     */
    private fun getVRAccount() {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, LoginApi::class.java)
                .getVRAccount(Session.getPKCompany())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { baseResponse ->
                    if (baseResponse.isOk) {
                        baseResponse.data?.let {
                            if (it.status == 0) return@doOnNext
                            val view = HouseListEmptyView(mActivity)
                            view.setTipText("没有符合条件的VR探盘哦~")
                            adapter.setEmptyView(view)
                        }
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the list when the fragment's view is destroyed.
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = null
    }
}
