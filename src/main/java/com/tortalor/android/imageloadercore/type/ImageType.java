/*
 * Decode type that GlideBuilder.build uses to choose asDrawable, asBitmap or asGif.
 */
package com.tortalor.android.imageloadercore.type;

public enum ImageType {
    DEFAULT,
    STATIC,
    GIF
}
