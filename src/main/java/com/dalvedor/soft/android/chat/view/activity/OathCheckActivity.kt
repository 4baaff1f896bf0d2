/*
 * Displays a request to let a machine log in to an account and lets the user approve it.
 * enterActivity packs the machine message, time, state code and message id into the intent;
 * initView reads them back, builds two scenes that share one frame, and renders through
 * showSuccess. Code 0 shows the pending screen, where approving calls approveMachine and, if the
 * reply is ok, renders again with code 1. Code 2 shows the result with machine details, and any
 * other code shows a short result and posts a NotifyRightImageEvent. initData reads
 * msgAuthorMachine, which only initView assigns, so initView must run first or the lateinit access
 * throws.
 */
package com.dalvedor.soft.android.chat.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Scene
import android.transition.TransitionManager
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.event.NotifyRightImageEvent
import com.dalvedor.module.sdk.domain.messages.MsgAuthorMachine
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.keymanagement.common.KeyManagementHelper
import com.dalvedor.soft.android.presentation.R

import org.greenrobot.eventbus.EventBus

class OathCheckActivity : BaseLoadingActivity() {
    companion object {
        /**
         * The four extra keys must match the ones read back in initView and in the final branch of
         * showSuccess; messageId is read only when a code other than 0 or 2 is rendered.
         */
        fun enterActivity(context: Context, msgAuthorMachine: MsgAuthorMachine, time: String, oathCode: Int, messageId: String) {
            val intent = Intent(context, OathCheckActivity::class.java)
            intent.putExtra("msgAuthorMachine", msgAuthorMachine)
            intent.putExtra("time", time)
            intent.putExtra("oathCode", oathCode)
            intent.putExtra("messageId", messageId)
            context.startActivity(intent)
        }
    }

    /**
     * Both scenes are rooted at the same frame, so entering one replaces the other's views, and
     * findViewById afterwards finds only views of the current scene.
     */
    private lateinit var defaultScene: Scene
    private lateinit var successScene: Scene
    lateinit var msgAuthorMachine: MsgAuthorMachine
    var time = ""
    /**
     * Stays 0 when the extra is missing, which selects the pending screen.
     */
    var oathCode = 0
    //pkcompanymachine
    lateinit var pkCompanyMachine: String


    override fun getLayoutId() = R.layout.activity_confirm_authorization

    override fun initView() {
        // The cast throws if the extra is absent or of another type, so the activity cannot open
        // without a message.
        msgAuthorMachine = intent.getSerializableExtra("msgAuthorMachine") as MsgAuthorMachine
        time = intent.getStringExtra("time") ?: ""
        oathCode = intent.getIntExtra("oathCode", 0)
        // Inflates the layout into the frame only when the scene is entered, not here.
        defaultScene =  Scene.getSceneForLayout(findViewById<FrameLayout>(R.id.fl), R.layout.activity_oath_check, this)
        successScene =  Scene.getSceneForLayout(findViewById<FrameLayout>(R.id.fl), R.layout.activity_oath_check_success, this)
        // Runs after both scenes and msgAuthorMachine are assigned, because showSuccess reads all
        // three.
        showSuccess(oathCode)
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Only a warning is shown when the value is empty; the screen still renders, and approve
        // sends msgAuthorMachine.pkCompanyMachine directly rather than this field.
        pkCompanyMachine = msgAuthorMachine.pkCompanyMachine
        if (pkCompanyMachine.isEmpty()) {
            ToastUtils.showWarnMsg(this, "pkCompanyMachine不能为空")
        }
    }


    /**
     * 0: pending confirmation, 2: approved with machine details, other: approved, details hidden
     */
    fun showSuccess(oathCode: Int) {
            findViewById<TitleBar>(R.id.titleBar).setTitleText("授权确认")
            val entity = UserModel.queryUserModelByPkUser(msgAuthorMachine.pkUser)
            // A user not found locally gives an empty name, so the name text shows only the
            // department part.
            val pkUserName: String = if (entity == null) {
                ""
            } else {
                entity.userName
            }

            //获取大区名
            val regionName = KeyManagementHelper
                    .getRegionNameByPKUser(msgAuthorMachine.pkUser)
            //获取区域名
            val dpeartmentName = KeyManagementHelper
                    .getDepartmentNameByPKUser(msgAuthorMachine.pkUser)
            //所属员工
            val empName = if (dpeartmentName.isEmpty()) {
                ""
            } else {
                "（$dpeartmentName）"
            }
            // The name shown on the pending screen and in the details uses only the department,
            // for example department "Sales" gives "（Sales）", while the result headlines also
            // include the region.
            when (oathCode) {
                0 -> {
                    // The scene is entered before any lookup, since tvDate and the other views
                    // exist only in its layout.
                    TransitionManager.go(defaultScene, AutoTransition())
                    findViewById<TextView>(R.id.tvDate).text = this.time
                    findViewById<TextView>(R.id.tvName).text = "$pkUserName$empName"
                    findViewById<TextView>(R.id.tvMobileName).text = msgAuthorMachine.machineName
                    findViewById<TextView>(R.id.tvAddress).text = msgAuthorMachine.machineMac
                    findViewById<TextView>(R.id.tvIpAddress).text = msgAuthorMachine.machineIP
                    findViewById<TextView>(R.id.tvDescription).text = msgAuthorMachine.description
                    findViewById<TextView>(R.id.tvOath).text = "授权后该经纪人即可在此电脑（${msgAuthorMachine.machineName}）上登录"
                    findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                        finish()
                    }
                    // Each tap sends a request; an ok reply re-renders the page, a failed reply
                    // shows the server message with its code, and a stream error shows a toast.
                    findViewById<TextView>(R.id.tvOathNow).setOnClickListener {
                        ApiManager.instance.mobileService.approveMachine(msgAuthorMachine.pkCompanyMachine)
                                .compose(RxKtSchedulers.transform("handleAuthorMachine"))
                                .doOnNext { bean ->
                                    if (bean.isOk) {
                                        // Code 1 falls into the else branch, giving the short
                                        // result screen and the event post.
                                        showSuccess(1)
                                    } else {
                                        bean.msg.showMsg(bean.code)
                                    }
                                }
                                .doOnError { "网络异常".toast() }
                                .subscribe(RxKtSchedulers.observable)
                    }
                }
                2 -> {
                    TransitionManager.go(successScene, AutoTransition())
                    // Code 2 keeps the machine details visible and hides the complete button, so
                    // there is no button to close the page.
                    findViewById<Button>(R.id.btComplete).visibility = View.GONE
                    findViewById<TextView>(R.id.tvIPAddress).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llDescription).visibility = View.VISIBLE
                    // For region "East" and empty department this gives "（East）"; with both empty
                    // there are no brackets at all.
                    val regionEmpName = if (regionName.isNotEmpty() || dpeartmentName.isNotEmpty()) {
                        "（" + regionName + dpeartmentName + "）"
                    } else ""
                    findViewById<TextView>(R.id.tvAuthorizationName).text = "已授权  $pkUserName${regionEmpName}在${msgAuthorMachine.machineName}上登录账号，赶快去通知他吧。"
                    findViewById<TextView>(R.id.tvEmployees).text = "申请员工：$pkUserName$empName"
                    findViewById<TextView>(R.id.tvCellphone).text = "机器名称：${msgAuthorMachine.machineName}"
                    findViewById<TextView>(R.id.tvApproveTime).text = "网卡地址：${msgAuthorMachine.machineMac}"
                    findViewById<TextView>(R.id.tvIPAddress).text = "IP地    址：${msgAuthorMachine.machineIP}"
                    findViewById<TextView>(R.id.tvComment).text = "${msgAuthorMachine.description}"
                }
                else -> {
                    TransitionManager.go(successScene, AutoTransition())
                    findViewById<TextView>(R.id.tvIPAddress).visibility = View.GONE
                    // This empName shadows the outer one and joins region and department, so
                    // "East" plus "Sales" gives "（EastSales）".
                    val empName = if (regionName.isEmpty() && dpeartmentName.isEmpty()) ""
                    else """（$regionName$dpeartmentName）"""
                    findViewById<TextView>(R.id.tvAuthorizationName).text = "已授权  $pkUserName${empName}在${msgAuthorMachine.machineName}上登录账号，赶快去通知他吧。"

                    // Posted only on this branch, with an empty id when the extra is missing.
                    EventBus.getDefault().post(NotifyRightImageEvent(intent.getStringExtra("messageId")
                            ?: ""))
                    // The detail rows hidden here are the ones the code 2 branch fills in, so this
                    // screen shows only the headline and the button.
                    findViewById<TextView>(R.id.tvEmployees).visibility = View.GONE
                    findViewById<TextView>(R.id.tvCellphone).visibility = View.GONE
                    findViewById<TextView>(R.id.tvApproveTime).visibility = View.GONE
                    findViewById<TextView>(R.id.tvIPAddress).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llDescription).visibility = View.GONE
                    findViewById<Button>(R.id.btComplete).visibility = View.VISIBLE
                    // Finishing is the only action left on this screen.
                    findViewById<Button>(R.id.btComplete).setOnClickListener {
                        finish()
                    }
                }

            }
    }

    }
