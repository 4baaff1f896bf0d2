/*
 * Declares a stateless marker class that carries no data.
 */
package com.dalvedor.dynamic.model

class VrOrderRefreshEvent
