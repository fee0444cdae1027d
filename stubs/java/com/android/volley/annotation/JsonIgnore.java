/*
 * Stand-in for the unserved request layer's annotation: a field marked with it is left out of the
 * form that a POST request sends (GET requests put their fields in getAction()).
 */
package com.android.volley.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonIgnore {
}
