/*
 * Shows a dialog pairing one visitor with one demand and turns the user's choice into navigation
 * or a network call that links or unlinks them. The mode and the choice together pick the branch:
 * an action choice unlinks in mode 2 and links otherwise, while choice 0 opens a detail screen or
 * closes the dialog. Both network paths show a toast with the outcome and post a
 * RefreshVisitorBindEvent on EventBus only when the server reports success.
 */
package com.dalvedor.module.sdk.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.visitor.BindVisitorRequestModel
import com.dalvedor.module.sdk.event.RefreshVisitorBindEvent
import com.dalvedor.module.sdk.net.apis.wzVisitors.BindVisitorModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitors
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.ui.BindDialogFragment
import org.greenrobot.eventbus.EventBus

object VisitorBindUtil {
    fun showBindDialog(activity: AppCompatActivity, mode: Int, demand: DemandModel, visitor: BindVisitorModel) {
        val dialog = BindDialogFragment.newInstance(mode, demand, visitor)
        dialog.show(activity.supportFragmentManager, "bindDialogFragment")
        // The listener is set just after show(), before the user can tap anything in the dialog.
        dialog.listener = object : BindDialogFragment.OnClickListener {
            override fun onClickListener(choose: Int) {
                // choose 为 0 时查看详情，否则关联或解除关联
                if (choose != 0) {
                    // Only mode 2 unlinks; any other mode, including values outside 0 to 2, links
                    // the visitor to the demand.
                    if (mode == 2) {
                        unConnectDemand(activity, demand)
                    } else {
                        visitorBindDemand(activity, demand, visitor)
                    }
                } else {
                    // For a mode other than 0, 1 or 2, choosing details does nothing.
                    when (mode) {
                        0 -> Launcher.enterVisitorDetailWithCheck(activity, visitor.pkDalvedorUser.toString())
                        1 -> Launcher.enterDemandDetailActivity(
                            demand.HouseType_2.value,
                            demand.PKCompanyDemand.toString()
                        )
                        2 -> dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Builds the link request from the session's user and company keys, the visitor and demand
     * keys, the demand's HouseType_2 value and a fixed 3, then sends it to
     * Constants.WEB_API_SERVER.
     */
    private fun visitorBindDemand(activity: Activity, demand: DemandModel, v: BindVisitorModel) {
        val model = BindVisitorRequestModel(
            Session.getPKUser(),
            Session.getPKCompany(),
            v.pkDalvedorUser.toString(),
            demand.PKCompanyDemand.toString(),
            demand.HouseType_2.value,
            3
        )
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, WZVisitors::class.java)
            .relateVisitor(model)
            .compose(RxKtSchedulers.transform("BindDialogFragment"))
            .doOnNext { bean ->
                if (bean.isOk) {
                    ToastUtils.showWarnMsg(activity, "关联成功")
                    EventBus.getDefault().post(RefreshVisitorBindEvent())
                    // A successful link closes the host activity, while a successful unlink leaves
                    // it open.
                    activity.finish()
                } else {
                    ToastUtils.showWarnMsg(activity, bean.msg)
                }
            }.doOnError { error: Throwable ->
                ToastUtils.showWarnMsg(activity, error.message)
            }.subscribe(RxKtSchedulers.getObservable())
    }

    private fun unConnectDemand(activity: Activity, demand: DemandModel) {
        // Unlinking needs only the demand key and house type, with no visitor, and is sent to
        // Session.SyncServer instead of WEB_API_SERVER.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, WZVisitors::class.java)
            .unbindVisitorCustomer(
                demand.PKCompanyDemand.toString(),
                demand.HouseType_2.value
            )
            .compose(RxKtSchedulers.transform("取消关联访客"))
            .doOnNext { bean ->
                if (bean.isOk) {
                    ToastUtils.showWarnMsg(activity, "解除关联成功~")
                    EventBus.getDefault().post(RefreshVisitorBindEvent())
                } else {
                    ToastUtils.showWarnMsg(activity, bean.msg)
                }
            }.doOnError { error: Throwable ->
                ToastUtils.showWarnMsg(activity, error.message)
            }.subscribe(RxKtSchedulers.getObservable())
    }

}
