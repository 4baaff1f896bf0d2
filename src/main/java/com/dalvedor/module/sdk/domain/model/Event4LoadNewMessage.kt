/*
 * Declares a member-less class, so instances differ only by their type.
 */
package com.dalvedor.module.sdk.domain.model

class Event4LoadNewMessage
