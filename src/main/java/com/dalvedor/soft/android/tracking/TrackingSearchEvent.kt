/*
 * Holds the values of one search; only keyword and houseType can change afterward.
 */
package com.dalvedor.soft.android.tracking

class TrackingSearchEvent(var keyword:String,var houseType:Int,val saveKeyWord:String,val fromType:Int)
