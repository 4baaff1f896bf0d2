/*
 * Single-method callback receiving a CheckableLayout and the CardGridItem to render.
 */
package com.dalvedor.soft.android.userdefinedControls;

public interface OnItemRender {
    void onRender(CheckableLayout parentView,CardGridItem item);
}
