/*
 * Shows a text message in a full-screen, white, slightly translucent dialog that closes when its
 * container is tapped. newInstance puts the text in the arguments bundle under "info".
 * onViewCreated reads it back into the layout's text view, using an empty string when it is
 * absent. onStart sizes and styles the window. Create the dialog through newInstance, because the
 * text travels only in the arguments.
 */
package com.dalvedor.module.biz.house.list

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.biz.house.R

class DoubleClickDialog : DialogFragment(){

    companion object {
        fun newInstance(info: String):DoubleClickDialog{
            val itemDialog = DoubleClickDialog()
            val bundle = Bundle()
            bundle.putString("info",info)
            itemDialog.arguments = bundle
            return itemDialog
        }
    }
    lateinit var info:String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.module_house_double_dialog, container, false)

    }

    override fun onStart() {
        super.onStart()
        // Skipped when the fragment has no dialog or window; alpha 0.9 makes the whole window
        // slightly see-through.
        if (dialog != null && dialog!!.window != null) {
            val window = dialog!!.window!!
            val lp = window.attributes
            lp.alpha = 0.9f
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
            dialog!!.setCancelable(true)
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        info = arguments?.getString("info")?:""
        getView()!!.findViewById<TextView>(R.id.tvInfo).text = info
        getView()!!.findViewById<LinearLayout>(R.id.llContainer).setOnClickListener{dismiss()}
    }
}
