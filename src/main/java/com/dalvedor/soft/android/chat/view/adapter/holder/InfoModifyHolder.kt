/*
 * Caches the views of one chat row showing a titled message card, found by id once at construction
 * so the adapter can bind text directly.
 */
package com.dalvedor.soft.android.chat.view.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.soft.android.Presentation.R

class InfoModifyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvSendTime: TextView = itemView.findViewById(R.id.tvSendTime)
    val tvMsgContent: TextView = itemView.findViewById(R.id.tvMsgContent)
    val tvMsgTitle: TextView = itemView.findViewById(R.id.tvMsgTitle)
    /**
     * rlCard is a ConstraintLayout despite its prefix, found by the rl_chat_article id, and is the
     * only non-text view in this holder.
     */
    val rlCard: ConstraintLayout = itemView.findViewById(R.id.rl_chat_article)
}
