/*
 * Holds a single immutable user string and has no behavior of its own.
 */
package com.dalvedor.module.biz.message.microChat.widget

class RefreshBlackStatusEvent(val user: String) {

}
