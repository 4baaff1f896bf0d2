/*
 * Draws and edits a horizontally scrolling timeline with a seconds ruler, a row of video chips
 * built from thumbnail bitmaps, one audio chip and two rows of text chips. Milliseconds map
 * linearly to content x at frameSize pixels per second. Content x 0 is drawn at the view's
 * horizontal center minus currentX, so the center of the view marks the playhead. A touch scrolls
 * currentX, drags an edge of the selected text chip, or selects the chip under a tap. The public
 * editing calls split, delete, reorder and append video chips and shift the text chips to match.
 * The axis bands and cutView are built on the first onMeasure, so measuring has to happen before
 * drawing or touching.
 */
package com.dalvedor.soft.android.shortvideo.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module_common.utils.FormatUtils
import kotlin.math.abs

/**
 * Acts as its own touch listener, so every gesture goes through onTouch, which also decides
 * whether a tap counts as a click.
 */
class ChipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * Holds the cut-marker geometry, derived from the video band in initAxis. It is lateinit, so
     * drawVideo must not run before the first measure.
     */
    private lateinit var cutView: CutView
    /**
     * Set to true by initAxis so later measure passes keep the existing bands.
     */
    var isAxisInit = false
    /**
     * Horizontal distance of the current drag from the ACTION_DOWN point, recomputed on every
     * ACTION_MOVE.
     */
    private var offset = 0f
    /**
     * Half the measured width. Content x equals currentX - halfLayoutWidth + touch x, and drawing
     * uses the reverse mapping.
     */
    private var halfLayoutWidth = 0f
    /**
     * Holds one third of the measured height. The video band starts at this y.
     */
    private var halfLayoutHeight = 0f

    /**
     * Timeline length in milliseconds. It sets maxX, and the two time/position conversions divide
     * by it.
     */
    var totalTime = 0L
    /**
     * Playhead time in milliseconds. A drag updates it, and divideVideo, getCurrent* and the split
     * use it.
     */
    var currentTime = 0L
    /**
     * Screen x of content x 0, recomputed at the start of each onDraw. Every draw helper adds chip
     * positions to it.
     */
    private var startX = 0f
    /**
     * Content width of the whole timeline in pixels, equal to totalTime * frameSize / 1000.
     * Scrolling and right-edge resizing are clamped to it.
     */
    var maxX = 0f
    /**
     * Scroll position in content pixels, clamped to 0..maxX after every touch event.
     */
    var currentX = 0f

    /**
     * Tracks an edge drag on a text chip. The axis value 0 means the recognised-text row and 1
     * means the text row. The flags are cleared on ACTION_UP.
     */
    private var zoomAction = ZoomAction()

    /**
     * Replaced by the framework canvas on each onDraw. The draw helpers use this field, so they
     * only work while a draw is in progress.
     */
    private var canvas = Canvas()

    private val timeTextSize = ConvertUtils.sp2px(10f).toFloat()
    private val timePaint = Paint().apply {
        color = Color.GRAY
        textSize = timeTextSize
        textAlign = Paint.Align.CENTER
    }
    private val audioPaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = 4f
    }
    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = timeTextSize
    }

    private val paint = Paint()
    private val cutLongLinePaint = Paint().apply {
        color = Color.BLACK
        strokeWidth = 10f
    }
    private val cutShortLinePaint = Paint().apply {
        color = Color.BLACK
        strokeWidth = 4f
    }
    private val selectLoneLinePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = 10f
    }
    private val selectShortLinePaint = Paint().apply {
        color = Color.GRAY
        strokeWidth = 6f
    }

    private val whitePaint = Paint().apply {
        color = Color.WHITE
    }

    private val volumePaint = Paint().apply {
        color = Color.parseColor("#0F8CFF")
        strokeWidth = 0f
    }

    private val titlePaint = Paint().apply {
        color = Color.parseColor("#1AC29E")
        strokeWidth = 0f
    }

    /**
     * Pixels per second of timeline. Thumbnails, the ruler spacing and the time/position scale all
     * use it.
     */
    private var frameSize = ConvertUtils.dp2px(50f)
    /**
     * Height of the audio and text bands, measured from the bottom of the band above them.
     */
    private var axisHeight = ConvertUtils.dp2px(30f)
    /**
     * Each axis holds a band's type, its vertical extent and its visibility. initAxis replaces
     * these defaults once the height is known.
     */
    var timeAxis: Axis<*> = Axis<VideoChip>()
    var videoAxis: Axis<VideoChip> = Axis<VideoChip>()
    var audioAxis: Axis<AudioChip> = Axis<AudioChip>()
    var textRecAxis: Axis<TextChip> = Axis<TextChip>()
    var textAxis: Axis<TextChip> = Axis<TextChip>()
    /**
     * initAxis passes these list objects to the axes, so assigning a new list afterwards leaves
     * the axis holding the old one.
     */
    var videoChips: MutableList<VideoChip> = mutableListOf<VideoChip>()
    var audioChips: MutableList<AudioChip> = mutableListOf<AudioChip>()
    var textRecChips: MutableList<TextChip> = mutableListOf<TextChip>()
    var textChips: MutableList<TextChip> = mutableListOf<TextChip>()
    /**
     * True from ACTION_DOWN until ACTION_UP. It is passed to scrollListener on each touch event.
     */
    private var isMoveAction = false
    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * currentX at ACTION_DOWN. A scroll drag is applied relative to it, not to the previous move
     * event.
     */
    private var touchStartCurrentX = 0f

    /**
     * Called after every touch event with true while the finger is down and false on release.
     */
    var scrollListener: ((isActionDown: Boolean) -> Unit)? = null
    /**
     * Called when a tap selects a chip in either text row.
     */
    var textClickListener: ((textChip: TextChip) -> Unit)? = null

    init {
        setOnTouchListener(this)
    }

    /**
     * Draws the bands back to front: ruler, video, audio, then the two text rows. The later rows
     * overlap the audio row, because the audio and recognised-text bands share the same y range.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas = canvas
        // Places content x 0 so that currentX falls on the horizontal center. For example, with
        // width 1080 and currentX 300, content 0 is drawn at x 240.
        startX = (halfLayoutWidth - currentX)
        if (timeAxis.isShow) {
            drawTime()
        }
        if (videoAxis.isShow) {
            drawVideo()
        }
        if (audioAxis.isShow && audioChips.isNotEmpty()) {
            drawAudio()
        }
        if (textRecAxis.isShow) {
            drawTextRec()
        }
        if (textAxis.isShow) {
            drawText()
        }
    }

    /**
     * Draws one tick per second, frameSize apart: a time label on even seconds and a dot on odd
     * ones. The second count is rounded up to even so the ruler ends on a label. For example, 4500
     * ms gives 4 and labels at 0, 2 and 4, while 5200 ms gives 5, which becomes 6.
     */
    private fun drawTime() {
        var time = (totalTime / 1000).toInt()
        if (time % 2 != 0) {
            time++
        }
        for (i in 0..time)
            if (i % 2 == 0) {
                val x = startX + (i * frameSize)
                canvas.drawText(
                    FormatUtils.formatTime(i), x, timeAxis.bottom, timePaint
                )
            } else {
                canvas.drawCircle(
                    startX + (i * frameSize), timeAxis.bottom / 2, 4f, timePaint
                )
            }
    }

    /**
     * In the first pass each chip with thumbnails has its bitmaps joined and cropped to its source
     * range, then drawn at the chip's x. The second pass draws cut markers on chip boundaries. The
     * last pass draws the selection handles around the selected chip.
     */
    private fun drawVideo() {
        var selectIndex = -1
        videoChips.forEachIndexed { index, chip ->
            if (chip.isSelect) {
                selectIndex = index
            }
            // Shadows the field with this chip's screen x. Later code uses this.startX when it
            // needs the field.
            val startX = startX + chip.startX
            if (chip.bitmaps.isNotEmpty()) {
                // Builds a new bitmap on every frame for every chip. The !! holds because the list
                // was just checked to be non-empty.
                val bitmap = drawMultiH(null, chip.bitmaps)!!
                canvas.drawBitmap(
                    cropBitmap(
                        bitmap, chip.sourceStartTime, chip.sourceEndTime
                    ), startX, halfLayoutHeight, paint
                )
            }
        }
        videoChips.forEachIndexed { index, chip ->
            if (index != videoChips.lastIndex && index != selectIndex - 1 && index != selectIndex) {
                val endX = chip.endX + startX
                canvas.drawLine(endX, cutView.lt, endX, cutView.lb, cutLongLinePaint)
                canvas.drawRoundRect(
                    endX - cutView.rhw, cutView.rt, endX + cutView.rhw, cutView.rb, cutView.rs, cutView.rs, whitePaint
                )
                canvas.drawLine(endX, cutView.slt, endX, cutView.slb, cutShortLinePaint)
            }
        }
        // The handles are 50-px white rounded bars just outside each end. Bars run along the top
        // and bottom 10 px past each end, and short grip lines sit 25 px out at the band's center.
        if (selectIndex != -1) {
            val selectChip = videoChips[selectIndex]
            val startX = startX + selectChip.startX
            val endX = this.startX + selectChip.endX
            canvas.drawRoundRect(startX - 50f, videoAxis.top, startX, videoAxis.bottom, 10f, 10f, whitePaint)
            canvas.drawRoundRect(endX, videoAxis.top, endX + 50f, videoAxis.bottom, 10f, 10f, whitePaint)
            canvas.drawLine(startX - 10f, videoAxis.top + 5f, endX + 10f, videoAxis.top + 5f, selectLoneLinePaint)
            canvas.drawLine(
                startX - 10f, videoAxis.bottom - 5f, endX + 10f, videoAxis.bottom - 5f, selectLoneLinePaint
            )
            canvas.drawLine(
                startX - 25f, videoAxis.cy - 20f, startX - 25f, videoAxis.cy + 20f, selectShortLinePaint
            )
            canvas.drawLine(
                endX + 25f, videoAxis.cy - 20f, endX + 25f, videoAxis.cy + 20f, selectShortLinePaint
            )
        }
    }

    /**
     * Draws only the first audio chip, always from content x 0 to its endX, with a decorative
     * waveform and selection handles. The caller has already checked that the list is not empty.
     */
    private fun drawAudio() {
        canvas.drawRoundRect(
            startX, audioAxis.top, startX + audioChips[0].endX, audioAxis.bottom, 10f, 10f, volumePaint
        )
        // Bars are spaced 10 px apart and kept 20 px in from each end. For a chip 200 px wide,
        // bars fall at 20, 30, … 180.
        val cutWidth: Int = audioChips[0].endX.toInt() - 20
        // Waveform bars whose height rises to 15 and falls back to 0
        var height = 0
        var mode = true
        for (i in 20..cutWidth step 10) {
            canvas.drawLine(
                startX + i, audioAxis.cy - 10f - height, startX + i, audioAxis.cy + 10f + height, audioPaint
            )
            // The bar heights form a triangle wave: they rise by 1 per bar to 15, then fall back
            // to 0 and repeat. Each bar spans cy ± (10 + height).
            if (mode)
                height++
            else
                height--
            if (height >= 15)
                mode = false
            else if (height <= 0)
                mode = true
        }
        if (audioChips[0].isSelect) {
            val startX = startX
            val endX = startX + audioChips[0].endX
            canvas.drawRoundRect(startX - 50f, audioAxis.top, startX, audioAxis.bottom, 10f, 10f, whitePaint)
            canvas.drawRoundRect(endX, audioAxis.top, endX + 50f, audioAxis.bottom, 10f, 10f, whitePaint)
            canvas.drawLine(startX - 10f, audioAxis.top + 5f, endX + 10f, audioAxis.top + 5f, selectLoneLinePaint)
            canvas.drawLine(
                startX - 10f, audioAxis.bottom - 5f, endX + 10f, audioAxis.bottom - 5f, selectLoneLinePaint
            )
            canvas.drawLine(
                startX - 25f, audioAxis.cy - 20f, startX - 25f, audioAxis.cy + 20f, selectShortLinePaint
            )
            canvas.drawLine(
                endX + 25f, audioAxis.cy - 20f, endX + 25f, audioAxis.cy + 20f, selectShortLinePaint
            )
        }
    }

    /**
     * Draws each recognised-text chip as a rounded rect with its text, shortened to fit. The
     * selected chip then gets the same handles as a video chip.
     */
    private fun drawTextRec() {
        var selectIndex = -1
        textRecChips.forEachIndexed { index, chip ->
            if (chip.isSelect) {
                selectIndex = index
            }
            canvas.drawRoundRect(
                chip.startX + startX, textRecAxis.top, chip.endX + startX, textRecAxis.bottom, 10f, 10f, volumePaint
            )
            val chipWidth: Float = chip.endX - chip.startX
            var text = chip.text
            var textWidth = textPaint.measureText(chip.text)
            // The ellipsis is added only when the full text is wider than the chip itself. The
            // trimming below also makes room for padding and the ellipsis.
            val isTooLong = textWidth > chipWidth
            val ellipsis = "..."
            val ellipsisWidth = textPaint.measureText(ellipsis)
            val padding = 20f
            // Drop trailing characters until the text, ellipsis and padding fit the chip
            while (textWidth + ellipsisWidth + padding > chipWidth && text.length > 1) {
                text = text.subSequence(0, text.length - 1).toString()
                textWidth = textPaint.measureText(text)
            }
            if (isTooLong) text += ellipsis
            canvas.drawText(
                text, startX + chip.startX + padding, textRecAxis.top + timeTextSize + 10, textPaint
            )
        }
        if (selectIndex != -1) {
            val selectChip = textRecChips[selectIndex]
            val startX = startX + selectChip.startX
            val endX = this.startX + selectChip.endX
            canvas.drawRoundRect(startX - 50f, textRecAxis.top, startX, textRecAxis.bottom, 10f, 10f, whitePaint)
            canvas.drawRoundRect(endX, textRecAxis.top, endX + 50f, textRecAxis.bottom, 10f, 10f, whitePaint)
            canvas.drawLine(
                startX - 10f, textRecAxis.top + 5f, endX + 10f, textRecAxis.top + 5f, selectLoneLinePaint
            )
            canvas.drawLine(
                startX - 10f, textRecAxis.bottom - 5f, endX + 10f, textRecAxis.bottom - 5f, selectLoneLinePaint
            )
            canvas.drawLine(
                startX - 25f, textRecAxis.cy - 20f, startX - 25f, textRecAxis.cy + 20f, selectShortLinePaint
            )
            canvas.drawLine(
                endX + 25f, textRecAxis.cy - 20f, endX + 25f, textRecAxis.cy + 20f, selectShortLinePaint
            )
        }
    }

    /**
     * Same as drawTextRec but for the text row and its colour. Here the text is centered
     * vertically in the band.
     */
    private fun drawText() {
        var selectIndex = -1
        textChips.forEachIndexed { index, chip ->
            if (chip.isSelect) {
                selectIndex = index
            }
            canvas.drawRoundRect(
                chip.startX + startX, textAxis.top, chip.endX + startX, textAxis.bottom, 10f, 10f, titlePaint
            )
            val chipWidth: Float = chip.endX - chip.startX
            var text = chip.text
            var textWidth = textPaint.measureText(chip.text)
            val isTooLong = textWidth > chipWidth
            val ellipsis = "..."
            val ellipsisWidth = textPaint.measureText(ellipsis)
            val padding = 20f
            // Drop trailing characters until the text, ellipsis and padding fit the chip
            while (textWidth + ellipsisWidth + padding > chipWidth && text.length > 1) {
                text = text.subSequence(0, text.length - 1).toString()
                textWidth = textPaint.measureText(text)
            }
            if (isTooLong) text += ellipsis
            val fontMetrics = textPaint.fontMetrics
            // Ascent is negative, so subtracting ascent and descent and halving centers the glyph
            // box. For a 60-px band with ascent -28 and descent 8, the baseline sits 40 px below
            // the top.
            val baseline = (textAxis.bottom - textAxis.top - fontMetrics.ascent - fontMetrics.descent) / 2
            canvas.drawText(
                text, startX + chip.startX + padding, textAxis.top + baseline, textPaint
            )
        }
        if (selectIndex != -1) {
            val selectChip = textChips[selectIndex]
            val startX = startX + selectChip.startX
            val endX = this.startX + selectChip.endX
            canvas.drawRoundRect(startX - 50f, textAxis.top, startX, textAxis.bottom, 10f, 10f, whitePaint)
            canvas.drawRoundRect(endX, textAxis.top, endX + 50f, textAxis.bottom, 10f, 10f, whitePaint)
            canvas.drawLine(startX - 10f, textAxis.top + 5f, endX + 10f, textAxis.top + 5f, selectLoneLinePaint)
            canvas.drawLine(startX - 10f, textAxis.bottom - 5f, endX + 10f, textAxis.bottom - 5f, selectLoneLinePaint)
            canvas.drawLine(startX - 25f, textAxis.cy - 20f, startX - 25f, textAxis.cy + 20f, selectShortLinePaint)
            canvas.drawLine(endX + 25f, textAxis.cy - 20f, endX + 25f, textAxis.cy + 20f, selectShortLinePaint)
        }
    }

    /**
     * Takes the given sizes whatever the mode, and updates the half-width and third-height used
     * for layout. The bands are built only on the first pass, so later size changes do not move
     * them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(widthSize, heightSize)

        halfLayoutWidth = (measuredWidth / 2).toFloat()
        halfLayoutHeight = (measuredHeight / 3).toFloat()

        if (!isAxisInit)
            initAxis()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Stacks the bands vertically. The ruler is at the top with the height of one text line, and
     * the video band starts a third of the way down and is frameSize tall. The audio and
     * recognised-text bands occupy the same range below it, with a 10-px gap, and the text band
     * sits under that. Only the ruler and video bands start visible.
     */
    private fun initAxis() {
        timeAxis = Axis<VideoChip>(
            type = AxisType.TIME,
            top = 0f,
            bottom = timeTextSize,
            cy = timeTextSize / 2,
            chips = null,
            isShow = true,
        )
        videoAxis = Axis(
            type = AxisType.VIDEO,
            top = halfLayoutHeight,
            bottom = halfLayoutHeight + frameSize,
            cy = halfLayoutHeight + (frameSize / 2),
            chips = videoChips,
            isShow = true
        )
        audioAxis = Axis(
            type = AxisType.AUDIO,
            top = videoAxis.bottom + 10f,
            bottom = videoAxis.bottom + axisHeight,
            cy = videoAxis.bottom + 5f + (axisHeight / 2),
            chips = audioChips,
            isShow = false
        )
        textRecAxis = Axis(
            type = AxisType.TEXT,
            top = videoAxis.bottom + 10f,
            bottom = videoAxis.bottom + axisHeight,
            cy = videoAxis.bottom + 5f + (axisHeight / 2),
            chips = textRecChips,
            isShow = false
        )
        textAxis = Axis(
            type = AxisType.TEXT,
            top = textRecAxis.bottom + 10f,
            bottom = textRecAxis.bottom + axisHeight,
            cy = textRecAxis.bottom + 5f + (axisHeight / 2),
            chips = textChips,
            isShow = false
        )
        // Derives the cut-marker geometry from the video band's top, bottom and center, so it must
        // be built after videoAxis.
        cutView = CutView(
            videoAxis.top,
            videoAxis.bottom,
            30f,
            videoAxis.cy - 30f,
            videoAxis.cy + 30f,
            5f,
            videoAxis.cy - 15f,
            videoAxis.cy + 15f
        )
        isAxisInit = true
    }

    /**
     * On ACTION_DOWN the touch point and scroll are recorded, and an edge drag starts if the touch
     * is within 50 content px of an end of the selected chip in a visible text row. ACTION_MOVE
     * then either resizes that chip or scrolls. ACTION_UP treats a movement under 20 px as a click
     * and ends any resize. Always returns true, so the view receives the whole gesture.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isMoveAction = true
                touchStartX = event.x
                touchStartY = event.y
                touchStartCurrentX = currentX
                // A touch near an edge of the selected text chip starts resizing it
                if (textRecAxis.isShow && textRecAxis.bottom > touchStartY && textRecAxis.top < touchStartY) {
                    val currentSelect = textRecChips.find { it.isSelect }
                    if (currentSelect != null) {
                        LogUtils.e(
                            "asd", currentX - halfLayoutWidth + touchStartX, currentSelect.startX
                        )
                        // Converts the touch to content x and compares it with the chip's start.
                        // For example, with currentX 300, half-width 540 and touch x 500, the
                        // content x is 260, which is within 50 of a chip starting at 230. The
                        // start edge is checked first.
                        if (abs(currentX - halfLayoutWidth + touchStartX - currentSelect.startX) < 50f) {
                            zoomAction.status = true
                            zoomAction.axis = 0
                            zoomAction.left = true
                            zoomAction.startX = currentSelect.startX
                        } else if (abs(currentX - halfLayoutWidth + touchStartX - currentSelect.endX) < 50f) {
                            zoomAction.status = true
                            zoomAction.axis = 0
                            zoomAction.right = true
                            zoomAction.startX = currentSelect.endX
                        }
                    }
                }
                if (textAxis.isShow && textAxis.bottom > touchStartY && textAxis.top < touchStartY) {
                    val currentSelect = textChips.find { it.isSelect }
                    if (currentSelect != null) {
                        if (abs(currentX - halfLayoutWidth + touchStartX - currentSelect.startX) < 50f) {
                            zoomAction.status = true
                            zoomAction.axis = 1
                            zoomAction.left = true
                            zoomAction.startX = currentSelect.startX
                        } else if (abs(currentX - halfLayoutWidth + touchStartX - currentSelect.endX) < 50f) {
                            zoomAction.status = true
                            zoomAction.axis = 1
                            zoomAction.right = true
                            zoomAction.startX = currentSelect.endX
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                isMoveAction = false
                // Uses the down position saved above before overwriting it, so onClick hit-tests
                // where the finger went down.
                if (abs(event.x - touchStartX) < 20f && abs(event.y - touchStartY) < 20f) onClick()
                touchStartX = event.x
                touchStartY = event.y
                zoomAction.status = false
                zoomAction.left = false
                zoomAction.right = false
                invalidateView()
            }

            MotionEvent.ACTION_MOVE -> {
                // Measured from the down point, so each move applies the whole drag so far.
                offset = event.x - touchStartX
                if (zoomAction.status) {
                    // Resize the selected chip, keeping it at least 50 wide and clear of its neighbours
                    if (zoomAction.axis == 0) {
                        val currentSelect = textRecChips.find { it.isSelect }
                        if (currentSelect != null) {
                            val index = textRecChips.indexOf(currentSelect)
                            if (zoomAction.left) {
                                var x = zoomAction.startX + offset
                                if (x > currentSelect.endX - 50f) x = currentSelect.endX - 50f
                                if (index == 0) {
                                    if (x < 0f) x = 0f
                                }
                                if (index != 0) {
                                    val prevChip = textRecChips[index - 1]
                                    if (x < prevChip.endX) x = prevChip.endX
                                }
                                currentSelect.startX = x
                                currentSelect.startTime = positionToTime(currentSelect.startX)
                            }
                            // The right edge is limited to at least 50 px past the start, at most
                            // maxX for the last chip, and at most the next chip's start. This
                            // keeps the chips in order without overlap.
                            if (zoomAction.right) {
                                var x = zoomAction.startX + offset
                                if (x < currentSelect.startX + 50f) x = currentSelect.startX + 50f
                                if (index == textRecChips.size - 1) {
                                    if (x > maxX) x = maxX
                                }
                                if (index != textRecChips.size - 1) {
                                    val nextChip = textRecChips[index + 1]
                                    if (x > nextChip.startX) x = nextChip.startX
                                }
                                currentSelect.endX = x
                                currentSelect.endTime = positionToTime(currentSelect.endX)
                            }
                        }
                    } else if (zoomAction.axis == 1) {
                        val currentSelect = textChips.find { it.isSelect }
                        if (currentSelect != null) {
                            val index = textChips.indexOf(currentSelect)
                            if (zoomAction.left) {
                                var x = zoomAction.startX + offset
                                if (x > currentSelect.endX - 50f) x = currentSelect.endX - 50f
                                if (index == 0) {
                                    if (x < 0f) x = 0f
                                }
                                if (index != 0) {
                                    val prevChip = textChips[index - 1]
                                    if (x < prevChip.endX) x = prevChip.endX
                                }
                                currentSelect.startX = x
                                currentSelect.startTime = positionToTime(currentSelect.startX)
                            }
                            if (zoomAction.right) {
                                var x = zoomAction.startX + offset
                                if (x < currentSelect.startX + 50f) x = currentSelect.startX + 50f
                                if (index == textChips.size - 1) {
                                    if (x > maxX) x = maxX
                                }
                                if (index != textChips.size - 1) {
                                    val nextChip = textChips[index + 1]
                                    if (x > nextChip.startX) x = nextChip.startX
                                }
                                currentSelect.endX = x
                                currentSelect.endTime = positionToTime(currentSelect.endX)
                            }
                        }
                    }
                } else {
                    // Dragging left moves forward in time, because the content moves under the
                    // fixed center playhead.
                    currentX = touchStartCurrentX - offset
                }
                invalidateView()
            }
        }
        // The clamps run after every action, including resizes, so currentX stays within the
        // timeline.
        if (currentX < 0f) currentX = 0f
        if (currentX > maxX) currentX = maxX
        // A drag moves the playhead's time with it, which the scroll listener seeks the player to.
        if (event.action == MotionEvent.ACTION_MOVE && !zoomAction.status) currentTime = positionToTime(currentX)
        scrollListener?.invoke(isMoveAction)
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }


    /**
     * Clears every selection on all four tracks first. It then selects the chip whose content
     * range contains the tap in the first visible band that holds the tap's y. Audio is tested
     * before recognised text, so when both bands are shown the shared band selects audio. If no
     * chip is under the tap it returns without invalidating.
     */
    fun onClick() {
        videoChips.forEach { it.isSelect = false }
        audioChips.forEach { it.isSelect = false }
        textRecChips.forEach { it.isSelect = false }
        textChips.forEach { it.isSelect = false }
        if (videoAxis.isShow && videoAxis.bottom > touchStartY && videoAxis.top < touchStartY) {
            videoChips.find {
                // The range test is inclusive at both ends, so at a shared boundary the earlier
                // chip wins.
                it.startX <= currentX - halfLayoutWidth + touchStartX && it.endX >= currentX - halfLayoutWidth + touchStartX
            }?.run {
                isSelect = true
            } ?: return
        } else if (audioAxis.isShow && audioAxis.bottom > touchStartY && audioAxis.top < touchStartY) {
            audioChips.find {
                it.startX <= currentX - halfLayoutWidth + touchStartX && it.endX >= currentX - halfLayoutWidth + touchStartX
            }?.run {
                isSelect = true
            } ?: return
        } else if (textRecAxis.isShow && textRecAxis.bottom > touchStartY && textRecAxis.top < touchStartY) {
            textRecChips.find {
                it.startX <= currentX - halfLayoutWidth + touchStartX && it.endX >= currentX - halfLayoutWidth + touchStartX
            }?.apply {
                isSelect = true
                // Only the text rows report the tap to textClickListener, after the chip has been
                // selected.
                textClickListener?.invoke(this)
            } ?: return
        } else if (textAxis.isShow && textAxis.bottom > touchStartY && textAxis.top < touchStartY) {
            textChips.find {
                it.startX <= currentX - halfLayoutWidth + touchStartX && it.endX >= currentX - halfLayoutWidth + touchStartX
            }?.apply {
                isSelect = true
                textClickListener?.invoke(this)
            } ?: return
        }
        invalidateView()
    }

    /**
     * Moves the scroll so the given time sits under the center playhead. currentTime is left
     * unchanged.
     */
    fun updatePosition(time: Long) {
        currentX = timeToPosition(time)
        invalidateView()
    }

    /**
     * Splits the chip under the playhead at currentTime, falling back to chip 0 when none matches.
     * The new chip takes over the later part of the source and the later thumbnails. For example,
     * a chip with startTime 2000 and sourceStartTime 1000, cut at 3500, gets a new chip whose
     * source starts at 2500.
     */
    fun divideVideo() {
        val currentChipIndex = getCurrentVideoIndex()
        val currentChip = videoChips[currentChipIndex]
        val newChip = VideoChip(
            source = currentChip.source, type = currentChip.type
        )
        val newCutTime = currentChip.sourceStartTime + currentTime - currentChip.startTime
        newChip.sourceStartTime = newCutTime
        newChip.sourceEndTime = currentChip.sourceEndTime
        newChip.startTime = currentTime
        newChip.startX = currentX
        newChip.endTime = currentChip.endTime
        newChip.endX = currentChip.endX
        val bitmaps = ArrayList<Bitmap>(currentChip.bitmaps)
        // One thumbnail is kept per whole second, counted from the chip's start. In the example
        // the boundary index is 3 - 2 = 1. Thumbnail 1 is copied to both halves, and later ones
        // move to the new chip. The loop iterates over a copy so the original list can be changed.
        bitmaps.forEachIndexed { index, bitmap ->
            if (index == (newChip.startTime / 1000).toInt() - (currentChip.startTime / 1000).toInt()) {
                newChip.bitmaps.add(bitmap)
            }
            if (index > (newChip.startTime / 1000).toInt() - (currentChip.startTime / 1000).toInt()) {
                newChip.bitmaps.add(bitmap)
                currentChip.bitmaps.remove(bitmap)
            }
        }

        videoChips.add(currentChipIndex + 1, newChip)
        // The old chip is shortened only after the new chip has read its original end values.
        currentChip.endTime = currentTime
        currentChip.endX = currentX
        currentChip.sourceEndTime = currentChip.sourceStartTime + currentTime - currentChip.startTime
        LogUtils.e("qwe", videoChips)
        invalidate()
        // Reports a tracking event with this fixed id.
        TrackUtil.add(918)
    }

    /**
     * Resets the playhead to 0 even when nothing is selected. Otherwise it re-chains the later
     * video chips so they close the gap, then shifts or trims text chips that overlap the deleted
     * span. Text starting inside the span is dropped, and text after it is moved earlier by the
     * span's length. Finally the chip is removed and the total length is recomputed.
     */
    fun deleteVideo() {
        currentX = 0f
        currentTime = 0L
        if (getCurrentSelectVideoChipIndex() == -1) return
        val selectChipIndex = getCurrentSelectVideoChipIndex()
        videoChips.forEachIndexed { index, chip ->
            if (index == selectChipIndex + 1) {
                chip.startTime = videoChips[index - 1].startTime
                chip.endTime = chip.startTime + (chip.sourceEndTime - chip.sourceStartTime)
                chip.startX = timeToPosition(chip.startTime)
                chip.endX = timeToPosition(chip.endTime)
            }
            if (index > selectChipIndex + 1) {
                val prevChip = videoChips[index - 1]
                chip.startTime = prevChip.endTime
                chip.endTime = chip.startTime + (chip.sourceEndTime - chip.sourceStartTime)
                chip.startX = timeToPosition(chip.startTime)
                chip.endX = timeToPosition(chip.endTime)
            }
        }
        val currentChip = videoChips[selectChipIndex]
        val deleteStartTime = currentChip.startTime
        val deleteEndTime = currentChip.endTime
        textRecChips.forEach {
            // Text that starts before the cut and ends inside it is trimmed to end 20 ms before
            // the cut.
            if (it.startTime < deleteStartTime && it.endTime > deleteStartTime && it.endTime < deleteEndTime) {
                it.endTime = deleteStartTime - 20
                it.endX = timeToPosition(it.endTime)
            }
            // Text that starts inside the cut and ends after it is moved to start 20 ms after the
            // cut. This happens before the removal filter, so it survives.
            if (it.startTime > deleteStartTime && it.startTime < deleteEndTime && it.endTime > deleteEndTime) {
                it.startTime = deleteEndTime + 20
                it.startX = timeToPosition(it.startTime)
            }
            // Text that spans the whole cut is shortened by the cut's length.
            if (it.startTime < deleteStartTime && it.endTime > deleteEndTime) {
                it.endTime = it.endTime - (deleteEndTime - deleteStartTime)
                it.endX = timeToPosition(it.endTime)
            }
        }
        textChips.forEach {
            if (it.startTime < deleteStartTime && it.endTime > deleteStartTime && it.endTime < deleteEndTime) {
                it.endTime = deleteStartTime - 20
                it.endX = timeToPosition(it.endTime)
            }
            if (it.startTime > deleteStartTime && it.startTime < deleteEndTime && it.endTime > deleteEndTime) {
                it.startTime = deleteEndTime + 20
                it.startX = timeToPosition(it.startTime)
            }
            if (it.startTime < deleteStartTime && it.endTime > deleteEndTime) {
                it.endTime = it.endTime - (deleteEndTime - deleteStartTime)
                it.endX = timeToPosition(it.endTime)
            }
        }
        // The range is inclusive, so text starting exactly at either end of the deleted span is
        // also removed.
        val removeText = textRecChips.filter {
            it.startTime in deleteStartTime..deleteEndTime
        }
        textRecChips.removeAll(removeText.toSet())
        val removeText1 = textChips.filter {
            it.startTime in deleteStartTime..deleteEndTime
        }
        textChips.removeAll(removeText1.toSet())
        textRecChips.forEach {
            // Shifts text that lies entirely after the span, keeping each chip's duration.
            if (it.startTime > deleteEndTime) {
                val duration = it.endTime - it.startTime
                it.startTime = it.startTime - (deleteEndTime - deleteStartTime)
                it.startX = timeToPosition(it.startTime)
                it.endTime = it.startTime + duration
                it.endX = timeToPosition(it.endTime)
            }
        }
        textChips.forEach {
            if (it.startTime > deleteEndTime) {
                val duration = it.endTime - it.startTime
                it.startTime = it.startTime - (deleteEndTime - deleteStartTime)
                it.startX = timeToPosition(it.startTime)
                it.endTime = it.startTime + duration
                it.endX = timeToPosition(it.endTime)
            }
        }
        // Removal comes last so the index stays valid above. An emptied list leaves a total of 0.
        videoChips.removeAt(selectChipIndex)
        totalTime = videoChips.lastOrNull()?.endTime ?: 0L
        // Recomputed here because the positions above were computed with the old total and maxX.
        maxX = totalTime * frameSize / 1000f
        invalidate()
        TrackUtil.add(919)
    }

    /**
     * Removes the selected chip from each text row, if any. It does not invalidate, so the caller
     * has to trigger a redraw.
     */
    fun deleteSelectText() {
        val deleteText = textRecChips.find { it.isSelect }
        if (deleteText != null) {
            textRecChips.remove(deleteText)
        }
        val deleteText1 = textChips.find { it.isSelect }
        if (deleteText1 != null) {
            textChips.remove(deleteText1)
        }
    }

    /**
     * Shows exactly the bands whose type is passed. The recognised-text and text axes share one
     * type, so they are always shown or hidden together.
     */
    fun setAxisVisibility(vararg axisType: AxisType) {
        timeAxis.isShow = axisType.contains(timeAxis.type)
        videoAxis.isShow = axisType.contains(videoAxis.type)
        audioAxis.isShow = axisType.contains(audioAxis.type)
        textRecAxis.isShow = axisType.contains(textRecAxis.type)
        textAxis.isShow = axisType.contains(textAxis.type)
        invalidateView()
    }

    /**
     * Keeps a single audio chip, creating it on first use, and stretches it to the end of the
     * timeline. The given duration is stored as its endTime.
     */
    fun updateAudio(source: String, totalTime: Long) {
        audioAxis.isShow = true
        if (audioChips.isEmpty()) {
            audioChips.add(AudioChip())
        }
        audioChips[0].apply {
            this.source = source
            endX = maxX
            endTime = totalTime
            isDelete = false
        }
        invalidateView()
    }

    /**
     * Hides the band and marks the chip deleted but keeps it in the list, so updateAudio can reuse
     * it.
     */
    fun deleteAudio() {
        audioAxis.isShow = false
        if (audioChips.isNotEmpty())
            audioChips[0].isDelete = true
        invalidateView()
        TrackUtil.add(925)
    }

    /**
     * Pushes each recognised-text chip later by 1000 ms for every image chip that ends before its
     * start. For example, two such images move a chip starting at 5000 to 7000, and its x is then
     * recomputed.
     */
    fun updateRecText() {
        textRecChips.forEach {
            val count = getImageCount(it.startTime) * 1000
            it.startTime += count
            it.endTime += count
            it.startX = timeToPosition(it.startTime)
            it.endX = timeToPosition(it.endTime)
        }
        invalidateView()
    }

    /**
     * Recomputes x from time for every text chip, for use after totalTime or maxX change.
     */
    fun updateText() {
        textChips.forEach {
            it.startX = timeToPosition(it.startTime)
            it.endX = timeToPosition(it.endTime)
        }
        invalidateView()
    }

    fun deleteRecText(textChip: TextChip) {
        textRecChips.remove(textChip)
        invalidateView()
    }

    fun deleteText(textChip: TextChip) {
        textChips.remove(textChip)
        invalidateView()
    }


    fun getCurrentTextRec() = textRecChips.find {
        it.startTime <= currentTime && it.endTime >= currentTime
    }


    fun getCurrentText() = textChips.find {
        it.startTime <= currentTime && it.endTime >= currentTime
    }

    /**
     * Boundaries are inclusive, so at a shared boundary the earlier chip is returned. With no
     * match it returns 0, not -1.
     */
    fun getCurrentVideoIndex() = videoChips.indexOfFirst {
        it.startTime <= currentTime && it.endTime >= currentTime
    }.takeIf { it >= 0 } ?: 0

    /**
     * Unlike getCurrentVideoIndex, this returns -1 when no chip contains the time.
     */
    fun getVideoIndex(time: Long): Int {
        return videoChips.indexOfFirst {
            it.startTime <= time && it.endTime >= time
        }
    }

    fun getCurrentSelectVideoChipIndex(): Int {
        return videoChips.indexOfFirst {
            it.isSelect
        }
    }

    /**
     * Extends the timeline and closes the last video chip at the new end. That chip's source end
     * becomes the added duration. newVideoChip leaves a chip's end open, and this call fills it
     * in. An empty chip list makes last() throw.
     */
    fun addTotalTime(time: Long) {
        totalTime += time
        maxX = totalTime * frameSize / 1000f
        val lastChip = videoChips.last()
        lastChip.sourceEndTime = time
        lastChip.endTime = totalTime
        lastChip.endX = maxX
        invalidate()
    }

    fun addText(textChip: TextChip) {
        textChips.add(textChip)
        invalidateView()
    }

    /**
     * invalidate() works only on the main thread, so other threads use postInvalidate().
     */
    fun invalidateView() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    /**
     * Appends a chip that starts where the last one ends and plays its source from 0. Its end
     * fields are left for addTotalTime. The chip list must not be empty.
     */
    fun newVideoChip(path: String?, sourceType: SourceType) {
        val lastChip = videoChips.last()
        val chip = VideoChip(path, sourceType)
        chip.startX = lastChip.endX
        chip.startTime = lastChip.endTime
        chip.sourceStartTime = 0
        videoChips.add(chip)
    }

    /**
     * Inserts the chip at newIndex and then removes the last element. Every chip from newIndex on
     * is re-chained to start at the previous chip's end, keeping its source duration.
     */
    fun moveVideoChip(oldIndex: Int, newIndex: Int) {
        val chip = videoChips[oldIndex]
        videoChips.add(newIndex, chip)
        videoChips.removeLast()
        videoChips.forEachIndexed { index, videoChip ->
            if (index >= newIndex) {
                val prevChip = videoChips[index - 1]
                videoChip.startTime = prevChip.endTime
                videoChip.endTime = videoChip.startTime + (videoChip.sourceEndTime - videoChip.sourceStartTime)
                videoChip.startX = timeToPosition(videoChip.startTime)
                videoChip.endX = timeToPosition(videoChip.endTime)
            }
        }
        invalidateView()
    }

    /**
     * Counts only image chips that end strictly before the given time.
     */
    fun getImageCount(timeMs: Long): Int {
        return videoChips.filter {
            it.endTime < timeMs && it.type == SourceType.IMAGE
        }.count()
    }


    /**
     * Converts milliseconds to content x, clamped to maxX. This matches time * frameSize / 1000.
     * The arithmetic is float, so a totalTime of 0 gives infinity or NaN rather than throwing.
     */
    private fun timeToPosition(time: Long): Float {
        val temp = time * maxX / totalTime
        return if (temp > maxX) maxX else temp
    }

    /**
     * The inverse of timeToPosition, truncated to whole milliseconds. For example, with frameSize
     * 150, x 375 gives 2500 ms.
     */
    private fun positionToTime(x: Float): Long {
        return (x * totalTime / maxX).toLong()
    }

    /**
     * True when the time lies within 200 ms of any chip's start or end.
     */
    private fun checkCutAvailable(time: Long): Boolean {
        return videoChips.any {
            abs(it.startTime - time) < 200 || abs(it.endTime - time) < 200
        }
    }

    /**
     * Converts a duration in milliseconds to pixels. With frameSize 150, 300 ms is 45 px.
     */
    private fun getCutWidth(value: Long): Long {
        return value * frameSize / 1000
    }

    /**
     * Cuts the joined thumbnail strip down to the source range. The strip is taken to start at the
     * whole second of startTime. For example, with frameSize 150, start 2300 and end 5000:
     * frameTime is 2, x is 45 and the width is 450 - 45 = 405. The width is clamped to what
     * remains of the bitmap, and a width of 0 returns a full copy.
     */
    private fun cropBitmap(
        mBitmap: Bitmap,
        startTime: Long,
        endTime: Long
    ): Bitmap {
        val originWidth = mBitmap.width
        val originHeight = mBitmap.height
        val frameTime = (startTime / 1000).toInt()
        val x = getCutWidth(startTime % 1000)
        var width = (getCutWidth(endTime - frameTime * 1000)) - x
        if (width + x > originWidth) {
            width = originWidth - x
        }
        return if (width != 0L){
            Bitmap.createBitmap(
                mBitmap, x.toInt(), 0, width.toInt(), originHeight, null, false
            )
        }else{
            Bitmap.createBitmap(
                mBitmap, 0, 0, originWidth, originHeight, null, false
            )
        }
    }

    /**
     * Joins the bitmaps side by side into one ARGB bitmap. Its width is the sum of their widths
     * and its height is the tallest one. The background is filled only when a colour string is
     * given. Returns null for an empty list.
     */
    fun drawMultiH(bgColor : String?,  bitmaps: List<Bitmap>): Bitmap? {
        if (bitmaps.isEmpty())
            return null

        var width = bitmaps[0].width
        var height = bitmaps[0].height
        val len = bitmaps.size

        for (i in 1 until len) {
            if (height < bitmaps[i].height) {
                height = bitmaps[i].height
            }
            width += bitmaps[i].width
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        if (bgColor != null && bgColor.isNotEmpty()) {
            canvas.drawColor(Color.parseColor(bgColor))
        }

        val paint = Paint()
        paint.isDither = true

        canvas.drawBitmap(bitmaps[0], 0f, 0f, paint)

        var xPix = 0
        // The x offset grows by each bitmap's own width before that bitmap is drawn.
        for (i in 1 until len) {
            xPix += bitmaps[i].width
            canvas.drawBitmap(bitmaps[i], xPix.toFloat(), 0f, paint)
        }

        return bitmap
    }
}
