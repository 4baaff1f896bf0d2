package com.dalvedor.module.sdk.router

/**
 * ARouter extra keys; each must match the key the caller puts the value under.
 */
object RouterKey {
    const val KEY_BEAN_1 = "demandEditEntity"
    const val KEY_BEAN_4 = "relatedInfo"
    const val KEY_BOOLEAN_1 = "isEncodePhone"
}
