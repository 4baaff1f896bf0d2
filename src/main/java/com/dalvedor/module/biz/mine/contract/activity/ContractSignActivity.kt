/*
 * Shows a two-page contract screen: a ViewPager holds a completed-contracts fragment and an
 * other-contracts fragment, and two tab rows switch between them. Each tab tap recolors both
 * labels, swaps which underline view is visible and sets the pager page. Tab styling is set only
 * in these tap handlers, not from pager page changes. The highlight color is the theme color when
 * Session.isDalvedor is true and white otherwise, and the menu icon follows the same flag.
 */
package com.dalvedor.module.biz.mine.contract.activity

import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.fragment.ContractCompleteFragment
import com.dalvedor.module.biz.mine.contract.fragment.ContractOtherFragment
import com.dalvedor.module.biz.mine.contract.view.ContractAddPopupWindow
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.ContractEntity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import kotlinx.android.synthetic.main.activity_contract_sign.*

class ContractSignActivity : BaseLoadingActivity() {
    // Backs the pager adapter, so insertion order fixes page indexes: 0 is completed and 1 is
    // other, matching the indexes the tab handlers set.
    private val fragments: MutableList<Fragment> = ArrayList()
    private val contractCompleteFragment = ContractCompleteFragment()
    private val contractOtherFragment = ContractOtherFragment()
    // Built on first menu tap, so the popup is only created if it is used.
    private val contractAddPopupWindow: ContractAddPopupWindow by lazy { ContractAddPopupWindow(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_contract_sign
    }

    override fun initView() {
        fragments.add(contractCompleteFragment)
        fragments.add(contractOtherFragment)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state, while the other page stays started.
        viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(arg0: Int): Fragment {
                return fragments[arg0]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        // Starts with the completed tab highlighted, matching the pager's initial page 0.
        tvSignComplete.setTextColor(
            ContextCompat.getColor(this, if (Session.isDalvedor) R.color.theme_color else R.color.white)
        )
        titlebar.setMenuImageResource(if (Session.isDalvedor) R.drawable.icon_contract_add else R.drawable.icon_contract_add_gm)
        titlebar.setOnBackClickListener {
            onBackPressed()
        }
        titlebar.setOnMenuClickListener {
            // Anchored at the menu image; the !! throws if the title bar returns no image view.
            contractAddPopupWindow.show(titlebar.getMenuImageView()!!) {
                // Item 0 creates a new contract; any other item opens the other-contract screen
                if (it == 0) {
                    Launcher.enterContractEditActivity(0, ContractEntity(), 1, 1, true)
                } else {
                    Launcher.enterContractOtherActivity()
                }
            }
        }
        llSignComplete.setOnShakeLessClickListener {
            tvSignComplete.setTextColor(
                ContextCompat.getColor(this, if (Session.isDalvedor) R.color.theme_color else R.color.white)
            )
            tvSignOther.setTextColor(ContextCompat.getColor(this, R.color.color_b7bbc0))
            viewSignComplete.visibility = View.VISIBLE
            viewSignOther.visibility = View.INVISIBLE
            viewPager.currentItem = 0
        }

        llSignOther.setOnShakeLessClickListener {
            tvSignComplete.setTextColor(ContextCompat.getColor(this, R.color.color_b7bbc0))
            tvSignOther.setTextColor(
                ContextCompat.getColor(this, if (Session.isDalvedor) R.color.theme_color else R.color.white)
            )
            viewSignComplete.visibility = View.INVISIBLE
            viewSignOther.visibility = View.VISIBLE
            viewPager.currentItem = 1
        }
    }
}
