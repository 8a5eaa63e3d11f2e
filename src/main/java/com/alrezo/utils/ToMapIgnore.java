/*
 * Marks a field, kept at runtime so reflective code can read it; Value defaults to true when the
 * annotation is written without arguments.
 */
package com.alrezo.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//标记在将bean对象转换成Map时需要忽略的字段
 @Target(ElementType.FIELD)
 @Retention(RetentionPolicy.RUNTIME)
public @interface ToMapIgnore {
    boolean Value() default true;
}
