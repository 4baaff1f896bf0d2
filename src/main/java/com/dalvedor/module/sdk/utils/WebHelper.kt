/*
 * Builds web page addresses for a series of H5 screens and opens each one in the X5 web activity
 * through Launcher. Every method follows the same path. It reads the current user, company and
 * city from Session at call time and concatenates them with its own arguments into one URL string.
 * It stores that string under "msg" in a fresh Bundle, adds one display flag, and passes the
 * Bundle to Launcher.enterX5WebActivityWithBundle. The object keeps no state of its own, so the
 * methods can be called in any order, but a change in Session between calls changes the next URL.
 */
package com.dalvedor.module.sdk.utils

import android.net.Uri
import android.os.Bundle
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session

/**
 * Website jump assistant
 */
object WebHelper {
    /**
     * 新搜索合同跳转
     *
     * @param name 名称
     * @param pkElectronicContract 合同pk
     * @param templateId 模板ID
     * @param contractType 合同类型
     * @param pkContract pkContract
     */
    fun goContractWeb(
        name: String,
        pkElectronicContract: String,
        templateId: Int,
        contractType: Int,
        pkContract: String
    ) {
        // Only name goes through Uri.encode, so a name such as "A&B" arrives as a single parameter
        // value; pkElectronicContract, pkContract and the numbers are appended as given.
        // Everything after "#" is the URL fragment, so these parameters are read by the page's
        // client-side route and are not sent to the server in the request.
        val url =
            Constants.VSHOW_SERVER + "electronicContract/mobile?version=7.1.3/#/EditContract?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&version=7.1.3" + "&name=" + Uri.encode(name) + "&pkElectronicContract=" + pkElectronicContract + "&templateId=" + templateId + "&contractType=" + contractType + "&pkContract=" + pkContract
        val bundle = Bundle()
        bundle.putString("msg", url)
        // The activity reads the address from the "msg" key. This method and the next two set
        // "isHideMenu" to true, while every later method sets "webFrom" to 11 instead.
        bundle.putBoolean("isHideMenu", true)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 跳转售后积分的h5页面
     */
    fun goScoreWeb() {
        //跳转积分金额详情
        val url =
            (if (Constants.isTestEnv()) "https://test-client.example" else "https://client.example") + "/scoreSystemMobile?version=7.1.3/#/score-system/statistics?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&appId=5" + "&version=7.1.3"
        // The host comes from Constants.isTestEnv() rather than VSHOW_SERVER. The parentheses
        // around the if-expression make the path and parameters attach to whichever host is
        // chosen; without them, they would join only the else branch.
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putBoolean("isHideMenu", true)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 商机传递
     */
    fun goBusinessClue() {
        // Same parameters as the score page, with from=android added, but served from
        // VSHOW_SERVER; no caller arguments are involved.
        val url =
            Constants.VSHOW_SERVER + "clueManageMobile?version=7.1.3/#/ttClue/index?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&from=android" + "&version=7.1.3"
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putBoolean("isHideMenu", true)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 工地日报
     */
    fun goDecorationReport(copywritingStatus: Int, engineeringID: Int, copywritingID: Int) {
        // A copywritingStatus of exactly 1 opens the report route keyed by copywritingID. Any
        // other value, such as 0, 2 or -1, opens the index route keyed by engineeringID, so only
        // one of the two IDs is ever sent. Neither address carries the user or company keys, only
        // cityCode.
        val url = if (copywritingStatus == 1) {
            Constants.VSHOW_SERVER + "decorationMobile/#/decoration/report?cityCode=" + Session.getCityCode() + "&copywritingId=" + copywritingID + "&from=android" + "&version=7.1.3"
        } else {
            Constants.VSHOW_SERVER + "decorationMobile/#/decoration/index?cityCode=" + Session.getCityCode() + "&engineeringId=" + engineeringID + "&from=android" + "&version=7.1.3"
        }
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 项目客户
     */
    fun goProjectCustomer() {
        // naming is 0 when Session.isDalvedor and 1 otherwise. The if-expression is the last operand,
        // and anything appended after it would bind to the else branch only. New parameters go
        // before "&naming=".
        val url =
            Constants.VSHOW_SERVER + "decorationMobile/?version=7.1.3#/decoration/decorationClient?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&from=android&version=7.1.3&naming=" + if (Session.isDalvedor) 0 else 1
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 项目户型
     */
    fun goProjectHouse() {
        // Same URL shape as goProjectCustomer, differing only in the route after "#", so the
        // trailing naming expression carries the same rule about where new parameters must go.
        val url =
            Constants.VSHOW_SERVER + "decorationMobile/?version=7.1.3#/decoration/decorationRoom?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&from=android&version=7.1.3&naming=" + if (Session.isDalvedor) 0 else 1
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 项目管理
     */
    fun goProjectManager() {
        // Only the engineering route differs from goProjectCustomer; the parameter order and the
        // trailing naming value are identical.
        val url =
            Constants.VSHOW_SERVER + "decorationMobile/?version=7.1.3#/decoration/engineering?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&from=android&version=7.1.3&naming=" + if (Session.isDalvedor) 0 else 1
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 项目任务
     */
    fun goProjectTask() {
        val url =
            Constants.VSHOW_SERVER + "decorationMobile/?version=7.1.3#/decoration/decorationTask?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&from=android&version=7.1.3&naming=" + if (Session.isDalvedor) 0 else 1
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 酷家乐
     */
    fun goProjectKJL() {
        // This route and the one in goProjectMK sit directly under "#/" rather than under
        // "#/decoration/", on the same decorationMobile app.
        val url =
            Constants.VSHOW_SERVER + "decorationMobile/?version=7.1.3#/kujiale?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&from=android&version=7.1.3&naming=" + if (Session.isDalvedor) 0 else 1
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 摸咖
     */
    fun goProjectMK() {
        val url =
            Constants.VSHOW_SERVER + "decorationMobile/?version=7.1.3#/mokan?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&from=android&version=7.1.3&naming=" + if (Session.isDalvedor) 0 else 1
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 虚拟手机认证
     */
    fun goVirtualPhoneVerify() {
        // This page takes the user key as pkUser rather than the _pkUser used by the other pages,
        // and its address carries neither cityCode nor version.
        val url =
            Constants.VSHOW_SERVER + "phone-owner-auth/#/phoneauth?pkCompany=" + Session.getPKCompany() + "&pkUser=" + Session.getPKUser()
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * MLS
     */
    fun goMls() {
        // Uses the mlsMobile app instead of decorationMobile but keeps the same parameter order,
        // still ending in the naming expression.
        val url =
            Constants.VSHOW_SERVER + "mlsMobile/?version=7.1.3#/house/list?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&from=android&version=7.1.3&naming=" + if (Session.isDalvedor) 0 else 1
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * AI人数字人
     */
    fun goDigital() {
        // Points at the humanDigital app with the same parameter set and trailing naming value as
        // the decoration pages.
        val url =
            Constants.VSHOW_SERVER + "humanDigital/?version=7.1.3#/humanDigital?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&from=android&version=7.1.3&naming=" + if (Session.isDalvedor) 0 else 1
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 美居云链
     */
    fun goMjyl() {
        val url =
            Constants.VSHOW_SERVER + "decorationMobile/?version=7.1.3#/decoration/meijuCloudChain?_pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&from=android&version=7.1.3&naming=" + if (Session.isDalvedor) 0 else 1
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 跳转房盈在线
     */
    fun goPublishHouse(houseType: Int, houseId: Int, platform: String) {
        // The company key is sent twice, as pkCompany and as companyId. userName and companyName
        // pass through Uri.encode, while cellphone, city name, platform and the openApiAppId and
        // openApiAppSecret read from SharePrefManager are appended as read.
        val url =
            Constants.VSHOW_SERVER + "publishHouse/#/publishHouse?pkCompany=" + Session.getPKCompany() + "&companyId=" + Session.getPKCompany() + "&userId=" + Session.getPKUser() + "&userName=" + Uri.encode(Session.getUserName()) + "&userMobile=" + Session.getCellphone() + "&appId=" + SharePrefManager.openApiAppId + "&appSecret=" + SharePrefManager.openApiAppSecret + "&sourceType=2&city=" + Session.getCityName() + "&cityCode=" + Session.getCityCode() + "&companyName=" + Uri.encode(Session.getCompanyName()) + "&houseType=" + houseType + "&houseId=" + houseId + "&platform=" + platform
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    /**
     * 官网房源管理
     */
    fun goPublishMlsHouse(pkHouse: String, pkHouseDeal: String) {
        // Adds theme=blue, pkHouse and pkHouseDeal before the trailing naming expression, so
        // nothing follows it; the two house keys are appended unencoded.
        val url =
            Constants.VSHOW_SERVER + "mlsMobile/?version=7.1.3#/house/listing?_pkUser=" + Session.getPKUser() + "&userName=" + Uri.encode(Session.getUserName()) + "&pkCompany=" + Session.getPKCompany() + "&cityCode=" + Session.getCityCode() + "&theme=blue&pkHouse=" + pkHouse + "&pkHouseDeal=" + pkHouseDeal + "&from=android&version=7.1.3&naming=" + if (Session.isDalvedor) 0 else 1
        val bundle = Bundle()
        bundle.putString("msg", url)
        bundle.putInt("webFrom", 11)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }
}
