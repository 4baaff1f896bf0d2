package com.dalvedor.soft.android.house

import com.dalvedor.module.sdk.ui.AlertDialogFragment

/**
 * Confirm-dialog listener where positive deletes through the owner fragment and negative only
 * dismisses.
 */
class ImageDeleteClickListener internal constructor(
    private val owner: HouseStaticImageFragment
) : AlertDialogFragment.OnButtonClickListener {
    override fun onPositiveClick(dialog: AlertDialogFragment) {
        // Deletion runs before the dialog is dismissed.
        owner.delete()
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: AlertDialogFragment) {
        dialog.dismiss()
    }
}
