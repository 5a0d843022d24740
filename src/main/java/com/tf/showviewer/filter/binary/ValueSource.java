/*
 * Anything that exposes a wrapped object; Value implements it.
 */
package com.tf.showviewer.filter.binary;

public interface ValueSource {

    Object getValue();
}
