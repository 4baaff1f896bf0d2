/*
 * Lets the user pick one of eight preset intro lines or type a custom one of up to 25 characters,
 * returning the choice as the "intro" result. The adapter's index marks the chosen preset, and -1
 * means the custom field is chosen. changeEditCheckStatus keeps that index, the isChecked flag and
 * the custom icon in step. initData preselects from the incoming text, and the title-bar menu
 * reads back whichever option is active.
 */
package com.dalvedor.module.biz.house.houseposter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.houseposter.adapter.HouseIntroAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.KeyBoardUtils

class HouseEditIntroActivity : BaseLoadingActivity(), HouseIntroAdapter.OnItemClickListener {
    private lateinit var mAdapter: HouseIntroAdapter
    /**
     * Shared with the adapter; the menu handler may append the custom text so a single index
     * lookup serves both cases.
     */
    private val introList: MutableList<String> = mutableListOf()

    /**
     * True while the custom field is the chosen option; it stops repeat taps on the custom icon
     * from redoing the switch.
     */
    private var isChecked: Boolean = false

    private val text: String by lazy { intent.getStringExtra("text") ?: "" }
    private val templateId by lazy { intent.getIntExtra("templateId", 0) }

    companion object {
        /**
         * Started with request code 2; the chosen line comes back under the "intro" extra.
         */
        fun entryActivity(activity: Activity, text: String, templateId: Int) {
            activity.startActivityForResult(Intent(activity, HouseEditIntroActivity::class.java).apply {
                putExtra("text", text)
                putExtra("templateId", templateId)
            }, 2)
        }
    }

    override fun getLayoutId(): Int = R.layout.module_house_activity_edit_intro

    override fun initData(savedInstanceState: Bundle?) {
        introList.add("这里或许隐藏着您想要而不得见的，属于自己的住所")
        introList.add("学区房、临近地铁、许孩子一个未来，许你一个方便")
        introList.add("多渠道精挑细选，特意汇总，为您提供不一样的房源")
        introList.add("提供品质价优房源一直是我们的宗旨")
        introList.add("还不出手？还在等什么呢？现在观望，未来奢望！")
        introList.add("低价格、好户型、便利交通、适中楼层，为您奉上~")
        introList.add("此房只应天上有，人间哪得几回寻？请您细细浏览~")
        introList.add("新开楼盘、小区静谧、楼层适中、交通便利有学校")

        // Empty text selects the custom field, text equal to a preset selects that row, and any
        // other text is put in the custom field, which is then selected.
        if (TextUtils.isEmpty(text)) {
            changeEditCheckStatus(true)
        } else {
            if (introList.contains(text)) {
                mAdapter.index = introList.indexOf(text)
                mAdapter.notifyDataSetChanged()
            } else {
                findViewById<EditText>(R.id.mEtCustom).setText(text)
                changeEditCheckStatus(true)
            }
        }
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.mRvIntro).run {
            layoutManager = LinearLayoutManager(this@HouseEditIntroActivity)
            mAdapter = HouseIntroAdapter(introList)
            mAdapter.listener = this@HouseEditIntroActivity
            adapter = mAdapter
        }

        findViewById<EditText>(R.id.mEtCustom).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                
                // The LengthFilter caps input at 25, so the counter stays between 0 and 25; for
                // example, 7 characters shows 18.
                findViewById<TextView>(R.id.mTvCustomRemaining).text = (25 - length).toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })


        // 屏蔽空格输入
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source == " ") {
                ""
            } else null
        }

        // Setting filters replaces any already on the field, so the length cap is listed here
        // beside the space filter.
        findViewById<EditText>(R.id.mEtCustom).filters = arrayOf<InputFilter>(
            filter,
            InputFilter.LengthFilter(25)
        )

        // Returning false lets the editor still run its default action after the switch.
        findViewById<EditText>(R.id.mEtCustom).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                changeEditCheckStatus(true)
            }
            false
        }

        // Any tap on the field selects the custom option; returning false keeps normal focus and
        // cursor handling.
        findViewById<EditText>(R.id.mEtCustom).setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                changeEditCheckStatus(true)
            }
            false
        }

        findViewById<TitleBar>(R.id.mTitleBar).setOnMenuClickListener(object : TitleBar.OnMenuClickListener {
            override fun onClick() {
                // With the custom field chosen, its text, even if empty, is appended so the index
                // lookup below returns it.
                if (mAdapter.index == -1) {
                    introList.add(findViewById<EditText>(R.id.mEtCustom).text.toString())
                    mAdapter.index = introList.size - 1
                }
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("intro", introList[mAdapter.index])
                })
                finish()
            }
        })

        findViewById<ImageView>(R.id.mIvCustom).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isChecked) return
                changeEditCheckStatus(true)
                val editCustom = findViewById<EditText>(R.id.mEtCustom)
                KeyBoardUtils.showSoftKeyboard(this@HouseEditIntroActivity, editCustom)
            }

        })
    }

    /**
     * Adapter callback for a tapped preset row: deselects the custom field and hides the keyboard
     * if it is shown.
     */
    override fun onItemClick() {
        changeEditCheckStatus(false)

        val editCustom = findViewById<EditText>(R.id.mEtCustom)

        if (KeyBoardUtils.isShowKeyboard(this@HouseEditIntroActivity, editCustom)) {
            KeyBoardUtils.hideSoftKeyboard(this@HouseEditIntroActivity, editCustom)
        }
    }
    private fun changeEditCheckStatus(isChecked: Boolean) {
        if (isChecked) {
            // Rebinds only when a preset was actually selected.
            if (mAdapter.index != -1) {
                mAdapter.index = -1
                mAdapter.notifyDataSetChanged()
            }

            // Brings the custom field into view once it becomes the choice.
            findViewById<ScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
        }


        this.isChecked = isChecked
        findViewById<ImageView>(R.id.mIvCustom).setImageDrawable(ContextCompat.getDrawable(this,
            if (isChecked) R.drawable.icon_house_selected else R.drawable.icon_house_unselected)
        )
    }
}
