/*
 * Marks fields with one required string, kept at run time so reflection can read it.
 */
package com.tf.showviewer.doc.anim;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Information {
	String value();
}
