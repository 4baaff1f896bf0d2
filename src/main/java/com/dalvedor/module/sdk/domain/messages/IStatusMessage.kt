/*
 * Mutable send status for messages; its values come from the IStatusMessageKt constants.
 */
package com.dalvedor.module.sdk.domain.messages

interface IStatusMessage {
    var sendStatus: Int
}
