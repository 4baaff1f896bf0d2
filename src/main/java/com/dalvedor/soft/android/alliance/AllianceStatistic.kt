/*
 * Three mutable integer counters, each starting at zero.
 */
package com.dalvedor.soft.android.alliance

class AllianceStatistic {
    var rentTotalCount: Int = 0
    var secondTotalCount: Int = 0
    var topicTotalCount: Int = 0
}
