/*
 * Shows the remaining details of a house listing in read-only rows, filling text views from
 * houseDeal, houseEntity and DataCache lookups during initView. houseType decides which rows stay
 * visible: rental listings show the certificate and rent-start rows, and all others show the price
 * condition and availability rows. The concluded-time row appears only for one business state with
 * a set date. No events or observers are wired.
 */
package com.dalvedor.module.biz.house.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.house.databinding.ActivityHouseDetailMoreBinding
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.param.BundleParams

class HouseDetailMoreActivity : BaseVmVbActivity<BaseViewModel, ActivityHouseDetailMoreBinding>() {

    @BundleParams("houseDeal")
    private val houseDeal: HouseDealModel = HouseDealModel()

    @BundleParams("houseEntity")
    private val houseEntity: HouseEntity = HouseEntity()

    @BundleParams("houseType")
    private var houseType = 0

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvHouseSource.text = DataCache.getInstance().getBusinessSourceByKey(
            houseDeal.businessSource
        )
        val sourceItems: List<SourceItem> = DataCache.getInstance().structure
        // Structure codes are compared as strings, so houseEntity.structure is turned into text to
        // match SourceItem.Value. When nothing matches, the text view gets null and shows nothing.
        val sourceItem: SourceItem? = sourceItems.firstOrNull {
            it.Value == houseEntity.structure.toString()
        }
        mViewBind.tvHouseStructure.text = sourceItem?.Name
        if (houseType == HouseType.Rent.value) {//出租房源
            mViewBind.llPriceCondition.visibility = View.GONE
            mViewBind.llAvailableTime.visibility = View.GONE
            // An empty or null certificate number is written as an empty string.
            mViewBind.tvCertificateNumber.text = if (TextUtils.isEmpty(houseEntity.certificateNumber)) "" else houseEntity.certificateNumber
            mViewBind.tvCertificate.text = DataCache.getOwnership(houseEntity.ownership)
            mViewBind.tvRentStartTime.text = houseDeal.availableTime
        } else {
            mViewBind.tvPriceCondition.text = houseDeal.priceCondition
            mViewBind.tvAvailableTime.text = houseDeal.availableTime
            mViewBind.llCertificateNumber.visibility = View.GONE
            mViewBind.llCertificate.visibility = View.GONE
            mViewBind.llRentStartTime.visibility = View.GONE
        }
        // Both conditions must hold: businessState must equal 56 and concludedTime must differ
        // from the literal compared here. Otherwise the row is hidden.
        if(houseDeal.businessState==56 && houseDeal.concludedTime!="2000-01-01") {
            mViewBind.llConcludedTime.visibility = View.VISIBLE
            mViewBind.tvConcludedTime.text=houseDeal.concludedTime
        }else{
            mViewBind.llConcludedTime.visibility = View.GONE
        }

    }

    override fun initEvent() {
    }

    override fun createObserver() {
    }

}
