/*
 * Declares an event type with no fields or members, so an instance carries nothing but its type.
 */
package com.dalvedor.module.biz.mine.contract.model

class ContractSignEvent
