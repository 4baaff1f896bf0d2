/*
 * Text view click handler that calls WebHelper.goMls, ignoring the clicked view.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.widget.TextView
import com.dalvedor.module.sdk.utils.WebHelper

internal object MlsHouseDetailClick : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        WebHelper.goMls()
    }
}
