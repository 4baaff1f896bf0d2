/*
 * Fieldless event class; instances differ only by type, not by any data.
 */
package com.dalvedor.module.sdk.domain.event

class RefreshTopStatusChangedEvent
