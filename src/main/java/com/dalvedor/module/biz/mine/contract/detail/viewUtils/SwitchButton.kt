package com.dalvedor.module.biz.mine.contract.detail.viewUtils

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

/**
 * On/off switch of the split settings. Unlike module.sdk's three-part SwitchButton it has a
 * checked state, which its callers read and set through isChecked.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs)
