package com.dalvedor.soft.android.DataModel.Model;

/**
 * EventBus message: a "Sender2Receiver:action" name and the data it carries.
 */
public class EventModel<T> {

    private final String message;
    private final T data;

    public EventModel(String message, T data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
