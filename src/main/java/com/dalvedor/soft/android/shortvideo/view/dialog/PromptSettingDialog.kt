/*
 * Wraps a bottom sheet holding two SeekBars and cancel and confirm icons, and forwards each event
 * to optional lambda fields that the caller sets. The constructor only creates the sheet.
 * createDialog must run next, because it inflates the layout and wires the listeners, and show and
 * every setter depend on the lateinit view. createDialog returns this, so calls can be chained.
 * The setters look each view up by id on every call, and several of them target the same SeekBars
 * that initView stores.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.dalvedor.soft.android.Presentation.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class PromptSettingDialog(val activity: Activity) {

	private lateinit var dialog: BottomSheetDialog

	private lateinit var view: View

	var onCancelListener: (() -> Unit)? = null
	var onConfirmListener: (() -> Unit)? = null
	var onRateChangedListener: ((Int) -> Unit)? = null
	var onSizeChangedListener: ((Int) -> Unit)? = null

	private var seekBarRate: SeekBar? = null
	private var seekBarSize: SeekBar? = null

	init {
		if (!this::dialog.isInitialized || activity != dialog.ownerActivity) {
			// Creates the sheet with the dim bottom-sheet style, which every later call reuses.
			dialog = BottomSheetDialog(activity, com.dalvedor.dynamic.R.style.BottomSheetDimDialog)
		}
	}

	fun createDialog(): PromptSettingDialog {
		// Back press and outside taps are disabled, so only the cancel or confirm icon can close
		// the sheet.
		dialog.setCancelable(false)
		dialog.setCanceledOnTouchOutside(false)
		view =
			LayoutInflater.from(activity).inflate(R.layout.layout_prompt_setting_dialog_bottom, null)
		dialog.setContentView(view)
		initView()

		return this
	}

	private fun initView() {
		view.findViewById<ImageView>(com.dalvedor.dynamic.R.id.ivCancel).setOnClickListener {
			// The caller's callback runs before the dismissal, while the sheet is still showing.
			onCancelListener?.invoke()
			dialog.dismiss()
		}
		view.findViewById<ImageView>(com.dalvedor.dynamic.R.id.ivConfirm).setOnClickListener {
			onConfirmListener?.invoke()
			dialog.dismiss()
		}

		seekBarRate = view.findViewById(R.id.seekBarRate)
		seekBarSize = view.findViewById(com.dalvedor.dynamic.R.id.seekBarSize)

		seekBarRate?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				// This fires on every progress change, including programmatic ones from
				// initSeekBar or setFirstSeekBarValue, because fromUser is ignored, so callers
				// also receive the values they set themselves.
				onRateChangedListener?.invoke(progress)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {
			}

			override fun onStopTrackingTouch(seekBar: SeekBar) {
			}

		})

		seekBarSize?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				onSizeChangedListener?.invoke(progress)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {
			}

			override fun onStopTrackingTouch(seekBar: SeekBar) {
			}

		})


	}

	/**
	 * The Float is truncated toward zero, so 2.9f becomes progress 2. Before createDialog both
	 * bars are null and nothing happens.
	 */
	fun initSeekBar(first: Int, second: Float) {
		seekBarRate?.progress = first
		seekBarSize?.progress = second.toInt()
	}

	fun show() {
		// Does nothing if the activity is already finishing, so a late call shows no sheet.
		if (!activity.isFinishing) {
			dialog.show()
		}
	}

	/**
	 * This and the setters below read the lateinit view, so they throw if called before
	 * createDialog.
	 */
	fun setFirstSeekBarTitle(title: String) {
		view.findViewById<TextView>(R.id.tvRateTitle).text = title
	}

	fun setCancelButtonShow(show: Boolean) {
		view.findViewById<ImageView>(com.dalvedor.dynamic.R.id.ivCancel).visibility = if (show) View.VISIBLE else View.GONE
	}

	fun setFirstSeekBarRateSlowText(text: String) {
		view.findViewById<TextView>(R.id.tvRateSlow).text = text
	}

	fun setFirstSeekBarRateFastText(text: String) {
		view.findViewById<TextView>(R.id.tvRateFast).text = text
	}

	fun setFirstSeekBarMaxValue(value: Int) {
		view.findViewById<SeekBar>(R.id.seekBarRate).max = value
	}

	fun setFirstSeekBarValue(value: Int) {
		// Sets the same bar as the first value of initSeekBar, so onRateChangedListener fires as
		// well.
		view.findViewById<SeekBar>(R.id.seekBarRate).progress = value
	}

	fun setSecondSeekBarTitle(title: String) {
		view.findViewById<TextView>(R.id.tvSizeTitle).text = title
	}

	fun setSecondSeekBarRateSlowText(text: String) {
		view.findViewById<TextView>(com.dalvedor.dynamic.R.id.tvSizeSmall).text = text
	}

	fun setSecondSeekBarRateFastText(text: String) {
		view.findViewById<TextView>(com.dalvedor.dynamic.R.id.tvRateBig).text = text
	}

	fun setSecondSeekBarMaxValue(value: Int) {
		view.findViewById<SeekBar>(com.dalvedor.dynamic.R.id.seekBarSize).max = value
	}

	fun setSecondSeekBarValue(value: Int) {
		view.findViewById<SeekBar>(com.dalvedor.dynamic.R.id.seekBarSize).progress = value
	}

}
