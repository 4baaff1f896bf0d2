/*
 * Voice choice: a name and int icon plus vcn and voice values.
 */
package com.dalvedor.soft.android.shortvideo.model

data class AIClipVoiceModel(
    val name: String,
    val icon: Int,
    val vcn: String,
    val voice: Int
)
