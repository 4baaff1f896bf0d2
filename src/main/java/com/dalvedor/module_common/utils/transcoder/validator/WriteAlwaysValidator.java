/*
 * Returns true for any pair of track statuses and ignores both arguments.
 */
package com.dalvedor.module_common.utils.transcoder.validator;

import com.dalvedor.module_common.utils.transcoder.common.TrackStatus;

public class WriteAlwaysValidator implements Validator {

    @Override
    public boolean validate(TrackStatus videoStatus, TrackStatus audioStatus) {
        return true;
    }
}
