/*
 * Shows a demand's customer and housing preferences read-only, and opens the editor when the user
 * has permission. enterActivity puts the DemandEditEntity and the collaborator key into the
 * intent. The lazy properties read them back on first use, and initView fills each row from the
 * entity, with DataCache turning keys into labels. The title bar menu checks edit rights through
 * DemandManager before launching MoreDemandEditActivity. The screen then waits on EventBus and
 * closes itself when a DEMAND_DETAIL RefreshEvent arrives, so it never reloads its own fields.
 */
package com.dalvedor.module.biz.demand.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.edit.DemandItemEditorView
import com.dalvedor.module.biz.demand.edit.MoreDemandEditActivity
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.CompanyDemandModel
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

class MoreDemandDetailActivity : BaseLoadingActivity() {
    private val entity: DemandEditEntity by lazy {
        // The !! throws a NullPointerException on first access if the "entity" extra is absent, so
        // the screen must be started through enterActivity or with that extra set.
        intent.getParcelableExtra<DemandEditEntity>("entity")!!
    }
    private val pkCollaborator: String by lazy {
        // A missing extra becomes an empty string, which is what the permission check then
        // receives.
        intent?.getStringExtra("pkCollaborator") ?: ""
    }


    override fun getLayoutId(): Int = R.layout.module_demand_activity_detail_more

    override fun initView() {
        // Sex codes "0" and "1" map to their labels, and any other value, such as an empty one, is
        // shown unchanged.
        var sex = entity.demandCustomerData.sex
        findViewById<DemandItemEditorView>(R.id.mDvSex).setContent(
            when (sex) {
                "0"->"男"
                "1"->"女"
               else->sex
            }
        )
        findViewById<DemandItemEditorView>(R.id.mDvAge).setContent(entity.demandCustomerData.age)
        findViewById<DemandItemEditorView>(R.id.mDvAddress).setContent(entity.demandCustomerData.domicile)
        findViewById<DemandItemEditorView>(R.id.mDvFamily).setContent(entity.demandCustomerData.familyStructure)
        findViewById<DemandItemEditorView>(R.id.mDvIncome).setContent(entity.demandCustomerData.incomeDescription)
        // businessSource is a key, and DataCache resolves it to the text shown.
        findViewById<DemandItemEditorView>(R.id.mDvOriginal).setContent(DataCache.getInstance().getBusinessSourceByKey(entity.companyDemandData.businessSource))
        //区域（不限）
        var housedata = entity.houseDemandData
        // UUID.fromString throws IllegalArgumentException for a string not in UUID form. A missing
        // or empty cached name falls back to 不限, as do the block, direction and decoration rows.
        // The year row shows 不限 when builtYear is below 1900, so 0 gives 不限 and 2005 gives "2005".
        findViewById<DemandItemEditorView>(R.id.mDvDistrict).setContent(DataCache.getInstance().getCacheDistrict()[UUID.fromString(entity.houseDemandData.pkDistrict)]?.takeIf { it.isNotEmpty() }
                ?: "不限"
        )
        //商圈（不限）
        findViewById<DemandItemEditorView>(R.id.mDvBlock).setContent(
            if (entity.blockName.isNullOrEmpty()) "不限"
            else entity.blockName
        )
        //年限（不限）
        findViewById<DemandItemEditorView>(R.id.mDvYear).setContent(
            if (housedata.builtYear < 1900) "不限"
            else housedata.builtYear.toString()
        )
        //房屋朝向（不限）
        findViewById<DemandItemEditorView>(R.id.mDvDirection).setContent(
            if (housedata.direction.isNullOrEmpty()) "不限" else housedata.direction
        )
        //装修（不限）
        findViewById<DemandItemEditorView>(R.id.mDvDecorate).setContent(DataCache.getInstance().getCacheDecoration()[UUID.fromString(housedata.pkDecoration)]?.takeIf { it.isNotEmpty() }
                ?: "不限"
        )
        //业主
        findViewById<DemandItemEditorView>(R.id.mDvProperty).setContent(DataCache.getOwnership(housedata.ownership))
        //付款方式(租房独有)
        findViewById<DemandItemEditorView>(R.id.mDvPayment).visibility = if (entity.houseType== 0) View.GONE else View.VISIBLE
        // The payment row is hidden when houseType is 0 and shown for any other value. Its content
        // is still set either way.
        findViewById<DemandItemEditorView>(R.id.mDvPayment).setContent(DataCache.getDemandPayType(entity.companyDemandData.payType))
        //入住时间（租房独有）
        findViewById<DemandItemEditorView>(R.id.mDvCheckInTime).visibility=if (entity.houseType!= 0)View.VISIBLE else View.GONE
        // The check-in row uses the opposite test to the payment row's hide test, so both rows
        // appear or vanish together.
        findViewById<DemandItemEditorView>(R.id.mDvCheckInTime).setContent(housedata.availableTime)
    }

    override fun initEvent() {
        findViewById<TitleBar>(R.id.mTitleBar).setOnMenuClickListener {
            // Without rights the user gets a toast and the editor is not opened.
            if (!isCanEditDemandBaseData(entity.houseType,pkCollaborator,entity.companyDemandData)){
                ToastUtils.showShortMsg(this,"无修改基本信息权限")
                return@setOnMenuClickListener
            }
            // Saving in the editor does not update this screen in place. This screen only finishes
            // when a DEMAND_DETAIL refresh event arrives.
            MoreDemandEditActivity.enterActivity(
                this,
                entity,
                -1,
                1
            )
        }
    }

    /**
     * Delivery on the main thread lets finish run directly. The subscription only exists because
     * useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDetail(event: RefreshEvent) {
        when (event.type) {
            RefreshEvent.DEMAND_DETAIL -> {
                finish()
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**查看详情是否可以编辑客源库基本信息**/
    private fun isCanEditDemandBaseData( houseType: Int,pkCollaborator:String,companyDemandData:CompanyDemandModel): Boolean {
        // houseType is turned into a HouseType. The demand's modifier and owner, along with the
        // collaborator key, decide whether base info may be edited.
        return  DemandManager.checkCanEditDemandBaseInfo(HouseType.valueOf(houseType),  companyDemandData.modifier, companyDemandData.pkUserOwner,pkCollaborator)
    }

    companion object {
        fun enterActivity(
            activity: Activity,
            pkCollaborator: String,
            entity: DemandEditEntity
        ) {
            val intent = Intent(activity, MoreDemandDetailActivity::class.java)
            // The key "entity" must match the one read by the lazy entity property.
            intent.putExtra("entity", entity)
            intent.putExtra("pkCollaborator", pkCollaborator)
            activity.startActivity(intent)
        }
    }
}
