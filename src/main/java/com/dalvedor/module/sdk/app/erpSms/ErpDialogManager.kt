package com.dalvedor.module.sdk.app.erpSms

import android.app.Activity
import android.content.Context

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.domain.model.UpdateSmsPlanModel
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.apis.ErpApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.animDialog.AnimDialogFragment
import com.dalvedor.module.sdk.ui.animDialog.AnimDialogModel
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

object ErpDialogManager {
    private lateinit var mContext: Context
    internal lateinit var mDialog: AnimDialogFragment
    private lateinit var mModel: MobileSendErpSmsParameterModel

    fun createDialog(
        activity: Activity, supportFragmentManager: FragmentManager,
        model: MobileSendErpSmsParameterModel, title: String = "", desc: String = "",
        type: AnimDialogFragment.DialogType = AnimDialogFragment.DialogType.CHECK_TEXT_SINGLE_BUTTON
    ) {
        // Singleton state is overwritten on every call. sendSms and sendSmsSilent read mContext,
        // so createDialog must have run first or the lateinit access throws.
        mContext = activity
        mModel = model
        try {
            val (titleStr, descStr) = if (title.isEmpty()) getContent(mModel.erpType) else title to desc
            val (checkType, onClickL) = getCheckStatusAndClickHandler(activity, mModel.erpType)
            // The completion callback exists only for FROM_CONTRACT_TASK. A finished dialog posts
            // the deal-report refresh on the main thread after a 2000 ms delay, once the dialog
            // has had time to close.
            val onFinish: ((Boolean) -> Unit)? = if (type == AnimDialogFragment.DialogType.FROM_CONTRACT_TASK) {
                { isFinish: Boolean ->
                    if (isFinish) GlobalScope.launch(Dispatchers.Main) { delay(2000); EventBus.getDefault().post(RefreshEvent(RefreshEvent.INTO_DEAL_REPORT)) }
                }
            } else null
            val _model = AnimDialogModel(
                title = titleStr,
                desc = descStr,
                checkType = checkType,
                onClickListener = onClickL,
                onClickListenerRight = { checked: AnimDialogModel.CheckType ->
                    when (checked) {
                        // The right button sends only when the box is checked or forced. Any other
                        // state just closes the dialog.
                        AnimDialogModel.CheckType.CHECKED, AnimDialogModel.CheckType.MUST_CHECK
                        -> sendSms(type == AnimDialogFragment.DialogType.FROM_CONTRACT_TASK)

                        else -> mDialog.dismissAllowingStateLoss()
                    }
                },
                onFinish = onFinish,
                from = mModel.erpType
            )
            // Reuse the dialog that is still shown, otherwise show a new one
            if (::mDialog.isInitialized && mDialog.isAdded) {
                mDialog.setModel(_model)
                return
            }
            mDialog = AnimDialogFragment.newInstance(type, _model)
            val fragmentManager = supportFragmentManager.beginTransaction()
            // commitAllowingStateLoss avoids the exception after the state has been saved, but the
            // dialog may then never appear.
            fragmentManager.add(mDialog, "simple_anim_dialog")
            fragmentManager.commitAllowingStateLoss()
        } catch (e: Exception) {
            // Any failure here is only printed, so no dialog is shown.
            e.printStackTrace()
        }
    }


    private fun getCheckStatusAndClickHandler(context: Context, type: Int): Pair<AnimDialogModel.CheckType, (() -> Unit)?> {
        val from = when (type) {
            // erpType 104 reads the same ERP setting as type 4. For example, 104 becomes 4 and
            // then setting type 3.
            104 -> 4
            else -> type
        }
        val checkType: AnimDialogModel.CheckType
        var onClickL: (() -> Unit)? = null
        val dalvedorErpSmsInfoModel = SharePrefManager.loginSp.getPKBean(Session.getPKUser()).erpSmsInfo
        val isOpen = dalvedorErpSmsInfoModel?.settings?.find { it.type == getErpSettingType(from) }?.enabled ?: false

        if (isOpen) {
            checkType =
                if (dalvedorErpSmsInfoModel?.mustSendEnabled == true) AnimDialogModel.CheckType.MUST_CHECK else
                    AnimDialogModel.CheckType.UNCHECKED
        } else {
            // With the setting off, or with no SMS info or no matching setting, the box starts
            // CHECKED. With it on, it starts MUST_CHECK or UNCHECKED.
            checkType = AnimDialogModel.CheckType.CHECKED
        }
        // Precedence: an unactivated service (status -2) wins. Next, a positive count gives a
        // handler only for MUST_CHECK. Otherwise, including a missing count, the balance prompt is
        // shown.
        if (dalvedorErpSmsInfoModel?.status == -2) {
            onClickL = {
                unactivated()
            }
        } else if ((dalvedorErpSmsInfoModel?.count ?: -1) > 0) {
            if (checkType == AnimDialogModel.CheckType.MUST_CHECK) {
                onClickL = {
                    ToastUtils.showShortMsg(context, "管理员强制发送短信！")
                }
            }
        } else {
            onClickL = {
                insufficientBalance()
            }
        }
        return checkType to onClickL
    }

    /**
     * Types not listed fall back to the generic approval text.
     */
    private fun getContent(type: Int): Pair<String, String> {
        return when (type) {
            2, 3 -> "审批成功！" to "短信通知员工"
            4 -> "添加成功！" to "短信通知用户评价"
            5 -> "签约成功！" to "短信通知员工"
            6 -> "任务已完成！" to "短信通知员工"
            7 -> "添加成功！" to "短信通知员工"
            8 -> "审批成功！" to "短信通知员工"
            9 -> "房源分配成功！" to "短信通知员工"
            10 -> "客源分配成功！" to "短信通知员工"
            11 -> "审批成功！" to "短信通知员工"
            14 -> "审批成功！" to "短信通知员工"
            15 -> "审批成功！" to "短信通知员工"
            16 -> "审批成功！" to "短信通知员工"
            17 -> "审批成功！" to "短信通知员工"
            18 -> "合同审批成功！" to "短信通知员工"
            19 -> "审批成功！" to "短信通知员工"
            20 -> "审批成功！" to "短信通知员工"
            21 -> "审批成功！" to "短信通知员工"
            22 -> "审批成功！" to "短信通知员工"
            23 -> "审批成功！" to "短信通知员工"
            24 -> "审批成功！" to "短信通知员工"
            25 -> "审批成功！" to "短信通知员工"
            26 -> "审批成功！" to "短信通知员工"
            27 -> "审批成功！" to "短信通知员工"
            28 -> "审批成功！" to "短信通知员工"
            29 -> "审批成功！" to "短信通知员工"
            30 -> "审批成功！" to "短信通知员工"
            31 -> "审批成功！" to "短信通知员工"
            104 -> "申请已提交，审批后生效！" to "短信通知用户评价"
            else -> "审批成功！" to "短信通知员工"
        }
    }

    /**
     * With isOnlyToast set, every outcome closes the dialog and shows a toast instead of swapping
     * the dialog content.
     */
    internal fun sendSms(isOnlyToast: Boolean) {
        val dalvedorErpSmsInfoModel = SharePrefManager.loginSp.getPKBean(Session.getPKUser()).erpSmsInfo
        //未开通短信服务
        if (dalvedorErpSmsInfoModel?.status == -2) {
            unactivated(isOnlyToast)
            return
        }
        //短信服务被后台关闭
        if (dalvedorErpSmsInfoModel?.status == -1) {
            ToastUtils.showWarnMsg(mContext, "后台禁用短信服务")
            return
        }
        // The status checks run in order: -2, then -1, then 0 or a count below 1. Missing SMS info
        // falls through to the balance prompt, because its count defaults to 0.
        if (dalvedorErpSmsInfoModel?.status == 0 || (dalvedorErpSmsInfoModel?.count ?: 0) < 1) {
            insufficientBalance(isOnlyToast)
            return
        }
        if (mModel.cellphones.isEmpty()) {
            ToastUtils.showWarnMsg(mContext, "至少需要一人接受短信")
            mDialog.dismiss()
            return
        }
        if (mModel.PKObject.isEmpty()) {
            ToastUtils.showWarnMsg(mContext, "发送短信参数异常")
            mDialog.dismiss()
            return
        }
        if (mModel.erpType == 13 && (mModel.smsArguments == null || mModel.smsArguments!!.isEmpty())) {
            ToastUtils.showWarnMsg(mContext, "短信内容不能为空")
            mDialog.dismiss()
            return
        }
        // This rewrites the caller's model in place: erpType 104 is sent as 4. A later call with
        // the same object therefore sees 4, not 104.
        mModel.apply { if (erpType == 104) erpType = 4 }
        val loadingDialog = DalvedorLoadingDialog.create(mContext as ComponentActivity)
        loadingDialog.show()
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ErpApi::class.java)
            .sendErpSmsMobile(mModel).compose(RxKtSchedulers.transform(javaClass.simpleName))
            .doOnNext { res ->
                if (res.isOk) {
                    // The server code picks the outcome. A data value other than 1, 2, -1 or -2
                    // leaves the dialog as it is.
                    when (res.data) {
                        1 -> sendSuccess(isOnlyToast)
                        2 -> {
                            ToastUtils.showWarnMsg(mContext, res.msg ?: "部分短信发送成功")
                            mDialog.dismiss()
                        }

                        -1 -> insufficientBalance(isOnlyToast)
                        -2 -> {
                            ToastUtils.showWarnMsg(mContext, res.msg ?: "发送短信失败")
                            mDialog.dismiss()
                        }
                    }
                } else res.msg.showMsg(res.code)
            }
            .doOnError {
                "网络异常".toast()
                mDialog.dismiss()
            }
            .doFinally {
                // The loading dialog is closed whether the request succeeded or failed.
                loadingDialog.dismiss()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 是否可以无提示发送短信
     */
    fun isCanSendSilent(): Boolean {
        val dalvedorErpSmsInfoModel = SharePrefManager.loginSp.getPKBean(Session.getPKUser()).erpSmsInfo
        // Silent sending needs status exactly 1 and at least one SMS left. Missing info gives
        // false.
        return dalvedorErpSmsInfoModel?.status == 1 && dalvedorErpSmsInfoModel.count >= 1
    }

    /**
     * 无提示发送短信
     */
    fun sendSmsSilent(
        model: MobileSendErpSmsParameterModel,
    ) {
        // The silent path shows toasts only and never touches mDialog.
        if (model.cellphones.isEmpty()) {
            ToastUtils.showWarnMsg(mContext, "至少需要一人接受短信")
            return
        }
        if (model.PKObject.isEmpty()) {
            ToastUtils.showWarnMsg(mContext, "发送短信参数异常")
            return
        }
        if (model.erpType == 13 && (model.smsArguments == null || model.smsArguments!!.isEmpty())) {
            ToastUtils.showWarnMsg(mContext, "短信内容不能为空")
            return
        }
        model.apply { if (erpType == 104) erpType = 4 }
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ErpApi::class.java)
            .sendErpSmsMobile(model).compose(RxKtSchedulers.transform(javaClass.simpleName))
            .doOnNext { res ->
                if (res.isOk) {
                    when (res.data) {
                        // Only a full success (data 1) marks the local reminder row as sent.
                        1 -> {
                            // Quotes are doubled so the values stay inside their SQL literals
                            val sql =
                                "update DalvedorRemindersInstance set SmsSendStatus=1 where PKDalvedorReminder='${model.PKObject.replace("'", "''")}' and PKUser='${Session.getPKUser()?.replace("'", "''")}'"
                            SQLiteManager.execSQL(sql)
                        }
                    }
                } else res.msg.showMsg(res.code)
            }
            .doOnError {
                "网络异常".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 更新短信发送任务计划
     */
    fun updateSmsPlan(model: UpdateSmsPlanModel) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ErpApi::class.java)
            .updateSmsPlanSendTask(model).compose(RxKtSchedulers.transform(javaClass.simpleName))
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun getSendTime(startData: String, advanceTime: Int): Pair<String, String> {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val format2 = SimpleDateFormat("yyyy-MM-dd")
        // advanceTime is in minutes and may be negative. For example, 30 adds 30 × 60 × 1000 =
        // 1,800,000 ms to the parsed start.
        val timeInMillis = format.parse(startData).time + advanceTime * 60 * 1000
        // Returns the date-only form first, then the full date-time form, both for the same
        // instant.
        return format2.format(Date(timeInMillis)) to format.format(Date(timeInMillis))
    }

    private fun sendSuccess(isOnlyToast: Boolean = false) {
        if (isOnlyToast) {
            mDialog.dismiss()
            ToastUtils.showWarnMsg(mContext, "短信发送成功！")
            return
        }
        val model = AnimDialogModel(
            "短信发送成功！", imageRes = -1, btnRightStr = "我知道了",
            onClickListenerRight = { mDialog.dismiss() }
        )
        mDialog.setModel(model = model)
        mDialog.setType(AnimDialogFragment.DialogType.JUST_TITLE_SINGLE_BUTTON)
    }

    private fun insufficientBalance(isOnlyToast: Boolean = false) {
        if (isOnlyToast) {
            mDialog.dismiss()
            ToastUtils.showWarnMsg(mContext, "余额不足，无法短信通知！")
            return
        }
        val model = AnimDialogModel(
            "余额不足，无法短信通知！",
            imageRes = -1,
            btnRightStr = "忽略",
            onClickListenerRight = { mDialog.dismiss() }
        )
        mDialog.setModel(model = model)
        mDialog.setType(AnimDialogFragment.DialogType.JUST_TITLE_SINGLE_BUTTON)
    }

    private fun unactivated(isOnlyToast: Boolean = false) {
        if (isOnlyToast) {
            mDialog.dismiss()
            ToastUtils.showWarnMsg(mContext, "未开通短信服务，无法短信通知！")
            return
        }
        val model = AnimDialogModel(
            "未开通短信服务，无法短信通知！",
            imageRes = -1,
            btnRightStr = "忽略",
            onClickListenerRight = { mDialog.dismiss() }
        )
        mDialog.setModel(model = model)
        mDialog.setType(AnimDialogFragment.DialogType.JUST_TITLE_SINGLE_BUTTON)
    }

    /**
     * 获取接受短信的电话员工PKUser
     */
    fun getSmsReceiversPhones(pkUserList: List<String>): List<String> {
        val result = mutableListOf<String>()
        pkUserList.forEach {
            // Users that cannot be found are skipped. Duplicate numbers are then removed, keeping
            // the first occurrence.
            result.add(UserModel.queryUserModelByPkUser(it)?.contactCellphone ?: return@forEach)
        }
        return result.distinct()
    }

    fun getSmsReceiverPhone(pkUser: String): ArrayList<String> {
        val userModel = UserModel.queryUserModelByPkUser(pkUser)
        // Returns an empty list when the user is missing or has an empty cellphone.
        return if (userModel != null && userModel.contactCellphone.isNotEmpty()) arrayListOf(userModel.contactCellphone) else arrayListOf()
    }

    fun getSmsReceiverName(pkUser: String): String {
        // An unknown user gets a generic placeholder name.
        return UserModel.queryUserModelByPkUser(pkUser)?.userName ?: "某同事"
    }

    private fun getErpSettingType(erpType: Int): Int {
        return when (erpType) {
            1 -> 1
            2, 3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            7 -> 6
            8 -> 7
            9 -> 8
            10 -> 9
            11 -> 10
            12 -> 11
            13 -> 12
            in 14..31 -> 13
            else -> 14
        }
    }
}
