/*
 * Holds a mutable list of Items together with an untyped Any tag.
 */
package com.dalvedor.module.biz.house.filter.model

import com.dalvedor.module.sdk.net.apis.house.Item

class FilterGridSelected(var items: List<Item>, var tag: Any)
