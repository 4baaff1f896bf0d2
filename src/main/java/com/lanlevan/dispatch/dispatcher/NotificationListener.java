/*
 * Receives a camera notification as a NotificationType plus an int serial.
 */
package com.lanlevan.dispatch.dispatcher;

public interface NotificationListener {
    public void onReceive(NotificationType type, int serial);
}
