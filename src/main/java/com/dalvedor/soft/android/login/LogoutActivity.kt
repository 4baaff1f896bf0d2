/*
 * Shows the logout layout under a transparent status bar and hands this activity to the
 * LoginViewModel.
 */
package com.dalvedor.soft.android.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel

class LogoutActivity : AppCompatActivity(R.layout.activity_log_out) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.transparencyBar(this)
        // The ViewModel outlives rotation, so the activity reference is set again on each onCreate
        // to point at the current instance.
        ViewModelProvider(this).get(LoginViewModel::class.java).apply {
            activity = this@LogoutActivity
        }
    }
}
