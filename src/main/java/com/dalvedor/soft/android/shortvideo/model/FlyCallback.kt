package com.dalvedor.soft.android.shortvideo.model

/**
 * Gets the sentences of a finished text-to-speech run, in the order they were spoken, or its failure.
 */
interface FlyCallback {
    fun onCallback(text: ArrayList<String>)
    fun onFailure()
}
