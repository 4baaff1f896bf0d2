/*
 * Gives each tracked screen, whether an Activity or a Fragment, a page ID string for page
 * tracking. Private constants hold the ID strings, and the public read-only map data pairs a
 * screen class's simple name with one of them. A caller looks up a screen by that name and gets
 * its ID, or null when the screen has no entry. The map is built once, on first access to the
 * object, and is not changed afterwards. Because keys are simple names, the package is dropped, so
 * lookups must use getSimpleName of the screen's class.
 */
package com.dalvedor.soft.android.Utility

import com.dalvedor.module.biz.demand.activity.DemandStatusActivity
import com.dalvedor.module.biz.demand.detail.DemandDetailActivity
import com.dalvedor.module.biz.demand.detail.DistributeDemandActivity
import com.dalvedor.module.biz.demand.detail.MoreDemandDetailActivity
import com.dalvedor.module.biz.demand.edit.DemandEditActivity
import com.dalvedor.module.biz.demand.edit.MoreDemandEditActivity
import com.dalvedor.module.biz.demand.filter.activity.HouseDemandFilterActivity
import com.dalvedor.module.biz.demand.list.fragment.DemandListMainOuterFragment
import com.dalvedor.module.biz.demand.search.activity.DemandSearchActivity
import com.dalvedor.module.biz.find.individual.IndividualSearchActivity
import com.dalvedor.module.biz.house.activity.HouseGarageActivity
import com.dalvedor.module.biz.house.addedit.HouseAddEditActivity
import com.dalvedor.module.biz.house.approval.activity.HouseApprovalActivity
import com.dalvedor.module.biz.house.customer.activity.CustomerInfoActivity
import com.dalvedor.module.biz.house.douyin.DouyinHouseListActivity
import com.dalvedor.module.biz.house.douyin.DouyinVideoPreviewActivity
import com.dalvedor.module.biz.house.douyin.SelectVideoAndImageActivity
import com.dalvedor.module.biz.house.filter.activity.HouseFilterActivity
import com.dalvedor.module.biz.house.housedetail.views.activities.CommunityDetailActivity
import com.dalvedor.module.biz.house.housedetail.views.activities.DistributeHouseActivity
import com.dalvedor.module.biz.house.housedetail.views.activities.HouseDetailActivity
import com.dalvedor.module.biz.house.housedetail.views.activities.PictureViewerActivity
import com.dalvedor.module.biz.house.housedetail.views.activities.SelectStaffActivity
import com.dalvedor.module.biz.house.houseposter.HouseCollectActivity
import com.dalvedor.module.biz.house.houseposter.HousePosterIntroActivity
import com.dalvedor.module.biz.house.houseposter.PosterPreviewActivity
import com.dalvedor.module.biz.house.houseposter.SingleHouseAddActivity
import com.dalvedor.module.biz.house.list.main.HouseListMainInnerFragment
import com.dalvedor.module.biz.house.list.main.HouseListMainOuterFragment
import com.dalvedor.module.biz.house.list.main.ListSettingActivity
import com.dalvedor.module.biz.house.list.match.HouseMatchListActivity
import com.dalvedor.module.biz.house.list.pick.HousePickMultipleListActivity
import com.dalvedor.module.biz.house.list.pick.HousePickSingleListActivity
import com.dalvedor.module.biz.house.map.CommunityFilterActivity
import com.dalvedor.module.biz.house.map.MapSearchHouseActivity
import com.dalvedor.module.biz.house.promotion.VideoPromotionActivity
import com.dalvedor.module.biz.house.promotion.ks.KwaiPromotionFragment
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.biz.message.microChat.MicroChatClientActivity
import com.dalvedor.module.biz.message.microChat.MicroClientVisitorsDetailActivity
import com.dalvedor.module.biz.message.microChat.ShareGuestActivity
import com.dalvedor.module.biz.mine.approval.ApprovalManageActivity
import com.dalvedor.module.biz.mine.approval.approvalDetail.ApprovalDetailActivity
import com.dalvedor.module.biz.mine.approval.approvalDetail.ui.ApprovalSuggestActivity
import com.dalvedor.module.biz.mine.approval.list.ApprovalWaitingActivity
import com.dalvedor.module.biz.mine.contract.activity.list.ContractListActivity
import com.dalvedor.module.biz.mine.favorite.HouseFavoriteListActivity
import com.dalvedor.module.biz.mine.seehouse.seehouseDetail.OrderHouseDetailActivity
import com.dalvedor.module.sdk.ui.activity.related.BusinessRelatedActivity
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.soft.android.Attendance.attendance_3.apply.view.fragment.ApplyCardActivity
import com.dalvedor.soft.android.Attendance.attendance_3.apply.view.fragment.ApplyFragment
import com.dalvedor.soft.android.Attendance.attendance_3.apply.view.fragment.ApplyLeaveActivity
import com.dalvedor.soft.android.Attendance.attendance_3.field.view.activity.FieldDetailActivity
import com.dalvedor.soft.android.Attendance.attendance_3.main.view.activity.AttendanceMainActivity
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.AttendanceRulesActivity
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.fragment.AttendanceTeamActivity
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.fragment.PunchNewFragment
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.fragment.WifiInfoActivity
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.activity.CalendarStatisticActivity
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.fragment.StatisticsFragment
import com.dalvedor.soft.android.Scanner.CaptureActivity
import com.dalvedor.soft.android.chat.colleague.MyColleagueActivity
import com.dalvedor.soft.android.chat.view.activity.ChatActivity
import com.dalvedor.soft.android.chat.view.activity.MessageDetailActivity
import com.dalvedor.soft.android.chat.view.fragment.MessageFragment
import com.dalvedor.soft.android.house.HouseImageVRFragment
import com.dalvedor.soft.android.house.HouseStaticImageFragment
import com.dalvedor.soft.android.house.HouseVideoFragment
import com.dalvedor.soft.android.house.floorplan.ApartmentRenderingsActivity
import com.dalvedor.soft.android.house.floorplan.CommunityApartmentFragment
import com.dalvedor.soft.android.house.floorplan.HouseSearchFloorPlanFragment
import com.dalvedor.soft.android.housedetail.CommunityAddActivity
import com.dalvedor.soft.android.housedetail.CommunityFinderActivity
import com.dalvedor.soft.android.housedetail.IndiHouseDetailViewActivity
import com.dalvedor.soft.android.joke.JokeSearchActivity
import com.dalvedor.soft.android.joke.fragment.JokeSourceActivity
import com.dalvedor.soft.android.keymanagement.activity.BorrowKeyInfoRegisterActivity
import com.dalvedor.soft.android.keymanagement.activity.CheckAttachmentPhotosActivity
import com.dalvedor.soft.android.keymanagement.activity.KeyDetailsActivity
import com.dalvedor.soft.android.keymanagement.activity.KeyRecordsActivity
import com.dalvedor.soft.android.keymanagement.activity.KeyRecordsDetailsActivity
import com.dalvedor.soft.android.keymanagement.activity.ModifyKeyActivity
import com.dalvedor.soft.android.poster.houseposter.MyCardActivity
import com.dalvedor.soft.android.presentation.AddSurveyActivity
import com.dalvedor.soft.android.presentation.CheckPhoneTrackingActivity
import com.dalvedor.soft.android.presentation.FindFragment
import com.dalvedor.soft.android.presentation.IndividualActivity
import com.dalvedor.soft.android.presentation.IndividualHouseActivity
import com.dalvedor.soft.android.presentation.mine.MineFragment
import com.dalvedor.soft.android.presentation.visit.TrackingDetailActivity
import com.dalvedor.soft.android.statistics.HouseRankActivity
import com.dalvedor.soft.android.tracking.ApplicationLogsFragment
import com.dalvedor.soft.android.tracking.BusinessTrackingFragment
import com.dalvedor.soft.android.tracking.TrackingSearchActivity
import com.dalvedor.soft.android.video.view.activity.ExportVideoActivity
import com.dalvedor.soft.android.video.view.activity.NewEditVideoActivity
import com.dalvedor.soft.android.video.view.activity.PreviewActivity
import com.dalvedor.soft.android.video.view.fragment.AddHousePictureFragment
import com.dalvedor.soft.android.video.view.fragment.AddHouseVideoFragment
import com.dalvedor.soft.android.webview.X5WebActivity

/**
 * As a Kotlin object, PageID holds one set of constants and one map per process. Building data
 * resolves every class literal listed in it, so each of those classes must be loadable when PageID
 * is first touched. All constants are private, so data is the only way this code exposes them.
 */
object PageID {

    /**
     * IDs are kept as String, not Int, so data returns text and callers compare text. This one is
     * the value data gives IndividualSearchActivity.
     */
    private const val INDIVIDUAL_SEARCH: String = "10009"
    private const val FIND_PAGE_ID: String = "10010"
    private const val INDIVIDUAL: String = "10025"
    private const val INDIVIDUAL_HOUSE: String = "10027"
    /**
     * Paired in data with CaptureActivity from the Scanner package.
     */
    private const val CAPTURE: String = "10089"
    /**
     * Paired in data with X5WebActivity, so each page that class shows reports this one ID,
     * whatever it loads.
     */
    private const val X5: String = "10106"
    private const val HOUSE_RANK: String = "10145"

    private const val MICRO_CLIENT_VISITORS_DETAIL: String = "10147"
    private const val MICRO_CHAT_CLIENT: String = "10149"
    /**
     * ChatActivity is paired with this ID first and later with SYSTEMMESSAGE. data["ChatActivity"]
     * therefore returns "10165", and no key in data yields "10181".
     */
    private const val CHAT: String = "10181"
    /**
     * Paired with MessageFragment. It is one below CHAT numerically, but the two values go to
     * different screens.
     */
    private const val MESSAGE: String = "10180"

    /**
     * Paired with TrackingDetailActivity from the presentation.visit package.
     */
    private const val HOUSE_TRACKING_DETAIL = "10385"
    private const val INDI_HOUSE_DETAIL_VIEW = "10422"
    /**
     * Paired with HouseListMainInnerFragment. HouseListMainOuterFragment gets HOUSE_PAGE ("10370")
     * instead, so the inner and outer fragments report separate IDs.
     */
    private const val HOUSE_LIST = "10354"
    /**
     * Paired with HouseDetailActivity. IndiHouseDetailViewActivity gets INDI_HOUSE_DETAIL_VIEW, a
     * separate value.
     */
    private const val HOUSE_DETAIL = "10352"

    /**
     * Paired in data with KwaiPromotionFragment.
     */
    private const val KS_PROMOTION_PAGE_ID = "10344"
    /**
     * Paired in data with DouyinVideoPreviewActivity, not with a class from the ks package.
     */
    private const val KS_PREVIEW_PAGE_ID = "10308"

    /**
     * Paired with ApprovalWaitingActivity.
     */
    private const val APPROVAL_LIST = "10196"
    /**
     * Paired with ApprovalSuggestActivity.
     */
    private const val APPROVAL_DEAL = "10192"
    /**
     * Paired with ApprovalDetailActivity.
     */
    private const val APPROVAL_DETAIL = "10193"
    private const val JOKE_SEARCH_PAGE_ID = "10197"
    private const val JOKE_SOURCE_PAGE_ID = "10198"

    /**
     * Paired with AttendanceTeamActivity.
     */
    private const val ATTENDANCE_TEAM_REPORT = "10427"
    /**
     * Paired with PunchNewFragment, the only Fragment among the punch screens in data.
     */
    private const val ATTENDANCE_SIGN = "10251"
    private const val ATTENDANCE_MAIN = "10248"
    private const val ATTENDANCE_FILED_DETAIL = "10247"
    /**
     * "10241", "10242" and "10243" go to ApplyCardActivity, ApplyFragment and ApplyLeaveActivity
     * in that order.
     */
    private const val MESSAGE_APPLY_CARD = "10241"
    private const val MESSAGE_APPLY = "10242"
    private const val ATTENDANCE_OUT = "10245"
    private const val MESSAGE_APPLY_LEAVE = "10243"
    /**
     * Paired with CalendarStatisticActivity.
     */
    private const val ATTENDANCE_LUNAR = "10240"
    private const val ATTENDANCE_RULES = "10434"
    /**
     * Paired with StatisticsFragment. CalendarStatisticActivity from the same statistics package
     * has its own ID, "10240".
     */
    private const val ATTENDANCE_STATISTIC = "10239"
    /**
     * Paired with MineFragment.
     */
    private const val Mine_PAGE_ID = "10227"
    private const val ATTENDANCE_FILED = "10246"
    /**
     * Paired in data with VideoPromotionActivity.
     */
    private const val DY_BIND = "10343"

    private const val HOUSE_MATCH_LIST = "10357"
    private const val MY_COLLEAGUE = "10173"
    /**
     * This is the ID ChatActivity ends up with, because its pair comes after the CHAT pair in
     * data. Moving either pair changes which value a ChatActivity lookup returns.
     */
    private const val SYSTEMMESSAGE = "10165"
    private const val MY_CARD = "10234"
    /**
     * ApprovalManageActivity appears twice in data, and this pair comes second.
     * data["ApprovalManageActivity"] therefore returns "10268".
     */
    private const val Approval_PAGE_ID = "10268"
    /**
     * Paired with ApprovalManageActivity before Approval_PAGE_ID. It is replaced, so no key yields
     * "10195".
     */
    private const val APPROVAL_MANEGE = "10195"
    private const val COMMUNITY_SEARCH = "10351"
    private const val COMMUNITY_DETAIL = "10349"
    private const val TRACKING_RECORD_SEARCH = "10377"
    /**
     * Paired with ChooseListItemActivity from the sdk chooselist package. The key is only the
     * class name, so every screen opened through that class reports this same ID.
     */
    private const val DISTRICT_SEARCH = "10376"
    private const val BORROW_KEY_INFO = "10375"
    /**
     * Paired with ApplicationLogsFragment.
     */
    private const val LOG_LIST = "10374"
    /**
     * Paired with OrderHouseDetailActivity, the last entry in data.
     */
    private const val ORDERDETAIL = "10190"
    private const val POSTER_PREVIEW = "10261"
    private const val SINGLE_HOUSE_ADD = "10260"
    /**
     * Paired in data with CustomerInfoActivity.
     */
    private const val OWNER_INFO = "10371" //业主信息页面
    private const val HOUSE_PAGE = "10370" // 房源公告工作台页面
    /**
     * Paired in data with HouseApprovalActivity.
     */
    private const val HOUSE_INVALIDATE = "10372"
    private const val CONTRACT_LIST = "10281" //合同列表
    private const val HOUSE_FAVORITE_LIST = "10336"

    private const val HOUSE_DISTRIBUTE = "10359" //房源批量分配
    /**
     * Paired in data with HouseAddEditActivity.
     */
    private const val HOUSE_IMPORT = "10358" //房源excel导入
    /**
     * Paired with CommunityFilterActivity from the house map package.
     */
    private const val MAP_WATCH = "10366" //地图看房
    private const val MAP_HOUSE_LIST = "10368" //地图找房列表
    /**
     * Paired with HouseSearchActivity from the house search package. MapSearchHouseActivity takes
     * MAP_HOUSE instead.
     */
    private const val MAP_SEARCH = "10364" //地图找房搜索
    /**
     * Paired with MapSearchHouseActivity.
     */
    private const val MAP_HOUSE = "10365" //地图找房
    /**
     * Paired with ApartmentRenderingsActivity.
     */
    private const val HOUSE_PLAN_SEARCH = "10363"
    /**
     * Paired with CommunityApartmentFragment. HOUSE_PLAN_LIST goes to
     * HouseSearchFloorPlanFragment.
     */
    private const val COMMUNITY_PLAN_LIST = "10362"
    private const val HOUSE_PLAN_LIST = "10361"
    private const val ATTACH_KEY_IMAGE = "10373" //附件照片
    private const val SELECT_STAFF = "10355" //查找员工
    /**
     * Paired with BusinessRelatedActivity from the sdk related package.
     */
    private const val BUSINESS_RELATED_LIST = "10419" //相关业务列表

    private const val PICTURE_PREVIEW = "10348"

    private const val HOUSE_COLLECT = "10347"

    private const val HOUSE_LIST_INTRO = "10346"

    /**
     * Paired with ListSettingActivity.
     */
    private const val HOUSE_LIST_SETTING = "10345" // 客客公告排序列表设置

    /**
     * Paired with HouseFilterActivity. Demand filtering uses HouseDemandFilterActivity with
     * DEMAND_LIST_SELECT instead.
     */
    private const val HOUSE_LIST_SELECT = "10378"

    /**
     * Paired in data with AddSurveyActivity.
     */
    private const val SK_PHOTO = "10379"

    /**
     * Paired in data with HousePickMultipleListActivity.
     */
    private const val FAVORITE_NAVIGATION = "10380"

    private const val SINGLE_TYPE_HOUSE_PICK_LIST = "todo"

    /**
     * Paired with ModifyKeyActivity.
     */
    private const val HOUSE_MODIFY_KEY = "10384" //修改钥匙

    private const val HOUSE_RECORD_EDIT = "10382" //有记录列表的编辑

    private const val HOUSE_KEY_IMAGE = "10383" //钥匙照片

    /**
     * Paired with HouseGarageActivity.
     */
    private const val HOUSE_EDIT_CAR = "10386" //编辑车辆信息

    private const val HOUSE_MORE_INFO = "10387" //编辑更多信息

    /**
     * Paired with CommunityAddActivity from the housedetail package.
     */
    private const val HOUSE_ADD_COMMUNITY = "10388" //添加新小区

    /**
     * Paired with HouseImageVRFragment.
     */
    private const val HOUSE_VR_LIST = "10390" //常规图片

    /**
     * Paired with HouseVideoFragment.
     */
    private const val HOUSE_VIDEO_LIST = "10391" //视频列表

    /**
     * Paired with NewEditVideoActivity.
     */
    private const val HOUSE_VIDEO_EDIT = "10393" //视频剪辑

    /**
     * Paired with AddHousePictureFragment.
     */
    private const val HOUSE_IMAGE_COMPOSE_LIST = "10394" //合成图片列表

    private const val HOUSE_VIDEO_COMPOSE_LIST = "10395" //合成视频列表

    /**
     * Paired with AddHouseVideoFragment.
     */
    private const val HOUSE_ADD_VIDEO = "10397" //添加合成视频

    /**
     * Paired with PreviewActivity from the video package. The simple name alone is the key, so a
     * PreviewActivity class in another package would share this entry.
     */
    private const val HOUSE_VIDEO_PREVIEW = "10398" //合成视频预览

    /**
     * Paired in data with ExportVideoActivity.
     */
    private const val HOUSE_VIDEO_SELECT = "10399" //合成视频选择视频或者图片

    /**
     * Paired with HouseStaticImageFragment.
     */
    private const val HOUSE_IMAGE_LIST = "10400" //常规图片列表

    /**
     * Paired with KeyRecordsDetailsActivity. KeyRecordsActivity gets HOUSE_KEY_RECORD and
     * KeyDetailsActivity gets HOUSE_KEY.
     */
    private const val KEY_RECORD_DETAIL = "10401" //借还钥匙详情

    private const val HOUSE_KEY_RECORD = "10403" //有记录列表

    private const val HOUSE_KEY = "10406"

    private const val DEMAND_MORE_INFO_EDIT = "10407" //客源编辑页面之更多信息

    private const val DEMAND_MORE_INFO = "10408" //客源更多信息

    /**
     * Paired with DemandEditActivity. MoreDemandEditActivity gets DEMAND_MORE_INFO_EDIT and
     * MoreDemandDetailActivity gets DEMAND_MORE_INFO.
     */
    private const val DEMAND_EDIT = "10409" //客源编辑页面

    /**
     * Paired with HouseDemandFilterActivity.
     */
    private const val DEMAND_LIST_SELECT = "10410" //客源公告列表之各种筛选条件弹窗

    /**
     * Paired with DemandListMainOuterFragment. No inner demand fragment appears in data.
     */
    private const val DEMAND_LIST = "10411" //客源公告列表

    private const val DEMAND_DETAIL = "10413" //客源详情

    //客源走访状态页面
    private const val DEMAND_ACTIVATE = "10414"

    /**
     * Paired with DistributeDemandActivity. It shares the last four digits with HOUSE_DISTRIBUTE
     * ("10359") but has a leading 3, so "30359" and "10359" stay distinct.
     */
    private const val DEMAND_DISTRIBUTE = "30359" //客源批量分配

    /**
     * Paired with BusinessTrackingFragment from the tracking package.
     */
    private const val HOUSE_DEMAND_TRACKING_LIST = "10404" //客源我的走访列表

    /**
     * Paired in data with DemandSearchActivity.
     */
    private const val HOUSE_DEMAND_SEARCH = "10418" //搜索小区

    /**
     * Paired in data with CheckPhoneTrackingActivity.
     */
    private const val HOUSE_DEMAND_TRACKING = "10420" //客源我的走访录入跟进

    /**
     * Paired with SelectVideoAndImageActivity.
     */
    private const val SELECT_MATERIAL = "10423" //选择图片视频

    /**
     * Paired in data with DouyinHouseListActivity.
     */
    private const val PROMOTION_PROGRESS = "10424" //抖音小程序

    /**
     * Paired with WifiInfoActivity.
     */
    private const val GET_WIFI = "10425"

    /**
     * Paired with MessageDetailActivity from the chat package.
     */
    private const val MESSAGE_CONTRACT_DETAIL = "10428"


    /**
     * Paired with ShareGuestActivity from the microChat package. Its value "10200" falls between
     * the joke IDs ("10197", "10198") and the attendance IDs.
     */
    private const val SHARE_PAGE_ID = "10200"

    // Page tracking IDs keyed by the simple class name of the page; a later entry with the same key overrides an earlier one
    val data: Map<String, String> = mapOf<String, String>(
        AttendanceTeamActivity::class.java.getSimpleName() to ATTENDANCE_TEAM_REPORT,
        FieldDetailActivity::class.java.getSimpleName() to ATTENDANCE_FILED_DETAIL,
        PunchNewFragment::class.java.getSimpleName() to ATTENDANCE_SIGN,
        AttendanceMainActivity::class.java.getSimpleName() to ATTENDANCE_MAIN,
        WifiInfoActivity::class.java.getSimpleName() to GET_WIFI,
        ApplyFragment::class.java.getSimpleName() to MESSAGE_APPLY,
        AttendanceRulesActivity::class.java.getSimpleName() to ATTENDANCE_RULES,
        StatisticsFragment::class.java.getSimpleName() to ATTENDANCE_STATISTIC,
        CalendarStatisticActivity::class.java.getSimpleName() to ATTENDANCE_LUNAR,
        ApplyCardActivity::class.java.getSimpleName() to MESSAGE_APPLY_CARD,
        ApplyLeaveActivity::class.java.getSimpleName() to MESSAGE_APPLY_LEAVE,
        ApprovalWaitingActivity::class.java.getSimpleName() to APPROVAL_LIST,
        ApprovalDetailActivity::class.java.getSimpleName() to APPROVAL_DETAIL,
        ApprovalSuggestActivity::class.java.getSimpleName() to APPROVAL_DEAL,
        ApprovalManageActivity::class.java.getSimpleName() to APPROVAL_MANEGE,//审批管理
        JokeSearchActivity::class.java.getSimpleName() to JOKE_SEARCH_PAGE_ID,
        JokeSourceActivity::class.java.getSimpleName() to JOKE_SOURCE_PAGE_ID,
        KwaiPromotionFragment::class.java.getSimpleName() to KS_PROMOTION_PAGE_ID,
        DouyinVideoPreviewActivity::class.java.getSimpleName() to KS_PREVIEW_PAGE_ID,
        MineFragment::class.java.getSimpleName() to Mine_PAGE_ID,
        ShareGuestActivity::class.java.getSimpleName() to SHARE_PAGE_ID, //添加分享页面埋点
        FindFragment::class.java.getSimpleName() to FIND_PAGE_ID, //发现页面
        ApprovalManageActivity::class.java.getSimpleName() to Approval_PAGE_ID, //消息审批页面
        CheckPhoneTrackingActivity::class.java.getSimpleName() to HOUSE_DEMAND_TRACKING, //客源跟进录入
        BusinessRelatedActivity::class.java.getSimpleName() to BUSINESS_RELATED_LIST,
        DemandSearchActivity::class.java.getSimpleName() to HOUSE_DEMAND_SEARCH, //关联业务-搜索页面
        BusinessTrackingFragment::class.java.getSimpleName() to HOUSE_DEMAND_TRACKING_LIST, //客源跟进列表
        DemandStatusActivity::class.java.getSimpleName() to DEMAND_ACTIVATE, //客源走访状态
        DemandDetailActivity::class.java.getSimpleName() to DEMAND_DETAIL, //客源详情
        DemandListMainOuterFragment::class.java.getSimpleName() to DEMAND_LIST, //客源公告列表
        HouseDemandFilterActivity::class.java.getSimpleName() to DEMAND_LIST_SELECT, //客源公告列表筛选页面
        DemandEditActivity::class.java.getSimpleName() to DEMAND_EDIT,
        MoreDemandDetailActivity::class.java.getSimpleName() to DEMAND_MORE_INFO,
        MoreDemandEditActivity::class.java.getSimpleName() to DEMAND_MORE_INFO_EDIT,
        KeyDetailsActivity::class.java.getSimpleName() to HOUSE_KEY,//房源钥匙
        KeyRecordsActivity::class.java.getSimpleName() to HOUSE_KEY_RECORD,//借还钥匙记录列表
        KeyRecordsDetailsActivity::class.java.getSimpleName() to KEY_RECORD_DETAIL, //借还钥匙详情
        HouseStaticImageFragment::class.java.simpleName to HOUSE_IMAGE_LIST,
        ExportVideoActivity::class.java.simpleName to HOUSE_VIDEO_SELECT,
        PreviewActivity::class.java.simpleName to HOUSE_VIDEO_PREVIEW,
        AddHouseVideoFragment::class.java.simpleName to HOUSE_ADD_VIDEO,
        AddHousePictureFragment::class.java.simpleName to HOUSE_IMAGE_COMPOSE_LIST,
        NewEditVideoActivity::class.java.simpleName to HOUSE_VIDEO_EDIT,
        HouseVideoFragment::class.java.simpleName to HOUSE_VIDEO_LIST,
        HouseImageVRFragment::class.java.simpleName to HOUSE_VR_LIST,

        CommunityAddActivity::class.java.simpleName to HOUSE_ADD_COMMUNITY,
        HouseGarageActivity::class.java.simpleName to HOUSE_EDIT_CAR,
        TrackingDetailActivity::class.java.simpleName to HOUSE_TRACKING_DETAIL,
        ModifyKeyActivity::class.java.simpleName to HOUSE_MODIFY_KEY,
        CheckAttachmentPhotosActivity::class.java.simpleName to ATTACH_KEY_IMAGE,
        HousePickMultipleListActivity::class.java.simpleName to FAVORITE_NAVIGATION,
        AddSurveyActivity::class.java.simpleName to SK_PHOTO,
        HouseFilterActivity::class.java.simpleName to HOUSE_LIST_SELECT,

        TrackingSearchActivity::class.java.simpleName to TRACKING_RECORD_SEARCH,
        ChooseListItemActivity::class.java.simpleName to DISTRICT_SEARCH,
        BorrowKeyInfoRegisterActivity::class.java.simpleName to BORROW_KEY_INFO,
        ApplicationLogsFragment::class.java.simpleName to LOG_LIST,

        HouseApprovalActivity::class.java.simpleName to HOUSE_INVALIDATE,
        CustomerInfoActivity::class.java.simpleName to OWNER_INFO,
        CommunityFilterActivity::class.java.simpleName to MAP_WATCH,
        MapSearchHouseActivity::class.java.simpleName to MAP_HOUSE,
        HouseSearchActivity::class.java.simpleName to MAP_SEARCH,//地图搜索
        ApartmentRenderingsActivity::class.java.simpleName to HOUSE_PLAN_SEARCH,//户型图搜索
        CommunityApartmentFragment::class.java.simpleName to COMMUNITY_PLAN_LIST, //小区户型图列表
        HouseSearchFloorPlanFragment::class.java.simpleName to HOUSE_PLAN_LIST, //查配套户型图
        DistributeHouseActivity::class.java.simpleName to HOUSE_DISTRIBUTE,
        DistributeDemandActivity::class.java.simpleName to DEMAND_DISTRIBUTE,//客源分配
        HouseAddEditActivity::class.java.simpleName to HOUSE_IMPORT,
        SelectStaffActivity::class.java.simpleName to SELECT_STAFF,
        HouseListMainInnerFragment::class.java.simpleName to HOUSE_LIST,
        CommunityFinderActivity::class.java.simpleName to COMMUNITY_SEARCH,
        CommunityDetailActivity::class.java.simpleName to COMMUNITY_DETAIL,
        PictureViewerActivity::class.java.simpleName to PICTURE_PREVIEW,
        HousePosterIntroActivity::class.java.simpleName to HOUSE_LIST_INTRO,
        ListSettingActivity::class.java.simpleName to HOUSE_LIST_SETTING,
        VideoPromotionActivity::class.java.simpleName to DY_BIND,
        HouseCollectActivity::class.java.simpleName to HOUSE_COLLECT,
        MicroClientVisitorsDetailActivity::class.java.simpleName to MICRO_CLIENT_VISITORS_DETAIL,
        HouseListMainOuterFragment::class.java.simpleName to HOUSE_PAGE,
        HouseFavoriteListActivity::class.java.simpleName to HOUSE_FAVORITE_LIST,
        SingleHouseAddActivity::class.java.simpleName to SINGLE_HOUSE_ADD,
        PosterPreviewActivity::class.java.simpleName to POSTER_PREVIEW,
        CaptureActivity::class.java.simpleName to CAPTURE,
        X5WebActivity::class.java.simpleName to X5,
        HouseRankActivity::class.java.simpleName to HOUSE_RANK,
        ChatActivity::class.java.simpleName to CHAT,
        HousePickSingleListActivity::class.java.simpleName to SINGLE_TYPE_HOUSE_PICK_LIST,
        HouseMatchListActivity::class.java.simpleName to HOUSE_MATCH_LIST,
        IndiHouseDetailViewActivity::class.java.simpleName to INDI_HOUSE_DETAIL_VIEW,
        IndividualActivity::class.java.simpleName to INDIVIDUAL,
        IndividualHouseActivity::class.java.simpleName to INDIVIDUAL_HOUSE,
        IndividualSearchActivity::class.java.simpleName to INDIVIDUAL_SEARCH,
        MicroChatClientActivity::class.java.simpleName to MICRO_CHAT_CLIENT,
        MyCardActivity::class.java.simpleName to MY_CARD,
        HouseDetailActivity::class.java.simpleName to HOUSE_DETAIL,
        ContractListActivity::class.java.simpleName to CONTRACT_LIST,
        MessageFragment::class.java.simpleName to MESSAGE,
        MyColleagueActivity::class.java.simpleName to MY_COLLEAGUE,
        SelectVideoAndImageActivity::class.java.simpleName to SELECT_MATERIAL,//抖音小程序
        DouyinHouseListActivity::class.java.simpleName to PROMOTION_PROGRESS,//抖音小程序
        MessageDetailActivity::class.java.simpleName to MESSAGE_CONTRACT_DETAIL,
        ChatActivity::class.java.simpleName to SYSTEMMESSAGE,
        OrderHouseDetailActivity::class.java.simpleName to ORDERDETAIL,
    )
}
