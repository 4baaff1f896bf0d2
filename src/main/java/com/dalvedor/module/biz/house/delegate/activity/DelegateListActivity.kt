/*
 * Shows the entrusts (委托) recorded for one house in a list, loaded through DelegateListViewModel
 * and reloaded after a delete or a RefreshDelegateEvent. initView attaches the adapter and empty
 * view and triggers the first load. createObserver feeds loaded data to the adapter and reloads
 * after a deletion. initEvent wires item click to the detail screen, long press to a delete popup
 * and the title-bar menu to adding. Adding is blocked while the deal is in its entrust guard
 * period, and deleting needs ManageDelegate permission for the owner or being the entrust's own
 * user.
 */
package com.dalvedor.module.biz.house.delegate.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.databinding.ActivityDelegateListBinding
import com.dalvedor.module.biz.house.delegate.HouseEntrust
import com.dalvedor.module.biz.house.delegate.RefreshDelegateEvent
import com.dalvedor.module.biz.house.delegate.adapter.DelegateItemAdapter
import com.dalvedor.module.biz.house.delegate.viewmodel.DelegateListViewModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.enum_.FromWhereGuardDuration
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 委托列表
 */
class DelegateListActivity : BaseVmVbActivity<DelegateListViewModel, ActivityDelegateListBinding>() {

    @BundleParams("houseEntity")
    private val houseEntity = HouseEntity()

    @BundleParams("houseType")
    private val houseType = 1

    @BundleParams("houseDealModel")
    private val houseDealModel = HouseDealModel()

    @BundleParams("shareTitle")
    private val shareTitle = ""

    private val delegateAdapter = DelegateItemAdapter()

    companion object {
        // houseEntity and houseDealModel go through putExtra, so their types must stay acceptable
        // to an Intent overload (Parcelable or Serializable).
        fun startActivity(
            context: Context,
            houseType: Int,
            houseEntity: HouseEntity,
            houseDealModel: HouseDealModel,
            shareTitle: String
        ) {
            val intent = Intent(context, DelegateListActivity::class.java)
            intent.putExtra("houseType", houseType)
            intent.putExtra("houseEntity", houseEntity)
            intent.putExtra("houseDealModel", houseDealModel)
            intent.putExtra("shareTitle", shareTitle)
            context.startActivity(intent)
        }
    }

    override fun useEventBus() = true

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvDelegate.adapter = delegateAdapter
        // The adapter shows this view when there are no entrusts; its button repeats the title-bar
        // menu's add flow, including the guard-period check.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.module_house_entrust_empty, null, false)
        val tvAddVisit = emptyView.findViewById<TextView>(R.id.tvAddVisit)
        tvAddVisit.text = "添加委托"
        tvAddVisit.setOnShakeLessClickListener {
            // The same check appears in the menu handler, so a change to the guard rule must be
            // made in both places.
            if (houseDealModel.isInGuardDuration(houseType, FromWhereGuardDuration.ENTRUST.type)) {
                "操作失败，当前房源处于保护期！".toast()
                return@setOnShakeLessClickListener
            }
            DelegateAddActivity.enterActivity(this, houseType, houseEntity, houseDealModel)
        }
        delegateAdapter.setEmptyView(emptyView)
        // First load; later loads come from deletions and RefreshDelegateEvent.
        refresh()
    }

    override fun createObserver() {
        mViewModel.getHouseEntrustsLiveData.observe(this) {
            delegateAdapter.setNewData(it)
        }
        // Any delete result triggers a full reload rather than removing the row locally.
        mViewModel.deleteHouseEntrust.observe(this) {
            refresh()
        }
    }

    override fun initEvent() {
        delegateAdapter.setOnItemShakeLessClickListener { _, position ->
            val item = delegateAdapter.data[position] as HouseEntrust
            DelegateDetailActivity.enterActivity(
                this,
                item.houseEntrustRecordID,
                houseType,
                houseDealModel,
                shareTitle
            )
        }
        delegateAdapter.setOnItemLongClickListener { adapter, view, position ->
            var pop: PopArrowWindow? = null
            pop = PopArrowWindow(this, listOf("删除"), object : PopArrowView.OnClickListener { override fun onClick(it: Int) {
                if (it == 0) {
                    deleteDelegate(delegateAdapter.data[position] as HouseEntrust)
                }
                pop?.dismiss()
            } })
            pop.showAt(view)
            // Returning true consumes the long press so it does not also count as a click.
            true
        }
        mViewBind.titleBar.setOnMenuClickListener {
            if (houseDealModel.isInGuardDuration(houseType, FromWhereGuardDuration.ENTRUST.type)) {
                "操作失败，当前房源处于保护期！".toast()
                return@setOnMenuClickListener
            }
            DelegateAddActivity.enterActivity(this, houseType, houseEntity, houseDealModel)
        }

    }

    private fun refresh() {
        // A missing PKHouse is sent as an empty string instead of skipping the request.
        mViewModel.getHouseEntrusts(houseType, houseEntity.PKHouse ?: "")
    }

    /**
     * 删除委托
     */
    private fun deleteDelegate(houseEntrust: HouseEntrust) {
        // PK_USER_ENTRUST 委托人 PK_USER_OWNER 房主
        if (!DalvedorPermission.hasPermission(
                PermissionType.ManageDelegate,
                houseDealModel.PKUserOwner
            ) && houseEntrust.pkEntrust != Session.getPKUser()
        ) {
            // Reached only when the user lacks ManageDelegate for the owner and is also not the
            // entrust's pkEntrust; either condition alone allows deletion.
            DalvedorMaterialDialog.Builder(this)
                .content("对不起，您没有当前操作的权限！")
                .negative("好的") {
                    it.dismiss()
                }.build().show()
            return
        }
        // The result arrives through deleteHouseEntrust, whose observer reloads the list.
        mViewModel.deleteHouseEntrust(houseEntrust.houseEntrustRecordID)
    }

    /**
     * 刷新EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(bean: RefreshDelegateEvent) {
        // ThreadMode.MAIN delivers this on the main thread; the event's content is ignored and
        // only triggers a reload.
        refresh()
    }

}
