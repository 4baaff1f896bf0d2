/*
 * Shared callback that only dismisses whichever MaterialDialog it receives.
 */
package com.dalvedor.module.biz.house.housedetail.handlers

import com.afollestad.materialdialogs.MaterialDialog

internal val DismissUnRecordDialog: (MaterialDialog) -> Unit = { it.dismiss() }
