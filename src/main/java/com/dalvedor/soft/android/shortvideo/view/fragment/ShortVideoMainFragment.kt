/*
 * Builds the short-video home screen: a banner carousel filled from a network request, plus a set
 * of entry points that open other screens. initView sets up the banner, initData fetches the
 * banner items, and initEvent wires up the clicks. The banner click handler looks up bannerList by
 * the clicked page's position, so the list and the banner's images must stay in the same order.
 * Several handlers cast mActivity to ShortVideoMainActivity, so that activity must be the host.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import android.os.Bundle
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.domain.model.video.res.ShortVideoBannerRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.WebHelper
import com.dalvedor.module_common.ui.banner.BannerImageAdapter
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.shortvideo.delegate.CKMainDelegate
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_shortvideo_main.view.*

class ShortVideoMainFragment : BaseLoadingFragment() {
    // Holds the banner items in display order; each successful fetch replaces the whole list, so a
    // banner position always maps to the matching item.
    private val bannerList = mutableListOf<ShortVideoBannerRes.ItemBean>()

    override fun getLayoutId() = R.layout.fragment_shortvideo_main

    override fun initView() {
        // The view must already exist here because of view!!; the banner is tied to the fragment
        // lifecycle and given an interval of 1500.
        view!!.bannerView.setLifecycleRegistry(lifecycle)
            .setAdapter(BannerImageAdapter())
            .setInterval(1500)
    }

    override fun initData() {
        getHomeBanner()
    }

    override fun initEvent() {
        view!!.bannerView.setOnPageClickListener { _, position ->
            val bundle = Bundle()
            // The clicked item's link is passed under the "msg" key, and "isHideMenu" set to true
            // asks the web screen to hide its menu.
            bundle.putString("msg", bannerList[position].linkUrl)
            bundle.putBoolean("isHideMenu", true)
            Launcher.enterX5WebActivityWithBundle(bundle)
        }

        view!!.clMaterial.setOnShakeLessClickListener {
            (mActivity as ShortVideoMainActivity).goMaterial()
        }

        view!!.clFree.setOnShakeLessClickListener {
            (mActivity as ShortVideoMainActivity).goFreeShot()
        }

        view!!.llAIClip.setOnClickListener {
            Launcher.enterAiClipActivity()
        }

        view!!.llCut.setOnShakeLessClickListener {
            (mActivity as ShortVideoMainActivity).goEditor(true)
        }

        view!!.llExtract.setOnShakeLessClickListener {
            Launcher.enterAiExtractActivity()
        }

        view!!.llPrompter.setOnShakeLessClickListener {
            CKMainDelegate(requireActivity()).startRecord(0, DetailModel(), 3)
        }


        view!!.llAccount.setOnShakeLessClickListener {
            (mActivity as ShortVideoMainActivity).goAccount()
        }

        view!!.llLearn.setOnShakeLessClickListener {
            Launcher.enterCollegeHomeActivity(null)
        }

        view!!.llDigital.setOnShakeLessClickListener {
            WebHelper.goDigital()
        }

        view!!.clAiFree.setOnShakeLessClickListener {
            Launcher.enterAiFreeMakeActivity()
        }

        view!!.clAiMaterial.setOnShakeLessClickListener {
            Launcher.enterHousePickActivity(requireActivity(), 11, 1)
        }
    }

    private fun getHomeBanner() {
        // The request runs on the io scheduler and results arrive on the main thread, so the list
        // and banner updates below run on the UI thread.
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getHomeBanner()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // When data is null, the current list and banner are left unchanged.
                it.data?.let { bean ->
                    bannerList.clear()
                    bannerList.addAll(bean.items)
                    // view? skips the banner update if the response arrives after the view was
                    // destroyed; the banner receives only the image paths, in list order.
                    view?.bannerView?.create(bannerList.map { item -> item.bannerImagePath })
                }
            }
            .doOnError {
                // A failed request shows a warning toast and leaves the banner unchanged.
                ToastUtils.showWarnMsg(activity, "数据获取失败")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

}
