/*
 * Runs a two-step company certification flow, with an ID card info page and a business licence
 * page that take turns in one container. initView creates both fragments, shows the ID page,
 * highlights step 0 and asks for storage permission. The pages move the flow through the public
 * nextStep, lastStep and submit methods. submit sends the shared certificationModel to the view
 * model. When the view model reports the update, the form is swapped for a success panel and a
 * refresh event is posted. Back handling depends on whether the step bar is visible, and the
 * licence page toggles that bar through a callback.
 */
package com.dalvedor.module.biz.mine.certification

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.fragment.BusinessLicenseFragment
import com.dalvedor.module.biz.mine.certification.fragment.IDCardInfoFragment
import com.dalvedor.module.biz.mine.certification.viewmodel.CertificationCompanyViewModel
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.mine.CompanyCertifyUpdateModel
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import org.greenrobot.eventbus.EventBus

class CertificationCompanyActivity: BaseVMActivity<CertificationCompanyViewModel>() {

    private lateinit var idCardInfoFragment: IDCardInfoFragment

    private lateinit var businessLicenseFragment: BusinessLicenseFragment

    /**
     * The fragment now on screen, used to hide it when switching. It is null only before the first
     * changeFragment call.
     */
    private var showFragment: BaseFragment? = null

    /**
     * Read once, on first access, from the launching intent. It defaults to false and is handed to
     * the ID card page.
     */
    private val isInitData: Boolean by lazy{
        intent.getBooleanExtra("isInitData",false)
    }

    companion object{
        private const val REQUEST_STORAGE_PERMISSION = 100

        /**
         * Puts the flag under the same "isInitData" key that the lazy field reads back.
         */
        fun enterActivity(activity: Activity, isInitData:Boolean = false){
            val intent = Intent(activity, CertificationCompanyActivity::class.java)
            intent.putExtra("isInitData",isInitData)
            activity.startActivity(intent)
        }
    }

    /**
     * This is public and mutable, and submit sends this same instance to the view model.
     */
    var certificationModel = CompanyCertifyUpdateModel()

    override fun getViewModel(): Class<CertificationCompanyViewModel> = CertificationCompanyViewModel::class.java

    override fun getLayoutId() = R.layout.module_mine_activity_certification_company

    /**
     * initEvent reads businessLicenseFragment, so it relies on this method running first.
     * Otherwise the lateinit access throws.
     */
    override fun initView() {
        idCardInfoFragment = IDCardInfoFragment.newInstance(isInitData)
        businessLicenseFragment = BusinessLicenseFragment.newInstance()
        changeFragment(idCardInfoFragment)
        changeProcess(0)

        initPermission()

    }

    override fun initEvent() {
        findViewById<TitleBar>(R.id.mTitleBar).setOnBackClickListener {
            showBackDialog()
        }

        findViewById<Button>(R.id.mBtIKnow).setOnClickListener {
            finish()
        }

        // The licence page reports a boolean that shows or hides the step bar. A hidden bar makes
        // onBackPressed route the back press to that page instead of the exit dialog.
        businessLicenseFragment.onLicenseNameClickListener = {
            findViewById<RelativeLayout>(R.id.mRlStep).isVisible = it
        }
    }

    /**
     * 申请存储权限
     */
    private fun initPermission() {
        val perms = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val info = PermissionAlertInfo(
            "示例应用需要存储权限",
            "示例应用需要存储权限，以便您能够通过选择相册图片进行上传；拒绝或取消授权将影响以上功能，不影响使用其他服务")
        // Request code 100 ties the permission result to this request. The callback overrides only
        // pass through to the library defaults.
        EasyPermission.build()
            .mRequestCode(REQUEST_STORAGE_PERMISSION)
            .mAlertInfo(info)
            .setAutoOpenAppDetails(true)
            .mPerms(*perms)
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: Int, permissions: MutableList<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
            .requestPermission()
    }

    override fun initObserve() {
        // Every emission, whatever its value, hides the form container and shows the success
        // panel.
        mViewModel.certificationUpdateLiveData.observe(this) {
            findViewById<FrameLayout>(R.id.mFrameLayout).isGone = true
            findViewById<LinearLayout>(R.id.mLySubmitSuccess).isVisible = true

            // Lets subscribers listening for CERTIFICATION_INFO refresh their data.
            EventBus.getDefault().post(RefreshEvent(RefreshEvent.CERTIFICATION_INFO))
        }
    }

    private fun changeFragment(fragment: BaseFragment){
        val transaction = supportFragmentManager.beginTransaction()

        // Fragments are kept in the manager and hidden, not replaced, so input on each page
        // survives switching. For example, initView adds the ID page, nextStep adds the licence
        // page and hides the ID page, and lastStep shows the already-added ID page and hides the
        // licence page.
        if (showFragment == null){
            transaction.add(R.id.mFrameLayout,fragment)
        }else{
            if (!fragment.isAdded){
                transaction.add(R.id.mFrameLayout,fragment)
                    .hide(showFragment!!)
            }else{
                transaction.show(fragment)
                    .hide(showFragment!!)
            }
        }

        showFragment = fragment
        transaction.commit()
    }

    /**
     * super is never called, so system back never closes the screen directly. It closes only
     * through the dialog or the licence page's own handling.
     */
    override fun onBackPressed() {
        // 步骤栏隐藏时交由营业执照页处理返回
        if (findViewById<RelativeLayout>(R.id.mRlStep).isGone){
            // Asks the licence page to show its top section again before it runs its own back
            // check.
            businessLicenseFragment.changeTopVisible(true)
            businessLicenseFragment.checkBackIsMatch()
        }else{
            showBackDialog()
        }
    }

    private fun showBackDialog() {
        val trim = getString(R.string.reminder)
        val trim2 = getString(R.string.module_mine_certification_back_dialog)
        // Cancelling only dismisses the dialog. Confirming dismisses it and finishes the activity,
        // and whatever was entered is dropped.
        AlertDialogFragment.newInstance(
            trim, trim2,
            object : AlertDialogFragment.OnButtonClickListener {
                override fun onNegativeClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                    finish()
                }
            }).show(supportFragmentManager, "simple_alert_dialog")
    }


    /**
     * 下一页  营业执照信息
     */
    fun nextStep(){
        changeFragment(businessLicenseFragment)

        changeProcess(1)
    }

    /**
     * 上一页  认证人证件信息
     */
    fun lastStep(){
        changeFragment(idCardInfoFragment)

        changeProcess(0)
    }

    /**
     * 提交
     */
    fun submit(){
        // No checks are made here. The outcome comes back through certificationUpdateLiveData,
        // which initObserve handles.
        mViewModel.insertOrUpdateCertify(certificationModel)
    }

    /**
     * 0：证件号  1：营业执照
     */
    private fun changeProcess(position:Int){
        // Position 0 highlights the ID step and 1 highlights the licence step. For 1, the ID icon
        // gets the plain drawable with theme-coloured text, and the licence icon gets the "now"
        // drawable with white text. Any other value leaves both steps plain.
        val icProcess = ContextCompat.getDrawable(this,R.drawable.module_mine_ic_certification_process)
        val icProcessNow = ContextCompat.getDrawable(this,R.drawable.module_mine_ic_certification_process_now)
        val colorText1 = ContextCompat.getColor(this,R.color.white)
        val colorText2 = ContextCompat.getColor(this,R.color.theme_color)

        findViewById<ImageView>(R.id.mIvStepID).setImageDrawable(if (position == 0) icProcessNow else icProcess)
        findViewById<ImageView>(R.id.mIvStepLicense).setImageDrawable(if (position == 1) icProcessNow else icProcess)

        findViewById<TextView>(R.id.mTvStepIDNumber).setTextColor(if (position == 0) colorText1 else colorText2)
        findViewById<TextView>(R.id.mTvStepBusinessLicense).setTextColor(if (position == 1) colorText1 else colorText2)
    }


}
