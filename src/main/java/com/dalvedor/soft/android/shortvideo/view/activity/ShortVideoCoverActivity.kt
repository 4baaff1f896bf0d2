/*
 * Lets the user pick a text cover from ShareTextUtils.covers() and toggle a description checkbox,
 * then returns both choices to the caller as an activity result. The starting selection comes from
 * the intent extra, and the checkbox starts from a per-user preference that defaults to checked.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.utils.ShareTextUtils
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.view.adapter.ShortVideoCoverAdapter
import kotlinx.android.synthetic.main.activity_short_video_cover.*

class ShortVideoCoverActivity : BaseLoadingActivity() {

    override fun getLayoutId(): Int = R.layout.activity_short_video_cover

    private val adapter = ShortVideoCoverAdapter()

    override fun initView() {
        rvList.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Defaults to -1 when the caller sends no position, and that value is passed to setSelect
        // unchanged.
        val position = intent.getIntExtra(KEY_TEXT_COVER_POSITION, -1)
        // The preference key is the checked-key constant followed by the current user's code, so
        // each user keeps a separate setting.
        val checked = SharedPrefUtils.getBoolean(this, KEY_TEXT_COVER_CHECKED + Session.getPKUser(), true)
        cbDesc.isChecked = checked

        adapter.setNewData(ShareTextUtils.covers())
        adapter.setSelect(position)
    }

    override fun initEvent() {
        tvSelect.setOnShakeLessClickListener {
            val intent = Intent()
            // The result reuses the same keys the caller uses for input, so one pair of constants
            // carries data both ways.
            intent.putExtra(KEY_TEXT_COVER_CHECKED, cbDesc.isChecked)
            intent.putExtra(KEY_TEXT_COVER_POSITION, adapter.getSelect())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        adapter.setOnItemShakeLessClickListener { _, position ->
            adapter.setSelect(position)
        }
    }

    companion object {
        const val KEY_TEXT_COVER_CHECKED = "text_cover_checked2"
        const val KEY_TEXT_COVER_POSITION = "text_cover_position2"
    }
}
