/*
 * Carries four entity lists (templates, titles, covers, music) across an Android Parcel.
 * writeToParcel writes each list as its element count followed by that many Serializable elements,
 * in the fixed order template, title, cover, music. createFromParcel reads the lists back in that
 * same order, using each count to size the list and drive the read loop. The two methods must
 * change together, because a reordered or added list shifts every later read.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.domain.entity.DKCoverEntity
import com.dalvedor.module.sdk.domain.entity.DKMusicEntity
import com.dalvedor.module.sdk.domain.entity.DKTemplateEntity
import com.dalvedor.module.sdk.domain.entity.DKTitleEntity

data class DouKwaiTemplateModel(
    val templateLst: List<DKTemplateEntity>,
    val titleList: List<DKTitleEntity>,
    val coverList: List<DKCoverEntity>,
    val musicList: List<DKMusicEntity>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DouKwaiTemplateModel> = object : Parcelable.Creator<DouKwaiTemplateModel> {
            override fun createFromParcel(parcel: Parcel): DouKwaiTemplateModel {
                // The count written first both presizes the list and bounds the loop. For example,
                // a count of 0 yields an empty ArrayList and moves straight on to the title count.
                val templateSize = parcel.readInt()
                val templateLst = ArrayList<DKTemplateEntity>(templateSize)
                repeat(templateSize) {
                    val serializable = parcel.readSerializable()
                    // The cast assumes the stream is aligned with writeToParcel. A misaligned
                    // stream, or a null element, fails this cast instead of producing a partial
                    // list.
                    templateLst.add(serializable as DKTemplateEntity)
                }
                val titleSize = parcel.readInt()
                val titleList = ArrayList<DKTitleEntity>(titleSize)
                repeat(titleSize) {
                    val serializable = parcel.readSerializable()
                    titleList.add(serializable as DKTitleEntity)
                }
                val coverSize = parcel.readInt()
                val coverList = ArrayList<DKCoverEntity>(coverSize)
                repeat(coverSize) {
                    val serializable = parcel.readSerializable()
                    coverList.add(serializable as DKCoverEntity)
                }
                val musicSize = parcel.readInt()
                val musicList = ArrayList<DKMusicEntity>(musicSize)
                repeat(musicSize) {
                    val serializable = parcel.readSerializable()
                    musicList.add(serializable as DKMusicEntity)
                }
                return DouKwaiTemplateModel(templateLst, titleList, coverList, musicList)
            }

            // Part of the Parcelable.Creator contract. It returns a typed array of the requested
            // length with every slot null.
            override fun newArray(size: Int): Array<DouKwaiTemplateModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its size followed by its elements, in the order createFromParcel
     * expects, so an empty list costs only its 0 count.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(templateLst.size)
        templateLst.forEach {
            out.writeSerializable(it)
        }
        out.writeInt(titleList.size)
        titleList.forEach {
            out.writeSerializable(it)
        }
        out.writeInt(coverList.size)
        coverList.forEach {
            out.writeSerializable(it)
        }
        out.writeInt(musicList.size)
        musicList.forEach {
            out.writeSerializable(it)
        }
    }
}
