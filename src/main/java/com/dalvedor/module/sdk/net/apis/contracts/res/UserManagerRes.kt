/*
 * Carries the IDs of a user's group, department, region and large-area managers from a server
 * response.
 */
package com.dalvedor.module.sdk.net.apis.contracts.res

data class UserManagerRes(
    val PKGroupManager: String,
    val PKDepartmentManager: String,
    val PKRegionManager: String,
    val PKLargeAreaManager: String
)
