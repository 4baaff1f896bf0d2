/*
 * Mutable Serializable record linking an object key to owner, collaborator and house type.
 */
package com.dalvedor.module.sdk.domain.model

import java.io.Serializable

data class AttachCommonModel(
    var pkObject: String = "",
    var houseType: Int = -1,
    var pkUserOwner: String = "",
    var pkCollaborator: String = ""): Serializable
