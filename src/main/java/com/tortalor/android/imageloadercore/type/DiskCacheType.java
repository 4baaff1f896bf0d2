/*
 * Disk cache choices that GlideBuilder.diskCacheStrategy maps onto Glide's DiskCacheStrategy
 * constants.
 */
package com.tortalor.android.imageloadercore.type;

public enum DiskCacheType {
    DEFAULT_DISK_CACHE,
    NONE_DISK_CACHE,
    META_DATE_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    ALL_DISK_CACHE
}
