/*
 * Once the code check passes, opens ValidatePhoneNumberActivity flagged as a device change,
 * passing the session's cellphone and a user type of 5.
 */
package com.dalvedor.soft.android.login

import android.content.Intent
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ValidateCodeUtil
import com.dalvedor.soft.android.AccountSoft.ValidatePhoneNumberActivity

class ChangeDeviceValidateCallback(private val fragment: LoginFragment) :
    ValidateCodeUtil.ValidateCodeCallBack {
    override fun onSuccess() {
        val intent =
            Intent(fragment.requireContext(), ValidatePhoneNumberActivity::class.java)
        intent.putExtra("IsChangeDevice", true)
        intent.putExtra("UserType", 5)
        intent.putExtra("cellPhone", Session.getCellphone())
        // The result comes back to the fragment's onActivityResult under request code 3.
        fragment.startActivityForResult(intent, 3)
    }

    override fun onFailed() {
    }

}
