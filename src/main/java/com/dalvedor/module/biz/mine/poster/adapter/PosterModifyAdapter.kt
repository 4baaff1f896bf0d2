/*
 * Shows a list of poster edit rows, either all as text (type 0) or all as images (type 1), so one
 * `type` value covers the whole list. `setData` replaces the rows and clears the modified flag.
 * `refreshItem` rewrites one row's content, sets the flag when the text differs, and rebinds that
 * row. When an image row is bound, it picks what to load from its `from` value: a QR bitmap made
 * from the content, a staff photo cropped to a circle, or the content itself. Row taps and delete
 * taps are passed to the callbacks along with the row position.
 */
package com.dalvedor.module.biz.mine.poster.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.poster.entity.PosterModifyEntity
import com.uuzuche.lib_zxing.activity.CodeUtils

class PosterModifyAdapter : RecyclerView.Adapter<PosterModifyAdapter.VH>() {

    /**
     * Public, so callers can read row content. The adapter's own mutators notify after each
     * change; direct edits to this list do not.
     */
    val list: MutableList<PosterModifyEntity> = mutableListOf()
    /**
     * 0 shows the text view and 1 shows the image view. Any other value hides both and binds only
     * the row click listener.
     */
    var type = 0
    internal var isModifyItem = false

    private var listener: OnItemClickListener? = null
    var onDeleteClickListener: ((position: Int) -> Unit)? = null

    /**
     * `addAll` copies references, so the caller's entity objects are shared, and `refreshItem`
     * later mutates them in place.
     */
    fun setData(type: Int, list: List<PosterModifyEntity>) {
        this.type = type
        this.list.clear()
        this.list.addAll(list)
        isModifyItem = false
        notifyDataSetChanged()
    }

    /**
     * Leaves `type` and `isModifyItem` unchanged.
     */
    fun addData(entity: PosterModifyEntity) {
        list.add(entity)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.module_mine_item_poster_modify, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        val from = list[position].from
        vh.itemView.findViewById<View>(R.id.mTextView).visibility =
            if (type == 0) View.VISIBLE else View.GONE
        vh.itemView.findViewById<View>(R.id.mImageView).visibility =
            if (type == 1) View.VISIBLE else View.GONE
        // The delete icon appears only for image rows whose from is FROM_STAFF.
        vh.itemView.findViewById<View>(R.id.mIvDelete).visibility =
            if (type == 1 && from == PosterModifyEntity.FROM_STAFF) View.VISIBLE else View.GONE

        val content = list[position].content

        when (type) {
            0 -> {
                vh.itemView.findViewById<TextView>(R.id.mTextView).text = content
            }
            1 -> {
                // FROM_QR_CODE: QR code content, FROM_STAFF: staff content
                vh.itemView.findViewById<ImageView>(R.id.mImageView)
                    .setBackgroundColor(
                        when (from) {
                            PosterModifyEntity.FROM_QR_CODE -> ContextCompat.getColor(
                                vh.itemView.context,
                                R.color.white
                            )
                            PosterModifyEntity.FROM_STAFF -> Color.TRANSPARENT
                            else -> ContextCompat.getColor(
                                vh.itemView.context,
                                R.color.color_333_black
                            )
                        }
                    )

                // If neither branch below replaces it, the raw content string is the Glide model.
                // This happens for a QR row whose `isCreateCode` is false, as set by `refreshItem`
                // with `isOriginal` true.
                var data: Any = content

                if (from == PosterModifyEntity.FROM_QR_CODE
                    && list[position].isCreateCode
                ) {
                    // Gives a 120 by 120 bitmap that encodes the row content and is then loaded
                    // like any other model.
                    val defaultMyQrCodeWidth = 120
                    data = CodeUtils.createImage(
                        content,
                        defaultMyQrCodeWidth, defaultMyQrCodeWidth, null
                    )
                }

                if (from == PosterModifyEntity.FROM_STAFF) {
                    // A null or empty `staffPic` falls back to the default head drawable's
                    // resource id.
                    data = if (!list[position].staffInfo?.staffPic.isNullOrEmpty()) {
                        list[position].staffInfo?.staffPic!!
                    } else {
                        R.drawable.icon_head_default
                    }
                }

               // Both variants skip the disk cache but keep the memory cache. Staff photos are
               // cropped to a circle, while other images are scaled to fit inside the view.
               val options = if (from == PosterModifyEntity.FROM_STAFF) {
                     RequestOptions()
                         .diskCacheStrategy(DiskCacheStrategy.NONE)
                         .skipMemoryCache(false)
                         .circleCrop()
                } else {
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .centerInside()
                }

                Glide.with(vh.itemView)
                    .asBitmap()
                    .load(data)
                    .apply(options)
                    .into(vh.itemView.findViewById<ImageView>(R.id.mImageView))

                // Passes the position from bind time to the delete callback.
                vh.itemView.findViewById<ImageView>(R.id.mIvDelete).setOnClickListener {
                    onDeleteClickListener?.invoke(position)
                }
            }
        }

        // Sends the adapter-wide type, not a per-row value.
        vh.itemView.setOnClickListener {
            listener?.onItemClick(type, position)
        }
    }

    /**
     * With the default `isOriginal` false, a QR row regenerates its code from the new text on
     * rebind. For example, `refreshItem("abc", 2)` makes row 2 draw a QR for "abc", while passing
     * `isOriginal = true` loads "abc" directly as the image.
     */
    fun refreshItem(text: String, position: Int, isOriginal: Boolean = false) {

        // Compared before the overwrite. Once a call changes a row it stays true until setData or a
        // save clears it, so refreshing another row with its unchanged text keeps the change.
        isModifyItem = isModifyItem || list[position].content != text
        list[position].content = text
        list[position].isCreateCode = !isOriginal
        notifyItemChanged(position)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onItemClick(type: Int, position: Int)
    }

    /**
     * Each call replaces the previous listener, and only one is kept.
     */
    fun setOnItemClickListener(callback: (type: Int, position: Int) -> Unit) {
        listener = object : OnItemClickListener {
            override fun onItemClick(type: Int, position: Int) {
                callback(type, position)
            }
        }
    }
}
