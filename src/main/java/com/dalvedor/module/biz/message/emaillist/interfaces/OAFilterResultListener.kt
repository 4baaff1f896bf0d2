/*
 * Declares one callback, beforeClick, which takes no arguments and returns nothing.
 */
package com.dalvedor.module.biz.message.emaillist.interfaces

interface OAFilterResultListener {
    fun beforeClick()
}
