/*
 * Builds an ffmpeg argument list through chained calls, starting with "ffmpeg" and "-y", and hands
 * it out as an array with get.
 */
package com.coder.ffmpeg.utils

open class CommandParams {
    private val data: MutableList<String?> = mutableListOf()

    init {
        // ffmpeg的第一个参数是程序名称，第二个参数是覆盖
        data.add("ffmpeg")
        data.add("-y")
    }

    fun append(param: String?): CommandParams {
        data.add(param)
        return this
    }

    /**
     * A null Int or Long is added as the text "null", since Kotlin's toString on a null receiver
     * gives that.
     */
    fun append(param: Int?): CommandParams {
        data.add(param.toString())
        return this
    }

    fun append(param: Long?): CommandParams {
        data.add(param.toString())
        return this
    }

    fun remove(param: String?): CommandParams {
        // Walks from the end so removeAt shifts only entries already checked; every equal entry is
        // removed, including the starting ones.
        var i = data.size - 1
        while (i >= 0) {
            if (param == data[i]) {
                data.removeAt(i)
            }
            i--
        }
        return this
    }

    fun clear(): CommandParams {
        // Also drops the starting "ffmpeg" and "-y", which are not added back.
        data.clear()
        return this
    }

    /**
     * Returns a new array on each call, so later appends do not change it.
     */
    fun get(): Array<String?> = data.toTypedArray()
}
