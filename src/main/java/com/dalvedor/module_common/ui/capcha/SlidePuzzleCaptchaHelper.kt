/*
 * Runs a slide-puzzle check on a bound layout: it cuts a random square out of a picture and
 * darkens the same square on the background. The user drags a seek bar to move the cut piece
 * toward that hole. setPuzzleDrawable sets targetX and places the piece; the seek bar listener
 * moves the piece and, on release, reports how far it missed. Register matchedCallBack before the
 * user lets go, because nothing is reported while it is unset. targetX stays 0 until a picture has
 * been set.
 */
package com.dalvedor.module_common.ui.capcha

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import com.dalvedor.module_common.databinding.LayoutCoverCaptchaBinding
import com.dalvedor.module_common.databinding.SlidePuzzleCaptchaViewBinding
import kotlin.math.abs
import kotlin.random.Random

/**
 * 滑动拼图验证：从图片中挖出一块，拖动滑块把拼图块移回缺口，松手时回调偏差
 */
class SlidePuzzleCaptchaHelper private constructor(private val binding: SlidePuzzleCaptchaViewBinding) {

    /** 覆盖在图片上的层（刷新按钮、成功闪光） */
    val coverView: View = LayoutCoverCaptchaBinding.inflate(LayoutInflater.from(binding.root.context), binding.flayoutCover, true).root

    /**
     * Stays null until matchedCallBack is called; while it is null, releasing the slider reports
     * nothing.
     */
    private var onMatched: ((Float, Int) -> Unit)? = null
    /** left edge of the hole, in pixels of the picture */
    private var targetX = 0f

    init {
        binding.sbDrag.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Maps progress linearly onto the free track (background width minus piece width);
                // e.g. max 100, progress 50, background 600, piece 100 gives translationX 0.5 ×
                // 500 = 250.
                binding.imgPuzzle.translationX = progress.toFloat() / seekBar.max * (binding.imgPuzzleBg.width - binding.imgPuzzle.width)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The miss as a share of the picture width: 0 means the piece sits in the hole.
                val width = binding.imgPuzzleBg.width.coerceAtLeast(1)
                // Reports the miss as a fraction and the slider max; e.g. translationX 250,
                // targetX 240 and width 600 give 10 / 600 ≈ 0.017.
                onMatched?.invoke(abs(binding.imgPuzzle.translationX - targetX) / width, seekBar.max)
            }
        })
    }

    /**
     * 回调松手时的偏差（占图片宽度的比例）与滑块总长
     */
    fun matchedCallBack(callback: (current: Float, total: Int) -> Unit) {
        onMatched = callback
    }

    /**
     * 换一张图片，并随机挖出拼图块
     */
    fun setPuzzleDrawable(@DrawableRes resId: Int) {
        // Posted so the background view has been measured; the coerceAtLeast(1) calls keep bitmap
        // sizes non-zero if it still has no size.
        binding.imgPuzzleBg.post {
            val width = binding.imgPuzzleBg.width.coerceAtLeast(1)
            val height = binding.imgPuzzleBg.height.coerceAtLeast(1)
            // If the resource cannot be decoded, a light gray bitmap of the view's size stands in,
            // so the rest of the steps still run.
            val source = BitmapFactory.decodeResource(binding.root.resources, resId)
                ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
            val picture = Bitmap.createScaledBitmap(source, width, height, true)
            // The piece is a quarter of the shorter side, e.g. 600×300 gives 75.
            val size = (minOf(width, height) / 4).coerceAtLeast(1)
            // The hole's left edge is drawn from [width/3, width−size), e.g. [200, 525) for 600
            // and 75, so it never starts in the left third where the piece rests; if that range
            // would be empty, the upper bound becomes width/3+1 and targetX is width/3.
            targetX = Random.nextInt(width / 3, (width - size).coerceAtLeast(width / 3 + 1)).toFloat()
            // Top lies in [0, height−size), e.g. [0, 225) for height 300, so the square fits
            // vertically.
            val top = Random.nextInt(0, (height - size).coerceAtLeast(1))
            // The piece is cut from the scaled picture at the hole's coordinates, so its pixels
            // match what the hole covers.
            binding.imgPuzzle.setImageBitmap(Bitmap.createBitmap(picture, targetX.toInt(), top, size, size))
            binding.imgPuzzle.layoutParams = binding.imgPuzzle.layoutParams.apply {
                this.width = size
                this.height = size
            }
            // Only the vertical offset is fixed here; the horizontal position comes from the seek
            // bar.
            binding.imgPuzzle.translationY = top.toFloat()
            // The hole is the same square darkened on the background.
            val background = picture.copy(Bitmap.Config.ARGB_8888, true)
            Canvas(background).drawRect(targetX, top.toFloat(), targetX + size, (top + size).toFloat(), Paint().apply { color = 0x99000000.toInt() })
            binding.imgPuzzleBg.setImageBitmap(background)
            // Each new picture starts with the piece back at the left edge.
            resetSeekBar()
        }
    }

    /**
     * Sets translationX as well, because setting progress to 0 when it is already 0 does not
     * trigger onProgressChanged.
     */
    fun resetSeekBar() {
        binding.sbDrag.progress = 0
        binding.imgPuzzle.translationX = 0f
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build a helper.
         */
        fun create(binding: SlidePuzzleCaptchaViewBinding) = SlidePuzzleCaptchaHelper(binding)
    }
}
