/*
 * Watches template text input and copies the first two non-blank lines, with spaces removed, onto
 * every cover item as title and subtitle.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.dalvedor.soft.android.presentation.databinding.LayoutAiClipTemplateBinding

public class AIClipActivityTemplateTitleWatcher(
  val binding: LayoutAiClipTemplateBinding,
  val activity: AIClipActivity
) :
  TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  override fun afterTextChanged(s: Editable?) {
    val str = s.toString()
    var title = ""//标题
    var subTitle = "" //副标题

    // Empty input hides tvAiCreate and leaves title and subtitle empty, so the loop below clears
    // them on every cover.
    if (TextUtils.isEmpty(str)) {//输入为空清空封面数据
      binding.tvAiCreate.visibility = View.GONE
    } else {
      // Blank lines are dropped, so "A B\n\nC" gives title "AB" and subtitle "C"; lines past the
      // second are ignored.
      val strArray = str.split("\n").filter { !it.isBlank() }
      // When every line is blank, the title becomes the raw text minus spaces, so tabs or newlines
      // can remain.
      if (strArray.isNullOrEmpty()) { //无效数据
        title = str.replace(" ", "")
      } else {
        if (strArray.size >= 2) {
          title = strArray[0].replace(" ", "")
          subTitle = strArray[1].replace(" ", "")
        } else {
          title = strArray[0].replace(" ", "")
        }
      }
    }
    // Every cover item gets the same title and subtitle, then the whole list redraws.
    for (item in activity.coverAdapter.data) {
      item.title = title
      item.subTitle = subTitle
    }
    activity.coverAdapter.notifyDataSetChanged()
  }
}
