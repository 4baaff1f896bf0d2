/*
 * Pairs a sensitive word with the word that replaces it, read from "original_word" and
 * "replace_word"; both default to empty strings.
 */
package com.dalvedor.module.sdk.domain.model.video

import com.google.gson.annotations.SerializedName

data class ShortVideoTabooWordModel(
    @SerializedName("original_word")
    var originalWord: String = "",//敏感词

    @SerializedName("replace_word")
    var replaceWord: String = ""//替换词
)
