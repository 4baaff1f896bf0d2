/*
 * An event whose only payload is an index fixed at construction.
 */
package com.dalvedor.module.biz.house.list

class IndividualPopEvent(val index: Int)
