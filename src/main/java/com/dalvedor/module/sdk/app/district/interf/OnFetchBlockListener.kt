/*
 * Callback for a block fetch, reporting start, failure or the fetched list.
 */
package com.dalvedor.module.sdk.app.district.interf

import com.dalvedor.module.sdk.domain.model.IBlock

interface OnFetchBlockListener {
    fun onFailure()
    fun onStart()
    fun onSuccess(list: List<IBlock>)
}
