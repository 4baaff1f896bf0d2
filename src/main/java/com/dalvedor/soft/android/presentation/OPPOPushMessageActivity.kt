/*
 * Rebuilds a PushModel from the separate extras of an OPPO push intent, routes it through
 * PushRouter tagged "oppo", then finishes without showing a layout.
 */
package com.dalvedor.soft.android.presentation

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dalvedor.module.sdk.domain.model.contract.PushModel
import com.dalvedor.soft.android.PushRouter

class OPPOPushMessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // code is required: if the extra is missing, this throws before the try block, so the
        // catch below does not handle it.
        val code = intent.getStringExtra("code")!!
        val pkHouse = intent?.getStringExtra("pkHouse")
        val userType = intent?.getStringExtra("userType")
        val pkUserFriend = intent?.getStringExtra("pkUserFriend")
        // A missing dalvedorLiveID becomes -1.
        val dalvedorLiveID = intent?.getIntExtra("dalvedorLiveID", -1)
        val subCode = intent?.getStringExtra("subCode")
        val date = intent?.getStringExtra("date")
        val beginDate = intent?.getStringExtra("beginDate")
        val endDate = intent?.getStringExtra("endDate")
        // A non-numeric userType, code or subCode, such as "12a", makes toInt throw. The exception
        // is only printed, routing is skipped and the activity still finishes. A null userType or
        // subCode is passed on as null.
        try {
            val pushModel = PushModel(userType?.toInt(),
                    code.toInt(),
                    pkHouse,
                    pkUserFriend,
                    dalvedorLiveID,
                    subCode?.toInt(),
                    date,
                    beginDate,
                    endDate)
            PushRouter.init("", "oppo", this, pushModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }
}
