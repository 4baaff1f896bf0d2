/*
 * Lets the user edit one piece of poster text and hands it back to the caller together with the
 * position it came with. enterActivity starts the screen for a result, passing the text and
 * position as extras. initView fills the field and opens the keyboard. Both the complete button
 * and a confirmed back dialog end in finishEdit, which returns RESULT_OK with the text and the
 * echoed position.
 */
package com.dalvedor.module.biz.mine.poster.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PosterEditWordActivity : BaseLoadingActivity() {

    /**
     * Defaults to an empty string when the extra is missing. It is the baseline that onBackPressed
     * compares against and the value returned when the user discards changes.
     */
    private val text by lazy { intent.getStringExtra("text") ?: "" }
    /**
     * Defaults to 0 when the extra is missing. This screen does not use it except to echo it back
     * in finishEdit.
     */
    private val position by lazy { intent.getIntExtra("position", 0) }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_poster_edit_word
    }

    override fun initView() {
        // The field stays empty for the 300 ms delay. If it was opened with non-empty text and
        // back is pressed in that window, "" differs from text and the discard dialog appears. The
        // coroutine runs on GlobalScope, so it is not tied to the activity's lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            val mEtPosterWord = findViewById<EditText>(R.id.mEtPosterWord)
            mEtPosterWord.setText(text)
            KeyBoardUtils.showSoftKeyboard(this@PosterEditWordActivity, mEtPosterWord)
        }
    }

    override fun initEvent() {
        findViewById<TitleBar>(R.id.mTitleBar).setOnBackClickListener {
            onBackPressed()
        }

        // The edit is saved only when a tap on the complete button is released.
        findViewById<TextView>(R.id.mTvComplete).setOnClickListener {

            finishEdit(findViewById<EditText>(R.id.mEtPosterWord).text.toString())
        }
    }

    override fun onBackPressed() {
        val content = findViewById<EditText>(R.id.mEtPosterWord).text.toString()
        // When the text is unchanged, the default back handling runs and finishEdit is not called.
        if (text != content) {
            val alertDialogFragment = AlertDialogFragment.newInstance(
                null, "是否退出编辑界面（信息不保存）",
                object : AlertDialogFragment.OnButtonClickListener {
                    override fun onPositiveClick(dialog: AlertDialogFragment) {
                        dialog.dismiss()
                        // Discarding still finishes with RESULT_OK, but it returns the original
                        // text rather than the edited one.
                        finishEdit(text)
                    }

                    override fun onNegativeClick(dialog: AlertDialogFragment) {
                        dialog.dismiss()
                    }
                })
            alertDialogFragment.show(supportFragmentManager, "simple_alert_dialog")
        } else {
            super.onBackPressed()
        }
    }

    private fun finishEdit(content: String) {
        val intentData = Intent().apply {
            putExtra("text", content)
            putExtra("position", position)
        }
        setResult(Activity.RESULT_OK, intentData)
        finish()
    }

    companion object {
        fun enterActivity(
            activity: Activity,
            text: String,
            position: Int,
            requestCode: Int
        ) {
            // The extra keys must match the ones read by the lazy text and position fields.
            val intent =
                Intent(activity, PosterEditWordActivity::class.java).apply {
                    putExtra("text", text)
                    putExtra("position", position)
                }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
