/*
 * Type-level marker that is recorded in class files but cannot be read through runtime reflection,
 * since its retention is CLASS.
 */
package com.lanriria.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface Service {
    String CLASS_IMPL="$$ServiceImpl";
}
