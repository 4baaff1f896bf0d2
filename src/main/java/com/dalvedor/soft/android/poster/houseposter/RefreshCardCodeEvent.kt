/*
 * Read-only holder that pairs a code display type with a code image path.
 */
package com.dalvedor.soft.android.poster.houseposter

class RefreshCardCodeEvent(val showCodeType: Int, val selfCodePath: String) {

}
