/*
 * Lets the user change the result of one punch in an attendance record and save it. initView fills
 * the header from the AttendanceInfoBean passed in the intent and keeps its old status. initData
 * loads the latest record for that date through the view model and works out which of up to four
 * punches in two shifts is being edited. The status picker returns the new status through
 * onActivityResult, and the confirm button calls save. save writes the status into the loaded
 * entity, builds a log line and, when the status changed, a message, then submits it; a successful
 * save posts a refresh event and closes the screen.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.utils.AttendanceDelegate
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceRecordEntity
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceRefreshEvent
import com.dalvedor.soft.android.Attendance.attendance_3.punch.viewmodel.AttendanceEditViewModel
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.AttendanceInfoBean
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.SaveAttendanceRecordReq
import kotlinx.android.synthetic.main.activity_attendance_edit.*
import org.greenrobot.eventbus.EventBus

/**
 * 考勤编辑界面
 */
class AttendanceEditActivity : BaseLoadingActivity() {
    /**
     * Punch being edited, read from the "info" extra; when it is null the header stays empty and
     * save sends a null rule name and date.
     */
    private var infoBean: AttendanceInfoBean? = null
    /**
     * Status before editing, taken from signStatus; save uses it for the "from" text and to decide
     * whether a message is sent.
     */
    private var preStatus:Int=-1
    /**
     * Status picked by the user; it stays -1 until the picker returns, and confirm refuses any
     * negative value.
     */
    private var nowStatus=-1
    /**
     *1:第一次上班  2:第一次下班  3:第二次上班  4:第二次下班
     */
    private var signIndex=0
    private var viewModel:AttendanceEditViewModel?=null
    /**
     * First record of the loaded list; save changes it in place and sends it as the request body.
     */
    private var entity: AttendanceRecordEntity?=null
    /**
     * Display label, either "上班" or "下班"; inside infoBean?.run blocks the bare name punchType
     * means the bean's Int field instead.
     */
    private var punchType=""


    override fun initView() {
        infoBean = intent.getSerializableExtra("info") as AttendanceInfoBean?
        infoBean?.run {
            tvInfo.text = Session.getUserName() + date
            // The qualified receiver is needed here because the bare name resolves to the bean's
            // Int punchType.
            this@AttendanceEditActivity.punchType=if (this.punchType==1) "上班" else "下班"

            val buff= StringBuilder()
            buff.append("${this@AttendanceEditActivity.punchType}时间$regulationsTime ")
            if (!TextUtils.isEmpty(signTime)) {
                buff.append("打卡时间$signTime ")
            }

            preStatus=signStatus
            buff.append("考勤结果${AttendanceDelegate.getPunchStatusName(preStatus)}")

            tvDesc.text = buff.toString()

        }
    }

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_attendance_edit
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel= ViewModelProvider(this).get(AttendanceEditViewModel::class.java)
        viewModel?.run {
            //获取指定最新的打卡记录
            attendanceRecordLiveData?.observe(this@AttendanceEditActivity){
                hideLoading()
                it?.run {
                    // signIndex is 1 or 2 when the record has a single shift (signInStatus2 is
                    // -1). Otherwise an in-punch is 1 if isFirst else 3, and an off-punch is 4 if
                    // isLast else 2; for example, two shifts, an off-punch and isLast true give 4.
                    entity= this.attendanceRecord[0]
                    infoBean?.run {
                        signIndex=when {
                            //只有一班
                            null != entity && -1 == entity?.signInStatus2 -> {
                                if (punchType==1) {
                                    1//第一次上班
                                } else {
                                    2//第一次下班
                                }
                            }
                            punchType==1 -> {
                                if (isFirst) 1 else 3
                            }
                            else -> {
                                if (isLast) 4 else 2
                            }
                        }
                    }
                }?: "考勤结果错误".toast()
            }
        }
        viewModel?.run {
            saveLiveData?.observe(this@AttendanceEditActivity){
                // On success the refresh event lets other screens reload before this one closes;
                // the return skips the failure toast.
                if (it) {
                    "修改考勤成功".toast()
                    EventBus.getDefault().post(AttendanceRefreshEvent())
                    finish()
                    return@observe
                }
                "修改考勤失败".toast()
            }
        }
        // The record observer hides this loading state once the result arrives.
        showLoading()
        viewModel?.obtainSignRecords(infoBean?.date)
    }

    override fun initEvent() {
        tvStatus.setOnShakeLessClickListener {
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("打卡状态")
            builder.setSource(AttendanceDelegate.getPunchStatus())
            builder.setSelectedValue(nowStatus.toString())
            // onActivityResult checks REQUEST_PUNCH_STATUS.
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_PUNCH_STATUS)
        }
        tvConfirm.setOnShakeLessClickListener {
            if (nowStatus < 0) {
                "请先选择打卡状态".toast()
                return@setOnShakeLessClickListener
            }

            infoBean?.run {
                // Status 2 is the rest status, which in save overwrites both punches of the shift,
                // so the user must confirm first.
                if (2 == nowStatus) {
                    val dialog = CommonDialog.create(
                        this@AttendanceEditActivity,
                        "提示",
                        if (punchType==1) "修改为休息状态，下班卡状态也将同时更改为休息状态" else "修改为休息状态，上班卡状态也将同时更改为休息状态"
                    )
                    dialog.setOnSureClick {
                        save()
                    }
                    dialog.show()
                    return@setOnShakeLessClickListener
                }

                save()
            }
        }
    }

    private fun save(){
            //第几班
            val realSignIndex=if (signIndex>2) 2 else 1
        val src=AttendanceDelegate.getPunchStatusName(preStatus)
        val dest=AttendanceDelegate.getPunchStatusName(nowStatus)

        //如果是日休的话，就两个打卡状态都要改变
            if (2==nowStatus) {
                // A rest status sets both the in and off status of the chosen shift.
                if (realSignIndex==1){
                    entity?.let {
                        it.signInStatus1=nowStatus
                    }
                    entity?.let {
                        it.signOffStatus1=nowStatus
                    }
                }else{
                    entity?.let {
                        it.signInStatus2=nowStatus
                    }
                    entity?.let {
                        it.signOffStatus2=nowStatus
                    }
                }
            }else {
                // Any other status changes only the one punch named by signIndex; if signIndex is
                // still 0 because no record loaded, nothing is written.
                when (signIndex) {
                    1 -> {
                        entity?.let {
                            it.signInStatus1 = nowStatus
                        }
                    }
                    2 -> {
                        entity?.let {
                            it.signOffStatus1 = nowStatus
                        }
                    }
                    3 -> {
                        entity?.let {
                            it.signInStatus2 = nowStatus
                        }
                    }
                    4 -> {
                        entity?.let {
                            it.signOffStatus2=nowStatus
                        }
                    }
                }
            }

        entity?.ruleName=infoBean?.ruleName


            entity?.date=infoBean?.date

            //备注
        val remark=etMark.text.toString()
        entity?.description=remark

            val paramData=SaveAttendanceRecordReq()
            paramData.AttendanceRecord=entity

            val buff = StringBuilder()
            //日志内容
        buff.append("修改了第${realSignIndex}班${punchType}考勤状态：")
        // The log line shows the old and new status names as "src->dest", whether or not they
        // differ.
        buff.append("$src->$dest；")
            if (!TextUtils.isEmpty(remark)) {
                buff.append("\\r\\n添加备注：${remark}")
            }
        paramData.ApplicationLogsDescription=buff.toString()


            //消息内容
            if (preStatus!=nowStatus) {
                // The message is built only when the status actually changed, so a save with only
                // a new remark sends no message.
                val buffMsg=StringBuilder()
                buffMsg.append("${realSignIndex}${punchType}状态：")
                buffMsg.append("$src->$dest\\n")
                buffMsg.append("操作者：${Session.getUserName()}")

                paramData.MessageContent="您有一条考勤记录被修改\\n$buffMsg"
            }


            // The outcome comes back through the saveLiveData observer set up in initData.
            viewModel?.editAttendanceRecord(paramData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // data is null when the picker closes without a choice, and nowStatus then stays as it
        // was.
        if (null == data) {
            return
        }

        if (requestCode == REQUEST_PUNCH_STATUS) {
            data.getStringExtra("Value").also {
                // A missing "Value" extra becomes status 0, which passes the non-negative check on
                // confirm.
                nowStatus = it?.toInt() ?: 0
            }
            val name = data.getStringExtra("Name")
            tvStatus.text = name
            // The darker color marks that a status has been chosen.
            tvStatus.setTextColor(resources.getColor(com.dalvedor.dynamic.R.color.color_282b32))
        }
    }

    companion object {
        /**
         * Request code the picker launch uses and onActivityResult matches on.
         */
        private const val REQUEST_PUNCH_STATUS = 1
    }
}
