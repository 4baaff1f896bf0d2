/*
 * Package-private callback reporting a rotation angle and a point.
 */
package com.dalvedor.soft.android.poster.houseposter.posterview;

interface OnRotateListener {
    void onRotate(float degree, float x, float y);
}
