/*
 * Holds no data, so an instance signals something only by its type.
 */
package com.dalvedor.module.sdk.ui.attachment

class HouseListSettingChangedEvent
