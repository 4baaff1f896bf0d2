/*
 * Appends every path it is invoked with to the given list, in call order.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

internal class AddToVideoList(
    private val videoList : MutableList<String>
) : (String)->Unit {

    override fun invoke(path : String) {
        videoList.add(path)
    }
}
