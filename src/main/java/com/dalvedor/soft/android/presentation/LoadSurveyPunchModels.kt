/*
 * Callback that requests punch models for the session user at the activity's address, skipped when
 * signViewModel is null.
 */
package com.dalvedor.soft.android.presentation

import com.dalvedor.module.sdk.setting.Session

import kotlin.jvm.internal.Lambda

internal class LoadSurveyPunchModels(private val activity: AddSurveyActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.signViewModel?.getPunchModels(Session.getPKUser(), activity.address)
    }

}
