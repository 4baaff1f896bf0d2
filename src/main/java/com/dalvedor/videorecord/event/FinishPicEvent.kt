/*
 * Event object that carries only a success flag for a finished picture.
 */
package com.dalvedor.videorecord.event

class FinishPicEvent(val isSuccess: Boolean)
