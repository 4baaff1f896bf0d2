/*
 * Carries a list of house image strings as an event.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

data class GetHouseImageEvent(val houseImageList: ArrayList<String>)
