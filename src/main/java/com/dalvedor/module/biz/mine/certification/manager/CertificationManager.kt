/*
 * Gathers certification helpers used across the module: prompts, local database lookups and a
 * progress score. Each lookup queries the DAO session for rows keyed by the current session's
 * company or user and takes the first match. Callers therefore get current values, but the query
 * repeats on every call. calculateCertificationProcess combines the record, contact phone and
 * security question lookups into one number.
 */
package com.dalvedor.module.biz.mine.certification.manager

import android.app.Activity
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.dialog.CertificationDialog
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CertificationDataEntity
import com.dalvedor.module.sdk.domain.entity.CertificationDataEntityDao
import com.dalvedor.module.sdk.domain.entity.CertificationProblemEntity
import com.dalvedor.module.sdk.domain.entity.CertificationProblemEntityDao
import com.dalvedor.module.sdk.domain.entity.CertificationRecordEntity
import com.dalvedor.module.sdk.domain.entity.CertificationRecordEntityDao
import com.dalvedor.module.sdk.domain.entity.UserModelEntityDao
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.utils.SharePrefManager

object CertificationManager {

    /**
     * Shows an informational alert with only the positive button visible; both callbacks just
     * dismiss it.
     */
    fun checkSysAdminPermissionDialog(
        activity: AppCompatActivity
    ) {
        val str = activity.getString(R.string.module_mine_permission_warning)
        val dialog =
            AlertDialogFragment.newInstance(
                null,
                str,
                object : AlertDialogFragment.OnButtonClickListener {
                    override fun onPositiveClick(dialog: AlertDialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: AlertDialogFragment) {
                        dialog.dismiss()
                    }
                })
        dialog.setNegativeVisibility(false)
        dialog.show(activity.supportFragmentManager, "simple_alert_dialog")
    }

    /**
     * 安全认证弹窗
     */
    fun showSafetyCertificationDialog(
        activity: AppCompatActivity,
        from: Int = 1
    ) {
        // Returns at once unless Session.isDalvedor is true.
        if (!Session.isDalvedor) return

        val companyUserType = SharePrefManager.getLoginSp().companyUserType

        // A from value of 0 gives no prompt for company user type 2; the default from value of 1
        // skips this check.
        if (from == 0) {
            if (companyUserType == 2) return
        }

        // For a non-zero user type, the never-hint flag decides what happens: with from 0 it
        // suppresses everything, and with from 1 it skips the dialog and opens certification
        // directly. For example, type 1 with the flag set and from 1 goes straight to the
        // certification screen. Any other from value still shows the dialog.
        if (companyUserType != 0) {
            val certificationNeverHint = SharePrefManager.getCertificationNeverHint()//不在提示勾上了

            if (from == 0 && certificationNeverHint) return

            if (from == 1 && certificationNeverHint){
                Launcher.enterCertificationActivity()
                return
            }
        }

        // Type 0 always reaches the dialog; the boolean passed tells the dialog whether the type
        // is non-zero.
        val dialog = CertificationDialog.create(
            activity,
            companyUserType != 0
        )

        dialog.onPositiveClickListener = {
            Launcher.enterCertificationActivity()
        }
        dialog.show()
    }

    /**
     * The score adds up three parts. A status of 1 gives 80 for type 0, or 60 for any other type.
     * A non-empty certify phone and an existing question row add 10 each. For example, type 1 with
     * status 1, a phone set and no question gives 70, while type 0 with all three gives 100.
     */
    fun calculateCertificationProcess(): Int {
        var process = 0
        val certifyType = getCertifyType()

        //取认证结果
        val certifyStatus = getCertifyStatus()
        // With no record, the defaults of type 2 and status -2 add nothing here.
        if (certifyStatus == 1) {
            process = process.plus(if (certifyType == 0) 80 else 60)
        }

        //取联系电话
        val companyCertification = getCompanyCertify()
        if (companyCertification != null) {
            if (!TextUtils.isEmpty(companyCertification.certifyCellphone)) {
                process = process.plus(10)
            }
        }

        //取密保问题
        val certificationProblem = getCertifyProblem()
        if (certificationProblem != null) {
            process = process.plus(10)
        }

        return process
    }

    fun getContactCellPhone(): String {
        val users = SQLiteManager.getDaoSession().userModelEntityDao
            .queryBuilder()
            .where(UserModelEntityDao.Properties.PkUser.eq(Session.getPKUser()))
            .list()

        // Returns an empty string when no user row matches the session's user key.
        return if (users.isEmpty()) "" else users[0].contactCellphone
    }

    fun getCertifyStatus(): Int {
        var certifyStatus = -2 //未获取到记录
        val certificationRecordEntity = getCertifyRecord()
        if (certificationRecordEntity != null) {
            certifyStatus = certificationRecordEntity.certifyStatus //取认证结果
        }
        return certifyStatus
    }

    fun getCertifyType(): Int {
        var certifyType = 2 //未获取到记录
        val certificationRecordEntity = getCertifyRecord()
        if (certificationRecordEntity != null) {
            certifyType = certificationRecordEntity.certifyType
        }
        return certifyType
    }

    /**
     * Returns the first row for the session's company, or null. getCertifyStatus and
     * getCertifyType each call it, so one progress calculation runs this query twice.
     */
    fun getCertifyRecord(): CertificationRecordEntity? {
        val pkCompany = Session.getPKCompany()
        val certificationRecords =
            SQLiteManager.getDaoSession().certificationRecordEntityDao.queryBuilder()
                .where(CertificationRecordEntityDao.Properties.PkCompany.eq(pkCompany)).list()
        if (certificationRecords.size > 0) {
            return certificationRecords[0]
        }
        return null
    }

    fun getCompanyCertify(): CertificationDataEntity? {
        val pkCompany = Session.getPKCompany()
        val companys =
            SQLiteManager.getDaoSession().certificationDataEntityDao
                .queryBuilder()
                .where(CertificationDataEntityDao.Properties.PkCompany.eq(pkCompany))
                .list()
        if (companys.size > 0) {
            return companys[0]
        }
        return null
    }

    fun getCertifyProblem(): CertificationProblemEntity? {
        val pkCompany = Session.getPKCompany()
        val problems =
            SQLiteManager.getDaoSession().certificationProblemEntityDao
                .queryBuilder()
                .where(CertificationProblemEntityDao.Properties.PkCompany.eq(pkCompany))
                .list()
        if (problems.size > 0) {
            return problems[0]
        }
        return null
    }

    /**
     * 查看大图
     */
    fun intoViewLargeImage(
        activity: Activity,
        path: String
    ) {
        // The single path is wrapped in a one-item list for the image viewer launch.
        val imageLists = arrayListOf(path)
        Launcher.enterImageViewActivity(activity, 0, 0, imageLists, false)
    }

}
