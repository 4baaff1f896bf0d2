/*
 * Pairs a numeric priceID with a priceName, defaulting to 0 and an empty string.
 */
package com.dalvedor.soft.android.alliance

class PriceItem {
    var priceID: Int = 0
    var priceName: String = ""
}
