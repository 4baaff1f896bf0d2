/*
 * A dialog for editing a video title, shown full width at the bottom of the screen, with the title
 * field limited to 50 characters. The confirm button and the select-other view both pass the
 * clicked View to the one clickListener, so the host must tell them apart by view id. The host
 * sets text before the dialog starts, and onStart copies it into the field.
 */
package com.dalvedor.module.biz.house.douyin

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.DialogFragment

import com.dalvedor.module.biz.house.R

class EditTitleDialogFragment:DialogFragment() {
    /**
     * Stays null until onCreateView runs.
     */
    var editContent:EditText? = null
    var clickListener:((View)->Unit)? = null
    /**
     * Written into the field on every onStart, not only the first one.
     */
    var text=""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view=inflater.inflate(R.layout.module_house_layout_select_douyin_video_title,container,false)
        editContent=view.findViewById(R.id.et_video_title)
        editContent?.run {
            // Assigning filters replaces any filters the layout set, and input past 50 characters
            // is cut off.
            filters= arrayOf(InputFilter.LengthFilter(50))
        }

        view.findViewById<View>(R.id.bt_confirm).setOnClickListener {
            clickListener?.invoke(it)
        }
        view.findViewById<View>(R.id.tv_select_other).setOnClickListener {
            clickListener?.invoke(it)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null && dialog!!.window != null) {
            val window = dialog!!.window?:return
            val lp = window.attributes
            lp.run {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                windowAnimations= com.dalvedor.weixinrecorded.R.style.dialogAnim
            }
            // The changed attributes are assigned back to the window so that the new gravity,
            // width and animation take effect.
            window.attributes = lp
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            editContent?.setText(text)
        }
    }


}
