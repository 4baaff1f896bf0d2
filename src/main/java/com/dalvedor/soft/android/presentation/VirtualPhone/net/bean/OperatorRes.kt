/*
 * Holds a single read-only string, sp, which has a default so it can be omitted.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.net.bean

data class OperatorRes(
    val sp: String = ""
)
