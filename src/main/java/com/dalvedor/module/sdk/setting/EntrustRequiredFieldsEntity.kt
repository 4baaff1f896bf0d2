package com.dalvedor.module.sdk.setting

/**
 * Unlike the other settings classes, there are no defaults, so all three values must be given.
 */
data class EntrustRequiredFieldsEntity(val Book: Int, val IDCard: Int, val Ownership: Int)
