/*
 * Mutable data holder that pairs a display text and a value with a selection flag.
 */
package com.dalvedor.soft.android.presentation

data class ProgressItem(
        var text: String,
        var isSelected: Boolean,
        var value: String)
