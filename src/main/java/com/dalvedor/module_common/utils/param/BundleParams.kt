package com.dalvedor.module_common.utils.param

/**
 * Bundle.get + key 获取参数
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class BundleParams(val value: String)
