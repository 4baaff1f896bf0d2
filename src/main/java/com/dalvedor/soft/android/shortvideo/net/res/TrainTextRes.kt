/*
 * Parsed training-text response: a status code and description wrapping one text with its id, name
 * and list of segments.
 */
package com.dalvedor.soft.android.shortvideo.net.res

data class TrainTextRes(
    val code: Int,
    val desc: String,
    val data: TrainTextData
){
    data class TrainTextData(
        val textId: Int,
        val textName: String,
        val textSegs: List<TextSeg>
    ){
        data class TextSeg(
            val segId: Int,
            val segText: String,
            val segTextLan: String
        )
    }
}
