/*
 * A predicate that keeps only the source item whose Name is exactly "导入房源".
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.ui.chooselist.SourceItem

internal object ImportSourceFilter : Function1<SourceItem, Boolean> {

    override fun invoke(it: SourceItem): Boolean = it.Name == "导入房源"
}
