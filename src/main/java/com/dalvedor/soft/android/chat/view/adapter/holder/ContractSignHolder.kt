/*
 * Holds the four text views of one chat list row, each looked up by id once when the holder is
 * built, so binding code can fill them without repeated lookups.
 */
package com.dalvedor.soft.android.chat.view.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.soft.android.Presentation.R

class ContractSignHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvSendTime: TextView = itemView.findViewById(R.id.tvSendTime)
    val tvMsgContent: TextView = itemView.findViewById(R.id.tvMsgContent)
    val tvSinger: TextView = itemView.findViewById(R.id.tvSinger)
    val tvContractNum: TextView = itemView.findViewById(R.id.tvContractNum)
}
