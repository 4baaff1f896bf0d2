/*
 * Collects a phone number and, once its format passes a check, asks the hosting
 * CertificationPhoneActivity to send a verification code for it. An enterType read from the
 * fragment arguments picks the mode. In mode 0, a number that differs from the stored contact
 * phone first needs confirmation in a dialog. In mode 1 the title changes and any valid number
 * goes straight through. A text watcher keeps the code button enabled only while the field has
 * text.
 */
package com.dalvedor.module.biz.mine.certification.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.CertificationPhoneActivity
import com.dalvedor.module.biz.mine.certification.manager.CertificationManager
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.VerifyUtils

class PhoneInputFragment : BaseFragment() {
    /**
     * Read lazily from the arguments that newInstance sets. With no arguments, the value is 0.
     */
    private val enterType by lazy { arguments?.getInt("enterType") ?: 0 }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.module_mine_fragment_certification_edit_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only mode 1 replaces the title text. Any other value keeps the title from the layout.
        if (enterType == 1) {
            requireView().findViewById<TextView>(R.id.mTvTitle).text = "请输入新的手机号"
        }
        initEvent()
    }


    private fun initEvent() {
        requireView().findViewById<EditText>(R.id.mEtPhone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This runs after every edit. Any non-empty text, including spaces only, enables the
            // button, and clearing the field disables it again.
            override fun afterTextChanged(s: Editable?) {
                s.let {
                    formatGetCodeButtonBackground(!TextUtils.isEmpty(s.toString()))
                }
            }
        })

        requireView().findViewById<Button>(R.id.mBtCode).setOnClickListener {
            // Trimmed before validation, so surrounding spaces do not make a valid number fail the
            // format check.
            val waitVerifyPhone = requireView().findViewById<EditText>(R.id.mEtPhone).text.toString().trim()
            val currentPhone = CertificationManager.getContactCellPhone()
            //step1. 校验手机号是否合法
            if (!VerifyUtils.isValidPhone(waitVerifyPhone)) {
                ToastUtils.showShortMsg(requireActivity(), "请输入正确格式的手机号")
                return@setOnClickListener
            }

            // The mismatch dialog appears only in mode 0. If getContactCellPhone returns null,
            // every valid number counts as different there. In mode 1 the stored number is not
            // compared at all.
            if (waitVerifyPhone != currentPhone && enterType == 0) {
                //原注册手机号不一致 提醒是否修改手机号
                showNoMatchDialog(waitVerifyPhone, currentPhone)
            } else {
                (requireActivity() as CertificationPhoneActivity).getVerificationCode(
                    requireView().findViewById<EditText>(
                        R.id.mEtPhone
                    ).text.toString().trim()
                )
            }

        }
    }

    /**
     * Swaps the background drawable and the enabled flag together, so the button never looks
     * active while it ignores clicks.
     */
    private fun formatGetCodeButtonBackground(isEnable: Boolean) {
        requireView().findViewById<Button>(R.id.mBtCode)
            .setBackgroundResource(if (isEnable) R.drawable.shape_solid_08f_blue_corners_3 else R.drawable.shape_solid_ddd_gray_corners_3)
        requireView().findViewById<Button>(R.id.mBtCode).isEnabled = isEnable
    }

    /**
     * Shows the stored number and the new one side by side. Only a positive click continues to the
     * code request.
     */
    private fun showNoMatchDialog(phone: String, contactCellPhone: String?) {
        val title = getString(R.string.reminder)
        val hint = "您的原注册手机号是" + contactCellPhone + ",是否更改为当前手机号" + phone + "并进行认证"
        AlertDialogFragment.newInstance(title,
            hint,
            object : AlertDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(dialog: AlertDialogFragment) {
                    // Dismisses the dialog, then reads the field again rather than using the phone
                    // parameter, and sends that trimmed text to the activity.
                    dialog.dismiss()
                    (requireActivity() as CertificationPhoneActivity).getVerificationCode(
                        requireView().findViewById<EditText>(
                            R.id.mEtPhone
                        ).text.toString().trim()
                    )
                }

                // Declining only closes the dialog. The entered number stays in the field and no
                // code is requested.
                override fun onNegativeClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                }
            }).show(
            requireActivity().supportFragmentManager,
            "simple_alert_dialog"
        )
    }

    companion object {
        /**
         * Puts enterType into the arguments bundle, where the lazy property reads it. Only 1
         * changes this fragment's behaviour.
         */
        fun newInstance(enterType: Int): PhoneInputFragment {
            val fragment = PhoneInputFragment()
            val bundle = Bundle()
            bundle.putInt("enterType", enterType)
            fragment.arguments = bundle
            return fragment
        }
    }


}
