/*
 * Shows invitation posters fetched from the server in a looping ViewPager with a dot indicator,
 * and shares the poster on the current page through InviteShareDialog. initData starts the
 * request, and a successful response with data builds one InvitePosterFragment per background URL
 * in initViewPager. fragmentList holds the fragments in pager order, so a pager index addresses
 * its fragment directly when sharing. The title-bar menu opens the invitation-record web page for
 * the current user and city.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.res.SharePosterImageBean
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.tablayout.adapter.BasePagerAdapter
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.view.dialog.InviteShareDialog
import com.dalvedor.soft.android.shortvideo.view.fragment.InvitePosterFragment
import kotlinx.android.synthetic.main.activity_invite_center.*

class InviteCenterActivity: BaseLoadingActivity() {

    // Pager order with one padding copy at each end: the last poster first, then every poster,
    // then the first poster again.
    private val fragmentList = mutableListOf<InvitePosterFragment>()

    override fun getLayoutId(): Int = R.layout.activity_invite_center

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        getSharePosterImage()
    }

    override fun initEvent() {
        // Builds the invitation-record URL from the session's user and city codes and opens it in
        // the web activity with its menu hidden.
        titleBar.setOnMenuClickListener {
            val mPkUser = Session.getPKUser()
            val cityCode = Session.getCityCode()
            val url =
                "${Constants.VSHOW_SERVER}marketingUser/#/invitationRecord?pkUser=${mPkUser}&cityCode=${cityCode}"
            val bundle = Bundle()
            bundle.putString("msg", url)
            bundle.putBoolean("isHideMenu", true)
            Launcher.enterX5WebActivityWithBundle(bundle)
        }

        tvInvite.setOnShakeLessClickListener {
            val position = viewPager.currentItem
            // The pager index equals the fragment's index in fragmentList, and the dialog opens
            // only once that fragment can return a bitmap.
            val bitmap = fragmentList[position].getBitmap()
            if (bitmap != null) {
                InviteShareDialog.create(this, bitmap).show()
            }
        }
    }

    // Shows the loading view on subscribe and hides it on terminate, which covers both success and
    // error; a response that is not ok or has null data leaves the pager empty.
    private fun getSharePosterImage() =
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .getSharePosterImage()
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                if (!it.isOk) return@doOnNext

                val list = it.data
                if (list != null) {
                    initViewPager(list.map { bean: SharePosterImageBean -> bean.bgUrl })
                }
            }
            .doOnError {
                ToastUtils.showShortMsg(this, "数据获取失败！")
            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())

    // Precondition: urls must be non-empty, because the padding copies read its first and last
    // entries.
    private fun initViewPager(urls: List<String>) {
        urls.forEach {
            fragmentList.add(InvitePosterFragment.newInstance(it))
        }

        // Example: urls [A, B, C] give the list [C, A, B, C, A] of size 5.
        fragmentList.add(0, InvitePosterFragment.newInstance(urls[urls.size - 1]))
        fragmentList.add(InvitePosterFragment.newInstance(urls[0]))

        val adapter = BasePagerAdapter(supportFragmentManager, fragmentList)

        viewPager.adapter = adapter
        // Index 1 is the first real poster, so the user can swipe left onto the padding copy of
        // the last poster.
        viewPager.currentItem = 1
        // Keeping every page alive means the padding copies are already built when the pager jumps
        // between ends.
        viewPager.offscreenPageLimit = fragmentList.size

        setLayoutDot(urls.size, 0)

        // Pages within one page width of centre shrink linearly from 1.0 to 0.9, e.g. position 0.5
        // gives 0.95; anything farther stays at 0.9.
        viewPager.setPageTransformer(true) { page, position ->
            if (position < -1 || position > 1) {
                page.scaleX = 0.9F
                page.scaleY = 0.9F
            } else {
                page.scaleX = 1.0F - Math.abs(position) * 0.1F
                page.scaleY = 1.0F - Math.abs(position) * 0.1F
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                openStatus: Int
            ) {
                // Jumps happen only once a scroll has fully settled on a padding page. With [C, A,
                // B, C, A], resting on 0 jumps to 3 (real C) and resting on 4 jumps to 1 (real A),
                // without animation so the swap is invisible.
                if (positionOffset == 0F) {
                    when (position) {
                        0 -> {
                            viewPager.setCurrentItem(fragmentList.size - 2, false)
                        }
                        fragmentList.size - 1 -> {
                            viewPager.setCurrentItem(1, false)
                        }
                        else -> {

                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Only real pages 1..urls.size move the indicator, mapped to dot index position -
                // 1; padding pages are skipped because the jump selects the matching real page.
                if (position in 1..urls.size) {
                    setLayoutDot(urls.size, position - 1)
                }
            }

        })
    }

    // Rebuilds the whole indicator on each call, drawing one 16×16 px oval per poster with 13 px
    // side margins, and highlights only the dot at index position.
    private fun setLayoutDot(dots: Int, position: Int) {
        llDot.removeAllViews()
        for (i in 0 until dots) {
            val dot = ShapeView(this)
            dot.buildShape().setShapeType(GradientDrawable.OVAL)
            when (i) {
                position -> dot.buildShape().setSolidColorRes(com.dalvedor.dynamic.R.color.color_0f8cff)
                else -> dot.buildShape().setSolidColorRes(com.dalvedor.dynamic.R.color.color_bbbbbb)
            }
            val params = LinearLayout.LayoutParams(16, 16)
            params.setMargins(13, 0, 13, 0)
            dot.layoutParams = params
            llDot.addView(dot)
        }
    }
}
