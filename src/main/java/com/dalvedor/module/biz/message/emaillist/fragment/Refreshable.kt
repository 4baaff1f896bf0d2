/*
 * Lets callers reload a list from the start through resetData.
 */
package com.dalvedor.module.biz.message.emaillist.fragment

interface Refreshable {
    fun resetData()
}
