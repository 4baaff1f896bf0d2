/*
 * Holds an app's name, package name, version and two icon drawables.
 */
package com.dalvedor.soft.android.update

import android.graphics.drawable.Drawable

data class ApkInfo (
    val appName: String,
    val packageName: String,
    val version: String,
    val icon1: Drawable,
    val icon2: Drawable
)
