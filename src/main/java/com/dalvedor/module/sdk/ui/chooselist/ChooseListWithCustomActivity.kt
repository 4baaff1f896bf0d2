/*
 * Lets the user pick one entry from a list of name/value pairs. In custom mode, an edit field acts
 * as an extra last choice holding free text. Callers start it through startActivity and, after the
 * title bar's confirm action, read the result extras "Name" and "Value". The current choice lives
 * in selectName and selectValue, which row clicks and the field's focus and text listeners all
 * write. The adapter highlights the row whose title equals selectName.
 */
package com.dalvedor.module.sdk.ui.chooselist

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.extensions.addAfterTextChangedListener
import com.dalvedor.module.sdk.ui.titlebar.TitleBar

/**
 * @desc 选择列表，最后一个里面自定义为输入状态
 */
class ChooseListWithCustomActivity : BaseLoadingActivity() {

    companion object {
        fun startActivity(
            context: Activity,
            title: String,
            source: ArrayList<SourceItem>,
            selected: String,
            requestCode: Int,
            custom: Boolean = true,
            textCount: Int = 12,
        ) {
            val intent = Intent(context, ChooseListWithCustomActivity::class.java).apply {
                putExtra("Title", title)
                SourceItem.putIntentExtra(this, "Source", source)
                putExtra("Select", selected)
                putExtra("Custom", custom)
                putExtra("TextCount", textCount)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * selectName decides the highlighted row; selectValue is what gets returned, empty if nothing
     * was chosen.
     */
    private var selectName = ""
    private var selectValue = ""

    override fun getLayoutId() = R.layout.module_sdk_layout_choose_list_custom

    override fun initView() {
        val etText = findViewById<EditText>(R.id.et_custom)
        val title = intent.getStringExtra("Title")
        val sourceList = SourceItem.getIntentExtra(intent, "Source")
        val select = intent.getStringExtra("Select")
        val isCustom = intent.getBooleanExtra("Custom", true)
        val textCount = intent.getIntExtra("TextCount", 12)
        // A preselected value is looked up by Value; if no row has it and custom mode is on, it
        // counts as earlier custom text. Example: select "abc" with no row valued "abc" fills the
        // field with "abc" and marks the custom row.
        if (!select.isNullOrEmpty()) {
            for (it in sourceList) {
                if (it.Value == select) {
                    this.selectValue = select
                    this.selectName = it.Name
                    break
                }
            }
            if (isCustom && this.selectValue.isEmpty()) {
                this.selectName = "自定义"
                this.selectValue = select
                // This runs before the text listener is attached below, so it does not fire it.
                etText.setText(select)
            }
        }

        // The custom row is appended after the lookup, so the preselected value is matched only
        // against the caller's rows.
        if (isCustom) {
            sourceList.add(SourceItem("自定义", ""))
        } else etText.visibility = View.GONE

        findViewById<TitleBar>(R.id.title_bar).apply {
            setTitleText(title)
            setMenuText("确定")
            setOnMenuClickListener {
                val intent = Intent().apply {
                    putExtra("Name", selectName)
                    putExtra("Value", selectValue)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        val adapter = CustomAdapter(sourceList.map {
            if (it.Name == "自定义") Item(1, it.Name, it.Value) else Item(0, it.Name, it.Value)
        })
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            selectName = item.title
            // Focusing the field also fires the focus listener; the text typed so far becomes the
            // value.
            if (item.title == "自定义") {
                etText.requestFocus()
                selectValue = etText.text.toString()
            } else selectValue = item.value
            // Rebinding every row moves the highlight from the old row to the new one.
            adapter.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.rv_common_choose_recycler_view_custom).adapter = adapter

        etText.filters = arrayOf(InputFilter.LengthFilter(textCount))
        // Focusing or typing switches the choice to the custom row, even when another row was
        // selected.
        etText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                selectName = "自定义"
                selectValue = etText.text.toString()
                adapter.notifyDataSetChanged()
            }
        }
        etText.addAfterTextChangedListener {
            selectName = "自定义"
            selectValue = etText.text.toString()
            adapter.notifyDataSetChanged()
        }
    }

    private data class Item(val type: Int, val title: String, val value: String) : MultiItemEntity {
        override fun getItemType(): Int = type
    }

    private inner class CustomAdapter(dataList: List<Item>) : BaseQuickAdapter<Item, BaseViewHolder>(
        R.layout.module_sdk_generic_item, dataList
    ) {
        override fun convert(helper: BaseViewHolder, item: Item) {
            helper.setText(R.id.tvName, item.title)
            // Highlight follows a title match, so the custom row is marked by its label whatever
            // text was typed.
            helper.setVisible(R.id.iv_generic_select, selectName == item.title)
            helper.setTextColor(R.id.tvName, ContextCompat.getColor(this@ChooseListWithCustomActivity, if (selectName == item.title) R.color.theme_color else R.color.text_black))
        }
    }
}
