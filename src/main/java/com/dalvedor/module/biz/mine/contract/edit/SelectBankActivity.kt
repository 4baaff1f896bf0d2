/*
 * A bank chooser built on the shared list-choosing screen, started from a fragment so that the
 * fragment receives the result. Picking the custom bank entry does not return that item. Instead
 * it opens a centered, dimming popup where the user types a bank name. Confirming the popup sets
 * an OK result holding the entry's label, the typed name and a fixed index, then closes the
 * screen.
 */
package com.dalvedor.module.biz.mine.contract.edit

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.graphics.drawable.ColorDrawable

import androidx.fragment.app.Fragment

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper

class SelectBankActivity : ChooseListItemActivity() {
    companion object {
        fun startToChoose(fragment: Fragment, builder: ChooseListItemActivity.Builder, requestCode: Int) {
            val intent = builder.build(fragment.context)
            // The elvis return means a fragment with no context starts nothing, although build has
            // already been called with that null context by this point.
            intent.setClass(fragment.context?:return, SelectBankActivity::class.java)
            fragment.startActivityForResult(intent,requestCode)
        }
    }

    override fun initView() {
        super.initView()
        // The custom bank entry asks for a name instead of being selected directly
        preClickListener = {
            if(it.Name == "自定义银行") {
                // The popup opens before false is returned for the custom entry. Every other entry
                // returns true and goes through the base screen's normal handling.
                showPop()
                false
            } else {
                true
            }
        }
    }

    private fun showPop() {
        val rootView: View = LayoutInflater.from(this).inflate(R.layout.module_mine_rename_pop, null, false)
        val tvTitle = rootView.findViewById<TextView>(R.id.title)
        tvTitle.text = "请输入银行名称"
        val etName = rootView.findViewById<EditText>(R.id.et_rename)
        etName.hint = "请输入银行名称"
        // The typed name is capped at 12 characters. Confirming with an empty field still returns
        // an empty Value.
        etName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        // The last argument makes the popup focusable so the EditText can take keyboard input. The
        // width and height are fixed dp sizes converted to pixels.
        val rename_window = PopupWindow(
            rootView,
            DisplayUtil.dp2px(270f),
            DisplayUtil.dp2px(153f),
            true
        )
        rename_window.isTouchable = true
        rename_window.isOutsideTouchable = true
        // The popup is given a background drawable together with outside-touchable, so a tap
        // outside it can dismiss it.
        rename_window.setBackgroundDrawable(ColorDrawable())
        rootView.findViewById<View>(R.id.tv_rename_cancel).setOnClickListener { v -> rename_window.dismiss() }
        // On confirm, Name carries the custom entry's label, Value carries the typed text and
        // selectIndex is always 7. The activity then finishes so that the launching fragment
        // receives these extras.
        rootView.findViewById<View>(R.id.tv_rename_confirm).setOnClickListener { v ->
            val name: String = etName.text.toString()
            val intent = Intent()
            intent.putExtra("Name", "自定义银行")
            intent.putExtra("Value", name)
            intent.putExtra("selectIndex", 7)
            setResult(Activity.RESULT_OK, intent)
            rename_window.dismiss()
            this@SelectBankActivity.finish()
        }
        // The window is dimmed to 0.6 just before it is shown. This listener restores full opacity
        // however the popup closes: cancel, confirm or an outside tap.
        rename_window.setOnDismissListener { PopupWindowHelper.modifyActivityAlpha(this@SelectBankActivity, 1.0f) }
        PopupWindowHelper.modifyActivityAlpha(this@SelectBankActivity, 0.6f)
        rename_window.showAtLocation(
            window.decorView,
            Gravity.CENTER,
            0,
            0
        )
    }
}
