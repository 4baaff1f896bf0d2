/*
 * Caches the send time, message, contract number and description text views of one chat list row,
 * each found by id once when the holder is constructed.
 */
package com.dalvedor.soft.android.chat.view.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.soft.android.Presentation.R

class ContractTaskCompleteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvSendTime: TextView = itemView.findViewById(R.id.tvSendTime)
    val tvMsgContent: TextView = itemView.findViewById(R.id.tvMsgContent)
    val tvContractNum: TextView = itemView.findViewById(R.id.tvContractNum)
    /**
     * tvDesc resolves through the com.dalvedor.dynamic R class, unlike the other ids here.
     */
    val tvDesc: TextView = itemView.findViewById(com.dalvedor.dynamic.R.id.tvDesc)
}
