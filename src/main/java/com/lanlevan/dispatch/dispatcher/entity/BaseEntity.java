package com.lanlevan.dispatch.dispatcher.entity;

import com.lanlevan.dispatch.dispatcher.DispatcherError;

/**
 * Result of one dispatcher request: the command id, the failing child command and the error code.
 */
public class BaseEntity {
    public int command;
    public int childCommand;
    public DispatcherError.ErrorEnum errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;

    public BaseEntity() {
    }

    public BaseEntity(int command, int childCommand, DispatcherError.ErrorEnum errorEnum) {
        this.command = command;
        this.childCommand = childCommand;
        this.errorEnum = errorEnum;
    }
}
