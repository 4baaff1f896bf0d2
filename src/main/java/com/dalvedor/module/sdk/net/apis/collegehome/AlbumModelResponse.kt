/*
 * Wraps a page of AlbumModel items with a total count. The parcel holds totalCount, then the list
 * size, then each item written by AlbumModel's own writer. createFromParcel reads them back in
 * that same order.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class AlbumModelResponse(val totalCount: Int = 0, var items:List<AlbumModel>):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalCount)
        // The size goes before the items so the reader knows how many records to pull. For
        // example, two items produce totalCount, 2, then two album records.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumModelResponse> {
        override fun createFromParcel(parcel: Parcel): AlbumModelResponse {
            return AlbumModelResponse(
                parcel.readInt(),
                run {
                    // item count precedes the items themselves
                    val size = parcel.readInt()
                    // Capacity is preset to the size that was read. An empty list writes 0 and
                    // reads back as an empty ArrayList.
                    ArrayList<AlbumModel>(size).apply {
                        for (i in 0 until size) {
                            add(AlbumModel.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AlbumModelResponse?> {
            return arrayOfNulls(size)
        }

    }
}
