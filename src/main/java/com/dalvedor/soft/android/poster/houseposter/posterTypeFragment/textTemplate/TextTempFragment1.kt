/*
 * Text poster template with id 1. It inflates fragment_house_text_poster_temp_0, and instances are
 * built through newInstance, which stores the given position in the arguments Bundle.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.textTemplate

import android.os.Bundle
import android.view.View
import com.dalvedor.soft.android.Presentation.R

class TextTempFragment1 : BaseTextTempFragment() {

    companion object {
        /**
         * The framework keeps fragment arguments when it recreates the fragment, so position stays
         * readable under the key "position".
         */
        fun newInstance(position: Int): TextTempFragment1 {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val fragment = TextTempFragment1()
            fragment.arguments = bundle
            return fragment
        }
    }

    override val mTemplateId: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_text_poster_temp_0
    }

    override fun initData() {

    }


    override fun initView(view: View) {
    }

    override fun refresh() {

    }


}
