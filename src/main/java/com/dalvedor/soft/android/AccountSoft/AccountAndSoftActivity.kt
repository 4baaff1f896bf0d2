/*
 * Shows the signed-in user's name and cellphone from Session and routes to screens for editing
 * them, changing the password, or closing the account. Before the name row opens
 * UpdateUserInfoActivity with UpdateType 1, it checks a company-management permission and a fixed
 * name value. Changing the password first asks for the current one in a dialog and checks it on
 * the server in doVerify; only a confirmed match opens UpdateUserInfoActivity with UpdateType 3. A
 * cellphone change made elsewhere arrives as an UpdateCellphoneEvent on the event bus, which
 * rewrites the shown number.
 */
package com.dalvedor.soft.android.AccountSoft

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.AccountSoft.event.UpdateCellphoneEvent
import com.dalvedor.soft.android.Application.BaseAppcompatActivity
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiService

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountAndSoftActivity : BaseAppcompatActivity() {
    private lateinit var tvName: TextView
    private lateinit var tvTel: TextView
    private lateinit var tbAccountSoft: TitleBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_account_info)
        tvName = findViewById(com.dalvedor.soft.android.presentation.R.id.tv_account_name)
        tvTel = findViewById(com.dalvedor.soft.android.presentation.R.id.tv_account_tel)
        tbAccountSoft = findViewById(com.dalvedor.soft.android.presentation.R.id.title_bar)
        // Both labels are read once at creation; afterwards only the phone label changes, through
        // refresh.
        tvName.text = Session.getUserName()
        tvTel.text = Session.getCellphone()
        // Only sessions where isDalvedor is set keep the title-bar menu, which is the only way to
        // reach account closing below.
        if(!Session.isDalvedor) {
            tbAccountSoft.setMenuVisibility(View.GONE)
        }
        // Captured so the click lambdas below can pass the activity as Context without qualifying
        // this.
        val activity = this
        findViewById<View>(R.id.rl_account_name).setOnClickListener {
            // A user lacking ManageCompanyArchitect for their PKUser gets a toast, and the edit
            // screen is not opened.
            if (!DalvedorPermission.hasPermission(
                        PermissionType.ManageCompanyArchitect,
                        Session.getPKUser()
                    )
            ) {
                "暂无管理公司权限".toast()
                return@setOnClickListener
            }

            // The check compares the label's current text, so an account whose name equals this
            // fixed string cannot open the name editor.
            if(tvName.text == "网站委托") {
                "该账号不支持修改姓名".toast()
                return@setOnClickListener
            }
            val intent = Intent(activity, UpdateUserInfoActivity::class.java)
            // The name path passes UpdateType 1, while the password path in doVerify passes 3 plus
            // the Password extra.
            intent.putExtra("UpdateType", 1)
            activity.startActivityForResult(intent, 1)
        }
        findViewById<View>(R.id.rl_account_tel).setOnClickListener { LauncherNew.enterUpdateCellphone() }
        findViewById<View>(R.id.tv_account_password).setOnClickListener {
            val dialog = MaterialDialog(activity)
            dialog.title(text = "为保障你的数据安全，修改密码前请填写原始密码。")
            // Input shorter than six characters stops at a toast; anything longer goes to the
            // server, so the length check is only a local pre-filter.
            dialog.input(
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                    callback = { view, text ->
                        if (text.length < 6) {
                            ToastUtils.showShortMsg(activity, "请输入正确密码！")
                        } else {
                            doVerify(text.toString())
                        }
                    }
            );
            dialog.negativeButton(com.dalvedor.dynamic.R.string.cancel);
            dialog.show();
        }
        tbAccountSoft.setOnMenuClickListener(object : TitleBar.OnMenuClickListener {
            override fun onClick() {
                LauncherNew.enterAccountClose()
            }
        })
    }

    /**
     * Sends PKUser and the password run through EncodeUtils.encodeString to verifyUserPassword;
     * data true opens the update screen, while null or false shows a warning toast.
     */
    private fun doVerify(password: String) {
        val args: MutableMap<String, String?> = HashMap()
        args["PKUser"] = Session.getPKUser()
        args["Password"] = EncodeUtils.encodeString(password)
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiService::class.java).
        verifyUserPassword(args).compose(RxKtSchedulers.transform(this)) //进行Rx线程调度
                .doOnNext { r: NetBean<Boolean> ->
                    if (r.data != null && r.data as Boolean) {
                        val intent = Intent(this, UpdateUserInfoActivity::class.java)
                        intent.putExtra("UpdateType", 3)
                        // The unencoded text the user typed is forwarded, not the encoded value
                        // sent to the server.
                        intent.putExtra("Password", password)
                        startActivity(intent)
                    } else {
                        ToastUtils.showWarnMsg(this, null, "密码错误！")
                    }
                }.subscribe(RxKtSchedulers.getObservable())

    }

    /**
     * When a child started with request code 2 returns NeedClose true, the same Intent is passed
     * up with result code 1 and this screen finishes, carrying the close request one level
     * further; any other result leaves the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            if (data != null) {
                val needClose = data.getBooleanExtra("NeedClose", false)
                if (needClose) {
                    setResult(1, data)
                    finish()
                }
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * MAIN thread mode delivers on the UI thread, so setting the TextView is allowed even if the
     * event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: UpdateCellphoneEvent) {
        tvTel.text = event.cellphone
    }
}
