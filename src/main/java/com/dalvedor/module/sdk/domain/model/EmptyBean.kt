/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.dalvedor.module.sdk.domain.model

class EmptyBean
