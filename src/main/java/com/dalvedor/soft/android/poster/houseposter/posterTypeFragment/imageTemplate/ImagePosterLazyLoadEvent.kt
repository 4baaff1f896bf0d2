/*
 * Event carrying the pager item index of an image poster.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

data class ImagePosterLazyLoadEvent(val currentItem: Int)
