/*
 * Handles the result of a validation-code check. On success, it opens ValidatePhoneNumberActivity
 * in retrieve-password mode with the phone number. The result comes back to the view model's
 * activity under REQUEST_FOR_RETRIEVE_PASSWORD.
 */
package com.dalvedor.soft.android.login.viewmodel

import android.content.Intent

import com.dalvedor.module.sdk.utils.ValidateCodeUtil
import com.dalvedor.soft.android.AccountSoft.ValidatePhoneNumberActivity

internal class RetrievalPasswordValidateCallback(
    private val viewModel: LoginViewModel,
    private val cellphone: String
) : ValidateCodeUtil.ValidateCodeCallBack	 {
    override fun onSuccess() {
        val intent = Intent(viewModel.activity, ValidatePhoneNumberActivity::class.java)
        intent.putExtra("RetrievePassword", true)
        intent.putExtra("cellPhone", cellphone)
        viewModel.activity.startActivityForResult(intent, LoginViewModel.REQUEST_FOR_RETRIEVE_PASSWORD)
    }

    /**
     * A failed check does nothing here.
     */
    override fun onFailed() {

    }

}
