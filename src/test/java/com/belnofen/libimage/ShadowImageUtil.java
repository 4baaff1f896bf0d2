package com.belnofen.libimage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the camera's native image merger: native-lib is not loaded on the JVM. */
@Implements(ImageUtil.class)
public class ShadowImageUtil {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
