/*
 * Caches the row's ImageView with id iv so binding does not look it up on every bind.
 */
package com.dalvedor.soft.android.video.view.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.soft.android.Presentation.R

class VH(v: View) : RecyclerView.ViewHolder(v) {
    val iv: ImageView

    init {
        iv = v.findViewById<View>(R.id.iv) as ImageView
    }
}
