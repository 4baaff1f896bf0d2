/*
 * Stateless callback that dismisses the MaterialDialog it is given, so one shared object serves
 * every use.
 */
package com.dalvedor.soft.android.presentation

import com.afollestad.materialdialogs.MaterialDialog

import kotlin.jvm.internal.Lambda

internal object AddSurveyDismissDialog : Lambda<Unit>(1), (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }

}
