/*
 * Edits a house list title, prefilled from the "text" extra and capped at 12 characters, with a
 * label that shows how many characters remain. Spaces and line breaks are filtered out, and a
 * clear button empties the field. Tapping the title bar menu returns a non-empty title under
 * "title", while entryActivity opens the screen with request code 1.
 */
package com.dalvedor.module.biz.house.houseposter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import kotlinx.android.synthetic.main.module_house_activity_edit_title.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
自定义房源名称
 */
class HouseEditTitleActivity : BaseLoadingActivity() {
    /**
     * A missing extra becomes an empty string, so the remaining count starts at 12.
     */
    private val text by lazy {
        intent.getStringExtra("text") ?: ""
    }
    private val maxLength = 12

    override fun getLayoutId(): Int = R.layout.module_house_activity_edit_title

    override fun initView() {
        mEtTitle.setText(text)
        // Runs on the main dispatcher after a 300 ms pause, putting the cursor at the end of the
        // prefilled text before the field is focused and the keyboard is shown.
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            mEtTitle.setSelection(text.length)
            mEtTitle.isFocusable = true
            mEtTitle.isFocusableInTouchMode = true
            KeyBoardUtils.showSoftKeyboard(this@HouseEditTitleActivity, mEtTitle)
        }
        // Sets the initial count before the watcher exists, for example "abc" gives 9.
        mTvRemaining.text = "${maxLength - text.length}"
        mEtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Recounts the whole text after every change, so typing, deleting and the clear button
            // all update the label, for example 5 characters shows 7.
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                mTvRemaining.text = "${maxLength - length}"
            }
        })
        // Drops typed spaces and line breaks
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source == " " || source.toString().contentEquals("\n")) {
                return@InputFilter ""
            }
            // Returning null keeps the typed input as it is, while the empty string above replaces
            // it with nothing.
            null
        }
        // The space filter runs first, and then LengthFilter stops input at maxLength.
        mEtTitle.filters = arrayOf(filter, InputFilter.LengthFilter(maxLength))
        mIvClear.setOnClickListener {
            mEtTitle.setText("")
        }
        mTitleBar.setOnMenuClickListener(object : TitleBar.OnMenuClickListener {
            override fun onClick() {
                // A blank title is blocked with a toast, and no result is set.
                if (TextUtils.isEmpty(mEtTitle.text)) {
                    ToastUtils.showCenterShortToast(this@HouseEditTitleActivity, "请编辑房源单名称")
                    return
                }
                val intent = Intent()
                intent.putExtra("title", mEtTitle.text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    /**
     * Nothing is loaded here because all setup happens in initView.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    companion object {
        fun entryActivity(activity: Activity, text: String) {
            val intent = Intent(activity, HouseEditTitleActivity::class.java)
            intent.putExtra("text", text)
            activity.startActivityForResult(intent, 1)
        }
    }
}
