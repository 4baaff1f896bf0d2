package com.dalvedor.module.sdk.router

/**
 * Kept only in source and absent from bytecode, so reflection cannot see it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TabType
