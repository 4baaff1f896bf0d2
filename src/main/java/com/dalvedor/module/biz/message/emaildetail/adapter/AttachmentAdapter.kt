/*
 * Shows an email's attachments as RecyclerView rows, each with the attachment name, an icon chosen
 * from its file extension and a "more" icon. Tapping "more" passes the row's position to the
 * listener; the adapter does nothing else with the tap. setData swaps the whole list and redraws
 * every row.
 */
package com.dalvedor.module.biz.message.emaildetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.domain.model.EmailDetailModel

class AttachmentAdapter : RecyclerView.Adapter<AttachmentAdapter.VH>() {
    /**
     * Must be assigned before any "more" icon is tapped, because reading a lateinit property that
     * was never set throws.
     */
    lateinit var listener: OnItemClickListener

    var list: MutableList<EmailDetailModel.AttachmentBean> = mutableListOf()

    /**
     * Clears and refills the adapter's own list rather than keeping the caller's list object, then
     * rebinds every row.
     */
    fun setData(list: List<EmailDetailModel.AttachmentBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.module_message_item_email_attachment, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        vh.itemView.findViewById<TextView>(R.id.mTvAttachmentName).text = list[position].attachmentName
        // The position captured here is the one at bind time, and it is what the listener
        // receives.
        vh.itemView.findViewById<ImageView>(R.id.mIvAttachmentMore).setOnClickListener {
            listener.onItemClick(position)
        }
        vh.itemView.findViewById<ImageView>(R.id.mIvAttachment)
            .setImageDrawable(ContextCompat.getDrawable(vh.itemView.context, getImage(list[position].attachmentExtensions)))
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * The match is exact and case-sensitive and needs the leading dot: ".jpg" gets the jpg icon,
     * but "jpg" or ".JPG" fall to the generic attachment icon. Paired extensions such as ".doc"
     * and ".docx" share one icon.
     */
    private fun getImage(extension: String): Int {
        when (extension) {
            ".jpg" -> {
                return R.drawable.module_message_ic_email_attachment_jpg
            }
            ".png" -> {
                return R.drawable.module_message_ic_email_attachment_png
            }
            ".doc", ".docx" -> {
                return R.drawable.module_message_ic_email_attachment_w
            }
            ".txt" -> {
                return R.drawable.module_message_ic_email_attachment_txt
            }
            ".gif" -> {
                return R.drawable.module_message_ic_email_attachment_gif
            }
            ".jpeg" -> {
                return R.drawable.module_message_ic_email_attachment_jpeg
            }
            ".pdf" -> {
                return R.drawable.module_message_ic_email_attachment_pdf
            }
            ".ppt", ".pptx" -> {
                return R.drawable.module_message_ic_email_attachment_p
            }
            ".xls", ".xlsx" -> {
                return R.drawable.module_message_ic_email_attachment_xls
            }
            else -> {
                return R.drawable.module_message_ic_email_list_attachment
            }
        }
    }

}
