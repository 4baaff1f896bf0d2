/*
 * Shows a form for changing a house's listing price and floor price, then either saves the change
 * directly or submits it for approval. enterActivity packs the house data into the intent, and the
 * @BundleParams fields carry it into the screen. initReq copies the original and target units into
 * both request objects, and initView fills the form, the required markers, the confirm button
 * state and the adjustment rule text before asking the view model for past price changes.
 * initEvent wires the text watchers that refresh the per-square-meter hints and the confirm click
 * that validates input and picks the approval or direct path. createObserver reacts to the view
 * model results by posting a RefreshEvent and closing.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.databinding.ActivityAdjustPriceBinding
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.housedetail.viewmodel.AdjustPriceViewModel
import com.dalvedor.module.biz.house.housedetail.views.adapter.HousePriceChangeLogAdapter
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.AdjustPriceArgumentsModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.domain.model.house.req.CreateHousePriceChangeLogReq
import com.dalvedor.module.sdk.extensions.setDecimalDigital
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.PriceAdjustmentSettingEntity
import com.dalvedor.module.sdk.setting.RequiredFields
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.ui.decoration.RecycleViewDivider
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import org.greenrobot.eventbus.EventBus

/**
 * 房源调价
 **/

class AdjustPriceActivity :
    BaseVmVbActivity<AdjustPriceViewModel, ActivityAdjustPriceBinding>() {

    /**
     * houseType 0 is handled as the rent case: rent price, rent unit and no per-area price. Any
     * other value is treated as a sale, with prices shown in 万.
     */
    @BundleParams("houseType")
    var houseType: Int = 0

    @BundleParams("houseDeal")
    val houseDeal = HouseDealModel()

    @BundleParams("houseInfo")
    val houseInfo: String = ""

    /**
     * Floor area used to derive per-square-meter hints; 0 blanks those hints in initView and
     * setUnit.
     */
    @BundleParams("areaTotal")
    private var areaTotal: Double = 0.0

    //单价
    @BundleParams("pricePer")
    private var pricePer: Double = 0.0

    /**
     * When true, the confirm button is disabled and shows the pending-approval label whatever the
     * edit permission is, because this branch is checked first.
     */
    @BundleParams("isApproval")
    private var isApproval: Boolean = false

    //调价单位
    @BundleParams("houseUnit")
    var unit = -2

    /**
     * Read once when the activity object is created. When true, a reason becomes mandatory, tvMust
     * is shown and the button reads as an application.
     */
    val isOpenApproval = SendSystemMessageToUser.queryApproval(0)?.enabled == true

    /**
     * lazy defers reading houseType until first use, so the required-field rules are looked up
     * with the value held then, not the initial 0.
     */
    val requiredSetting: RequiredFields by lazy {
        CompanySettings.getInstance().getHouseRequiredFields(houseType)
    }

    /**
     * Defaults the negotiator to the signed-in user. It is replaced by the staff picker result and
     * sent as negotiatorPKUser or PKUserChange.
     */
    var staffBean = SelectPeopleEntity.StaffBean(Session.getUserName(), Session.getPKUser(), "", "")

    /**
     * initReq fills this with the house, user and units, and confirm adds the listing and base
     * prices. It is used for a direct change and read again when building the success refresh
     * event.
     */
    val createHousePriceChangeLogReq = CreateHousePriceChangeLogReq()
    /**
     * Request for the approval path, carrying the before and after totals, the units, the area,
     * the reason and the chosen staff.
     */
    val argumentsModel = AdjustPriceArgumentsModel()
    private val adapter = HousePriceChangeLogAdapter()
    /**
     * Whether the change log list is showing; it starts true to match a visible list.
     */
    var isExpand = true
    override fun initView(savedInstanceState: Bundle?) {
        initReq()
        mViewBind.rvList.addItemDecoration(
            RecycleViewDivider(
                this,
                1, 2, R.color.color_e3e4e5
            )
        )
        mViewBind.rvList.adapter = adapter
        mViewBind.tvMust.visibility = if (isOpenApproval) View.VISIBLE else View.GONE
        mViewBind.tvFloorPriceRequired.visibility =
            if (requiredSetting.InternalPrice == 1) View.VISIBLE else View.GONE
        // A required marker shows when the setting equals 1. The listing marker uses RentPrice for
        // rent and PriceTotal otherwise, and confirm applies the same rule.
        val priceRequired = if (houseType == HouseType.Rent.value)
            requiredSetting.RentPrice else requiredSetting.PriceTotal
        mViewBind.tvTotalPriceRequired.visibility =
            if (priceRequired == 1) View.VISIBLE else View.GONE
        // For rent, the stored rent price is shown as is. For a sale, priceTotal is divided by
        // 10000 to match the 万 label, so 3000000 becomes 300.0.
        val price = if (houseType == 0)
            houseDeal.rentPrice else (houseDeal.priceTotal / 10000)
        if (houseType == 0) {
            mViewBind.tvTotalPrice.text = "租金："
        } else {
            mViewBind.tvTotalPrice.text = "总价："
        }
        // If the caller passed a unit price different from the stored one, the listing price is
        // rebuilt from it: pricePer 30000 and areaTotal 100 give 30000*100/10000 = 300. Otherwise
        // the stored price is shown, or blank when it is 0.
        val totalPrice = if (pricePer != houseDeal.pricePerSquareMeter) {
            FormatUtils.formatPrice(pricePer * areaTotal / 10000)
        } else {
            if (price == 0.0) "" else price.toString()
        }
        mViewBind.etTotalPrice.setText(totalPrice)
        // The shown text becomes the baseline for the no-change check on confirm; blank or
        // unparsable text counts as 0.0.
        val originalListingPrice = totalPrice.toDoubleOrNull() ?: 0.0
        createHousePriceChangeLogReq.originalListingPrice = originalListingPrice
        argumentsModel.priceTotalBefore = originalListingPrice
        mViewBind.etFloorPrice.setText(if (houseDeal.internalPrice == 0.0) "" else houseDeal.internalPrice.toString())
        createHousePriceChangeLogReq.originalBasePrice = houseDeal.internalPrice
        argumentsModel.originalBasePrice = houseDeal.internalPrice
        // Rent units come from InfoHandler.getUnits(), indexed by the passed unit, or by
        // houseDeal.rentPriceUnit when unit is the default -2. Sale prices always use 万.
        val unitString = if (houseType == 0) {
            InfoHandler.getUnits()[if (unit == -2) houseDeal.rentPriceUnit else unit]
        } else {
            "万"
        }

        mViewBind.tvTotalPriceUnit.text = unitString
        mViewBind.tvFloorPriceUnit.text = unitString

        // The listing hint shows the passed pricePer directly, while the floor hint below is
        // computed from internalPrice by setUnit. Both are blank for rent or for zero area.
        if (areaTotal == 0.0 || houseType == 0) {
            mViewBind.tvTotalPriceUnitPrice.text = ""
        } else {
            if (pricePer == 0.0) {
                mViewBind.tvTotalPriceUnitPrice.text = ""
            } else {
                mViewBind.tvTotalPriceUnitPrice.text =
                    "$pricePer 元/m²"
            }
        }
        setUnit(
            mViewBind.tvFloorPriceUnitPrice,
            houseType,
            houseDeal.internalPrice,
            areaTotal
        )

        // Permission comes from the house's modifier, type and owner. The button branches are
        // checked in order, so a pending approval takes precedence over missing permission.
        val canEditHousePrice = DalvedorPermissionHelper.canEditHousePrice(
            houseDeal.modifier,
            HouseType.valueOf(houseType),
            houseDeal.PKUserOwner
        )
        if (isApproval) {
            mViewBind.tvConfirm.text = "审批中"
            mViewBind.tvConfirm.isEnabled = false
            mViewBind.tvConfirm.buildShape().setSolidColorRes(R.color.color_dddddd)
        } else if (!canEditHousePrice) {
            mViewBind.tvConfirm.text = "没有权限，无法调价"
            mViewBind.tvConfirm.isEnabled = false
            mViewBind.tvConfirm.buildShape().setSolidColorRes(R.color.color_dddddd)
        } else {
            mViewBind.tvConfirm.text = if (isOpenApproval) "申请调价" else "调价"
            mViewBind.tvConfirm.isEnabled = true
            mViewBind.tvConfirm.buildShape().setSolidColorRes(R.color.theme_color)
        }

        mViewBind.tvStaff.text = staffBean.userName
        mViewBind.etTotalPrice.setDecimalDigital(7)
        mViewBind.etFloorPrice.setDecimalDigital(7)
        // Rent uses the RentHouses rule and other types use SellingHouses; a null setting leaves
        // the rule views untouched.
        val priceAdjustmentSetting = CompanySettings.getInstance()
            .commonSetting.PriceAdjustmentSetting
        val housesEntity = if (houseType == 0) {
            priceAdjustmentSetting?.RentHouses
        } else {
            priceAdjustmentSetting?.SellingHouses
        }
        setPriceAdjustClue(housesEntity)

        // The change log is fetched by the deal key for the type: 0 uses PKHouseDealRent, 1 uses
        // PKHouseDealSecond and any other value uses PKHouseDealNew.
        val pkHouseDeal = when (houseType) {
            0 -> {
                houseDeal.PKHouseDealRent
            }

            1 -> {
                houseDeal.PKHouseDealSecond
            }

            else -> {
                houseDeal.PKHouseDealNew
            }
        }
        mViewModel.getHousePriceChangeLogs(pkHouseDeal)
    }

    override fun createObserver() {
        // Each emitted list replaces both the adapter data and the count in the header.
        mViewModel.changeLogsLiveData.observe(this) {
            mViewBind.tvRecord.text = "调价记录" + "（${it.size}次）"
            adapter.setNewData(it)
        }
        // On success, the refresh event carries the new listing price, base price and listing unit
        // from the request, and the screen closes. On failure, it stays open for another try.
        mViewModel.changePriceLiveData.observe(this) {
            if (it) {
                "调价成功".toast()
                val map = HashMap<String, Any>()
                map["isApproval"] = false
                map["totalPrice"] = createHousePriceChangeLogReq.listingPrice
                map["basePrice"] = createHousePriceChangeLogReq.basePrice
                map["unit"] = createHousePriceChangeLogReq.listingPriceUnit
                EventBus.getDefault().post(RefreshEvent(RefreshEvent.ADJUST_PRICE, map))
                finish()
            } else {
                "调价失败".toast()
            }
        }
        // An approval submission posts only isApproval = true, with no prices.
        mViewModel.changePriceApprovalLiveData.observe(this) {
            "申请已提交，审批后生效".toast()
            val map = HashMap<String, Any>()
            map["isApproval"] = true
            EventBus.getDefault().post(RefreshEvent(RefreshEvent.ADJUST_PRICE, map))
            finish()
        }
    }

    override fun initEvent() {
        // Each click flips the list's visibility; the arrow is rotated 180 degrees while the list
        // is collapsed.
        mViewBind.llRecord.setOnShakeLessClickListener {
            mViewBind.rvList.visibility =
                if (isExpand) View.GONE else View.VISIBLE
            mViewBind.tvArrow.rotation = if (isExpand) 180f else 0f
            isExpand = !isExpand
        }
        mViewBind.etTotalPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Blank or unparsable text counts as 0.0, which makes setUnit clear the hint.
            override fun afterTextChanged(s: Editable?) {
                val totalPrice =
                    if (TextUtils.isEmpty(s.toString())) 0.0 else (s.toString().toDoubleOrNull() ?: 0.0)
                setUnit(
                    mViewBind.tvTotalPriceUnitPrice,
                    houseType,
                    totalPrice,
                    areaTotal
                )
            }
        })

        mViewBind.etFloorPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val floorPrice =
                    if (TextUtils.isEmpty(s.toString())) 0.0 else (s.toString().toDoubleOrNull() ?: 0.0)
                setUnit(
                    mViewBind.tvFloorPriceUnitPrice,
                    houseType,
                    floorPrice,
                    areaTotal
                )
            }
        })
        mViewBind.llStaff.setOnShakeLessClickListener {
            LauncherNew.enterSelectStaff(this, staffBean, 0, REQUEST_CHANGE_STAFF)
        }
        // Checks run in this order and stop at the first failure: unparsable listing price,
        // missing required listing price, unparsable floor price, missing required floor price,
        // missing reason while approval is on, no change, then floor price above listing price.
        // Blank optional fields become 0.0.
        mViewBind.tvConfirm.setOnShakeLessClickListener {
            val totalPriceStr = mViewBind.etTotalPrice.text.toString().trim()
            val floorPriceStr = mViewBind.etFloorPrice.text.toString().trim()
            val reason = mViewBind.etReason.text.toString().trim()
            val totalPrice = totalPriceStr.toDoubleOrNull()
            val floorPrice = floorPriceStr.toDoubleOrNull()
            val priceRequired = if (houseType == HouseType.Rent.value)
                requiredSetting.RentPrice else requiredSetting.PriceTotal
            if (totalPriceStr.isNotEmpty() && totalPrice == null) {
                "请正确填写挂牌价".toast()
                return@setOnShakeLessClickListener
            }
            if (priceRequired == 1 && (totalPrice ?: 0.0) <= 0) {
                "请正确填写挂牌价".toast()
                return@setOnShakeLessClickListener
            }
            if (floorPriceStr.isNotEmpty() && floorPrice == null) {
                "请正确填写底价".toast()
                return@setOnShakeLessClickListener
            }
            if (requiredSetting.InternalPrice == 1 && (floorPrice ?: 0.0) <= 0) {
                "请正确填写底价".toast()
                return@setOnShakeLessClickListener
            }
            if (isOpenApproval) {
                if (reason.isEmpty()) {
                    "请填写调价理由".toast()
                    return@setOnShakeLessClickListener
                }
            }
            val totalPriceValue = totalPrice ?: 0.0
            val floorPriceValue = floorPrice ?: 0.0
            // A passed-in unit other than -2 always counts as a change, so only matching amounts
            // together with the default unit are rejected. For example, original 300/250 with
            // inputs 300/250 and unit -2 shows the no-change message.
            if (totalPriceValue == createHousePriceChangeLogReq.originalListingPrice
                && floorPriceValue == createHousePriceChangeLogReq.originalBasePrice
                && unit == -2
            ) {
                "你没有修改任何价格".toast()
                return@setOnShakeLessClickListener
            }
            // With a blank listing price (0.0), any positive floor price is rejected here.
            if (floorPriceValue > totalPriceValue) {
                "底价不能高于挂牌价".toast()
                return@setOnShakeLessClickListener
            }
            // The prices are written into the request only inside this callback. When its first
            // value is 1, the change goes through createHousePriceChangeApproval with the
            // callback's second and third values. Otherwise, it is saved directly with the reason
            // as its description.
            SendSystemMessageToUser.getApprovalUsers(0, 1, houseDeal.PKHouse, houseType) {
                createHousePriceChangeLogReq.listingPrice = totalPriceValue
                createHousePriceChangeLogReq.basePrice = floorPriceValue

                if (it.first == 1) {
                    argumentsModel.reason = reason
                    argumentsModel.priceTotalAfter = totalPriceValue
                    argumentsModel.basePrice = floorPriceValue
                    argumentsModel.PKUserChange = staffBean.pkUser

                    mViewModel.createHousePriceChangeApproval(
                        argumentsModel, houseInfo,
                        houseType, houseDeal.PKHouse, it.second, it.third
                    )
                } else {
                    createHousePriceChangeLogReq.description = reason
                    createHousePriceChangeLogReq.negotiatorPKUser = staffBean.pkUser
                    mViewModel.createHousePriceChange(createHousePriceChangeLogReq)
                }
            }
        }
    }

    /**
     * Copies the house key, the current user and the price units into both request objects. For
     * rent, the before unit is houseDeal.rentPriceUnit and the after unit is the passed unit
     * unless it is -2. For any other type, both units are -1. Listing and base prices always share
     * one unit.
     */
    private fun initReq() {
        createHousePriceChangeLogReq.pkHouse = houseDeal.PKHouse
        createHousePriceChangeLogReq.pkUser = Session.getPKUser()
        val priceType = if (houseType == 0) {
            houseDeal.rentPriceUnit
        } else {
            -1
        }
        createHousePriceChangeLogReq.originalListingPriceUnit = priceType
        createHousePriceChangeLogReq.originalBasePriceUnit = priceType
        argumentsModel.priceUnitBefore = priceType
        argumentsModel.originalBasePriceUnit = priceType

        val pricUnitAfter = if (houseType == 0) {
            if (unit == -2) {
                houseDeal.rentPriceUnit
            } else {
                unit
            }
        } else {
            -1
        }
        createHousePriceChangeLogReq.listingPriceUnit = pricUnitAfter
        createHousePriceChangeLogReq.basePriceUnit = pricUnitAfter
        argumentsModel.priceUnitAfter = pricUnitAfter
        argumentsModel.basePriceUnit = pricUnitAfter

        createHousePriceChangeLogReq.houseType = houseType
        argumentsModel.areaTotal = areaTotal
    }

    /**
     * per = price*10000/areaTotal turns a price in 万 into yuan per m²; price 300 and area 120 give
     * 25000. Rent, zero area or a zero result leave the label empty.
     */
    private fun setUnit(tv: TextView, houseType: Int, price: Double, areaTotal: Double) {
        if (areaTotal == 0.0 || houseType == 0) {
            tv.text = ""
        } else {
            val per = (price * 10000) / areaTotal
            if (per == 0.0) {
                tv.text = ""
            } else {
                tv.text = "${FormatUtils.formatPrice(per)} 元/m²"
            }
        }
    }

    /**
     * A Range of 0 hides both rule views. Type 0 names the floor price and any other value the
     * listing price. Related 1, 2 and 3 name the updated parties, and any other value means none.
     */
    private fun setPriceAdjustClue(housesEntity: PriceAdjustmentSettingEntity.HousesEntity?) {
        housesEntity?.let {
            if (it.Range == 0.0) {
                mViewBind.tvTitleRule.visibility = View.GONE
                mViewBind.tvRule.visibility = View.GONE
            } else {
                mViewBind.tvTitleRule.visibility = View.VISIBLE
                mViewBind.tvRule.visibility = View.VISIBLE
                val type = if (it.Type == 0) {
                    "底价"
                } else {
                    "挂牌价"
                }
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append(type)
                spannableStringBuilder.append("调价幅度超过")
                spannableStringBuilder.append("${it.Range}%")
                spannableStringBuilder.append("，更新议价人，享受议价权益，同时更新相关方：")
                val string = when (it.Related) {
                    1 -> {
                        "维护人"
                    }

                    2 -> {
                        "录入人"
                    }

                    3 -> {
                        "维护人和录入人"
                    }

                    else -> {
                        "无需更新"
                    }
                }
                spannableStringBuilder.append(string)

                // Three spans color the price type, the range and the party text. The offset
                // type.length + 6 skips the six characters of "调价幅度超过": type "底价" with Range 5.0
                // puts "5.0%" at 8 to 12. The last span counts back from the end by string.length.
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.color_ff4634
                        )
                    ), 0, type.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.color_ff4634
                        )
                    ), type.length + 6, type.length + 6 + "${it.Range}%".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.color_ff4634
                        )
                    ),
                    spannableStringBuilder.length - string.length,
                    spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mViewBind.tvRule.text = spannableStringBuilder
            }

        }
    }

    /**
     * A result with no data keeps the current staff, while data without staffBean resets it to an
     * empty StaffBean.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_CHANGE_STAFF == requestCode) {
            if (data != null) {
                staffBean = data.getParcelableExtra<SelectPeopleEntity.StaffBean>("staffBean")
                    ?: SelectPeopleEntity.StaffBean()
                mViewBind.tvStaff.text = staffBean.userName
            }
        }
    }

    companion object {
        private const val REQUEST_CHANGE_STAFF = 102
        private const val KEY_HOUSE_TYPE = "houseType"
        private const val KEY_HOUSE_DEAL = "houseDeal"
        private const val KEY_HOUSE_INFO = "houseInfo"
        private const val KEY_AREA_TOTAL = "areaTotal"
        private const val KEY_PRICE_PER = "pricePer"
        private const val KEY_HOUSE_UNIT = "houseUnit"
        private const val KEY_IS_APPROVAL = "isApproval"
        /**
         * unit defaults to -2, which the screen reads as keeping the house's stored rent unit and
         * as no unit change.
         */
        fun enterActivity(
            activity: Activity, houseType: Int,
            houseDealModel: HouseDealModel, houseInfo: String, areaTotal: Double,
            pricePer: Double, isApproval: Boolean, unit: Int = -2
        ) {
            val intent = Intent(activity, AdjustPriceActivity::class.java)
            intent.putExtra(KEY_HOUSE_TYPE, houseType)
            intent.putExtra(KEY_HOUSE_DEAL, houseDealModel)
            intent.putExtra(KEY_HOUSE_INFO, houseInfo)
            intent.putExtra(KEY_AREA_TOTAL, areaTotal)
            intent.putExtra(KEY_PRICE_PER, pricePer)
            intent.putExtra(KEY_IS_APPROVAL, isApproval)
            intent.putExtra(KEY_HOUSE_UNIT, unit)
            activity.startActivity(intent)
        }
    }
}
