/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.tf.showviewer.filter.util;

public class FilterFlags {
}
