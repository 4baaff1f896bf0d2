/*
 * A dialog callback that puts input focus back on the text box of the contract number field in the
 * fragment's view, making it focusable again before asking for focus.
 */
package com.dalvedor.module.biz.mine.contract.edit.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView

class ContractNumberFocusAction(
    private val fragment: EditContractInfoFragment
) : (MaterialDialog) -> Unit {

    override operator fun invoke(it: MaterialDialog) {
        // Each step looks the field up again and throws if the fragment has no view yet or no
        // longer has one; clearing focus first lets requestFocus take effect anew.
        fragment.view!!.findViewById<ContractItemEditorView>(R.id.mCvNumber).editTextView.clearFocus()
        fragment.view!!.findViewById<ContractItemEditorView>(R.id.mCvNumber).editTextView.isFocusable = true
        fragment.view!!.findViewById<ContractItemEditorView>(R.id.mCvNumber).editTextView.isFocusableInTouchMode = true
        fragment.view!!.findViewById<ContractItemEditorView>(R.id.mCvNumber).editTextView.requestFocus()
    }
}
