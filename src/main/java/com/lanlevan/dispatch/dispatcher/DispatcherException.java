/*
 * Checked exception that carries the response entity that failed, so error callbacks can read its
 * command and error code.
 */
package com.lanlevan.dispatch.dispatcher;

import com.lanlevan.dispatch.dispatcher.entity.BaseEntity;

public class DispatcherException extends Exception {

    private final BaseEntity baseEntity;

    public DispatcherException(BaseEntity entity, String message) {
        super(message);
        baseEntity = entity;
    }

    public BaseEntity getEntity() {
        return baseEntity;
    }
}
