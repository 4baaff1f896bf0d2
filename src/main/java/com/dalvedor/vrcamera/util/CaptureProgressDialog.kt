/*
 * A centred, non-cancelable dialog on a transparent background shows a row of step icons joined by
 * lines, a caption and an animated loading image. The caller hands in the steps with setItems
 * before the view is created, and onCreateView passes that same list to ProgressView.
 * notify(index) then runs on the main thread: it marks that step's status as 1, so it draws with
 * its "on" icon, and updates the caption and the loading visibility. The dialog and the view share
 * the same Item objects, so status changes show up on the view's next redraw.
 */
package com.dalvedor.vrcamera.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dalvedor.vrcamera.R

class CaptureProgressDialog : DialogFragment() {
    private var processView: ProgressView? = null
    private lateinit var textView: TextView
    private lateinit var loading: ImageView

    /**
     * The list is only passed to ProgressView in onCreateView, so calling setItems after that does
     * not change what is drawn.
     */
    private var items: List<Item> = listOf()
    private val handler = Handler(Looper.getMainLooper())
    fun setItems(items: List<Item>) {
        this.items = items
    }

    var initText: String = ""

    /**
     * An index at or past the list size is ignored. Posting to the main-looper handler lets
     * callers report progress from any thread. Status is never reset, so steps marked earlier stay
     * "on".
     */
    fun notify(index: Int) {
        Log.d("CaptureProgressDialog", "$index")
        if (index >= this.items.size) {
            return
        }
        handler.post {
            val item = items[index]
            processView?.let {
                item.status = 1
                it.invalidate()
            }
            textView.text = item.name
            loading.visibility = if (item.showLoading) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.camera_layout_camera_progress, container, false)
        processView = view.findViewById(R.id.process_items)
        processView!!.items = items
        textView = view.findViewById(R.id.item_text)
        textView.text = initText
        loading = view.findViewById(R.id.process_loading)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Tapping outside the dialog or pressing back will not dismiss it, so the caller must dismiss
     * it.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.apply dialog@{
            window?.apply {
                val layoutParams = this.attributes
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
                this@dialog.setCancelable(false)
                this@dialog.setCanceledOnTouchOutside(false)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        (loading.drawable as AnimationDrawable).apply {
            setVisible(true, true)
            start()
        }
    }


    class ProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {
        var items: List<Item> = listOf()
            set(value) {
                field = value
                invalidate()
            }
        var drawables: MutableList<Drawable> = mutableListOf()
        /**
         * 35dp converted to pixels and rounded. For example, density 3 gives 105.5, which becomes
         * 105.
         */
        private val iconSide = (35 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // A 1dp stroke, rounded the same way. Density 3 gives 3px.
            strokeWidth = (1 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        private val grey = Color.parseColor("#E3E4E5")
        private val black = Color.parseColor("#282B32")

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            if (items.isEmpty()) {
                return
            } else {
                val cy = measuredHeight / 2
                // Equal gaps go before, between and after the icons. For example, width 600 with 3
                // items of 105 gives (600-315)/4 = 71, so the icons start at x 71, 247 and 423.
                val itemMargin = (measuredWidth - (items.size * iconSide)) / (items.size + 1)
                var startX = itemMargin
                // Drawables are fetched again on every draw so that each icon matches its item's
                // current status. Null results are skipped.
                drawables.clear()
                for (item in items) {
                    val drawable = if (item.status == 1) {
                        ContextCompat.getDrawable(context, item.iconOn)
                    } else {
                        ContextCompat.getDrawable(context, item.iconOff)
                    }
                    if (drawable != null) {
                        drawables.add(drawable)
                    }
                }

                for (index in drawables.indices) {
                    val drawable = drawables[index]
                    drawable.setBounds(startX, cy - (iconSide / 2), startX + iconSide, cy + (iconSide / 2))
                    startX += iconSide + itemMargin
                    drawable.draw(canvas)

                    // item line
                    if (index == 0) {
                        continue
                    }
                    paint.color = if (items[index].status == 1) black else grey
                    canvas.drawLine(
                        drawables[(index - 1)].bounds.right.toFloat(),
                        cy.toFloat(),
                        drawables[index].bounds.left.toFloat(),
                        cy.toFloat(),
                        paint
                    )
                }
            }
        }
    }

    /**
     * A status of 1 selects iconOn and any other value selects iconOff. Status is var so notify
     * can change it in place.
     */
    data class Item(val iconOff: Int, val iconOn: Int, var status: Int, val name: String, val showLoading: Boolean)
}
