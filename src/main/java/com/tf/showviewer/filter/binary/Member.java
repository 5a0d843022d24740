package com.tf.showviewer.filter.binary;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This indicates the annotated field is a member of record.
 * 
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Member {

	/**
	 * The member's position within the record, read at runtime through reflection.
	 */
	int value();

}
