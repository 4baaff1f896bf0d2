/*
 * Wraps a set of visitors with a total count and flattens it to a Parcel as totalCount, then the
 * item count, then each item's fields inline. Reading mirrors this order, and the items carry no
 * per-item header, so they depend on VisitorItemModel's fixed layout.
 */
package com.dalvedor.module.sdk.domain.model.house

import android.os.Parcel
import android.os.Parcelable

/**
 *
 *
 * VisitorListModel
 * 访客列表数据
 *
 */
data class VisitorListModel(
    var totalCount: Int = 0,
    var items: List<VisitorItemModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalCount)
        // The list size tells createFromParcel how many items to read back. It is stored
        // separately from totalCount, and the two are never compared.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorListModel> {
        override fun createFromParcel(parcel: Parcel): VisitorListModel {
            val totalCount = parcel.readInt()
            val size = parcel.readInt()
            // Presizing to size avoids regrowth. A size of 0 reads back as an empty list.
            val list : MutableList<VisitorItemModel> = ArrayList<VisitorItemModel>(size)
            for (i in 0 until size) list.add(VisitorItemModel.createFromParcel(parcel))
            return VisitorListModel(totalCount, list)
        }

        override fun newArray(size: Int): Array<VisitorListModel?> {
            return arrayOfNulls(size)
        }
    }
}
