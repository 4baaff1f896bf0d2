/*
 * Fragment base that, in onCreate after the superclass call, passes itself to
 * ParamsUtils.initWithFragment unless a subclass overrides openAutoBindParams to return false.
 */
package com.dalvedor.module_common.base.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalvedor.module_common.utils.param.ParamsUtils

abstract class BaseParamsFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (openAutoBindParams()) {
            ParamsUtils.initWithFragment(this)
        }
    }

    protected open fun openAutoBindParams() = true

}
