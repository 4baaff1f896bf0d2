/*
 * Carries the FilterCategory of a clicked category view, held in a mutable item.
 */
package com.dalvedor.module.biz.demand.filter.event

import com.dalvedor.module.biz.demand.filter.model.FilterCategory

class FilterCategoryViewClickEvent(var item: FilterCategory)
