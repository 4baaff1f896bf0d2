/*
 * Read-only holder that pairs an integer type with a message string.
 */
package com.dalvedor.soft.android.poster.houseposter

class RefreshCardMsgEvent(val type: Int, val Msg: String) {

}
