/*
 * Draws the VIP level ladder as nodes on a horizontal axis, with a progress line reaching the
 * user's current position. initGrowth inflates one node per database level row, spacing them 55dp
 * then 130dp apart, colours reached nodes and highlights the current one. It then sizes the
 * progress line and centres the value label over its end after layout. When the reached node lies
 * past the screen width, it also scrolls the view. The row for level n is read from list index
 * n-1.
 */
package com.dalvedor.module.biz.mine.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.extensions.getWindowManager
import com.dalvedor.module.sdk.ui.DisplayUtil
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class VipGrowthSystemBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Axis positions are in dp: the first node sits at 55 and each later one 130 further, so nodes
     * are at 55, 185, 315 and so on.
     */
    private final val START_WIDTH = 55
    private final val AVERAGE_WIDTH = 130

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.module_mine_widget_vip_growth_system_bar, this)

    }

    /**
     *  初始化成长体系
     *  @param vipLevel:Int vip等级
     *  @param vipValue:Int vip成长值
     */
    fun initGrowth(vipLevel: Int,vipValue: Int){
        val gramDao = SQLiteManager.daoSession.companyVipInfoEntityDao
        val dbVipList = gramDao.loadAll()
        var i = 0
        var startWidth = 0
        var vipLevelMarginStart = 0
        for(vipInfo in dbVipList){
            // The node is inflated with the shaft as parent but not attached, so it gets
            // RelativeLayout parameters that are edited after addView.
            var vipLevelLayout = LayoutInflater.from(context).inflate(R.layout.module_mine_wideget_vip_growth_hook, findViewById<RelativeLayout>(R.id.mRlShaft), false)
            vipLevelLayout as LinearLayout
            val mTvVipLevelName = vipLevelLayout.findViewById<TextView>(R.id.mTvVipLevelName)
            mTvVipLevelName.text = vipInfo.vipName
            val mTvVipLevelMin = vipLevelLayout.findViewById<TextView>(R.id.mTvVipLevelMin)
            mTvVipLevelMin.text = String.format("成长值:%s",vipInfo.minValue)

            startWidth += if(i == 0) START_WIDTH else AVERAGE_WIDTH
            // Rows are read in list order, so this ends up holding the axis position of the last
            // reached node; with level 2 it is 185.
            if(vipInfo.vipLevel <= vipLevel){
                vipLevelLayout.findViewById<View>(R.id.viewThumb).setBackgroundResource(R.drawable.shape_oval_solid_ec6_golden)
                vipLevelMarginStart = startWidth
            }
            if(vipInfo.vipLevel == vipLevel){
                mTvVipLevelName.textSize = 13f
                mTvVipLevelName.setTextColor(ContextCompat.getColor(context, R.color.color_ec6_golden))
                mTvVipLevelMin.textSize = 11f
                mTvVipLevelMin.setTextColor(ContextCompat.getColor(context, R.color.color_ec6_golden))
                vipLevelLayout.findViewById<View>(R.id.viewThumbShadow).visibility = View.VISIBLE
            }
            findViewById<RelativeLayout>(R.id.mRlShaft).addView(vipLevelLayout)
            val viewLayoutParams = vipLevelLayout.layoutParams as RelativeLayout.LayoutParams
            // The node's start margin is its axis position less 40dp, converted to pixels.
            viewLayoutParams.marginStart = DisplayUtil.dp2px(startWidth - 40)
            vipLevelLayout.layoutParams = viewLayoutParams
            i++
        }

        // The current level's value range is mapped onto the 130dp gap to the next node.
        val perCompletedWidth = AVERAGE_WIDTH
        val vipNowMin = dbVipList[vipLevel-1].minValue
        // Without a next level, the range runs to twice the last row's minimum, as in
        // VipExpValueBar.
        val vipNextMin = if(vipLevel + 1 <= dbVipList.size) dbVipList[vipLevel].minValue else dbVipList[dbVipList.size-1].minValue * 2
        //计算每个成长值占多少宽度
        val perWidth = DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.ROOT))
            .format(perCompletedWidth.toDouble() / (vipNextMin - vipNowMin)).toDouble()
        //计算进度长度
        val progressWidth = perWidth * (vipValue - vipNowMin)
        //计算动画进度长度
        val viewLayoutParams = findViewById<View>(R.id.mViewProgress).layoutParams as RelativeLayout.LayoutParams
        // The line ends at the reached node plus the fill. For example, minimum 400, next 1000 and
        // value 700 give 130/600 rounded to 0.2167 dp per point and 65.01dp of fill; with the node
        // at 185, the line is 250.01dp.
        viewLayoutParams.width = DisplayUtil.dp2px((progressWidth + vipLevelMarginStart).toFloat())
        findViewById<View>(R.id.mViewProgress).layoutParams = viewLayoutParams
        //成长值等级提示
        findViewById<TextView>(R.id.mTvValue).text = vipValue.toString()

        //设置成长值居中
        findViewById<RelativeLayout>(R.id.mRlValue).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // This runs once after layout, when the label's width is known, so half of
                    // that width can be subtracted to centre the label on the line's end.
                    findViewById<RelativeLayout>(R.id.mRlValue).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val params  = findViewById<RelativeLayout>(R.id.mRlValue).layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = DisplayUtil.dp2px((progressWidth + vipLevelMarginStart).toFloat()) - findViewById<RelativeLayout>(R.id.mRlValue).width / 2
                    findViewById<RelativeLayout>(R.id.mRlValue).layoutParams = params
                }
            }
        )

        //移动滚动条的位置
        var wm = context.getWindowManager()

        var outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        val width = outMetrics.widthPixels
        val vipLevelMarginStartDp = DisplayUtil.dp2px(vipLevelMarginStart)

        // When the reached node lies at or beyond the screen width in pixels, the scroll is posted
        // so it runs after layout and puts that node at mid-screen. For example, a node at 1200px
        // on a 1080px screen scrolls to 660.
        if(vipLevelMarginStartDp >= width){
            findViewById<HorizontalScrollView>(R.id.scrollView).post {
                findViewById<HorizontalScrollView>(R.id.scrollView).scrollTo(vipLevelMarginStartDp-width / 2,0)
            }
        }

    }
}
