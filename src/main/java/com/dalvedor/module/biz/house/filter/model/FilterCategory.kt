/*
 * Pairs a title with a nullable selected Item and an untyped Any tag.
 */
package com.dalvedor.module.biz.house.filter.model

import com.dalvedor.module.sdk.net.apis.house.Item

class FilterCategory(var title: String, var selectedItem: Item?, var tag: Any)
