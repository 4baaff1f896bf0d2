/*
 * Centralizes in-app navigation. Each enterX function builds an ARouter postcard for a fixed route
 * path, attaches its arguments as extras under literal keys, and starts the target screen. A
 * launch is plain, or for a result when an Activity and request code are passed. Each route
 * constant sits next to the function that uses it, so a path string and the extra keys its target
 * reads must change together. Launcher's companion object holds no state except a small
 * synchronized cache of house lists, written by enterDuplicatedHouse and read once by
 * consumeDuplicatedHouseList. A few entries check something before navigating: the web routes may
 * hand the URL to UrlParser instead, and the visitor list requires a permission.
 */
package com.dalvedor.module.sdk.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.HouseTagsEntity
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.ContractEntity
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.ContractTaskModel
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.DouyinHouse
import com.dalvedor.module.sdk.domain.model.EmailDetailModel
import com.dalvedor.module.sdk.domain.model.FeedbackNotificationBean
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.HouseVisitorStatisticsModel
import com.dalvedor.module.sdk.domain.model.MatchDemandModel
import com.dalvedor.module.sdk.domain.model.RelevantContractModel
import com.dalvedor.module.sdk.domain.model.TodayRemindersModel
import com.dalvedor.module.sdk.domain.model.VisitHouseModel
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.domain.model.message.SendDealReportEntity
import com.dalvedor.module.sdk.domain.model.video.AIChatGptBean
import com.dalvedor.module.sdk.domain.model.video.AIClipAdvSettingModel
import com.dalvedor.module.sdk.domain.model.video.AIClipContentInfoModel
import com.dalvedor.module.sdk.domain.model.video.AIMaterialModel
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.domain.model.video.res.VRDetailRes
import com.dalvedor.module.sdk.interceptor.VisitorDetailInterceptor
import com.dalvedor.module.sdk.net.apis.collegehome.CourseExamRecord
import com.dalvedor.module.sdk.net.apis.collegehome.PersonalInfo
import com.dalvedor.module.sdk.net.apis.collegehome.ReviewExamRecord
import com.dalvedor.module.sdk.net.apis.collegehome.SubmitExamRecord
import com.dalvedor.module.sdk.net.apis.house.req.DuplicatedHouseReq
import com.dalvedor.module.sdk.net.apis.wzVisitors.BindVisitorModel
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.ui.EnterDialogFragment
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitModel
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.utils.moscheme.UrlParser
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import java.util.Calendar
import java.util.Collections
import java.util.UUID

/**
 * Module path prefixes. ARouter uses the first segment of a route path as its group, so a route
 * built from one of these joins that group. For example, HOUSE_POSTER_INTRO_LAUNCHER below falls
 * in the "house" group.
 */
const val MODULE_HOUSE = "/house"

/**
 * Same kind of prefix as MODULE_HOUSE. It is a plain string, so a route only lands in this group
 * if its path literally starts with it.
 */
const val MODULE_FIND = "/find"

const val MODULE_DEMAND = "/demand"

const val MODULE_SDK = "/sdk"

const val MODULE_MESSAGE = "/message"

/**
 * "/app" also begins several literal routes further down, such as MINE_MINI_LAUNCHER and
 * RANK_SHARE_ADD, which spell the prefix out instead of using this constant.
 */
const val MODULE_APP = "/app"

/**
 * Composed from MODULE_HOUSE, so it resolves to "/house/housePoster/HousePosterIntroActivity".
 * Changing the prefix moves this route too, and ARouter only resolves it if a registered target
 * declares exactly the resulting path.
 */
const val HOUSE_POSTER_INTRO_LAUNCHER = "$MODULE_HOUSE/housePoster/HousePosterIntroActivity"


class Launcher {
    companion object {
        /**
         * Cap for duplicatedHouseCache. removeEldestEntry evicts once a put pushes the size past
         * this value, so at most four house lists wait to be consumed at any time.
         */
        private const val MAX_DUPLICATED_HOUSE_CACHE_COUNT = 4
        /**
         * Extra name used on both sides of the duplicated-house handoff. enterDuplicatedHouse
         * writes the cache key under it and consumeDuplicatedHouseList reads it back, so both read
         * the name from this one constant.
         */
        private const val EXTRA_DUPLICATED_HOUSE_LIST_KEY = "houseListKey"

        // 按访问顺序淘汰，最多保留 MAX_DUPLICATED_HOUSE_CACHE_COUNT 份疑似房源列表
        private val duplicatedHouseCache = Collections.synchronizedMap(
            object : LinkedHashMap<String, ArrayList<HouseListEntity>>(
                MAX_DUPLICATED_HOUSE_CACHE_COUNT,
                0.75f,
                true,
            ) {
                // LinkedHashMap calls this after every insertion; returning true drops the entry
                // at the head. Because the map was built with accessOrder = true, a get moves an
                // entry to the tail. Example: with keys A, B, C, D stored and B read once, putting
                // E makes the size 5, so A is removed while B survives. The synchronizedMap
                // wrapper makes each single put, get or remove atomic, so launching on one thread
                // and consuming on another cannot corrupt the linked order.
                override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ArrayList<HouseListEntity>>): Boolean {
                    return size > MAX_DUPLICATED_HOUSE_CACHE_COUNT
                }
            },
        )

        /**
         * Request code 1000 (0x3E8), which enterContractDetail always passes. A caller's
         * onActivityResult should compare against this constant rather than a literal.
         * enterCompleteTask uses the next value, 0x3E9, written inline.
         */
        const val START_CONTRACT_DETAIL = 0x3E8

        /**
         * 主界面
         */
        const val MAIN_FRAME = "/main/frame"

        /**
         * 登录
         */
        const val LOGIN_LAUNCHER = "/login/launcher"

        /**
         * Navigates with no extras. It refers to MINE_MINI_LAUNCHER, which is declared just below.
         * The order is fine because const vals are inlined at compile time.
         */
        fun enterMiniProgram() {
            ARouter.getInstance()
                .build(MINE_MINI_LAUNCHER)
                .navigation()
        }

        const val MINE_MINI_LAUNCHER = "/app/mine/miniProgramActivity"

        /**
         * 房源
         */
        const val HOUSE_DETAIL_LAUNCHER = "/house/housedetail/HouseDetailActivity"

        /**
         * Null ids become empty strings before they go into the extras, so the detail screen
         * always gets a non-null pkHouse and pkDeal. Passing null and omitting the argument both
         * end up as "". houseType goes through withSerializable, fromType is required, and
         * duration defaults to false; all five keys are always set.
         */
        fun enterHouseDetail(houseType: HouseType, pkHouse: String? = "", pkDeal: String? = "", fromType: Int, duration: Boolean = false) {
            ARouter.getInstance()
                .build(HOUSE_DETAIL_LAUNCHER)
                .withString("pkHouse", pkHouse ?: "")
                .withString("pkDeal", pkDeal ?: "")
                .withSerializable("houseType", houseType)
                .withInt("fromType", fromType)
                .withBoolean("duration", duration)
                .navigation()
        }

        /**
         * Same route and null-to-empty handling as enterHouseDetail. It carries demandModel as a
         * Serializable instead of duration, and it puts no "duration" extra at all, so the target
         * gets whatever default it uses for a missing boolean.
         */
        fun enterHouseDetailSelectIntentionHouse(houseType: HouseType, pkHouse: String? = "", pkDeal: String? = "", fromType: Int, demandModel: DemandModel) {
            ARouter.getInstance()
                .build(HOUSE_DETAIL_LAUNCHER)
                .withString("pkHouse", pkHouse ?: "")
                .withString("pkDeal", pkDeal ?: "")
                .withSerializable("houseType", houseType)
                .withInt("fromType", fromType)
                .withSerializable("demandModel", demandModel)
                .navigation()
        }

        const val HOUSE_VISITOR_LAUNCHER = "/house/housedetail/HouseVisitorActivity"

        /**
         * Sends pkHouse and the three header strings unchanged, with statistics through
         * withParcelable. HouseVisitorStatisticsModel has to stay Parcelable for this call to
         * compile. No Activity is taken, so nothing comes back to the caller.
         */
        fun enterHouseDetailVisitor(pkHouse: String, headerName: String, headerInfo: String, headerTime: String, statistics: HouseVisitorStatisticsModel) {
            ARouter.getInstance()
                .build(HOUSE_VISITOR_LAUNCHER)
                .withString("pkHouse", pkHouse)
                .withString("headerName", headerName)
                .withString("headerInfo", headerInfo)
                .withString("headerTime", headerTime)
                .withParcelable("statistics", statistics)
                .navigation()
        }

        const val HOUSE_VISITOR_LIST_LAUNCHER = "/house/housedetail/HouseVisitorListActivity"

        /**
         * Takes the same pkHouse and header strings as enterHouseDetailVisitor, but opens the list
         * route. It sends an int mode instead of the statistics model. Both routes share the
         * "/house" group.
         */
        fun enterHouseVisitorList(pkHouse: String, headerName: String, headerInfo: String, headerTime: String, mode: Int) {
            ARouter.getInstance()
                .build(HOUSE_VISITOR_LIST_LAUNCHER)
                .withString("pkHouse", pkHouse)
                .withString("headerName", headerName)
                .withString("headerInfo", headerInfo)
                .withString("headerTime", headerTime)
                .withInt("mode", mode)
                .navigation()
        }

        /**
         * Uses TRACK_DETAIL_LAUNCHER, which is declared further down. The whole TrackModel goes
         * through withSerializable under the key "entity", so the target reads it as a
         * Serializable.
         */
        fun enterTrackDetailActivity(entity: TrackModel) {
            ARouter.getInstance()
                .build(TRACK_DETAIL_LAUNCHER)
                .withSerializable("entity", entity)
                .navigation()
        }

        /**
         * 房源跟进
         */
        fun enterTrackActivity(
            businessType: Int,
            logsType: Int,
            pkBusiness: String?,
            pkUserOwner: String?,
            lastTrackingTime: String?,
            createTime: String?,
            houseType: HouseType,
            isSaleAndRental: Boolean,
            pkHouse: String,
            pkHouseDeal: String?,
        ) {
            // Sets ten extras, mostly under camelCase keys, but the deal key is spelled
            // "PKHouseDeal". Nullable strings pass through unchanged, so a null id reaches the
            // target as null rather than "", unlike enterHouseDetail. The order of the with calls
            // does not matter, since each one just puts a single Bundle entry.
            ARouter.getInstance()
                .build(TRACK_LAUNCHER)
                .withString("pkBusiness", pkBusiness) // 主键
                .withString("pkUserOwner", pkUserOwner)
                .withString("createTime", createTime)
                .withInt("logsType", logsType) // 业务类型
                .withInt("businessType", businessType)
                .withBoolean("isSaleAndRental", isSaleAndRental)
                .withString("pkHouse", pkHouse) //房源主键
                .withSerializable("houseType", houseType)
                .withString("lastTrackingTime", lastTrackingTime)
                .withString("PKHouseDeal", pkHouseDeal)
                .navigation()
        }

        /**
         * 需求跟进
         * @param businessType
         */
        fun enterTrackActivity(businessType: Int, pkCollaborator: String, demandModel: DemandModel) {
            // Demand follow-up on the same TRACK_LAUNCHER route as the house overload. Its keys
            // are capitalized ("BusinessType", "DemandModel") where the house overload uses
            // "businessType". A target that serves both entry points has to read both spellings.
            ARouter.getInstance()
                .build(TRACK_LAUNCHER)
                .withInt("BusinessType", businessType)
                .withString("pkCollaborator", pkCollaborator)
                .withSerializable("DemandModel", demandModel)
                .navigation()
        }

        /**
         * Both tracking routes fall in the "track" group. TRACK_LAUNCHER is shared by both
         * enterTrackActivity overloads, which differ only in the extras they set.
         */
        const val TRACK_DETAIL_LAUNCHER = "/track/TrackingDetailActivity"

        const val TRACK_LAUNCHER = "/track/TrackingActivity"

        const val HOUSE_VISIT_LAUNCHER = "/visit/HouseVisitRecordActivity"

        fun enterHouseVisitActivity(
            pkHouse: String?,
            pkDeal: String?,
            houseType: HouseType,
            houseInfo: String,
            visitInfo: String,
            houseEntity: HouseVisitModel,
            houseListEntity: HouseListEntity,
        ) {
            // pkHouse and pkDeal pass through as given, including null. Both house models go in as
            // Serializables under "houseEntity" and "houseListEntity", and houseInfo and visitInfo
            // go in as plain strings.
            ARouter.getInstance()
                .build(HOUSE_VISIT_LAUNCHER)
                .withString("pkHouse", pkHouse)
                .withString("pkDeal", pkDeal)
                .withSerializable("houseType", houseType)
                .withString("houseInfo", houseInfo)
                .withString("visitInfo", visitInfo)
                .withSerializable("houseEntity", houseEntity)
                .withSerializable("houseListEntity", houseListEntity)
                .navigation()
        }

        const val ADD_TRACK_LAUNCHER = "/app/HouseDetail/TrackingDetailViewActivity"

        /**
         * 跟进详情
         * @param businessType
         * @param pkBusiness
         * @param houseType
         * @param isSaleAndRental
         * @param lastTrackingTime
         * @param pkHouseDeal
         * @param activity 打开它以待结果（requestCode）；为空时不待结果
         */
        @JvmOverloads
        fun enterTrackingDetailViewActivity(
            businessType: Int,
            pkBusiness: String?,
            houseType: HouseType,
            isSaleAndRental: Boolean,
            lastTrackingTime: String,
            pkHouseDeal: String? = "",
            pkBusinessTracking: String = "",
            must: Boolean = false,
            activity: Activity? = null,
            requestCode: Int = -1,
        ) {
            // pkBusiness is put with withSerializable, not withString, so the target must read
            // "PKBusiness" as a Serializable. With the defaults, navigation gets a null activity
            // and -1. ARouter starts for a result only when the request code is zero or more and
            // the context is an Activity, so a caller must pass both to get a result.
            // @JvmOverloads gives Java callers one overload per trailing default.
            ARouter.getInstance()
                .build(ADD_TRACK_LAUNCHER)
                .withSerializable("PKBusiness", pkBusiness)
                .withInt("BusinessType", businessType)
                .withBoolean("isSaleAndRental", isSaleAndRental)
                .withString("lastTrackingTime", lastTrackingTime)
                .withSerializable("HouseType", houseType)
                .withString("PKHouseDeal", pkHouseDeal)
                .withString("pkBusinessTracking", pkBusinessTracking)
                .withBoolean("must", must)
                .navigation(activity, requestCode)
        }

        /**
         * 添加带看
         * @param businessType
         * @param pkBusiness
         * @param pkUserOwner
         * @param houseType
         * @param houseEntity
         * @param houseListEntity 房源字段
         * @param houseInfo
         */
        fun enterVisitRecordDetailActivity(
            businessType: Int,
            pkBusiness: String?,
            pkUserOwner: String?,
            houseType: HouseType,
            houseInfo: String,
            houseEntity: HouseVisitModel,
            houseListEntity: HouseListEntity,
        ) {
            // pkBusiness is sent under "pkDeal", and as a Serializable rather than a String.
            // PKUserOwner and BusinessType use capitalized keys, while houseType and the models
            // use lower case. Renaming on either side has to keep these literal keys in step.
            ARouter.getInstance()
                .build(ADD_VISIT_LAUNCHER)
                .withSerializable("pkDeal", pkBusiness)
                .withString("PKUserOwner", pkUserOwner)
                .withInt("BusinessType", businessType)
                .withSerializable("houseType", houseType)
                .withString("houseInfo", houseInfo)
                .withSerializable("houseEntity", houseEntity)
                .withSerializable("houseListEntity", houseListEntity)
                .navigation()
        }

        const val ADD_VISIT_LAUNCHER = "/presentation/VisitRecordDetailActivity"

        /**
         * @param houseType
         * @param houseDetail
         */
        fun enterAddSurveyActivity(
            houseType: Int,
            houseDetail: HouseDetailResponse,
            mode: Int,
            maxCount: Int,
        ) {
            // houseType here is a plain Int sent with withInt, unlike the functions above that
            // take the HouseType type. houseDetail goes in as a Parcelable, and mode and maxCount
            // are forwarded unchecked, so a zero or negative maxCount reaches the screen as is.
            ARouter.getInstance()
                .build(ADD_SURVEY_LAUNCHER)
                .withInt("houseType", houseType)
                .withParcelable("houseDetail", houseDetail)
                .withInt("mode", mode)
                .withInt("maxCount", maxCount)
                .navigation()
        }

        const val ADD_SURVEY_LAUNCHER = "/presentation/AddSurveyActivity"

        const val VISIT_LAUNCHER = "/visit/VisitRecordsActivity"

        /**
         * 拜访记录
         */
        fun enterVisitActivity(demandModel: DemandModel) {
            // Sends only the demand model, under the capitalized key "DemandModel", which the
            // demand tracking overload also uses.
            ARouter.getInstance()
                .build(VISIT_LAUNCHER)
                .withSerializable("DemandModel", demandModel)
                .navigation()
        }

        const val VISIT_DETAIL_LAUNCHER = "/visit/VisitRecordDetailActivity"

        /**
         * 拜访记录详情
         * @param businessType
         */
        fun enterVisitDetailActivity(
            businessType: Int,
            demandHouseType: Int,
            pkCustomerVisitRecord: String,
        ) {
            // Sends the two type ints and the record key. No Activity is taken, so the detail
            // screen returns nothing to the caller.
            ARouter.getInstance()
                .build(VISIT_DETAIL_LAUNCHER)
                .withInt("businessType", businessType)
                .withInt("demandHouseType", demandHouseType)
                .withString("pkCustomerVisitRecord", pkCustomerVisitRecord)
                .navigation()
        }

        const val SNATCH_HOUSE_LAUNCHER = "/snatch/house/apply"

        fun enterHouseSnatchApply(pkHouse: String, houseType: Int, duplicatedHouseReq: DuplicatedHouseReq, newStatus: Int) {
            // houseType is cast to Int? so it boxes to java.lang.Integer and can go through
            // withSerializable. The receiver must read it as a Serializable, not with getInt.
            // duplicatedHouseReq must stay Parcelable for this to compile.
            ARouter.getInstance()
                .build(SNATCH_HOUSE_LAUNCHER)
                .withString("pkHouse", pkHouse)
                .withSerializable("houseType", (houseType as Int?))
                .withParcelable("duplicatedHouseReq", duplicatedHouseReq)
                .withInt("newStatus", newStatus)
                .navigation()
        }

        const val SNATCH_DEMAND_LAUNCHER = "/snatch/demand/apply"

        fun enterDemandSnatchApply(pkHouse: String, houseType: Int, phone: String, pkCompanyDemand: String) {
            // Boxes houseType into a Serializable Integer the same way as enterHouseSnatchApply,
            // so both snatch routes expect it to be read as a Serializable. phone and
            // pkCompanyDemand are sent as plain strings.
            ARouter.getInstance()
                .build(SNATCH_DEMAND_LAUNCHER)
                .withString("pkHouse", pkHouse)
                .withSerializable("houseType", (houseType as Int?))
                .withString("phone", phone)
                .withString("pkCompanyDemand", pkCompanyDemand)
                .navigation()
        }

        /**
         * 配给房源界面
         * @param pkHouseDeal
         * @param houseType
         */
        const val DISTRIBUTE_HOUSE = "/distribute/house/activity"

        fun enterDistributeHouseActivity(pkHouseDeal: String, houseType: Int, houseModifier: Int, pkUserOwner: String, isOverdue: Int) {
            // houseType, houseModifier and isOverdue all go in as ints, and the two strings go
            // under their parameter names. No value is checked here.
            ARouter.getInstance()
                .build(DISTRIBUTE_HOUSE)
                .withString("pkHouseDeal", pkHouseDeal)
                .withInt("houseType", houseType)
                .withInt("houseModifier", houseModifier)
                .withString("pkUserOwner", pkUserOwner)
                .withInt("isOverdue", isOverdue)
                .navigation()
        }

        /**
         * 房源配给详情
         * @param pkOperation
         * @param houseType
         * @param companyCommunityStatus
         */
        const val HOUSE_DISTRIBUTION_SHOW = "/house/distribution"

        fun enterDistributeHouseShowActivity(pkOperation: String,
                                             houseType: Int,
                                             companyCommunityStatus: Int,
                                             totalCount: Int) {
            // totalCount is forwarded next to the operation key without a check, so zero or a
            // negative count reaches the screen unchanged. companyCommunityStatus is the one extra
            // the demand distribution view does not get.
            ARouter.getInstance()
                .build(HOUSE_DISTRIBUTION_SHOW)
                .withString("pkOperation", pkOperation)
                .withInt("houseType", houseType)
                .withInt("companyCommunityStatus", companyCommunityStatus)
                .withInt("totalCount", totalCount)
                .navigation()
        }

        //选择人员
        const val SELECT_STAFF = "/select/staff"

        fun enterSelectStaffActivity(selectStaffName: String, pkUser: String, fromType: Int) {
            // fromType is set between the name and pkUser. The order is irrelevant, since each
            // with call adds one independent Bundle entry.
            ARouter.getInstance()
                .build(SELECT_STAFF)
                .withString("selectStaffName", selectStaffName)
                .withInt("fromType", fromType)
                .withString("pkUser", pkUser)
                .navigation()
        }

        /**
         * web url
         * @param url
         */
        const val CATEGORY_LAUNCHER = "/category/X5WebActivity"

        fun enterX5WebActivity(url: String) {
            // UrlParser.parseInnerUrl gets the URL first. When it returns true, this function
            // returns without opening the web page. Otherwise the URL goes to the web screen under
            // the key "msg".
            if (UrlParser.parseInnerUrl(url)) return
            ARouter.getInstance()
                .build(CATEGORY_LAUNCHER)
                .withString("msg", url)
                .navigation()
        }

        fun enterX5WebActivityWithBundle(bundle: Bundle) {
            // Reads the URL from the bundle's "msg" entry for the same UrlParser check; that value
            // is null when the bundle has no such entry. When the check returns false,
            // with(bundle) copies the whole bundle into the extras, so every key the caller put in
            // reaches the web screen, not just the URL.
            if (UrlParser.parseInnerUrl(bundle.getString("msg"))) return
            ARouter.getInstance()
                .build(CATEGORY_LAUNCHER)
                .with(bundle)
                .navigation()
        }

        fun enterX5WebActivityWithBundleForResult(activity: Activity, requestCode: Int, bundle: Bundle) {
            // Same check and bundle forwarding as enterX5WebActivityWithBundle, but the web screen
            // is started for a result. When parseInnerUrl returns true, nothing is started, so the
            // caller's onActivityResult is not called for this requestCode.
            if (UrlParser.parseInnerUrl(bundle.getString("msg"))) return
            ARouter.getInstance()
                .build(CATEGORY_LAUNCHER)
                .with(bundle)
                .navigation(activity, requestCode)
        }

        /*  web附件文档   */
        const val ATTACH_LAUNCHER = "/attachment/webActivity"

        fun enterAttachWebActivity(url: String, title: String, attachmentModel: AttachmentModel, contract: AttachCommonModel) {
            // Sends the URL under "msg", the same key the X5 web routes use, but without the
            // parseInnerUrl step those routes run. attachmentModel travels as a Parcelable and
            // contract as a Serializable.
            ARouter.getInstance()
                .build(ATTACH_LAUNCHER)
                .withString("msg", url)
                .withString("title", title)
                .withParcelable("attachmentModel", attachmentModel)
                .withSerializable("contract", contract)
                .navigation()
        }

        /**
         * 分享
         */
        const val SHARE_CONTACTS_LAUNCHER = "/share/ShareToContactsActivity"

        fun enterShareToContactsActivity(shareMessage: KtShareMessage) {
            // Three overloads open the same share route. Each sets exactly one extra:
            // "KtShareMessage", "posterMessage" or "transmitChatMessage". The target can tell the
            // share kind by which key is present.
            ARouter.getInstance()
                .build(SHARE_CONTACTS_LAUNCHER)
                .withSerializable("KtShareMessage", shareMessage)
                .navigation()
        }

        /*  分享海报图  */
        fun enterShareToContactsActivity(posterMessage: String) {
            // Kotlin picks this overload for a String argument. The poster content goes in as a
            // plain string under "posterMessage".
            ARouter.getInstance()
                .build(SHARE_CONTACTS_LAUNCHER)
                .withString("posterMessage", posterMessage)
                .navigation()
        }

        /*  批量转发的消息  */
        fun enterShareToContactsActivity(transmitMsg: IMessage) {
            // Picked for IMessage arguments. Passing it to withSerializable compiles only because
            // IMessage is a Serializable subtype, so that relationship has to be kept.
            ARouter.getInstance()
                .build(SHARE_CONTACTS_LAUNCHER)
                .withSerializable("transmitChatMessage", transmitMsg)
                .navigation()
        }

        const val SHARE_GUEST = "/guest/share/guest"

        fun enterShareGuestActivity(selectIndex: Int) {
            // selectIndex is forwarded unchecked.
            ARouter.getInstance()
                .build(SHARE_GUEST)
                .withInt("selectIndex", selectIndex)
                .navigation()
        }

        /**
         *  分享房源海报
         */
        const val HOUSE_POSTER_lAUNCHER = "/poster/HousePosterActivity"

        fun enterHousePosterActivity(pkHouse: String?, pkDeal: String?, pkUser: String?, houseType: HouseType) {
            // Sets the same four extras as enterMultipleImageShareActivity, and only the route
            // differs. Both screens therefore read houseType as a Serializable and the three ids
            // as strings, which may be null.
            ARouter.getInstance()
                .build(HOUSE_POSTER_lAUNCHER)
                .withSerializable("houseType", houseType)
                .withString("pkHouse", pkHouse)
                .withString("pkDeal", pkDeal)
                .withString("pkUser", pkUser)
                .navigation()
        }

        /**
         *  分享房源多图
         */
        const val HOUSE_MULTIPLE_lAUNCHER = "/poster/MultipleImageShareActivity"

        fun enterMultipleImageShareActivity(pkHouse: String?, pkDeal: String?, pkUser: String?, houseType: HouseType) {
            // Mirrors enterHousePosterActivity except for the route, which falls in the same
            // "poster" group.
            ARouter.getInstance()
                .build(HOUSE_MULTIPLE_lAUNCHER)
                .withSerializable("houseType", houseType)
                .withString("pkHouse", pkHouse)
                .withString("pkDeal", pkDeal)
                .withString("pkUser", pkUser)
                .navigation()
        }

        /**
         *  添加钥匙
         */
        const val HOUSE_ADD_KEY_LAUNCHER = "/keymanagement/AddKeyActivity"

        fun enterAddKeyActivity(activity: Activity, pkHouse: String?, houseType: HouseType, requestCode: Int, enterType: Int = -1) {
            // Always starts for a result from the given Activity. enterType defaults to -1 when
            // the caller gives none, so the key is always present.
            ARouter.getInstance()
                .build(HOUSE_ADD_KEY_LAUNCHER)
                .withSerializable("houseType", houseType)
                .withString("pkHouse", pkHouse)
                .withInt("enterType", enterType)
                .navigation(activity, requestCode)
        }

        /**
         *  修改钥匙
         */
        const val HOUSE_MODIFY_KEY_LAUNCHER = "/keymanagement/ModifyKeyActivity"

        fun enterModifyKeyActivity(activity: Activity, pkHouse: String?, isKeyDetailsPage: Boolean, requestCode: Int) {
            // Sends no houseType, unlike the add-key route. It starts for a result with the
            // caller's requestCode and passes isKeyDetailsPage through.
            ARouter.getInstance()
                .build(HOUSE_MODIFY_KEY_LAUNCHER)
                .withString("pkHouse", pkHouse)
                .withBoolean("isKeyDetailsPage", isKeyDetailsPage)
                .navigation(activity, requestCode)
        }

        /**
         * 钥匙详情
         * @param pkHouse
         * @param houseType
         * @param type
         */
        const val HOUSE_KEY_DETAIL_lAUNCHER = "/keymanagement/KeyDetailsActivity"

        fun enterKeyDetailsActivity(pkHouse: String?, houseType: HouseType, houseInfo: String, type: Int) {
            // Plain start, so the key details screen returns nothing to the caller. houseType goes
            // through withSerializable, and houseInfo and the int type are forwarded as given.
            ARouter.getInstance()
                .build(HOUSE_KEY_DETAIL_lAUNCHER)
                .withSerializable("houseType", houseType)
                .withString("pkHouse", pkHouse)
                .withString("houseInfo", houseInfo)
                .withInt("type", type)
                .navigation()
        }

        /**
         * 钥匙记录
         * @param pkHouseKey
         */
        const val HOUSE_KEY_RECORDS = "/keymanagement/KeyRecordsActivity"

        fun enterKeyRecordsActivity(pkHouseKey: String) {
            ARouter.getInstance()
                .build(HOUSE_KEY_RECORDS)
                .withString("pkHouseKey", pkHouseKey)
                .navigation()
        }

        /**
         * 查看房源位置进入
         */
        const val HOUSE_MAP_lAUNCHER = "/maphouse/HouseLocationMapActivity"

        fun enterHouseLocationMapActivity(latitude: Double, longitude: Double, pkCommunity: String? = "", title: String? = "") {
            // Latitude and Longitude use capitalized keys that the pick-up map route shares.
            // pkCommunity and title default to "", but a null passed explicitly stays null in the
            // extras.
            ARouter.getInstance()
                .build(HOUSE_MAP_lAUNCHER)
                .withDouble("Latitude", latitude)
                .withDouble("Longitude", longitude)
                .withString("PKCommunity", pkCommunity)
                .withString("title", title)
                .navigation()
        }

        /**
         * 扫码进入
         */
        const val SCAN_MAP_lAUNCHER = "/maphouse/ScanLocationMapActivity"

        fun enterScanLocationMapActivity(pkQRCode: String, address: String) {
            // Sends the code key and the address as plain strings, with no coordinates, unlike the
            // other map routes.
            ARouter.getInstance()
                .build(SCAN_MAP_lAUNCHER)
                .withString("pkQRCode", pkQRCode)
                .withString("address", address)
                .navigation()
        }

        /**
         * 拾取地址进入
         */
        const val PICK_UP_HOUSE_MAP_lAUNCHER = "/maphouse/PickUpLocationMapActivity"

        fun enterPickUpLocationMapActivity(
            activity: Activity,
            requestCode: Int,
            latitude: Double,
            longitude: Double,
            pkCommunity: String? = "",
            title: String? = "",
            from: Int,
        ) {
            // Same coordinate, community and title keys as enterHouseLocationMapActivity, plus the
            // int from. It is started for a result, so the chosen location comes back through the
            // caller's onActivityResult for this requestCode.
            ARouter.getInstance()
                .build(PICK_UP_HOUSE_MAP_lAUNCHER)
                .withDouble("Latitude", latitude)
                .withDouble("Longitude", longitude)
                .withString("PKCommunity", pkCommunity)
                .withString("title", title)
                .withInt("from", from)
                .navigation(activity, requestCode)
        }

        /**
         * 打卡地点进入
         */
        const val ATTENDANCE_MAP_lAUNCHER = "/attendance/HouseLocationActivity"

        fun enterHouseLocationActivity(latitude: Double, longitude: Double, address: String) {
            // Uses the same Latitude and Longitude keys as the house map routes, but lives in the
            // "attendance" group and sends address instead of a community key.
            ARouter.getInstance()
                .build(ATTENDANCE_MAP_lAUNCHER)
                .withDouble("Latitude", latitude)
                .withDouble("Longitude", longitude)
                .withString("address", address)
                .navigation()
        }

        const val ATTENDANCE_RULES = "/attendance/AttendanceRulesActivity"

        fun enterAttendanceRulesActivity() {
            // Adds FLAG_ACTIVITY_NEW_TASK to the Intent. Android requires this flag when an
            // activity is started from a non-Activity context, which is the case when navigation()
            // is called with no context argument.
            ARouter.getInstance()
                .build(ATTENDANCE_RULES)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }

        const val FIELD_DETAIL = "/attendance/FieldDetailActivity"

        fun enterFieldDetailActivity(pkUser: String, pkObject: String) {
            ARouter.getInstance()
                .build(FIELD_DETAIL)
                .withString("pkUser", pkUser)
                .withString("pkObject", pkObject)
                .navigation()
        }

        const val WIFI_INFO = "/attendance/WifiInfoActivity"

        fun enterWifiInfoActivity(pkQRCode: String) {
            ARouter.getInstance()
                .build(WIFI_INFO)
                .withString("pkQRCode", pkQRCode)
                .navigation()
        }

        const val RANK_SHARE_ADD = "/app/share/RankShareActivity"

        fun enterRankShareActivity(personalInfo: PersonalInfo) {
            // PersonalInfo goes in as a Parcelable under "personalInfo", so the type must stay
            // Parcelable for this call to compile.
            ARouter.getInstance()
                .build(RANK_SHARE_ADD)
                .withParcelable("personalInfo", personalInfo)
                .navigation()
        }

        /**
         * 配给
         * @param pkCompanyDemand
         * @param modifier
         */
        const val DISTRIBUTE_DEMAND_ACTIVITY = "/demand_module/distribute"

        fun enterDistributionDemandActivity(pkCompanyDemand: String,
                                            modifier: Int,
                                            pkUserOwner: String,
                                            houseType: Int,
                                            isOverdue: Int) {
            // Demand counterpart of enterDistributeHouseActivity, with the same owner, type and
            // overdue values. The modifier goes under "modifier" instead of "houseModifier", so a
            // shared reader cannot use one key for both.
            ARouter.getInstance()
                .build(DISTRIBUTE_DEMAND_ACTIVITY)
                .withString("pkCompanyDemand", pkCompanyDemand)
                .withInt("modifier", modifier)
                .withString("pkUserOwner", pkUserOwner)
                .withInt("houseType", houseType)
                .withInt("isOverdue", isOverdue)
                .navigation()
        }

        /**
         * 需求配给详情
         * @param pkOperation
         * @param houseType
         */
        const val DEMAND_DISTRIBUTION_SHOW = "/demand_distribution/list"

        fun enterDistributeDemandShowActivity(pkOperation: String, houseType: Int, totalCount: Int) {
            // Like the house distribution view, totalCount goes with the operation key, but there
            // is no companyCommunityStatus.
            ARouter.getInstance()
                .build(DEMAND_DISTRIBUTION_SHOW)
                .withString("pkOperation", pkOperation)
                .withInt("houseType", houseType)
                .withInt("totalCount", totalCount)
                .navigation()
        }

        /**
         * 新增房源入口
         */
        const val HOUSE_ADD_EDIT = "/house/addedit/HouseAddEditActivity"

        fun enterAddHouse(houseType: Int) {
            // HOUSE_ADD_EDIT is shared by four entries that differ by operateType: 1 here and in
            // enterRentAndSaleHouse, 2 for editing, and 3 for importing. This one sends only the
            // house type with operateType 1.
            ARouter.getInstance()
                .build(HOUSE_ADD_EDIT)
                .withInt("houseType", houseType)
                .withInt("operateType", 1)
                .navigation()
        }

        /**
         * 根据houseDetail信息新增房源
         */
        fun enterRentAndSaleHouse(houseType: Int, houseDetail: HouseDetailResponse) {
            // Also sends operateType 1, so the only extra separating this launch from
            // enterAddHouse is the Parcelable houseDetail.
            ARouter.getInstance()
                .build(HOUSE_ADD_EDIT)
                .withInt("houseType", houseType)
                .withInt("operateType", 1)
                .withParcelable("houseDetail", houseDetail)
                .navigation()
        }

        /**
         * 编辑房源
         */
        fun enterEditHouse(houseType: Int, houseDetail: HouseDetailResponse, from: Int = 0, pkHouse: String = "") {
            // operateType 2. pkHouse defaults to "" and from to 0, so callers that omit them still
            // send both keys along with the Parcelable houseDetail.
            ARouter.getInstance()
                .build(HOUSE_ADD_EDIT)
                .withInt("houseType", houseType)
                .withInt("operateType", 2)
                .withString("pkHouse", pkHouse)
                .withParcelable("houseDetail", houseDetail)
                .withInt("from", from)
                .navigation()
        }

        /**
         * 导入外网房源
         */
        fun enterImportHouse(houseType: Int, pkVIPHouse: String, houseDetail: HouseDetailResponse, enableDoorNumberLimit: Boolean) {
            // operateType 3. It carries the pkVIPHouse key and the enableDoorNumberLimit flag, and
            // houseDetail is required here just as in editing.
            ARouter.getInstance()
                .build(HOUSE_ADD_EDIT)
                .withInt("houseType", houseType)
                .withInt("operateType", 3)
                .withString("pkVIPHouse", pkVIPHouse)
                .withParcelable("houseDetail", houseDetail)
                .withBoolean("enableDoorNumberLimit", enableDoorNumberLimit)
                .navigation()
        }

        /**
         * 疑似房源房源信息选择页面
         */
        const val HOUSE_DUPLICATED = "/house/duplicated"

        fun enterDuplicatedHouse(activity: Activity, houseList: ArrayList<HouseListEntity>, requestCode: Int) {
            // The list itself never goes into the Intent. cacheDuplicatedHouseList stores a copy
            // under a fresh UUID, and only that key string is sent, so the target must call
            // consumeDuplicatedHouseList with its extras to get the list. The entry lives only in
            // process memory. If the process is recreated before the screen reads it, or four
            // newer lists push it out, the target gets an empty list.
            ARouter.getInstance()
                .build(HOUSE_DUPLICATED)
                .withString(EXTRA_DUPLICATED_HOUSE_LIST_KEY, cacheDuplicatedHouseList(houseList))
                .navigation(activity, requestCode)
        }

        /**
         * Removes the entry from the cache, so each cached list can be read only once. A second
         * call with the same bundle, a null bundle, a missing or empty key, or an evicted key all
         * return a new empty list, never null. Example: after enterDuplicatedHouse with three
         * houses, the first call returns those three and the next call returns an empty list.
         */
        fun consumeDuplicatedHouseList(bundle: Bundle?): ArrayList<HouseListEntity> {
            val cacheKey = bundle?.getString(EXTRA_DUPLICATED_HOUSE_LIST_KEY)
            // isNullOrEmpty smart-casts cacheKey to non-null, which lets the remove below use it
            // directly.
            if (cacheKey.isNullOrEmpty()) return arrayListOf()
            return duplicatedHouseCache.remove(cacheKey) ?: arrayListOf()
        }

        /**
         * Copies houseList into a new ArrayList before storing it, so later adds or removes on the
         * caller's list do not change what the target receives. The HouseListEntity objects are
         * still shared. A random UUID string keeps concurrent launches in separate entries.
         */
        private fun cacheDuplicatedHouseList(houseList: ArrayList<HouseListEntity>): String {
            val cacheKey = UUID.randomUUID().toString()
            duplicatedHouseCache[cacheKey] = ArrayList(houseList)
            return cacheKey
        }

        /**
         * 房源门牌号 获取
         * @param houseType
         * @param isNewHouse
         * @param pkCompanyCommunity
         * @param doorNumber // 建筑编号几单元几号 的 号
         * @param unitNumber
         * @param buildingNumber
         * @param requestCode
         */
        const val HOUSE_DOOR_NUMBER = "/doornumber/house"

        fun enterDoorNumber(
            activity: Activity,
            houseType: Int,
            isNewHouse: Boolean,
            pkCompanyCommunity: String,
            doorNumber: String,
            unitNumber: String,
            buildingNumber: String,
            requestCode: Int,
            floorTotal: Int = 0,
        ) {
            // Always starts for a result. Every key except houseType is capitalized: IsNewHouse,
            // FloorTotal, PKCompanyCommunity, DoorNumber, UnitNumber and BuildingNumber.
            // floorTotal is sent as 0 when omitted.
            ARouter.getInstance()
                .build(HOUSE_DOOR_NUMBER)
                .withInt("houseType", houseType)
                .withBoolean("IsNewHouse", isNewHouse)
                .withInt("FloorTotal", floorTotal)
                .withString("PKCompanyCommunity", pkCompanyCommunity)
                .withString("DoorNumber", doorNumber)
                .withString("UnitNumber", unitNumber)
                .withString("BuildingNumber", buildingNumber)
                .navigation(activity, requestCode)
        }

        /**
         * 房源描述页面
         * @param desc
         * @param title
         */
        const val HOUSE_DESCRIPTION_lAUNCHER = "/house/housedetail/DescriptionActivity"


        fun enterDescriptionActivity(desc: String?, title: String?) {
            // desc and title may be null, and they are forwarded as null.
            ARouter.getInstance()
                .build(HOUSE_DESCRIPTION_lAUNCHER)
                .withString("desc", desc)
                .withString("title", title)
                .navigation()
        }

        /**
         * 房源图片编辑界面
         * @param builder
         */
        const val HOUSE_FILE_LAUNCHER = "/app/housefile/HouseImageActivity"


        fun enterHouseImageActivity(activity: Activity, builder: HouseImageRouteBuilder) {
            // The request code comes from builder.requestCode rather than a separate argument, so
            // the caller's onActivityResult must check the value stored in the builder. The
            // builder itself is sent as a Parcelable under "builder".
            ARouter.getInstance()
                .build(HOUSE_FILE_LAUNCHER)
                .withParcelable("builder", builder)
                .navigation(activity, builder.requestCode)
        }

        /**
         * 选择社区页面
         * @param activity
         */
        const val CHOOSE_COMMUNITY_PATH = "/choose/community"

        fun enterChooseCommunity(activity: Activity, requestCode: Int) {
            // Sends no preselection extra. The overload below adds the list of communities already
            // chosen.
            ARouter.getInstance()
                .build(CHOOSE_COMMUNITY_PATH)
                .navigation(activity, requestCode)
        }

        fun enterChooseCommunity(activity: Activity, requestCode: Int, selectedCommunity: ArrayList<String>) {
            // selectedCommunity goes in as a String ArrayList. An empty list still sets the key,
            // just with no entries. Both overloads start for a result with the caller's
            // requestCode.
            ARouter.getInstance()
                .build(CHOOSE_COMMUNITY_PATH)
                .withStringArrayList("selectedCommunity", selectedCommunity)
                .navigation(activity, requestCode)
        }

        /**
         * 我的界面二维码扫码
         */
        const val SCAN_CODE = "/app/mine/scancode"

        fun enterScanCode() {
            ARouter.getInstance()
                .build(SCAN_CODE)
                .navigation()
        }

        /**
         * 房源设置推送入口
         */
        const val HOUSE_LIST_SETTING = "/house/list/setting"

        fun enterHouseListSetting() {
            ARouter.getInstance()
                .build(HOUSE_LIST_SETTING)
                .navigation()
        }

        const val HOUSE_COLLECT_LAUNCHER = "/house/housePoster/HouseCollectActivity"

        fun enterHouseCollectActivity(houseType: Int, entrance: Int, list: ArrayList<HouseListEntity>) {
            // Four overloads open the collect route. All send houseType, entrance and the full
            // list through withSerializable, so the whole list is serialized into the Intent,
            // unlike enterDuplicatedHouse, which sends only a cache key. They differ in the
            // optional pkCompanyDemand, searchText and queryMap extras.
            ARouter.getInstance()
                .build(HOUSE_COLLECT_LAUNCHER)
                .withInt("houseType", houseType)
                .withInt("entrance", entrance)
                .withSerializable("list", list)
                .navigation()
        }

        fun enterHouseCollectActivity(houseType: Int, entrance: Int, list: ArrayList<HouseListEntity>, pkCompanyDemand: String) {
            // Adds pkCompanyDemand on top of the three base extras.
            ARouter.getInstance()
                .build(HOUSE_COLLECT_LAUNCHER)
                .withInt("houseType", houseType)
                .withInt("entrance", entrance)
                .withSerializable("list", list)
                .withString("pkCompanyDemand", pkCompanyDemand)
                .navigation()
        }

        fun enterHouseCollectActivity(houseType: Int, entrance: Int, list: ArrayList<HouseListEntity>, searchText: String, queryMap: HouseListQueryMap) {
            // Adds both searchText and the Serializable queryMap. Kotlin picks among the overloads
            // by argument types, so passing a String before the map selects this one rather than
            // the map-only overload below.
            ARouter.getInstance()
                .build(HOUSE_COLLECT_LAUNCHER)
                .withInt("houseType", houseType)
                .withInt("entrance", entrance)
                .withSerializable("list", list)
                .withString("searchText", searchText)
                .withSerializable("queryMap", queryMap)
                .navigation()
        }

        fun enterHouseCollectActivity(houseType: Int, entrance: Int, list: ArrayList<HouseListEntity>, queryMap: HouseListQueryMap) {
            // Sends queryMap without searchText, so in this case the target sees no "searchText"
            // key at all.
            ARouter.getInstance()
                .build(HOUSE_COLLECT_LAUNCHER)
                .withInt("houseType", houseType)
                .withInt("entrance", entrance)
                .withSerializable("list", list)
                .withSerializable("queryMap", queryMap)
                .navigation()
        }

        /**
         * 海报预览
         */
        const val HOUSE_POSTER_PREVIEW = "/house/housePoster/PosterPreviewActivity"

        fun enterHousePreviewActivity(isScan: Boolean, scanId: Int) {
            // Two overloads on the preview route. This one sends only isScan and scanId. The other
            // sends the type, entrance and poster list with isScan, but no scanId.
            ARouter.getInstance()
                .build(HOUSE_POSTER_PREVIEW)
                .withBoolean("isScan", isScan)
                .withInt("scanId", scanId)
                .navigation()
        }

        fun enterHousePreviewActivity(houseType: Int, entrance: Int, posterList: ArrayList<HouseListEntity>, isScan: Boolean) {
            // posterList goes under the key "list", the same name the collect route uses for its
            // list.
            ARouter.getInstance()
                .build(HOUSE_POSTER_PREVIEW)
                .withInt("houseType", houseType)
                .withInt("entrance", entrance)
                .withSerializable("list", posterList)
                .withBoolean("isScan", isScan)
                .navigation()
        }

        /**
         * 个人收藏路径
         */
        const val MINE_COLLECT_PATH = "/moduleMine/collect/path"

        fun enterHouseCollect() {
            // Opens the personal collection route MINE_COLLECT_PATH with no extras, not
            // HOUSE_COLLECT_LAUNCHER, whatever the similar name of enterHouseCollectActivity
            // suggests.
            ARouter.getInstance()
                .build(MINE_COLLECT_PATH)
                .navigation()
        }

        /**
         * 市场详情
         */
        const val JOKE_MARKET_SOURCE = "/moduleApp/joke/source"

        fun enterMarketSource(selectIndex: Int = 0, groupId: Int = -1) {
            // selectIndex defaults to 0 and groupId to -1, so both keys are always present.
            ARouter.getInstance()
                .build(JOKE_MARKET_SOURCE)
                .withInt("selectIndex", selectIndex)
                .withInt("groupId", groupId)
                .navigation()
        }

        /**
         * 发布市场
         */
        const val JOKE_MARKET_ADD_SOURCE = "/moduleApp/joke/addSource"

        fun enterMarketAddSource() {
            ARouter.getInstance()
                .build(JOKE_MARKET_ADD_SOURCE)
                .navigation()
        }

        /**
         * 用户相册详情
         */
        const val ALBUM_DETAIL = "/app/mine/college/album/detail"

        fun enterAlbumDetail(courseAlbumID: Int) {
            // The parameter is courseAlbumID, but the extra key is spelled "courseAlbumId", so the
            // target has to read that exact spelling.
            ARouter.getInstance().build(ALBUM_DETAIL)
                .withInt("courseAlbumId", courseAlbumID)
                .navigation()
        }

        /**
         * 开课订单
         */
        const val APP_COURSE_ORDER = "/app/course/order"

        fun enterCourseOrderActivity(orderType: Int, objectId: Int, mode: Int, pkUsers: ArrayList<String>?) {
            // pkUsers may be null. withStringArrayList then stores null under "pkUsers", and the
            // order type, object id and mode go along as ints.
            ARouter.getInstance()
                .build(APP_COURSE_ORDER)
                .withInt("orderType", orderType)
                .withInt("objectId", objectId)
                .withInt("mode", mode)
                .withStringArrayList("pkUsers", pkUsers)
                .navigation()
        }

        /**
         * 需求意向房源列表
         */
        const val HOUSE_INTENTION_LIST = "/house/list/intention"

        fun enterHouseIntention(demandModel: DemandModel) {
            // The intention and match lists both take the demand model under the lower-case key
            // "demandModel", unlike the capitalized "DemandModel" used by the visit and tracking
            // routes.
            ARouter.getInstance()
                .build(HOUSE_INTENTION_LIST)
                .withSerializable("demandModel", demandModel)
                .navigation()
        }

        /**
         * 需求匹配房源列表
         */
        const val HOUSE_MATCH_LIST = "/house/list/match"

        fun enterHouseMatch(demandModel: DemandModel, demandQueryType: Int) {
            // Besides the model, demandQueryType is the only extra on the match list.
            ARouter.getInstance()
                .build(HOUSE_MATCH_LIST)
                .withSerializable("demandModel", demandModel)
                .withInt("demandQueryType", demandQueryType)
                .navigation()
        }

        /**
         * 房源进入标签页面
         */
        const val SELECT_HOUSE_TAG = "/tags/house"

        /**
         * 房源进入标签页面
         */
        fun enterHouseTag(activity: Activity,
                          tags: ArrayList<HouseTagsEntity>,
                          pkOwner: String,
                          pkHouseDeal: UUID,
                          houseType: HouseType,
                          request: Int) {
            // Starts for a result with the caller's request code. tags go in as a Parcelable
            // ArrayList, the deal id as a Serializable UUID rather than a string, and HouseType
            // under a capitalized key.
            ARouter.getInstance()
                .build(SELECT_HOUSE_TAG)
                .withParcelableArrayList("CheckedTagsList", tags) //已经选过的标签
                .withString("PKOwner", pkOwner)
                .withSerializable("PKHouseDeal", pkHouseDeal)
                .withSerializable("HouseType", houseType) //房源类型
                .navigation(activity, request)
        }

        /**
         * 房源导入选择图片
         */
        const val WATCH_IMPORT_HOUSE_PICTURE = "/import/house/picture"

        fun enterHousePicture(houseImagePaths: String) {
            // The image paths arrive as a single string under "HouseImagePaths", not as a list.
            ARouter.getInstance().build(WATCH_IMPORT_HOUSE_PICTURE)
                .withString("HouseImagePaths", houseImagePaths)
                .navigation()
        }

        /**
         * 伴学模块入口
         */
        const val MINE_COLLEGE_HOME = "/app/mine/college/home"

        fun enterCollegeHomeActivity(albumId: String?) {
            // Two overloads share the college home route. This one sends albumId, which may be
            // null, and the other sends an int currentItem, so each launch carries only one of
            // them.
            ARouter.getInstance().build(MINE_COLLEGE_HOME)
                .withString("albumId", albumId)
                .navigation()
        }

        fun enterCollegeHomeActivity(currentItem: Int) {
            ARouter.getInstance().build(MINE_COLLEGE_HOME)
                .withInt("currentItem", currentItem)
                .navigation()
        }

        /**
         * 伴学：课程相关 -> 考试
         */
        const val COLLEGE_COURSE_EXAM = "/college/course/exam"

        fun enterCollegeCourseExamActivity(courseExamRecord: CourseExamRecord) {
            // Both exam launches send the record as a Parcelable. enterCollegeCourseExamActivities
            // also sends unAnsweredCount, which this one omits.
            ARouter.getInstance().build(COLLEGE_COURSE_EXAM)
                .withParcelable("courseExamRecord", courseExamRecord)
                .navigation()
        }

        fun enterCollegeCourseExamActivities(courseExamRecord: CourseExamRecord, unAnsweredCount: Int) {
            // Same route and record as enterCollegeCourseExamActivity, plus the unanswered count
            // as an int.
            ARouter.getInstance().build(COLLEGE_COURSE_EXAM)
                .withParcelable("courseExamRecord", courseExamRecord)
                .withInt("unAnsweredCount", unAnsweredCount)
                .navigation()
        }

        /**
         * 伴学：课程相关 -> 查看考试成绩
         */
        const val COLLEGE_COURSE_EXAM_SHOW = "/college/course/exam/show"

        fun enterCourseExamShowActivity(submitExamRecord: SubmitExamRecord, totalGrade: Int) {
            // The score view and the share screen below take the same submitExamRecord and
            // totalGrade extras; only the route differs.
            ARouter.getInstance().build(COLLEGE_COURSE_EXAM_SHOW)
                .withParcelable("submitExamRecord", submitExamRecord)
                .withInt("totalGrade", totalGrade)
                .navigation()
        }

        /**
         * 伴学：课程相关 -> 考试成绩分享
         */
        const val COURSE_EXAM_SHARE = "/course/exam/share"

        fun enterCourseExamShareActivity(submitExamRecord: SubmitExamRecord, totalGrade: Int) {
            // Mirrors enterCourseExamShowActivity on the share route. SubmitExamRecord must stay
            // Parcelable for both calls.
            ARouter.getInstance().build(COURSE_EXAM_SHARE)
                .withParcelable("submitExamRecord", submitExamRecord)
                .withInt("totalGrade", totalGrade)
                .navigation()
        }

        /**
         * 伴学：课程相关 -> 查看成绩排名
         */
        const val COLLEGE_COURSE_GRADE_RANK = "/college/course/grade/rank"

        fun enterGradeRankActivity() {
            ARouter.getInstance().build(COLLEGE_COURSE_GRADE_RANK)
                .navigation()
        }

        /**
         * 伴学：课程相关 -> 复习考试
         */
        const val COLLEGE_REVIEW_EXAM = "/college/review/exam"

        fun enterReviewExamActivity(reviewExamRecord: ReviewExamRecord) {
            ARouter.getInstance().build(COLLEGE_REVIEW_EXAM)
                .withParcelable("reviewExamRecord", reviewExamRecord)
                .navigation()
        }

        /**
         * 课程视频 courseId 代表视频id fromWeb web端进入
         */
        const val MINE_COLLEGE_COURSE = "/app/mine/college/course/training"

        fun enterVideoActivity(courseId: String, videoTitle: String, fromWeb: Boolean) {
            // Shares the course route with enterVideoActivityWithReplay. This one sends the title
            // and the fromWeb flag, while the replay variant sends isReplay and a start position.
            ARouter.getInstance().build(MINE_COLLEGE_COURSE)
                .withString("courseId", courseId)
                .withString("videoTitle", videoTitle)
                .withBoolean("fromWeb", fromWeb)
                .navigation()
        }

        fun enterVideoActivityWithReplay(courseId: String, isReplay: Boolean, videoInitPosition: Int = 0) {
            // videoInitPosition is forwarded as an int and is 0 when omitted. No title or fromWeb
            // key is sent, so the target gets its defaults for those.
            ARouter.getInstance().build(MINE_COLLEGE_COURSE)
                .withString("courseId", courseId)
                .withBoolean("isReplay", isReplay)
                .withInt("videoInitPosition", videoInitPosition)
                .navigation()
        }

        const val TO_FEED_BACK = "/feedback/main"

        fun enterFeedBack(whichPager: Int, bean: FeedbackNotificationBean, selectedIndex: Int = 0) {
            // selectedIndex defaults to 0. The bean goes in as a Parcelable under
            // "notificationBean", not under the parameter name.
            ARouter.getInstance().build(TO_FEED_BACK)
                .withInt("whichPager", whichPager)
                .withInt("selectedIndex", selectedIndex)
                .withParcelable("notificationBean", bean)
                .navigation()
        }

        /**
         * 单选房源
         */
        const val HOUSE_SINGLE_TYPE_PICK_ACTIVITY = "/pick/single/house"

        fun enterSingleHousePickActivity(activity: Activity, houseType: Int, name: String, requestCode: Int) {
            // Starts for a result. houseType and name are the only extras.
            ARouter.getInstance().build(HOUSE_SINGLE_TYPE_PICK_ACTIVITY)
                .withInt("houseType", houseType)
                .withString("name", name)
                .navigation(activity, requestCode)
        }

        /**
         * 邮件详情页
         */
        const val MESSAGE_EMAIL_DETAIL = "/message/email/detail"

        fun enterEmailDetailActivity(oaMessageUserID: String) {
            ARouter.getInstance().build(MESSAGE_EMAIL_DETAIL)
                .withString("oaMessageUserID", oaMessageUserID)
                .navigation()
        }

        /**
         * 邮件写信页
         */
        const val MESSAGE_EMAIL_WRITE = "/message/email/write"

        fun enterEmailWriteActivity(
            entrance: Int, theme: String = "", oaMessageUserID: String = "", createTime: String = "",
            receiver: ArrayList<EmailDetailModel.AddresseeBean> = arrayListOf(),
            poster: ArrayList<EmailDetailModel.AddresseeBean> = arrayListOf(),
            html: String = "",
            attachmentList: ArrayList<EmailDetailModel.AttachmentBean> = arrayListOf(),
        ) {
            // Every argument except entrance has a default, so a bare
            // enterEmailWriteActivity(entrance) still sends all eight keys, with empty strings and
            // empty lists. The three lists go through withSerializable, so AddresseeBean and
            // AttachmentBean lists are serialized into the Intent.
            ARouter.getInstance().build(MESSAGE_EMAIL_WRITE)
                .withInt("entrance", entrance)
                .withString("theme", theme)
                .withString("oaMessageUserID", oaMessageUserID)
                .withString("createTime", createTime)
                .withSerializable("receiver", receiver)
                .withSerializable("poster", poster)
                .withString("html", html)
                .withSerializable("attachmentList", attachmentList)
                .navigation()
        }

        const val CLIENT_SUBSCRIBE_SETTING = "/client/subscribe/setting"

        fun enterSubscribeSettingActivity() {
            ARouter.getInstance().build(CLIENT_SUBSCRIBE_SETTING)
                .navigation()
        }

        const val CLIENT_NOTICE_SETTING = "/message/notice/setting"

        fun enterNoticeSettingActivity(isClientSetting: Boolean) {
            ARouter.getInstance().build(CLIENT_NOTICE_SETTING)
                .withBoolean("isClientSetting", isClientSetting)
                .navigation()
        }

        const val ANNONYMOUS_VISITOR_ACTIVITY = "/message/annonymous/activity"

        fun enterAnonymousActivity(context: Activity, requestCode: Int) {
            // The Activity parameter is named context. The screen is started for a result with no
            // extras.
            ARouter.getInstance().build(ANNONYMOUS_VISITOR_ACTIVITY)
                .navigation(context, requestCode)
        }

        /**
         * 预约看房预约列表
         */
        const val ORDER_SEE_HOUSE = "/order/see/house"

        fun enterOrderSeeHouseActivity() {
            ARouter.getInstance().build(ORDER_SEE_HOUSE)
                .navigation()
        }

        /**
         * 预约看房详情 待跟进
         */
        const val ORDER_HOUSE_DETAIL = "/order/house/detail"

        fun enterOrderHouseDetailActivity(visitHouseModel: VisitHouseModel) {
            // Sends the full VisitHouseModel as a Parcelable. The String overload further down
            // uses the same route but sends only the record key.
            ARouter.getInstance().build(ORDER_HOUSE_DETAIL)
                .withParcelable("VisitHouseModel", visitHouseModel)
                .navigation()
        }

        /**
         * 预约看房详情
         */
        const val ORDER_HOUSE_DETAIL_VISIT = "/order/house/detail/visit"

        fun enterOrderHouseDetailVisitActivity(visitHouseModel: VisitHouseModel) {
            // Sends the same Parcelable model as enterOrderHouseDetailActivity, but on the visit
            // variant of the route.
            ARouter.getInstance().build(ORDER_HOUSE_DETAIL_VISIT)
                .withParcelable("VisitHouseModel", visitHouseModel)
                .navigation()
        }

        /**
         * 预约看房详情
         */
        fun enterOrderHouseDetailActivity(pkAppointmentVisitRecord: String) {
            // Sends only pkAppointmentVisitRecord, so from this launcher ORDER_HOUSE_DETAIL
            // receives either the model or the key, never both.
            ARouter.getInstance().build(ORDER_HOUSE_DETAIL)
                .withString("pkAppointmentVisitRecord", pkAppointmentVisitRecord)
                .navigation()
        }

        /**
         * 添加提醒
         */
        const val HOUSE_ADD_REMINDER = "/add/reminder"

        fun enterAddReminderActivity(remindType: Int, selectCalendar: Calendar, pkObject: String, reminderContent: String = "", reminderPKUser: String = "", endCalendar: Calendar? = null) {
            // status 1 marks an add on the shared reminder route. The start Calendar and the
            // optional endCalendar travel as Serializables, and a null endCalendar is stored as
            // null. reminderContent and reminderPKUser default to "".
            ARouter.getInstance()
                .build(HOUSE_ADD_REMINDER)
                .withInt("remindType", remindType)
                .withInt("status", 1)
                .withSerializable("selectCalendar", selectCalendar)
                .withString("pkObject", pkObject)
                .withString("reminderContent", reminderContent)
                .withString("reminderPKUser", reminderPKUser)
                .withSerializable("endCalendar", endCalendar)
                .navigation()
        }

        /**
         * 编辑提醒
         */
        fun enterEditReminderActivity(todayRemindersModel: TodayRemindersModel, dalvedorRemindersInstanceEntity: DalvedorRemindersInstanceEntity) {
            // status 2 marks an edit on the same route. No Calendar or pkObject extra is sent,
            // only the two Parcelable models.
            ARouter.getInstance()
                .build(HOUSE_ADD_REMINDER)
                .withParcelable("todayRemindersModel", todayRemindersModel)
                .withInt("status", 2)
                .withParcelable("dalvedorRemindersInstanceEntity", dalvedorRemindersInstanceEntity)
                .navigation()
        }

        /**
         * 多需求列表
         */
        const val DEMAND_MULTI_PICK_ACTIVITY = "/demand/multi/list"

        fun enterMultiDemandActivity(activity: Activity, from: Int, houseType: Int, requestCode: Int) {
            // This overload of the multi-demand picker starts for a result. The visitor overload
            // below starts plainly, with a Parcelable visitor and no request code.
            ARouter.getInstance().build(DEMAND_MULTI_PICK_ACTIVITY)
                .withInt("from", from)
                .withInt("houseType", houseType)
                .navigation(activity, requestCode)
        }

        fun enterMultiDemandActivityFromVisitor(from: Int, houseType: Int, visitor: BindVisitorModel) {
            // Takes no Activity, so the picker opens with a plain start and nothing comes back to
            // the caller.
            ARouter.getInstance().build(DEMAND_MULTI_PICK_ACTIVITY)
                .withInt("from", from)
                .withInt("houseType", houseType)
                .withParcelable("visitor", visitor)
                .navigation()
        }

        const val HOUSE_PICK_MULTIPLE_ACTIVITY = "/pick/multi/house"

        fun enterHousePickActivity(activity: Activity, from: Int, requestCode: Int, houseType: Int = HouseType.Second.value) {
            // houseType defaults to HouseType.Second.value. This overload starts for a result with
            // requestCode.
            ARouter.getInstance().build(HOUSE_PICK_MULTIPLE_ACTIVITY)
                .withInt("from", from)
                .withInt("houseType", houseType)
                .navigation(activity, requestCode)
        }

        fun enterHousePickActivity(activity: Activity, from: Int, housesEntityList: ArrayList<HouseListEntity>, houseType: Int = HouseType.Second.value) {
            // Takes an Activity but calls navigation(activity) with no request code, so the picker
            // starts normally and nothing comes back through onActivityResult. The current
            // selection goes in as a Serializable list.
            ARouter.getInstance().build(HOUSE_PICK_MULTIPLE_ACTIVITY)
                .withInt("from", from)
                .withInt("houseType", houseType)
                .withSerializable("housesEntityList", housesEntityList)
                .navigation(activity)
        }

        const val OA_EMAIL_LIST = "/oa/email/list"

        fun enterOAEmailListActivity() {
            ARouter.getInstance().build(OA_EMAIL_LIST)
                .navigation()
        }

        /*  微信名片  */
        const val MINE_ACTIVITY_CARD = "/card/activity/mine"

        fun enterMyCardActivity(bgPath: String, name: String, cellphone: String, outerName: String, companyName: String, address: String, wechatQRCodePath: String?, showQRCodeType: Int) {
            // Sends eight card fields, and wechatQRCodePath is the only nullable one; a null there
            // is stored as null.
            ARouter.getInstance().build(MINE_ACTIVITY_CARD)
                .withString("bgPath", bgPath)
                .withString("name", name)
                .withString("cellphone", cellphone)
                .withString("outerName", outerName)
                .withString("companyName", companyName)
                .withString("address", address)
                .withString("wechatQRCodePath", wechatQRCodePath)
                .withInt("showQRCodeType", showQRCodeType)
                .navigation()
        }

        const val MINE_EDIT_CARD = "/card/activity/edit"

        fun enterCardEditActivity(bgPath: String, name: String, cellphone: String, outerName: String, address: String, wechatQRCodePath: String, showQRCodeType: Int) {
            // The edit route gets the same fields as the card view except companyName, and here
            // the QR code path is non-null.
            ARouter.getInstance().build(MINE_EDIT_CARD)
                .withString("bgPath", bgPath)
                .withString("name", name)
                .withString("cellphone", cellphone)
                .withString("outerName", outerName)
                .withString("address", address)
                .withString("wechatQRCodePath", wechatQRCodePath)
                .withInt("showQRCodeType", showQRCodeType)
                .navigation()
        }

        const val CARD_CODE_ACTIVITY = "/card/code/activity"

        fun enterCardCodeActivity(wechatQRCodePath: String, showQRCodeType: Int) {
            // enterCardCodeActivity and enterSelectCardActivity share CARD_CODE_ACTIVITY. This one
            // sends only the QR code path and its display type.
            ARouter.getInstance().build(CARD_CODE_ACTIVITY)
                .withString("wechatQRCodePath", wechatQRCodePath)
                .withInt("showQRCodeType", showQRCodeType)
                .navigation()
        }

        fun enterSelectCardActivity(bgPath: String, name: String, cellphone: String, outerName: String, wechatQRCodePath: String, showQRCodeType: Int) {
            // Adds bgPath, name, cellphone and outerName to the two QR code extras, on the same
            // route as enterCardCodeActivity.
            ARouter.getInstance().build(CARD_CODE_ACTIVITY)
                .withString("bgPath", bgPath)
                .withString("name", name)
                .withString("cellphone", cellphone)
                .withString("outerName", outerName)
                .withString("wechatQRCodePath", wechatQRCodePath)
                .withInt("showQRCodeType", showQRCodeType)
                .navigation()
        }

        const val INDIVIDUAL_HOUSE_SEARCH_HISTORY = "/individual/house/history"

        fun enterIndividualHistoryActivity(keyword: String, searchType: Int) {
            ARouter.getInstance().build(INDIVIDUAL_HOUSE_SEARCH_HISTORY)
                .withString("keyword", keyword)
                .withInt("searchType", searchType)
                .navigation()
        }

        /*  月度统计列表展示    */
        const val MONTHLY_STATIC_LIST = "/monthly/static/list"

        fun enterMonthlyStatisticsActivity() {
            ARouter.getInstance().build(MONTHLY_STATIC_LIST)
                .navigation()
        }

        /*  月度统计设置    */
        const val MONTHLY_STATIC_LIST_SETTING = "/monthly/static/list/setting"

        fun enterMonthlyStatisticsSettingActivity() {
            ARouter.getInstance().build(MONTHLY_STATIC_LIST_SETTING)
                .navigation()
        }

        /*  月度统计排序    */
        const val MONTHLY_STATIC_LIST_ORDER = "/monthly/static/list/order"

        fun enterMonthlyStatisticsOrderingActivity() {
            ARouter.getInstance().build(MONTHLY_STATIC_LIST_ORDER)
                .navigation()
        }

        /*  常用功能管理   */
        const val ALWAYS_FUNCTION_MANAGER = "/always/function/manager"

        fun enterAlwaysFunctionManagerActivity() {
            ARouter.getInstance().build(ALWAYS_FUNCTION_MANAGER)
                .navigation()
        }

        /*  微客户  */
        const val MICRO_CHAT_CLIENT = "/micro/chat/client"

        fun enterMicroChatClientActivity(from: Int = 0) {
            // from defaults to 0, so the key is always sent.
            ARouter.getInstance().build(MICRO_CHAT_CLIENT)
                .withInt("from", from)
                .navigation()
        }

        fun enterMainFrameActivity(chooseType: Int) {
            // Sends chooseType under the key "chooseTab". enterMinePosterActivity and
            // enterContractDetailWithTab use the same key name on their own routes.
            ARouter.getInstance().build(MAIN_FRAME)
                .withInt("chooseTab", chooseType)
                .navigation()
        }

        const val MINE_POSTER = "/center/poster"

        fun enterMinePosterActivity(chooseType: Int = 0) {
            // chooseType defaults to 0 and also goes under "chooseTab".
            ARouter.getInstance().build(MINE_POSTER)
                .withInt("chooseTab", chooseType)
                .navigation()
        }

        /**
         * 微聊
         */
        const val CHAT_ACTIVITY = "/chat/friend"

        fun enterChatActivity(context: Activity, friendUserId: String, draftContent: String, chatType: Int, houseType: HouseType, requestCode: Int) {
            // Starts for a result from the given Activity. houseType goes through withSerializable
            // and the draft text as a plain string.
            ARouter.getInstance().build(CHAT_ACTIVITY)
                .withString("friendUserId", friendUserId)
                .withString("draftContent", draftContent)
                .withInt("chatType", chatType)
                .withSerializable("houseType", houseType)
                .navigation(context, requestCode)
        }

        /**
         * 微聊备注
         */
        const val CHAT_PERSON_NOTE = "/chat/person/note"

        fun enterChatPersonNote(context: Activity, name: String, pkUser: String, friendType: String, requestCode: Int) {
            // Uses capitalized keys (Name, PKUser, FriendType) and starts for a result with
            // requestCode.
            ARouter.getInstance().build(CHAT_PERSON_NOTE)
                .withString("Name", name)
                .withString("PKUser", pkUser)
                .withString("FriendType", friendType)
                .navigation(context, requestCode)
        }

        /**
         * 图片预览
         */
        const val IMAGE_VIEWS_ACTIVITY = "/imageviewer/activity"

        fun enterImageViewActivity(context: Activity, enterType: Int, currentIndex: Int, imagePathList: ArrayList<String>?, hasWaterMark: Boolean, requestCode: Int = 1) {
            // requestCode defaults to 1, so even callers that omit it start the viewer for a
            // result. enterType is sent under "Enter", and a null imagePathList is stored as null.
            ARouter.getInstance().build(IMAGE_VIEWS_ACTIVITY)
                .withInt("Enter", enterType)
                .withInt("CurrentIndex", currentIndex)
                .withStringArrayList("ImagePathList", imagePathList)
                .withBoolean("hasWaterMark", hasWaterMark)
                .navigation(context, requestCode)
        }

        /**
         * 合同模块
         */
        const val CONTRACT_LIST = "/contract/list"

        fun enterContractActivity() {
            ARouter.getInstance().build(CONTRACT_LIST)
                .navigation()
        }

        const val CONTRACT_FILE = "/contract/file"

        fun enterContractFileActivity(pkDealContract: String, relevantContracts: ArrayList<RelevantContractModel>) {
            // relevantContracts goes in as a Parcelable ArrayList, so RelevantContractModel must
            // stay Parcelable for this to compile.
            ARouter.getInstance()
                .build(CONTRACT_FILE)
                .withString("pkDealContract", pkDealContract)
                .withParcelableArrayList("relevantContracts", relevantContracts)
                .navigation()
        }

        const val CONTRACT_OTHER = "/contract/other"

        fun enterContractOtherActivity() {
            ARouter.getInstance()
                .build(CONTRACT_OTHER)
                .navigation()
        }

        const val CONTRACT_SIGN = "/contract/sign"

        fun enterContractSignActivity() {
            ARouter.getInstance()
                .build(CONTRACT_SIGN)
                .navigation()
        }


        /*  pkElectronicContract:电子合同表关联主键id  */
        const val CONTRACT_SIGN_DETAIL = "/contract/sign/detail"

        fun enterContractSignDetailActivity(pkElectronicContract: String) {
            ARouter.getInstance()
                .build(CONTRACT_SIGN_DETAIL)
                .withString("pkElectronicContract", pkElectronicContract)
                .navigation()
        }

        const val CONTRACT_PAPER_DETAIL = "/contract/paper/detail"

        fun enterContractPaperDetailActivity(pkDealContract: String, fileUrl: String) {
            // Sends both the contract key and the file URL as plain strings; neither is checked.
            ARouter.getInstance()
                .build(CONTRACT_PAPER_DETAIL)
                .withString("pkDealContract", pkDealContract)
                .withString("fileUrl", fileUrl)
                .navigation()
        }

        const val CONTRACT_SHARE = "/contract/share"

        fun enterContractShareActivity(name: String, url: String) {
            ARouter.getInstance()
                .build(CONTRACT_SHARE)
                .withString("name", name)
                .withString("url", url)
                .navigation()
        }

        const val CONTRACT_RATE = "/contract/rate"

        fun enterContractRateActivity(pkContract: String) {
            // The rate route and the performance route below each take only pkContract.
            ARouter.getInstance().build(CONTRACT_RATE)
                .withString("pkContract", pkContract).navigation()
        }

        const val CONTRACT_PERFORMANCE = "/contract/performance"

        fun enterContractPerformanceActivity(pkContract: String) {
            ARouter.getInstance().build(CONTRACT_PERFORMANCE)
                .withString("pkContract", pkContract).navigation()
        }

        /*  我的vr看房界面   */
        const val VR_MANAGE = "/vr/manage"

        fun enterVRManageActivity() {
            ARouter.getInstance().build(VR_MANAGE).navigation()
        }

        /*  vr模块介绍界面   */
        const val VR_INTRODUCE = "/vr/introduce"

        fun enterVRIntroduceActivity() {
            ARouter.getInstance().build(VR_INTRODUCE).navigation()
        }

        /*  我的微币    */
        const val COINS_ACTIVITY = "/coins/activity"

        fun enterMyCoinsActivity() {
            ARouter.getInstance().build(COINS_ACTIVITY).navigation()
        }

        /*  我的足迹   */
        const val FOOT_PRINT = "/foot/print"

        fun enterFootPrintActivity() {
            ARouter.getInstance().build(FOOT_PRINT).navigation()
        }


        /*  视频列表     */
        const val HOUSE_VIDEO_LIST = "/video/list"

        fun enterVideoListActivity() {
            ARouter.getInstance().build(HOUSE_VIDEO_LIST).navigation()
        }


        /*  合同详情   */
        const val CONTRACT_DETAIL_ACTIVITY = "/contract/detail/activity"

        fun enterContractDetail(pkDealContract: String, activity: Activity) {
            // Always starts for a result with START_CONTRACT_DETAIL. The Activity is the second
            // parameter here, unlike most for-result launchers in this class.
            ARouter.getInstance().build(CONTRACT_DETAIL_ACTIVITY)
                .withString("pkDealContract", pkDealContract)
                .navigation(activity, START_CONTRACT_DETAIL)
        }

        fun enterContractDetailWithTab(pkDealContract: String, tab: Int) {
            // Plain start with a tab index under "chooseTab", so no result comes back, unlike
            // enterContractDetail.
            ARouter.getInstance().build(CONTRACT_DETAIL_ACTIVITY)
                .withString("pkDealContract", pkDealContract)
                .withInt("chooseTab", tab)
                .navigation()
        }

        /*  任务完成界面   */
        const val COMPLETE_TASK = "/complete/task/activity"

        fun enterCompleteTask(context: Activity, contractModel: ContractModel, contractTaskModel: ArrayList<ContractTaskModel>, position: Int) {
            // Starts for a result with request code 0x3E9 (1001), one above START_CONTRACT_DETAIL.
            // The task list is sent whole as a Serializable, and position is forwarded as
            // modelIndex.
            ARouter.getInstance().build(COMPLETE_TASK)
                .withSerializable("ContractModel", contractModel)
                .withSerializable("ContractTaskModel", contractTaskModel)
                .withInt("modelIndex", position)
                .navigation(context, 0x3E9)
        }

        /*  发布或修改合同   */
        const val CONTRACT_EDIT_ACTIVITY = "/contract/edit/activity"

        fun enterContractEditActivity(activity: Activity, enterType: Int, contractEntity: ContractEntity, canSee: Int, canSeeCustom: Int, isElectronic: Boolean, requestCode: Int) {
            // Both overloads send the same five extras. This one starts for a result, and the
            // overload below starts plainly.
            ARouter.getInstance().build(CONTRACT_EDIT_ACTIVITY)
                .withInt("enterType", enterType)
                .withParcelable("contractEntity", contractEntity)
                .withInt("canSee", canSee)
                .withInt("canSeeCustom", canSeeCustom)
                .withBoolean("isElectronic", isElectronic)
                .navigation(activity, requestCode)
        }

        fun enterContractEditActivity(enterType: Int, contractEntity: ContractEntity, canSee: Int, canSeeCustom: Int, isElectronic: Boolean) {
            // No Activity and no request code are taken, so the edit screen returns nothing to the
            // caller.
            ARouter.getInstance().build(CONTRACT_EDIT_ACTIVITY)
                .withInt("enterType", enterType)
                .withParcelable("contractEntity", contractEntity)
                .withInt("canSee", canSee)
                .withInt("canSeeCustom", canSeeCustom)
                .withBoolean("isElectronic", isElectronic)
                .navigation()
        }

        /**
         * 审批管理
         */
        const val APPROVAL_MANAGE_ACTIVITY = "/approval/manage"
        fun enterApprovalManageActivity() {
            ARouter.getInstance().build(APPROVAL_MANAGE_ACTIVITY)
                .navigation()
        }

        /**
         * 申请请假
         */
        const val APPLY_LEAVE_ACTIVITY = "/app/mine/apply/leave"
        fun enterApplyLeaveActivity(applyTime: String = "") {
            // applyTime is sent under "selectDate" and defaults to "", so the key is always
            // present.
            ARouter.getInstance().build(APPLY_LEAVE_ACTIVITY)
                .withString("selectDate", applyTime).navigation()
        }

        /**
         * 申请补卡
         */
        const val APPLY_CARD_ACTIVITY = "/app/mine/apply/card"
        fun enterApplyCardActivity(applyTime: String = "") {
            // Same "selectDate" key and empty default as the leave request.
            ARouter.getInstance().build(APPLY_CARD_ACTIVITY)
                .withString("selectDate", applyTime).navigation()
        }

        /**
         * 考勤主界面
         */
        const val ATTENDANCE_ACTIVITY = "/app/mine/attendance/main"
        fun enterAttendanceMainActivity(depth: Int) {
            ARouter.getInstance().build(ATTENDANCE_ACTIVITY)
                .withInt("depth", depth).navigation()
        }

        /**
         * calendar详情
         */
        const val CALENDAR_STATISTIC_ACTIVITY = "/app/mine/statistic"
        fun enterCalendarStatisticActivity(pkUser: String, userName: String,ruleName:String, applyTime: String) {
            // applyTime again travels as "selectDate", next to the user key, name and rule name.
            ARouter.getInstance().build(CALENDAR_STATISTIC_ACTIVITY)
                .withString("selectDate", applyTime)
                .withString("pkUser", pkUser)
                .withString("userName", userName)
                .withString("ruleName", ruleName)
                .navigation()
        }

        /**
         * 我的海报选择手机
         */
        const val CHOOSE_MINE_POSTER_PHONE_ACTIVITY = "/app/mine/choose/poster/phone"

        fun enterChooseMinePosterPhoneActivity(activity: Activity, requestCode: Int, posterCategory: Int = -1) {
            // posterCategory defaults to -1. The picker is started for a result.
            ARouter.getInstance().build(CHOOSE_MINE_POSTER_PHONE_ACTIVITY)
                .withInt("posterCategory", posterCategory)
                .navigation(activity, requestCode)
        }

        /**
         * 审批详情
         */
        const val APPROVAL_DETAIL_ACTIVITY = "/approval/detail"
        fun enterApprovalDetail(approvalID: Int, id: String) {
            // The string id is sent under "messageId", and approvalID as an int.
            ARouter.getInstance().build(APPROVAL_DETAIL_ACTIVITY)
                .withInt("approvalID", approvalID)
                .withString("messageId", id)
                .navigation()
        }

        const val VIRTUAL_PHONE_MAIN = "/virtualphone/main"
        fun enterVirtualActivity() {
            ARouter.getInstance().build(VIRTUAL_PHONE_MAIN)
                .navigation()
        }

        const val VIRTUAL_PHONE_APPLY = "/virtualphone/apply"
        fun enterVirtualPhoneApply() {
            ARouter.getInstance().build(VIRTUAL_PHONE_APPLY)
                .navigation()
        }

        const val VIRTUAL_PHONE_ACCOUNT = "/virtualphone/account"
        fun enterVirtualPhoneAccount() {
            ARouter.getInstance().build(VIRTUAL_PHONE_ACCOUNT)
                .navigation()
        }

        const val INDIVIDUAL_ADD_WEBSITE = "/individual/add/website"
        fun enterIndividualAddWebsite() {
            ARouter.getInstance().build(INDIVIDUAL_ADD_WEBSITE)
                .navigation()
        }

        /*  需求信息详情   */
        const val DEMAND_DETAIL_ACTIVITY = "/demand/detail/activity"
        fun enterDemandDetailActivity(houseType: Int, pkCompanyDemand: String) {
            // Two functions open the demand detail route. This one sends pkCompanyDemand, and
            // enterDemandDetailActivity2 sends pkHouseDemand instead, so each launch carries only
            // one of the two keys.
            ARouter.getInstance().build(DEMAND_DETAIL_ACTIVITY)
                .withInt("houseType", houseType)
                .withString("pkCompanyDemand", pkCompanyDemand)
                .navigation()
        }

        /*  需求信息详情 通过pkHouseDemand来获取 */
        fun enterDemandDetailActivity2(houseType: Int, pkHouseDemand: String) {
            // The pkHouseDemand variant of enterDemandDetailActivity, on the same route with the
            // same int houseType.
            ARouter.getInstance().build(DEMAND_DETAIL_ACTIVITY)
                .withInt("houseType", houseType)
                .withString("pkHouseDemand", pkHouseDemand)
                .navigation()
        }

        const val DEMAND_EDIT_ACTIVITY = "/demand/edit/activity"

        fun enterAddOrUpdateDemandActivity(entity: DemandEditEntity, enterType: Int) {
            // Always sends isEncodePhone as false.
            ARouter.getInstance().build(DEMAND_EDIT_ACTIVITY)
                .withInt("enterType", enterType)
                .withParcelable("demandEditEntity", entity)
                .withBoolean("isEncodePhone", false)
                .navigation()
        }

        /**
         * 头像相关配置
         */
        const val PORTRAIT_ACTIVITY = "/portrait/activity"
        fun enterPortraitActivity(activity: Activity, requestCode: Int, path: String) {
            // The request code is sent twice: as the REQUEST_CODE extra, so the target can read
            // it, and as the real code passed to navigation.
            ARouter.getInstance().build(PORTRAIT_ACTIVITY)
                .withInt("REQUEST_CODE", requestCode)
                .withString("REQUEST_PORTRAIT", path)
                .navigation(activity, requestCode)
        }

        const val CHECK_PHONE_TRACKING_ACTIVITY = "/checkPhone/tracking"

        /**
         * @param customerName 客户姓名
         * @param customerPhone 客户电话
         * @param demandModel 需求对象
         * @param fromType 需求类型
         * @param pkCollaborator
         */
        fun enterCheckPhoneTrackingActivity(customerName: String, customerPhone: String, demandModel: DemandModel, fromType: Int, pkCollaborator: String) {
            // The demand model again goes under the capitalized key "DemandModel", with the
            // customer name and phone as plain strings.
            ARouter.getInstance().build(CHECK_PHONE_TRACKING_ACTIVITY)
                .withString("customerName", customerName)
                .withString("customerPhone", customerPhone)
                .withSerializable("DemandModel", demandModel)
                .withInt("fromType", fromType)
                .withString("pkCollaborator", pkCollaborator)
                .navigation()
        }

        const val DOUYIN_POPULARIZE = "/house/douyin/popularize"

        fun enterDouyinPopularize() {
            ARouter.getInstance().build(DOUYIN_POPULARIZE)
                .navigation()
        }

        const val DOUYIN_SELECT_VIDEO = "/house/douyin/selectvideo"

        fun enterDouyinSelectVideo(douyinHouse: DouyinHouse) {
            // The model goes under the key "house", not the parameter name.
            ARouter.getInstance().build(DOUYIN_SELECT_VIDEO)
                .withParcelable("house", douyinHouse)
                .navigation()
        }

        const val MAP_SEARCH_HOUSE = "/house/map/search"
        fun enterMapSearchHouseActivity(houseType: Int) {
            ARouter.getInstance().build(MAP_SEARCH_HOUSE)
                .withInt("houseType", houseType)
                .navigation()
        }

        const val INTENTION_APPLY = "/presentation/IntentionApplyActivity"
        fun enterIntentionApply(type: Int, mark: String, name: String? = null, cellphone: String? = null) {
            // name and cellphone default to null and are then stored as null. The type goes under
            // "ApplyType" and mark under "Mark".
            ARouter.getInstance().build(INTENTION_APPLY)
                .withInt("ApplyType", type)
                .withString("name", name)
                .withString("cellphone", cellphone)
                .withString("Mark", mark)
                .navigation()
        }
        const val PREPAY_ACTIVITY = "/moduleMine/prepay"
        fun enterPrepayActivity() {
            ARouter.getInstance().build(PREPAY_ACTIVITY)
                .navigation()
        }

        const val CONFIRM_ORDER_ACTIVITY = "/moduleMine/confirm/order"
        fun enterConfirmOrderActivity() {
            ARouter.getInstance().build(CONFIRM_ORDER_ACTIVITY)
                .navigation()
        }

        const val ANNOUNCEMENT_ACTIVITY = "/message/announcement"
        fun enterAnnouncementActivity(isDealReport: Boolean = false) {
            // isDealReport defaults to false, so the key is always sent.
            ARouter.getInstance().build(ANNOUNCEMENT_ACTIVITY)
                .withBoolean("isDealReport", isDealReport)
                .navigation()
        }

        const val PREVIEW_REPORT_ACTIVITY = "/message/preview/report"
        fun enterPreviewReportActivity (entity: SendDealReportEntity) {
            // entity goes through withSerializable, so SendDealReportEntity must stay Serializable
            // for this to compile.
            ARouter.getInstance().build(PREVIEW_REPORT_ACTIVITY)
                .withSerializable("entity", entity)
                .navigation()
        }


        const val XHW_INIT_CAMERA_ACTIVITY = "/app/vr/xhw/init"
        fun enterXHWInitCameraActivity() {
            ARouter.getInstance().build(XHW_INIT_CAMERA_ACTIVITY)
                .navigation()
        }

        const val XHW_CAMERA_SETTING_ACTIVITY = "/app/vr/xhw/setting"
        fun enterXHWCameraSettingActivity() {
            ARouter.getInstance().build(XHW_CAMERA_SETTING_ACTIVITY)
                .navigation()
        }


        const val XCAM_INIT_CAMERA_ACTIVITY = "/app/vr/xcam/init"
        fun enterXCamInitCameraActivity(activity: Activity, requestCode: Int) {
            // Unlike the two XHW camera routes above, which start plainly, this one starts for a
            // result.
            ARouter.getInstance().build(XCAM_INIT_CAMERA_ACTIVITY)
                .navigation(activity,requestCode)
        }

        const val CERTIFICATION_ACTIVITY = "/moduleMine/certification/activity"

        fun enterCertificationActivity() {
            ARouter.getInstance().build(CERTIFICATION_ACTIVITY)
                .navigation()
        }

        const val NETWORK_TEST = "/app/network/test"
        fun enterNetworkTest() {
            ARouter.getInstance().build(NETWORK_TEST)
                .navigation()
        }


        /*  房源排行  */
        const val HOUSE_RANK_LAUNCHER = "/weizhan/houserank"
        fun enterHouseRank() {
            ARouter.getInstance().build(HOUSE_RANK_LAUNCHER)
                .navigation()
        }

        /*  访客列表  */
        const val VISITOR_LIST = "/visitor/list"
        fun enterVisitorList(context: Context, demand: DemandModel?) {
            // Checks DalvedorPermission first. Without VisitorManager it shows an
            // EnterDialogFragment with a fixed message and returns, so nothing is opened. context
            // is used only for that dialog.
            if (!DalvedorPermission.hasPermission(PermissionType.VisitorManager)) {
                EnterDialogFragment(context).setContent("无查看访客数据权限，请联系管理员").show()
                return
            }
            // Reached only with the permission. demand may be null and is then stored as null.
            ARouter.getInstance().build(VISITOR_LIST)
                .withSerializable("demand", demand)
                .navigation()
        }


        /*  访客详情校验  */
        fun enterVisitorDetailWithCheck(context: Context, pkDalvedorUser: String) {
            // Leaves all of the work to VisitorDetailInterceptor; this function opens nothing
            // itself.
            VisitorDetailInterceptor.visitorDetailInterceptor(context, pkDalvedorUser)
        }

        /*  访客详情  */
        const val VISITOR_DETAIL_LAUNCHER = "/visitor/detail"
        fun enterVisitorDetail(context: Context, pkDalvedorUser: String) {
            // Opens the detail route directly, with no check; enterVisitorDetailWithCheck is the
            // entry that goes through the interceptor.
            ARouter.getInstance().build(VISITOR_DETAIL_LAUNCHER)
                .withString("pkDalvedorUser", pkDalvedorUser)
                .navigation()
        }


        /*  跟进模式更改  */
        const val EditTrackingPatternActivity = "/tracking/trackingPattern"
        fun enterEditTrackingPatternActivity(businessType: Int){
            ARouter.getInstance().build(EditTrackingPatternActivity)
                .withInt("businessType", businessType)
                .navigation()
        }


        const val MSG_EDIT_CARD = "/msg/activity/edit/card"
        fun enterMsgEditActivity(originData: String, editType: Int) {
            ARouter.getInstance().build(MSG_EDIT_CARD)
                .withString("originData", originData)
                .withInt("editType", editType)
                .navigation()
        }

        const val ShortVideoMain = "/video/main"
        fun enterShortvideoMainActivity(page: Int = 0, index: Int = 0, check: Boolean = false) {
            // All three extras have defaults, so a bare call sends page 0, index 0 and check
            // false.
            ARouter.getInstance().build(ShortVideoMain)
                .withInt("page", page)
                .withInt("index", index)
                .withBoolean("check", check)
                .navigation()
        }

        const val ShortVideoMain2 = "/video/main2"
        fun enterShortVideoMain2Activity() {
            ARouter.getInstance().build(ShortVideoMain2)
                .navigation()
        }

        const val ShortvideoMaterialSearch = "/video/MaterialSearch"
        fun enterShortvideoMaterialSearchActivity(playscriptCategoryId: Int) {
            ARouter.getInstance().build(ShortvideoMaterialSearch)
                .withInt("playscriptCategoryId", playscriptCategoryId)
                .navigation()
        }

        const val SHORTVIDEO_MATERIAL_DETAIL = "/video/MaterialDetail"
        fun enterShortvideoMaterialDetailActivity(playscriptId: Int) {
            ARouter.getInstance().build(SHORTVIDEO_MATERIAL_DETAIL)
                .withInt("playscriptId", playscriptId)
                .navigation()
        }

        const val SHORTVIDEO_PREVIEW = "/video/preview"
        fun enterShortVideoPreviewActivity(selectPosition: Int, coverPath: String, videoPath: String, detailModel: DetailModel, type: Int) {
            // Sends five extras, with detailModel as a Parcelable, so DetailModel must stay
            // Parcelable.
            ARouter.getInstance().build(SHORTVIDEO_PREVIEW)
                .withInt("selectPosition", selectPosition)
                .withString("coverPath", coverPath)
                .withString("videoPath", videoPath)
                .withParcelable("detailModel", detailModel)
                .withInt("type", type)
                .navigation()
        }

        const val SHORTVIDEO_CAMERA = "/video/camera"
        fun enterShortVideoCameraActivity(selectPosition: Int, detailModel: DetailModel, shotMode: Int = 0) {
            // Both camera overloads send identical extras, and shotMode defaults to 0 in both.
            // This one starts plainly.
            ARouter.getInstance().build(SHORTVIDEO_CAMERA)
                .withInt("selectPosition", selectPosition)
                .withInt("shotMode", shotMode)
                .withParcelable("detailModel", detailModel)
                .navigation()
        }

        fun enterShortVideoCameraActivity(activity: Activity, requestCode: Int, selectPosition: Int, detailModel: DetailModel, shotMode: Int = 0) {
            // Starts for a result with the given Activity and requestCode; the extras are
            // otherwise the same as the overload above.
            ARouter.getInstance().build(SHORTVIDEO_CAMERA)
                .withInt("selectPosition", selectPosition)
                .withInt("shotMode", shotMode)
                .withParcelable("detailModel", detailModel)
                .navigation(activity, requestCode)
        }

        const val SHORT_VIDEO_MATERIAL_EDIT = "/video/edit"
        fun enterShortVideoEditActivity(pathList: ArrayList<String>, shotMode: Int, detailModel: DetailModel = DetailModel()) {
            // detailModel defaults to a newly built DetailModel, so omitting it still sends a
            // model rather than null.
            ARouter.getInstance().build(SHORT_VIDEO_MATERIAL_EDIT)
                .withStringArrayList("pathList", pathList)
                .withInt("shotMode", shotMode)
                .withParcelable("detailModel", detailModel)
                .navigation()
        }

        const val SHORTVIDE0_MATERIAL = "/video/material"
        fun enterShortVideoMaterialActivity() {
            ARouter.getInstance().build(SHORTVIDE0_MATERIAL).navigation()
        }

        const val SHORTVIDEO_FROM_MATERIAL_PUBLISH = "/video/publish"
        fun enterShortVideoPublishActivity(detailModel: DetailModel, videoPath: String, videoCoverPath: String = "") {
            // videoCoverPath defaults to "", so the key is always present.
            ARouter.getInstance().build(SHORTVIDEO_FROM_MATERIAL_PUBLISH).withParcelable("detailModel", detailModel)
                .withString("videoPath", videoPath)
                .withString("videoCoverPath", videoCoverPath)
                .navigation()
        }

        /*   视频定位位置搜索    */
        const val SHORTVIDEO_LOCATION_SEARCH = "/video/location"
        fun enterShortVideoLocationSearchActivity(activity: Activity, requestCode: Int) {
            ARouter.getInstance().build(SHORTVIDEO_LOCATION_SEARCH)
                .navigation(activity, requestCode)
        }

        /* 视频音乐选择  */
        const val SHORTVIDEO_MUSIC = "/video/music"
        fun enterShortVideoMusic() {
            ARouter.getInstance().build(SHORTVIDEO_MUSIC).navigation()
        }

        /* VR 搜索结果    */
        const val VR_SEARCH = "/video/VRSearchResult"
        fun enterVRSearchResultActivity(houseType: Int, isMyHouse: Int, shot_status: Int) {
            // The third key uses snake case, "shot_status", unlike its camelCase neighbours.
            ARouter.getInstance().build(VR_SEARCH)
                .withInt("houseType", houseType)
                .withInt("isMyHouse", isMyHouse)
                .withInt("shot_status", shot_status)
                .navigation()
        }

        /* VR 详情界面    */
        const val VR_DETAIL = "/video/VRDetail"
        fun enterVRDetailActivity(pkHouse: String, houseType: Int, userVideoPath: String, houseIndexImage: String, sourceType: Int) {
            ARouter.getInstance().build(VR_DETAIL).withString("pkHouse", pkHouse)
                .withInt("houseType", houseType)
                .withString("userVideoPath", userVideoPath)
                .withString("houseIndexImage", houseIndexImage)
                .withInt("sourceType", sourceType)
                .navigation()
        }


        /*  VR 添加   */
        const val VR_ADD = "/video/VRAdd"
        fun enterVRAddActivity(activity: Activity, items: ArrayList<VRDetailRes.ItemBean>, requestCode: Int) {
            // items go under "vrDetailRes" as a Parcelable ArrayList, and the screen is started
            // for a result.
            ARouter.getInstance().build(VR_ADD).withParcelableArrayList("vrDetailRes", items).navigation(activity, requestCode)
        }


        /*  VR 制作   */
        const val VR_MAKE = "/video/VRMake"
        fun enterVRMakeActivity(pkHouse: String, houseType: Int, sourceType: Int) {
            ARouter.getInstance().build(VR_MAKE).withString("pkHouse", pkHouse)
                .withInt("houseType", houseType)
                .withInt("sourceType", sourceType)
                .navigation()
        }


        /*  VR 拍摄脚本  */
        const val VR_SCRIPT = "/video/VRScript"
        fun enterVRScriptActivity(activity: Activity, requestCode: Int, scenetag: String) {
            // scenetag is the only extra. The script screen is started for a result.
            ARouter.getInstance().build(VR_SCRIPT).withString("scenetag", scenetag).navigation(activity, requestCode)
        }

        /*  VR 配音界面    */
        const val VR_DUBBING = "/video/VRDubbing"
        fun enterVRDubbingActivity(activity: Activity, requestCode: Int, script: String, vrVideoPath: String) {
            // The script text and the VR video path are sent, and the screen is started for a
            // result.
            ARouter.getInstance().build(VR_DUBBING).withString("script", script)
                .withString("vrVideoPath", vrVideoPath)
                .navigation(activity, requestCode)
        }

        /*  短视频封面    */
        const val SHORTVIDEO_COVER = "/video/ShortVideoCover"
        fun enterShortVideoCoverActivity(activity: Activity, requestCode: Int, position: Int) {
            // position goes under the key "text_cover_position2".
            ARouter.getInstance().build(SHORTVIDEO_COVER).withInt("text_cover_position2",position)
                    .navigation(activity, requestCode)
        }

        /*  短视频剪辑   */
        const val SHORTVIDE0_TRIM = "/video/Trim"
        fun enterShortVideoTrimActivity(activity: Activity, requestCode: Int) {
            ARouter.getInstance().build(SHORTVIDE0_TRIM).navigation(activity, requestCode)
        }

        /*   邀请中心  */
        const val INVITE_CENTER = "/invite/center"
        fun enterInviteCenterActivity() {
            ARouter.getInstance().build(INVITE_CENTER).navigation()
        }

        /*   AI */

        const val AI_FREE_MAKE = "/ai/freemake"
        fun enterAiFreeMakeActivity() {
            ARouter.getInstance().build(AI_FREE_MAKE).navigation()
        }

        const val AI_MAKE = "/ai/make"
        fun enterAiMakeActivity(chatGptBean: AIChatGptBean) {
            ARouter.getInstance().build(AI_MAKE).withSerializable("chatGptBean", chatGptBean).navigation()
        }

        const val AI_EXTRACT = "/ai/extract"
        fun enterAiExtractActivity() {
            ARouter.getInstance().build(AI_EXTRACT).navigation()
        }

        const val AI_CLIP = "/ai/clip"
        /**
         * Every argument has a default. materials may stay null and is then stored as null under
         * "materials".
         */
        fun enterAiClipActivity(aiContent: String = "", aiTitle: String = "", fromHouse:Boolean = false, materials: ArrayList<AIMaterialModel>? = null) {
            ARouter.getInstance().build(AI_CLIP).withString("aiContent", aiContent)
                    .withString("aiTitle", aiTitle)
                    .withBoolean("fromHouse",fromHouse)
                    .withParcelableArrayList("materials",materials).navigation()
        }
        const val VOICE_CLONE = "/ai/voice/clone"
        fun enterVoiceCloneActivity(activity: Activity,requestCode: Int) {
            ARouter.getInstance().build(VOICE_CLONE).navigation(activity,requestCode)
        }
        const val VOICE_ORDER = "/ai/voice/order"
        fun enterVoiceOrderActivity(activity: Activity,requestCode: Int) {
            ARouter.getInstance().build(VOICE_ORDER).navigation(activity,requestCode)
        }
        const val ADV_SETTING = "/ai/clip/advsetting"
        fun enterAdvSettingActivity(activity: Activity, advSettingModel: AIClipAdvSettingModel,requestCode: Int) {
            // Starts for a result with the settings model as a Parcelable under "advSettingModel".
            ARouter.getInstance().build(ADV_SETTING).withParcelable("advSettingModel", advSettingModel).navigation(activity,requestCode)
        }


        const val AI_MATERIAL = "/ai/material"
        fun enterAiMaterialActivity(houseDetailResponse: HouseDetailResponse,houseType:Int) {
            ARouter.getInstance().build(AI_MATERIAL).withParcelable("houseDetailResponse", houseDetailResponse)
                    .withInt("houseType", houseType)
                    .navigation()
        }

        const val AI_EDIT = "/ai/clip/edit"
        fun enterAiClipEditActivity(activity: Activity, time:Int,contentInfo:ArrayList<AIClipContentInfoModel>,aiDoc:String,style:Int,chatGptBean:AIChatGptBean,requestCode:Int) {
            // Starts for a result. contentInfo goes in as a Parcelable ArrayList, and chatGptBean
            // as a Serializable under the same key the AI make route uses.
            ARouter.getInstance().build(AI_EDIT)
                    .withInt("time",time)
                    .withParcelableArrayList("contentInfo",contentInfo)
                    .withString("aiDoc",aiDoc)
                    .withInt("style", style)
                    .withSerializable("chatGptBean",chatGptBean)
                    .navigation(activity,requestCode)
        }

        const val AI_PREVIEW = "/ai/clip/preview"
        fun enterAiClipPreviewActivity(videoPath: String,release:Boolean = false) {
            // release defaults to false.
            ARouter.getInstance().build(AI_PREVIEW)
                    .withString("videoPath",videoPath)
                    .withBoolean("release",release)
                    .navigation()
        }

        const val EMPLOYEE_SELECT = "/college/employee/test"
        fun enterEmployeeSelect(pkCompany: String,objectID: String,objectType: Int) {
            ARouter.getInstance().build(EMPLOYEE_SELECT)
                    .withString("pkCompany",pkCompany)
                    .withString("objectID",objectID)
                    .withInt("objectType",objectType)
                    .navigation()
        }
        const val DEMAND_MATCH = "/demand/match/house"
        fun enterMatchDemand(matchDemandModel: MatchDemandModel) {
            // Sends a single Parcelable extra, "matchDemandModel".
            ARouter.getInstance().build(DEMAND_MATCH).withParcelable("matchDemandModel", matchDemandModel).navigation()
        }
    }
}
