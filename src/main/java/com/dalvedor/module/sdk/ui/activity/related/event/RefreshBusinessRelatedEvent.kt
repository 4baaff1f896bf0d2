/*
 * Immutable value holding one related name, buildable without any arguments.
 */
package com.dalvedor.module.sdk.ui.activity.related.event

data class RefreshBusinessRelatedEvent(
  val relatedName: String = "")
