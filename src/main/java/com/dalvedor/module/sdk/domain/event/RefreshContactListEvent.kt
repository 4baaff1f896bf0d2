/*
 * Fieldless event class: receivers can tell it apart only by its type.
 */
package com.dalvedor.module.sdk.domain.event

class RefreshContactListEvent
