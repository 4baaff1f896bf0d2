/*
 * Parcelable block record that converts itself into a BlocksEntity by copying its three string
 * fields.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcelable
import com.dalvedor.module.sdk.domain.entity.BlocksEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlockModel(
    val block: String = "",
    val pkBlock: String = "",
    val pkDistrict: String = ""
) : Parcelable {

    /**
     * Builds a new entity on each call; empty-string defaults carry over unchanged.
     */
    fun toEntity() : BlocksEntity {

        return BlocksEntity().apply {
            Block = block
            PKBlock = pkBlock
            PKDistrict = pkDistrict
        }
    }
}
