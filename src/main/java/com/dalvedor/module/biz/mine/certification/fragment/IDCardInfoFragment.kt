/*
 * A form step for the certifying person's name, ID number and both ID card photos. Each photo slot
 * holds a path field. An empty path shows the layout's placeholder, and a tap opens the gallery. A
 * set path shows the image, and a tap opens the large viewer. Picked images are processed and
 * uploaded through the view model shared with the activity, and its LiveData brings the server
 * path back into the slot. Next checks the form, writes it into the activity's certification model
 * and moves the activity to its next step.
 */
package com.dalvedor.module.biz.mine.certification.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.CertificationCompanyActivity
import com.dalvedor.module.biz.mine.certification.manager.CertificationManager
import com.dalvedor.module.biz.mine.certification.viewmodel.CertificationCompanyViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.utils.ImageProcessor
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.toast
import kotlinx.android.synthetic.main.module_mine_fragment_certification_id_card_info.*

/**
 * 认证人证件信息: name, ID number and both sides of the ID card, written into the activity's
 * certification model before the business licence step.
 */
class IDCardInfoFragment : BaseVMFragment<CertificationCompanyViewModel>() {

    companion object {
        /**
         * Request codes tell which slot a gallery result belongs to. onActivityResult turns them
         * into upload side 0 for the front or 1 for the back.
         */
        private const val REQUEST_CODE_ID_FRONT = 1
        private const val REQUEST_CODE_ID_BACKGROUND = 2

        /**
         * @param isInitData true fills the form from the stored company certification
         */
        fun newInstance(isInitData: Boolean) = IDCardInfoFragment().apply {
            // Kept in arguments so the flag survives re-creation of the fragment.
            arguments = Bundle().apply { putBoolean("isInitData", isInitData) }
        }
    }

    // An empty string means no photo. Both the click handlers and the Next check rely on this.
    private var idCardFrontPath = ""
    private var idCardBackgroundPath = ""
    // Saved before any image loads, so clearing a slot can restore the layout's original drawable.
    private var frontPlaceholder: Drawable? = null
    private var backgroundPlaceholder: Drawable? = null

    // The host must be CertificationCompanyActivity; on first use the cast throws
    // ClassCastException for any other host.
    private val model by lazy {
        (requireActivity() as CertificationCompanyActivity).certificationModel
    }

    override fun getLayoutId(): Int = R.layout.module_mine_fragment_certification_id_card_info

    override fun getViewModel(): Class<CertificationCompanyViewModel> = CertificationCompanyViewModel::class.java

    /**
     * Shares the activity's view model with BusinessLicenseFragment.
     */
    override fun getOwner(owner: ViewModelStoreOwner): ViewModelStoreOwner = requireActivity()

    override fun initView() {
        // Must run before the setFrontImage and setBackgroundImage calls below, which replace
        // these drawables.
        frontPlaceholder = mIvIDFront.drawable
        backgroundPlaceholder = mIvIDBackground.drawable
        // A missing argument counts as false, so the form starts empty.
        if (arguments?.getBoolean("isInitData") == true) {
            // If no stored certification exists, nothing is filled. Null fields become empty
            // strings, which leave those slots on the placeholder.
            CertificationManager.getCompanyCertify()?.let {
                mCvIDName.setEditText(it.legalPersonName ?: "")
                mCvIDNumber.setEditText(it.legalPersonIDNumber ?: "")
                setFrontImage(it.idCardFrontImagePath ?: "")
                setBackgroundImage(it.idCardReverseImagePath ?: "")
            }
        }
    }

    override fun initEvent() {
        mIvIDFront.setOnClickListener {
            // A slot that already has a path shows it full size instead of choosing again, so a
            // new photo needs the delete button first.
            if (!TextUtils.isEmpty(idCardFrontPath)) {
                CertificationManager.intoViewLargeImage(requireActivity(), idCardFrontPath)
            } else {
                PictureSelectorHelper.openGallery(this, maxSelectNum = 1, requestCode = REQUEST_CODE_ID_FRONT)
            }
        }
        mIvIDBackground.setOnClickListener {
            if (!TextUtils.isEmpty(idCardBackgroundPath)) {
                CertificationManager.intoViewLargeImage(requireActivity(), idCardBackgroundPath)
            } else {
                PictureSelectorHelper.openGallery(this, maxSelectNum = 1, requestCode = REQUEST_CODE_ID_BACKGROUND)
            }
        }
        // Delete only clears the local path and image. Nothing is sent to the server, and Next
        // then fails until a new photo is uploaded.
        mIvFrontDelete.setOnClickListener { setFrontImage("") }
        mIvBackgroundDelete.setOnClickListener { setBackgroundImage("") }

        //下一步
        mBtNext.setOnClickListener {
            // Checked in order: name, then ID number through the view model, then both photos.
            // Only the first failure is shown.
            val name = mCvIDName.getEditText()
            val idNumber = mCvIDNumber.getEditText()
            if (TextUtils.isEmpty(name)) {
                "请填写认证人姓名".toast()
                return@setOnClickListener
            } else if (!mViewModel.matchIDCard(idNumber)) {
                "请填写正确的身份证号".toast()
                return@setOnClickListener
            } else if (TextUtils.isEmpty(idCardFrontPath) || TextUtils.isEmpty(idCardBackgroundPath)) {
                "请上传身份证正反面照片".toast()
                return@setOnClickListener
            }
            // Reached only when all checks pass. The model is filled just before nextStep so the
            // next step reads these values.
            model.legalPersonName = name
            model.legalPersonIDNumber = idNumber
            model.idCardFrontImagePath = idCardFrontPath
            model.idCardReverseImagePath = idCardBackgroundPath
            (requireActivity() as CertificationCompanyActivity).nextStep()
        }
    }

    override fun initObserve() {
        // Upload results arrive here, and the same setters as manual input update the path, image
        // and delete button.
        mViewModel.idCardFrontLiveData.observe(this) { setFrontImage(it) }
        mViewModel.idCardBackgroundLiveData.observe(this) { setBackgroundImage(it) }
    }

    /**
     * An empty path puts back the placeholder, and the next tap opens the picker.
     */
    private fun setFrontImage(path: String) {
        idCardFrontPath = path
        // A non-empty path is loaded through the view model.
        if (TextUtils.isEmpty(path)) mIvIDFront.setImageDrawable(frontPlaceholder) else mViewModel.loadImage(this, path, mIvIDFront)
        mIvFrontDelete.visibility = if (TextUtils.isEmpty(path)) View.GONE else View.VISIBLE
    }

    private fun setBackgroundImage(path: String) {
        idCardBackgroundPath = path
        if (TextUtils.isEmpty(path)) mIvIDBackground.setImageDrawable(backgroundPlaceholder) else mViewModel.loadImage(this, path, mIvIDBackground)
        mIvBackgroundDelete.visibility = if (TextUtils.isEmpty(path)) View.GONE else View.VISIBLE
    }

    /**
     * The chosen image is processed and uploaded; its server path comes back through
     * idCardFrontLiveData or idCardBackgroundLiveData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the superclass call above.
        if (requestCode != REQUEST_CODE_ID_FRONT && requestCode != REQUEST_CODE_ID_BACKGROUND) return
        // An empty list means nothing was chosen, and nothing is uploaded. Only the first path is
        // used, matching maxSelectNum = 1, and a null first entry is skipped.
        val realPathFromAlbum = ImageUtil.getRealPathFromAlbum(data)
        if (realPathFromAlbum.isNotEmpty()) {
            realPathFromAlbum[0]?.let {
                // requestCode is captured by the callback, so the processed image is uploaded for
                // the slot that opened the gallery, even though processing runs asynchronously.
                ImageProcessor.processImageAsync(context = requireContext(), image = it) { outputPath ->
                    mViewModel.uploadPicture(outputPath, if (requestCode == REQUEST_CODE_ID_FRONT) 0 else 1)
                }
            }
        }
    }
}
