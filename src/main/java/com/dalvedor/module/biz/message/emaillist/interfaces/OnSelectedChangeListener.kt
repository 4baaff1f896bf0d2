/*
 * Callback that receives the OAListItem whose selection just changed.
 */
package com.dalvedor.module.biz.message.emaillist.interfaces

import com.dalvedor.module.biz.message.emaillist.itemselected.OAListItem

interface OnSelectedChangeListener {
    fun onChange(oaListItem: OAListItem)
}
