/*
 * Maps a track's timestamp in microseconds to a new timestamp.
 */
package com.dalvedor.module_common.utils.transcoder.time;

import com.dalvedor.module_common.utils.transcoder.common.TrackType;

public interface TimeInterpolator {

    long interpolate(final TrackType trackType, long timeUs);

}
