/*
 * Gives a boolean verdict from the statuses of a video track and an audio track.
 */
package com.dalvedor.module_common.utils.transcoder.validator;

import com.dalvedor.module_common.utils.transcoder.common.TrackStatus;

public interface Validator {

    boolean validate(TrackStatus videoStatus, TrackStatus audioStatus);

}
