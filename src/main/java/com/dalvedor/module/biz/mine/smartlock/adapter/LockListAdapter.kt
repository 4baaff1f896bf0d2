/*
 * Backs the list of scanned Bluetooth locks. Each scan result goes through updateData, which keeps
 * one entry per name and tells the RecyclerView exactly which row was inserted or changed. A tap
 * on a row passes that row's device to the listener.
 */
package com.dalvedor.module.biz.mine.smartlock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.databinding.ItemSmartLockListBinding
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice

/**
 * Locks found by the Bluetooth scan, one row per lock name; a repeated scan result replaces the
 * row of the same name.
 */
class LockListAdapter(private val context: Context) : RecyclerView.Adapter<LockListAdapter.ViewHolder>() {

    private val data = mutableListOf<ExtendedBluetoothDevice>()
    /**
     * Null until setOnLockItemClick is called, so taps before then do nothing.
     */
    private var onLockItemClick: ((ExtendedBluetoothDevice) -> Unit)? = null

    fun setOnLockItemClick(listener: (ExtendedBluetoothDevice) -> Unit) {
        onLockItemClick = listener
    }

    fun updateData(device: ExtendedBluetoothDevice) {
        // A linear search by name; two devices whose names are both null also match each other.
        val index = data.indexOfFirst { it.name == device.name }
        if (index == -1) {
            data.add(device)
            // With rows 0 and 1 present, a new name lands at index 2 and only that row is
            // inserted.
            notifyItemInserted(data.size - 1)
        } else {
            data[index] = device
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSmartLockListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = data[position]
        holder.binding.tvLock.text = device.name
        // The listener is read at tap time, so one set after binding still applies to this row.
        holder.binding.root.setOnShakeLessClickListener { onLockItemClick?.invoke(device) }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: ItemSmartLockListBinding) : RecyclerView.ViewHolder(binding.root)
}
