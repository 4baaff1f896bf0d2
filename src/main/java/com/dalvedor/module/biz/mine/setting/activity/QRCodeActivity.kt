/*
 * Shows a screen where the user picks which QR code to display. Three company codes (types 1–3)
 * are fixed views, and the user's own codes (types 4–7) are rows in an adapter. initView reads the
 * stored paths, builds the list for the account mode and applies the incoming showQRCodeType. Each
 * click either selects a type or, when that code's path is empty, explains why it cannot be used.
 * setSelected records every choice, while deleting the personal code goes through the view model,
 * whose result the observer writes back into the row at position.
 */
package com.dalvedor.module.biz.mine.setting.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.ActivityQrcodeBinding
import com.dalvedor.module.biz.mine.setting.adapter.QRCodeAdapter
import com.dalvedor.module.biz.mine.setting.model.QRCodeModel
import com.dalvedor.module.biz.mine.setting.viewmodel.QRCodeViewModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import kotlinx.android.synthetic.main.activity_qrcode.*

class QRCodeActivity : BaseVmVbActivity<QRCodeViewModel, ActivityQrcodeBinding>() {

    private val adapter = QRCodeAdapter()
    private val codes = mutableListOf<QRCodeModel>()
    // Filled in initView from stored preferences; an empty string marks a company code as not
    // opened, which the click handlers in initEvent check before selecting.
    private var companyWechatQRCodePath: String = ""
    private var companyMiniprogramQRCodePath: String = ""//小程序
    private var companyWeizhanQRCodePath: String = ""
    // Injected from the launching bundle and overwritten by setSelected, so after initView it
    // holds the current selection.
    @BundleParams("showQRCodeType")
    private var showQRCodeType: Int = 0

    // Injected from the bundle, then replaced by the view model result after a delete.
    @BundleParams("wechatQRCodePath")
    private var wechatQRCodePath: String = ""

    companion object {
        private const val WEB = "http://ha.weizhan.example/weizhan/540000601/Article-45aa1e9dfa1f47fda6c6d005beacf528.aspx"
    }

    // Row index of the last list click or child click; stays -1 until a row is tapped, and the
    // observer reads it to find the row to update.
    private var position: Int = -1

    override fun initView(savedInstanceState: Bundle?) {
        //微信公众号二维码
        companyWechatQRCodePath  = SharePrefManager.getCompanyWechatQRCodePath()
        // An empty path shows a placeholder drawable instead of loading a URL; the next two codes
        // follow the same pattern.
        if (TextUtils.isEmpty(companyWechatQRCodePath)) {
            ivWechat.setImageResource(R.drawable.icon_unopen_weizhan)
        } else {
            ivWechat.loadUrl(companyWechatQRCodePath)
        }
        //小程序二维码
        companyMiniprogramQRCodePath = SharePrefManager.getCompanyMiniprogramQRCodePath()
        if (TextUtils.isEmpty(companyMiniprogramQRCodePath)) {
            ivMiniProgram.setImageResource(R.drawable.icon_unopen_mini_program)
        } else {
            ivMiniProgram.loadUrl(companyMiniprogramQRCodePath)
        }
        //使用公司微站
        companyWeizhanQRCodePath = SharePrefManager.getCompanyWeizhanQRCodePath()
        if (TextUtils.isEmpty(companyWeizhanQRCodePath)) {
            ivWeiZhan.setImageResource(R.drawable.icon_unopen_weizhan)
        } else {
            ivWeiZhan.loadUrl(companyWeizhanQRCodePath)
        }

        // In this mode the company container is hidden and the list holds three codes with no type
        // 4; otherwise it holds four, starting with the personal type 4 code. Only the type 5
        // entry gets true as its second argument.
        if (VipAccountHelper.isWzXcxCommonMode()) {
            llContainer.visibility = View.GONE
            codes.add(QRCodeModel(7, false, WeizhanInfo.agentCardUrl(), "个人名片二维码"))
            codes.add(QRCodeModel(5, true, com.dalvedor.module.sdk.utils.SharePrefManager.getSelfMiniProgramQRCodePath(), "小程序"))
            codes.add(QRCodeModel(6, false, wechatQRCodePath, "微信二维码"))
        } else {
            llContainer.visibility = View.VISIBLE
            codes.add(QRCodeModel(4, false, com.dalvedor.module.sdk.utils.SharePrefManager.getSelfWeizhanQRCodePath(), "微站"))
            codes.add(QRCodeModel(5, true, com.dalvedor.module.sdk.utils.SharePrefManager.getSelfMiniProgramQRCodePath(), "小程序"))
            codes.add(QRCodeModel(7, false, WeizhanInfo.agentCardUrl(), "个人名片二维码"))
            codes.add(QRCodeModel(6, false, wechatQRCodePath, "微信二维码"))
        }
        rvList.adapter = adapter
        adapter.setNewData(codes)
        // Runs after setNewData so the adapter applies the selection to rows it already holds; for
        // example, showQRCodeType 5 marks the mini program row.
        setSelected(showQRCodeType)
    }

    override fun createObserver() {
        // The result replaces both the field and the path of the row at position, then refreshes
        // only that row.
        mViewModel.updateUserCardQRCodeLiveData.observe(this) { res ->
            wechatQRCodePath = res
            (adapter.data[position] as QRCodeModel).path = res
            adapter.notifyItemChanged(position)
        }
    }

    override fun initEvent() {
        clWechat.setOnShakeLessClickListener {
            if (TextUtils.isEmpty(companyWechatQRCodePath)) {
                showTips(1)
            }
            else setSelected(1)
        }

        clMiniProgram.setOnShakeLessClickListener {
            if (TextUtils.isEmpty(companyMiniprogramQRCodePath)) {
                showMiniTips(2)
            }
            else setSelected(2)
        }

        clWeiZhan.setOnShakeLessClickListener {
            if (TextUtils.isEmpty(companyWeizhanQRCodePath)) {
                showTips(3)
            }
            else setSelected(3)
        }

        // An empty path leads to a toast for type 6, the mini program checks for type 5 and a
        // dialog for types 4 and 7; a non-empty path selects the type.
        adapter.setOnItemShakeLessClickListener { _, i ->
            position = i
            val model = adapter.data[i]
            if (TextUtils.isEmpty(model.path)) {
                when (model.type) {
                    6 -> {
                        "拍照".toast()
                    }
                    5 -> {
                        showMiniTips(model.type)
                    }
                    else -> {
                        showTips(model.type)
                    }
                }
            } else setSelected(model.type)
        }
        // Only the "delete" tag is handled. position is captured first so the observer later
        // updates the same row with the empty path sent here.
        adapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            position = holder.getListPosition()
            when(tag) {
                "delete" -> {
                    mViewModel.updateUserCardQRCodePath("")
                }
            }
        }
    }

    private fun setSelected(type: Int) {
        showQRCodeType = type
        // Types 1–3 show their matching overlay and checkbox and hide the other two; types 4–7
        // hide all three, and the adapter receives every type so it can mark its own rows.
        viewWechat.visibility = if (type == 1) View.VISIBLE else View.GONE
        cbWechat.visibility = if (type == 1) View.VISIBLE else View.GONE

        viewMiniProgram.visibility = if (type == 2) View.VISIBLE else View.GONE
        cbMiniProgram.visibility = if (type == 2) View.VISIBLE else View.GONE

        viewWeiZhan.visibility = if (type == 3) View.VISIBLE else View.GONE
        cbWeiZhan.visibility = if (type == 3) View.VISIBLE else View.GONE

        adapter.setSelectType(type)
    }

    private fun showTips(type: Int) {
        // Types 3 and 4 share the weizhan message; every other type except 1, including 2, 5 and
        // 7, gets the mini program message.
        val text = when (type) {
            1 -> "您暂未开通微信公众号，无法使用微信公众号二维码"
            3,
            4-> "您暂未开通微站，无法使用微站二维码"
            else -> "您暂未开通小程序，无法使用小程序二维码"
        }
        val dialog = CommonDoubleDialog.create(this, "温馨提示", text, "取消", "了解更多")
        // Only the right button gets a handler here; it opens WEB in a web activity.
        dialog.onRightClick = {
            Launcher.enterX5WebActivity(WEB)
        }
        dialog.show()
    }

    private fun showMiniTips(type: Int) {
        // A value of 1 toasts at once without reading login data. Otherwise the current user's
        // wzInfo decides: with meal status 1, authorizeStatus must be 1 and codeAuditStatus 5
        // before the dialog appears; any other meal status shows the dialog directly.
        if (VipAccountHelper.isXcxOpen()== 1) {
            "小程序未授权".toast()
        } else {
            val loginBean = SharePrefManager.getLoginSp()
            val wzMealInfoDTOX = loginBean.getPKBean(Session.getPKUser()).wzInfo
            val status = wzMealInfoDTOX.weizhanMealStatus
            if (status == 1) {
                if (wzMealInfoDTOX.authorizeStatus != 1) {
                    "小程序未授权".toast()
                } else if (wzMealInfoDTOX.codeAuditStatus != 5) {
                    "小程序未审核".toast()
                } else {
                    showTips(type)
                }
            } else {
                showTips(type)
            }
        }
    }
}
