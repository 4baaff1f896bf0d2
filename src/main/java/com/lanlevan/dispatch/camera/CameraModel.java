/*
 * Camera models the dispatcher can tell apart; only the constants exist.
 */
package com.lanlevan.dispatch.camera;

public enum CameraModel {
    DETU_SPHERE_800, DETU_SPHERE_S, SPHERE_S, DETU_TWIN_360_A, DETU_TWIN_360_N, DETU_OTUS, DETU_F4Plus, RICOH_THETA_S
}
