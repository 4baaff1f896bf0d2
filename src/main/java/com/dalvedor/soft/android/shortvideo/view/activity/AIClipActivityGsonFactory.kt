/*
 * Supplies a new Gson instance with default settings on every call.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.google.gson.Gson

private object AIClipActivityGsonFactory : () -> Gson {
  override fun invoke(): Gson = Gson()
}
