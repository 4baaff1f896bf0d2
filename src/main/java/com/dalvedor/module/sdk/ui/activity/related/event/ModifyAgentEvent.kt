/*
 * Immutable value pairing a new agent's name with that agent's key.
 */
package com.dalvedor.module.sdk.ui.activity.related.event

data class ModifyAgentEvent(
  val newAgentName:String,
  val newAgentPK:String
)
