/*
 * Holds a submit response: a code, a message and an id, all strings.
 */
package com.dalvedor.module.sdk.net.okhttp.model

data class SubmitRes(
        val code:String,
        val message:String,
        val id:String
)
