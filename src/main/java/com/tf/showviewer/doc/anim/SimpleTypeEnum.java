/*
 * Contract for types that report their value as a string.
 */
package com.tf.showviewer.doc.anim;

public interface SimpleTypeEnum {
	public String getTypeValue();
};
