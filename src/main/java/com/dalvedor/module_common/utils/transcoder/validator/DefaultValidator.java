/*
 * Returns true when either the video or the audio track is being compressed or removed, and false
 * for any other combination of the two statuses.
 */
package com.dalvedor.module_common.utils.transcoder.validator;

import com.dalvedor.module_common.utils.transcoder.common.TrackStatus;

public class DefaultValidator implements Validator {

    @Override
    public boolean validate(TrackStatus videoStatus, TrackStatus audioStatus) {
        return videoStatus == TrackStatus.COMPRESSING || audioStatus == TrackStatus.COMPRESSING
                || videoStatus == TrackStatus.REMOVING || audioStatus == TrackStatus.REMOVING;
    }
}
