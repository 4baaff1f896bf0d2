/*
 * Click handler that opens the description screen through Launcher, passing the relation's
 * customField2 value as content and CustomField2's Name from the wrapper.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.view.View
import com.dalvedor.module.sdk.domain.model.HouseRelationModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.HouseCustomFieldWrapper
import kotlin.jvm.internal.Lambda

internal class CustomField2DescriptionClick(private val relation: HouseRelationModel, private val wrapper: HouseCustomFieldWrapper) : Lambda<Unit>(1), Function1<View, Unit> {
    override operator fun invoke(it: View) {
        // wrapper.CustomField2 must be set before a click, otherwise the !! throws a
        // NullPointerException.
        Launcher.enterDescriptionActivity(relation.customField2, wrapper.CustomField2!!.Name)
    }
}
