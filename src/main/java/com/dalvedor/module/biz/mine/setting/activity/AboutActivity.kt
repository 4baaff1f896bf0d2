/*
 * Shows the about screen: initView fills the version, phone, web and ICP rows from constants and
 * shows or hides the company rows by Session.isDalvedor, and initEvent wires the row clicks.
 * Tapping the phone or web row opens a BottomTitleDialog, and the label the user picks decides
 * whether the value is acted on or copied. Tapping the introduce row asks the view model for
 * version information. createObserver then turns each value published on versionInfoLiveData into
 * a web screen, so the request and the screen opening are linked only through that LiveData.
 */
package com.dalvedor.module.biz.mine.setting.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import com.dalvedor.module.biz.mine.databinding.ActivityAboutBinding
import com.dalvedor.module.biz.mine.setting.viewmodel.AboutViewModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.BottomTitleDialog
import com.dalvedor.module_common.utils.PhoneUtils
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class AboutActivity : BaseVmVbActivity<AboutViewModel, ActivityAboutBinding>() {

    /**
     * These labels are both the dialog items and the keys matched in onItemClick, so each action
     * string must stay different from its pair or the when branches would clash.
     */
    companion object {
        private const val TEL = "123 4567 8900"
        private const val CALL = "拨打电话"
        private const val COPY_CALL = "复制号码"
        private const val WEB = "https://www.company.example"
        private const val LINK = "访问网址"
        private const val COPY_LINK = "复制链接"

    }

    override fun initView(savedInstanceState: Bundle?) {
        //仅在 isDalvedor 时显示公司信息
        mViewBind.llContainer.isVisible = Session.isDalvedor
        // The introduce row and the title follow the same Session.isDalvedor flag as the container
        // above.
        mViewBind.rlIntroduce.isVisible = Session.isDalvedor
        mViewBind.titleBar.setTitleText(if(Session.isDalvedor) "关于示例应用" else "公司介绍")
        mViewBind.tvVersion.text = "7.1.3"
        mViewBind.tvCustomerPhone.text = TEL
        mViewBind.tvWeb.text = WEB
        val sb = "沪ICP备10037666号-36A"
        // With this non-empty literal the ICP row is shown; an empty value would hide it, along
        // with its text.
        mViewBind.llICP.isVisible = !TextUtils.isEmpty(sb)
        mViewBind.tvICP.text = sb
    }

    override fun initEvent() {
        mViewBind.rlIntroduce.setOnShakeLessClickListener {
            mViewModel.getAPPVersionInformation()
        }
        mViewBind.rlCustomerPhone.setOnShakeLessClickListener {
            arrayListOf(CALL, COPY_CALL).apply {
                BottomTitleDialog.create(this@AboutActivity, this, TEL).apply {
                    // The handler receives the picked label and compares it with CALL and
                    // COPY_CALL; any other value falls through and does nothing.
                    onItemClick = {
                        when (it) {
                            CALL -> {
                                PhoneUtils.callPhone(this@AboutActivity, TEL)
                            }
                            COPY_CALL -> {
                                TEL.copy(this@AboutActivity, "复制成功")
                            }
                        }
                    }
                }.show()
            }
        }
        mViewBind.rlWeb.setOnShakeLessClickListener {
            mutableListOf(LINK, COPY_LINK).apply {
                BottomTitleDialog.create(this@AboutActivity, this, WEB).apply {
                    onItemClick = {
                        when (it) {
                            LINK -> Launcher.enterX5WebActivity(WEB)
                            COPY_LINK -> {
                                WEB.copy(this@AboutActivity, "复制成功")
                            }
                        }
                    }
                }.show()
            }
        }

        mViewBind.llICP.setOnShakeLessClickListener {
            // The link opens through an implicit ACTION_VIEW intent, so whichever installed app
            // handles the URI shows it.
            val sb = Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/#/home"))
            startActivity(sb)
        }
    }

    override fun createObserver() {
        // Each published value opens a new web screen, passing the value under "msg" and
        // isHideMenu true in the bundle.
        mViewModel.versionInfoLiveData.observe(this, {
            val bundle = Bundle()
            bundle.putString("msg", it)
            bundle.putBoolean("isHideMenu", true)
            Launcher.enterX5WebActivityWithBundle(bundle)
        })
    }
}
