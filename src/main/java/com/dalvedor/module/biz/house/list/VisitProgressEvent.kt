package com.dalvedor.module.biz.house.list

/**
 * Bundles two text fields and an int; data-class equality uses all three.
 */
data class VisitProgressEvent (val selectText:String,val progress:String, val fromType:Int)
