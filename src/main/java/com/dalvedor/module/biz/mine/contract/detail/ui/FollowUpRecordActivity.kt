/*
 * Shows a contract's follow-up history as two tabs, events and tracking, whose fragments share one
 * container and are switched by hiding one and showing the other. changeTab recolors the tab
 * labels and indicator views, then calls changeFragment, which adds both fragments on its first
 * run. The title bar menu opens the screen for adding a tracking entry, using the contract model
 * most recently emitted by ContractDetailManager. A RefreshContractEvent from EventBus switches to
 * the tracking tab after a short delay.
 */
package com.dalvedor.module.biz.mine.contract.detail.ui

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.activity.detail.AddContractTrackingActivity
import com.dalvedor.module.biz.mine.contract.detail.event.RefreshContractEvent
import com.dalvedor.module.biz.mine.contract.detail.fragment.ContractEventFragment
import com.dalvedor.module.biz.mine.contract.detail.fragment.ContractTrackingFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowUpRecordActivity : BaseLoadingActivity() {

    /**
     * Created once with the activity and reused by every tab switch. isAdded decides whether a
     * fragment still needs to be attached.
     */
    var eventFragment: ContractEventFragment = ContractEventFragment()
    var trackingFragment: ContractTrackingFragment = ContractTrackingFragment()

    override fun getLayoutId(): Int = R.layout.module_mine_follow_up_record_layout

    override fun initView() {
        findViewById<TitleBar>(R.id.followUp_bar)
            .setOnBackClickListener {
                // Result code 1002 is set only when the user leaves through the title bar's back
                // button.
                this.setResult(1002)
                this.finish()
            }
        // A null emission is skipped. Otherwise the menu listener is replaced, so a tap always
        // uses the newest contract model.
        ContractDetailManager.contractDetail.observe(this) { contractDetail ->
            if(contractDetail == null){
                return@observe
            }
            val dealTaskModel = contractDetail.ContractModel
            findViewById<TitleBar>(R.id.followUp_bar)
                .setOnMenuClickListener {
                    // Maps the model's houseType to the value passed on: 0 gives 11, 1 gives 12,
                    // and any other value keeps 13.
                    var houseType: Int = 13
                    when (dealTaskModel.houseType) {
                        0 -> houseType = 11
                        1-> houseType = 12
                        else -> {
                        }
                    }
                    AddContractTrackingActivity.start(
                        this,
                        dealTaskModel.pkDealContract,
                        dealTaskModel.pkHouseOrigin,
                        dealTaskModel.pkCompanyDemandOrigin,
                        houseType
                    )
                }
        }
        findViewById<RelativeLayout>(R.id.mContractEvent).setOnClickListener {
            changeTab(0)
        }
        findViewById<RelativeLayout>(R.id.mContractTracking).setOnClickListener {
            changeTab(1)
        }
        // Opens on the events tab, and this first call also attaches both fragments.
        changeTab(0)
    }


    /**
     * 修改tab页
     */
    private fun changeTab(position: Int) {

        val selectBlue = ContextCompat.getColor(this,
            R.color.color_theme_tab
        );
        val unselectColor = ContextCompat.getColor(this,
            R.color.color_788_gray
        );
        findViewById<TextView>(R.id.mTvTrackingFollow).setTextColor(if (position == 0) selectBlue else unselectColor)
        findViewById<TextView>(R.id.mTvTrackingLog).setTextColor(if (position == 1) selectBlue else unselectColor)
        findViewById<View>(R.id.mViewTrackingFollow).visibility = if (position == 0) View.VISIBLE else View.GONE
        findViewById<View>(R.id.mViewTrackingLog).visibility = if (position == 1) View.VISIBLE else View.GONE
        changeFragment(position)
    }

    /**
     * 修改切换的fragment
     */
    private fun changeFragment(position: Int) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Both fragments are added in the first transaction, so later calls only hide and show
        // them.
        if (!eventFragment.isAdded) {
            transaction.add(R.id.fl_content, eventFragment)
        }
        if (!trackingFragment.isAdded) {
            transaction.add(R.id.fl_content, trackingFragment)
        }

        // commitAllowingStateLoss lets the switch run even after the activity state has been
        // saved, though such a change is not kept if that state is restored.
        if (position == 0) {
            transaction.hide(trackingFragment).show(eventFragment).commitAllowingStateLoss()
        } else {
            transaction.hide(eventFragment).show(trackingFragment).commitAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshContract(event: RefreshContractEvent){
        // Events that arrive after the activity is destroyed are ignored.
        if(this.isDestroyed){
            return
        }
        // Switches to the tracking tab, position 1, 300 ms later, posted on the title bar view.
        findViewById<TitleBar>(R.id.followUp_bar).postDelayed({
            changeTab(1)
        }, 300)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun useEventBus(): Boolean {
        return true
    }

}
