/*
 * Shows the reminders attached to one deal contract, lets the user add rent reminders, open a
 * reminder's detail, and delete reminders by long press. The list is requested from the view model
 * by pkDealContract and replaced each time contractRemindLiveData emits. Reloads happen on return
 * from request code 1 with RESULT_OK and on each RefreshRemindListEvent. Deletion runs through a
 * separate ReminderViewModel whose result removes one row or every row of the same reminder.
 * Touch-down coordinates are kept in a shared Point so the long-press menu appears where the
 * finger went down.
 */
package com.dalvedor.module.biz.mine.contract.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.RentContractRemindActivity
import com.dalvedor.module.biz.mine.contract.adapter.ContractRemindAdapter
import com.dalvedor.module.biz.mine.contract.vm.ContractRemindViewModel
import com.dalvedor.module.biz.mine.databinding.ActivityContractRemindBinding
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersEntity
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.RentRemindEntity
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.activity.reminder.RefreshRemindListEvent
import com.dalvedor.module.sdk.ui.activity.reminder.vm.ReminderViewModel
import com.dalvedor.module.sdk.ui.popupwindow.FloatMenu
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractRemindActivity :
    BaseVmVbActivity<ContractRemindViewModel, ActivityContractRemindBinding>() {
    /**
     * Compared with HouseType.Rent.value in initView; only a rent contract shows the set-reminder
     * button.
     */
    @BundleParams("contractType")
    private var contractType = 0

    @BundleParams("pkDealContract")
    private val pkDealContract = ""

    @BundleParams("pkUser")
    private val pkUser = ""
    private val adapter = ContractRemindAdapter()
    /**
     * One Point reused for every touch, holding raw screen coordinates rather than view-relative
     * ones.
     */
    private val point = Point()

    companion object {
        // Kept distinct from 1, the code onActivityResult treats as a return from the
        // rent-reminder setup screen.
        private const val REQUEST_REMINDER_DETAIL = 100
    }

    /**
     * Scoped to this activity and created on first access, which is the observer set up in
     * createObserver.
     */
    private val reminderViewModel: ReminderViewModel by lazy {
        ViewModelProvider(this).get(ReminderViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvSetRemind.isVisible = contractType == HouseType.Rent.value
        mViewBind.rvContractRemind.adapter = adapter
        fetchData()
    }

    override fun createObserver() {
        mViewModel.contractRemindLiveData.observe(this) {
            // Each emission replaces the whole list rather than merging into it.
            adapter.setNewData(it)
        }
        reminderViewModel.deleteReminderLiveData.observe(this) {
            "删除成功".toast()
            // When second is 0, only the one row equal to first is removed. Otherwise every row
            // with the same pkDalvedorReminder is removed, so all instances of that reminder go at
            // once.
            if (it.second == 0) {
                // Finds the row by equality with the deleted instance, so only that one occurrence
                // is removed.
                val index = adapter.data.indexOf(it.first)
                adapter.remove(index)
            } else {
                // Mutates the adapter's backing list directly, which is why a full
                // notifyDataSetChanged follows. For example, rows with reminder keys 7, 7 and 9
                // and a deleted key of 7 leave only the row with 9.
                adapter.data.removeAll { temp ->
                    temp.pkDalvedorReminder == it.first.pkDalvedorReminder
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initEvent() {
        mViewBind.tvSetRemind.setOnShakeLessClickListener {
            TrackUtil.add(234)
            // Permission is checked against pkUser before anything else, so an unauthorised user
            // gets only the toast.
            if (!DalvedorPermission.hasPermission(PermissionType.EditContract, pkUser)) {
                "对不起，您没有当前操作的权限！".toast()
                return@setOnShakeLessClickListener
            }
            val remindTypeList = adapter.data.map { it.reminderType }
            // Only when both reminder types 9 and 10 already exist is setup refused; having just
            // one of them still opens the setup screen.
            if (remindTypeList.contains(9) && remindTypeList.contains(10)) {
                "您已经设置了相关提醒，请在合同提醒页面中查看并修改。".toast()
                return@setOnShakeLessClickListener
            }

            // If the shared contract detail or its ContractModel is null, the click does nothing
            // and shows no message.
            ContractDetailManager.contractDetail.value?.let {
                // The location text is built with a leading comma, e.g. community "Maple" and
                // pattern "3R" give ",Maple,3R".
                it.ContractModel?.let { contractModel ->
                    RentContractRemindActivity.enterActivity(
                        this, RentRemindEntity(
                            0,
                            contractModel.contractDate,
                            contractModel.contractUserName,
                            contractModel.pkUser,
                            ",%s,%s".format(
                                contractModel.communityName,
                                contractModel.housePattern
                            ),
                            contractModel.pkDealContract,
                            contractModel.pkDepartment,
                            0,
                            contractModel.contractNumber,
                            contractModel.pkHouseOrigin,
                            contractModel.pkCompanyDemandOrigin
                        ), 10, 1
                    )
                }
            }
        }

        // The detail screen's result comes back through onActivityResult under
        // REQUEST_REMINDER_DETAIL.
        adapter.setOnItemShakeLessClickListener { _, position ->
            LauncherNew.enterReminderDetail(
                this,
                adapter.data[position],
                REQUEST_REMINDER_DETAIL
            )
        }

        adapter.setOnItemLongClickListener { _, _, position ->
            val entity = adapter.data[position]
            val pkDalvedorReminder = entity.pkDalvedorReminder.toString()
            // Loads the parent reminder record for this row's key so deletion receives both the
            // reminder and the clicked instance.
            val dalvedorRemindersEntity = SQLiteManager.queryRaw(
                DalvedorRemindersEntity::class.java,
                "where PKDalvedorReminder='$pkDalvedorReminder'"
            )[0]

            FloatMenu(this).apply {
                items(arrayOf("删除", "取消"))
                // Only index 0 (delete) acts; index 1 (cancel) falls through the when with no
                // effect.
                setOnItemClickListener { _, index ->
                    when (index) {
                        0 -> {
                            reminderViewModel.deleteReminder(
                                this@ContractRemindActivity,
                                dalvedorRemindersEntity,
                                entity
                            )
                        }
                    }
                }

            }.show(point)
            // Marks the long press as handled.
            true
        }
    }

    /**
     * The result arrives asynchronously through contractRemindLiveData, not as a return value.
     */
    private fun fetchData() {
        mViewModel.getContractRemind(this, pkDealContract)
    }

    // Remember the last touch-down position so the long-press menu shows there
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Move and up events are ignored, so the stored point stays where the press began.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            point.x = ev.rawX.toInt()
            point.y = ev.rawY.toInt()
        }
        // The event still goes through normal dispatch; recording the point never consumes it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reminders set on RentContractRemindActivity (request code 1) are loaded into the list.
        if (requestCode == 1 && resultCode == RESULT_OK) fetchData()
        // A detail result without an Intent is ignored entirely.
        if (requestCode == REQUEST_REMINDER_DETAIL && data != null) {
            val instance = data.getParcelableExtra<DalvedorRemindersInstanceEntity>("DalvedorRemindersInstanceEntity")
                ?: DalvedorRemindersInstanceEntity()
            val operateType = data.getIntExtra("operateType", 0)
            // With operateType 0 only the row matching the reminder key and both instance dates is
            // cleared; any other value clears isReminded on every row of that reminder. For
            // example, rows (7, start A) and (7, start B) with a returned (7, start B): 0 clears
            // only the second row, 1 clears both.
            if (operateType == 0) {
                val item = adapter.data.firstOrNull { temp ->
                    temp.pkDalvedorReminder == instance.pkDalvedorReminder
                            && temp.instanceStartDate == instance.instanceStartDate
                            && temp.instanceEndDate == instance.instanceEndDate
                }
                item?.isReminded = false
                // Runs even when no row matched, which just redraws the unchanged list.
                adapter.notifyDataSetChanged()
            } else {
                adapter.data.forEach { temp ->
                    if (temp.pkDalvedorReminder == instance.pkDalvedorReminder) {
                        temp.isReminded = false
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Delivered on the main thread, so fetchData and the resulting list update run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshRemindListEvent) {
        fetchData()
    }

    /**
     * Opts into the base class's event bus handling, which refresh depends on to receive events.
     */
    override fun useEventBus() = true


}
