/*
 * A settings screen where each row either opens another screen, opens a web page under
 * Session.SyncServer, or logs the user out, and which also shows certification progress. The field
 * process caches the latest value from CertificationManager.calculateCertificationProcess. It is
 * set in initView and again when a RefreshEvent of type CERTIFICATION_INFO arrives on the main
 * thread. The certification click handler reads it. GeneralSettingActivity is started for a
 * result, and a NeedClose extra of true logs out and closes this screen.
 */
package com.dalvedor.soft.android.AccountSoft

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.dynamic.R
import com.dalvedor.module.biz.mine.certification.manager.CertificationManager
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.DataModel.Model.SNSUsersModel
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel
import com.dalvedor.soft.android.presentation.GeneralSettingActivity
import com.dalvedor.soft.android.presentation.UserDetailActivity
import com.dalvedor.soft.android.presentation.databinding.ActivitySystemSettingBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SystemSettingActivity : BaseVmVbActivity<BaseViewModel, ActivitySystemSettingBinding>(){

    /**
     * Certification completeness, where 0 and 100 get fixed labels and any other value is shown as
     * a percentage; it stays 0 until initView runs refreshCertifyProcess.
     */
    private var process: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvAbout.text = if(Session.isDalvedor) "关于棵语" else "公司介绍"
        // Outside Session.isDalvedor the certification row is hidden, but the progress is still
        // calculated.
        mViewBind.clCertification.visibility = if(Session.isDalvedor) View.VISIBLE else View.GONE
        refreshCertifyProcess()
    }

    override fun initEvent() {
        mViewBind.tvSelfAccount.setOnShakeLessClickListener {
            val intent = Intent(this, UserDetailActivity::class.java)
            // Passes the current user's model and marks the launch as coming from the mine
            // section.
            intent.putExtra("User", SNSUsersModel.getSNSUserMyself())
            intent.putExtra("IsComeFromMine", true)
            startActivity(intent)
        }
        mViewBind.clCertification.setOnShakeLessClickListener {
            // Non-admins only get the permission dialog. For admins, the safety dialog appears
            // only when process is 0 and the status is -2; any other combination opens the
            // certification screen.
            if (Session.getIsLoggedAsSysAdmin()) {
                val certifyStatus = CertificationManager.getCertifyStatus()
                if (process == 0 && certifyStatus == -2) {
                    CertificationManager.showSafetyCertificationDialog(this)
                } else {
                    Launcher.enterCertificationActivity()
                }
            } else {
                CertificationManager.checkSysAdminPermissionDialog(this)
            }
        }
        mViewBind.tvGeneral.setOnShakeLessClickListener {
            val intent = Intent(this, GeneralSettingActivity::class.java)
            // The result comes back to onActivityResult under REQUEST_GENERAL_SETTING, where it
            // may trigger logOut.
            startActivityForResult(intent, REQUEST_GENERAL_SETTING)
        }
        mViewBind.tvMessage.setOnShakeLessClickListener {
            Launcher.enterNoticeSettingActivity(false)
        }
        mViewBind.tvAccountSafe.setOnShakeLessClickListener {
            val intent = Intent(this, AccountAndSoftActivity::class.java)
            startActivity(intent)
        }
        mViewBind.tvAbout.setOnShakeLessClickListener {
            LauncherNew.enterAbout()
        }
        mViewBind.tvService.setOnShakeLessClickListener {
            enterWebActivity(Session.SyncServer + "/mobileweb/#/ServiceAgreement")
        }
        mViewBind.tvPrivacyPolicy.setOnShakeLessClickListener {
            enterWebActivity(Session.SyncServer + "/mobileweb/#/PrivacyPolicy")
        }
        mViewBind.tvPrivacyPolicyDesc.setOnShakeLessClickListener {
            enterWebActivity(Session.SyncServer + "/mobileweb/#/PrivacyPolicySummary")
        }
        mViewBind.tvShare.setOnShakeLessClickListener {
            enterWebActivity(Session.SyncServer + "/mobileweb/#/SDKCatalog")
        }
        mViewBind.tvPlugin.setOnShakeLessClickListener {
            enterWebActivity(Session.SyncServer + "/mobileweb/#/LicenseInformation")
        }
        mViewBind.tvCollectList.setOnShakeLessClickListener {
            // The user name is URI-encoded so characters such as spaces or & cannot split the
            // query string, while the cellphone is appended unencoded.
            enterWebActivity(Session.SyncServer + "/mobileweb/#/PersionalInfomation?userName=" + Uri.encode(Session.getUserName()) + "&cellphone=" + Session.getCellphone())
        }
        mViewBind.tvLogOut.setOnShakeLessClickListener {
            logOut()
        }
    }

    /**
     * Updates the cached value, the label and the colour together so the click handler and the
     * display never disagree.
     */
    private fun refreshCertifyProcess() {
        process = CertificationManager.calculateCertificationProcess()
        mViewBind.tvCertification.text = formatCertificationText(process)
        mViewBind.tvCertification.setTextColor(formatCertificationColor(process))
    }

    /**
     * For example, 60 gives the completeness prefix followed by 60%, while 0 and 100 return their
     * own fixed labels.
     */
    private fun formatCertificationText(process: Int): String {
        return when (process) {
            0 -> "未认证"
            100 -> "已认证"
            else -> "认证完整度" + "$process" + "%"
        }
    }

    private fun formatCertificationColor(process: Int): Int {
        // Uses the same three-way split as formatCertificationText, resolving the chosen colour
        // resource against this activity.
        val colorRes = when (process) {
            0 -> R.color.color_b5b5b5
            100 -> R.color.color_2ab52a
            else -> R.color.color_ffa734
        }
        return ContextCompat.getColor(this, colorRes)
    }

    /**
     * Clears the login through LoginViewModel first, then closes this screen.
     */
    private fun logOut() {
        LoginViewModel.logOut()
        finish()
    }

    private fun enterWebActivity(url: String) {
        val bundle = Bundle()
        // The web screen reads the URL from the msg key, and isHideMenu set to true asks it to
        // hide its menu.
        bundle.putString("msg", "$url")
        bundle.putBoolean("isHideMenu", true)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GENERAL_SETTING) {
            // A cancelled or data-less result does nothing, and a missing NeedClose extra counts
            // as false.
            data?.let {
                val needClose = it.getBooleanExtra("NeedClose", false)
                if (needClose) {
                    logOut()
                }
            }
        }
    }

    /**
     * Returning true opts this activity into EventBus delivery, which onRefreshEvent relies on.
     */
    override fun useEventBus(): Boolean = true

    override fun createObserver() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        // Other RefreshEvent types are ignored; the MAIN thread mode lets the views be touched
        // directly.
        if (event.type == RefreshEvent.CERTIFICATION_INFO) {
            refreshCertifyProcess()
        }
    }

    companion object{
        /**
         * The request code that onActivityResult uses to recognise the general-settings result.
         */
        private const val REQUEST_GENERAL_SETTING = 100
    }
}
