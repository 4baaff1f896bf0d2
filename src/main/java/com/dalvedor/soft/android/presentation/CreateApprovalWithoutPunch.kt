/*
 * Parameterless callback that calls createApproval(-1) on the activity it was constructed with.
 */
package com.dalvedor.soft.android.presentation

import kotlin.jvm.internal.Lambda

internal class CreateApprovalWithoutPunch(private val activity: AddSurveyActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.createApproval(-1)
    }

}
