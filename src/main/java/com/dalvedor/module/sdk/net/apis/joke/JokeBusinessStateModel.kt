/*
 * Holds a company's business state, as returned by the business-state endpoint.
 */
package com.dalvedor.module.sdk.net.apis.joke

data class JokeBusinessStateModel(val status: Int, val vipRank: Int, val startTime: String, val endTime: String)
