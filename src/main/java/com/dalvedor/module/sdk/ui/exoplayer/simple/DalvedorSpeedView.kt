/*
 * Overlay shown while swiping to seek, with a forward or back icon, the target time and the total
 * time. init(totalDuration) must come first, because update scales the swipe against totalDuration
 * and uses 0 until it is set. calculateDuration holds the last clamped target, ready to be read
 * when the swipe ends.
 */
package com.dalvedor.module.sdk.ui.exoplayer.simple

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalvedor.module.sdk.R

class DalvedorSpeedView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.simple_dalvedor_speed, this, true)
    }

    private var totalDuration: Long = 0
    var calculateDuration: Long = 0
        private set
    // Swipe distance, in the same units as the distance passed to update, that maps to the full
    // remaining range in either direction.
    private var maxDistance = 400

    fun init(totalDuration: Long) {
        this.totalDuration = totalDuration
        findViewById<TextView>(R.id.mTvTotal)?.text = formatDuration(this.totalDuration)
    }

    /**
     *设置滑动距离，得到快进或快退的时间，并显示
     * @param seekTime  视频当前播放的时间（毫秒）
     * @param distance  滑动距离（负为快退，正为快进）
     */
    fun update(seekTime: Long, distance: Float) {
        findViewById<ImageView>(R.id.mIvSpeed)?.setImageResource(if (distance >= 0) R.drawable.ic_video_forward else R.drawable.ic_video_back)
        // Forward swipes scale the time left and backward swipes scale the time played. With total
        // 100000, seek 40000 and distance 200, the result is 40000 + 60000*200/400 = 70000. With
        // distance -200 it is 40000 - 40000*200/400 = 20000.
        var calculate = seekTime + ((if (distance >= 0) totalDuration - seekTime else seekTime) * distance / maxDistance).toLong()
        // Clamps the target to the range 0..totalDuration for swipes longer than maxDistance.
        if (calculate >= totalDuration) {
            calculate = totalDuration
        } else if (calculate <= 0) {
            calculate = 0
        }
        calculateDuration = calculate
        findViewById<TextView>(R.id.mTvCurrent)?.text = formatDuration(calculateDuration)
    }

    private fun formatDuration(duration: Long): String {
        // Minutes are not wrapped into hours, so 3725000 ms shows as "62:05".
        val tempSeconds = duration / 1000
        return "${String.format("%02d", tempSeconds / 60)}:${String.format("%02d", tempSeconds % 60)}"
    }

}
