/*
 * Groups two lists of PriceItem, secondPrice and rentPrice, each empty by default.
 */
package com.dalvedor.soft.android.alliance

class PriceModel {
    var secondPrice: List<PriceItem> = listOf()
    var rentPrice: List<PriceItem> = listOf()
}
