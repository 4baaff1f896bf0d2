/*
 * Reports that a refresh finished at a given position, with isTimeout false unless the caller sets
 * it.
 */
package com.dalvedor.module.biz.house.houseposter.entity

data class RefreshCompleteEvent(var position: Int, var isTimeout: Boolean = false)
