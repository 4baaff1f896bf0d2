/*
 * Handles the result of a card make-up submission as a Kotlin one-argument function taking a
 * Triple. When the Triple's second value is 0, it builds an approval message and sends it to the
 * recipients listed in the third value, then finishes the activity once sending completes. Any
 * other value only shows a success toast and finishes.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.apply.view.fragment;

import com.dalvedor.module.sdk.domain.messages.MsgApproval;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.SendSystemMessageToUser;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module_common.utils.toast.ToastUtils;

import java.util.ArrayList;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class NotifyCardApprovers implements Function1<Triple<Integer, Integer, ? extends ArrayList<String>>, Unit> {
    final ApplyCardActivity activity;
    final String date;
    final NetBean bean;

    NotifyCardApprovers(ApplyCardActivity activity, String date, NetBean bean) {
        this.activity = activity;
        this.date = date;
        this.bean = bean;
    }

    public Unit invoke(Triple<Integer, Integer, ? extends ArrayList<String>> triple) {
        if (triple.getSecond() == 0) {
            MsgApproval approval = new MsgApproval();
            approval.setTitle(Session.getUserName() + "的补卡申请");
            ArrayList<String> my = new ArrayList();
            my.add(Session.getUserName() + "发起了补卡申请,请尽快处理");
            my.add(" 日期: " + this.date);
            my.add(" 班次: " + this.activity.getAbsenceWord());
            approval.setContent(my);
            // The response data is cast to Integer as the approval id. A non-Integer payload
            // throws ClassCastException here.
            approval.setApprovalID((Integer) this.bean.getData());

            approval.setApprovalType(13);
            // The activity finishes only inside this completion callback, so the screen stays open
            // until the send reports completion.
            SendSystemMessageToUser.sendSystemMessage(110, approval, triple.getThird(), () -> {
                ToastUtils.show("申请已提交，审批后生效");
                this.activity.finish();
                return null;
            });
        } else {
            // This path sends no message, so the toast wording differs from the approval path
            // above.
            ToastUtils.show("申请提交成功");
            this.activity.finish();
        }

        return null;
    }
}
