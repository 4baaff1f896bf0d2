/*
 * Pairs a list of topics with a separate totalCount value.
 */
package com.dalvedor.soft.android.alliance

data class TopicResponse(
    var items: List<Topic>,
    var totalCount: Int
)
