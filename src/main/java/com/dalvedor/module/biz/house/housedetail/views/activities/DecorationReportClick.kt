/*
 * On a text view click, opens the decoration report via WebHelper with the held copywriting status
 * and the response's engineering and copywriting IDs; the view argument is not read.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.widget.TextView
import com.dalvedor.module.sdk.domain.model.house.res.RefinedDecorationHouseProgressRes
import com.dalvedor.module.sdk.utils.WebHelper

internal class DecorationReportClick(private val copywritingStatus: Int, private val res: RefinedDecorationHouseProgressRes) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        WebHelper.goDecorationReport(copywritingStatus,
            res.engineeringID, res.copywritingID)
    }
}
