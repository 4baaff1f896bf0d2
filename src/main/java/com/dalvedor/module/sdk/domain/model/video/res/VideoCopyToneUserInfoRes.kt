/*
 * Holds one user's video copy-tone account data: IDs, status, asset ID, total and available
 * counts, end time and tone records.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class VideoCopyToneUserInfoRes(
    val videoCopyToneUserID: Int,
    val pkCompany: String,
    val pkUser: String,
    val status: Int,
    val assetID: String,
    val totalCount: Int,
    val availableCount: Int,
    val endTime: String,
    val toneRecords: List<Item>
) {
    /**
     * Pairs one record ID with one tone ID.
     */
    data class Item(
        val videoCopyToneRecordID: Int,
        val toneID: String
    )
}
