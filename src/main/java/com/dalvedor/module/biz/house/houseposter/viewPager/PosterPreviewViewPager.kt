/*
 * Declares a ViewPager subclass that adds nothing beyond the two standard view constructors used
 * for code and XML inflation.
 */
package com.dalvedor.module.biz.house.houseposter.viewPager

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

class PosterPreviewViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
