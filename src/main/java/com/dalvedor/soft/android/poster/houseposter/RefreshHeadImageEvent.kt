/*
 * Read-only holder of a code type and a path, both with defaults.
 */
package com.dalvedor.soft.android.poster.houseposter

class RefreshHeadImageEvent(val showCodeType: Int = -1, val selfCodePath: String = "") {

}
