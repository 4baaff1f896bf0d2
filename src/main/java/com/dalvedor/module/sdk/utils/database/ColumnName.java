/*
 * Marks a field with the cursor column name that CursorHelper reads into it, kept at runtime for
 * reflection.
 */
package com.dalvedor.module.sdk.utils.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ColumnName {
    String name() default "";
}
