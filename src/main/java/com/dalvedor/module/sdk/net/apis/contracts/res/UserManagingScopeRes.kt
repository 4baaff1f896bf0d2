/*
 * Carries a user's managing scope as a table, where each inner list is one row of string values.
 */
package com.dalvedor.module.sdk.net.apis.contracts.res

data class UserManagingScopeRes(
    val DataRowValue: List<List<String>>
)
