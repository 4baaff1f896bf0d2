/*
 * Holds one mutable FilterCategory reference, passed along as an event payload.
 */
package com.dalvedor.module.biz.house.filter.event

import com.dalvedor.module.biz.house.filter.model.FilterCategory

class FilterCategoryViewClickEvent(var item: FilterCategory)
