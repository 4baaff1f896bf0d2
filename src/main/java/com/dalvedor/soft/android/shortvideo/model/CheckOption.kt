/*
 * A labelled item whose check status is a mutable integer.
 */
package com.dalvedor.soft.android.shortvideo.model

data class CheckOption(
    val checkItem: String,
    var checkStatus: Int
)
