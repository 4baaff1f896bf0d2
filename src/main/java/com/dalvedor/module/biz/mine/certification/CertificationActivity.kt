/*
 * Shows the account's certification summary: a status image and label, a completeness percentage
 * with a matching progress bar, and three sections for company details, phone and question
 * settings. Each section begins as a tappable row. When CertificationManager holds data for a
 * section, initView hides that row and reveals a stub view, which initStubCompany, initStubPhone
 * or initStubProblem then fills. Buttons in the rows and stubs open the company, phone, problem or
 * progress screens. When a RefreshEvent of type CERTIFICATION_INFO arrives on the main thread,
 * initView runs again against the manager's current state.
 */
package com.dalvedor.module.biz.mine.certification

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.manager.CertificationManager
import com.dalvedor.module.biz.mine.certification.widget.CertificationProgressBar
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.CertificationProblemEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.GlideRoundCenterCropTransform
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CertificationActivity : BaseLoadingActivity() {


    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_certification
    }

    /**
     * Reads status and type once and passes the same values to every helper, so the header image,
     * the label and the company stub always agree within one pass.
     */
    override fun initView() {
        findViewById<TextView>(R.id.mTvCompanyName).text = Session.getCompanyName()

        val certifyStatus = CertificationManager.getCertifyStatus()
        val certifyType = CertificationManager.getCertifyType()
        findViewById<ImageView>(R.id.mIvCertification).setImageDrawable(ContextCompat.getDrawable(this@CertificationActivity, formatCertifyStatusImg(certifyStatus, certifyType)))
        // Status 1 picks the first label and any other value picks the second;
        // formatCertifyStatusLabel follows the same rule for the background.
        findViewById<TextView>(R.id.mTvStatus).text = if (certifyStatus == 1) "已认证" else "未认证"
        findViewById<TextView>(R.id.mTvStatus).setBackgroundResource(formatCertifyStatusLabel(certifyStatus))

        val calculateCertificationProcess = CertificationManager.calculateCertificationProcess()
        // The fixed prefix is five characters, so the span from index 5 to the end colours only
        // the number and the percent sign. For example, a value of 60 gives a length of 8, so the
        // span covers indices 5 to 8.
        var certificationProcessSpannable = SpannableString("认证完整度" + calculateCertificationProcess + "%")
        certificationProcessSpannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@CertificationActivity, R.color.color_f33_red)),
                5, certificationProcessSpannable.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.mTvProgress).text = certificationProcessSpannable

        findViewById<CertificationProgressBar>(R.id.mCertificationProgressBar).setProgress(calculateCertificationProcess)

        // Status -2 keeps the tappable company row. Any other status (0, 1, -1 or another value)
        // swaps the row for the filled company stub.
        if (certifyStatus != -2) {
            findViewById<ConstraintLayout>(R.id.mClCertificationCompany).visibility = View.GONE
            findViewById<View>(R.id.mViewStubCompany).visibility = View.VISIBLE
            initStubCompany(certifyStatus, certifyType)
        }

        val enterpriseCertifyInfoEntity = CertificationManager.getCompanyCertify()
        if (enterpriseCertifyInfoEntity != null) {
            // The phone stub is only shown when a non-empty certified phone exists. A null entity
            // or an empty phone keeps the tappable phone row.
            if (!TextUtils.isEmpty(enterpriseCertifyInfoEntity.certifyCellphone)) {
                findViewById<ConstraintLayout>(R.id.mClCertificationPhone).visibility = View.GONE
                findViewById<View>(R.id.mViewStubPhone).visibility = View.VISIBLE
                initStubPhone(enterpriseCertifyInfoEntity.certifyCellphone)
            }
        }

        val questionAndAnswerSettingEntity = CertificationManager.getCertifyProblem()
        if (questionAndAnswerSettingEntity != null) {
            findViewById<ConstraintLayout>(R.id.mClCertificationProblem).visibility = View.GONE
            findViewById<View>(R.id.mViewStubProblem).visibility = View.VISIBLE
            // A null entity or a null phone becomes an empty string. initStubProblem treats empty
            // as a signal to fall back to the contact phone when its button is tapped.
            val certifiedPhone = if (enterpriseCertifyInfoEntity != null
                    && (enterpriseCertifyInfoEntity.certifyCellphone != null)) {
                enterpriseCertifyInfoEntity.certifyCellphone
            } else ""
            initStubProblem(questionAndAnswerSettingEntity, certifiedPhone)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * These listeners are attached to the rows even when initView has hidden them. Each row opens
     * its screen with mode 0 and no phone, unlike the stub buttons, which use modes 1 and 2 with a
     * phone.
     */
    override fun initEvent() {
        findViewById<ConstraintLayout>(R.id.mClCertificationCompany).setOnClickListener {
            CertificationCompanyActivity.enterActivity(this@CertificationActivity)
        }
        findViewById<ConstraintLayout>(R.id.mClCertificationPhone).setOnClickListener {
            CertificationPhoneActivity.enterActivity(this@CertificationActivity, 0)
        }
        findViewById<ConstraintLayout>(R.id.mClCertificationProblem).setOnClickListener {
            CertificationProblemActivity.enterActivity(this@CertificationActivity, 0)
        }
    }

    /**
     * If there is no company certify entity, only the type-1 hiding at the end runs. The stub's
     * text fields and images are then left as the layout defines them.
     */
    private fun initStubCompany(certifyStatus: Int, certifyType: Int) {
        calculatePictureWidth()

        val enterpriseCertifyInfoEntity = CertificationManager.getCompanyCertify()

        if (enterpriseCertifyInfoEntity != null) {
            findViewById<TextView>(R.id.mTvStubCertificationCompany).text = if (certifyType == 0) "企业认证" else "个人认证"

            findViewById<ImageView>(R.id.mIvCompanyStatus).setImageDrawable(ContextCompat.getDrawable(this@CertificationActivity, getCertifyStatusImg(certifyStatus)))

            findViewById<TextView>(R.id.mTvStubLegalPersonalName).text = enterpriseCertifyInfoEntity.legalPersonName
            findViewById<TextView>(R.id.mTvStubLegalPersonalId).text = enterpriseCertifyInfoEntity.legalPersonIDNumber
            findViewById<TextView>(R.id.mTvStubBusinessLicense).text = enterpriseCertifyInfoEntity.businessLicenseName
            findViewById<TextView>(R.id.mTvStubSocialNumber).text = enterpriseCertifyInfoEntity.socialCreditCode

            loadImage(enterpriseCertifyInfoEntity.idCardFrontImagePath, findViewById(R.id.mIvStubIDFront))
            loadImage(enterpriseCertifyInfoEntity.idCardReverseImagePath, findViewById(R.id.mIvStubIDBackground))
            loadImage(enterpriseCertifyInfoEntity.businessLicenseImagePath, findViewById(R.id.mIvStubBusinessLicense))

            findViewById<ImageView>(R.id.mIvStubIDFront).setOnClickListener {
                CertificationManager.intoViewLargeImage(this@CertificationActivity,
                        enterpriseCertifyInfoEntity.idCardFrontImagePath)
            }
            findViewById<ImageView>(R.id.mIvStubIDBackground).setOnClickListener {
                CertificationManager.intoViewLargeImage(this@CertificationActivity,
                        enterpriseCertifyInfoEntity.idCardReverseImagePath)
            }
            findViewById<ImageView>(R.id.mIvStubBusinessLicense).setOnClickListener {
                CertificationManager.intoViewLargeImage(this@CertificationActivity,
                        enterpriseCertifyInfoEntity.businessLicenseImagePath)
            }

            // Upgrade applies only when certified (status 1) with type 1. Type 1 is also the type
            // that formatCertifyStatusImg and the block at the end treat as the personal variant.
            val canDoUpgrade = certifyStatus == 1 && certifyType == 1

            findViewById<TextView>(R.id.mTvWatchProgress).text =
                    if (canDoUpgrade) "升级企业认证" else if (certifyStatus == -1) "重新认证" else "查看进度"
            // The button is hidden only for status 1 with a type other than 1. Status 1 with type
            // 1 keeps it visible for the upgrade.
            findViewById<TextView>(R.id.mTvWatchProgress).visibility =
                    if (certifyStatus == 1 && certifyType != 1) View.GONE else View.VISIBLE

            // Fetched once here and captured by the click listener below, so a tap uses the record
            // as it was when the view was last initialised.
            val certifyRecord = CertificationManager.getCertifyRecord()
            findViewById<TextView>(R.id.mTvWatchProgress).setOnClickListener {
                // For example, status 0 opens the progress screen with lastSubmitTime, or an empty
                // string if the record is null. Status -1, or an upgrade case, reopens the company
                // form with the upgrade flag.
                if (certifyStatus != -1 && !canDoUpgrade) {
                    val lastSubmitTime = certifyRecord?.lastSubmitTime ?: ""
                    CertificationProgressActivity.enterActivity(this@CertificationActivity, lastSubmitTime)
                } else {
                    CertificationCompanyActivity.enterActivity(this@CertificationActivity, canDoUpgrade)
                }
            }

            // The reason line is visible only for status -1. Every other status hides it, so a
            // refresh after a status change clears it.
            if (certifyStatus == -1) {
                findViewById<TextView>(R.id.mTvDealDescription).visibility = View.VISIBLE
                val reason = "驳回原因：" + certifyRecord?.dealDescription
                findViewById<TextView>(R.id.mTvDealDescription).text = reason
            } else {
                findViewById<TextView>(R.id.mTvDealDescription).visibility = View.GONE
            }
        }
        // Type 1 hides the business licence and social credit rows and the licence picture,
        // leaving only the legal person fields and the two ID images.
        if (certifyType == 1) {
            findViewById<TextView>(R.id.mTvStubBusinessLicenseTitle).visibility = View.GONE
            findViewById<TextView>(R.id.mTvStubBusinessLicense).visibility = View.GONE

            findViewById<TextView>(R.id.mTvStubSocialNumberTitle).visibility = View.GONE
            findViewById<TextView>(R.id.mTvStubSocialNumber).visibility = View.GONE

            findViewById<ImageView>(R.id.mIvStubBusinessLicense).visibility = View.GONE
            findViewById<TextView>(R.id.mTvStubBusiness).visibility = View.GONE
        }
    }

    private fun initStubPhone(phone: String) {
        findViewById<TextView>(R.id.mTvStubPhone).text = phone
        // Mode 1 passes the phone currently shown, as captured when this stub was bound.
        findViewById<TextView>(R.id.mTvPhoneModify).setOnClickListener {
            CertificationPhoneActivity.enterActivity(this@CertificationActivity, 1, phone)
        }
    }

    private fun initStubProblem(questionAndAnswerSettingEntity: CertificationProblemEntity, certifiedPhone: String) {
        findViewById<TextView>(R.id.mTvStubAnswer1).text = questionAndAnswerSettingEntity.question1
        findViewById<TextView>(R.id.mTvStubAnswer2).text = questionAndAnswerSettingEntity.question2
        findViewById<TextView>(R.id.mTvStubAnswer3).text = questionAndAnswerSettingEntity.question3
        // The fallback contact phone is read at tap time rather than at bind time. Any non-empty
        // certified phone takes priority over it.
        findViewById<TextView>(R.id.mTvProblemModify).setOnClickListener {
            val contactCellPhone = CertificationManager.getContactCellPhone()
            val phone = if (TextUtils.isEmpty(certifiedPhone)) contactCellPhone else certifiedPhone
            CertificationPhoneActivity.enterActivity(this@CertificationActivity, 2, phone)
        }
    }

    /**
     * Type 1 selects the personal images and any other type the company images. Within each pair,
     * only status 1 gets the certified image.
     */
    private fun formatCertifyStatusImg(status: Int, type: Int): Int {
        if (type == 1) {
            return if (status == 1) R.drawable.module_mine_ic_certification_personal else R.drawable.module_mine_ic_certification_personal_no
        }
        return if (status == 1) R.drawable.module_mine_ic_certification_company else R.drawable.module_mine_ic_certification_company_no
    }

    private fun formatCertifyStatusLabel(status: Int): Int {
        return if (status == 1)
            R.drawable.shape_rectangle_solid_4b2_green_corners_15
        else
            R.drawable.shape_rectangle_solid_ddd_gray_corners_15
    }

    /**
     * Only statuses 0, 1 and -1 have a badge. Any other value returns 0, which is not a drawable
     * id.
     */
    private fun getCertifyStatusImg(certifyStatus: Int): Int {
        return when (certifyStatus) {
            0 -> R.drawable.module_mine_ic_certified_review
            1 -> R.drawable.module_mine_ic_certified
            -1 -> R.drawable.module_mine_ic_certified_not
            else -> 0
        }
    }

    /**
     * Glide.with(this) ties the request to this activity's lifecycle. The transform centre-crops
     * the image and rounds its corners with a radius of 4.
     */
    private fun loadImage(path: String, view: ImageView) {
        Glide.with(this)
                .load(path)
                .transform(GlideRoundCenterCropTransform(4f))
                .into(view)
    }

    // Sizes the three pictures to half the usable screen width, keeping a 165:104 ratio
    private fun calculatePictureWidth() {
        // For example, a 1080 px wide screen where 45 dp is 135 px gives (1080 - 135) / 2 = 472 px
        // wide, and 472 * 104 / 165 = 297 px high after integer division.
        val screenWidth = DisplayUtil.getScreenWidth(this)
        val pictureWidth = (screenWidth - DisplayUtil.dp2px(45f)) / 2
        val pictureHeight = pictureWidth * 104 / 165
        // Below 165 px, the pictures keep the sizes from the layout and are not shrunk.
        if (pictureWidth >= 165) {
            val layoutParams1 = findViewById<ImageView>(R.id.mIvStubIDFront).layoutParams as ConstraintLayout.LayoutParams
            layoutParams1.width = pictureWidth
            layoutParams1.height = pictureHeight
            // Setting layoutParams again is what makes the view take the new width and height.
            // Changing the fields alone would not apply them.
            findViewById<ImageView>(R.id.mIvStubIDFront).layoutParams = layoutParams1

            val layoutParams2 = findViewById<ImageView>(R.id.mIvStubIDBackground).layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.width = pictureWidth
            layoutParams2.height = pictureHeight
            findViewById<ImageView>(R.id.mIvStubIDBackground).layoutParams = layoutParams2

            val layoutParams3 = findViewById<ImageView>(R.id.mIvStubBusinessLicense).layoutParams as ConstraintLayout.LayoutParams
            layoutParams3.width = pictureWidth
            layoutParams3.height = pictureHeight
            findViewById<ImageView>(R.id.mIvStubBusinessLicense).layoutParams = layoutParams3
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        when (event.type) {
            RefreshEvent.CERTIFICATION_INFO -> {
                initView()
            }
        }
    }
}
