/*
 * Serializable value holding a checked contact's PKUser and UserName.
 */
package com.dalvedor.module.biz.message.emaildetail.entity

import java.io.Serializable

data class CheckedContactBean(
    val PKUser: String,
    val UserName: String
) : Serializable
