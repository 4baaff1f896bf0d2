/*
 * Carries a list of chosen Items plus a tag of any type, both mutable.
 */
package com.dalvedor.module.biz.demand.filter.event

import com.dalvedor.module.sdk.net.apis.house.Item

class SelectedMultiChangeEvent(var item: List<Item>, var tag: Any)
