/*
 * Wraps the visit-customer layout and lets the user either pick an existing demand or, when free
 * entry is allowed, type a name and phone. setAllowFree decides whether the radio group is shown,
 * and the radio group sets isFree and swaps which fields are visible. initDemandInfo fills the
 * fields according to isFree, so the mode should be settled before it is called. getDemandInfo
 * reads the result back, and three callbacks report taps, mode changes and debounced text entry to
 * the host.
 */
package com.dalvedor.module.biz.house.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalvedor.module.biz.house.databinding.LayoutVisitCustomerViewBinding
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

/**
 * 带看管客视图
 */
class VisitCustomerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mBinding =
        LayoutVisitCustomerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Invoked when either the summary text or the demand info row is tapped, through the
     * shake-less click listener.
     */
    var onDemandNumberClick: (() -> Unit)? = null
    var onRadioButtonChanged: ((Boolean) -> Unit)? = null
    var onTextChanged: (() -> Unit)? = null
    /**
     * Name and phone last passed to initDemandInfo; getDemandInfo returns these when not in free
     * mode.
     */
    private var name: String = ""
    private var phone: String = ""
    private var isFree: Boolean  = false

    init {
        mBinding.tvVisitCustomer.setOnShakeLessClickListener {
            onDemandNumberClick?.invoke()
        }
        mBinding.rgManager.setOnCheckedChangeListener { _, checkedId ->
            initRadioGroup(checkedId)
            onRadioButtonChanged?.invoke(isFree)
        }
        mBinding.llDemandInfo.setOnShakeLessClickListener {
            onDemandNumberClick?.invoke()
        }
        // 姓名和电话共用同一个监听，停止输入后延迟检查两者是否都已填写
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Cancels any pending check, so the check runs once, a second after the last edit
                // in either field; typing three characters quickly posts three times, but only the
                // last check survives.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    val name = mBinding.etDemandName.text.toString()
                    val phone = mBinding.etDemandPhone.text.toString()
                    if (name.isNotEmpty() && phone.isNotEmpty()) {
                        // The qualifier is needed because the watcher has its own onTextChanged
                        // method, which would otherwise shadow the view's callback property.
                        this@VisitCustomerView.onTextChanged?.invoke()
                    }
                }, delayMillis)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        mBinding.etDemandName.addTextChangedListener(watcher)
        mBinding.etDemandPhone.addTextChangedListener(watcher)
    }

    /**
     * Initialized after the init block, which works because the watcher only reads handler and
     * delayMillis when text changes, after construction has finished.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis = 1000L  // 1秒延迟

    fun setAllowFree(allowFree: Boolean) {
        mBinding.view.visibility = if (allowFree) View.VISIBLE else View.GONE
        mBinding.tvVisitCustomer.visibility = if (allowFree) View.GONE else View.VISIBLE
        mBinding.ivArrow.visibility = if (allowFree) View.GONE else View.VISIBLE
        mBinding.llVisitDemand.visibility = if (allowFree) View.VISIBLE else View.GONE
        mBinding.viewManager.visibility = if (allowFree) View.VISIBLE else View.GONE
        mBinding.rgManager.visibility = if (allowFree) View.VISIBLE else View.GONE
        // When this changes the checked button, rgManager's listener runs, updating isFree and the
        // field visibility and notifying onRadioButtonChanged.
        mBinding.rbFree.isChecked = allowFree
    }

    /**
     * rbHave shows the demand summary row and hides the name and phone inputs; any other id,
     * including rbFree, does the reverse.
     */
    private fun initRadioGroup(checkedId: Int) {
        isFree = checkedId == mBinding.rbFree.id
        mBinding.llDemandInfo.visibility =
            if (checkedId == mBinding.rbHave.id) View.VISIBLE else View.GONE
        mBinding.llDemandName.visibility =
            if (checkedId == mBinding.rbHave.id) View.GONE else View.VISIBLE
        mBinding.view2.visibility =
            if (checkedId == mBinding.rbHave.id) View.GONE else View.VISIBLE
        mBinding.llDemandPhone.visibility =
            if (checkedId == mBinding.rbHave.id) View.GONE else View.VISIBLE
    }

    fun initDemandInfo(demandNumber: String, demandName: String, demandPhone: String) {
        this.name = demandName
        this.phone = demandPhone
        // In free mode the values go into the inputs, which also triggers the debounced watcher.
        // Otherwise they become a label: number 12 with an empty name gives "[12] 客户", and an
        // empty number leaves a leading space before the name.
        if (isFree) {
            mBinding.etDemandName.setText(demandName)
            mBinding.etDemandPhone.setText(demandPhone)
        } else {
            val name = if (TextUtils.isEmpty(demandName)) "客户" else demandName
            val number = if (TextUtils.isEmpty(demandNumber)) "" else {
                "[$demandNumber]"
            }
            mBinding.tvVisitCustomer.text = "$number $name"
            mBinding.tvDemandInfo.text = "$number $name"
        }

    }

    /**
     * Returns whether the entry is complete, plus the name and phone. In free mode these are the
     * trimmed inputs, and both must be non-empty. Otherwise they are the values stored by
     * initDemandInfo, and completeness depends only on the summary text being non-empty.
     */
    fun getDemandInfo(): Triple<Boolean, String, String> {
        val nameContent = if (isFree) {
            mBinding.etDemandName.text.toString().trim()
        } else {
            name
        }
        val phoneContent = if (isFree) {
            mBinding.etDemandPhone.text.toString().trim()
        } else {
            phone
        }
        val result = if (isFree) {
            !TextUtils.isEmpty(nameContent) && !TextUtils.isEmpty(phoneContent)
        } else {
            !TextUtils.isEmpty(mBinding.tvVisitCustomer.text)
        }
        return Triple(result, nameContent, phoneContent)
    }

}
