package com.dalvedor.module.sdk.utils.moscheme;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.model.FeedbackNotificationBean;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.VRAccountEntity;
import com.dalvedor.module.sdk.domain.model.common.CommonCorrectionDetailModel;
import com.dalvedor.module.sdk.domain.model.common.CommonDemandDetailModel;
import com.dalvedor.module.sdk.domain.model.common.CommonHouseDetailModel;
import com.dalvedor.module.sdk.domain.model.common.CommonPlayscriptDetailModel;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.router.LauncherNew;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParser {

    /**
     * Both markers are found anywhere in the lowercased string by contains, not only at its start.
     */
    private static final String MO = "mo://";
    private static final String XCX = "xcx://";

    //解析自定义URL
    public static boolean parseInnerUrl(String url) {
        // The whole URL is lowercased first, so route matching, query JSON, and mini program ids
        // and paths all see lowercase text.
        String innerUrl = url.toLowerCase();
        if (innerUrl.startsWith("http://")) {
            innerUrl = innerUrl.replace("http://", "").trim();
        }
        if (innerUrl.startsWith("https://")) {
            innerUrl = innerUrl.replace("https://", "").trim();
        }
        if (isMoSchema(innerUrl)) {
            SchemeParser schemeParser = new SchemeParser();
            // This is the query text between the first '?' and any second one, already lowercased,
            // and empty when there is no '?'. The detail branches below read it as JSON with Gson.
            String params = innerUrl.contains("?") ? innerUrl.split("\\?")[1] : "";
            // Branches are tried in order and the first hit wins. startsWith branches treat the
            // resource string as a prefix, while Pattern.matches branches require the whole
            // lowercased URL to match it as a regex, so reordering can change which screen opens.
            if (innerUrl.startsWith(res().getString(R.string.path_house_detail))) {
                //房源详情
                CommonHouseDetailModel HouseDetailModel = new Gson().fromJson(params, CommonHouseDetailModel.class);
                // With an empty query, Gson returns null and the getter call throws
                // NullPointerException to the caller; HouseType.valueOf also throws if the house
                // type text names no constant.
                Launcher.Companion.enterHouseDetail(
                        HouseType.valueOf(HouseDetailModel.getHouseType()),
                        HouseDetailModel.getPkHouse(), HouseDetailModel.getPkDeal(),
                        HouseDetailModel.getFromType(),
                        false);
            } else if (innerUrl.startsWith(res().getString(R.string.path_customer_detail))) {
                //客源详情
                CommonDemandDetailModel customerDetailModel = new Gson().fromJson(params, CommonDemandDetailModel.class);
                // Customer detail reads the house type and the company demand id from the query
                // JSON.
                Launcher.Companion.enterDemandDetailActivity(customerDetailModel.getHouseType(), customerDetailModel.getPkCompanyDemand());
            } else if (innerUrl.startsWith(res().getString(R.string.path_electronic_order))) {
                //电子签章
                ToastUtils.showShort("请前往 PC 端印章管理页面查看");
            } else if (Pattern.matches(res().getString(R.string.path_college_course), innerUrl)) {
                //微学园的课程详情
                schemeParser.enterCourse(innerUrl);
            } else if (Pattern.matches(res().getString(R.string.path_college_album), innerUrl)) {
                //微学园的专辑详情
                schemeParser.enterAlbum(innerUrl);
            } else if (Pattern.matches(res().getString(R.string.path_college_home), innerUrl)) {
                //跳转到微学院首页
                schemeParser.enterHome();
            } else if (Pattern.matches(res().getString(R.string.path_vip_tickets), innerUrl)) {
                //vip卡券列表
                schemeParser.enterCouponList();
            } else if (Pattern.matches(res().getString(R.string.path_contract_list), innerUrl)) {
                //合同列表
                if (DalvedorPermission.hasPermission(PermissionType.ViewContract, UUID.fromString(Session.getPKUser()))) {
                    // The contract screen needs the ViewContract permission; the PK user text is
                    // first turned into a UUID, and UUID.fromString throws
                    // IllegalArgumentException on text that is not in UUID form.
                    Launcher.Companion.enterContractActivity();
                } else {
                    // Without the permission a warning toast shows, and the method still returns
                    // true.
                    com.dalvedor.module.sdk.utils.ToastUtils.showWarnMsg(BaseSdkApplication.app, "无权限查看");
                }
            } else if (Pattern.matches(res().getString(R.string.path_oa_email_list), innerUrl)) {
                //OA邮件列表
                Launcher.Companion.enterOAEmailListActivity();
            } else if (Pattern.matches(res().getString(R.string.path_share_guest_0), innerUrl)) {
                //业主跟进
                Launcher.Companion.enterShareGuestActivity(0);
            } else if (Pattern.matches(res().getString(R.string.path_share_guest_1), innerUrl)) {
                //聊天外链
                Launcher.Companion.enterShareGuestActivity(1);
            } else if (Pattern.matches(res().getString(R.string.path_share_guest_2), innerUrl)) {
                //客户管理
                Launcher.Companion.enterShareGuestActivity(2);
            } else if (Pattern.matches(res().getString(R.string.path_share_guest_3), innerUrl)) {
                //签约日记
                Launcher.Companion.enterShareGuestActivity(3);
            } else if (Pattern.matches(res().getString(R.string.path_share_guest_4), innerUrl)) {
                //业绩统计树
                Launcher.Companion.enterShareGuestActivity(4);
            } else if (Pattern.matches(res().getString(R.string.path_share_guest_5), innerUrl)) {
                //客户量统计
                Launcher.Companion.enterShareGuestActivity(5);
            } else if (Pattern.matches(res().getString(R.string.path_share_guest_6), innerUrl)) {
                //业绩总量统计
                Launcher.Companion.enterShareGuestActivity(6);
            } else if (Pattern.matches(res().getString(R.string.path_share_guest_7), innerUrl)) {
                //备案统计
                Launcher.Companion.enterShareGuestActivity(7);
            } else if (Pattern.matches(res().getString(R.string.path_poster_center_0), innerUrl)) {
                //海报管理
                Launcher.Companion.enterMinePosterActivity(0);
            } else if (Pattern.matches(res().getString(R.string.path_poster_center_1), innerUrl)) {
                //海报中心
                Launcher.Companion.enterMinePosterActivity(1);
            } else if (Pattern.matches(res().getString(R.string.path_poster_center_2), innerUrl)) {
                //海报记录
                Launcher.Companion.enterMinePosterActivity(2);
            } else if (Pattern.matches(res().getString(R.string.path_poster_center_3), innerUrl)) {
                //海报样式
                Launcher.Companion.enterMinePosterActivity(3);
            } else if (Pattern.matches(res().getString(R.string.path_poster_center_4), innerUrl)) {
                //海报public
                Launcher.Companion.enterMinePosterActivity(4);
            } else if (Pattern.matches(res().getString(R.string.path_market_source_0), innerUrl)) {
                //链条详情数据
                String PkMSRelation = innerUrl.substring(innerUrl.lastIndexOf("/") + 1);
                // The id is the text after the last slash, so a URL ending in /57 gives 57; a
                // non-numeric tail throws NumberFormatException out of this method.
                int id = Integer.parseInt(PkMSRelation);
                // Mode 0 opens one record by id, while mode 1 below opens the list and passes -1
                // as its id.
                Launcher.Companion.enterMarketSource(0, id);
            } else if (Pattern.matches(res().getString(R.string.path_market_source_1), innerUrl)) {
                //链条列表数据
                Launcher.Companion.enterMarketSource(1, -1);
            } else if (Pattern.matches(res().getString(R.string.path_mini_program), innerUrl)) {
                //跳转至小程序
                Launcher.Companion.enterMiniProgram();
            } else if (Pattern.matches(res().getString(R.string.path_house_video), innerUrl)) {
                //房源视频
                Launcher.Companion.enterVideoListActivity();
            } else if (Pattern.matches(res().getString(R.string.path_favorite_list), innerUrl)) {
                //房源收藏
                Launcher.Companion.enterHouseCollect();
            } else if (Pattern.matches(res().getString(R.string.path_appointment_visit), innerUrl)) {
                //预约看房
                Launcher.Companion.enterOrderSeeHouseActivity();
            } else if (Pattern.matches(res().getString(R.string.path_vr_list), innerUrl)) {
                // The VR account is stored per user as JSON under the key VrAccount, with an empty
                // default.
                String json = SharedPrefUtils.getString(BaseSdkApplication.app, "VrAccount", "", Session.getPKUser());
                VRAccountEntity entity = null;
                try {
                    entity = new Gson().fromJson(json, VRAccountEntity.class);
                } catch (Exception e) {
                    // Bad JSON is only logged, so entity stays null and the introduction screen
                    // opens.
                    e.printStackTrace();
                }
                //VR假看列表
                if (null == entity || entity.getStatus() == 0) {
                    // No stored account, or one with status 0, shows the introduction; any other
                    // status opens management.
                    Launcher.Companion.enterVRIntroduceActivity();
                } else {
                    Launcher.Companion.enterVRManageActivity();
                }
            } else if (Pattern.matches(res().getString(R.string.path_virtual_phone), innerUrl)) {
                //虚拟电话
                if (CompanySettings.getInstance().VirtualPhoneEnabled == 0) {
                    // With virtual phone disabled in company settings nothing opens, yet the link
                    // still counts as handled.
                    return true;
                }
                Launcher.Companion.enterVirtualActivity();
            } else if (Pattern.matches(res().getString(R.string.path_foot_print), innerUrl)) {
                //用户足迹
                Launcher.Companion.enterFootPrintActivity();
            } else if (Pattern.matches(res().getString(R.string.path_my_feedback), innerUrl)) {
                //我的反馈
                FeedbackNotificationBean bean = SharePrefManager.Companion.getFeedbackNotificationBean();
                // The bean is read before the search time and the handled id are overwritten
                // below, so the screen gets the notification state as it was before this visit.
                Launcher.Companion.enterFeedBack(0, bean, 0);
                // 保存搜索时间，用于筛选从哪天往后的通知
                SharePrefManager.Companion.setFeedbackSearchTime(DateUtils.Companion.getTimeNow());
                // 遍历合并的列表，拿到id，用于标记已处理过，再次拉取通知时不再显示
                SharePrefManager.Companion.setFeedbackNotification(bean.getPkUserFeedback());
            } else if (Pattern.matches(res().getString(R.string.path_house_coins), innerUrl)) {
                //我的房源币
                Launcher.Companion.enterMyCoinsActivity();
            } else if (Pattern.matches(res().getString(R.string.path_estate_list), innerUrl)) {
                //快采盘
                String listUrl = Constants.VSHOW_SERVER + "mEstate/#/distribution" +
                        "?_pkUser=" + Session.getPKUser() +
                        "&cityCode=" + Session.getCityCode();
                // The web list URL carries the session user and city code as query parameters on
                // the VSHOW server constant.
                Launcher.Companion.enterX5WebActivity(listUrl);
            } else if (Pattern.matches(res().getString(R.string.path_estate_detail), innerUrl)) {
                //盘详情
                //提取url中的pkVseeProject
                Pattern pattern = Pattern.compile("\\d+$");
                // The digits at the very end are the project id, so a URL ending in detail/803
                // gives 803.
                Matcher matcher = pattern.matcher(innerUrl);
                // Without trailing digits nothing opens, but true is still returned.
                if (matcher.find()) {
                    String pkVseeProject = matcher.group();
                    String listUrl = Constants.VSHOW_SERVER + "mEstate/#/distributionDetail" +
                            "?objectID=" + pkVseeProject +
                            "&_pkUser=" + Session.getPKUser() +
                            "&cityCode=" + Session.getCityCode();
                    Launcher.Companion.enterX5WebActivity(listUrl);
                }
            } else if (url.startsWith(res().getString(R.string.path_webview))) {
                //webview
                String json = url.split("webview\\?")[1];
                // This branch reads the original url rather than innerUrl, so the JSON after
                // webview? keeps its case; its url field becomes the page that opens with the menu
                // hidden.
                JsonObject obj = BaseSdkApplication.Companion.getGson().fromJson(json, JsonObject.class);
                String webUrl = obj.get("url").getAsString();
                Bundle bundle = new Bundle();
                bundle.putString("msg",webUrl);
                bundle.putBoolean("isHideMenu",true);
                Launcher.Companion.enterX5WebActivityWithBundle(bundle);
            } else if (Pattern.matches(res().getString(R.string.path_shortvideo_home), innerUrl)) {
                //短视频主页
                Launcher.Companion.enterShortvideoMainActivity(0, 0, false);
            } else if (Pattern.matches(res().getString(R.string.path_shortvideo_material), innerUrl)) {
                //短视频素材
                Launcher.Companion.enterShortvideoMainActivity(1, 0, false);
            } else if (innerUrl.startsWith(res().getString(R.string.path_shortvideo_playscript))) {
                //脚本
                CommonPlayscriptDetailModel model = new Gson().fromJson(params, CommonPlayscriptDetailModel.class);
                // The query JSON supplies the playscript id for the material detail screen.
                Launcher.Companion.enterShortvideoMaterialDetailActivity(model.getPlayscriptid());
            } else if (Pattern.matches(res().getString(R.string.path_shortvideo_account), innerUrl)) {
                //数据中心
                Launcher.Companion.enterShortvideoMainActivity(3, 0, false);
            } else if (Pattern.matches(res().getString(R.string.path_shortvideo_aiclip), innerUrl)) {
                //AI口播
                Launcher.Companion.enterAiClipActivity("", "", false, null);
            } else if (Pattern.matches(res().getString(R.string.path_shortvideo_vr), innerUrl)) {
                //VR视频
                Launcher.Companion.enterShortvideoMainActivity(1, 1, false);
            } else if (Pattern.matches(res().getString(R.string.path_house_news), innerUrl)) {
                //房产资讯主页
                LauncherNew.INSTANCE.enterHouseNewsActivity();
            } else if (innerUrl.startsWith(res().getString(R.string.path_house_news_detail))) {
                //房产资讯详情
                CommonPlayscriptDetailModel model = new Gson().fromJson(params, CommonPlayscriptDetailModel.class);
                // News detail reuses the playscript model and passes its playscript id to the news
                // detail screen.
                LauncherNew.INSTANCE.enterHouseNewsDetailActivity(model.getPlayscriptid());
            } else if (innerUrl.startsWith(res().getString(R.string.path_house_correction_detail))) {
                //房源纠错详情
                CommonCorrectionDetailModel commonCorrectionDetailModel = new Gson().fromJson(params, CommonCorrectionDetailModel.class);
                // Correction detail takes correctionid from the query JSON.
                LauncherNew.INSTANCE.enterHouseCorrectionDetail(commonCorrectionDetailModel.getCorrectionid());
            }
            // Any link with the mo marker returns true, even when no route above matched.
            return true;
        } else if (isXcxSchema(innerUrl)) {
            //小程序相关
            IWXAPI api = WXAPIFactory.createWXAPI(BaseSdkApplication.app, "YOUR_WECHAT_APP_ID");
            // The request is filled in below and sent whatever happens while filling it.
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            //格式: xcx://原始id;路径;类型
            try {
                String xcxParams = innerUrl.replace(XCX, "");
                String[] array = xcxParams.split(";");
                req.userName = array[0]; //填小程序原始id
                req.path = array[1]; //拉起小程序页面的可带参路径
                if ("test".equals(array[2])) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;// 可选打开 开发版，体验版和正式版
                } else if ("preview".equals(array[2])) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                } else {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                }
            } catch (Exception e) {
                // Fewer than three parts throws ArrayIndexOutOfBoundsException, which is printed
                // here; fields set before the failure stay, and sendReq below still runs.
                e.printStackTrace();
            }
            api.sendReq(req);
            return true;
        }

        // When neither marker is found, the caller learns that the URL was not handled here.
        return false;
    }

    /**
     * Fills the $PKCity, $PKCompany and $PKUser placeholders from Session, in that order. The URL
     * comes back unchanged unless it contains the checked domain text and all three session values
     * are non-empty.
     */
    public static String replaceRule(String url) {
        String uid = "$PKUser";
        String cid = "$PKCompany";
        String city = "$PKCity";
        if (url.contains("dalvedor.com") && !TextUtils.isEmpty(Session.getPKCity()) && !TextUtils.isEmpty(Session.getPKCompany()) && !TextUtils.isEmpty(Session.getPKUser())) {
            url = url.replace(city, Session.getPKCity()).replace(cid, Session.getPKCompany()).replace(uid, Session.getPKUser());
        }
        return url;
    }

    public static boolean isMoSchema(String url) {
        // Lowercases its own argument, so mixed-case input matches too.
        return url.toLowerCase().contains(MO);
    }

    private static boolean isXcxSchema(String url) {
        return url.toLowerCase().contains(XCX);
    }

    private static Resources res() {
        // Route strings come from the application's resources, so BaseSdkApplication.app must be
        // set before parseInnerUrl runs.
        return BaseSdkApplication.app.getResources();
    }
}
