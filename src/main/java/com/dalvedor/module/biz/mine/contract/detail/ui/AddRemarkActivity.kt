/*
 * Shows the remark passed in the "remark" extra in an editable field. A click on the title bar
 * menu returns the edited text under the same key with result code 1023 and then closes the
 * screen.
 */
package com.dalvedor.module.biz.mine.contract.detail.ui

import android.content.Intent
import android.widget.EditText
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.titlebar.TitleBar

class AddRemarkActivity : BaseLoadingActivity() {
    var remark = ""
    override fun getLayoutId(): Int {
        return R.layout.module_mine_add_remark_layout
    }

    override fun initView() {
        // If the extra is missing, the remark falls back to empty, so the field starts blank.
        remark = intent.getStringExtra("remark") ?: ""
        findViewById<EditText>(R.id.remark_content).setText(remark)
        findViewById<TitleBar>(R.id.add_remak_title).setOnMenuClickListener {
            var intent = Intent()
            //回传结果
            intent.putExtra("remark", findViewById<EditText>(R.id.remark_content).text.toString())
            setResult(1023, intent)
            finish()

        }

    }
}
