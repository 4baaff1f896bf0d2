/*
 * Extension functions that resolve a color resource id to a color integer via
 * ContextCompat.getColor. Only the View variant uses its own context; the Activity, Fragment and
 * Dialog variants go through getToColorInt and so resolve against AppLike.app.
 */
package com.dalvedor.soft.android.shortvideo.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dalvedor.soft.android.Application.AppLike

fun Activity.findColor(@ColorRes id: Int) = id.getToColorInt()

fun Fragment.findColor(@ColorRes id: Int) = id.getToColorInt()

fun View.findColor(@ColorRes id: Int) = id.toColorInt(context)

fun Dialog.findColor(@ColorRes id: Int) = id.getToColorInt()

@ColorInt
fun @receiver:ColorRes Int.getToColorInt() = toColorInt()

/**
 * Convert color resource to color integer.
 */
@ColorInt
fun @receiver:ColorRes Int.toColorInt(context: Context = AppLike.app): Int = ContextCompat.getColor(context, this)
