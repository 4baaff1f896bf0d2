/*
 * Holds a query response: an id, an integer code, a message, and text utterances with start and
 * end times.
 */
package com.dalvedor.module.sdk.net.okhttp.model

data class QueryRes(
        val id: String,
        val code: Int,
        val message: String,
        val utterances: List<Utterances>
) {
    data class Utterances(
            val text: String,
            val start_time: Int,
            val end_time: Int
    )
}
