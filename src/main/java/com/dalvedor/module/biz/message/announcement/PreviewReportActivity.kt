/*
 * Shows a swipeable preview of one deal report in five templates and lets the user save the
 * visible one to the gallery or send it to the server. The report data comes from ARouter
 * injection, and the template images are downloaded first when missing; pages are built only after
 * that. The pager holds seven pages: a copy of template 5 before the five real ones and a copy of
 * template 1 after them. A page listener jumps from those copies to the matching real page so that
 * swiping loops.
 */
package com.dalvedor.module.biz.message.announcement

import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.announcement.fragment.PreviewReportFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.message.DealReportEntity
import com.dalvedor.module.sdk.domain.model.message.SendDealReportEntity
import com.dalvedor.module.sdk.net.apis.MessageApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.tablayout.adapter.BasePagerAdapter
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import kotlinx.android.synthetic.main.module_message_activity_announcement_preview_report.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class PreviewReportActivity : BaseLoadingActivity() {
    /**
     * This default is replaced in initView when ARouter injection reads the "entity" extra.
     */
    @JvmField
    @Autowired
    var entity: SendDealReportEntity = SendDealReportEntity()

    private val fragmentList = mutableListOf<PreviewReportFragment>()
    /**
     * This is an index into fragmentList, including the two loop copies, and it selects the page
     * the save and send buttons act on.
     */
    private var showIndex = 0
    private lateinit var mPagerAdapter: BasePagerAdapter

    override fun getLayoutId(): Int = R.layout.module_message_activity_announcement_preview_report

    override fun initView() {
        // Injection must run before any template is built, because getDealReportEntity reads
        // entity.
        ARouter.getInstance().inject(this)

        if(DealReportManager.checkIsDownFinish(this)) {
            initTemplate()
        }else{
            val dialog = DalvedorLoadingDialog.create(this)
            dialog.show()
            DealReportManager.downDealReportBg(this) {
                dialog.dismiss()
                if (!it) "战报模板下载失败".toast()
                // Pages are built even when the download fails. Item 1 is set here again because
                // the adapter only exists after initTemplate, so the earlier call in initEvent had
                // no pages to select.
                initTemplate()
                mViewPager.currentItem = 1
            }
        }
    }

    /**
     * Builds the seven pages in the order 5,1,2,3,4,5,1, so the real templates sit at indices 1 to
     * 5.
     */
    fun initTemplate() {
        for (i in 1..5) {
            fragmentList.add(PreviewReportFragment.newInstance(getDealReportEntity(i)))
        }

        //向fragmentList最前面添加一个模板是 5 的fragment，作用是通过viewPager实现模板的循环滑动
        fragmentList.add(0, PreviewReportFragment.newInstance(getDealReportEntity(5)))
        //向fragmentList最后面添加一个模板是 1 的fragment，作用是通过viewPager实现模板的循环滑动
        fragmentList.add(PreviewReportFragment.newInstance(getDealReportEntity(1)))
        mPagerAdapter = BasePagerAdapter(supportFragmentManager, fragmentList)
        mViewPager.adapter = mPagerAdapter
        // A limit of 7 keeps all seven pages attached while jumping between a loop copy and its
        // real page.
        mViewPager.offscreenPageLimit = fragmentList.size
    }

    override fun initEvent() {
        mViewPager.setPageTransformer(true) { page, position ->
            if (position < -1 || position > 1) {
                page.scaleX = 0.9f
                page.scaleY = 0.9f
            } else {
                // Scale falls from 1 at the centre to 0.9 one page away. For position 0.5 it is 1
                // - 0.05 = 0.95, and beyond one page it stays at 0.9.
                val scale = 1 - Math.abs(position) * 1 * 0.1f
                page.scaleX = scale
                page.scaleY = scale
            }
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // An offset of 0 means the pager rests exactly on position. With seven pages,
                // resting on 0 jumps to 5 (template 5) and resting on 6 jumps to 1 (template 1).
                if (positionOffset == 0f) {
                    when (position) {
                        //滑动停止后，如果 position==0，通过 setCurrentItem(fragmentList.size - 2，false) 不带动画地切换到真正的页面。
                        0 -> mViewPager.setCurrentItem(fragmentList.size - 2, false)
                        //滑动停止后，如果 position == fragmentList.size-1，通过 setCurrentItem(1，false) 不带动画地切换到真正的页面。
                        fragmentList.size - 1 -> mViewPager.setCurrentItem(1, false)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                showIndex = position // showIndex 记录的是viewPager当前显示的 position
                // The label shows the template number rather than the page index, so a loop copy
                // and its real page show the same label.
                mTvPage.text = "${fragmentList[position].getTemplateId()}/5"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        });
        //保存到手机图库
        mClSave.setOnClickListener { v ->
            val preview = fragmentList[showIndex].saveReportToLocal()
            FileUtils.saveImageOrVideoToGallery(this, preview, true)
        }
        //发送战报
        mClSend.setOnClickListener { v ->
            sendDealReport()
        }
        //title 的 左侧返回点击
        mTitleBar.setOnBackClickListener {
            onBackPressed()
        }

        mViewPager.currentItem = 1// 初始化的时候，viewPager的adapter集合中添加了额外两个用于循环的position。通过此方法显示第一个模板。
    }

    /**
     * Each page gets the injected report fields with only the template number differing.
     */
    private fun getDealReportEntity(templateID: Int): DealReportEntity {
        return DealReportEntity(
                entity.departmentName,
                entity.userName,
                entity.communityName,
                entity.amount,
                "",
                entity.houseType,
                templateID
        )
    }

    private fun sendDealReport() {
        // The template is read from the visible fragment, so sending from a loop copy still sends
        // its real template number.
        entity.templateID = fragmentList[showIndex].getTemplateId()
        val type = "application/json;charset=utf-8".toMediaTypeOrNull()
        val body = RequestBody.create(type, Gson().toJson(entity))
        ApiManager.getInstance().getApiMenu(Session.SyncServer, MessageApi::class.java)
                .saveDealReportData(body)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { data ->
                    if (data.isOk) {
                        // The screen closes only when the reply is ok and its data is true. An ok
                        // reply with any other data leaves the screen open with no message.
                        if (data.data == true) {
                            finish()
                            ToastUtils.showShortMsg(
                                    this@PreviewReportActivity,
                                    "战报发送成功"
                            )
                        }
                    } else {
                        // A failed reply shows the server message with its code. Errors in the
                        // request chain fall through to the generic network toast.
                        data.msg.showMsg(data.code)
                    }
                }
                .doOnError {
                    "网络异常".toast()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Back, including the title bar button, never closes the screen directly; it asks for
     * confirmation, and only the positive button finishes the activity.
     */
    override fun onBackPressed() {
        showBackDialog()
    }

    private fun showBackDialog() {
        AlertDialogFragment.newInstance(
                null,
                "是否退出战报预览，战报不会发送！",
                object : AlertDialogFragment.OnButtonClickListener {
                    override fun onPositiveClick(alertDialogFragment: AlertDialogFragment) {
                        alertDialogFragment.dismiss()
                        finish()
                    }

                    override fun onNegativeClick(alertDialogFragment: AlertDialogFragment) {
                        alertDialogFragment.dismiss()
                    }
                })
                .show(supportFragmentManager, "simple_alert_dialog")
    }

}
