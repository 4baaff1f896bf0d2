/*
 * Holds two annotation types with source retention. Neither declares any elements, and neither
 * survives into the class files, so nothing can read them at runtime.
 */
package com.dalvedor.module_common.base.popupwindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class DefInfo {
    @Retention(RetentionPolicy.SOURCE)
    @interface BackgroundTypeDef {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface TypeGravityDef {
    }
}
