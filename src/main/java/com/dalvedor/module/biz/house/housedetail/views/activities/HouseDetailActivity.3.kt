package com.dalvedor.module.biz.house.housedetail.views.activities

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.entity.ReImportHouseEvent
import com.dalvedor.module.biz.house.net.model.res.HouseStatusRes
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.house.res.RefinedDecorationHouseProgressRes
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.WebHelper
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import org.greenrobot.eventbus.EventBus

class HouseDetailActivity : BaseLoadingActivity() {
    var houseEntity: HouseEntity? = null
    var houseDealEntity: HouseDealModel? = null
    private var fromType = 0
    var pkHouse: String? = null
    private var pkDeal: String? = null
    private lateinit var rentSaleTypes: HouseType
    private var refinedDecorationHouseProgressRes: RefinedDecorationHouseProgressRes? = null
    private var isInitDecoration: Boolean = false
    private var isClosed = false
    private var xflPublish = false
    private var ajkPublish = false
    private var maxCount = 30

    companion object

    private fun onDecorationProgressChanged(res: RefinedDecorationHouseProgressRes) {
        // A result with no stages is ignored and the previous progress stays in place.
        if (res.stages.isNotEmpty()) {
            // Stored before either branch runs, so initDecoration() always reads the latest
            // non-empty result.
            refinedDecorationHouseProgressRes = res
            // A ViewStub can be inflated only once, so the flag sends every later update to
            // initDecoration() instead of inflating again.
            if (isInitDecoration) {
                initDecoration()
            } else {
                isInitDecoration = true
                findViewById<ViewStub>(R.id.stubDecoration).inflate()
            }
        }
    }

    private fun onMaxCountChanged(count: Int) {
        maxCount = count
    }

    /**
     * A null status leaves both icons and the shared publish flag unchanged.
     */
    private fun onHouseStatusChanged(res: HouseStatusRes?) {
        if (res != null) {
            // A publication status of 0 or 4 counts as published
            xflPublish = res.housePublication_xfl == 0 || res.housePublication_xfl == 4
            ajkPublish = res.housePublication_58 == 0 || res.housePublication_58 == 4
            // True when either channel is published.
            SharePrefManager.publishStatus = xflPublish || ajkPublish
            findViewById<ImageView>(R.id.ivOperXfl).setImageResource(
                    if (xflPublish) {
                        if (isClosed) R.drawable.ic_house_housedetail_title_xfl else R.drawable.ic_house_housedetail_title_xfl_white
                    } else {
                        R.drawable.ic_house_housedetail_title_xfl_unselected
                    })
            findViewById<ImageView>(R.id.ivOperAjk).setImageResource(
                    if (ajkPublish) {
                        if (isClosed) R.drawable.ic_house_housedetail_title_ajk else R.drawable.ic_house_housedetail_title_ajk_white
                    } else {
                        R.drawable.ic_house_housedetail_title_ajk_unselected
                    })
        }
    }

    private fun resetRent() {
        houseEntity?.let { houseEntity ->
            findViewById<ImageView>(R.id.ivRentAndSale).visibility = if (houseEntity.isSaleAndRental) View.VISIBLE else View.GONE
            houseDealEntity?.let { houseDealEntity ->
                findViewById<ImageView>(R.id.ivRentAndSale).setOnShakeLessClickListener {
                    // rentSaleTypes is lateinit, so it must be assigned before this click runs or
                    // the access throws.
                    Launcher.enterHouseDetail(HouseType.valueOf(rentSaleTypes.value), houseEntity.pkHouse, houseDealEntity.getPKHouseDeal(rentSaleTypes.value), 20)
                }
            }
        }
    }

    private fun getMlsHouseDetail() {
        // With no deal or no owner, the check runs with an empty owner id.
        findViewById<TextView>(R.id.tvUnionSaleMore).visibility = if (DalvedorPermission.hasPermission(PermissionType.ViewMlsHouse, houseDealEntity?.pkUserOwner
                ?: "")) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.llMls).visibility = if (SharePrefManager.mlsOpen) View.VISIBLE else View.GONE

        detailViewModel.getUnionSaleDetail(pkHouse, pkDeal)
        // LiveData delivers its latest value to a newly active observer, so a result posted before
        // this registration still reaches it.
        detailViewModel.mlsDetailLiveData.observe(this, Observer {
            // An empty GUID means the house has no union-sale listing yet
            if (it.pkmlsHouse == "00000000-0000-0000-0000-000000000000") {
                findViewById<ShapeConstraintLayout>(R.id.clAddUnionSale).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.clUnionSaleDetail).visibility = View.GONE
            } else {
                findViewById<ShapeConstraintLayout>(R.id.clAddUnionSale).visibility = View.GONE
                findViewById<LinearLayout>(R.id.clUnionSaleDetail).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvUnionSaleTitle).text = it.mlsHouseTitle
                findViewById<TextView>(R.id.tvUnionSaleStatus).text = if (it.status == 1) "已上架" else "未上架"

                // Mode 1 is a percentage and mode 2 a yuan amount; for example, brokerage "2.5"
                // shows as "2.5%" or "2.5元", and any other mode shows the raw value.
                findViewById<TextView>(R.id.tvUnionSaleCommission).text = when (it.brokerageMode) {
                    1 -> {
                        "${it.brokerage}%"
                    }
                    2 -> {
                        "${it.brokerage}元"
                    }
                    else -> {
                        it.brokerage
                    }
                }

                findViewById<TextView>(R.id.tvUnionSaleContactPerson).text = it.userName
                // TextUtils.isEmpty() also covers null, so a missing name shows "-".
                findViewById<TextView>(R.id.tvUnionSaleReportPerson).text = if (TextUtils.isEmpty(it.reportUserName)) "-" else it.reportUserName
            }
        })

        // The button shows regardless of permission; the check happens on tap.
        findViewById<ShapeConstraintLayout>(R.id.clAddUnionSale).setOnShakeLessClickListener {
            if (DalvedorPermission.hasPermission(PermissionType.AddMlsHouse)) {
                WebHelper.goPublishMlsHouse(pkHouse, pkDeal)
            } else {
                "暂无上架联卖房源的权限".toast()
            }
        }
        findViewById<TextView>(R.id.tvUnionSaleMore).setOnShakeLessClickListener {
            WebHelper.goMlsHouseList()
        }
    }

    private fun showNoExist() {
        val builder: DalvedorMaterialDialog.Builder
        val noExistDialog: DalvedorMaterialDialog
        // Only fromType 5 offers re-import.
        if (fromType == 5) {
            builder = DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content("该套房源不存在或已被删除,是否重新导入?")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive { dialog: MaterialDialog ->
                        dialog.dismiss()
                        // Posted before finish() so the event goes out while this screen is still
                        // open.
                        EventBus.getDefault().post(ReImportHouseEvent())
                        finish()
                    }
                    .onNegative { dialog: MaterialDialog ->
                        dialog.dismiss()
                    }
        } else {
            builder = DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content("该套房源不存在或已被删除")
                    .positiveText("知道了")
                    .onPositive { dialog: MaterialDialog ->
                        dialog.dismiss()
                    }
        }
        noExistDialog = builder.build()
        // Every dismissal finishes the activity, so both dialogs close this screen, including via
        // the cancel button.
        noExistDialog.setOnDismissListener { _: MaterialDialog -> finish() }
        noExistDialog.show()
    }

}
