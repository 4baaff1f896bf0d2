package com.dalvedor.module.sdk.ui

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

/**
 * 创建后立即显示的列表对话框，点击某项回调 (dialog, itemView, text, position)，点击后对话框关闭
 */
class DalvedorListDialog(
    context: Context,
    items: List<CharSequence>,
    selection: (dialog: MaterialDialog, itemView: View?, text: CharSequence, position: Int) -> Unit
) {
    private val mDialog = MaterialDialog(context)
        .listItems(items = items, waitForPositiveButton = false) { dialog, index, text ->
            selection(dialog, null, text, index)
        }

    init {
        mDialog.show()
    }
}
