/*
 * Fills the dialog from the AllianceHouse it was built with. Confirm dials userCellphone through
 * PhoneUtil and leaves the dialog open.
 */
package com.dalvedor.soft.android.alliance

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.soft.android.presentation.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 联系联盟房源的发布人：显示公司和经纪人，确认后拨打其电话。
 */
class BottomSheetHouseDialog(context: Context, private val house: AllianceHouse) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_call_phone_bottom_dialog)
        // The !! fails at once if the layout lacks a view, because Dialog.findViewById is nullable
        // in Kotlin.
        findViewById<TextView>(R.id.tv_company_name)!!.text = house.companyName
        findViewById<TextView>(R.id.tv_agent_name)!!.text = house.userName
        findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        findViewById<View>(R.id.bt_confirm)!!.setOnClickListener {
            PhoneUtil.callPhone(context, house.userCellphone)
        }
    }

    override fun show() {
        super.show()
        // Done after super.show(), which runs onCreate and builds the sheet container on the first
        // show. The window is then made full-screen with no padding, and the container's default
        // background is removed so only the layout's own background shows.
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
            it.decorView.setPadding(0, 0, 0, 0)
            it.findViewById<View>(com.dalvedor.base.R.id.design_bottom_sheet).background = null
        }
    }
}
