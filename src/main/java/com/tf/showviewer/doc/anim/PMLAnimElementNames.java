/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.tf.showviewer.doc.anim;

public class PMLAnimElementNames {
}
