/*
 * Immutable event holding one int count, fixed at construction.
 */
package com.dalvedor.soft.android.chat.bean;

public class Event4MainNum {
    private int num;

    public Event4MainNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
