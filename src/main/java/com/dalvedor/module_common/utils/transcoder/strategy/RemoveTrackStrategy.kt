package com.dalvedor.module_common.utils.transcoder.strategy

/**
 * Leaves the track out of the output.
 */
class RemoveTrackStrategy : TrackStrategy
