/*
 * Gson-mapped token response; each property reads the snake_case JSON key in its annotation and
 * keeps its empty default when that key is absent.
 */
package com.dalvedor.dynamic.model

import com.google.gson.annotations.SerializedName

class TokenModel {
    @SerializedName("access_token")
    var accessToken: String = ""

    @SerializedName("expires_in")
    var expiresIn: String = ""

    @SerializedName("token_type")
    var tokenType: String = ""

    @SerializedName("scope")
    var scope: String = ""

    @SerializedName("error")
    var error: String = ""
}
