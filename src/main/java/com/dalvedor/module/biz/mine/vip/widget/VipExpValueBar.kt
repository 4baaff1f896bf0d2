/*
 * Shows a VIP growth value as a bar filling toward the next level's threshold. initVipStatus reads
 * all level rows from the local database and fills the labels. It then waits for the background
 * view's first layout to get the bar's pixel width, and startAnimator grows the progress view,
 * thumb and value label together over one second. The row for level n is read from list index n-1.
 */
package com.dalvedor.module.biz.mine.vip.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.ui.DisplayUtil
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class VipExpValueBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var vipValue = 0
    private var vipLevel = 1
    private var nextVipName = "暂未开放"
    /**
     * Zero means no higher level was found, and initVipStatus then replaces it with twice the last
     * row's minimum.
     */
    private var nextMinValue = 0
    //记录指示条最大宽度
    private var valueBarMaxWidth = 0
    private var vipName : String? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.module_mine_widget_vip_exp_value_bar,this)
    }

    /**
     * 初始化状态
     * @param vipValue:Int vip经验值
     * @param vipLevel:Int vip等级
     * @param vipName:String vip名字
     */
    fun initVipStatus(vipValue: Int, vipLevel: Int, vipName: String){
        this.vipValue = vipValue
        this.vipLevel = vipLevel
        this.vipName = vipName
        val gramDao = SQLiteManager.daoSession.companyVipInfoEntityDao
        val dbVipList = gramDao.loadAll()
        // The row for level n is at index n-1, so the next level is index vipLevel; for example,
        // level 2 with five rows reads index 2.
        if (vipLevel + 1 <= dbVipList.size) {
            nextVipName = dbVipList[vipLevel].vipName
            nextMinValue = dbVipList[vipLevel].minValue
        }
        findViewById<TextView>(R.id.mTvNowName).text = vipName
        findViewById<TextView>(R.id.mTvNextName).text = nextVipName
        findViewById<TextView>(R.id.mSeekValue).text = vipValue.toString()
        if(nextMinValue == 0){
            nextMinValue = dbVipList[dbVipList.size-1].minValue * 2
            findViewById<TextView>(R.id.mTvDifferenceValue).text = String.format("恭喜您已经成为当前最高等级的勋章！")
        }else{
            // For example, a next threshold of 1000 and a value of 700 show 301.
            findViewById<TextView>(R.id.mTvDifferenceValue).text = String.format("您离下个等级还差%s成长值！",nextMinValue + 1 - vipValue)
        }
        val vto = findViewById<View>(R.id.viewBackground).viewTreeObserver
        // The width is zero before layout, so the fill is computed on the first global layout; the
        // listener removes itself so it runs once.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<View>(R.id.viewBackground).viewTreeObserver.removeOnGlobalLayoutListener(this)
                valueBarMaxWidth = findViewById<View>(R.id.viewBackground).width
                // Pixels per point are rounded to four decimals with US symbols, so the string
                // parses back with a dot. For example, width 600, current minimum 400 and next
                // 1000 give 1.0, and a value of 700 gives a 300px fill.
                val minValue = dbVipList[vipLevel - 1].minValue
                //计算每个成长值占多少宽度
                val perWidth = DecimalFormat("0.0000", DecimalFormatSymbols(Locale.US))
                        .format(valueBarMaxWidth.toDouble() / (nextMinValue - minValue)).toDouble()
                //计算进度长度
                val progressWidth = perWidth * (vipValue - minValue)

                startAnimator(progressWidth)
            }
        })
    }

    private fun startAnimator(progressWidth: Double) {
        // The animator runs from 0 to 1 linearly over 1000 ms, and each update scales the fill by
        // the current fraction.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 1000
        animator.start()
        animator.addUpdateListener { animation ->
            val currentPercent = animation.animatedValue as Float
            val layoutParams = findViewById<View>(R.id.viewProgress).layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = (progressWidth * currentPercent).toInt()
            findViewById<View>(R.id.viewProgress).layoutParams = layoutParams

            val thumbParams  = findViewById<RelativeLayout>(R.id.mRlThumb).layoutParams as LayoutParams
            val maxThumbWidth = valueBarMaxWidth + DisplayUtil.dp2px(22f)
            val viewWidth = (progressWidth * currentPercent + DisplayUtil.dp2px(7f)).toInt()
            // The thumb sits 7dp past the fill end and stops moving once that passes the bar width
            // plus 22dp, keeping its last accepted margin.
            if(viewWidth <= maxThumbWidth){
                thumbParams.marginStart = viewWidth
                findViewById<RelativeLayout>(R.id.mRlThumb).layoutParams = thumbParams
            }

            val seekValueParams  = findViewById<RelativeLayout>(R.id.mRlSeekValue).layoutParams as LayoutParams
            // The value label is centred 15dp past the fill end, capped so its right edge stays
            // within the bar width plus 30dp. For example, a 300px fill, 15dp as 45px and a 60px
            // label give a margin of 315.
            val maxSeekValueWidth = valueBarMaxWidth + DisplayUtil.dp2px(30f) - findViewById<RelativeLayout>(R.id.mRlSeekValue).width
            val seekValueViewWidth = (progressWidth * currentPercent + DisplayUtil.dp2px(15f) - findViewById<RelativeLayout>(R.id.mRlSeekValue).width / 2).toInt()
            if(seekValueViewWidth <= maxSeekValueWidth){
                seekValueParams.marginStart = seekValueViewWidth
                findViewById<RelativeLayout>(R.id.mRlSeekValue).layoutParams = seekValueParams
            }
        }
    }
}
