/*
 * Open, empty Serializable base for entity classes to extend.
 */
package com.dalvedor.module.sdk.domain.entity

import java.io.Serializable

open class BaseEntity : Serializable
