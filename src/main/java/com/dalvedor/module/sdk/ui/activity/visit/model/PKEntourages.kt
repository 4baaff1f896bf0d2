/*
 * Wraps a single list of strings, named PKEntourages, in a data class.
 */
package com.dalvedor.module.sdk.ui.activity.visit.model

data class PKEntourages(
    val PKEntourages:List<String>
)
