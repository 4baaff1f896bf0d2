/*
 * Returns every timestamp unchanged for every track type, so presentation times pass through
 * without adjustment.
 */
package com.dalvedor.module_common.utils.transcoder.time;

import com.dalvedor.module_common.utils.transcoder.common.TrackType;

public class DefaultTimeInterpolator implements TimeInterpolator{

    @Override
    public long interpolate(TrackType trackType, long timeUs) {
        return timeUs;
    }

}
