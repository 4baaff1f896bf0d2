/*
 * Receives the clicks that OnLimitClickHelper lets through its time limit.
 */
package com.dalvedor.module.sdk.click

interface OnLimitClickListener {

    fun onClick()

}
