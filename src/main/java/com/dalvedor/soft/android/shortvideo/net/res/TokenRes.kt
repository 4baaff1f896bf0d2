package com.dalvedor.soft.android.shortvideo.net.res

/**
 * Token answer: retcode "000000" means success, accesstoken is then the token.
 */
data class TokenRes(
    val retcode: String,
    val accesstoken: String?
)
