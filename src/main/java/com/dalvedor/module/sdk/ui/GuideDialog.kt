/*
 * Shows a full-screen guide image with a close button as a dialog fragment. onCreateView inflates
 * the layout and keeps its root view, onActivityCreated strips the window frame, and onViewCreated
 * picks the image and wires the button. An explicit drawable resource set through setGuideImgRes
 * takes priority over the GuideType chosen through setGuideImgType. Both setters also write to the
 * arguments bundle, so the choice is read back when the fragment is rebuilt. They must run before
 * the view is created, because onViewCreated reads the values once.
 */
package com.dalvedor.module.sdk.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.sdk.R

open class GuideDialog : DialogFragment() {
    /**
     * Each value maps to one built-in guide drawable in onViewCreated; it is used only when no
     * explicit image resource is set.
     */
    enum class GuideType { HouseList, HousePoster, SocialShare }

    protected var mActivity: Activity? = null
    private lateinit var mRootView : View
    private var mGuideImgType = GuideType.HouseList
    /**
     * 0 means no explicit image, so onViewCreated falls back to mGuideImgType.
     */
    private var mGuideImgRes: Int = 0
    private var mCloseListener: View.OnClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(setLayoutId(), container, false)
        mRootView = rootView
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A transparent background, MATCH_PARENT layout and zero decor padding let the guide
        // layout cover the whole screen with no dialog frame around it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image choice is kept in the arguments, so a fragment recreated by the system reads it back.
        arguments?.let {
            // The current field is the default, so a missing key keeps whatever was set directly
            // on this instance.
            mGuideImgRes = it.getInt(KEY_GUIDE_IMG_RES, mGuideImgRes)
            mGuideImgType = it.getSerializable(KEY_GUIDE_IMG_TYPE) as? GuideType ?: mGuideImgType
        }
        val guideImageView = mRootView.findViewById<ImageView>(R.id.ivGuide)
        // A non-zero explicit resource wins; the enum mapping below runs only when none was given.
        if (mGuideImgRes != 0) {
            guideImageView.setImageResource(mGuideImgRes)
        } else {
            val guideImgId = when (mGuideImgType) {
                GuideType.HouseList -> R.drawable.bg_house_list_wechat_circle_tip
                GuideType.HousePoster -> R.drawable.bg_house_poster_wechat_circle_tip
                GuideType.SocialShare -> R.drawable.bg_house_share_wechat_circle_tip
            }
            guideImageView.setImageResource(guideImgId)
        }
        val btn = mRootView.findViewById<Button>(R.id.btCloseGuide)
        // With no listener set (none survives recreation), the close button just dismisses the dialog.
        btn.setOnClickListener(mCloseListener ?: View.OnClickListener { dismiss() })
    }

    fun setGuideImgRes(imgRes: Int) {
        mGuideImgRes = imgRes
        // Creates the bundle if absent and adds the key, so the value is restored with the
        // fragment.
        arguments = (arguments ?: Bundle()).apply { putInt(KEY_GUIDE_IMG_RES, imgRes) }
    }

    fun setGuideImgType(type: GuideType) {
        mGuideImgType = type
        arguments = (arguments ?: Bundle()).apply { putSerializable(KEY_GUIDE_IMG_TYPE, type) }
    }

    fun setCloseListener(listener: View.OnClickListener) {
        // The listener is attached only once, in onViewCreated, so it must be set before the view
        // is created to take effect.
        mCloseListener = listener
    }

    private fun setLayoutId(): Int {
        return R.layout.dialog_guide
    }

    companion object {
        private const val KEY_GUIDE_IMG_RES = "guideImgRes"
        private const val KEY_GUIDE_IMG_TYPE = "guideImgType"

        /**
         * Returns a dialog with no arguments; configure it through the setters before showing it.
         */
        fun newInstance(): GuideDialog {
            return GuideDialog()
        }
    }
}
