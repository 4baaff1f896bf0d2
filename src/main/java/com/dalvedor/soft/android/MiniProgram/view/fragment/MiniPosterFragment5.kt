/*
 * Poster variant using background layout 5, with template number 4 and a two-line Chinese slogan
 * as its default description.
 */
package com.dalvedor.soft.android.MiniProgram.view.fragment

import com.dalvedor.soft.android.Presentation.R

class MiniPosterFragment5 : BaseMiniPosterFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_mini_poster_bg_5

    override fun getTemplateId(): Int = 4

    override fun getDefaultDescription(): String = "你刚好需要，我刚好专业，\n仅此而已"
}
