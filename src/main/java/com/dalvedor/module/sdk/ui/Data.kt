/*
 * Pairs an array of x labels with nullable y values, one color and a name.
 */
package com.dalvedor.module.sdk.ui

data class Data(val xLabel: Array<String>, val yData: Array<Int?>,val color:Int,val name:String)
