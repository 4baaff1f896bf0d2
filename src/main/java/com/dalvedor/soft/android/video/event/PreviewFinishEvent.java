package com.dalvedor.soft.android.video.event;

/**
 * 延迟关闭预览
 * <p>
 */

public class PreviewFinishEvent {
}
