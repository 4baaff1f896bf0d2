/*
 * Shows a centered, full-width dialog comparing two people, each written as name:cellphone, with
 * one button that closes it. newInstance stores the list in the fragment arguments under a fixed
 * key, and onViewCreated reads it back from there, so the data survives fragment recreation. A
 * fragment built without newInstance has null arguments and fails at the non-null assertion.
 */
package com.dalvedor.module.sdk.ui.demandDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.sdk.R

class CheckDuplicatedDialog : DialogFragment() {

    lateinit var duplicatesModel: ArrayList<DemandDuplicatesModel>

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.module_sdk_check_duplicate_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Sizing runs in onStart, once the dialog window exists. The transparent background leaves
        // only the inflated layout's own background visible.
        dialog?.takeIf { it.window != null }?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Entry 0 is shown as the selected person and entry 1 as the duplicate, so the list must
        // hold at least two items.
        duplicatesModel = arguments!!.getParcelableArrayList<DemandDuplicatesModel>("duplicatesModel")!!
        requireView().findViewById<TextView>(R.id.tvSelectedPeople).text =
                duplicatesModel[0].name + ":" + duplicatesModel[0].cellphone
        requireView().findViewById<TextView>(R.id.tvDuplicatePeople).text =
                duplicatesModel[1].name + ":" + duplicatesModel[1].cellphone
        requireView().findViewById<TextView>(R.id.tv_cancle_btn)
                .setOnClickListener {
                    dismiss()
                }
    }

    companion object {
        fun newInstance(duplicatesModel: ArrayList<DemandDuplicatesModel>) =
                CheckDuplicatedDialog().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("duplicatesModel", duplicatesModel)
                    }
                }
    }

}
