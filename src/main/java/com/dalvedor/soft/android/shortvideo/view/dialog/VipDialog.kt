/*
 * Shows a dialog that cannot be cancelled and whose buttons lead to a renewal web page, the invite
 * center, the short-video material screen, a refresh in the host activity, or a logout. Two status
 * codes passed to the constructor are read once in convertView to pick the camera view, and the
 * empty lifecycle hooks leave all behavior in the click handlers.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel
import com.dalvedor.soft.android.presentation.databinding.DialogVipBinding
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMainActivity

class VipDialog(
    activity: ComponentActivity,
    private val shootVideoStatus: Int,
    private val cutVideoStatus: Int,
) : BaseViewBindingDialog<DialogVipBinding>(activity) {

    companion object {
        fun create(activity: ComponentActivity, shootVideoStatus: Int, cutVideoStatus: Int): VipDialog {
            return VipDialog(activity, shootVideoStatus, cutVideoStatus)
        }
    }

    override fun convertView(binding: DialogVipBinding) {
        // Back presses and outside taps cannot close the dialog, so the user leaves only through
        // one of the actions below.
        setCancelable(false)

        binding.let {
            // A value of exactly 1 in either status hides the camera button and shows the image
            // instead. For example, shoot 0 and cut 1 give ivCamera visible and btnCamera gone.
            it.btnCamera.visibility =
                if (shootVideoStatus == 1 || cutVideoStatus == 1) View.GONE else View.VISIBLE
            it.ivCamera.visibility =
                if (shootVideoStatus == 1 || cutVideoStatus == 1) View.VISIBLE else View.GONE

            // 135 dp is converted to pixels here, and the params are reassigned so the layout
            // applies the new margin.
            val params = binding.btnRenewal.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = DisplayUtil.dp2px(135f)
            binding.btnRenewal.layoutParams = params

            val vipUrl = "${Constants.ACTIVITY_SERVER}activity/dalvedor2201/index"
            it.btnRenewal.setOnShakeLessClickListener {
                Launcher.enterX5WebActivityWithBundle(Bundle().also { bundle->
                    bundle.putString("msg", vipUrl)
                    bundle.putBoolean("isHideMenu", true)
                })
            }

            it.btnInvite.setOnShakeLessClickListener {
                Launcher.enterInviteCenterActivity()
            }

            it.btnCamera.setOnShakeLessClickListener {
                Launcher.enterShortVideoMaterialActivity()
            }

            // The cast needs the host to be ShortVideoMainActivity; any other ComponentActivity
            // throws ClassCastException on tap.
            it.ivRefresh.setOnShakeLessClickListener {
                (activity as ShortVideoMainActivity).getMarketingVipInfo(true)
            }

            // Logging out comes before finishing the host activity, which closes the dialog's
            // owner too.
            it.tvLogout.setOnShakeLessClickListener {
                LoginViewModel.logOut()
                activity.finish()
            }
        }
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }

    override fun initData() {
    }

    override fun onShow() {
    }
}
