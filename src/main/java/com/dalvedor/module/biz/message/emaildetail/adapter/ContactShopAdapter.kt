/*
 * Shows shop groups, each with a name, a select-all checkbox and a nested ContactAdapter of its
 * contacts. The adapter listens to every nested adapter, so the group checkbox follows its
 * contacts. Tapping the group checkbox sets all of that group's contacts through refreshAllCheck.
 * shopMap keeps the checkbox last bound for each position so callbacks can update it without a
 * rebind.
 */
package com.dalvedor.module.biz.message.emaildetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.emaildetail.entity.EmailContactEntity

class ContactShopAdapter : RecyclerView.Adapter<ContactShopAdapter.VH>(),ContactAdapter.OnItemClickListener {
    var list: MutableList<EmailContactEntity> = mutableListOf()
    /**
     * Keyed by adapter position and filled in onBindViewHolder. A new bind of the same position
     * overwrites its entry.
     */
    var shopMap:MutableMap<Int,CheckBox> = mutableMapOf()

    fun setData(list: List<EmailContactEntity>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.module_message_item_email_contact_shop, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        vh.itemView.findViewById<TextView>(R.id.mTvShopName).text = list[position].shopName
        vh.itemView.findViewById<CheckBox>(R.id.mCbShopAll).isChecked = list[position].isCheck
        shopMap[position] = vh.itemView.findViewById<CheckBox>(R.id.mCbShopAll)
        (vh.itemView.findViewById<RecyclerView>(R.id.mRvContact).adapter as ContactAdapter).listener = this
        (vh.itemView.findViewById<RecyclerView>(R.id.mRvContact).adapter as ContactAdapter).setData(list[position].shopInfo,position)
        // Flips the group flag and the box, then pushes the same state to every contact of the
        // group.
        vh.itemView.findViewById<CheckBox>(R.id.mCbShopAll).setOnClickListener {
            var isCheck = list[position].isCheck
            isCheck = !isCheck
            list[position].isCheck = isCheck
            vh.itemView.findViewById<CheckBox>(R.id.mCbShopAll).isChecked = isCheck
            (vh.itemView.findViewById<RecyclerView>(R.id.mRvContact).adapter as ContactAdapter).refreshAllCheck(isCheck)
        }
        // callOnClick runs only the attached listener, without the CheckBox's own toggle. The
        // listener sets isChecked itself, so tapping the label behaves like tapping the box.
        vh.itemView.findViewById<TextView>(R.id.mTvAll).setOnClickListener {
            vh.itemView.findViewById<CheckBox>(R.id.mCbShopAll).callOnClick()
        }
    }

    /**
     * Each holder creates its own layout manager and ContactAdapter once and reuses them across
     * binds. onBindViewHolder's casts to ContactAdapter rely on this.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<RecyclerView>(R.id.mRvContact).layoutManager =
                LinearLayoutManager(itemView.findViewById<RecyclerView>(R.id.mRvContact).context)
            itemView.findViewById<RecyclerView>(R.id.mRvContact).adapter = ContactAdapter()
        }
    }

    /**
     * Updates both the model and the stored checkbox. The safe call skips the view update when no
     * checkbox is stored for that position.
     */
    override fun onContactAllCheck(shopPosition:Int) {
        list[shopPosition].isCheck = true
        shopMap[shopPosition]?.isChecked = true
    }

    override fun onContactNoAllCheck(shopPosition:Int) {
        list[shopPosition].isCheck = false
        shopMap[shopPosition]?.isChecked = false
    }

}
