/*
 * Empty open base class that marks subclasses as java.io.Serializable.
 */
package com.dalvedor.module.sdk.track

import java.io.Serializable

open class EventData : Serializable
