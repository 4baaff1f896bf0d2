/*
 * Derives VIP, mini-program and service-period states from the VIP account and rank cached in
 * SharePrefManager, mostly by parsing stored end-time strings with DateUtils' format and comparing
 * them with the current time. Several checks build on one another: isXcxOpen and isWzOpen fall
 * back on getAccountVipStatus, and checkVipWithDialog maps getVipAvailable's code to dialogs that
 * can lead to openVip submitting a sales clue. getVIPHouseAccount refreshes the cached rank, fee
 * multiple and rate from the sync server and then invokes its callback. The object holds no state
 * of its own; everything is read from SharePrefManager and Session.
 */
package com.dalvedor.module.sdk.setting

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.dalvedor.module.sdk.domain.model.ClueModel
import com.dalvedor.module.sdk.domain.model.IHAccountInfo
import com.dalvedor.module.sdk.extensions.getMPStatus
import com.dalvedor.module.sdk.extensions.isWZValid
import com.dalvedor.module.sdk.net.apis.vip.IndividualHouseApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import java.util.Date
import java.util.UUID
import kotlin.math.max

object VipAccountHelper {

    private const val commonType  = 1 //普通商业模式

    /**
     * Compared with vipType in getAccountVipStatus and isZhanEndExpire; any other vipType takes
     * the non-private branch.
     */
    private const val privateType = 2 //私有模式

    /**
     * 获取账号会员状态(网络房源) VipEndTime:到期时间
     */
    @JvmStatic
    fun getHouseVipStatus(): Int {
        // No cached account means no network-house VIP, so 0 is returned.
        val vipAccount = SharePrefManager.getVipAccount() ?: return 0

        val vipEndTime = vipAccount.vipEndTime
        val vipStatus = vipAccount.vipStatus
        val vipUserStatus = vipAccount.vipUserStatus
        val networkHouseMode = vipAccount.networkHouseMode

        // True only when the end time is strictly later than now; an end time equal to now counts
        // as expired.
        val isVipEffect = DateUtils.getDateFormat().parse(vipEndTime).compareTo(Date()) > 0

        //VipStatus = 0 or 1 && VipEndTime > Date.Now &&  VipUserStatus = 1
        //VipStatus = 0 or 1 && VipEndTime > Date.Now &&  VipUserStatus = 0 && NetworkHouseMode = 1 (共享模式)
        return if (vipStatus == 0 || vipStatus == 1) {
            if (isVipEffect && vipUserStatus == 1) {
                return 1
            } else if (isVipEffect && vipUserStatus == 0 && networkHouseMode == 1) {
                return 1
            } else 0
        } else 0
    }

    /**
     * 获取个人版会员权限
     */
    @JvmStatic
    fun getIndividualVipStatus(): Boolean {
        val vipAccount = SharePrefManager.getVipAccount() ?: return false

        val vipEndTime = vipAccount.vipEndTime
        val vipStatus = vipAccount.vipStatus

        val isVipEffect = DateUtils.getDateFormat().parse(vipEndTime).compareTo(Date()) > 0

        // Unlike getHouseVipStatus, vipUserStatus and networkHouseMode play no part in the
        // individual-edition check.
        return (vipStatus == 0 || vipStatus == 1) && isVipEffect
    }

    /**
     * 获取账号会员权限, 若为私有模式，则判断维战服务费到期时间，否则判断VipEndTime
     */
    @JvmStatic
    fun getAccountVipStatus(): Int {
        val vipAccount = SharePrefManager.getVipAccount() ?: return 0
        // In private mode only weizhanEndTime decides; vipStatus and vipUserStatus are not
        // consulted.
        if (vipAccount.vipType == privateType) {        //私有模式
            val isVipEffect = DateUtils.getDateFormat().parse(vipAccount.weizhanEndTime).compareTo(Date()) > 0
            return if (isVipEffect) 1 else 0
        } else {
            val vipEndTime = vipAccount.vipEndTime
            val vipStatus = vipAccount.vipStatus
            val vipUserStatus = vipAccount.vipUserStatus

            val isVipEffect = DateUtils.getDateFormat().parse(vipEndTime).compareTo(Date()) > 0

            //VipStatus为 0 或者 1 && VipEndTime > Date.Now(当前日期) && VipUserStatus = 1
            return if ((vipStatus == 0 || vipStatus == 1) && isVipEffect && vipUserStatus == 1) {
                1
            } else 0
        }
    }

    /**
     * 账号是否为维战普通版本
     */
    fun isWzXcxCommonMode(): Boolean {
        // With no cached account the account is treated as common mode.
        val vipAccount = SharePrefManager.getVipAccount() ?: return true
        return vipAccount.weizhanXCXMode == 1
    }

    /**
     * 维战小程序是否已开通
     * 0未开通
     * 1已开通，未授权
     * 2已开通，已授权
     */
    @JvmStatic
    fun isXcxOpen(): Int {
        // Reads the wz info stored under the current user's key in the login preferences.
        val wzInfo = SharePrefManager.getLoginSp().getPKBean(Session.getPKUser()).wzInfo

        var isOpen = wzInfo.getMPStatus() == 1 && !TextUtils.isEmpty(wzInfo.miniprogramQRCodePathUser)

        val vipStatus = getAccountVipStatus() == 1

        // A valid account VIP alone is enough, so such an account reports at least 1 even without
        // a mini-program QR path.
        isOpen = isOpen || vipStatus

        return if (isOpen) {
            // Both conditions are needed for 2; authorized but not at audit status 5 still reports
            // 1.
            if (wzInfo.authorizeStatus == 1 && wzInfo.codeAuditStatus == 5) 2 else 1
        } else 0
    }

    /**
     * 维战是否有效(isWZValid)或账号会员有效
     */
    fun isWzOpen(): Boolean {
        val isValid = SharePrefManager.getLoginSp().getPKBean(Session.getPKUser()).wzInfo.isWZValid()
        val vipStatus = getAccountVipStatus() == 1

        // Either the wz info's own validity or a valid account VIP makes this true.
        return isValid || vipStatus
    }

    /**
     * Returns 0 when the feature may be used, 1 when the reminder screen applies and 2 when the
     * user should be sent to open VIP; with no cached account the code is 1.
     */
    @JvmStatic
    fun getVipAvailable(): Int {
        /*若期限截止时间晚于当前时间，同时VipStatus= 0/1,同时VipUserStatus=1或者VipUserStatus=0但是共享模式，可以正常使用
        * 不满足以上状态，对账号所有权限不可以进行操作*/
        val vipAccount = SharePrefManager.getVipAccount() ?: return 1
        val vipEndTime = vipAccount.vipEndTime
        val vipStatus = vipAccount.vipStatus
        val vipUserStatus = vipAccount.vipUserStatus
        val networkHouseMode = vipAccount.networkHouseMode

        val isVipEffect = DateUtils.getDateFormat().parse(vipEndTime).compareTo(Date()) > 0
        //VipStatus为 0 || 1 && VipEndTime > Date.Now && VipUserStatus = 1
        var isTrue1 = (vipStatus == 0 || vipStatus == 1) && isVipEffect && vipUserStatus == 1

        //VipStatus为 0 || 1 && VipEndTime > Date.Now &&  VipUserStatus = 0 && NetworkHouseMode = 1 (共享模式)
        var isTrue2 = (vipStatus == 0 || vipStatus == 1) && isVipEffect && vipUserStatus == 0 && networkHouseMode == 1

        //VIP等级>=0
        var isTrue3 = !isTrue1 && !isTrue2 && SharePrefManager.getVIPRank() >= 0

        //VipStatus = 0 or 1 && VipEndTime > Date.Now && VipUserStatus = 0
        var isTrue4 = (vipStatus == 0 || vipStatus == 1) && isVipEffect && vipUserStatus == 0

        var curStatus: Int
        // Example: vipStatus 0, end time tomorrow, vipUserStatus 0, networkHouseMode 0 and rank -2
        // leave isTrue1 to isTrue3 false and isTrue4 true, giving 1.
        if (isTrue1 || isTrue2 || isTrue3) {
            //允许网络房源使用
            curStatus = 0
        } else if (isTrue4) {
            //跳转提醒界面
            curStatus = 1
        } else {
            //跳转开通VIP
            curStatus = 2
        }

        return curStatus
    }

    /**
     *  获取账号会员状态和VIP等级，知悉房源是否免费
     *  VIP等级取最高等级的账号
     *  VIP等级fee倍数取加总
     *  费率取加总
     */
    @JvmStatic
    fun getVIPHouseAccount(callback: () -> Boolean) {
        var vipRank = SharePrefManager.getVIPRank()
        val lastSyncTime = SharePrefManager.getLastSyncVIPAccount(UUID.fromString(Session.getPKUser()))
        // A request is made when more than 1800 seconds have passed since the last sync or the
        // cached rank is negative. Example: a sync 1200 seconds ago with rank 2 skips the request
        // and calls back at once.
        val isNeedSync = (Date().time - lastSyncTime) / 1000 > 1800 || vipRank < 0
        if (!isNeedSync) {
            // The Boolean returned by the callback is ignored here and below.
            callback()
            return
        }
        ApiManager.getInstance().getApiMenu(Session.SyncServer, IndividualHouseApi::class.java)
                .getVIPHouseAccount(Session.getPKUser(), Session.getPKDepartment(), Session.getPKCompany())
                .doOnNext {
                    if (it.isOk) {
                        // A null payload leaves the stored values untouched; the callback still
                        // runs through doAfterTerminate.
                        if (it.data == null) return@doOnNext
                        val list = it.data as MutableList<IHAccountInfo>
                        var isFree = true
                        var highRank = -2
                        var allMultiple = 0
                        var allRate = 0
                        // An empty list stores rank -2 with zero rate and multiple.
                        if (list.isNotEmpty()) {
                            isFree = true
                            highRank = -2
                            allMultiple = 0
                            allRate = 0
                            for (item in list) {
                                // Destructuring is positional: components 2, 5, 6 and 8 of
                                // IHAccountInfo are taken, so reordering its constructor
                                // properties changes what is read.
                                val (_, VipRank, _, _, VipFeeMultiple, ReferrerFeeMultiple, _, FreeEndTime) = item
                                // True when a record has no FreeEndTime or the current time is
                                // past it.
                                val isTagFree = TextUtils.isEmpty(FreeEndTime) || (DateUtils.getDate().time > DateUtils.getDateFormat().parse(FreeEndTime).time)
                                isFree = isFree && isTagFree
                                highRank = max(highRank, VipRank)
                                allMultiple += VipFeeMultiple
                                allRate += ReferrerFeeMultiple
                            }
                            // Example: ranks 1 and 3, fee multiples 2 and 1, referrer multiples 1
                            // and 1, one FreeEndTime in the future: isFree ends false, storing
                            // rank 3, rate 2 and multiple 3. If every record passes the free test,
                            // rank becomes -1 instead.
                            if (isFree) highRank = -1
                        }

                        // Arguments go as rank, rate, multiple, so the referrer total precedes the
                        // fee total.
                        SharePrefManager.setVipStatus(highRank, allRate, allMultiple)
                    }
                }
                .compose(RxKtSchedulers.transform("getVIPHouseAccount"))
                .doAfterTerminate {
                    // Runs after both completion and error, so callers are called back on either
                    // outcome.
                    callback()
                }
                .doOnError {
                    // Resetting rank to -2 also forces the next getVIPHouseAccount call to sync
                    // again.
                    SharePrefManager.setVipStatus(-2, 0, 0)
                }
                .subscribe(RxKtSchedulers.observable)
    }

    /**
     * 检查VIP，弹出提示
     */
    @JvmStatic
    fun checkVipWithDialog(activity: Activity): Boolean {
        // Only code 0 lets the caller proceed; codes 1 and 2 show a dialog and return false.
        val result = getVipAvailable()
        when (result) {
            0 -> return true
            2 -> netWorkOpenVip(activity)
            1 -> DalvedorMaterialDialog.Builder(activity)
                    .title("提示")
                    .content("您的账号未启用会员，请联系系统管理员启用！")
                    .positiveText("确定")
                    .onPositive { dialog -> dialog.dismiss() }
                    .build().show()
        }
        return false
    }

    @JvmStatic
    fun netWorkOpenVip(activity: Activity, title: String = "提示") {
        // The positive button submits a sales clue through openVip; the negative one opens the
        // sync server's function-list page in the X5 web activity.
        DalvedorMaterialDialog.Builder(activity)
                .title(title)
                .content("该功能只对会员用户开通，如需了解详情请提交开通申请！")
                .positiveText("开通会员")
                .onPositive { dialog ->
                    openVip(activity)
                    dialog.dismiss()
                }
                .negativeText("了解更多")
                .onNegative { dialog ->
                    dialog.dismiss()
                    val bundle = Bundle()
                    bundle.putString("msg", Session.SyncServer + "/mobileweb/#/functionList")
                    bundle.putInt("webFrom", 10)
                    bundle.putBoolean("isHideMenu", false)
                    Launcher.enterX5WebActivityWithBundle(bundle)
                }.build().show()
    }

    /**
     * 开通vip
     */
    @JvmStatic
    fun openVip(activity: Activity) {
        // Fixed clue text and the numeric codes 17 and 18 are sent with the current user's id,
        // name and phone.
        val model = ClueModel(Session.getPKUser(), Session.getUserName(), Session.getCellphone(), "从手机示例App提交了一个高级管理功能使用线索【网络房源搜索】", 17, 18, "客户从手机示例App提交了一个高级管理功能使用线索【网络房源搜索】")
        ApiManager.getInstance().getWZApply().addClueSale(model)
                .compose(RxKtSchedulers.transform("checkVipWithDialog"))
                .doOnNext {
                    if (it.isOk) {
                        val contactInfo = Session.getContactInfo()
                        val split = contactInfo.split("：")
                        // The phone is the text after the first full-width colon up to the next
                        // newline; for example "电话：123\n其他" gives "123".
                        val phone = split[1].substring(0, split[1].indexOf("\n"))
                        // The extracted phone is shown only when Session.isDalvedor is set.
                        val contactPhone = if (Session.isDalvedor) {
                            "专属顾问会第一时间联系您！\n联系电话：$phone"
                        } else {
                            "专属顾问会第一时间联系您！"
                        }
                        // The success dialog appears only when the response is OK; a non-OK
                        // response shows nothing.
                        DalvedorMaterialDialog.Builder(activity)
                                .title("提交成功")
                                .content(contactPhone)
                                .positiveText("知道了")
                                .onPositive { dialog -> dialog.dismiss() }
                                .build().show()
                    }
                }
                .doOnError { ToastUtils.showShortMsg(activity, "提交失败，请稍后再试") }
                .subscribe(RxKtSchedulers.observable)
    }

    /**
     * 获取用户对应的专属顾问
     */
    @JvmStatic
    fun getContactPhone(callback: (String) -> Unit) {
        ApiManager.getInstance().vipService.getConsultantInfo(Session.getPKCompany())
                .compose(RxKtSchedulers.transform("getContactPhone"))
                .doOnNext {
                    val data = it.data
                    // A missing payload or phone passes an empty string; on a request error
                    // doOnNext never runs, so the callback is not invoked.
                    callback(data?.phone ?: "")
                }
                .subscribe(RxKtSchedulers.observable)
    }

    /**
     * 判断维战服务期限是否过期，非私有模式不需要判断
     */
    @JvmStatic
    fun isZhanEndExpire(): Boolean {
        // True only for a private-mode account whose weizhanEndTime is earlier than now; a missing
        // account or any other mode gives false.
        val vipAccount = SharePrefManager.getVipAccount() ?: return false
        return if (vipAccount.vipType == privateType) {        //私有模式
            val isVipEffect = DateUtils.getDateFormat().parse(vipAccount.weizhanEndTime).compareTo(Date()) < 0
            isVipEffect
        } else false
    }
}
