/*
 * Holds an access token response; expires_in is kept as text.
 */
package com.dalvedor.module.sdk.domain.model

data class OpenApiTokenModel(
    var access_token : String,  //访问令牌
    var expires_in  : String,  //有效期
    var token_type : String,
    var scope : String
)
