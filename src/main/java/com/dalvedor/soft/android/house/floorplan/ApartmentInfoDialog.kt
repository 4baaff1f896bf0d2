/*
 * Shows a centred, full-width dialog that lets the user review and edit a floor plan's area and
 * its room, hall and toilet counts beside the plan image. A caller builds it with newInstance,
 * which stores every value as a string argument, and must register a callback with
 * setOnClickListener before the confirm button is tapped. onViewCreated reads the arguments back
 * into the edit fields and sets input limits on them. On confirm it parses each field into
 * numbers, hands them to the callback in the order area, rooms, halls, toilets, and dismisses the
 * dialog.
 */
package com.dalvedor.soft.android.house.floorplan

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.extensions.loadImg
import com.dalvedor.module.sdk.extensions.setDecimalDigital
import com.dalvedor.module.sdk.extensions.setNumberRange
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.dynamic.R as DynamicR

/**
 * 户型信息
 */
class ApartmentInfoDialog : DialogFragment() {
    /**
     * Must be set before confirm is tapped, because the click handler dereferences it with !!. Its
     * arguments come in the order area, room count, hall count, toilet count, which is not the
     * order newInstance takes them.
     */
    var listener: ((Double, Int, Int, Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.module_fragment_apartment_info_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window only exist once the fragment has built them, so the window
        // attributes are applied here rather than in onCreateView.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.apply {
                val params = attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER
                attributes = params
                dialog!!.setCancelable(true)
                // Replaces the default window background with a transparent one, so only what the
                // inflated layout draws is visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These keys must match the ones written in newInstance; a missing key yields null, and
        // setText(null) leaves the field empty.
        val area = arguments?.getString("area")
        val roomCount = arguments?.getString("roomCount")
        val hallCount = arguments?.getString("hallCount")
        val toiletCount = arguments?.getString("toiletCount")
        val imgPath = arguments?.getString("imgPath")

        val ivCommunityPic = requireView().findViewById<ImageView>(R.id.ivCommunityPic)
        // The stored image path is relative: it is joined to Constants.FILE_SERVER, and
        // icon_house_default is passed as the fallback drawable.
        ivCommunityPic.loadImg(Constants.FILE_SERVER + imgPath, DynamicR.drawable.icon_house_default)

        requireView().findViewById<EditText>(R.id.etRoomCount).setText(roomCount)
        requireView().findViewById<EditText>(R.id.etHallCount).setText(hallCount)
        requireView().findViewById<EditText>(R.id.etToiletCount).setText(toiletCount)
        requireView().findViewById<EditText>(R.id.etArea).setText(area)
        requireView().findViewById<EditText>(R.id.etArea).setDecimalDigital()

        // The bounds passed here are 0–15 for rooms and 0–9 for halls and toilets.
        requireView().findViewById<EditText>(R.id.etRoomCount).setNumberRange(0, 15)
        requireView().findViewById<EditText>(R.id.etHallCount).setNumberRange(0, 9)
        requireView().findViewById<EditText>(R.id.etToiletCount).setNumberRange(0, 9)

        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // An empty field becomes 0 or 0.0; otherwise the text is parsed, so "85.5" becomes
            // 85.5 and "3" becomes 3.
            listener!!(
                if (requireView().findViewById<EditText>(R.id.etArea).text.toString().isNotEmpty()) requireView().findViewById<EditText>(R.id.etArea).text.toString().toDouble() else 0.0,
                if (requireView().findViewById<EditText>(R.id.etRoomCount).text.toString().isNotEmpty()) requireView().findViewById<EditText>(R.id.etRoomCount).text.toString().toInt() else 0,
                if (requireView().findViewById<EditText>(R.id.etHallCount).text.toString().isNotEmpty()) requireView().findViewById<EditText>(R.id.etHallCount).text.toString().toInt() else 0,
                if (requireView().findViewById<EditText>(R.id.etToiletCount).text.toString().isNotEmpty()) requireView().findViewById<EditText>(R.id.etToiletCount).text.toString().toInt() else 0
            )
            // The dialog closes only after the callback has returned.
            dismiss()
        }
    }

    fun setOnClickListener(listener: (Double, Int, Int, Int) -> Unit) {
        this.listener = listener
    }

    companion object {
        const val TAG = "ApartmentInfoDialog"
        /**
         * Every value is passed as a string, including area, and the image path comes first here
         * but is not one of the values passed to the callback.
         */
        fun newInstance(imgPath: String, roomCount: String, hallCount: String, toiletCount: String, area: String) = ApartmentInfoDialog().apply {
            arguments = Bundle().apply {
                putString("imgPath", imgPath)
                putString("roomCount", roomCount)
                putString("hallCount", hallCount)
                putString("toiletCount", toiletCount)
                putString("area", area)
            }
        }
    }
}
