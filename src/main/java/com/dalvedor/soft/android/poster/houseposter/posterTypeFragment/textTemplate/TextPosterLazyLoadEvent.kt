package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.textTemplate

/**
 * currentItem is the pager index of the text template to load lazily.
 */
data class TextPosterLazyLoadEvent(val currentItem: Int)
