/*
 * Edits a photo remark for one list position and returns it to the calling screen. entryActivity
 * starts it for a result with the position and the current text. initView preloads that text,
 * shows the keyboard, and wires the title-bar menu to send back positionBack and the trimmed
 * remark with RESULT_OK. A layout listener shows the label bar only while the soft keyboard is up.
 * The back key is consumed, so the screen does not close on back.
 */
package com.dalvedor.soft.android.keymanagement.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.dalvedor.module.biz.message.emaildetail.utils.NavigationBarUtils
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.presentation.R
import kotlinx.android.synthetic.main.module_app_activity_remark_key.*

class RemarkKeyActivity : BaseLoadingActivity() {

    // Bottom edge of the visible frame at the last layout pass; it starts at 0, so the first
    // layout pass always runs the keyboard check.
    private var usableHeightPrevious = 0

    private val position by lazy { intent.getIntExtra("position", -1) }
    private val text by lazy { intent.getStringExtra("text") ?: "" }

    companion object {
        fun entryActivity(activity: Activity, position: Int, text: String, requestCode: Int) {
            val intent = Intent(activity, RemarkKeyActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("text", text)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_app_activity_remark_key
    }

    override fun initView() {
        setDispatchTouchHideSoftKeyboard(false)
        mTitleBar.setBackImageDrawable(null)
        // Blank or whitespace-only input shows a toast and keeps the screen open; otherwise the
        // caller gets the position, which is -1 if none was passed, and the trimmed remark.
        mTitleBar.setOnMenuClickListener {
            val remark = mEtRemark.text.toString().trim()
            if (TextUtils.isEmpty(remark)) {
                ToastUtils.showShortMsg(this, "请填写照片备注信息！")
                return@setOnMenuClickListener
            }

            val intent = Intent()
            intent.putExtra("positionBack", position)
            intent.putExtra("remark", remark)
            setResult(RESULT_OK, intent)
            finish()
        }

        mEtRemark.setText(text)
        mEtRemark.setSelection(text.length)
        mEtRemark.isFocusable = true
        mEtRemark.isFocusableInTouchMode = true

        mEtRemark.viewTreeObserver
            .addOnGlobalLayoutListener {
                val r = Rect()
                //r will be populated with the coordinates of your view that area still visible.
                window.decorView.getWindowVisibleDisplayFrame(r)

                val rHeight = window.decorView.rootView.height
                // Layout callbacks fire often, so the keyboard check runs only when the visible
                // bottom edge has moved since the last pass.
                if (r.bottom != usableHeightPrevious) {
                    // Example: a root height of 2000, a visible bottom of 1100 and a navigation
                    // bar of 100 give 800, which is above 2000 / 5 = 400, so the bar is shown; a
                    // bottom of 1900 gives 0 and hides it.
                    val softKeyBoardHeight =
                        rHeight - r.bottom - NavigationBarUtils.getNavigationBarHeightIfRoom(this)
                    // if more than ( 1 / 5 ) of the screen, its probably a keyboard...
                    if (softKeyBoardHeight > rHeight / 5) {
                        //在这里编写键盘打开后的逻辑,我会让在键盘上面显示图片编辑栏
                        mLlNoteLabelBar.visibility = View.VISIBLE
                    } else {
                        // Keyboard probably just became hidden 键盘隐藏
                        mLlNoteLabelBar.visibility = View.GONE
                    }

                    usableHeightPrevious = r.bottom
                }
            }

        KeyBoardUtils.showSoftKeyboard(this, mEtRemark)

        initNoteLabelBarEvent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)

    }

    // Every child of the label bar is cast to TextView; tapping one replaces the whole remark with
    // that label's text and puts the cursor at its end.
    private fun initNoteLabelBarEvent() {
        val count = mLlNoteLabelBar.childCount
        for (i in 0 until count) {
            val textView = mLlNoteLabelBar.getChildAt(i) as TextView
            textView.setOnClickListener {
                val noteText = textView.text.toString()
                this@RemarkKeyActivity.mEtRemark.setText(noteText)
                this@RemarkKeyActivity.mEtRemark.setSelection(noteText.length)
            }
        }
    }
}
