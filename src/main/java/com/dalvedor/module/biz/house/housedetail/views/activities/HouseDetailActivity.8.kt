package com.dalvedor.module.biz.house.housedetail.views.activities

import android.text.TextUtils
import android.widget.TextView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.app.HouseInfo
import com.dalvedor.module.sdk.domain.model.HouseBasicInfoModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseRelationModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.enum_.FromWhereGuardDuration
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.utils.ShareTextUtils
import com.dalvedor.module_common.utils.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale

class HouseDetailActivity : BaseLoadingActivity() {
    /** 房间实体*/
    var houseEntity: HouseEntity? = null
    /** 交易信息实体类 */
    var houseDealEntity: HouseDealModel? = null

    private var houseRelation: HouseRelationModel? = null
    private var buildType: String? = null
    /**楼盘名称*/
    private var community: String? = null
    /**房源id**/
    var pkHouse: String? = null
    /***
     * 是否保存分享文案
     */
    private var isSave = false
    lateinit var houseType: HouseType

    // 房源照片数量上限
    private var maxCount = 30

    companion object

    /**
     * 启动实勘界面
     *
     * @param houseType 房源类型
     * @param houseDetailModel 带有图片信息的实体类
     * @param mode 1-只加照片权限，2-直接增加实勘，3-重新提交实勘
     */
    private fun startForSurvey(
            houseType: Int,
            houseDetailModel: HouseDetailResponse,
            mode: Int
    ) {
        // The parameter is copied so mode 1 can be raised to 2 below when the house already has a
        // survey.
        var mode = mode
        // 租售房源增加实勘
        if (mode == 1) {
            houseDetailModel.relatedInfo?.let {
                if (it.hasSurvey) {
                    mode = 2
                }
            }
        }

        // Mode 3 (resubmitting a survey) skips both the protection-period check and the
        // pending-approval check; modes 1 and 2 are blocked by either.
        if (mode != 3) {
            if (houseDetailModel.houseDeal.isInGuardDuration(houseType, FromWhereGuardDuration.SURVEY.type)) {
                DalvedorMaterialDialog.showTipDialog(this, "操作失败，当前房源处于保护期！")
                return
            }

            if (houseDetailModel.relatedInfo?.hasPendingApproveSurvey == true) {
                // 有未完成审批的实勘
                "操作失败，当前房源实勘处于待审批状态！".toast()
                return
            }
        }

        // A missing relatedInfo counts as zero images, so the limit checks then always pass.
        val photoCountSelf = houseDetailModel.relatedInfo?.houseImageCount ?: 0
        val planCount = houseDetailModel.relatedInfo?.planImageCount ?: 0
        val surveyCount = houseDetailModel.relatedInfo?.surveyImageCount ?: 0

        // 判断照片数量是否已达上限
        when (mode) {
            // Mode 1 leaves plan images out of the count. With 35 images of which 3 are plans, 32
            // >= 30 rejects it.
            1 -> {
                val photoCount = photoCountSelf - planCount
                if (photoCount >= maxCount) {
                    "添加失败，超出房源照片上限".toast()
                    return
                }
            }
            // Mode 2 also leaves survey images out of the count. With 35 images, 3 plans and 4
            // survey images, 28 < 30 lets it through. Mode 3 never reaches a limit check.
            2 -> {
                val photoCount = (photoCountSelf - planCount - surveyCount)
                if (photoCount >= maxCount) {
                    "添加失败，超出房源照片上限".toast()
                    return
                }
            }
        }

        Launcher.enterAddSurveyActivity(houseType, houseDetailModel, mode, maxCount)
    }

    /**
     * 进入临时闭锁
     */
    private fun houseTempLock() {
        HouseTempLockActivity.startActivity(
                this@HouseDetailActivity,
                houseDealEntity?.getPKHouseDeal((houseType).value) ?: "",
                houseType.value,
                houseDealEntity?.PKUserOwner ?: "",
                pkHouse
        )
    }

    private fun showShare() {
        // isSave turns true only after setBasicInfo has stored the share text, so sharing is
        // refused until that request has succeeded.
        if (!isSave) {
            "文案正在加载中，请稍后再试".toast()
            return
        }
        val priceTotal: String //总价
        val rentPrice: String  //租金

        // The total price is shared in units of 10000. For example, 1250000.0 becomes "125.0", and
        // 0.0 becomes an empty string.
        priceTotal = if (houseDealEntity?.priceTotal == 0.0)
            ""
        else
            (houseDealEntity!!.priceTotal / 10000).toString()

        // Value 0 shares the rent price with its unit from HouseInfo.units, indexed by
        // rentPriceUnit. Any other value shares the per-square-metre price.
        if (houseType.value == 0) {
            rentPrice = if (houseDealEntity?.rentPrice == 0.0) "0" + HouseInfo.units[houseDealEntity!!.rentPriceUnit] else houseDealEntity?.rentPrice.toString() + HouseInfo.units[houseDealEntity!!.rentPriceUnit]
        } else {
            rentPrice = if (houseDealEntity?.pricePerSquareMeter == 0.0) "" else houseDealEntity!!.pricePerSquareMeter.toString()
        }

        val acreage = if (houseEntity?.areaTotal != 0.0) {
            houseEntity?.areaTotal.toString()
        } else
            ""
        val lay = houseEntity?.roomCount.toString() + "室" +
                houseEntity?.hallCount.toString() + "厅" +
                houseEntity?.toiletCount.toString() + "卫" +
                houseEntity?.kitchenCount.toString() + "厨" +
                houseEntity?.balconyCount.toString() + "阳台" //" 3室1厅1卫1厨1阳台"
        val floor = houseEntity?.floor.toString() + "楼/共" + houseEntity?.floorTotal.toString() + "层" //（2楼/共6层）
        val toward = houseEntity?.direction // "南" （朝向）
        // Decoration and era are read back from the on-screen views, so they must be filled before
        // sharing.
        val decoration = findViewById<TextView>(R.id.tvInfoDecoration).text.toString()  //装修
        val houseEra = findViewById<TextView>(R.id.tvInfoEra).text.toString()

        val shareBasicInfoModel = HouseBasicInfoModel(
                houseEntity?.PKHouse
                , houseType.value
                , houseDealEntity?.houseNumber
                , community
                , priceTotal
                , rentPrice
                , acreage
                , lay
                , floor
                , toward
                , decoration
                , houseEra
                , buildType
                , houseDealEntity?.description.toString()
                , ""
                , "${Session.cellphone}" + "(" + "${Session.userName}" + ")"
                , houseEntity?.indexImagePath
                , houseRelation?.customField1)
        getHouseClickHandler().openShareBottomDialog(shareBasicInfoModel)
    }

    private fun setBasicInfo() {
        var xcxOpen = false;
        val xcxOpenSetting = VipAccountHelper.isXcxOpen();
        // The share URL flag is 1 only when the setting equals 2.
        if (xcxOpenSetting == 2) {
            xcxOpen = true;
        }
        ApiManager.getInstance().shareService.snsGetShareUrl(
                houseDealEntity?.PKHouse,
                houseType.value, 1, 1, 4, if (xcxOpen) 1 else 0
        )
                .subscribeOn(RxKtSchedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext { bean ->
                    if (bean.isOk) {
                        bean.data?.apply {
                            var prefix = community;
                            // For this account the prefix comes from customField1 in place of the
                            // community name. An empty field gives a fixed slogan, and anything
                            // longer than 12 characters is cut to its first 12.
                            val beijingRunfeng = Constants.isBeijingRunfeng()
                            if (beijingRunfeng) {

                                val houseDealAuthorize = houseRelation?.customField1 ?: ""
                                if (TextUtils.isEmpty(houseDealAuthorize)) {
                                    prefix = "真图真价24小时可约看"
                                } else if (houseDealAuthorize.length < 12) {
                                    prefix = houseDealAuthorize.substring(0, houseDealAuthorize.length)
                                } else {
                                    prefix = houseDealAuthorize.substring(0, 12)
                                }

                            }
                            val shareText = ShareTextUtils.getShareText(
                                    this,
                                    prefix,
                                    (if (houseEntity?.roomCount == 0 && houseEntity?.hallCount == 0 && houseEntity?.toiletCount == 0) {
                                        "--"
                                    } else {
                                        String.format(
                                                Locale.CHINA,
                                                "%d室%d厅%d卫",
                                                houseEntity?.roomCount,
                                                houseEntity?.hallCount,
                                                houseEntity?.toiletCount
                                        )
                                    }) + (if (houseRelation?.hasElevator == 1) " 有电梯" else ""),
                                    "户型",
                                    if (houseEntity?.areaTotal?.toInt() == 0) {
                                        "--"
                                    } else {
                                        String.format(
                                                Locale.CHINA,
                                                "%.1f㎡",
                                                houseEntity?.areaTotal
                                        ).replace(".0", "")
                                    },
                                    if (HouseType.Rent == houseType) "租金" else "售价"
                                    ,
                                    if (HouseType.Rent == houseType) (if (houseDealEntity?.rentPrice?.toInt() == 0) "面议" else String.format(
                                            Locale.CHINA,
                                            "%.1f%s",
                                            houseDealEntity?.rentPrice,
                                            DataCache.GetRentPriceUnit(houseDealEntity!!.rentPriceUnit)
                                    ).replace(".0", "")) else (if (houseDealEntity!!.priceTotal.div(10000).toInt() == 0) "面议" else String.format(
                                            Locale.CHINA,
                                            "%.2f万",
                                            houseDealEntity!!.priceTotal.div(10000)
                                    ).replace(".00", "")),
                                    Session.getCellphone(),
                                    houseEntity?.PKBuildingType.toString(),
                                    beijingRunfeng
                            )
                            // Both share texts are stored before isSave is set. A failed response
                            // or null data leaves sharing refused.
                            SharePrefManager.setSocialShareShareText(shareText)        //设置朋友圈房源分享文案
                            SharePrefManager.setFriendShareText(shareText)    //设置微信好友房源分享文案

                            isSave = true
                        }
                    }
                }
                .subscribe(RxKtSchedulers.observable)
    }


    //进入图片页面
    private fun enterPhotoActivity() {
        getHouseClickHandler().enterPhotoActivity(supportFragmentManager, community)
    }


}
