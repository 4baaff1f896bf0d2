/*
 * Hosts an editing screen for a house poster's settings (title, description, house list, field
 * text and QR code choice), opened through entryActivity with every value carried as an Intent
 * extra. initData copies those extras into the labels and selects the incoming QR option. Row taps
 * open child editors, and their results come back through onActivityResult under request codes 1
 * to 4. Save sends the current values in one PreviewRefreshEvent on the default EventBus and
 * closes the screen. Back asks for confirmation and closes without sending anything.
 */
package com.dalvedor.module.biz.house.houseposter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.houseposter.entity.PreviewRefreshEvent
import com.dalvedor.module.biz.house.houseposter.fragment.TipDialogFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.extensions.getMPStatus
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils

import kotlinx.android.synthetic.main.module_house_activity_table_edit.*

import org.greenrobot.eventbus.EventBus

class HouseTableEditActivity : BaseLoadingActivity(), View.OnClickListener {

    companion object {
        /**
         * The house list travels as a Serializable ArrayList extra, and checkIndex becomes the
         * initial QR option (0, 1 or 2). The screen is opened with startActivity, so this screen
         * returns no result to the caller; the caller only learns of the edit through the event
         * posted on save.
         */
        fun entryActivity(
            activity: Activity,
            houseList: ArrayList<HouseListEntity>,
            houseType: Int,
            entrance: Int,
            checkIndex: Int,
            title: String,
            description: String,
            templateId: Int,
            field: String
        ) {
            val intent = Intent(activity, HouseTableEditActivity::class.java)
            intent.apply {
                putExtra("list", houseList)
                putExtra("houseType", houseType)
                putExtra("entrance", entrance)
                putExtra("checkIndex", checkIndex)
                putExtra("title", title)
                putExtra("description", description)
                putExtra("templateId", templateId)
                putExtra("field", field)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * 房源类型
     */
    private val houseType by lazy {
        intent.getIntExtra("houseType", HouseType.Second.value)
    }
    private val entrance by lazy {
        intent.getIntExtra("entrance", 0)
    }
    /**
     * 标题
     */
    private val pageTitle by lazy {
        intent.getStringExtra("title") ?: ""
    }

    /**
     * 描述
     */
    private val description by lazy {
        intent.getStringExtra("description") ?: ""
    }

    /**
     * Starts as the list from the "list" extra and is replaced by request code 3 results. It is
     * cast back to ArrayList<HouseListEntity> when the event is posted.
     */
    private lateinit var houseList: ArrayList<*>

    /**
     * Selected QR option: 0 personal, 1 WZ, 2 XC. Only onCheckChanged writes it after initData has
     * set it.
     */
    private var qrCodeType: Int = 0
    private var templateId: Int = 0

    /**
     * Read once when the activity is constructed, from the login preferences of the current
     * session user. Its getMPStatus() drives the XC row's fallback branches.
     */
    private val wzInfo = SharePrefManager.getLoginSp().getPKBean(Session.getPKUser()).wzInfo

    /**
     * Becomes true when a title or intro result differs from the values on entry, and is forwarded
     * in the event.
     */
    private var isEdited = false

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_table_edit
    }

    override fun initData(bundle: Bundle?) {
        val bundle = intent
        // The framework's saved-state bundle is ignored, and every value is re-read from the
        // launch Intent.
        houseList = bundle.getSerializableExtra("list") as ArrayList<*>
        qrCodeType = bundle.getIntExtra("checkIndex", 0)
        templateId = bundle.getIntExtra("templateId", 0)
        val field = bundle.getStringExtra("field")

        mTvEditTitle.text = pageTitle
        mTvEditDescription.text = description
        // Shows the number of houses, for example 3 entries give "3套".
        mTvEditResource.text = String.format("%1d套", houseList.size)
        mTvEditField.text = field

        // Syncs the three checkboxes with the incoming checkIndex, so exactly one of them starts
        // checked.
        onCheckChanged(qrCodeType)
    }

    override fun initView() {
        // The checkboxes are display-only. Selection goes through the row clicks, so every choice
        // passes the open and authorization checks below.
        cbPersonal.isClickable = false
        cbWZ.isClickable = false
        cbXC.isClickable = false
        mTvEditTitle.setOnClickListener(this)
        mTvEditDescription.setOnClickListener(this)
        mTvEditResource.setOnClickListener(this)
        mTvEditField.setOnClickListener(this)
        llPersonalCode.setOnClickListener(this)
        llWZCode.setOnClickListener(this)
        llXCCode.setOnClickListener(this)
        tvSave.setOnClickListener(this)
        mTitleBar.setOnBackClickListener(object : TitleBar.OnBackClickListener {
            override fun onClick() {
                onBackPressed()
            }
        })

        // In the common WZ/XCX mode the WZ row is hidden, so option 1 can then only arrive through
        // checkIndex.
        if (VipAccountHelper.isWzXcxCommonMode()) {
            llWZCode.visibility = View.GONE
        } else {
            llWZCode.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.mTvEditTitle -> HouseEditTitleActivity.entryActivity(
                this@HouseTableEditActivity, mTvEditTitle.text.toString().trim()
            )
            R.id.mTvEditDescription -> HouseEditIntroActivity.entryActivity(
                this@HouseTableEditActivity, mTvEditDescription.text.toString(), templateId
            )
            R.id.mTvEditResource -> HouseEditListActivity.entryActivity(
                this@HouseTableEditActivity, houseList, houseType, entrance
            )
            R.id.mTvEditField -> HouseEditColumnActivity.entryActivity(
                this@HouseTableEditActivity, houseType
            )
            R.id.llPersonalCode -> onCheckChanged(0)
            R.id.llWZCode -> {
                // When WZ is not open, a tip is shown instead of selecting it. Its button opens
                // the product page only for Dalvedor sessions; other sessions get an acknowledge-only
                // button.
                if (!VipAccountHelper.isWzOpen()) {
                    val fragment = TipDialogFragment.newInstance(object :
                        TipDialogFragment.OnPositiveClickListener {
                        override fun onPositiveClick() {
                            if (Session.isDalvedor) Launcher.enterX5WebActivity(
                                "https://soft.houseapp.example/product/weizhan"
                            )
                        }
                    })
                    // The dialog's message is set after construction. The button label is replaced
                    // only for sessions where the positive action does nothing.
                    fragment.text = getString(R.string.house_table_edit_tip_wz)

                    if (!Session.isDalvedor) {
                        fragment.buttonText =
                            getString(R.string.house_table_edit_button_know)
                    }

                    fragment.show(supportFragmentManager, "tip_dialog")
                } else {
                    onCheckChanged(1)
                }
            }
            R.id.llXCCode -> {
                // Checks run in order: an XCX status of 2 selects XC, 1 shows a toast. Only any
                // other XCX status falls through to the mini program status, where 1 selects, 2
                // offers a dialog that opens the mini program, and 3 and 4 show toasts. Any other
                // status leaves the selection unchanged.
                if (VipAccountHelper.isXcxOpen() == 2) {
                    onCheckChanged(2)
                } else if (VipAccountHelper.isXcxOpen() == 1) {
                    ToastUtils.showCenterShortToast(this@HouseTableEditActivity, "小程序未授权")
                } else if (wzInfo.getMPStatus() == 1) {
                    onCheckChanged(2)
                } else if (wzInfo.getMPStatus() == 2) {
                    val fragment = TipDialogFragment.newInstance(object :
                        TipDialogFragment.OnPositiveClickListener {
                        override fun onPositiveClick() {
                            Launcher.enterMiniProgram()
                        }
                    })
                    fragment.text = getString(R.string.house_table_edit_tip_mini)
                    fragment.show(supportFragmentManager, "tip_dialog")
                } else if (wzInfo.getMPStatus() == 3) {
                    ToastUtils.showCenterShortToast(this@HouseTableEditActivity, "小程序暂未通过审核")
                } else if (wzInfo.getMPStatus() == 4) {
                    ToastUtils.showCenterShortToast(this@HouseTableEditActivity, "小程序暂未授权")
                }
            }
            R.id.tvSave -> {
                // Maps the selected option to a preview drawable: 1 gives the WZ checked icon, 2
                // the XC checked icon, and 0 or anything else the unchecked icon. For example,
                // qrCodeType 2 yields module_house_ic_edit_xc_checked.
                var resId = when (qrCodeType) {
                    0 -> {
                        R.drawable.module_house_ic_edit_wz_check_no
                    }
                    1 -> {
                        R.drawable.module_house_ic_edit_wz_checked
                    }
                    2 -> {
                        R.drawable.module_house_ic_edit_xc_checked
                    }
                    else -> {
                        R.drawable.module_house_ic_edit_wz_check_no
                    }
                }
                // The event carries the on-screen title and description, not the entry values,
                // together with the current list, the option, its drawable and isEdited.
                EventBus.getDefault().post(
                    PreviewRefreshEvent(
                        templateId,
                        mTvEditTitle.getText().toString(),
                        mTvEditDescription.getText().toString(),
                        houseList as ArrayList<HouseListEntity>,
                        qrCodeType,
                        resId,
                        isEdited,
                        qrCodeType
                    )
                )
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 1 is the title editor. A missing title falls back to the default text,
            // and the accepted title is also stored under "edit_title" for the session user.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val title = data?.getStringExtra("title") ?: "精选优质房源"
                    // isEdited is recomputed from both fields on every result, so editing a field
                    // back to its entry value can clear it again.
                    isEdited =
                        pageTitle != title || mTvEditDescription.text != description
                    mTvEditTitle.text = title
                    SharedPrefUtils.putString(
                        this,
                        "edit_title",
                        title,
                        Session.getPKUser()
                    )
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Request code 2 is the intro editor. intro may be null, which leaves the
                    // label empty. The label's resulting text, not the raw extra, is what gets
                    // saved under "edit_intro".
                    val intro = data?.getStringExtra("intro")
                    isEdited =
                        description != intro || mTvEditTitle.text != pageTitle
                    mTvEditDescription.text = intro
                    SharedPrefUtils.putString(
                        this,
                        "edit_intro",
                        mTvEditDescription.text.toString(),
                        Session.getPKUser()
                    )
                }
            }
            // Request code 3 replaces the whole house list and refreshes the count label. It does
            // not change isEdited.
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    houseList = data?.getSerializableExtra("houseList") as ArrayList<*>
                    mTvEditResource.text = String.format("%1d套", houseList.size)
                }
            }
            // Request code 4 only updates the field label. The new value is not included in the
            // posted event.
            4 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val field = data?.getStringExtra("field")
                    mTvEditField.text = field
                }
            }
        }
    }

    /**
     * Keeps the three checkboxes mutually exclusive and stores the position. A value outside 0 to
     * 2 clears all three but is still stored.
     */
    private fun onCheckChanged(position: Int) {
        cbPersonal.isChecked = position == 0
        cbWZ.isChecked = position == 1
        cbXC.isChecked = position == 2
        qrCodeType = position
    }

    /**
     * Both the title bar back button and the system back go through this confirmation. "是"
     * finishes without posting an event, discarding edits, and "否" only dismisses the dialog.
     */
    override fun onBackPressed() {
        AlertDialogFragment.newInstance(
            "", getString(R.string.house_table_edit_back),
            object : AlertDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(dialog: AlertDialogFragment) {
                    finish()
                }

                override fun onNegativeClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                }
            }).apply {
            negativeVisibility = true
            isCancelable = true
            positiveText = "是"
            negativeText = "否"

        }.show(supportFragmentManager, "simple_alert_dialog")
    }
}
