/*
 * Shows the member growth screen: a growth bar, the value still needed for the next badge level,
 * certification and recharge buttons, three privilege cards and a rule list. Level, growth value
 * and certification status come from the launching bundle. The level table is loaded from the
 * local database and feeds both the gap text and the rule adapter. initView fills the views once,
 * and initEvent wires clicks that route to the detail, recharge, certification, web and counselor
 * screens.
 */
package com.dalvedor.module.biz.mine.vip.activity

import android.os.Bundle

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.manager.CertificationManager
import com.dalvedor.module.biz.mine.databinding.ActivityVipGrowthBinding
import com.dalvedor.module.biz.mine.databinding.ItemVipGrowthRuleHeaderBinding
import com.dalvedor.module.biz.mine.vip.adapter.VipGrowthRuleAdapter
import com.dalvedor.module.biz.mine.vip.adapter.VipGrowthSpecialAdapter
import com.dalvedor.module.biz.mine.vip.model.VipGrowthSpecialModel
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.param.BundleParams

class VipGrowthActivity : BaseVmVbActivity<BaseViewModel, ActivityVipGrowthBinding>() {
    /**
     * These names label the privilege cards and are also the keys the item click handler matches
     * on, so the card names and the when branches must stay equal.
     */
    companion object {
        private const val KEY_SPECIAL_UNIVERSITY = "梵讯课堂"
        private const val KEY_SPECIAL_ONLY_COUNSELOR = "专属顾问"
        private const val KEY_SPECIAL_TOP_COUNSELOR = "高级顾问"
    }

    /**
     * A value of 1 means certified; the click handler treats 0 and all other values differently.
     */
    @BundleParams("certifyStatus")
    private var certifyStatus = 0

    @BundleParams("vipValue")
    private var vipValue = 0

    @BundleParams("vipLevel")
    private var vipLevel = 0
    private val vipGrowthSpecialAdapter = VipGrowthSpecialAdapter()
    private val ruleAdapter = VipGrowthRuleAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.apply {
            vipGrowthSystemBar.initGrowth(vipLevel, vipValue)
            // Rows come back as one list of levels, and the entry at index vipLevel is read below
            // as the next level's threshold.
            val growthList = SQLiteManager.daoSession.companyVipInfoEntityDao.loadAll()
            tvGrowthValue.text = "成长值：$vipValue"
            //离成长
            tvGrowthDifference.text =
                if ((vipLevel + 1) <= growthList.size) "您离下个勋章等级还差${(growthList[vipLevel].minValue + 1) - vipValue}成长值" else "恭喜您已经成为当前最高等级的勋章"
            //认证
            tvCertifyStatus.text = if (certifyStatus == 1) "已认证" else "去认证"
            // Certified users get a grey fill and any other status gets the blue one.
            tvCertifyStatus.buildShape()
                .setSolidColorRes(if (certifyStatus == 1) R.color.color_dcdcdc else R.color.color_0f8cff)
            //充值
            tvVipOpen.text = if (VipAccountHelper.getIndividualVipStatus()) "去充值" else "去开通"
            //专属特权
            rvSpecial.adapter = vipGrowthSpecialAdapter
            // Only the two counselor cards depend on growth value: 1000 unlocks the first and
            // 10,000 the second, so a value of 5000 shows the first unlocked and the second short.
            vipGrowthSpecialAdapter.setNewData(mutableListOf(
                VipGrowthSpecialModel(
                    KEY_SPECIAL_UNIVERSITY,
                    "线上线下培训课程",
                    "了解详情",
                    R.drawable.bg_vip_growth_special_university
                ),
                VipGrowthSpecialModel(
                    KEY_SPECIAL_ONLY_COUNSELOR,
                    "1对1优质服务",
                    if (vipValue >= 1000) "已解锁" else "成长值不足",
                    R.drawable.bg_vip_growth_special_only_counselor
                ),
                VipGrowthSpecialModel(
                    KEY_SPECIAL_TOP_COUNSELOR,
                    "1对1优质服务",
                    if (vipValue < 10_000) "成长值不足" else "已解锁",
                    R.drawable.bg_vip_growth_special_top_counselor
                )
            ))
            //规则
            rvRule.adapter = ruleAdapter
            val ruleHeaderLayout = ItemVipGrowthRuleHeaderBinding.inflate(layoutInflater)
            // The header is attached before the data so that it sits above the level rows.
            ruleAdapter.addHeaderView(ruleHeaderLayout.root)
            ruleAdapter.setNewData(growthList)
        }
    }

    override fun createObserver() {
    }

    override fun initEvent() {
        mViewBind.apply {
            titleBar.setOnMenuClickListener {
                LauncherNew.enterVipGrowthDetail()
            }
            tvVipOpen.setOnShakeLessClickListener {
                Launcher.enterPrepayActivity()
            }
            tvCertifyStatus.setOnShakeLessClickListener {
                // The checks run in order: certified users get nothing, non-sysadmin accounts get
                // a permission dialog, status 0 gets the safety dialog, and any other status opens
                // the certification screen.
                if (certifyStatus == 1) return@setOnShakeLessClickListener
                if (!Session.getIsLoggedAsSysAdmin()) {
                    CertificationManager.checkSysAdminPermissionDialog(this@VipGrowthActivity)
                    return@setOnShakeLessClickListener
                }
                if (certifyStatus == 0) {
                    CertificationManager.showSafetyCertificationDialog(this@VipGrowthActivity)
                    return@setOnShakeLessClickListener
                }
                Launcher.enterCertificationActivity()
            }
            vipGrowthSpecialAdapter.setOnItemShakeLessClickListener { _, position ->
                val itemData =
                    vipGrowthSpecialAdapter.data[position] as VipGrowthSpecialModel
                // The card name picks the target, and both counselor cards open the same screen,
                // which receives the name and the current growth value.
                when (itemData.name) {
                    KEY_SPECIAL_UNIVERSITY -> {
                        LauncherNew.enterVipWeb(
                            "梵讯课堂介绍",
                            Session.SyncServer + "/page/DalvedorUniversityIntroduction.html"
                        )
                    }
                    KEY_SPECIAL_ONLY_COUNSELOR, KEY_SPECIAL_TOP_COUNSELOR -> {
                        LauncherNew.enterVipCounselorIntroduce(
                            itemData.name,
                            vipValue
                        )
                    }
                }
            }
        }
    }
}
