/*
 * Turns a push notification into navigation to an app screen. init takes a ready PushModel or
 * parses the JSON payload. If the user is logged in and shouldInit is set, it dispatches at once.
 * Otherwise it stores the model through SharePrefManager and may start MainNaviActivity. initPush
 * later sets shouldInit, replays the stored model and clears it. Dispatch sends codes 0 and 1 to a
 * house-detail screen whose data is fetched from the server first; goToActivity maps every other
 * code, by value or range, to a screen.
 */
package com.dalvedor.soft.android

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.dalvedor.module.biz.message.microChat.MicroChatClientActivity
import com.dalvedor.module.biz.mine.approval.list.ApprovalWaitingActivity
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.IndiHouseEntity
import com.dalvedor.module.sdk.domain.model.contract.PushModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.Attendance.attendance_3.main.view.activity.AttendanceMainActivity
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.fragment.AttendanceTeamActivity
import com.dalvedor.soft.android.Attendance.attendance_3.wigdets.PunchDialog
import com.dalvedor.soft.android.DataModel.Model.IndiHouseDetailModel
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiServiceKt
import com.dalvedor.soft.android.Utility.SharedPrefManager
import com.dalvedor.soft.android.chat.view.activity.ChatActivity
import com.dalvedor.soft.android.housedetail.IndiHouseDetailViewActivity
import com.dalvedor.soft.android.login.MainNaviActivity
import com.dalvedor.soft.android.presentation.main.MainFrameActivity
import com.dalvedor.soft.android.webview.X5WebHelper
import com.google.gson.JsonParser

import java.util.HashMap

import kotlin.jvm.JvmStatic

object PushRouter {

    /**
     * The try/catch covers only the synchronous work. Errors from the house-detail request arrive
     * later and are handled by doOnError, not here. Any exception thrown while choosing or
     * starting a screen sends the user to MainFrameActivity instead.
     */
    private fun go(pushMess: PushModel, type: String, context: Context) {
        try {
            val code = pushMess.code
            val pkHouse = pushMess.pkHouse
            // For these two codes the code value itself is sent as the house type and later turned
            // into a HouseType.
            if (code == 0 || code == 1) {
                //code 0 和 1 进入房源详情
                goToIndividualHouse(code, pkHouse.toString(), context)
            } else {
                goToActivity(code, context, type, pushMess)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            //出错时直接跳到首页
            val intent = Intent(context, MainFrameActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    /**
     * Builds the request from the house key, the session's company, department and user keys, and
     * a fixed Version value. The result is asynchronous. A response that is not ok, or that has
     * null data, does nothing. A network error only shows a toast.
     */
    private fun goToIndividualHouse(code: Int, pkHouse: String, context: Context) {
        val map = HashMap<String, String>()
        map.put("houseType", "$code")
        map.put("PKHouse", pkHouse)
        map.put("PKCompany", Session.getPKCompany())
        map.put("PKCompanyDepartment", Session.getPKDepartment())
        map.put("PKUser", Session.getPKUser())
        map [ "Version"] = "7.1.3"
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt::class.java)
                .getVIPHouseWholeDetail(map)
                .compose(RxKtSchedulers.transform<NetBean<IndiHouseEntity>>("IndiHouseDetailActivity"))
                .doOnNext { netBean ->
                    if (netBean.isOk && netBean.data != null) {
                        initIndiHouseDetail(code, netBean.data!!, context, pkHouse)
                    }
                }
                .doOnError { throwable -> ToastUtils.showShortMsg(context, "网络故障或者本条房源可能已被删除！") }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Builds a new IndiHouseEntity from selected server fields and derives several of them.
     * pkHouse comes from the push, not from the response. The price per square metre is kept only
     * for HouseType.Second. Pay type and rent type are kept only for HouseType.Rent.
     */
    private fun initIndiHouseDetail(code: Int, indiHouseEntity: IndiHouseEntity, context: Context, pkHouse: String) {
        val entity = IndiHouseEntity()
        entity.community = indiHouseEntity.community
        entity.direction = indiHouseEntity.direction
        entity.createTime = indiHouseEntity.createTime
        entity.lastRefreshTime = indiHouseEntity.lastRefreshTime
        entity.rentPrice = indiHouseEntity.rentPrice
        entity.priceTotal = indiHouseEntity.priceTotal
        entity.areaTotal = indiHouseEntity.areaTotal
        entity.rentPriceUnit = indiHouseEntity.rentPriceUnit
        entity.roomCount = indiHouseEntity.roomCount
        entity.hallCount = indiHouseEntity.hallCount
        entity.toiletCount = indiHouseEntity.toiletCount
        entity.status = indiHouseEntity.status
        entity.description = indiHouseEntity.description
        entity.district = indiHouseEntity.district
        entity.buildingType = indiHouseEntity.buildingType
        entity.builtYear = indiHouseEntity.builtYear
        entity.floor = indiHouseEntity.floor
        entity.floorTotal = indiHouseEntity.floorTotal
        entity.decoration = indiHouseEntity.decoration
        entity.importStatus = indiHouseEntity.importStatus
        entity.importPKUser = indiHouseEntity.importPKUser
        entity.importTime = indiHouseEntity.importTime
        entity.houseImgs = indiHouseEntity.houseImgs
        entity.hasIndexImage = indiHouseEntity.hasIndexImage
        entity.block = indiHouseEntity.block
        entity.pkHouse = pkHouse

        entity.pkDistrict = indiHouseEntity.pkDistrict
        entity.pkBlock = indiHouseEntity.pkBlock
        entity.pkHouseImport = indiHouseEntity.pkHouseImport
        entity.pkCommunity = indiHouseEntity.pkCommunity
        if (code == HouseType.Second.value) {
            entity.pricePerSquareMeter = indiHouseEntity.pricePerSquareMeter
        }
        entity.houseUrl = indiHouseEntity.houseUrl
        val houseDealID = indiHouseEntity.houseDealID
        // The deal ID gets a type prefix: for example, "123" becomes "R123" for a rent house and
        // "S123" for any other code.
        if (code == HouseType.Rent.value) {
            entity.houseDealID = "R$houseDealID"
            entity.payType = indiHouseEntity.payType
            entity.rentType = indiHouseEntity.rentType
        } else {
            entity.houseDealID = "S$houseDealID"
        }
        //ownerName 形如 "姓名 电话"，以第一个空格分开
        val ownerName = indiHouseEntity.ownerName
        // Char code 32 is the space character. For example, "abc 123" gives ownerName "abc" and
        // ownerPhone "123". If the string has no space, or starts with one, the whole string
        // becomes ownerPhone and ownerName stays unset.
        val i = ownerName.indexOf(32.toChar())
        if (i > 0) {
            entity.ownerName = ownerName.substring(0, i)
            entity.ownerPhone = ownerName.substring(i + 1)
        } else {
            entity.ownerPhone = ownerName
        }
        // Normalises viewStatus to two values, so any nonzero value from the server is stored as
        // 1.
        if (indiHouseEntity.viewStatus == 0) {
            entity.viewStatus = 0
        } else {
            entity.viewStatus = 1
        }
        val houseDetailModel = IndiHouseDetailModel()
        houseDetailModel.houseType = HouseType.valueOf(code)
        houseDetailModel.entity = entity
        // The intent below carries no extras, so the detail model reaches the next screen only
        // through this saved preference. That is why the save must come before startActivity.
        SharedPrefManager.saveIndiHouseDetailModel(houseDetailModel)
        val intent = Intent(context, IndiHouseDetailViewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * The branches are tested in order, so codes 113, 114 and 119 are caught before the wider
     * 101..200 branch. mConfirmType is never changed from 1 in this method. Code 399 (EIGHT_BER)
     * opens sign-in, 10001 opens the micro chat client, and any code not matched goes to
     * MainFrameActivity.
     */
    private fun goToActivity(code: Int, context: Context, type: String, model: PushModel) {

        val TWO_HUNDRED = 200
        val EIGHT_BER = 399
        val FOUR_HUNDRED = 400
        val ONE_ZERO_O_O_ONE = 10001
        var mConfirmType = 1
        // Codes 2 to 100 inclusive. User types 1 and 2 both open the micro chat client. Any other
        // or missing user type opens the main frame with choose = 2.
        if (100 >= code && code >= 2) {//code 2 - 100
            val userType = model.userType
            if (userType == 1) {
                Launcher.enterMicroChatClientActivity()
            } else if (userType == 2) {
                Launcher.enterMicroChatClientActivity()
            } else {
                val intent = Intent(context, MainFrameActivity::class.java!!)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("choose", 2)
                context.startActivity(intent)
            }
        } else if (code == 113) {
            // Opens the chat screen with fixed extras: an empty draft, chat type 2 and
            // HouseType.Second.
            var intent = Intent(context, ChatActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("friendUserId", "00000000-0000-0000-0000-000000000000")
            intent.putExtra("draftContent", "")
            intent.putExtra("chatType", 2)
            intent.putExtra("houseType", HouseType.Second)
            context.startActivity(intent)
        } else if (code == 114) {
            // A missing dalvedorLiveID is passed as -1.
            X5WebHelper.jumpDalvedorDetail(context, model.dalvedorLiveID ?: -1)
        } else if (code in 101..TWO_HUNDRED || code == FOUR_HUNDRED) {
            // Code 119 opens the approval list and returns early, so the event-parameter block at
            // the end of the method is not built for it.
            if (code === 119) {//跳转到审批主界面
                val intent = Intent(context, ApprovalWaitingActivity::class.java!!)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return
            } else {
                val intent = Intent(context, MainFrameActivity::class.java!!)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("choose", 2)
                context.startActivity(intent)
            }
        } else if (code in 201..299) {
            val intent = Intent(context, MainFrameActivity::class.java!!)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("choose", 2)
            intent.putExtra("isEnterWZ", true)
            context.startActivity(intent)

        } else if (code == 300) {
            // A missing subCode is passed as 0, which matches no branch in goAttendance, so
            // nothing opens.
            val subCode = model.subCode
            if (subCode == null) goAttendance(context, 0)
            else goAttendance(context, subCode)

        } else if (code == 301) {//打开日历统计
            // Opens calendar statistics for the logged-in user, with the session's user and
            // department names and an empty last argument.
            val strPkUser = Session.getPKUser()
            val PlanName = Session.getUserName()
            val Department = Session.getDepartmentName()
            Launcher.enterCalendarStatisticActivity(strPkUser, PlanName, Department, "")

        } else if (code == 302) {
            val date = model.date
            Launcher.enterApplyCardActivity(date.toString())

        } else if (code == 303) {
            val subCode = model.subCode
            // Sub codes 1 and 2 open the attendance main screen with the date and the sub code as
            // type; subCode is non-null there because it equalled 1 or 2. Sub codes 3 and 4 open
            // the team screen with the push's date range. Any other value opens nothing.
            if (subCode == 1 || subCode == 2) {
                val intent = Intent(context, AttendanceMainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("date", model.date)
                intent.putExtra("type", subCode!!.toInt())
                context.startActivity(intent)
            } else if (subCode == 3 || subCode == 4) {
                val intent = Intent(context, AttendanceTeamActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("beginDate", model.beginDate)
                intent.putExtra("endDate", model.endDate)
                context.startActivity(intent)
            }

        }  else if (code == ONE_ZERO_O_O_ONE) {
            val intent = Intent(context, MicroChatClientActivity::class.java!!)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("chooseType", 1)
            // initPush passes an empty type, so a replayed stored push never sets isPush.
            if (type == "oppo" || type == "xiaomi") {
                intent.putExtra("isPush", true)
            }
            context.startActivity(intent)

        }  else if ( code == EIGHT_BER) {
            enterSign(context)
        }else {//跳转到首页
            val intent = Intent(context, MainFrameActivity::class.java!!)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }


                    //消息查看事件参数
                    if (listOf<Int>(
                            110,
                            111,
                            119,
                            300,
                            301,
                            302,
                            303,
                            115,
                            116,
                            123,
                            124,
                            125
                    ).contains(code)) {

                        // The map records the code as msg_type and mConfirmType, always 1 here, as
                        // view_msg_mode. It adds msg_sub_type only when subCode is present and not
                        // -1. It is filled only for codes in the list above that have not already
                        // returned.
                        val eventType = mutableMapOf<String, Any>()
                        eventType ["msg_type"] = code
                        eventType ["view_msg_mode"] = mConfirmType
                        val subCode = model.subCode
                        if (subCode != null && subCode != -1) {
                            eventType ["msg_sub_type"] = subCode
                        }
                    }

    }

    /**
     * Checks run in order and the first failure stops the method: attendance is disabled for the
     * company (shows PunchDialog with 6), the user has no attendance rule stored (shows a toast),
     * or both Wi-Fi and location signing are off (shows a toast). Only when all checks pass does
     * the attendance main screen open.
     */
    private fun enterSign(context: Context) {
        if (!CompanySettings.getInstance().UseAttendance) {
            PunchDialog(context, 6).show()
            return
        }
        val attendanceRulesEntity = AttendanceRulesEntity.getEntityFromSql()
        if (attendanceRulesEntity == null) {
            ToastUtils.showShortMsg(context, "公司未对本人添加考勤规则,请联系系统管理员在PC上添加考勤规则")
            return
        }

        if (attendanceRulesEntity.wiFiSignEnabled == 0 && attendanceRulesEntity.locationSignEnabled == 0) {
            ToastUtils.showShortMsg(context, "没有开启手机考勤")
            return
        }
        val intent = Intent(context, AttendanceMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 根据考勤推送的 subCode 跳转：4 进入考勤聊天，1、2、3、5 进入考勤规则
     */
    private fun goAttendance(context: Context, subCode: Int) {

        when (subCode) {
            // Sub code 4 opens an attendance chat with its own fixed extras. Values other than 1
            // to 5 do nothing.
            5, 1, 2, 3 ->
                Launcher.enterAttendanceRulesActivity()
            4 -> {
                val intent = Intent(context, ChatActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("friendUserId", "00000000-0000-0000-0000-000000000010")
                intent.putExtra("draftContent", "考勤")
                intent.putExtra("chatType", 7)
                intent.putExtra("houseType", HouseType.Second)
                context.startActivity(intent)
            }

        }
    }

    /**
     * Starts MainNaviActivity only when shouldInit is still false. If the flag is already set but
     * the user is logged out, the push is stored and no screen is started.
     */
    private fun launcherApp(context: Context) {
        if (!shouldInit) {
            val intent = Intent(context, MainNaviActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

    /**
     * Set to true only by initPush and never reset here, so it stays true for the rest of the
     * process.
     */
    var shouldInit = false

    /**
     * 解析推送内容并跳转界面；
     * 未登录或尚未初始化时先保存推送数据，再启动应用
     */
    @JvmStatic
    fun init(data: String?, type: String, context: Context?, pushModel: PushModel? = null) {
        if (context == null) return
        // A call is ignored when there is neither a payload string nor a ready model.
        if (TextUtils.isEmpty(data) && pushModel == null) return

        // The flag and login state are read before parsing, so the dispatch decision uses their
        // values at entry.
        val shouldInitP = shouldInit
        val isLogin = Session.getIsLogin()

        // A supplied pushModel takes precedence and data is then not parsed. code is read without
        // a null check, so a payload lacking it, or malformed JSON, throws from init; every other
        // field is optional and becomes null when absent.
        val model = pushModel ?: let {
            val asJsonObject = JsonParser().parse(data).asJsonObject
            val code = asJsonObject["code"].asInt//通用
            val userType = asJsonObject["userType"]?.asInt//用户类型
            val pkHouse = asJsonObject["pkHouse"]?.asString//房源
            val pkUserFriend = asJsonObject["pkUserFriend"]?.asString//聊天
            val dalvedorLiveID = asJsonObject["dalvedorLiveID"]?.asInt
            val subCode = asJsonObject["subCode"]?.asInt//所有考勤相关
            val date = asJsonObject["date"]?.asString
            val beginDate = asJsonObject["beginDate"]?.asString
            val endDate = asJsonObject["endDate"]?.asString
            PushModel(
                    userType = userType,
                    code = code,
                    pkHouse = pkHouse,
                    pkUserFriend = pkUserFriend,
                    dalvedorLiveID = dalvedorLiveID,
                    subCode = subCode,
                    date = date,
                    beginDate = beginDate,
                    endDate = endDate
            )
        }


        // Dispatches at once only when both conditions hold.
        if (isLogin && shouldInitP) {
            go(model!!, type, context)
        } else {
            // Otherwise the model is stored for initPush to replay. Only one pending push is kept,
            // so a newer one replaces an older one.
            SharePrefManager.setPushData(model!!)
            launcherApp(context)
        }
    }

    /**
     * Sets shouldInit first, so that later init calls dispatch directly. A stored code below 0
     * means there is nothing to replay. After go, the stored data is overwritten with PushModel()
     * so the same push is not replayed again.
     */
    @JvmStatic
    fun initPush(context: Context) {
        shouldInit = true
        val pushData = SharePrefManager.getPushData()
        if (pushData.code < 0) return
        go(pushData, "", context)
        SharePrefManager.setPushData(PushModel())
    }

}
