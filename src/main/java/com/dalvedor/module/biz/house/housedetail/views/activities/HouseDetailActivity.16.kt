package com.dalvedor.module.biz.house.housedetail.views.activities

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.housedetail.views.adapter.PhotoAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.DistrictModel
import com.dalvedor.module.sdk.domain.model.HouseBlockModel
import com.dalvedor.module.sdk.domain.model.HouseCompanyBlockModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.net.apis.house.req.DuplicatedHouseReq
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class HouseDetailActivity : BaseLoadingActivity() {
    private var community: String = ""

    private var grabState: Int = 0

    lateinit var houseType: HouseType

    lateinit var houseDetailResponse: HouseDetailResponse

    private var canCalculatorClick = false


    private var houseEntity: HouseEntity? = null
    private var houseDealEntity: HouseDealModel? = null
    private var districtEntity: DistrictModel? = null
    private var blockEntity: HouseBlockModel? = null
    private var companyBlockEntity: HouseCompanyBlockModel? = null
    private var relatedInfoEntity: RelatedInfoModel? = null

    private val communityType: Int = if (Session.getEnabledPriCommunity()) 1 else 0

    private val photoAdapter: PhotoAdapter = PhotoAdapter(true, true, true, 5, null)

    companion object

    private fun initMain() {
        // communityType is fixed when the activity is built. 0 reads the public block, and any
        // other value reads the company block.
        val block = when (communityType) {
            0 -> blockEntity?.block
            else -> companyBlockEntity?.name
        }
        //所在区域/栋
        val district = districtEntity?.district ?: ""
        // A district or block that arrived as the literal text "null" is blanked. A present block
        // gets a "/" prefix, so district "A" and block "5" read "A /5".
        findViewById<TextView>(R.id.tvAddress).text = "${if (district == "null") "" else district} ${
            if (TextUtils.isEmpty(block) || block == "null") "" else "/${block}"
        }"

        //房源单价/租金
        canCalculatorClick = InfoHandler.priceHandler(
            findViewById<TextView>(R.id.tvPrice),
            findViewById<TextView>(R.id.price_description),
            findViewById<ImageView>(R.id.iv_price_change),
            houseType,
            houseDealEntity!!
        )

        //三种房屋数量
        val houseTypeStr = "${InfoHandler.roomCountHandler(houseEntity?.roomCount, houseEntity?.hallCount, houseEntity?.toiletCount)}" +
                "\n${getString(R.string.txt_house_housedetail_header_type)}"
        combineText(
            findViewById<TextView>(R.id.tvHouseType),
            houseTypeStr,
            getString(R.string.txt_house_housedetail_header_type),
            12f,
            ContextCompat.getColor(this, R.color.color_979DA1)
        )
        //建筑面积
        val areaTotal = houseEntity?.areaTotal
        // The price is formatted to two decimals and ".00" is stripped, so 120.0 shows as "120"
        // and 85.5 stays "85.50". A missing area shows as "0".
        val areaTotalStr: String = if (areaTotal == null) "0" else String.format("%.2f", areaTotal).replace(".00", "")
        val tvAreaTotalText = "${areaTotalStr}㎡\n${getString(R.string.txt_house_housedetail_header_area)}"
        combineText(
            findViewById<TextView>(R.id.tvArea),
            tvAreaTotalText,
            getString(R.string.txt_house_housedetail_header_area),
            12f,
            ContextCompat.getColor(this, R.color.color_979DA1)
        )
        if (houseType == HouseType.Rent) {
            findViewById<LinearLayout>(R.id.llRentType).visibility = View.VISIBLE
            //租赁方式
            findViewById<TextView>(R.id.tvRentType).text = when (houseDealEntity?.rentType) {
                // Only rentType 0 gets the first label. Any other value, including null, gets the
                // second.
                0 -> "整租"
                else -> "合租"
            }

            //付款方式
            val payType = InfoHandler.getPayType(houseDealEntity?.payType ?: -1)
            if (TextUtils.isEmpty(payType)) {
                findViewById<TextView>(R.id.tvPayType).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvPayType).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvPayType).text = payType
            }
        } else {
            findViewById<LinearLayout>(R.id.llRentType).visibility = View.GONE
        }

        //抢房
        if (relatedInfoEntity?.ownershipStatus != 0 || grabState != 2) {
            findViewById<TextView>(R.id.tvHeaderSnatch).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvHeaderSnatch).text =
                if (relatedInfoEntity?.ownershipApplicationNumber!! > 0) "${relatedInfoEntity?.ownershipApplicationNumber}${getString(R.string.txt_house_housedetail_header_snatch)}" else getString(R.string.txt_house_housedetail_header_snatch_zero)
            findViewById<TextView>(R.id.tvHeaderSnatch).visibility = View.VISIBLE
        }

        // The listener is attached even when the badge is hidden. A GONE view receives no taps.
        findViewById<TextView>(R.id.tvHeaderSnatch).setOnShakeLessClickListener {
            snatch()
        }
        // The floor price is red only when internalPrice is positive. With no deal, its color is
        // left as it was.
        if (houseDealEntity != null) {
            findViewById<ShapeTextView>(R.id.tvFloorPrice).setTextColor(
                if (houseDealEntity!!.internalPrice > 0) ContextCompat.getColor(
                    this,
                    R.color.color_ff4634
                ) else ContextCompat.getColor(
                    this, R.color.color_979da1
                )
            )
        }
        // Tapping the price opens price adjustment only while the change icon is visible. The
        // floor price below always opens it.
        findViewById<TextView>(R.id.tvPrice).setOnShakeLessClickListener {
            if (findViewById<ImageView>(R.id.iv_price_change).visibility == View.VISIBLE) enterAdjustPrice()
        }
        findViewById<ShapeTextView>(R.id.tvFloorPrice).setOnShakeLessClickListener {
            enterAdjustPrice()
        }
    }

    private fun snatch() {
        val dupHouseCriteria = CompanySettings.getInstance().DupHouseCriteria
        // This reads Session again instead of communityType, choosing the company community key or
        // the public one. A missing key is sent as an empty string.
        val pkCommunity = if (Session.getEnabledPriCommunity()) houseDetailResponse.companyCommunity?.pkCompanyCommunity else houseDetailResponse.community?.pkCommunity
        val duplicatedHouseReq = DuplicatedHouseReq(
            houseDetailResponse.houseDeal.pkHouse,
            houseDetailResponse.houseDeal.pkCompany,
            houseType.value,
            dupHouseCriteria,
            pkCommunity ?: "",
            houseDetailResponse.house?.buildingNumber ?: "",
            houseDetailResponse.house?.unitNumber ?: "",
            houseDetailResponse.house?.doorNumber ?: "",
            houseDetailResponse.customersCellPhone
        )
        Launcher.enterHouseSnatchApply(
            houseDetailResponse.houseDeal.pkHouse,
            houseType.value,
            duplicatedHouseReq,
            houseDealEntity?.businessState ?: 0
        )
    }


    private fun initPhoto() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvPhotos).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvPhotos).adapter = photoAdapter
        findViewById<LinearLayout>(R.id.llPhotoNone).setOnShakeLessClickListener {
            enterPhotoActivity()
        }
        // Photos are loaded only after the adapter is attached, so they have somewhere to show.
        updatePhotos()

    }



}
