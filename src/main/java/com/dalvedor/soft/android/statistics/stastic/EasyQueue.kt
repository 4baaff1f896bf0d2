/*
 * Declares removal by slot position and pushing by name for slot-based queues.
 */
package com.dalvedor.soft.android.statistics.stastic

interface EasyQueue {
    fun remove(position: Int)
    fun push(name: String)
}
