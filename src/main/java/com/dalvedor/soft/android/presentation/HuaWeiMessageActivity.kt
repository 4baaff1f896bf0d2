/*
 * Receives a Huawei push tap, passes the intent's extraData string to PushRouter tagged "huawei",
 * then finishes without showing a layout.
 */
package com.dalvedor.soft.android.presentation

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dalvedor.soft.android.PushRouter

class HuaWeiMessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PushRouter.init(intent.getStringExtra("extraData"),
                "huawei", this)
        finish()
    }
}
