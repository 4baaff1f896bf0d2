/*
 * Holds one int position, set once by the constructor.
 */
package com.dalvedor.soft.android.keymanagement.event;

public class AttachmentDeleteEvent {
    public int position;

    public AttachmentDeleteEvent(int position) {
        this.position = position;
    }
}
