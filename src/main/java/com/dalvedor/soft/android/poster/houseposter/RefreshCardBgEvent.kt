/*
 * Read-only holder for a code type, three text values and two file paths.
 */
package com.dalvedor.soft.android.poster.houseposter

class RefreshCardBgEvent(val showCodeType: Int, val tvOutName: String, val tvShowName: String, val tvContactPhone: String, val bgPath: String, val selfCodePath: String) {

}
