package com.dalvedor.module.biz.demand.filter.adapter

/**
 * 价格选择
 */
class FilterPrice(var minPrice: Double, var maxPrice: Double, var tag: Any)
