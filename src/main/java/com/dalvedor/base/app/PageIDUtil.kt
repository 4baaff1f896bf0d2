/*
 * Maps page keys, which are class simple names, to page IDs supplied through initPageData, and
 * keeps the current and previous ID. Both stay "0" until a known key arrives, and unknown keys or
 * a repeat of the current ID change nothing.
 */
package com.dalvedor.base.app

import android.util.Log

import kotlin.text.contains

object PageIDUtil {

    private const val TAG = "DALVEDOR_TRACK"

    private var lastFragment:String? = null

    private fun getPageData(): Map<String, String> {
        return data
    }

    private var data = mapOf<String, String>()

    fun initPageData(map: Map<String, String>) {
        data = map
    }

    var prePageID: String = "0"
        private set

    var currPageID = "0"
        private set

    fun updatePageID(pageKey: String) {
        Log.i(TAG, "prepare to update $pageKey page id")
        val pageID = getPageData()[pageKey] ?: return
        if (pageID == currPageID) return
        prePageID = currPageID
        currPageID = pageID
        if(pageKey.contains("fragment",true)){
            lastFragment = pageKey
        }
        Log.i(TAG, "page id updated, pre: $prePageID curr: $currPageID pageKey：$pageKey")
    }

    /**
     * With HomeFragment→10 and DetailActivity→20, showing the fragment sets 10. Opening the
     * activity gives pre 10, curr 20, and resuming the fragment restores curr 10, pre 20.
     */
    fun checkBackFromActivity(pageKey:String){
        if(pageKey == lastFragment){
            Log.i(TAG, "prepare to update $pageKey checkBackFromActivity")
            updatePageID(pageKey)
        }
    }
}
