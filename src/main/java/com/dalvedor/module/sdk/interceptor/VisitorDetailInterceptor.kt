/*
 * Decides whether the current user may open a visitor's detail screen. It sends the current user,
 * the visitor key and the current company to the visitor-record endpoint, then acts on the
 * returned status. visitorDetailInterceptor is the public entry and only delegates to checkViews,
 * which runs the request through the shared Rx schedulers and branches on the status. showDialog
 * is used only for the -1 status, and no state is kept between calls.
 */
package com.dalvedor.module.sdk.interceptor

import android.annotation.SuppressLint
import android.content.Context

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.wzVisitors.VisitorRecordModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.VisitorRecordResponseModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitors
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.EnterDialogFragment
import com.dalvedor.module.sdk.utils.ToastUtils

object VisitorDetailInterceptor {

    @SuppressLint("CheckResult")
    fun visitorDetailInterceptor(
        context: Context,
        pkDalvedorUser: String
    ) {

        // 查询是否有查看权限
        checkViews(
            context = context,
            pkDalvedorUser = pkDalvedorUser
        )
    }

    private fun checkViews(
        context: Context,
        pkDalvedorUser: String
    ) {
        // One request goes to the web API server per call. Any error in the stream shows the
        // generic network error toast instead of a status result.
        ApiManager.getInstance()
            .getApiMenu(Constants.WEB_API_SERVER, WZVisitors::class.java)
            .addAndCheckVisitorRecords(
                VisitorRecordModel(
                    pkUser = Session.getPKUser(),
                    pkDalvedorUser = pkDalvedorUser,
                    pkCompany = Session.getPKCompany()
                )
            )
            .compose(RxKtSchedulers.transform("查询是否有微站访客详情查看权限"))
            .doOnNext {
                // The payload is cast straight to VisitorRecordResponseModel. A status other than
                // -1, 0 or 1 matches no branch, so nothing is shown and no screen opens.
                val responseModule = it.data as VisitorRecordResponseModel
                when (responseModule.status) {
                    -1 -> {
                        // 非会员
                        showDialog(context = context)
                    }
                    0 -> {
                        // 该访客不是你的访客，无法查看内容
                        ToastUtils.showWarnMsg(
                            context,
                            "该访客不是你的访客，无法查看访客详情"
                        )
                    }

                    1 -> {
                        // 跳转到访客详情界面
                        Launcher.enterVisitorDetail(context, pkDalvedorUser)
                    }
                }
            }
            .doOnError { ToastUtils.showNetworkErrorMsg(context) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Title, content and button text are set on the dialog instance before show() is called. The
     * content says that without the mini-program benefit only five visitor records can be viewed
     * per day.
     */
    private fun showDialog(context: Context) {
        EnterDialogFragment(context).apply {
            this.mTitle = "提示"
            this.mContent =
                "未开启微站小程序使用权益，每日仅可查看5条访客数据，如需查看所有访客数据请联系管理员"
            this.mBtnContent = "知道了"
        }.show()

    }
}
