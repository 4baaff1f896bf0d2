package com.dalvedor.module.sdk.ui

/**
 * 动画用的浮点坐标
 */
class Point(val x: Float, val y: Float)
