/*
 * Handles the delete confirmation dialog: positive calls the fragment's delete before closing it,
 * and negative only closes it.
 */
package com.dalvedor.soft.android.house

import com.dalvedor.module.sdk.ui.AlertDialogFragment

/**
 * 删除确认框的listener监听
 */
class DeleteDialogListener(private val fragment: HouseVideoFragment):AlertDialogFragment.OnButtonClickListener {
    override fun onPositiveClick(dialog: AlertDialogFragment) {
        fragment.delete()
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: AlertDialogFragment) {
        dialog.dismiss()
    }
}
