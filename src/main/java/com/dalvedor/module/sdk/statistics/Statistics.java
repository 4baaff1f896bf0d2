/*
 * A method annotation, kept at runtime for reflection, that carries a FunctionId.
 */
package com.dalvedor.module.sdk.statistics;

import com.dalvedor.module.sdk.domain.model.FunctionId;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Statistics {
    /**
     * The default, DEFAULT, is skipped by StatisticsHelper.calculate.
     */
    FunctionId functionId() default FunctionId.DEFAULT;
}
