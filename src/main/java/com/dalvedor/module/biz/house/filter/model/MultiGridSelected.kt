/*
 * Same shape as FilterGridSelected, a list of Items plus an Any tag, but kept as its own type.
 */
package com.dalvedor.module.biz.house.filter.model

import com.dalvedor.module.sdk.net.apis.house.Item

class MultiGridSelected(var items: List<Item>, var tag: Any)
