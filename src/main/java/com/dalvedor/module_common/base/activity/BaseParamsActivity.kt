package com.dalvedor.module_common.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvedor.module_common.utils.param.ParamsUtils

abstract class BaseParamsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields marked @BundleParams are filled from the intent extras before the subclass runs.
        if (openAutoBindParams()) {
            ParamsUtils.initWithActivity(this)
        }
    }

    protected open fun openAutoBindParams() = true

}
