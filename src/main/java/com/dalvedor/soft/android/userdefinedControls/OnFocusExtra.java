/*
 * Single-method callback that receives one boolean flag, named fromLose.
 */
package com.dalvedor.soft.android.userdefinedControls;

public interface OnFocusExtra {
    void onFocusExtra(boolean fromLose);
}
