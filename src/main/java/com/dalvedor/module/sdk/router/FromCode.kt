/*
 * Marker annotation with no members, kept only in source and dropped at compile time.
 */
package com.dalvedor.module.sdk.router

@Retention(AnnotationRetention.SOURCE)
annotation class FromCode {

}
