package com.dalvedor.module_common.utils.transcoder.strategy

/**
 * What the transcoder does with a track: without a strategy the track is copied as it is.
 */
interface TrackStrategy
