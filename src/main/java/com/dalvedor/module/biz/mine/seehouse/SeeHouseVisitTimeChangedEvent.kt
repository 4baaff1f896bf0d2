/*
 * Empty marker type with no fields; only its type carries meaning.
 */
package com.dalvedor.module.biz.mine.seehouse

class SeeHouseVisitTimeChangedEvent
