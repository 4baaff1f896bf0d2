/*
 * Lets the user choose which stored QR code or card image goes on a poster, or pick an image from
 * the gallery. The chosen path, a keep-original-size flag and the chosen position are returned as
 * the activity result. initView reads stored paths from SharePrefManager and flags from
 * VipAccountHelper. Rows without a path get the unchecked icon and grey text, and clicking them
 * leads to a not-enabled dialog or a warning toast; available rows select through changeChecked.
 * changeChecked is the one place that writes selectPath, selectPosition and isOriginal.
 * onBackPressed reads those three fields for every exit, including the gallery pick.
 */
package com.dalvedor.module.biz.mine.poster.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper

class PosterQRCodeActivity : BaseLoadingActivity() {

    /**
     * Starts empty, but changeChecked(miniPosition) in initView always replaces it before the user
     * can act.
     */
    private var selectPath = ""
    private var isOriginal = false

    /**
     * Positions are 0 personal, 1 WZ, 2 mini program, 3 official, 4 mini program delegate and 5 WZ
     * delegate. A value of -1 means no row is checked.
     */
    private var selectPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_poster_code
    }

    override fun initView() {
        //selectPosition  0: 个人二维码  1:微站二维码  2:小程序二维码
        selectPosition = intent.getIntExtra("selectQRPosition", -1)
        // These icon and colour pairs show whether each row has a stored path; the CheckBoxes show
        // which row is selected.
        val iconQRCodeCheck = ContextCompat.getDrawable(
            this,
            R.drawable.module_house_ic_edit_wz_checked
        )
        val iconQRCodeUnCheck = ContextCompat.getDrawable(
            this,
            R.drawable.module_house_ic_edit_wz_check_no
        )
        val iconMiniCheck = ContextCompat.getDrawable(
            this,
            R.drawable.module_house_ic_edit_xc_checked
        )
        val iconMiniUnCheck = ContextCompat.getDrawable(
            this,
            R.drawable.module_house_ic_edit_xc_check_no
        )

        val colorChecked = ContextCompat.getColor(
            this,
            R.color.color_223_black
        )
        val colorUnChecked = ContextCompat.getColor(
            this,
            R.color.color_99a_gray
        )

        // The personal row is the only one selectable with no availability check.
        findViewById<ConstraintLayout>(R.id.mClPersonal).setOnClickListener {
            changeChecked(0)
        }

        // 微站
        val selfWeizhanQRCodePath = SharePrefManager.getSelfWeizhanQRCodePath()
        // The emptiness flags are captured once here, so click handlers act on the stored paths as
        // they were when the screen opened.
        val isWZCodeNull = TextUtils.isEmpty(selfWeizhanQRCodePath)
        findViewById<ImageView>(R.id.mIvWZCode).setImageDrawable(if (isWZCodeNull) iconQRCodeUnCheck else iconQRCodeCheck)
        findViewById<TextView>(R.id.mTvWZ).setTextColor(if (isWZCodeNull) colorUnChecked else colorChecked)
        findViewById<ConstraintLayout>(R.id.mClWZ).setOnClickListener {
            if (isWZCodeNull) {
                showDialog("微站")
            } else {
                changeChecked(1)
            }
        }

        // 小程序
        val selfMiniProgramPath = SharePrefManager.getSelfMiniProgramQRCodePath()
        val isMiniCodeNull = TextUtils.isEmpty(selfMiniProgramPath)
        findViewById<ImageView>(R.id.mIvMiniCode).setImageDrawable(if (isMiniCodeNull) iconMiniUnCheck else iconMiniCheck)
        findViewById<TextView>(R.id.mTvMini).setTextColor(if (isMiniCodeNull) colorUnChecked else colorChecked)
        findViewById<ConstraintLayout>(R.id.mClMini).setOnClickListener {

            // The order matters. A value of 2 selects immediately, even when the stored path is
            // empty. A value of 1 only shows a warning toast. Any other value falls through to the
            // path check below.
            if (VipAccountHelper.isXcxOpen() == 2) {
                changeChecked(2)
                return@setOnClickListener
            }

            if (VipAccountHelper.isXcxOpen() == 1) {
                ToastUtils.showWarnMsg(this@PosterQRCodeActivity, "小程序未授权")
                return@setOnClickListener
            }

            // When wzInfo.weizhanMealStatus is -100, all status checks are skipped. Otherwise each
            // failing status shows its own message and stops. When all three statuses pass (1, 1,
            // 5), the dialog is still shown, because no code path is stored.
            if (isMiniCodeNull) {
                val pkBean =
                    SharePrefManager.getLoginSp().getPKBean(Session.getPKUser())
                val wzInfo = pkBean.wzInfo
                if (wzInfo.weizhanMealStatus != -100) {
                    if (wzInfo.weizhanMealStatus != 1) {
                        showDialog("小程序")
                        return@setOnClickListener
                    }

                    if (wzInfo.authorizeStatus != 1) {
                        ToastUtils.showWarnMsg(this@PosterQRCodeActivity, "小程序未授权")
                        return@setOnClickListener
                    }

                    if (wzInfo.codeAuditStatus != 5) {
                        ToastUtils.showWarnMsg(this@PosterQRCodeActivity, "小程序未审核")
                        return@setOnClickListener
                    }
                }
                showDialog("小程序")
            } else {
                changeChecked(2)
            }
        }

        // 公众号
        val companyWechatQRCodePath = SharePrefManager.getCompanyWechatQRCodePath()
        val isOfficialCodeNull = TextUtils.isEmpty(companyWechatQRCodePath)
        findViewById<ImageView>(R.id.mIvOfficialCode).setImageDrawable(if (isOfficialCodeNull) iconQRCodeUnCheck else iconQRCodeCheck)
        findViewById<TextView>(R.id.mTvOfficial).setTextColor(if (isOfficialCodeNull) colorUnChecked else colorChecked)
        findViewById<ConstraintLayout>(R.id.mClOfficial).setOnClickListener {
            if (isOfficialCodeNull) {
                // An official row with no path shows the same dialog text as the WZ row.
                showDialog("微站")
            } else {
                changeChecked(3)
            }
        }

        // Only an incoming 2 is validated. For example, selectPosition 2 with isXcxOpen()
        // returning 1 becomes -1, so no box is checked and the agent card URL is selected. Other
        // incoming values pass through unchecked.
        val miniPosition =
            if (selectPosition == 2 && (VipAccountHelper.isXcxOpen() != 2 || isMiniCodeNull)) {
                -1
            } else selectPosition

        // 代理名片
        val mWzDelegateUrl = SharePrefManager.getSelfWeizhanDelegateUrl()
        val mXcxDelegateUrl = SharePrefManager.getSelfMiniprogramDelegatePath()
        var isDelegateNull = true
        var endSelectPosition = -1
        // The mini program delegate (4) takes precedence over the WZ delegate (5). Both share the
        // single delegate row and checkbox.
        if (VipAccountHelper.isXcxOpen() == 2 && !TextUtils.isEmpty(mXcxDelegateUrl)) {
            isDelegateNull = false
            endSelectPosition = 4
        } else if (VipAccountHelper.isWzOpen() && !TextUtils.isEmpty(mWzDelegateUrl)) {
            isDelegateNull = false
            endSelectPosition = 5
        }
        findViewById<ImageView>(R.id.mIvDelegateCode).setImageDrawable(if (isDelegateNull) iconQRCodeUnCheck else iconQRCodeCheck)
        findViewById<TextView>(R.id.mTvDelegate).setTextColor(if (isDelegateNull) colorUnChecked else colorChecked)
        findViewById<ConstraintLayout>(R.id.mClDelegate).setOnClickListener {
            if (isDelegateNull) {
                showDialog("微站")
            } else {
                changeChecked(endSelectPosition)
            }
        }
        // This runs after every row is wired, so the incoming selection sets the initial result
        // fields even if the user never taps a row.
        changeChecked(miniPosition)

        // Opens the gallery for one image. The result comes back in onActivityResult under
        // REQUEST_CODE_SYSTEM_ALBUM.
        findViewById<TitleBar>(R.id.mTitleBar).setOnMenuClickListener {
            PictureSelectorHelper.openGallery(
                this,
                1,
                REQUEST_CODE_SYSTEM_ALBUM
            )
        }

        findViewById<TitleBar>(R.id.mTitleBar).setOnBackClickListener {
            onBackPressed()
        }

        //根据微站精简，优化UI
        if (VipAccountHelper.isWzXcxCommonMode()) {
            findViewById<ConstraintLayout>(R.id.mClWZ).visibility=View.GONE
            findViewById<ConstraintLayout>(R.id.mClOfficial).visibility = View.GONE
        }else {
            findViewById<ConstraintLayout>(R.id.mClWZ).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.mClOfficial).visibility = View.VISIBLE
        }

        // 小程序是否开通
        if (VipAccountHelper.isXcxOpen() != 2) {
            // This only ever hides the mini program row. Otherwise its visibility is whatever the
            // layout declares.
            findViewById<ConstraintLayout>(R.id.mClMini).visibility = View.GONE
        }
    }

    /**
     * Each value from 0 to 4 checks exactly one box, and 5 also checks the delegate box. Any other
     * value, such as -1, checks none but still sets selectPath to the agent card URL, the same as
     * 0.
     */
    private fun changeChecked(position: Int) {
        findViewById<CheckBox>(R.id.mCbPersonal).isChecked = position == 0
        findViewById<CheckBox>(R.id.mCbWZ).isChecked = position == 1
        findViewById<CheckBox>(R.id.mCbMini).isChecked = position == 2
        findViewById<CheckBox>(R.id.mCbOfficial).isChecked = position == 3
        findViewById<CheckBox>(R.id.mCbDelegate).isChecked = position == 4 || position == 5
        selectPath = when (position) {
            0 -> {
                WeizhanInfo.agentCardUrl()
            }
            1 -> {
                SharePrefManager.getSelfWeizhanQRCodePath()
            }
            2 -> {
                SharePrefManager.getSelfMiniProgramQRCodePath()
            }
            3 -> {
                SharePrefManager.getCompanyWechatQRCodePath()
            }
            4 -> {
                SharePrefManager.getSelfMiniprogramDelegatePath()
            }
            5 -> {
                SharePrefManager.getSelfWeizhanDelegateUrl()
            }
            else -> WeizhanInfo.agentCardUrl()
        }
        this.selectPosition = position
        // 小程序、公众号和小程序代理二维码保持原尺寸
        this.isOriginal = position == 2 || position == 3 || position == 4
    }

    /**
     * The positive button opens a help page in the web activity before dismissing. The negative
     * button only dismisses.
     */
    private fun showDialog(description: String) {
        AlertDialogFragment.newInstance(
            null, "暂未开通$description"+"功能,请联系系统管理员",
            object : AlertDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(dialog: AlertDialogFragment) {
                    Launcher.enterX5WebActivity("http://help.example/weizhan/article.aspx")
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                }
            }).apply {
            negativeText = "知道了"
            setPositiveText("了解一下")
            show(supportFragmentManager, "simple_alert_dialog")
        }
    }

    /**
     * Results are ignored unless they are OK and carry this screen's own request code. Null data,
     * an empty list or a null first entry leave the current selection untouched. On a pick,
     * selectPosition keeps the last row chosen while the path switches to the gallery image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SYSTEM_ALBUM) {
            data ?: return
            val retList = ImageUtil.getRealPathFromAlbum(data)
            if (retList.isNullOrEmpty()) return
            selectPath = retList[0] ?: return
            isOriginal = true
            onBackPressed()
        }
    }

    /**
     * super is not called, and the result is always RESULT_OK. Pressing back therefore confirms
     * whatever is currently selected, including the initial preselection.
     */
    override fun onBackPressed() {
        val result = Intent().apply {
            putExtra("selectCodePath", selectPath)
            putExtra("isOriginal", isOriginal)
            putExtra("selectPosition", selectPosition)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {

        /**
         * This request code is used only for this screen's own gallery launch. It is unrelated to
         * the caller's requestCode.
         */
        private const val REQUEST_CODE_SYSTEM_ALBUM = 100

        /**
         * The caller receives the result under the keys selectCodePath, isOriginal and
         * selectPosition. These match the keys written in onBackPressed.
         */
        fun enterActivity(activity: Activity, selectQRPosition: Int, requestCode: Int) {
            val intent = Intent(activity, PosterQRCodeActivity::class.java).apply {
                putExtra("selectQRPosition", selectQRPosition)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
