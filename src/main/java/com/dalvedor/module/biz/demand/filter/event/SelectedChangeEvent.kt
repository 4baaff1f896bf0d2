/*
 * Carries one chosen Item plus a tag of any type, both mutable.
 */
package com.dalvedor.module.biz.demand.filter.event

import com.dalvedor.module.sdk.net.apis.house.Item

class SelectedChangeEvent(var item: Item, var tag: Any)
