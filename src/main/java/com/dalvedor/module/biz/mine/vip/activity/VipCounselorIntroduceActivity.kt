/*
 * Shows an introduction page for one of two counselor types and tells the user how far their
 * vipValue falls short of a threshold. The passed title picks which texts and which threshold to
 * use. initView fills the views and stores the shortfall in differ. The confirm click handler set
 * up in initEvent later reads differ, so initView must run first. createObserver registers
 * nothing.
 */
package com.dalvedor.module.biz.mine.vip.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.ActivityVipCounselorIntroduceBinding
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class VipCounselorIntroduceActivity :
    BaseVmVbActivity<BaseViewModel, ActivityVipCounselorIntroduceBinding>() {

    @BundleParams("vipValue")
    private var vipValue: Int = 0

    @BundleParams("title")
    private var title: String = ""
    /**
     * Shortfall from the threshold of the branch taken in initView: positive means below it, zero
     * or negative means reached.
     */
    private var differ = 0

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.run {
            this.titleBar.setTitleText(title)
            // Only this exact title selects the private-counselor texts and the threshold 1001;
            // any other title, including the default empty string, takes the expert branch with
            // 10001.
            if (title == "专属顾问") {
                tvCounselorTitle.text =
                    getString(R.string.module_mine_vip_counselor_private)
                tvCounselorContent.text =
                    getString(R.string.module_mine_vip_counselor_private_introduce)
                // Example: vipValue 800 gives differ 201, so the tip shows 201 in red and the
                // button is relabelled; vipValue 1001 gives 0 and moves on to the checks below.
                differ = 1001 - vipValue
                if (differ > 0) {
                    tvIntroduceTip.setTextColor(
                        ContextCompat.getColor(
                            this@VipCounselorIntroduceActivity,
                            R.color.color_ff4634
                        )
                    )
                    tvIntroduceTip.text = String.format(
                        getString(R.string.module_mine_vip_counselor_expert_tip_differ),
                        differ
                    )
                    tvConfirm.text = "去提升"

                } else if (vipValue > 10000) {
                    // Reached only when vipValue is at least 1001; above 10000 a green tip is
                    // shown, while values from 1001 to 10000 hide the tip entirely.
                    tvIntroduceTip.text =
                        getString(R.string.module_mine_vip_counselor_expert_tip)
                    tvIntroduceTip.setTextColor(
                        ContextCompat.getColor(
                            this@VipCounselorIntroduceActivity,
                            R.color.color_12a24b
                        )
                    )
                } else
                    tvIntroduceTip.visibility = View.GONE
            } else {
                tvCounselorTitle.text =
                    getString(R.string.module_mine_vip_counselor_expert)
                tvCounselorContent.text =
                    getString(R.string.module_mine_vip_counselor_expert_introduce)
                //常规判断，10000
                differ = 10001 - vipValue
                // Example: vipValue 9500 gives differ 501, shown in red with the same format
                // string as the private branch; vipValue 10001 gives 0 and hides the tip.
                if (differ > 0) {
                    tvIntroduceTip.setTextColor(
                        ContextCompat.getColor(
                            this@VipCounselorIntroduceActivity,
                            R.color.color_ff4634
                        )
                    )
                    tvIntroduceTip.text = String.format(
                        getString(R.string.module_mine_vip_counselor_expert_tip_differ),
                        differ
                    )
                    tvConfirm.text = "去提升"
                } else {
                    tvIntroduceTip.visibility = View.GONE
                }

            }
        }

    }

    override fun initEvent() {
        mViewBind.run {
            tvConfirm.setOnShakeLessClickListener {
                // Once the threshold is reached, the button opens the VIP service screen; while
                // the user is still short, it closes the page.
                if (differ <= 0) {
                    LauncherNew.enterVipService()
                } else {
                    finish()
                }

            }
        }

    }

    override fun createObserver() {

    }

}
