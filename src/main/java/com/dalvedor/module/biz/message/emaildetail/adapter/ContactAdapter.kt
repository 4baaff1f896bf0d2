/*
 * Lists the contacts of one shop group, each with a name, avatar and checkbox. Tapping a row or
 * its checkbox flips that contact's isCheck, tells the listener whether every contact in the group
 * is now checked, and posts a ContactCheckEvent. The listener gets the group index that was given
 * to setData. refreshAllCheck lets the enclosing group set all contacts at once.
 */
package com.dalvedor.module.biz.message.emaildetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.emaildetail.entity.ContactCheckEvent
import com.dalvedor.module.biz.message.emaildetail.entity.EmailContactEntity
import com.dalvedor.module.sdk.utils.ImageUtil
import org.greenrobot.eventbus.EventBus

class ContactAdapter : RecyclerView.Adapter<ContactAdapter.VH>() {
    lateinit var listener: OnItemClickListener

    var list: MutableList<EmailContactEntity.ContactBean> = mutableListOf()
    /**
     * Stays -1 until setData is called. After that it holds this group's index in the outer list
     * and is passed back in every listener callback.
     */
    private var shopPosition = -1

    /**
     * Stores the group index before refilling the list, so later callbacks report the right group.
     */
    fun setData(list: List<EmailContactEntity.ContactBean>,position:Int) {
        this.shopPosition = position
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.module_message_item_email_contact, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        vh.itemView.findViewById<TextView>(R.id.mTvContact).text = list[position].label
        vh.itemView.findViewById<CheckBox>(R.id.mCbContact).isChecked = list[position].isCheck
        val view = vh.itemView.findViewById<ImageView>(R.id.mIvContact)
        ImageUtil.loadHeadImageWithPkUser(view,list[position].pkUser)
        // Tapping the row and tapping the checkbox run the same toggle. The model flag is flipped
        // first and the checkbox is then set from it, so the view always matches the data.
        vh.itemView.setOnClickListener {
            var isCheck = list[position].isCheck
            isCheck = !isCheck
            list[position].isCheck = isCheck
            vh.itemView.findViewById<CheckBox>(R.id.mCbContact).isChecked = isCheck
            isContactAllCheck()
            EventBus.getDefault().post(ContactCheckEvent())
        }

        // A CheckBox toggles itself when clicked. Setting isChecked from the flipped model value
        // afterwards keeps the box equal to the data.
        vh.itemView.findViewById<CheckBox>(R.id.mCbContact).setOnClickListener {
            var isCheck = list[position].isCheck
            isCheck = !isCheck
            list[position].isCheck = isCheck
            vh.itemView.findViewById<CheckBox>(R.id.mCbContact).isChecked = isCheck
            isContactAllCheck()
            EventBus.getDefault().post(ContactCheckEvent())
        }
        // Hides the divider only on the last row. INVISIBLE keeps its space. Both branches set
        // visibility because recycled rows keep the last value.
        if (position == list.size - 1) {
            vh.itemView.findViewById<View>(R.id.view).visibility = View.INVISIBLE
        } else {
            vh.itemView.findViewById<View>(R.id.view).visibility = View.VISIBLE
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onContactAllCheck(shopPosition: Int)
        fun onContactNoAllCheck(shopPosition: Int)
    }

    /**
     * Sets every contact to the same state, redraws and posts one event. It does not call the
     * listener, because the group state is set by the caller.
     */
    fun refreshAllCheck(isCheck:Boolean){
        list.forEach {
            it.isCheck = isCheck
        }
        this.notifyDataSetChanged()
        EventBus.getDefault().post(ContactCheckEvent())
    }

    /**
     * Returns at the first unchecked contact. For [true, false, true], onContactNoAllCheck fires
     * on the second item. An empty list reports onContactAllCheck.
     */
    private fun isContactAllCheck(){
        list.forEach{
            if(!it.isCheck){
                listener.onContactNoAllCheck(shopPosition)
                return
            }
        }
        listener.onContactAllCheck(shopPosition)
    }
}
