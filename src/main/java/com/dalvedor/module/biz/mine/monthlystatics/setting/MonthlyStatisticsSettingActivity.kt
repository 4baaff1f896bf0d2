/*
 * Lets the user choose which business statistic items are displayed and whether the on-job staff
 * scope applies. initView sets up the title bar, then initDatas loads the user's stored item list
 * and wires the item switches, the scope switch and the confirm button. Switch taps only change
 * in-memory state until confirm. Confirm checks the selection, saves the list and scope
 * preference, posts RefreshStatisticsOpenEvent, and sends the list to the server, closing the
 * screen once a response arrives.
 */
package com.dalvedor.module.biz.mine.monthlystatics.setting

import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.RefreshStatisticsOpenEvent
import com.dalvedor.module.biz.mine.monthlystatics.RefreshStatisticsOrdering
import com.dalvedor.module.biz.mine.monthlystatics.adapter.StatisticsSettingAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.apis.usersettings.bean.AllBusinessDisplayModel
import com.dalvedor.module.sdk.net.apis.usersettings.bean.BusinessDisplayModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.SwitchOvalButton
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.track.TrackUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MonthlyStatisticsSettingActivity : BaseLoadingActivity() {

    private val adapter = StatisticsSettingAdapter()

    override fun useEventBus() = true

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_statistics_setting
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.setting_title_bar).setOnBackClickListener {
            finish()
        }
        // The menu icon depends on Session.isDalvedor; tapping the menu records track event 386
        // and opens the ordering screen.
        if (Session.isDalvedor) {
            findViewById<TitleBar>(R.id.setting_title_bar).setMenuImageResource(R.drawable.module_mine_iv_order_setting)
        } else {
            findViewById<TitleBar>(R.id.setting_title_bar).setMenuImageResource(R.drawable.module_mine_no_dalvedor_ordering)
        }
        findViewById<TitleBar>(R.id.setting_title_bar).setOnMenuClickListener {
            TrackUtil.add(386)
            Launcher.enterMonthlyStatisticsOrderingActivity()
        }
        initDatas()
    }

    private fun initDatas() {
        findViewById<RecyclerView>(R.id.rlSettingItem).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter.isShow = true
        findViewById<RecyclerView>(R.id.rlSettingItem).adapter = this.adapter

        // Both the key and the file name include the user's PK, so each user keeps a separate
        // list; confirm writes back to this same key.
        val jsonStr = SharedPrefUtils.getString(
            this, "businessDisplayModelJson" + Session.getPKUser(), "", Session.getPKUser()
        )
        val displayModels: List<BusinessDisplayModel>? = Gson().fromJson(
            jsonStr, object : TypeToken<List<BusinessDisplayModel?>?>() {}.type
        )
        // Clearing before addData stops a reload from the refresh event from appending the stored
        // items a second time.
        if (adapter.data.isNotEmpty()) {
            adapter.data.clear()
        }
        //点击item
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view is SwitchOvalButton) {
                val mAdapter = adapter as StatisticsSettingAdapter
                mAdapter.data[position].apply {
                    // A status of 1 becomes 0 and the switch shows off; any other value becomes 1
                    // and the switch shows on.
                    displayStatus = if (displayStatus == 1) {
                        view.toOnState(false)
                        0
                    } else {
                        view.toOnState(true)
                        1
                    }
                }
            }
        }
        // When the parsed list is null, orEmpty adds nothing and the list stays empty.
        adapter.addData(displayModels.orEmpty())
        findViewById<Button>(R.id.btn_setting_ok).setOnClickListener {
            val size = adapter.data.size
            var selectSize = 0
            // Counts the items whose displayStatus is 1; for example, three of eight switched on
            // gives 3, and the save is refused.
            for (i in 0 until size) {
                if (adapter.data[i].displayStatus == 1) selectSize++
            }
            // exactly four items must be selected
            if (selectSize != 4) {
                ToastUtils.showShortMsg(this, "必须选择4项数据")
                return@setOnClickListener
            }
            // The whole list is saved, unselected items included, so their order and status come
            // back on the next load.
            val str = Gson().toJson(adapter.data)
            SharedPrefUtils.putString(
                this@MonthlyStatisticsSettingActivity,
                "businessDisplayModelJson" + Session.getPKUser(),
                str,
                Session.getPKUser()
            )
            // The scope is saved from the switch's current visual state, which the click listener
            // below flips without storing anything.
            SharePrefManager.setOnJobStaffScope(findViewById<SwitchOvalButton>(R.id.mSwitchScope).isOn())
            EventBus.getDefault().post(RefreshStatisticsOpenEvent())
            // The local save and the event above happen first; updateSetting closes the activity
            // only when the request emits a result.
            updateSetting(adapter.data)
        }

        val onJobStaffScope: Boolean = SharePrefManager.getOnJobStaffScope()
        findViewById<SwitchOvalButton>(R.id.mSwitchScope).toOnState(onJobStaffScope)
        findViewById<SwitchOvalButton>(R.id.mSwitchScope).setOnClickListener {
            val on = findViewById<SwitchOvalButton>(R.id.mSwitchScope).isOn()
            findViewById<SwitchOvalButton>(R.id.mSwitchScope).toOnState(!on)
        }
    }

    fun getAdapter(): StatisticsSettingAdapter {
        return adapter
    }

    /**
     * Wraps the list, together with the current user's PK, into one request model for the server.
     */
    private fun updateSetting(businessDisplayModel: List<BusinessDisplayModel>) {
        val userSettingModel = AllBusinessDisplayModel()
        userSettingModel.moduleDisplayModel = businessDisplayModel
        userSettingModel.pkUser = Session.getPKUser()
        ApiManager.getInstance().userSetting
            .updateBusinessDisplaySetting(userSettingModel)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { finish() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * When RefreshStatisticsOrdering is posted, this reloads the list from shared preferences on
     * the main thread, and any unsaved switch changes are lost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshStatisticsOrdering) {
        initDatas()
    }


}
