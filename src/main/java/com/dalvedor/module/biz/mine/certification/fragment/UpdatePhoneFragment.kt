/*
 * Shows the phone number that is already certified and lets the user ask the host activity for a
 * verification code to it. The number travels in the fragment arguments set by newInstance. It is
 * read lazily once, falling back to an empty string when absent.
 */
package com.dalvedor.module.biz.mine.certification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.CertificationPhoneActivity

class UpdatePhoneFragment : BaseFragment() {

    private val certifiedPhone by lazy {
        arguments?.getString("certifiedPhone") ?: ""
    }

    companion object {
        fun newInstance(certifiedPhone: String): UpdatePhoneFragment {
            val fragment = UpdatePhoneFragment()
            val bundle = Bundle()
            bundle.putString("certifiedPhone", certifiedPhone)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.module_mine_fragment_certification_update_phone,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.mTvOriginalPhone).text = "原手机号码：$certifiedPhone"

        // The host must be a CertificationPhoneActivity, since both this click and onHiddenChanged
        // cast requireActivity to it.
        view.findViewById<Button>(R.id.mBtCode).setOnClickListener {
            (requireActivity() as CertificationPhoneActivity).getVerificationCode(certifiedPhone)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again, the activity is asked to restore its title
        // bar text.
        if (!hidden) {
            (requireActivity() as CertificationPhoneActivity).showTitleBarText()
        }
    }

}
