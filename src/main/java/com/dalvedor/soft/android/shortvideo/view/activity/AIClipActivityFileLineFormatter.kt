/*
 * Turns a path into the line file '<path>', for example file '/a.mp4'.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

private object AIClipActivityFileLineFormatter : (String) -> CharSequence {
  override fun invoke(path: String): CharSequence = "file '" + path + "'"
}
