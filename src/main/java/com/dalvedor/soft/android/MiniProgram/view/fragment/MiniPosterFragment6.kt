/*
 * Poster variant using background layout 6, with template number 5 and a one-line Chinese prompt
 * as its default description.
 */
package com.dalvedor.soft.android.MiniProgram.view.fragment

import com.dalvedor.soft.android.Presentation.R

class MiniPosterFragment6 : BaseMiniPosterFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_mini_poster_bg_6

    override fun getTemplateId(): Int = 5

    override fun getDefaultDescription(): String = "扫码关注我，了解更多优质房源"
}
