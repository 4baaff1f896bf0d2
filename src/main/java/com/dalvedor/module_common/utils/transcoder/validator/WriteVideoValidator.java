/*
 * Judges by the video status alone: it returns false when video is absent or passed through and
 * true for every other status, and ignores audio.
 */
package com.dalvedor.module_common.utils.transcoder.validator;

import com.dalvedor.module_common.utils.transcoder.common.TrackStatus;

public class WriteVideoValidator implements Validator {

    @Override
    public boolean validate(TrackStatus videoStatus, TrackStatus audioStatus) {
        switch (videoStatus) {
            case ABSENT:
            case PASS_THROUGH:
                return false;
            default:
                return true;
        }
    }

}
