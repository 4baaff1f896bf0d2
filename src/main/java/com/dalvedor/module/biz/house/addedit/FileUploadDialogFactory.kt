/*
 * Builds a new FileUploadDialog each time it is invoked, so every caller gets its own instance.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.android.ui.widget.FileUploadDialog

internal object FileUploadDialogFactory : Function0<FileUploadDialog> {

    override fun invoke(): FileUploadDialog = FileUploadDialog.newInstance()
}
