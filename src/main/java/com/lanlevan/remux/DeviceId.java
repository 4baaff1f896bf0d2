package com.lanlevan.remux;

/**
 * The lens layout of the source: TWO_FISHEYE is two fisheye circles side by side, the left one
 * looking forward and the right one backward.
 */
public enum DeviceId {
    TWO_FISHEYE
}
