/*
 * Shows a title and a description passed in through the intent extras title and desc, with a back
 * icon that calls onBackPressed.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

//描述
class DescriptionActivity : BaseLoadingActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_house_housedetail_description
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra yields null, and the TextView then shows empty text.
        val desc = intent.getStringExtra("desc")
        val title = intent.getStringExtra("title")
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvDescription).text = desc
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.ivBack).setOnShakeLessClickListener {
            onBackPressed()
        }
    }

    /**
     * All view work happens in initData, so this stays empty.
     */
    override fun initView() {
    }
}
