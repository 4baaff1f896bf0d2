/*
 * A single-house picker list whose choice is returned to the calling activity as a share message.
 * Tapping a row asks for confirmation, showing the recipient name taken from the parent fragment's
 * "name" argument. Confirming fetches the house detail through HouseDetailViewModel, and the
 * LiveData result triggers sendToChat. sendToChat requests a share URL and finishes the activity
 * with result code 1 and a KtShareMessage extra. The dialog's other button opens the house detail
 * screen, and a HouseDetailBackEvent of type 4 sends that detail the same way.
 */
package com.dalvedor.module.biz.house.list.pick

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.dalvedor.module.biz.house.housedetail.viewmodel.HouseDetailViewModel
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseDetailBackEvent
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HousePickSingleInnerFragment : HouseListInnerFragment() {
    private lateinit var houseDetailViewModel: HouseDetailViewModel
    /**
     * Stays empty when the parent fragment or its arguments are absent, so the dialog content is
     * then empty.
     */
    private var name: String = ""

    override fun initView() {
        super.initView()
        name = if (parentFragment != null
            && parentFragment!!.arguments != null
        ) parentFragment!!.arguments!!.getString("name") ?: ""
        else ""
        // Screening is hidden and sortTopStatus forced to 0 before resetData(false) loads the
        // first page with these settings.
        mHouseScreeningLayout.visibility = View.GONE
        queryMap.sortTopStatus = 0
        houseDetailViewModel = ViewModelProviders.of(this).get(HouseDetailViewModel::class.java)
        houseDetailViewModel.detailLiveData.observe(
            this
        ) { entity ->
            val detail = entity?.houseDetailResponse
            // A null detail ends the flow here, only hiding the loading shown in
            // getHouseDetailThenSendUrl.
            if (detail == null) {
                hideLoading()
                return@observe
            }
            sendToChat(detail)
        }
        houseListAdapter.setOnItemClickListener { adapter, view, position ->
            houseListAdapter.getItem(position)?.let { houseList ->
                selectHouseFromChat(houseList)
            }
        }
        resetData(false)
    }

    // 确定发送给消息
    private fun selectHouseFromChat(house: HouseListEntity) {
        DalvedorMaterialDialog.Builder(mActivity)
            .title("确定发送给:")
            .content(name)
            .positiveText("确定")
            .negativeText("房源详情")
            .isCancelable(true)
            .onPositive { dialog ->
                dialog.dismiss()
                getHouseDetailThenSendUrl(house.PKHouse)
            }
            .onNegative { dialog ->
                dialog.dismiss()
                // The 4 passed here is the same value onHouseDetailBackEvent checks before sending
                // a detail.
                Launcher.enterHouseDetail(
                    HouseType.valueOf(
                        houseType
                    ), house.PKHouse, house.PKHouseDeal, 4
                )
            }
            .build()
            .show()
    }

    /**
     * duration and eventId are not used. The loading overlay appears only on resets. Non-ok
     * responses are skipped, and ok responses must carry data and houseList or the !! throws
     * inside the stream.
     */
    override fun refreshData(
            isReset: Boolean,
            showHouseCount: Boolean,
            duration: Boolean,
            eventId: Int
    ) {
        if (isReset) {
            showLoading()
        }
        houseListApi.getHouseList(pageIndex, queryMap.toQueryMap())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (!it.isOk) {
                    return@doOnNext
                }
                val data = it.data!!
                val houseList = data.houseList!!
                handleData(isReset, houseList, data.totalCount, showHouseCount)
            }
            .doOnTerminate {
                if (isReset) {
                    hideLoading()
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchMessageEvent(event: HouseSearchEvent) {
        // Only search events whose sourceType is 21 refresh this list; others are ignored.
        if (event.sourceType != 21) {
            return
        }
        dealKeywordRefresh(event)
    }

    private fun getHouseDetailThenSendUrl(pkHouse: String) {
        showLoading()
        houseDetailViewModel.getDetail(
            HouseType.valueOf(
                houseType
            ), pkHouse, ""
        )
    }

    /**
     * The screen closes only when the response is ok and carries a URL. Otherwise it stays open,
     * and loading is hidden when the request ends.
     */
    private fun sendToChat(houseDetail: HouseDetailResponse) {
        showLoading()
        ApiManager.getInstance().shareService.snsGetShareUrl(
            houseDetail.house?.PKHouse,
            houseType, 0, 2, -1, 0
        )
            .compose(RxKtSchedulers.transform(activity as BaseLoadingActivity))
            .doOnNext {
                if (it.isOk) {
                    val url = it.data ?: return@doOnNext
                    val ktShareMessage = KtShareMessage(
                        houseDetail,
                        HouseType.valueOf(
                            houseType
                        ), -1, url
                    )
                    val intent = Intent()
                    intent.putExtra("KtShareMessage", ktShareMessage)
                    // Result code 1 is used rather than RESULT_OK (-1), so the caller must test
                    // for 1.
                    activity?.setResult(1, intent)
                    activity?.finish()
                }
            }
            .doOnTerminate {
                hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseDetailBackEvent(event: HouseDetailBackEvent) {
        val houseDetailResponse = event.HouseDetail!!
        // Only type 4 events are forwarded to sendToChat.
        if (event.type == 4) {
            sendToChat(houseDetailResponse)
        }
    }
}
