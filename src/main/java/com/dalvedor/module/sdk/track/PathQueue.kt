package com.dalvedor.module.sdk.track

import java.util.LinkedList

/**
 * Queue that drops its oldest element once it holds maxSize elements.
 */
class PathQueue<T>(private val maxSize: Int) : LinkedList<T>() {

    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }

    override fun add(element: T): Boolean {
        // With maxSize 3, adding d to [a, b, c] gives [b, c, d]. With maxSize 0, removeFirst
        // throws on the empty list.
        if (size == maxSize) {
            removeFirst()
        }
        return super.add(element)
    }
}
