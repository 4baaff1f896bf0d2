package com.dalvedor.module.biz.house.housedetail.views.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dalvedor.android.ui.widget.tags.TagContainerLayout
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.delegate.activity.DelegateListActivity
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.housedetail.helper.HouseHelper
import com.dalvedor.module.biz.house.list.DoubleClickDialog
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseRelationModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.CommonSetting
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import java.util.Date

/**
 * Detail screen for one house. houseType and houseDetailResponse are lateinit and must be assigned
 * before initInfo or any of its click handlers run.
 */
class HouseDetailActivity : BaseLoadingActivity() {

    lateinit var houseType: HouseType
    lateinit var houseDetailResponse: HouseDetailResponse
    var houseDealEntity: HouseDealModel? = null
        private set
    var houseEntity: HouseEntity? = null
        private set
    private var houseRelation: HouseRelationModel? = null
    private var relatedInfoEntity: RelatedInfoModel? = null

    private var doorNumber: String? = null //门牌号
    private var showDoorNumber: Boolean = false

    private var buildType: String? = null
    private var facitilies: String? = null

    private val commonSetting = CommonSetting()

    private var grabState = 0

    companion object

    private fun initInfo() {
        // A negative attachment count is shown as (0) rather than the raw number.
        findViewById<TextView>(R.id.houseAttachCount).text =
            if (relatedInfoEntity!!.attachmentCount < 0) "(0)" else "(${relatedInfoEntity!!.attachmentCount})"
        findViewById<TextView>(R.id.tvInfoSerial).text =
            if (houseDealEntity?.houseNumber != null) houseDealEntity?.houseNumber else ""
        findViewById<TextView>(R.id.tvInfoSerial).setOnLongClickListener {
            FormatUtils.copyToClipboard(this)
            true
        }
        // grab state 2: the nature is shown as unmodified
        if (grabState == 2) {
            // This writes into the held HouseDealModel, not just the label, so every later reader
            // of houseDealEntity also sees modifier 0.
            houseDealEntity?.modifier = 0
        }
        findViewById<TextView>(R.id.tvInfoNature).text = InfoHandler.natureHandler(houseDealEntity?.modifier)
        findViewById<TextView>(R.id.tvInfoStatus).text = InfoHandler.statusHandler(houseDealEntity?.businessState)
        doorNumber = HouseHelper.combineDoorNumber(
            houseEntity?.buildingNumber,
            houseEntity?.unitNumber,
            houseEntity?.doorNumber
        )
        // Reset on every call, so a door number that was revealed is hidden again whenever the
        // info is rebuilt.
        showDoorNumber = false
        // With no door number there is nothing to hide. The icon is removed, the text is blank,
        // and the flag is set so a click skips clickDoorNumber. The dialog also refuses an empty
        // number, so the click does nothing.
        if (TextUtils.isEmpty(doorNumber)) {
            findViewById<TextView>(R.id.tvInfoDoorplate).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            showDoorNumber = true
            findViewById<TextView>(R.id.tvInfoDoorplate).text = ""
        } else {
            findViewById<TextView>(R.id.tvInfoDoorplate).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this, R.drawable.ic_house_housedetail_door_hide),
                null
            )
            // A non-empty number is masked behind this prompt, and the click goes through
            // clickDoorNumber.
            findViewById<TextView>(R.id.tvInfoDoorplate).text = "点击查看"
        }
        findViewById<TextView>(R.id.tvInfoDoorplate).setOnShakeLessClickListener {
            if (showDoorNumber) {
                if (!TextUtils.isEmpty(doorNumber)) {
                    DoubleClickDialog.newInstance(doorNumber)
                        .show(supportFragmentManager, "DoubleClickDialog")
                }
            } else {
                clickDoorNumber()
            }
        }
        val roomInfo =
            "${houseEntity?.roomCount}室${houseEntity?.hallCount}厅${houseEntity?.toiletCount}卫${houseEntity?.kitchenCount}厨${houseEntity?.balconyCount}阳台"
        findViewById<TextView>(R.id.tvRoomInfo).text = roomInfo
        val areaInfo = "${houseEntity?.areaTotal}㎡/ ${houseEntity?.areaAvailable}㎡"
        findViewById<TextView>(R.id.tvAreaInfo).text = areaInfo
        findViewById<LinearLayout>(R.id.llRoomCount).setOnShakeLessClickListener {
            showRoomCount(roomInfo)
        }
        findViewById<LinearLayout>(R.id.llAreaInfo).setOnShakeLessClickListener {
            showAreaInfo(areaInfo)
        }
        findViewById<TextView>(R.id.tvInfoType).text = buildType
        findViewById<TextView>(R.id.tvInfoDecoration).text =
            InfoHandler.decorationType(houseEntity?.pKDecoration)
        findViewById<TextView>(R.id.tvInfoOriented).text = houseEntity?.direction
        // A missing year or any year before 1900 is shown as 未知. For example, builtYear 0 gives 未知
        // and 1998 gives "1998".
        findViewById<TextView>(R.id.tvInfoEra).text =
            if ((houseEntity?.builtYear ?: 0) < 1900) "未知" else houseEntity?.builtYear.toString()
        findViewById<TextView>(R.id.tvInfoFloor).text =
            InfoHandler.floorHandler(this, houseEntity?.floor, houseEntity?.floorTotal)
        findViewById<TextView>(R.id.tvInfoEquity).text = InfoHandler.elevatorText(houseRelation)
        findViewById<TextView>(R.id.tvInfoSituation).text = InfoHandler.situationText(houseRelation)

        findViewById<TextView>(R.id.tvInfoSituationRent).text = InfoHandler.situationText(houseRelation)
        val tvInfoDelegate = findViewById<TextView>(R.id.tvInfoDelegate)
        setDelegateTextView(tvInfoDelegate)
        val tvInfoDelegateRent = findViewById<TextView>(R.id.tvInfoDelegateRent)
        setDelegateTextView(tvInfoDelegateRent)
        findViewById<TextView>(R.id.houseEntrustCount).text = "(${relatedInfoEntity?.houseEntrustCount})"
        findViewById<LinearLayout>(R.id.llHouseEntrust).setOnShakeLessClickListener {
            // houseEntity and houseDealEntity are read when the click happens, not when the
            // listener is set, so both must be non-null then.
            DelegateListActivity.startActivity(
                this@HouseDetailActivity,
                houseType.value,
                houseEntity!!,
                houseDealEntity!!,
                HouseHelper.shareTitle(houseDetailResponse, houseType)
            )
        }
        // House types are compared by their value, not by identity.
        if (houseType.value == HouseType.Rent.value) {
            findViewById<LinearLayout>(R.id.second_field).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rent_field).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvInfoForegift).text =
                FormatUtils.formatPrice(houseDealEntity?.foregift ?: 0.0) + "元"
            val endTime = houseRelation?.rentEndTime ?: ""
            findViewById<TextView>(R.id.tvRentEndTime).text = if (TextUtils.isEmpty(endTime)) {
                ""
            } else {
                // Expects a non-empty end time to begin with a "yyyy-MM-dd" date. A shorter string
                // makes substring throw, and a non-numeric year makes parseInt throw. A year of
                // 1970 or earlier is shown as blank.
                val endDate = endTime.substring(0, 10)
                val dateYear = endTime.substring(0, 4)
                if (Integer.parseInt(dateYear) <= 1970) {
                    ""
                } else {
                    endDate
                }
            }
            findViewById<TextView>(R.id.tvInfoPayTypeRent).text =
                InfoHandler.getPayType(houseType.value, houseDealEntity!!)
            findViewById<TextView>(R.id.tvInfoMinRentTime).text = InfoHandler.minRentTime(houseDealEntity!!)
        } else {
            findViewById<LinearLayout>(R.id.second_field).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.rent_field).visibility = View.GONE
            houseDealEntity?.let { houseDeal ->
                // -1: no value, -2: unknown
                if (houseDeal.onlyStatus != -1) {
                    if (houseDeal.onlyStatus == -2) {
                        findViewById<TextView>(R.id.tvInfoOnly).text = "未知"
                    } else {
                        // Lookup order is an exact year value, then an exact only value, then a
                        // pair of one year and one only value that sums to the status. For
                        // example, with year values [2, 4] and only values [8, 16], a status of 10
                        // shows the name for 2 followed by the name for 8. If nothing matches,
                        // tvInfoOnly keeps whatever text it had.
                        val years = DataCache.getYears().map { it.Value.toInt() }
                        val onlys = DataCache.getOnlys().map { it.Value.toInt() }
                        if (houseDeal.onlyStatus in years) {
                            val index = years.indexOf((houseDeal.onlyStatus))
                            findViewById<TextView>(R.id.tvInfoOnly).text = DataCache.getYears()[index].Name
                        } else if (houseDeal.onlyStatus in onlys) {
                            val index = onlys.indexOf((houseDeal.onlyStatus))
                            findViewById<TextView>(R.id.tvInfoOnly).text = DataCache.getOnlys()[index].Name
                        } else {
                            // the status is the sum of a year value and an only value
                            inner@ for (yearIndex in years) {
                                for (onlyIndex in onlys) {
                                    if (yearIndex + onlyIndex == (houseDeal.onlyStatus)) {
                                        findViewById<TextView>(R.id.tvInfoOnly).text =
                                            DataCache.getYears()[years.indexOf(yearIndex)].Name +
                                                    DataCache.getOnlys()[onlys.indexOf(onlyIndex)].Name
                                        // Leaves both loops, so the first matching pair in list
                                        // order wins. indexOf returns the first position, so a
                                        // duplicated value always maps to its first name.
                                        break@inner
                                    }
                                }
                            }
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.tvInfoOnly).text = ""
                }
            }
            findViewById<TextView>(R.id.tvInfoPayType).text =
                InfoHandler.getPayType(houseType.value, houseDealEntity!!)
            findViewById<TextView>(R.id.tvInfoRight).text = InfoHandler.equityHandler(houseEntity?.ownership)
            findViewById<TextView>(R.id.tvInfoCertificate).text = houseEntity?.certificateNumber ?: ""
        }

        findViewById<TextView>(R.id.tvInfoPreview).text = houseRelation?.previewTypeText ?: ""

        // 加载自定义字段
        findViewById<LinearLayout>(R.id.custom_field_container).removeAllViews()
        // Custom fields appear only when houseRelation is present, even when the company settings
        // define them.
        houseRelation?.let { relation ->
            val houseCustomFields = CompanySettings.getInstance().houseCustomFields

            if (houseCustomFields.customField1 != null) {

                // houseScope is a bit mask with one bit per house type, at position
                // houseType.value. For example, type value 1 tests mask 2, so a scope of 3 shows
                // the field for types 0 and 1.
                val scope =
                    (houseCustomFields.customField1?.houseScope ?: 0) and (1 shl houseType.value)
                var show = scope > 0

                if (!TextUtils.isEmpty(houseCustomFields.customField1!!.name) && show) {
                    val view =
                        LayoutInflater.from(this)
                            .inflate(R.layout.module_house_custom_field, null, false)
                    val name = view.findViewById<TextView>(R.id.tv_field_name)
                    name.text = houseCustomFields.customField1!!.name + ":"
                    view.findViewById<TextView>(R.id.tv_field_value).text = relation.customField1
                    findViewById<LinearLayout>(R.id.custom_field_container).addView(view)

                    view.setOnShakeLessClickListener {
                        EditCustomFieldActivity.goActivity(
                            this@HouseDetailActivity,
                            houseType.value,
                            EditCustomFieldActivity.FIELD_TYPE_1,
                            relation.customField1 ?: "",
                            houseCustomFields
                        )
                    }
                }
            }

            if (houseCustomFields.customField2 != null) {

                val scope =
                    (houseCustomFields.customField2?.houseScope ?: 0) and (1 shl houseType.value)
                var show = scope > 0

                if (!TextUtils.isEmpty(houseCustomFields.customField2?.name) && show) {
                    val view =
                        LayoutInflater.from(this)
                            .inflate(R.layout.module_house_custom_field, null, false)
                    val name = view.findViewById<TextView>(R.id.tv_field_name)
                    name.text = houseCustomFields.customField2!!.name + ":"
                    view.findViewById<TextView>(R.id.tv_field_value).text = relation.customField2
                    findViewById<LinearLayout>(R.id.custom_field_container).addView(view)

                    view.setOnShakeLessClickListener {
                        EditCustomFieldActivity.goActivity(
                            this@HouseDetailActivity,
                            houseType.value,
                            EditCustomFieldActivity.FIELD_TYPE_2,
                            relation.customField2 ?: "",
                            houseCustomFields
                        )
                    }
                }
            }


            if (houseCustomFields.customField3 != null) {

                val scope =
                    (houseCustomFields.customField3?.houseScope ?: 0) and (1 shl houseType.value)
                var show = scope > 0

                if (!TextUtils.isEmpty(houseCustomFields.customField3?.name) && show) {
                    val view =
                        LayoutInflater.from(this)
                            .inflate(R.layout.module_house_custom_field, null, false)
                    val name = view.findViewById<TextView>(R.id.tv_field_name)
                    name.text = houseCustomFields.customField3!!.name + ":"
                    view.findViewById<TextView>(R.id.tv_field_value).text = relation.customField3
                    findViewById<LinearLayout>(R.id.custom_field_container).addView(view)

                    view.setOnShakeLessClickListener {
                        EditCustomFieldActivity.goActivity(
                            this@HouseDetailActivity,
                            houseType.value,
                            EditCustomFieldActivity.FIELD_TYPE_3,
                            relation.customField3 ?: "",
                            houseCustomFields
                        )
                    }
                }
            }

        }

        findViewById<TextView>(R.id.tvInfoKeys).text = InfoHandler.keysHandler(
            houseEntity?.hasKey,
            houseEntity?.keyDescription,
            houseEntity?.keyStatus,
            houseEntity?.keyApproveStatus,
            commonSetting.viewKeyLogEnabled
        )
        findViewById<TextView>(R.id.tvInfoGarage).text = InfoHandler.garageHandler(
            this,
            houseEntity?.hasGarage, houseEntity?.garageDescription
        )
        findViewById<ImageView>(R.id.ivRefinedDecoration).visibility =
            if (houseEntity?.isRefinedDecoration == 1) View.VISIBLE else View.GONE
        // The session flag switches both the stored tracking time and the "now" it is measured
        // against. The two must change together, or the day count mixes two time bases.
        val lastTrackTime = if (Session.getIsLastTrackRefOwner()) houseDealEntity!!.lastTrackingTimeOwner
                            else houseDealEntity!!.lastTrackingTime
        val dateFormat = DateUtils.getDateFormat()
        val date = DateUtils.formatTimeToDate(dateFormat,lastTrackTime)
        val nowDate = if (Session.getIsLastTrackRefOwner()) Date() else DateUtils.getDate()
        val lastTrackDay = DateUtils.daysBetweenTwoDates(date, nowDate, 0)
        findViewById<TextView>(R.id.tvInfoWarn).text = "警告！房源已${lastTrackDay}天未跟进"
        // The day count is computed for every state but shown only when grabState is 1.
        findViewById<TextView>(R.id.tvInfoWarn).visibility = if (grabState == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvInfoFacility).text = if (TextUtils.isEmpty(facitilies)) "无" else facitilies
        findViewById<TextView>(R.id.tvInfoRemark).text = if (TextUtils.isEmpty(houseDealEntity?.description)) "无"
        else houseDealEntity?.description ?: ""
        setHouseTag()
        findViewById<View>(R.id.viewDividerSpecial).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llSpecial).visibility = View.VISIBLE


        // Returning true consumes every touch, so the tag views inside never get their own clicks.
        // The whole container opens showTag on the first ACTION_DOWN instead.
        findViewById<TagContainerLayout>(R.id.tagsContainer).setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showTag()
            }
            return@OnTouchListener true
        })
        findViewById<LinearLayout>(R.id.llSpecial).setOnShakeLessClickListener {
            showTag()
        }

        findViewById<TextView>(R.id.tvInfoRemark).setOnLongClickListener {
            FormatUtils.copyToClipboard(this, true)
            true
        }

        // lineCount is only reliable after layout, so visibility of llInfoMore is rechecked on
        // every layout pass. It shows only when the remark needs more than 3 lines.
        findViewById<TextView>(R.id.tvInfoRemark).viewTreeObserver.addOnGlobalLayoutListener {
            findViewById<LinearLayout>(R.id.llInfoMore).isVisible =
                findViewById<TextView>(R.id.tvInfoRemark).lineCount > 3
        }
        // The drawable is drawn once into an ARGB_8888 bitmap at its intrinsic size so it can be
        // rotated. It must have a positive intrinsic width and height for createBitmap to succeed.
        val more =
            ContextCompat.getDrawable(this, R.drawable.ic_house_house_detail_info_remark_more)
        val bitmap = Bitmap.createBitmap(
            more!!.intrinsicWidth,
            more.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        more.setBounds(0, 0, canvas.width, canvas.height)
        more.draw(canvas)

        findViewById<TextView>(R.id.tvInfoScale).setOnShakeLessClickListener {
            // The expand or collapse state lives only in the button text. Changing the "更多" or
            // "收起" strings breaks this comparison.
            if (findViewById<TextView>(R.id.tvInfoScale).text == "更多") {
                // 100 lines serves as the cap for the expanded remark. Collapsing returns it to 3,
                // the same threshold the layout listener uses for llInfoMore.
                findViewById<TextView>(R.id.tvInfoRemark).maxLines = 100
                findViewById<TextView>(R.id.tvInfoScale).text = "收起"
                findViewById<TextView>(R.id.tvInfoScale).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    BitmapDrawable(resources, rotateDrawable(bitmap, 180f)),
                    null
                )
            } else {
                findViewById<TextView>(R.id.tvInfoRemark).maxLines = 3
                findViewById<TextView>(R.id.tvInfoScale).text = "更多"
                findViewById<TextView>(R.id.tvInfoScale).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    BitmapDrawable(resources, rotateDrawable(bitmap, 0f)),
                    null
                )
            }
        }

        findViewById<LinearLayout>(R.id.llInfoMore).setOnShakeLessClickListener {
            LauncherNew.enterHouseDetailMore(houseType.value, houseDealEntity!!, houseEntity!!)
        }

        //点击查看具体钥匙
        findViewById<TextView>(R.id.tvInfoKeys).setOnShakeLessClickListener {
            getHouseClickHandler().showKeyInfo(houseEntity?.hasKey)
        }
        // 点击产证
        findViewById<LinearLayout>(R.id.ll_certificate).setOnShakeLessClickListener {
            // A missing certificate number still opens the dialog, with an empty string.
            DoubleClickDialog.newInstance(houseEntity?.certificateNumber ?: "")
                .show(supportFragmentManager, "DoubleClickDialog")
        }
    }

}
