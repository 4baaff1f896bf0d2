/*
 * Immutable event carrying one new name string, set at construction.
 */
package com.dalvedor.soft.android.chat.bean;

public class Event4UpdateName {
    private String newName;

    public Event4UpdateName(String newName) {
        this.newName = newName;
    }

    public String getNewName() {
        return newName;
    }
}
