/*
 * Shows a row of star images from module_house_add_intention and tracks how many are lit in
 * currentLevel. setIntentionLevel swaps lit or unlit drawables over a range of the children of
 * llIntention, plays praise_anim on each changed star and then updates currentLevel. setClickables
 * wires the five images to setIntentionLevel, while setLevel lights and hides stars for display
 * without touching currentLevel.
 */
package com.dalvedor.soft.android.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.animation.AnimationUtils

import com.dalvedor.soft.android.presentation.R
import kotlinx.android.synthetic.main.module_house_add_intention.view.*

class IntentionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**	当前亮起的小星星个数	*/
    private var currentLevel = 0

    /**
     * 亮起小白星
     */
    fun setIntentionLevel(intentionLevel: Int) {
        // Raising the level first steps currentLevel back one, so the last lit star is redrawn and
        // animated again; from 2 to 4, indices 1, 2 and 3 are lit.
        if (intentionLevel > currentLevel) {
            // 点亮小白星
            if (currentLevel != 0) {

                currentLevel -= 1

            }
            for (i in currentLevel until intentionLevel) {
                val imageView = llIntention.getChildAt(i) as ImageView

                imageView.setImageResource(R.drawable.icon_intention)

                val shake = AnimationUtils.loadAnimation(context, R.anim.praise_anim)//加载动画资源文件
                imageView.startAnimation(shake)

            }
            currentLevel = intentionLevel

        } else {
            // 取消点亮小白星
            for (i in maxOf(intentionLevel - 1, 0) until currentLevel) {
                val imageView = llIntention.getChildAt(i) as ImageView

                imageView.setImageResource(R.drawable.icon_unintention)
                val shake = AnimationUtils.loadAnimation(context, R.anim.praise_anim)//加载动画资源文件
                imageView.startAnimation(shake)

            }
            // Lowering the level, or tapping the current one, also unlights the tapped star: from
            // 3, tapping 3 leaves 2 lit and tapping 2 leaves 1.
            currentLevel = maxOf(intentionLevel - 1, 0)

        }
    }

    /**
     * 查看详情设置可以点击
     */
    fun setClickables(isLook: Boolean) {
        // Listeners are only attached when true; false leaves any existing listeners in place.
        if (isLook) {
            image1.setOnClickListener { setIntentionLevel(1) }
            image2.setOnClickListener { setIntentionLevel(2) }
            image3.setOnClickListener { setIntentionLevel(3) }
            image4.setOnClickListener { setIntentionLevel(4) }
            image5.setOnClickListener { setIntentionLevel(5) }
        }
    }

    /**	获取当前亮起的主人意向度星星的个数	*/
    fun getIntentionLevel(): Int = currentLevel

    init {
        // The layout must be inflated into this view before llIntention or image1 to image5 are
        // accessed.
        initView()

    }

    /**
     * 初始化View
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.module_house_add_intention, this)

    }

    fun setLevel(level: Int) {
        // 隐藏超出数量的星星，其余全部点亮
        val temp = llIntention.childCount
        // Stars hidden here are never made visible again.
        for (a in level until temp) {
            val imageView = llIntention.getChildAt(a) as ImageView
            imageView.visibility = View.GONE
        }
        for (a in 0 until level) {
            val imageView = llIntention.getChildAt(a) as ImageView
            imageView.setImageResource(R.drawable.icon_intention)
            imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.praise_anim))
        }

    }
}
